package mirotec.football;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Facing order matters: getIndex and the football strip offsets in setFacing both use UP, DOWN,
 * LEFT, RIGHT, UL, UR, DL, DR as cells 0 to 7.
 */
public class FootballActivity extends Activity implements SensorEventListener {
	public static final int RUN = 6;

	enum Action { STAND,START,RUN,STOP }
	protected enum Facing {
		UP,DOWN,LEFT,RIGHT,UL,UR,DL,DR;
		public int getIndex() {
			// -1 is returned only if a constant is added without its own branch.
			int result = -1;
			return this == UP ? 0
					:this == DOWN ? 1
							:this == LEFT ? 2
									:this == RIGHT ? 3
											: this == UL ? 4
													: this == UR ? 5
															: this == DL ? 6
																	: this == DR ? 7
																			: result;
		}
	}

	public class GUI extends SurfaceView implements SurfaceHolder.Callback {
		boolean init = false;
		boolean fullteam = true;
		int size = 2;
		int player_width = 128;
		int player_height = 128;
		/**
		 * Half-width of the collision box, e.g. a dest_width of 128 gives 64 - 16 = 48.
		 */
		int crash = dest_width/2 - dest_width/8;
		boolean UP = false;
		boolean DOWN = false;
		boolean LEFT = false;
		boolean RIGHT = false;
		Bitmap football;
		int scrollx;
		int scrolly;
		Team human;

		private class Team {
			long pass_timer = System.currentTimeMillis();
			boolean oob = false;
			Player[] team = new Player[11];
			boolean tackled;
			boolean AI;
			int color;

			/**
			 * Returns true when the player leaves the 80..710 band or overlaps anyone. A tackle by
			 * the opponent's player 0 is reported as no collision.
			 */
			public boolean checkCollision(int player, Team opponent) {
				boolean collision = false;
				// oob
				if (AI) {
					// An AI player's screen x is scrollx shifted by its distance from the
					// opponent's player 0, scaled down by size.
					if (scrollx - (opponent.getX(0) - team[player].getX())/size > 710 || scrollx - (opponent.getX(0) - team[player].getX())/size < 80)
						collision = true;
				} else {
					if (player == 0) {
						// Only the human player 0 uses the scroll directly and also checks the far
						// end of the field. Only this path sets oob.
						if (scrollx < 80 || scrollx > 710 || scrolly > 1228) {
							collision = true;
							oob = true;
						}
					} else {
						if (scrollx - (team[0].getX() - team[player].getX())/size > 710 || scrollx - (team[0].getX() - team[player].getX())/size < 80)
							collision = true;
					}
				}
				int i;
				for (i = 0; i < 11; i++) {
					// With a reduced team, only players 0 and 3 to 8 are in play. Jumping from 1
					// to 3 skips 1 and 2, and the i < 9 test drops 9 and 10.
					if (!fullteam && i == 1)
						i = 3;
					if ((fullteam && i != player) || (i != player && !fullteam && i < 9))
						if (team[i].getX() + crash > team[player].getX() && team[i].getX() - crash < team[player].getX())
							if (team[i].getY() + crash > team[player].getY() && team[i].getY() - crash < team[player].getY())
								collision = true;
				}//team
					for (i = 0; i < 11; i++) {
						if (!fullteam && i == 1)
							i = 3;
						if ((fullteam && (opponent.getX(i) + crash > team[player].getX() && opponent.getX(i) - crash < team[player].getX()))
								&& (opponent.getY(i) + crash > team[player].getY() && opponent.getY(i) - crash < team[player].getY())
								|| ((!fullteam && i < 9)
										&& opponent.getX(i) + crash > team[player].getX() && opponent.getX(i) - crash < team[player].getX())
										&& opponent.getY(i) + crash > team[player].getY() && opponent.getY(i) - crash < team[player].getY()) {
									collision = true;
									// Tackled!
									if (i == 0 && AI && getDefense()) {
										team[player].setPosition(opponent.getX(i), opponent.getY(i));
										team[player].setFacing(opponent.team[i].facing);
										// Only a player who is on the field can record the tackle.
										if (fullteam || (!fullteam &&
												player != 1 && player != 2 && player < 9)) {
											tackled = true;
    									}
										collision = false;
									}
									if (i == 0 && !AI && getDefense()) {
										team[player].setPosition(opponent.getX(i), opponent.getY(i));
										team[player].setFacing(opponent.team[i].facing);
										if (fullteam || (!fullteam &&
												player != 1 && player != 2 && player < 9)) {
											tackled = true;
										}
										collision = false;
									}
								}
					}//opponent
					return collision;
			}

			public void Draw() {
				for (int i = 0; i < 11; i++) {
					if (!fullteam && i == 1)
						i = 3;
					if (fullteam || (!fullteam && i < 9))
						team[i].Draw();
				}
			}

			private class Player {
				int randX = 0;
				int randY = 0;
				boolean hasball = false;
				boolean passing = false;
				boolean human = false;
				boolean passgame = false;
				boolean incomplete = false;
				boolean one = false;
				boolean two = false;
				boolean three = false;
				boolean four = false;
				int footballX = 0;
				int footballY = 0;
				int yellow_passingX = 0;
				int yellow_passingY = 0;
				int color;
				private Facing facing;
				int current_frame;
				int total_frames;
				long frame_timer;
				long pass_timer;
				int football_width;
				int football_height;
				private Rect rectangle;
				private Rect football_rect;
				private Rect dest;
				private Rect football_dest;
				private Rect base_rect;
				private Rect passing_rect;
				private Rect passing_target;
				private Rect target_rect;
				private Rect target_dest;

				int positionX;
				int positionY;
				private Action action;

				public Player(int c) {
					color = c;
					facing = Facing.UP;
					current_frame = 0;
					total_frames = 5;
					frame_timer = System.currentTimeMillis();
					pass_timer = System.currentTimeMillis();
					football_width = 128;
					football_height = 128;
					rectangle = new Rect();
					football_rect = new Rect();
					dest = new Rect();
					football_dest = new Rect();
					base_rect = new Rect();
					passing_rect = new Rect();
					passing_target = new Rect();
					target_rect = new Rect();
					target_dest = new Rect();
					positionX = 0;
					positionY = 0;
					action = Action.STAND;
				}

				protected void init(int c) {
					color = c;
					facing = Facing.UP;
					current_frame = 0;
					total_frames = 5;
					frame_timer = System.currentTimeMillis();
					pass_timer = System.currentTimeMillis();
					positionX = 0;
					positionY = 0;
					action = Action.STAND;
				}

				public void setHuman(boolean h) {
					human = h;
				}

				public void setOne(boolean o) {
					one = o;
				}

				public void setTwo(boolean t) {
					two = t;
				}

				public void setThree(boolean t) {
					three = t;
				}

				public void setFour(boolean f) {
					four = f;
				}

				public void setColor(int c) {
					color = c;
				}

				public void Update(long game_timer) {
					// A frame advances at most once per new game_timer value.
					if (game_timer > frame_timer) {
						frame_timer = game_timer;

						current_frame++;

						if (action == Action.STAND)
							current_frame = 0;
						// Running loops frames 1 to 4 and never returns to frame 0. Other actions
						// play once, then fall back to STAND.
						if (action == Action.RUN && current_frame >= total_frames)
							current_frame = 1;
						if (current_frame >= total_frames) {
							current_frame = 0;
							action = Action.STAND;
						}
					}

					// Frame 3 with a width of 128 selects columns 384 to 512.
					rectangle.left = current_frame * player_width;
					rectangle.right = rectangle.left + player_width;
				}

				public void setX(int x) {
					positionX = x;
					// The ball follows the player. Any pass offset is lost on every move.
					footballX = x;
				}

				public void setY(int y) {
					positionY = y;
					footballY = y;
				}

				public int getX() {
					return positionX;
				}

				public int getY() {
					return positionY;
				}

				public void setPosition(int x, int y) {
					positionX = x;
					positionY = y;
					footballX = x;
					footballY = y;
				}

				public void changeX(int x) {
					positionX += x;
					footballX = positionX;
				}

				public void changeY(int y) {
					positionY += y;
					footballY = positionY;
				}

				public void setBall(boolean b) {
					hasball = b;
				}

				public void setPassing(boolean p) {
					passing = p;
					if (passing)
						pass_timer = System.currentTimeMillis();
				}

				public void setPassingX(int x) {
					// This subtracts from the ball position rather than setting it.
					footballX -= x;
				}

				public void setPassingY(int y) {
					footballY -= y;
				}

				public void changePassingX(int x) {
					yellow_passingX += x;
				}

				public void changePassingY(int y) {
					yellow_passingY += y;
				}

				public boolean getPassing() {
					return passing;
				}

				public void setFacing(Facing f) {
					// Reapplying the same facing keeps the running animation frame.
					if (facing != f) {
						facing = f;
						current_frame = 0;
						rectangle.left = 0;
						rectangle.right = rectangle.left + player_width;
						// The source rows are set only here. Update changes only the columns.
						rectangle.top = 0;
						rectangle.bottom = player_height;
						if (facing == Facing.UP) {
							football_rect.left = 0;
						} else if (facing == Facing.DOWN) {
							football_rect.left = football.getHeight();
						} else if (facing == Facing.LEFT) {
							football_rect.left = football.getHeight()*2;
						} else if (facing == Facing.RIGHT) {
							football_rect.left = football.getHeight()*3;
						}  else if (facing == Facing.UL) {
							football_rect.left = football.getHeight()*4;
						}  else if (facing == Facing.UR) {
							football_rect.left = football.getHeight()*5;
						}  else if (facing == Facing.DL) {
							football_rect.left = football.getHeight()*6;
						}  else if (facing == Facing.DR) {
							football_rect.left = football.getHeight()*7;
						}
						football_rect.right = football_rect.left + football.getHeight();
					}
				}

				public void setAction(Action a) {
					action = a;
					if (action == Action.STOP) {
						// STOP is never stored. It becomes STAND with frame 0.
						action = Action.STAND;
						current_frame = 0;
					}
				}

				public Action getAction() {
					return action;
				}
			}//Player
		}
	}
}
