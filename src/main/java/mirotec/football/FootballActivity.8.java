package mirotec.football;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class FootballActivity extends Activity implements SensorEventListener
{
	/**
	 * The eight facings: four straight and four diagonal, where UL is up-left, DR is down-right
	 * and so on.
	 */
	protected enum Facing
	{
		UP, DOWN, LEFT, RIGHT, UL, UR, DL, DR;
		/**
		 * Maps each constant by name, not by position, so reordering the constants keeps the
		 * indexes 0 to 7. A new constant without its own branch gets -1.
		 */
		public int getIndex()
		{
			int index = -1;
			index = this == UP 		? 0 :
					this == DOWN 	? 1 :
					this == LEFT 	? 2 :
					this == RIGHT 	? 3 :
					this == UL 		? 4 :
					this == UR 		? 5 :
					this == DL 		? 6 :
					this == DR 		? 7 :
					index;
			return index;
		}
	}

	enum Role // Player roles on the field
	{
		OFFENSE, DEFENSE
	}
	
	enum Action // Actions that can be taken
	{
		STAND, START, RUN, STOP
	}
	public static final int RUN = 6;
	
	
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {
		
		/**
		 * Faster movers add speed/3 + 1 on top of this, so with speed 3 they take steps of 3 + 1 +
		 * 1 = 5.
		 */
		int speed = 3; // Player speed
		/**
		 * On-screen x of a player is scrollx - (reference x - player x)/size. With scrollx 400,
		 * reference x 1000 and player x 300: 400 - 700/2 = 50, which is below 80, so the player is
		 * pushed right.
		 */
		int size = 2; // Scale divisor between field and screen coordinates
		int player_distance = dest_width/2; // How far players follow each other without getting too close
		Random rand = new Random();
		boolean UP = false, DOWN = false, LEFT = false, RIGHT = false;
		int scrollx; // x location of the field
		
		/**
		 * Slot 0 of the team array always holds the ball carrier. Passing swaps positions into
		 * slot 0 rather than changing which slot carries the ball.
		 */
		private class Team { // A team of 11
			boolean passed = false; // Passed ball yet?
			/**
			 * Starts when the Team is created, so the computer throw comes 4500 ms after that, not
			 * after the play starts.
			 */
			long pass_timer = System.currentTimeMillis();
			int r = rand.nextInt(3) - 1;
			int r2 = rand.nextInt(3) - 1; // r and r2 are used for random movement of certain players
			
			Player[] team = new Player[11];

			Role role; // Offense or defense
			int guard_distance;
			int tackle_distance;
			int catch_distance;
			int hover;
			boolean comp_intercept = false; // Computer intercept?
			/**
			 * Starts at 0, so the first call always picks new random directions.
			 */
			long random_timer;
			boolean AI; // Whether this team is computer controlled
			
			/**
			 * Moves every player of this team one step per call. Each move is tried, then undone
			 * if checkCollision reports an overlap with the opponent team. A non-AI team with any
			 * role but OFFENSE, null included, takes the defense path. An AI team with any role
			 * but DEFENSE takes the offense path.
			 */
			public void updateAI(Team opponent)
			{
				// These flags are declared once per call, not once per player. A flag set for one
				// player stays set for the next player unless a branch clears it, and that affects
				// the facing chosen.
				boolean left = false, right = false, up = false, down = false;

				if(!AI)
				{
					if(role == Role.OFFENSE)
					{
						// Player 0 is not moved in this loop.
						for(int i = 1; i<11; i++)
						{
							// Keep players within the visible part of the field
							if(scrollx - (team[0].getX() - team[i].getX())/size > 710)
							{
								// The push happens only while the player overlaps an opponent. It
								// repeats one speed step at a time until checkCollision is false.
								// With no overlap the player stays where it is.
								while(checkCollision(i, opponent))
									team[i].changeX(-speed);
							}
							if(scrollx - (team[0].getX() - team[i].getX())/size < 80)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(speed);
							}
							
							// The i > 5 test means only players 6 to 10 close in on the carrier.
							// Players 1 to 5 always take the random branch.
							if(team[0].getX() + guard_distance > team[i].getX() && team[0].getX() - guard_distance < team[i].getX()
									&& team[0].getY() + guard_distance > team[i].getY() && team[0].getY()-guard_distance < team[i].getY() && i > 5) // Is the ball carrier close to this player?
							{
								if(team[0].getX() > team[i].getX())
								{
									team[i].changeX(speed);
									if(checkCollision(i, opponent))
										team[i].changeX(-speed);
									else
										right = true;
								}
								else if(team[0].getX() < team[i].getX())
									 {
										team[i].changeX(-speed);
										if(checkCollision(i, opponent)) 
											team[i].changeX(speed);
										else
											left = true;
									 }
									 else if(team[0].getX() == team[i].getX())
											 {
												 right = false;
												 left = false;
											 }
								
								// Only moves down, and only when the player is more than
								// player_distance above the carrier. There is no upward step here.
								if(team[0].getY() - player_distance > team[i].getY())
								{
									team[i].changeY(speed);
									if(checkCollision(i, opponent))
										team[i].changeY(-speed);
									else
										down = true;
								}
								else if(team[0].getY() == team[i].getY())
									 {
										up = false;
										down = false;
									 }

							}
							else // Players away from the ball carrier move in random directions
							{
								// r is shared by all even players and r2 by all odd players, so
								// each group moves together. Both are in the range -1 to 1 and
								// change at most every 2 seconds.
								if(System.currentTimeMillis() - random_timer >= 2000) // Time to pick new random directions
								{
									r = rand.nextInt(3) - 1;
									r2 = rand.nextInt(3) - 1;
									random_timer = System.currentTimeMillis();
								}
								
								if(i % 2 == 0) // Every even player
								{	
									team[i].changeX(r * speed);
									if(checkCollision(i, opponent) || Math.abs(team[i].getX() - team[0].getX()) > catch_distance) // Undo the move on collision or when too far away
									{
										team[i].changeX(-r * speed);
									}
									else
									{
										if(r == 0) {right = false; left = false;}
										if(r == 1) right = true;
										if(r == -1) left = true;
									}
								}
								if(i % 2 != 0) // Every odd player
								{	
									team[i].changeX(r2 * speed);
									if(checkCollision(i, opponent) || Math.abs(team[i].getX() - team[0].getX()) > catch_distance)
									{
										team[i].changeX(-r2 * speed);
									}
									else
									{
										if(r2 == 0) {right = false; left = false;}
										if(r2 == 1) right = true;
										if(r2 == -1) left = true;
									}
								}
								
								if(team[i] == team[0]) // Player 0 carries the ball
								{
									right = false;
									left = false;
								}
								// Up is the negative y direction. The step is undone if it would
								// leave the player more than catch_distance from the carrier in y.
								if(team[0].getY() + guard_distance > team[i].getY())
								{
									team[i].changeY(-speed);

									if(checkCollision(i, opponent) || Math.abs(team[i].getY() - team[0].getY()) > catch_distance)
										team[i].changeY(speed);
									else
										up = true;
								}
								else if(team[0].getY() + guard_distance < team[i].getY())
									 {
										 team[i].changeY(speed);
										 if(checkCollision(i, opponent) || Math.abs(team[i].getY() - team[0].getY()) > catch_distance)
												team[i].changeY(-speed);
										 else
												down = true;
									 }
								 else if(team[0].getY() == team[i].getY())
									  {
										  up = false;
										  down = false;
									  }
						    }
							// Update facing and animation from the movement
							if(up && !down && !left && !right) {team[i].setFacing(Facing.UP); team[i].setAction(Action.RUN);}
							if(down && !up && !left && !right) {team[i].setFacing(Facing.DOWN); team[i].setAction(Action.RUN);}
							if(left && !right && !up && !down) {team[i].setFacing(Facing.LEFT); team[i].setAction(Action.RUN);}
							if(right && !left && !up && !down) {team[i].setFacing(Facing.RIGHT); team[i].setAction(Action.RUN);}
							if(up && right && !left && !down) {team[i].setFacing(Facing.UR); team[i].setAction(Action.RUN);}
							if(up && left && !right && !down) {team[i].setFacing(Facing.UL); team[i].setAction(Action.RUN);}
							if(down && right && !up && !left) {team[i].setFacing(Facing.DR); team[i].setAction(Action.RUN);}
							if(down && left && !up && !right) {team[i].setFacing(Facing.DL); team[i].setAction(Action.RUN);}
							
							if(!down && !up && !left && !right)
								if(!(team[i].getAction() == Action.STAND))
									team[i].setAction(Action.STOP);
						}
						return;
					}
					// Defense for the human-side team: chase the opposing carrier when it is
					// within tackle range, otherwise shadow the opponent with the same index.
					for(int i = 1; i<11; i++)
					{
						// Keep players within the visible part of the field
						if(scrollx - (team[0].getX() - team[i].getX())/size > 710)
						{
							while(checkCollision(i, opponent))
								team[i].changeX(-speed);
						}
						if(scrollx - (team[0].getX() - team[i].getX())/size < 80)
						{
							while(checkCollision(i, opponent))
								team[i].changeX(speed);
						}
						
						// The range is a square of half-width tackle_distance around the opposing
						// carrier, with strict bounds on every side.
						if(opponent.getX(0) + tackle_distance > team[i].getX() && opponent.getX(0) - tackle_distance < team[i].getX()
								&& opponent.getY(0) + tackle_distance > team[i].getY() && opponent.getY(0) - tackle_distance < team[i].getY()) // Is the opposing ball carrier within tackle range?
						{
							if(opponent.getX(0) > team[i].getX())
							{
								team[i].changeX(speed);
								if(checkCollision(i, opponent))
									team[i].changeX(-speed);
								else
									right = true;
							}
							else if(opponent.getX(0) < team[i].getX())
								 {
									team[i].changeX(-speed);
									if(checkCollision(i, opponent)) 
										team[i].changeX(speed);
									else
										left = true;
								 }
								 else if(opponent.getX(0) == team[i].getX())
										 {
											 left = false;
											 right = false;
										 }
							
							if(opponent.getY(0) > team[i].getY())
							{
								team[i].changeY(speed);
								if(checkCollision(i, opponent))
									team[i].changeY(-speed);
								else
									down = true;
							}
							else if(opponent.getY(0) < team[i].getY())
								 {
									 team[i].changeY(-speed);
									 if(checkCollision(i, opponent)) 
											team[i].changeY(speed);
									 else
											up = true;
								 }
								 else if(opponent.getY(0) == team[i].getY())
								 	  {
									  	up = false;
									  	down = false;
								 	  }
						}
						else // Follow the matching opponent player
						{
							// hover is a dead band. The player moves only when its counterpart is
							// more than hover away on that axis.
							if(opponent.getX(i) > team[i].getX() + hover)
							{
								team[i].changeX(speed);
								if(checkCollision(i, opponent))
									team[i].changeX(-speed);
								else
									right = true;
							}
							else if(opponent.getX(i) < team[i].getX() - hover)
								 {
									 team[i].changeX(-speed);
									 if(checkCollision(i, opponent)) 
										team[i].changeX(speed);
									 else
										left = true;
								 }
								 else if(opponent.getX(i) == team[i].getX())
								 	  {
									  	left = false;
									  	right = false;
								 	  }
							
							if(opponent.getY(i) > team[i].getY() + hover)
							{
								team[i].changeY(speed);
								if(checkCollision(i, opponent))
									team[i].changeY(-speed);
								else
									down = true;
							}
							else if(opponent.getY(i) < team[i].getY() - hover)
								 {
									 team[i].changeY(-speed);
									 if(checkCollision(i, opponent)) 
											team[i].changeY(speed);
									 else
											up = true;
								 }
								 else if(opponent.getY(i) == team[i].getY())
								 	  {
									  	up = false;
									  	down = false;
								 	  }
						}

						// Update facing and animation from the movement
						if(up && !down && !left && !right) {team[i].setFacing(Facing.UP); team[i].setAction(Action.RUN);}
						if(down && !up && !left && !right) {team[i].setFacing(Facing.DOWN); team[i].setAction(Action.RUN);}
						if(left && !right && !up && !down) {team[i].setFacing(Facing.LEFT); team[i].setAction(Action.RUN);}
						if(right && !left && !up && !down) {team[i].setFacing(Facing.RIGHT); team[i].setAction(Action.RUN);}
						if(up && right && !left && !down) {team[i].setFacing(Facing.UR); team[i].setAction(Action.RUN);}
						if(up && left && !right && !down) {team[i].setFacing(Facing.UL); team[i].setAction(Action.RUN);}
						if(down && right && !up && !left) {team[i].setFacing(Facing.DR); team[i].setAction(Action.RUN);}
						if(down && left && !up && !right) {team[i].setFacing(Facing.DL); team[i].setAction(Action.RUN);}
						
						if(!down && !up && !left && !right)
							if(team[i].getAction() != Action.STAND)
								team[i].setAction(Action.STOP);
					
					}
				}
				else if(AI)
				{
					// A computer offense runs a scripted pass play: drop back, throw after 4500
					// ms, then run the receiver downfield.
					if(role != Role.DEFENSE)
					{
						int i;
						if(!passed)
						{
							// Keep players within the visible part of the field
							for(i = 0; i<11; i++)
							{
								if(scrollx - (opponent.getX(0) - team[i].getX())/size > 710)
								{
									while(checkCollision(i, opponent))
										team[i].changeX(-speed);
								}
								if(scrollx - (opponent.getX(0) - team[i].getX())/size < 80)
								{
									while(checkCollision(i, opponent))
										team[i].changeX(speed);
								}
							}
						}
						if(!passed) // Quarterback drops back while the receivers run downfield
						{
							team[0].changeY(-1);
							team[0].setAction(Action.RUN);
							for(i = 1; i<5; i++)
								team[i].changeY(speed/3 + 1);
						}
						// A 5% roll leaves passed false and sets comp_intercept. The throw roll
						// then repeats on each later call, because pass_timer is not reset. Once
						// comp_intercept is set, this code never clears it.
						if(System.currentTimeMillis() - pass_timer > 4500 && !passed) // Time to throw
						{
							if(rand.nextInt(100) < 95)
								passed = true;
							else
							{
								passed = false;
								comp_intercept = true;
							}
							if(passed)
							{
								int p; // Receiver who gets the ball
								// The second rand.nextInt is a fresh draw. Receiver 4 gets 0.95 ×
								// 0.49 ≈ 46.5%, receiver 3 about 48.5% + 1.7% ≈ 50%, and receivers
								// 1 and 2 about 1.7% each.
								if(rand.nextInt(100) < 5)
									p = rand.nextInt(3) + 1;
								else if(rand.nextInt(100) > 50)
									p = 4;
								else
									p = 3;
								// Swap positions so player 0 remains the ball carrier
								int px = team[0].getX();
								int py = team[0].getY();
								team[0].setX(team[p].getX());
								team[0].setY(team[p].getY());
								team[p].setX(px);
								team[p].setY(py);
								team[0].setPassing(true);
								// After the swap, this is the receiver's position minus the old
								// quarterback position. A quarterback at (100, 50) throwing to
								// (160, 200) gives (60, 150).
								team[0].setPassingX(team[0].getX() - team[p].getX());
								team[0].setPassingY(team[0].getY() - team[p].getY());
							}
						}
						if(passed && !comp_intercept) // The offense team passed?
						{
							// With speed 3 this is 5 per call. Only down is set at this point, so
							// the carrier always faces DOWN.
							team[0].changeY(speed + speed/3 + 1);
							down = true;
				
							if(up && !down && !left && !right) {team[0].setFacing(Facing.UP); team[0].setAction(Action.RUN);}
							if(down && !up && !left && !right) {team[0].setFacing(Facing.DOWN); team[0].setAction(Action.RUN);}
							if(left && !right && !up && !down) {team[0].setFacing(Facing.LEFT); team[0].setAction(Action.RUN);}
							if(right && !left && !up && !down) {team[0].setFacing(Facing.RIGHT); team[0].setAction(Action.RUN);}
							if(up && right && !left && !down) {team[0].setFacing(Facing.UR); team[0].setAction(Action.RUN);}
							if(up && left && !right && !down) {team[0].setFacing(Facing.UL); team[0].setAction(Action.RUN);}
							if(down && right && !up && !left) {team[0].setFacing(Facing.DR); team[0].setAction(Action.RUN);}
							if(down && left && !up && !right) {team[0].setFacing(Facing.DL); team[0].setAction(Action.RUN);}
							
							if(!down && !up && !left && !right)
								if(!(team[0].getAction() == Action.STAND))
									team[0].setAction(Action.STOP);
				
						}
						// Runs on every call, passed or not. Before the throw, receivers 1 to 4
						// therefore gain speed/3 + 1 + speed + speed/3 + 1 = 7 in y per call with
						// speed 3.
						for(int j = 1; j<5; j++) // Make sure the receivers move properly
						{
							team[j].changeY(speed + speed/3 + 1);
							team[j].setFacing(Facing.DOWN);
							team[j].setAction(Action.RUN);
						}
						// Players 5 to 10 act as blockers. The i > 4 tests below always hold in
						// this loop.
						for(i = 5; i<11; i++)
						{
							// Keep players within the visible part of the field
							if(scrollx - (opponent.getX(0) - team[i].getX())/size > 710)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(-speed);
							}
							if(scrollx - (opponent.getX(0) - team[i].getX())/size < 80)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(speed);
							}
							
							if(team[0].getX() + guard_distance > team[i].getX() && team[0].getX() - guard_distance < team[i].getX()
									&& team[0].getY() + guard_distance > team[i].getY() && team[0].getY()-guard_distance < team[i].getY()) // Is the ball carrier close to this player?
							{
								if(team[0].getX() > team[i].getX() && i > 4)
								{
									team[i].changeX(speed);
									if(checkCollision(i, opponent))
										team[i].changeX(-speed);
									else
										right = true;
								}
								else if(team[0].getX() < team[i].getX() && i > 4)
									 {
										 team[i].changeX(-speed);
										 if(checkCollision(i, opponent))
											team[i].changeX(speed);
										 else
											left = true;
									 }
									 else if(team[0].getX() == team[i].getX())
											 {
												 right = false;
												 left = false;
											 }
								
								if(team[0].getY() + player_distance > team[i].getY())
								{
									team[i].changeY(speed);
									if(checkCollision(i, opponent))
										team[i].changeY(-speed);
									else
										down = true;
								}
								else if(team[0].getY() + player_distance < team[i].getY())
									 {
										 team[i].changeY(-speed);
										 if(checkCollision(i, opponent))
											team[i].changeY(speed);
										 else
											up = true;
									 }
									 else if(team[0].getY() == team[i].getY())
									 	  {
										  	up = false;
										  	down = false;
									 	  }
							}
							else // Players away from the ball carrier move in random directions
							{
								if(System.currentTimeMillis() - random_timer >= 2000) // Time to pick new random directions
								{
									r = rand.nextInt(3) - 1;
									r2 = rand.nextInt(3) - 1;
									random_timer = System.currentTimeMillis();
								}
								
								if(i % 2 == 0) // Every even player
								{	
									team[i].changeX(r * speed);
									if(checkCollision(i, opponent) || Math.abs(team[i].getX() - team[0].getX()) > catch_distance) // Undo the move on collision or when too far away
									{
										team[i].changeX(-r * speed);
									}
									else
									{
										if(r == 0) {right = false; left = false;}
										if(r == 1) right = true;
										if(r == -1) left = true;
									}
								}
								if(i % 2 != 0) // Every odd player
								{	
									team[i].changeX(r2 * speed);
									if(checkCollision(i, opponent) || Math.abs(team[i].getX() - team[0].getX()) > catch_distance)
									{
										team[i].changeX(-r2 * speed);
									}
									else
									{
										if(r2 == 0) {right = false; left = false;}
										if(r2 == 1) right = true;
										if(r2 == -1) left = true;
									}
								}
								
								if(team[i] == team[0]) // Player 0 carries the ball
								{
									right = false;
									left = false;
								}
								// The target y is guard_distance * 8 above the carrier. Players
								// drift toward that line but stay within catch_distance in y.
								if(team[0].getY() - guard_distance*8 > team[i].getY())
								{
									team[i].changeY(-speed);

									if(checkCollision(i, opponent) || Math.abs(team[i].getY() - team[0].getY()) > catch_distance)
										team[i].changeY(speed);
									else
										up = true;
								}
								else if(team[0].getY() - guard_distance*8 < team[i].getY())
									 {
										 team[i].changeY(speed);
										 if(checkCollision(i, opponent) || Math.abs(team[i].getY() - team[0].getY()) > catch_distance)
												team[i].changeY(-speed);
										 else
												down = true;
									 }
								 else if(team[0].getY() == team[i].getY())
									  {
										  up = false;
										  down = false;
									  }
						    }
							// Update facing and animation from the movement
							if(up && !down && !left && !right) {team[i].setFacing(Facing.UP); team[i].setAction(Action.RUN);}
							if(down && !up && !left && !right) {team[i].setFacing(Facing.DOWN); team[i].setAction(Action.RUN);}
							if(left && !right && !up && !down) {team[i].setFacing(Facing.LEFT); team[i].setAction(Action.RUN);}
							if(right && !left && !up && !down) {team[i].setFacing(Facing.RIGHT); team[i].setAction(Action.RUN);}
							if(up && right && !left && !down) {team[i].setFacing(Facing.UR); team[i].setAction(Action.RUN);}
							if(up && left && !right && !down) {team[i].setFacing(Facing.UL); team[i].setAction(Action.RUN);}
							if(down && right && !up && !left) {team[i].setFacing(Facing.DR); team[i].setAction(Action.RUN);}
							if(down && left && !up && !right) {team[i].setFacing(Facing.DL); team[i].setAction(Action.RUN);}
							
							if(!down && !up && !left && !right)
								if(!(team[i].getAction() == Action.STAND))
									team[i].setAction(Action.STOP);
						}
						return;
					}
					// The computer defense also moves player 0, unlike the human-side loops, which
					// start at 1.
					for(int i = 0; i<11; i++)
					{
						if(!passed) { 
							// Keep players within the visible part of the field
							if(scrollx - (opponent.getX(0) - team[i].getX())/size > 710)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(-speed);
							}
							if(scrollx - (opponent.getX(0) - team[i].getX())/size < 80)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(speed);
							}}
						
						// Players 0 to 4 move faster than the rest
						if(opponent.getX(0) + tackle_distance > team[i].getX() && opponent.getX(0) - tackle_distance < team[i].getX()
								&& opponent.getY(0) + tackle_distance > team[i].getY() && opponent.getY(0) - tackle_distance < team[i].getY()) // Is the opposing ball carrier within tackle range?
						{
							if(opponent.getX(0) > team[i].getX())
							{
								if(i<5)
								{
									team[i].changeX(speed+(speed/3)+1);
									if(checkCollision(i, opponent)) 
										team[i].changeX(-(speed+(speed/3))-1);
									else
										right = true;
								}
								if(i>=5)
								{
									team[i].changeX(speed);
									if(checkCollision(i, opponent))
										team[i].changeX(-speed);
									else
										right = true;
								}
							}
							else if(opponent.getX(0) < team[i].getX())
								 {
									if(i<5)
									{
										team[i].changeX(-(speed+(speed/3))-1);
										if(checkCollision(i, opponent)) 
											team[i].changeX(speed+(speed/3)+1);
										else
											left = true;
									}
									if(i>=5)
									{
										team[i].changeX(-speed);
										if(checkCollision(i, opponent)) 
											team[i].changeX(speed);
										else
											left = true;
									}
								 }
								 else if(opponent.getX(0) == team[i].getX())
										 {
											 left = false;
											 right = false;
										 }
							
							if(opponent.getY(0) > team[i].getY())
							{
								if(i<5)
								{
									team[i].changeY(speed+(speed/3)+1);
									if(checkCollision(i, opponent))
										team[i].changeY(-(speed+(speed/3)+1));
									else
										down = true;
								}
								if(i>=5)
								{
									team[i].changeY(speed);
									if(checkCollision(i, opponent))
										team[i].changeY(-speed);
									else
										down = true;
								}
							}
							else if(opponent.getY(0) < team[i].getY())
								 {
									if(i<5)
									{
										team[i].changeY(-(speed+(speed/3)+1));
										if(checkCollision(i, opponent))
											team[i].changeY(speed+(speed/3)+1);
										else
											up = true;
									}
									if(i>=5)
									{
										team[i].changeY(-speed);
										if(checkCollision(i, opponent))
											team[i].changeY(speed);
										else
											up = true;
									}
								 }
								 else if(opponent.getY(0) == team[i].getY())
								  {
									  up = false;
									  down = false;
								  }
						}
						else // Follow the matching opponent player
						{
							if(opponent.getX(i) > team[i].getX() + hover)
							{
								if(i<5)
								{
									team[i].changeX(speed+(speed/3)+1);
									if(checkCollision(i, opponent))
										team[i].changeX(-(speed+(speed/3)+1));
									else
										right = true;
								}
								if(i>=5)
								{
									team[i].changeX(speed);
									if(checkCollision(i, opponent))
										team[i].changeX(-speed);
									else
										right = true;
								}
							}
							else if(opponent.getX(i) < team[i].getX() - hover)
								 {
									if(i<5)
									{
										team[i].changeX(-(speed+(speed/3)+1));
										if(checkCollision(i, opponent)) 
											team[i].changeX(speed+(speed/3)+1);
										else
											left = true;
									}
									if(i>=5)
									{
										team[i].changeX(-speed);
										if(checkCollision(i, opponent)) 
											team[i].changeX(speed);
										else
											left = true;
									}
								 }
								 else if(opponent.getX(i) == team[i].getX())
								  {
									  left = false;
									  right = false;
								  }
							
							if(opponent.getY(i) > team[i].getY() + hover) 
							{
								if(i<5)
								{
									team[i].changeY(speed+(speed/3)+1);
									if(checkCollision(i, opponent))
										team[i].changeY(-(speed+(speed/3)+1));
									else
										down = true;
								}
								if(i>=5)
								{
									team[i].changeY(speed);
									if(checkCollision(i, opponent))
										team[i].changeY(-speed);
									else
										down = true;
								}
							}
							else if(opponent.getY(i) < team[i].getY())
								 {
									if(i<5)
									{
										team[i].changeY(-(speed+(speed/3)+1));
										if(checkCollision(i, opponent)) 
											team[i].changeY(speed+(speed/3)+1);
										else
											up = true;
									}
									if(i>=5)
									{
										team[i].changeY(-speed);
										if(checkCollision(i, opponent)) 
											team[i].changeY(speed);
										else
											up = true;
									}
								 }
								 else if(opponent.getY(i) == team[i].getY())
								 {
									 up = false;
									 down = false;
								 }
						}
					    
						// Update facing and animation from the movement
						if(up && !down && !left && !right) {team[i].setFacing(Facing.UP); team[i].setAction(Action.RUN);}
						if(down && !up && !left && !right) {team[i].setFacing(Facing.DOWN); team[i].setAction(Action.RUN);}
						if(left && !right && !up && !down) {team[i].setFacing(Facing.LEFT); team[i].setAction(Action.RUN);}
						if(right && !left && !up && !down) {team[i].setFacing(Facing.RIGHT); team[i].setAction(Action.RUN);}
						if(up && right && !left && !down) {team[i].setFacing(Facing.UR); team[i].setAction(Action.RUN);}
						if(up && left && !right && !down) {team[i].setFacing(Facing.UL); team[i].setAction(Action.RUN);}
						if(down && right && !up && !left) {team[i].setFacing(Facing.DR); team[i].setAction(Action.RUN);}
						if(down && left && !up && !right) {team[i].setFacing(Facing.DL); team[i].setAction(Action.RUN);}
						
						if(!down && !up && !left && !right)
							if(!(team[i].getAction() == Action.STAND))
								team[i].setAction(Action.STOP);
					}
				}
			}
		}
	}
}
