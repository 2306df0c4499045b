package mirotec.football;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FootballActivity extends Activity implements SensorEventListener {
	boolean sound=true;
	enum MenuState{MAIN,NEWGAME,RESUME,OPTIONS,INSTRUCTIONS1,INSTRUCTIONS2,
		INSTRUCTIONS3,INSTRUCTIONS4,SELECT_PLAY} 
	enum Play{ONE,TWO,THREE,FOUR,FIVE,SIX,KICK}
	/**
	 * Surface view that draws the menus. The field values here are what the menu screens show.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {	
		int down=1;
		/**
		 * Set once a game exists. While false, the main menu shows "Continue" in grey.
		 */
		boolean init=false;
		boolean sensors=true;
		boolean vibrate=true;
		boolean fullteam=true;
		/**
		 * Difficulty level from 1 to 5. The options screen maps each level to a name, and any
		 * other value shows a blank name.
		 */
		int speed=3;
		Paint paint = new Paint();
		MenuState menu = MenuState.MAIN;
		Play human_play = Play.ONE;
		
		int human_score=0,computer_score=0;
		int human_color=Color.YELLOW;
		int computer_color=Color.BLUE;
		int clockminute=0;
		int clocksecond=0;
		int quarter=1;
		/**
		 * Index of the highlighted play. Offense uses 0 to 2 (plays ONE to THREE) and defense uses
		 * 3 to 5 (FOUR to SIX). drawMenu forces it into the range for the current side.
		 */
		int play_selected=0;
		int width,height;
		
		Bitmap logo,yellow_select,checked,unchecked,playmenu,playmenu_6,purple,yellow;
		Team human;
		private GUIThread thread; 	//Thread to control updating the graphics
		
		
		
		/**
		 * Draws the screen for the current menu state. States without a branch here, such as
		 * NEWGAME and RESUME, draw nothing. Positions come from integer fractions of the surface
		 * size, so results are rounded down. With height 800, height/7 is 114 and (height/16)*6 is
		 * 300, not 800*6/16.
		 */
		public void drawMenu(Canvas canvas){
			if(menu==MenuState.SELECT_PLAY){
				canvas.drawColor(Color.GRAY);
				if(human.getOffense()){
					// A defense index left over after switching to offense falls back to the first
					// offensive play.
					if(play_selected>2){play_selected=0;human_play=Play.ONE;}
					if(play_selected==0){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						// The highlight boxes are drawn before the play menu bitmap, so the menu
						// artwork is painted over them.
						canvas.drawRect( 0, height/7,  width/2+5,  (height/16)*6, paint);
					}
					if (play_selected==1){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						canvas.drawRect( width/2, height/7, width,  (height/16)*6, paint);
					}
					if(play_selected==2){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);
						paint.setAntiAlias(true);					
						canvas.drawRect( 0, (height/16)*6,  width/2+5,height/15*9+5, paint);
					}
				}
				if (human.getDefense()){
					// An offense index left over after switching to defense moves to the first
					// defensive play.
					if(play_selected<3){play_selected=3;human_play=Play.FOUR;} 
					if (play_selected==3){
					paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						canvas.drawRect(width/2+5, (height/16)*6, width, (height/2)+height/7/2+18, paint);
					}
					if(play_selected==4){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						canvas.drawRect( 0, ((height/16)*10)-15, width/2+2, ((height/7)*6)-10, paint);
					}
					if(play_selected==5){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						canvas.drawRect( width/2+5, ((height/16)*10)-15, width, ((height/7)*6)-10, paint);
					}
				}					
				// Picks the play chart image for the team size shown in Options (11 or 7 players).
				if(fullteam){canvas.drawBitmap(playmenu, 0, 0, null);}
				else if(!fullteam){canvas.drawBitmap(playmenu_6, 0, 0, null);}
				// Blacks out the three defensive play boxes over the chart. Their bounds match the
				// highlights for indexes 3 to 5 above, so only offensive plays are visible.
				if(human.getOffense()){	//Conceal
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);					
					canvas.drawRect( 25, ((height/16)*10)-15, width/2+2, ((height/7)*6)-10, paint);
					canvas.drawRect( width/2+8, (height/16)*6, width-20, (height/2)+height/7/2+18, paint);
					canvas.drawRect( width/2+8, ((height/16)*10)-15, width-20, ((height/7)*6)-10, paint);
				}
				// Blacks out the three offensive play boxes, matching the highlight bounds for
				// indexes 0 to 2.
				if(human.getDefense()){	//Conceal
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( 25, (height/7)+8, width/2+2, ((height/16)*6)-2, paint);
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( width/2+6, (height/7)+8, width-20, ((height/16)*6)-2, paint);
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( 25, (height/16)*6, width/2+2, (height/15)*9+3, paint);
				}
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				// The status line sits a quarter of a seventh above the Down line. With height 800
				// that is 114 - 28 = 86.
				canvas.drawText("Quarter:"+quarter,40,height/7-(height/7)/4, paint);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				// Pads single-digit seconds, so minute 3 and second 7 show as 3:07, not 3:7.
				if(clocksecond<10){
					canvas.drawText("Clock:"+clockminute+":0"+clocksecond,width/2-40,height/7-(height/7)/4, paint);
				}
				else{canvas.drawText("Clock:"+clockminute+":"+clocksecond,width/2-40,height/7-(height/7)/4, paint);}
				canvas.drawText("Down:"+down,40,height/7, paint);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				canvas.drawText("Your Score:"+human_score,width-120,height/7-(height/7)/4, paint);
				canvas.drawText("Opponent Score:"+computer_score,width-155,height/7, paint);
			}
			if(menu==MenuState.MAIN){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				// Centres the logo horizontally at the top of the screen.
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(50);paint.setAntiAlias(true);
				// Menu items sit at the middle of the 3rd to 6th sixths of the height. With height
				// 800 the first is at 133*2 + 66 = 332.
				canvas.drawText("New Game",width/2-130, (height/6)*2+(height/6)/2, paint);
				paint.setStyle(Style.FILL);
				if(init){paint.setColor(Color.WHITE);}
				else{paint.setColor(Color.GRAY);}
				paint.setTextSize(50);paint.setAntiAlias(true);
				canvas.drawText("Continue",width/2-110, (height/6)*3+(height/6)/2, paint);			
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(50);paint.setAntiAlias(true);
				canvas.drawText("Options",width/2-100, (height/6)*4+(height/6)/2, paint);			
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(50);paint.setAntiAlias(true);
				canvas.drawText("Instructions",width/2-145, (height/6)*5+(height/6)/2, paint);			
			}
			if(menu==MenuState.INSTRUCTIONS1){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(25);paint.setAntiAlias(true);
				canvas.drawText("* Each game has 4 quarters with",width/2-180, height/2-90, paint);
				canvas.drawText("   15 minutes per quarter. Plays",width/2-180, height/2-65, paint);
				canvas.drawText("   do not stop at the end of the",width/2-180, height/2-40, paint);
				canvas.drawText("   quarter.  The team with the ",width/2-180, height/2-15, paint);
				canvas.drawText("   most points at the end of the",width/2-180, height/2+10, paint);
				canvas.drawText("   4th quarter wins unless tied,",width/2-180, height/2+35, paint);
				canvas.drawText("   in which the game will go into",width/2-180, height/2+60, paint);
				canvas.drawText("   sudden death overtime",width/2-180, height/2+85, paint);
				canvas.drawText("* The player starts with the ball,",width/2-180, height/2+125, paint);
				canvas.drawText("   indicated by the yellow target",width/2-180, height/2+150, paint);
				// Scales the 180-pixel source square down into a 160-pixel box.
				canvas.drawBitmap(yellow_select, new Rect(0, 0, 180, 180), new Rect(width/2-80, height/2+170, width/2-80+160, height/2+170+160), null);	
				canvas.drawText("(touch screen to continue)",width/2-140, height/2+370, paint);				
			}
			if(menu==MenuState.INSTRUCTIONS2){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(25);paint.setAntiAlias(true);
				canvas.drawText("* Each team has 4 tries to score ",width/2-180, height/2-90, paint);
				canvas.drawText("   a touchdown",width/2-180, height/2-65, paint);
				canvas.drawText("* To move, hold your device",width/2-180, height/2-25, paint);
				canvas.drawText("   parallel to the ground,  and tilt",width/2-180, height/2, paint);
				canvas.drawText("   in the direction you want the",width/2-180, height/2+25, paint);
				canvas.drawText("   player to move, or use the",width/2-180, height/2+50, paint);
				canvas.drawText("   arrow keys",width/2-180, height/2+75, paint);
				canvas.drawText("* On offense, pass the ball to the",width/2-180, height/2+115, paint);
				canvas.drawText("   receivers indicated by  the",width/2-180, height/2+140, paint);
				canvas.drawText("   purple targets by touching the",width/2-180, height/2+165, paint);				
				canvas.drawText("   player you want to pass to,",width/2-180, height/2+190, paint);
				canvas.drawText("   and lining up the yellow and",width/2-180, height/2+215, paint);
				canvas.drawText("   purple target",width/2-180, height/2+240, paint);
				canvas.drawBitmap(purple, new Rect(0, 0, 195, 195), new Rect(width/2-180, height/2+190, width/2-180+160, height/2+190+160), null);
				canvas.drawBitmap(purple, new Rect(0, 0, 195, 195), new Rect(width/2+20, height/2+190, width/2+20+160, height/2+190+160), null);
				// The yellow target is drawn on top of the second purple one, showing the two
				// lined up.
				canvas.drawBitmap(yellow, new Rect(0, 0, 195, 195), new Rect(width/2+20, height/2+190, width/2+20+160, height/2+190+160), null);
				canvas.drawText("(touch screen to continue)",width/2-140, height/2+370, paint);
			}
			if(menu==MenuState.INSTRUCTIONS3){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(25);paint.setAntiAlias(true);
				canvas.drawText("* On defense, touch the screen on",width/2-180, height/2-90, paint);
				canvas.drawText("   the player you wish to control",width/2-180, height/2-65, paint);
				canvas.drawText("   and try to tackle the quarterback",width/2-180, height/2-40, paint);
				canvas.drawText("* To make a goal kick, align the",width/2-180, height/2, paint);
				canvas.drawText("   yellow and white lines so that",width/2-180, height/2+25, paint);
				canvas.drawText("   they form a X inside the target",width/2-180, height/2+50, paint);
				paint.setColor(Color.YELLOW);
				// Sample kick marks. On the left the bars are apart, and on the right they cross
				// inside the target drawn after them.
				canvas.drawRect(width/2-80, height/2+80, width/2-100, height/2+210, paint);
				paint.setColor(Color.YELLOW);
				canvas.drawRect(width/2-180, height/2+200, width/2-90, height/2+220, paint);
				paint.setColor(Color.WHITE);
				canvas.drawRect(width/2-85, height/2+80, width/2-95, height/2+210, paint);
				paint.setColor(Color.WHITE);
				canvas.drawRect(width/2-180, height/2+205, width/2-90, height/2+215, paint);
				canvas.drawBitmap(yellow, new Rect(0, 0, 180, 180), new Rect(width/2-180, height/2+95, width/2-180+160, height/2+95+160), null);
				paint.setColor(Color.YELLOW);
				canvas.drawRect(width/2+80, height/2+209, width/2+100, height/2+210, paint);
				paint.setColor(Color.YELLOW);
				canvas.drawRect(width/2+89, height/2+200, width/2+90, height/2+220, paint);
				paint.setColor(Color.WHITE);
				canvas.drawRect(width/2+85, height/2+209, width/2+95, height/2+210, paint);
				paint.setColor(Color.WHITE);
				canvas.drawRect(width/2+89, height/2+205, width/2+90, height/2+215, paint);
				canvas.drawBitmap(yellow, new Rect(0, 0, 180, 180), new Rect(width/2, height/2+95, width/2+160, height/2+95+160), null);
				canvas.drawText("(touch screen to continue)",width/2-140, height/2+370, paint);
			}			
			if(menu==MenuState.INSTRUCTIONS4){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(25);paint.setAntiAlias(true);
				canvas.drawText("For more information",width/2-150, height/2-90, paint);
				canvas.drawText("about fieldplay: ",width/2-150, height/2-65, paint);
				canvas.drawText("www.fieldplay.example",width/2-150, height/2-40, paint);
				canvas.drawText("This software is provided",width/2-150, height/2+35, paint);
				canvas.drawText("as a free ad-supported app.",width/2-150, height/2+60, paint);
				canvas.drawText("All artwork, sound, design,",width/2-150, height/2+165, paint);
				canvas.drawText("and programming by",width/2-91, height/2+192, paint);
				canvas.drawText("Sam Rivers",width/2+11, height/2+222, paint);
				canvas.drawText("www.samrivers.example",width/2-85, height/2+247, paint);
				canvas.drawText("(touch screen to continue)",width/2-140, height/2+370, paint);
			}				
			if(menu==MenuState.OPTIONS){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(30);paint.setAntiAlias(true);
				// Each checkbox bitmap is drawn 60 pixels above its label's text baseline. The
				// rows fall on successive twelfths of the height.
				if(sensors){canvas.drawBitmap(checked, width/2-185, (height/12)*4-60, null);}
				else if(!sensors){canvas.drawBitmap(unchecked, width/2-185, (height/12)*4-60, null);}
				canvas.drawText("Use Tilt Sensors",width/2-90, (height/12)*4, paint);				
				if(vibrate){canvas.drawBitmap(checked, width/2-185, (height/12)*5-60, null);}
				else if(!vibrate){canvas.drawBitmap(unchecked, width/2-185, (height/12)*5-60, null);}
				canvas.drawText("Vibration On",width/2-90, (height/12)*5, paint);
				// The sound flag belongs to the enclosing activity, not this view, so it is read
				// through FootballActivity.this.
				if(FootballActivity.this.sound){canvas.drawBitmap(checked, width/2-185, (height/12)*6-60, null);}
				else if(!FootballActivity.this.sound){canvas.drawBitmap(unchecked, width/2-185, (height/12)*6-60, null);}
				canvas.drawText("Sound On",width/2-90, (height/12)*6, paint);																										
				paint.setColor(Color.WHITE);
				int p=11;
				// A full team shows 11 players per side, otherwise 7.
				if(fullteam){p=11;}
				else if (!fullteam){p=7;}
				paint.setTextSize(25);
				canvas.drawText("Players per Team: "+p,width/2-125, (height/12)*7, paint);
				paint.setTextSize(30);
				String diff="";
				if(speed==1){diff="School Yard";}
				else if(speed==2){diff="Practice";}
				else if(speed==3){diff="High School";}
				else if(speed==4){diff="College";}
				else if(speed==5){diff="Professional";}
				paint.setTextSize(20);
				canvas.drawText("Difficulty: "+diff,width/2-125, (height/12)*8, paint);
				paint.setTextSize(30);
				paint.setColor(human_color);
				canvas.drawText("Player Color",width/2-125, (height/12)*9, paint);
				paint.setColor(computer_color);
				canvas.drawText("Opponent Color",width/2-125, (height/12)*10, paint);
				paint.setColor(Color.WHITE);
				canvas.drawText("<-Back To Main",width/2-155, (height/12)*11, paint);
			}			
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
			thread.setSurfaceSize(width, height);			
		}
	}
}
