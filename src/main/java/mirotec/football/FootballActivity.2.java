package mirotec.football;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class FootballActivity extends Activity implements SensorEventListener {
	enum MenuState {MAIN,NEWGAME,RESUME,OPTIONS,INSTRUCTIONS1,INSTRUCTIONS2,INSTRUCTIONS3,INSTRUCTIONS4,SELECT_PLAY};
	enum GameState {RUNNING,TACKLED,INTERCEPTED,TOUCHDOWN,GAMEOVER,INCOMPLETE,KICK,PASSING,MENU,OOB};
	enum Play {ONE,TWO,THREE,FOUR,FIVE,SIX,KICK}; // ONE:OFFENSE, TWO:OFFENSE,THREE:OFFENSE,FOUR:DEFENSE,FIVE:DEFENSE,SIX:DEFENSE
	enum Action {STAND,START,RUN,STOP};
	enum Role {OFFENSE,DEFENSE};
	
	protected enum Facing {
	    UP,DOWN,LEFT,RIGHT,UL,UR,DL,DR;
	    public int getIndex() {
	    	int result = -1;
	        // Branches follow declaration order, so this equals ordinal(). The -1 fallback is
	        // never reached for a non-null constant.
	        return(this==UP ? 0 :
                this==DOWN ? 1 :
                this==LEFT ? 2 :
                this==RIGHT ? 3 :
                this==UL ? 4 :
                this==UR ? 5 :
                this==DL ? 6 :
                this==DR ? 7 :
                result);
	    }
	}
	
	/**
	 * Sound ids passed to playSound. Inside GUI the bare names resolve to these ints, while game
	 * states are always written GameState.X.
	 */
	public static final int KICK=4;
	public static final int RUN=6;
	public static final int PASSING=7;

	// Sounds
	MediaPlayer mp; boolean sound=true;
	
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {
		int vibetime=300;
		int down=1;
		boolean init=false;
		boolean vibrate=true;
		boolean fullteam=true;
		long sound_delay=System.currentTimeMillis();
		int speed=3;
		int size=2;
		int player_width=128;
		int player_distance=dest_width/2;
		boolean kick_good=false;
		boolean kick_bad=false;
		int kick_x=0; int kick_y=0; int rand_x=0; int rand_y=0;
		Random rand=new Random();
		boolean passedball=false;
		boolean overtime=false;
		boolean display_overtime=false;
		int scrimage; // Our center point for the game
		/**
		 * 128*3/2 = 192. An extra-point aim offset below this on both axes counts as good.
		 */
		int pass_distance=player_width*3/2;
		
		Vibrator vibrator=FootballActivity.this.v;

		boolean UP=false; boolean DOWN=false; boolean LEFT=false; boolean RIGHT=false;
		
		GameState state=GameState.MENU;
		MenuState menu=MenuState.MAIN;
		Play human_play=Play.ONE;
		Play computer_play=Play.SIX;
		
		int human_score=0; int computer_score=0;
		/**
		 * Packed ARGB: alpha, red and green at 255 and blue at 0 gives 0xFFFFFF00.
		 */
		int human_color=(255<<24) | (255<<16) | (255 << 8) | 0; // yellow
		int computer_color=(255<<24) | (0<<16) | (0 << 8) | 255; // blue
		long status_delay=0;
		int clockminute=0; int clocksecond=0; int quarter=1;
		long timer=System.currentTimeMillis();
		
		long kick_timer=System.currentTimeMillis();
		long update_delay=System.currentTimeMillis();

		int width,height;
		int scrollx,scrolly;
		Team human;
		Team computer;
		long flash_timer=System.currentTimeMillis();
		long flash_timer_fast=System.currentTimeMillis();
		boolean football_left=false; boolean football_right=false;
		/**
		 * One game tick, run as a state machine on state. Several stages can run in one call
		 * because a later check may see a state set earlier in the same tick.
		 */
		public void update() {
			
			if(System.currentTimeMillis()-flash_timer>1000) {
				flash_timer=System.currentTimeMillis();
			}
			
			if(System.currentTimeMillis()-flash_timer_fast>300) {
				flash_timer_fast=System.currentTimeMillis();
			}
			
			// The kick result stays on screen for 4 s before play selection opens. Both flags are
			// cleared together.
			if((kick_good || kick_bad) && System.currentTimeMillis()-status_delay>4000) {
				kick_good=false; kick_bad=false;
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
			}
			
			if(state==GameState.RUNNING) {
				if(human.getOffense()) {
					football_left=false;
					football_right=false;
					// Smaller scrolly is further up the field. The human scores by reaching 194 or
					// less.
					if(scrolly<=194 && human.getOffense()) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*2);
						if(sound==true) playSound(5);
						state=GameState.TOUCHDOWN;
						down=1;
						status_delay=System.currentTimeMillis();
					}
				} else if(computer.getOffense()) {					
					// The computer's goal line is 1150, adjusted by the vertical gap between the
					// two player-0s in speed units. For example, scrolly 1100 with a gap of
					// 400-250 gives 1100-150/3 = 1050, which is not yet a score.
					if(scrolly-(human.getY(0)-computer.getY(0))/speed>=1150 && computer.getOffense()) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*2);
						if(sound==true) playSound(5);
						state=GameState.TOUCHDOWN;
						down=1;
						status_delay=System.currentTimeMillis();
					}
					// These flags are set when the computer's player 0 is more than 250 px to
					// either side of the human's player 0.
					if(human.getX(0)-computer.getX(0)>250) {
						football_left=true;
						football_right=false;
					} else if(human.getX(0)-computer.getX(0)<-250) {
						football_left=false;
						football_right=true;
					} else {
						football_left=false;
						football_right=false;
					}
						
				}
				
				if(state!=GameState.TOUCHDOWN) {
						/*//////////Start Defense AI////////*/
						if(human.oob) {
							if(human.getDefense()) {
								// The human's player 0 stays fixed on screen. The loops start at 1
								// because the world and other players shift instead.
								if(scrollx>=710) {
									scrollx-=speed/size;
									for(int i=1;i<11;i++) {
										human.changeX(i, -speed);
									}
									for(int i=0;i<11;i++) {
										computer.changeX(i, -speed);
									}
								} else if(scrollx<=80) {
									scrollx+=speed/size;
									for(int i=1;i<11;i++) {
										human.changeX(i, speed);
									}	
									for(int i=0;i<11;i++) {
										computer.changeX(i, speed);
									}
								}

								// Basically if we're out of bounds, bring us back in
								while(scrolly>1228) {
									scrolly-=speed/size;
									for(int i=1;i<11;i++) {
										human.changeY(i,-speed);
									}
									for(int i=0;i<11;i++) {
										computer.changeY(i,-speed);
									}
								}
								// The flag is cleared only for the defending side. An offensive
								// run out of bounds becomes OOB and then a down.
								human.oob=false;
							} else {
								state=GameState.OOB;
								status_delay=System.currentTimeMillis();
							}
						}
						
						/*//////////Pass Left Over from computer////////*/
						computer.checkCollision(0, human);
						if(computer.getTackled()) {
							state=GameState.TACKLED;
							computer.tackled=false;
							status_delay=System.currentTimeMillis();
						}
						
						/*//////////Computer Interception Left Over//////////////*/
						if(computer.comp_intercept) {
							state=GameState.INTERCEPTED;
							computer.comp_intercept=false;
							status_delay=System.currentTimeMillis();
						}
						/*////////////End Defense AI///////////////////////*/
						
						human.checkCollision(0, computer);
						if(human.getTackled()) {
							state=GameState.TACKLED;
							human.tackled=false;
							status_delay=System.currentTimeMillis();
						}
						// Feedback fires once for either source of tackle in this tick.
						if(state==GameState.TACKLED) {
							if(sound==true) playSound(2);
							if(sound==true) playSound(5);
							if(vibrate==true) 
								vibrator.vibrate(vibetime);
						}	
						
						/*////////////////////////////////////////*/
						if(human.getOffense()) {
							if(human.getPassing(0)) {
								state=GameState.PASSING;
							}
						} 
						
						if(computer.getOffense()) {
							if(computer.getPassing(0)) {
								state=GameState.PASSING;
							}
						}
						
						if(human.team[0].incomplete) {
							state=GameState.INCOMPLETE;
							if(sound==true) playSound(5);
							human.team[0].incomplete=false;
							status_delay=System.currentTimeMillis();
						}
				} /*Don't need collision detection if we just scored*/
				/////////////////////////////////////////////////////////
				
				/*Start Clock*/
				if(state==GameState.RUNNING) {
					// The clock advances one second per tick, not per wall-clock second. A
					// 15-minute quarter is 900 running ticks.
					clocksecond++;
					if(clocksecond>=60) {
						clocksecond=0;
						clockminute++;
					}
					
					// Regulation quarters roll over exactly at 15:00. In overtime the clock is
					// left to reach 15:00 and the game is ended by the checks below.
					if(clocksecond==0 && clockminute==15 && overtime==false) {
						quarter++;
						clockminute=0;
					}
					
					if(clockminute==15 && clocksecond>0 && overtime==false) {
						clocksecond=0;
					}
					
					// quarter reaches 5 only after the fourth quarter rolls over.
					if(quarter>4 || (overtime && clocksecond==0 && clockminute==15)) {
						// This reduces to "tied and not yet in overtime". Every other case ends
						// the game, including a tie when overtime runs out.
						if(computer_score==human_score && (computer_score!=human_score || overtime==false)) {
							if(computer_score==human_score && overtime==false) {
								overtime=true;
								display_overtime=true; // flash overtime sign
								status_delay=System.currentTimeMillis();
								// quarter 0 marks overtime for the checks below and for display.
								quarter=0;
								clockminute=0;
								clocksecond=0;
							}
						} else {
							if(vibrate==true) 
								vibrator.vibrate(vibetime*4);
							if(sound==true) playSound(5);
							state=GameState.GAMEOVER;
							// The display is pinned to the end of the final period, so the final
							// screen shows 15:00.
							if(overtime==false) {
								quarter=4;
								clockminute=15;
								clocksecond=0;
							} else if(overtime) {
								quarter=0;
								clockminute=15;
								clocksecond=0;
							}
							status_delay=System.currentTimeMillis();
						}
					}
					// This catches an overtime clock that has gone past 15:00 without ending the
					// game above.
					if(quarter==0 && clockminute==15 && clocksecond>0 && overtime==true) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(5);
						state=GameState.GAMEOVER;
						clocksecond=0;
						status_delay=System.currentTimeMillis();
					}
					
					/*//////////////////////////////////////////////*/
					if(scrolly+player_distance/4<scrimage && human.getOffense()) {
						passedball=true;
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
						human.tackle_distance=player_width*5;
						computer.tackle_distance=player_width*5;
					}
					
					/*Collision Detection*/
					boolean collision=false;
					/*Start UP*/
					if(UP && !DOWN) {
						// Player 0 is moved first only to test for a collision. It is moved back
						// at the end of this block. On a collision the world does not scroll, so
						// the runner stays put.
						human.changeY(0, -(speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(2);
							if(sound==true) playSound(5);
							state=GameState.TACKLED;
							status_delay=System.currentTimeMillis();
						}
						
						if(collision==false) {
							// With speed 3 the step is 3+1+1 = 5 px for players and 5/2 = 2 for
							// scrolly.
							scrolly-=(speed+speed/3+1)/2;
							for(int i=1;i<11;i++) {
								human.changeY(i, speed+speed/3+1);
							}	
							for(int i=0;i<11;i++) {
								computer.changeY(i, speed+speed/3+1);
							}
						}
						// UP is set as facing only without a held horizontal key. Diagonals are
						// set after all four directions.
						if((!LEFT || !UP) &&
								(!RIGHT || !UP))
							human.setFacing(0, Facing.UP);

						human.setAction(0, Action.RUN);
						human.changeY(0, (speed+speed/3+1));
					} 
					/*End UP*/
					
					/*Start Down*/
					collision=false;
					if(DOWN && !UP) {
						human.changeY(0, (speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(2);
							if(sound==true) playSound(5);
							state=GameState.TACKLED;
							status_delay=System.currentTimeMillis();
						}
						
						if(collision==false) {
							scrolly+=(speed+speed/3+1)/size;
							for(int i=1;i<11;i++) {
								human.changeY(i, -(speed+speed/3+1));
							}	
							for(int i=0;i<11;i++) {
								computer.changeY(i, -(speed+speed/3+1));
							}
						}
						
						if((!LEFT || !DOWN) &&
								(!RIGHT || !DOWN))
							human.setFacing(0, Facing.DOWN);

						human.setAction(0, Action.RUN);
						human.changeY(0, -(speed+speed/3+1));
					}
					/*End DOWN*/
					
					/*Start LEFT*/
					collision=false;
					if(LEFT && !RIGHT) {
						human.changeX(0, -(speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(2);
							if(sound==true) playSound(5);
							state=GameState.TACKLED;
							status_delay=System.currentTimeMillis();
						}
						
						if(collision==false) {
							scrollx-=(speed+speed/3+1)/size;
							for(int i=1;i<11;i++) {
								human.changeX(i, (speed+speed/3+1));
							}	
							for(int i=0;i<11;i++) {
								computer.changeX(i, (speed+speed/3+1));
							}
						}

						if((!LEFT || !UP) &&
								(!LEFT || !DOWN))
							human.setFacing(0, Facing.LEFT);

						human.setAction(0, Action.RUN);
						human.changeX(0, (speed+speed/3+1));
					} 
					/*End LEFT*/
					
					/*Start RIGHT*/
					collision=false;
					if(RIGHT && !LEFT) {
						human.changeX(0, (speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(2);
							if(sound==true) playSound(5);
							state=GameState.TACKLED;
							status_delay=System.currentTimeMillis();
						}
						
						if(collision==false) {
							scrollx+=(speed+speed/3+1)/size;
							for(int i=1;i<11;i++) {
								human.changeX(i, -(speed+speed/3+1));
							}	
							for(int i=0;i<11;i++) {
								computer.changeX(i, -(speed+speed/3+1));
							}
						}

						if((!RIGHT || !UP) &&
								(!RIGHT || !DOWN))
							human.setFacing(0, Facing.RIGHT);

						human.setAction(0, Action.RUN);
						human.changeX(0, -(speed+speed/3+1));
					} 
					/*End RIGHT*/
					
					if(UP && LEFT && !DOWN && !RIGHT) {
						human.setFacing(0, Facing.UL);
						human.setAction(0, Action.RUN);
					} 
					
					if(UP && RIGHT && !DOWN && !LEFT) {
						human.setFacing(0, Facing.UR);
						human.setAction(0, Action.RUN);
					} 
					
					if(DOWN && LEFT && !UP && !RIGHT) {
						human.setFacing(0, Facing.DL);
						human.setAction(0, Action.RUN);
					} 
					
					if(DOWN && RIGHT && !UP && !LEFT) {
						human.setFacing(0, Facing.DR);
						human.setAction(0, Action.RUN);
					}
					
					// With no keys held, a runner is told to STOP. One already in STAND is left
					// alone.
					if(UP==false && DOWN==false &&
							LEFT==false && RIGHT==false) {
						if(human.getAction(0)!=Action.STAND) {
							human.setAction(0, Action.STOP);
						}
					} else {
						// The footstep sound is limited to one every 250 ms.
						if(System.currentTimeMillis()-sound_delay>250) {
							sound_delay=System.currentTimeMillis();
							if(sound==true) playSound(RUN);
						}
					}
					
					// A tackle earlier in this tick skips AI and movement, so players freeze where
					// the play ended.
					if(state==GameState.RUNNING) {
						computer.updateAI(human);
						human.updateAI(computer);
						computer.Update(timer);
						human.Update(timer);
					}
				}
			}
			
			if(state==GameState.PASSING) { 
				if(human.getOffense()) {
					if(System.currentTimeMillis()-sound_delay>500) {
						sound_delay=System.currentTimeMillis();
						if(sound==true) playSound(PASSING);
					}
					
					// The human returns to RUNNING as soon as its pass ends. The delay is
					// restarted for anything timed from it.
					if(!human.getPassing(0)) {
						state=GameState.RUNNING;
						status_delay=System.currentTimeMillis();
					}
					
					/*Start UP*/
					if(UP && !DOWN) {
						// While the ball is in the air the keys steer the pass target, speed px
						// per tick on each axis.
						human.changePassingY(-speed);
					}
					/*End UP*/
					
					/*Start Down*/
					if(DOWN && !UP) {
						human.changePassingY(speed);
					}
					/*End DOWN*/
					
					/*Start RIGHT*/
					if(RIGHT && !LEFT) {
						human.changePassingX(speed);
					} 
					/*End RIGHT*/
					
					/*Start LEFT*/
					if(LEFT && !RIGHT) {
						human.changePassingX(-speed);
					} 
					/*End LEFT*/
				}
				
				if(computer.getOffense()) {
					if(!computer.getPassing(0)) {
						state=GameState.RUNNING;
					}
				} 
			}
			
			// The touchdown is scored 2 s after it is detected. In overtime the first score ends
			// the game.
			if(state==GameState.TOUCHDOWN && System.currentTimeMillis()-status_delay>2000) {
				if(sound==true) playSound(10);
				down=0;
				kick_x=0; kick_y=0;
				if(human.getOffense()) {
					human_score+=6;
					if(overtime) { // overtime ends when someone scores!
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(8);
						state=GameState.GAMEOVER;
						status_delay=System.currentTimeMillis();
					}
				} else {
					computer_score+=6;
					if(overtime) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(9);
						state=GameState.GAMEOVER;
						status_delay=System.currentTimeMillis();
					}
				}	
				
				// Put the scrimage into position
				scrollx=400;
				// The scoring side lines up for the extra point with Play.KICK. The other side
				// defends, with all receiver routes off.
				if(human.getOffense()) {
					scrolly=212;
					human.init(Role.OFFENSE,human_color,false);
					human.setScrimage(height/2);
					scrimage=height/2;
					human.setCenter(width/2-player_width/2);
					human.setPlay(Play.KICK,Facing.UP);
					human.setBall(0,false);
					human.team[1].setOne(false);
					human.team[2].setTwo(false);
					human.team[3].setThree(false);
					human.team[4].setFour(false);
				} else {
					scrolly=1118; // Spawn near the scoreline
					human.init(Role.DEFENSE,human_color,false);
					human.setScrimage(height/2);
					scrimage=height/2;
					human.setCenter(width/2-player_width/2);
					human.setPlay(human_play,Facing.UP);
					human.setBall(0,false);
					human.team[1].setOne(false);
					human.team[2].setTwo(false);
					human.team[3].setThree(false);
					human.team[4].setFour(false);
				}
				
				if(computer.getOffense()) {
					computer.init(Role.OFFENSE,computer_color,true);
					computer.setScrimage(height/2-player_distance);
					scrimage=height/2;
					computer.setCenter(width/2-player_width/2);
					computer.setPlay(Play.KICK,Facing.DOWN);
					computer.setBall(0,false);
				} else {
					computer.init(Role.DEFENSE,computer_color,true);
					computer.setScrimage(height/2-player_distance);
					scrimage=height/2;
					computer.setCenter(width/2-player_width/2);
					computer.setPlay(computer_play,Facing.DOWN);
					computer.setBall(0,false);
				}
				human.team[1].one=false; human.team[2].two=false; human.team[3].three=false; human.team[4].four=false;
				
				// A game ended by this touchdown keeps GAMEOVER and skips the kick.
				if(state!=GameState.GAMEOVER) {
					state=GameState.KICK;
					menu=MenuState.SELECT_PLAY;
				}
				passedball=false;
				kick_timer=System.currentTimeMillis();
				status_delay=System.currentTimeMillis();
			}
			
			
			if(state==GameState.KICK) {
				/*Start Kick*/
				football_left=false;
				football_right=false;
				// The kick is resolved 8 s after setup, and only once, because it is guarded by
				// the result flags.
				if(kick_good!=true && kick_bad!=true && System.currentTimeMillis()-kick_timer>8000) {
					passedball=false;
					down=1; 
					if(vibrate==true) 
						vibrator.vibrate(vibetime);
					if(sound==true) playSound(KICK);
					if(sound==true) playSound(5);
					// The human's kick depends on how far the aim drifted from 0. The computer's
					// kick succeeds on 90 of 100 random draws.
					if(Math.abs(kick_x)<pass_distance && Math.abs(kick_y)<pass_distance && human.getOffense()) {
						human_score++;
						kick_good=true; // KICK GOOD!
					} else {
						kick_bad=true;
					}
					
					if(computer.getOffense()) {
						if(rand.nextInt(100)<90) {
							computer_score++;
							kick_good=true; // KICK GOOD!
						} else {
							kick_bad=true;
						}
					}
					
					passedball=false;
					
					// play is in 0..2, so exactly one branch assigns and the previous call is
					// always replaced.
					int play=rand.nextInt(3);
					
					if(computer.getOffense()) {
						// Randomly select the offenses play call
						if(play==0) {
							computer_play=Play.ONE;
						} if(play==1) {
							computer_play=Play.TWO;
						} if(play==2) {
							computer_play=Play.THREE;
						}
					} else if(computer.getDefense()) {
						// Randomly select the defenses play call
						if(play==0) {
							computer_play=Play.FOUR;
						} if(play==1) {
							computer_play=Play.FIVE;
						} if(play==2) {
							computer_play=Play.SIX;
						}
					}
					
					scrollx=400;
					// Possession passes to the side that just defended the kick. Both teams are
					// rebuilt for the next snap.
					if(human.getDefense()) {
						scrolly=850;
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						human.team[1].setOne(true);
						human.team[2].setTwo(true);
						human.team[3].setThree(true);
						human.team[4].setFour(true);
					} else {
						scrolly=470;
						human.init(Role.DEFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,false);
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
					}
						
					if(computer.getDefense()) {
						computer.init(Role.OFFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,true);
					} else {
						computer.init(Role.DEFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,false);
					}
					status_delay=System.currentTimeMillis();
					kick_x=0; kick_y=0;
				} else if(human.getOffense()) {
					
					if(kick_good==false && kick_bad==false && System.currentTimeMillis()-sound_delay>500) {
						sound_delay=System.currentTimeMillis();
						if(sound==true) playSound(PASSING);
					}
					
					// Every 2 s a new drift is drawn in {-speed, 0, speed} on each axis. Drift is
					// only applied during the first 6 s, and the player corrects with the keys.
					if(System.currentTimeMillis()-update_delay>2000) {
						rand_x=(rand.nextInt(3)-1)*speed;
						rand_y=(rand.nextInt(3)-1)*speed;
						update_delay=System.currentTimeMillis();
					}
					if(System.currentTimeMillis()-status_delay<6000) {
						kick_x+=rand_x; kick_y+=rand_y;
					}
					
					/*Start UP*/
					if(UP && !DOWN) {
						// Up corrects by speed+speed/2 = 4. The other directions correct by
						// speed*2+speed/2 = 7.
						kick_y-=(speed+speed/2);
					}
					/*End UP*/
					
					/*Start Down*/
					if(DOWN && !UP) {
						kick_y+=(speed*2+speed/2);
					}
					/*End DOWN*/
					
					/*Start RIGHT*/
					if(RIGHT && !LEFT) {
						kick_x+=(speed*2+speed/2);
					} 
					/*End RIGHT*/
					
					/*Start LEFT*/
					if(LEFT && !RIGHT) {
						kick_x-=(speed*2+speed/2);
					} 
					/*End LEFT*/
				} else if(computer.getOffense() && System.currentTimeMillis()-status_delay>2000 && System.currentTimeMillis()-kick_timer<8000) {
					kick_x=0; kick_y=0;// Prevent footballs from going crazy!
					if(fullteam) {
						// Player 0 is measured against player 1, with fixed offsets of 25 and 5.
						// When both gaps exceed speed, that player's football moves 48 px per
						// tick.
						if(computer.getX(0)-computer.getX(1)+25>speed && computer.getY(0)-computer.getY(1)+5>speed) {
							computer.team[1].footballY+=speed*16;
						} else {
							computer.team[0].current_frame++;
							// The run animation cycles through frames 1 to 6. Frame 0 is never
							// reused here.
							if (computer.team[0].current_frame >= 7) {
								computer.team[0].current_frame = 1;
							}
							
							// The source rectangle selects the frame's column in a sprite strip
							// with player_width columns.
							computer.team[0].rectangle.left = computer.team[0].current_frame * player_width;  
							computer.team[0].rectangle.right = computer.team[0].rectangle.left + player_width;
							
							if (computer.getX(0) > computer.getX(1) + 25 && computer.getX(0) - computer.getX(1) + 25 > speed) {
								/*We Need To move left*/
								computer.team[0].changeX(-speed);
							} else if(computer.getX(0)<computer.getX(1)+25) {
								if(computer.getX(0)-computer.getX(1)+25<speed) {
									// Stop
								}
							}
							
							if(computer.getY(0)>computer.getY(1)+5 && computer.getY(0)-computer.getY(1)+5>speed) {
								
							} else if(computer.getY(0)<computer.getY(1)+5) {
								if(computer.getX(0)-computer.getX(1)+5>speed) {
									/*Move down*/
									computer.team[0].changeY(speed);
								}
							}
							
						}
					} else if(fullteam==false) {
						if(computer.getX(0)-computer.getX(3)+25>speed && computer.getY(0)-computer.getY(3)+5>speed) {
							computer.team[3].footballY+=speed*16;
						} else {
							computer.team[0].current_frame++;
							if (computer.team[0].current_frame >= 7) {
								computer.team[0].current_frame = 1;
							}
							
							computer.team[0].rectangle.left = computer.team[0].current_frame * player_width;  
							computer.team[0].rectangle.right = computer.team[0].rectangle.left + player_width;
							
							if (computer.getX(0) > computer.getX(3) + 25 && computer.getX(0) - computer.getX(3) + 25 > speed) {
								/*We Need To move left*/
								computer.team[0].changeX(-speed);
							} else if(computer.getX(0)<computer.getX(3)+25) {
								if(computer.getX(0)-computer.getX(3)+25<speed) {
									// Stop
								}
							}
							
							if(computer.getY(0)>computer.getY(3)+5 && computer.getY(0)-computer.getY(3)+5>speed) {
								
							} else if(computer.getY(0)<computer.getY(3)+5) {
								if(computer.getX(0)-computer.getX(3)+5>speed) {
									/*Move down*/
									computer.team[0].changeY(speed);
								}
							}
						}
					}
				} 
				/*End Kick*/
			}
			
			// status_delay is not reset here, so the TACKLED check below fires in this same tick.
			if(state==GameState.OOB && System.currentTimeMillis()-status_delay>2000) {
				if(sound==true) playSound(5);
				state=GameState.TACKLED;
			}
			
			if(state==GameState.TACKLED && System.currentTimeMillis()-status_delay>2000) {
				down++;
				
				// The spot is kept below the computer's goal area before the down is counted.
				if(scrolly>1133) {
					scrolly=1113;
				}
				
				// A fifth down turns the ball over, and the roles of both teams swap below.
				if(down>4) {
					down=1; // Turn the ball over
					// Horizontal placement is snapped to 300, 400 or 480.
					if(scrollx>480) {
						scrollx=480;
					} else if(scrollx<300) {
						scrollx=300;
					} else {
						scrollx=400;
					}
					// Move the line of scrimmage to where the ball carrier was stopped
					if(human.getOffense()) {
						// The scrimmage advances by the carrier's screen y divided by size*8. For
						// example, y 400 adds 400/16 = 25.
						scrolly+=human.getY(0)/(size*8);
					} else if(computer.getOffense()) {
						scrolly+=computer.getY(0)/(size*8);
					}
					if(human.getOffense()) {
						human.init(Role.DEFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,false);
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
					} else {
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						human.team[1].setOne(true);
						human.team[2].setTwo(true);
						human.team[3].setThree(true);
						human.team[4].setFour(true);
					}
					
					if(computer.getOffense()) {
						computer.init(Role.DEFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,false);
					} else {
						computer.init(Role.OFFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,true);
					}
					
				} else {
					if(scrollx>480) {
						scrollx=480;
					} else if(scrollx<300) {
						scrollx=300;
					} else {
						scrollx=400;
					}
					// Move the line of scrimmage to where the ball carrier was stopped
					if(human.getOffense()) {
						scrolly+=human.getY(0)/(size*8);
					} else if(computer.getOffense()) {
						scrolly+=computer.getY(0)/(size*8);
					}
					if(human.getOffense()) {
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						human.team[1].setOne(true);
						human.team[2].setTwo(true);
						human.team[3].setThree(true);
						human.team[4].setFour(true);
					} else {
						human.init(Role.DEFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,false);
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
					}
					
					// Without a turnover each team keeps its role and the offense keeps the ball.
					if(computer.getOffense()) {
						computer.init(Role.OFFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,true);
					} else {
						computer.init(Role.DEFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,false);
					}
				}
				int play=rand.nextInt(3);
				if(computer.getOffense()) {
					// Randomly select the offenses play call
					if(play==0) {
						computer_play=Play.ONE;
					} if(play==1) {
						computer_play=Play.TWO;
					} if(play==2) {
						computer_play=Play.THREE;
					}
				} else if(computer.getDefense()) {
					// Randomly select the defenses play call
					if(play==0) {
						computer_play=Play.FOUR;
					} if(play==1) {
						computer_play=Play.FIVE;
					} if(play==2) {
						computer_play=Play.SIX;
					}
				}
				human.tackled=false; computer.tackled=false;
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
				passedball=false;
				status_delay=System.currentTimeMillis();
			}
			
			
			if(state==GameState.INCOMPLETE && System.currentTimeMillis()-status_delay>2000) {
				down++;
				if(down>4) {
					down=1; // Turn the ball over
					scrollx=400;
					// On a turnover after an incomplete pass, the ball is always spotted at 670.
					// The clamps below only matter for the next-down path.
					scrolly=670;
					if(human.getDefense()) {
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						if(scrolly>1133) {
							scrolly=1133;
						}
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						human.team[1].setOne(true);
						human.team[2].setTwo(true);
						human.team[3].setThree(true);
						human.team[4].setFour(true);
					} else {
						human.init(Role.DEFENSE,human_color,false);
						human.setScrimage(height/2);
						if(scrolly<194) {
							scrolly=194;
						}
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,false);
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
					}
					
					if(computer.getDefense()) {
						computer.init(Role.OFFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						if(scrolly<194) {
							scrolly=194;
						}
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,true);
					} else {
						computer.init(Role.DEFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						if(scrolly>1133) {
							scrolly=1133;
						}
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,false);
					}
				} else {
					if(scrollx>480) {
						scrollx=480; 
					} else if(scrollx<300) {
						scrollx=300;
					} else {
						scrollx=400;
					}
					// Move the line of scrimmage to where the ball carrier was stopped
					if(human.getOffense()) {
						scrolly+=human.getY(0)/(size*8);
					} else if(computer.getOffense()) {
						scrolly+=computer.getY(0)/(size*8);
					}
					if(human.getOffense()) {
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						// The offense's spot is capped at 1133 and the defense's floored at 194.
						// The computer clamps repeat this from its own side.
						if(scrolly>1133) {
							scrolly=1133;
						}
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						human.team[1].setOne(true);
						human.team[2].setTwo(true);
						human.team[3].setThree(true);
						human.team[4].setFour(true);
					} else {
						human.init(Role.DEFENSE,human_color,false);
						human.setScrimage(height/2);
						if(scrolly<194) {
							scrolly=194;
						}
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,false);
						human.team[1].setOne(false);
						human.team[2].setTwo(false);
						human.team[3].setThree(false);
						human.team[4].setFour(false);
					}
					
					if(computer.getOffense()) {
						computer.init(Role.OFFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						if(scrolly>1133) {
							scrolly=1133;
						}
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,true);
					} else {
						computer.init(Role.DEFENSE,computer_color,true);
						computer.setScrimage(height/2-player_distance);
						if(scrolly<194) {
							scrolly=194;
						}
						scrimage=scrolly;
						computer.setCenter(width/2-player_width/2);
						computer.setPlay(computer_play,Facing.DOWN);
						computer.setBall(0,false);
					}
				}
				int play=rand.nextInt(3);
				if(computer.getOffense()) {
					// Randomly select the offenses play call
					if(play==0) {
						computer_play=Play.ONE;
					} if(play==1) {
						computer_play=Play.TWO;
					} if(play==2) {
						computer_play=Play.THREE;
					}
				} else if(computer.getDefense()) {
					// Randomly select the defenses play call
					if(play==0) {
						computer_play=Play.FOUR;
					} if(play==1) {
						computer_play=Play.FIVE;
					} if(play==2) {
						computer_play=Play.SIX;
					}
				}
				human.team[0].incomplete=false; computer.team[0].incomplete=false;
				passedball=false;
				status_delay=System.currentTimeMillis();
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
			}
			
			if(state==GameState.INTERCEPTED && System.currentTimeMillis()-status_delay>2000) {
				// down 0 means the next tackle makes it first down.
				down=0;
				if(human.getDefense()) {
					human.setBall(0,true);
					computer.setBall(0,false);
					human.setOffense();
					computer.setDefense();
					// A random teammate from 1 to 10 swaps places with player 0, so the
					// interceptor becomes the controlled player.
					int player=rand.nextInt(10)+1;
					int x=human.getX(0); int y=human.getY(0);
					human.movePlayer(0, human.getX(player), human.getY(player));
					human.movePlayer(player, x, y);
					// The whole field is then shifted by the swap offset, so player 0 is back at
					// its fixed screen spot. The scroll moves by a quarter of that offset.
					int dx=human.getX(0)-human.getX(player); int dy=human.getY(0)-human.getY(player);
					scrollx+=dx/(size*2);
					scrolly+=dy/(size*2);
					for(int i=0;i<11;i++) { 
						human.changeX(i,-dx);
						human.changeY(i,-dy);
						computer.changeX(i,-dx);
						computer.changeY(i,-dy);
					}
				} else if(computer.getDefense()) {
					computer.setBall(0,true);
					// The computer's interceptor is marked as passed, and play continues with it
					// as the carrier.
					computer.passed=true;
					human.setBall(0,false);
					human.setDefense();
					computer.setOffense();
				}
				// After an interception no forward pass is possible. Routes are cleared and tackle
				// ranges widened, as when the scrimmage line is crossed.
				passedball=true;
				human.team[1].setOne(false);
				human.team[2].setTwo(false);
				human.team[3].setThree(false);
				human.team[4].setFour(false);
				human.tackle_distance=player_width*5;
				computer.tackle_distance=player_width*5;
				computer.comp_intercept=false;
				state=GameState.RUNNING;
			}
			
			if(state==GameState.GAMEOVER && System.currentTimeMillis()-status_delay>4000) {
				if(sound) {
					// Any failure here, including MediaPlayer.create returning null, is swallowed
					// so the return to the main menu still happens.
					try {
						mp=MediaPlayer.create(FootballActivity.this.getBaseContext(),R.raw.football_theme);
					    mp.start();
					    // The player frees itself once the theme finishes.
					    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					    	public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
					    });
					} catch (Exception e) {}
				}
				init=false;
				state=GameState.MENU;
				menu=MenuState.MAIN;
			}
		}
	}
}
