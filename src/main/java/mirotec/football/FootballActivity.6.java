package mirotec.football;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEventListener;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class FootballActivity extends Activity implements SensorEventListener {

	Canvas canvas;

	/*
	 * Possible game states
	 */
	enum GameState {
		RUNNING, TACKLED, INTERCEPTED, TOUCHDOWN, GAMEOVER, INCOMPLETE, KICK, PASSING, MENU, OOB;
	};

	enum MenuState {
		MAIN, NEWGAME, RESUME, OPTIONS, INSTRUCTIONS1, INSTRUCTIONS2, INSTRUCTIONS3, INSTRUCTIONS4, SELECT_PLAY;
	};

	/*
	 * Offense will be #1-#6
	 */
	enum Play {
		ONE, TWO, THREE, FOUR, FIVE, SIX, KICK;
	};

	enum Role {
		OFFENSE, DEFENSE
	};

	public class GUI extends SurfaceView implements SurfaceHolder.Callback {
		boolean init = false;

		/*
		 * single pixel size
		 */
		int size = 2;

		/*
		 * Player variables
		 */
		int player_width = 128;
		/**
		 * Computed once when GUI is constructed; later changes to dest_width do not affect it.
		 */
		int player_distance = dest_width / 2;
		Random rand = new Random();

		/*
		 * Keypad commands
		 */
		boolean UP = false;
		boolean DOWN = false;
		boolean LEFT = false;
		boolean RIGHT = false;

		/*
		 * Game state variables
		 */
		GameState state = GameState.MENU;
		MenuState menu = MenuState.MAIN;
		long timer = System.currentTimeMillis();

		/*
		 * Drawing variables
		 */
		int width, height;

		/*
		 * Graphics variables
		 */
		Bitmap background, playmenu, playmenu_6;

		/*
		 * Set the screen size
		 */
		public void setScreen(int w, int h) {
			width = w;
			height = h;
		}

		/*
		 * User input functionality
		 */
		public boolean onKeyDown(int keyCode, KeyEvent msg) {
			// The thread field must be assigned before any key arrives, or this dereference
			// throws.
			return thread.doKeyDown(keyCode, msg);
		}

		public boolean onKeyUp(int keyCode, KeyEvent msg) {
			return thread.doKeyUp(keyCode, msg);
		}

		private class Team {

			/*
			 * team color variable
			 */
			int color;

			/*
			 * player class array
			 */
			Player[] team;

			/*
			 * Is an android or human controlling this team
			 */
			boolean AI;

			/*
			 * What play will ths team run
			 */
			Role role;
			Play play;

			/*
			 * How much to guard player by
			 */
			int guard_distance;
			int tackle_distance;
			int catch_distance;
			int hover;

			/*
			 * Interception status
			 */
			boolean comp_intercept;

			/*
			 * Determines when player is tackled
			 */
			boolean tackled;

			/*
			 * Same as velocity in a way
			 */
			int r, r2;

			/*
			 * Time variables
			 */
			long random_timer;
			long pass_timer;
			boolean passed;

			/*
			 * out of bounds status
			 */
			boolean oob;

			Team(Role r, int c, boolean ai) {
				/*
				 * initialize AI's control of offense or defense
				 */
				role = r;
				play = Play.ONE;
				team = new Player[11];
				guard_distance = player_width * 2;
				tackle_distance = player_width * 2;
				catch_distance = 350;
				hover = player_distance * 3;
				pass_timer = System.currentTimeMillis();
				comp_intercept = false;
				tackled = false;
				// nextInt(3) - 1 yields -1, 0 or 1; r2 below uses the same range.
				this.r = rand.nextInt(3) - 1;
				r2 = rand.nextInt(3) - 1;
				random_timer = System.currentTimeMillis();
				AI = ai;
				color = c;

				for (int i = 0; i < 11; i++) {
					team[i] = new Player(color);
				}

				// Player 0 is the human-controlled player. Players 1-4 are marked as receivers
				// only when that human team is on offense.
				if (!AI) {
					team[0].setHuman(true);
				}
				if (!AI && role == Role.OFFENSE) {
					team[1].setOne(true);
					team[2].setTwo(true);
					team[3].setThree(true);
					team[4].setFour(true);
				}
			}

			/**
			 * Reuses the eleven Player objects created by the constructor, so it must only run
			 * after construction. r and r2 keep their constructor values.
			 */
			public void init(Role r, int c, boolean ai) {
				pass_timer = System.currentTimeMillis();
				passed = false;
				oob = false;

				role = r;
				play = Play.ONE;
				// Set to 100 here, while the constructor uses player_width * 2 (256).
				guard_distance = 100;
				tackle_distance = player_width * 2;
				catch_distance = 350;
				hover = player_distance * 3;
				pass_timer = System.currentTimeMillis();
				comp_intercept = false;
				tackled = false;
				random_timer = System.currentTimeMillis();
				AI = ai;
				color = c;

				for (int i = 0; i < 11; i++) {
					team[i].init(color);
				}

				/*
				 * human player
				 */
				if (!AI) {
					team[0].setHuman(true);
				}

				/*
				 * Offense is always one with(two, three, four) recievers
				 */
				if (!AI && role == Role.OFFENSE) {
					team[1].setOne(true);
					team[2].setTwo(true);
					team[3].setThree(true);
					team[4].setFour(true);
				}
			}

			public void setColor(int c) {
				color = c;

				for (int i = 0; i < 11; i++) {
					team[i].setColor(c);
				}
			}

			/*
			 * Set offense players
			 */
			public void setOffense() {
				role = Role.OFFENSE;
				if (!AI) {
					team[1].setOne(true);
					team[2].setTwo(true);
					team[3].setThree(true);
					team[4].setFour(true);
				}
			}

			/*
			 * Set defense players
			 */
			public void setDefense() {
				// Receiver flags are cleared only for a human team; an AI team's players are left
				// as they were.
				role = Role.DEFENSE;
				if (!AI) {
					team[1].setOne(false);
					team[2].setTwo(false);
					team[3].setThree(false);
					team[4].setFour(false);
				}
			}

			public boolean getOffense() {
				return (role == Role.OFFENSE);
			}

			public boolean getDefense() {
				return (role == Role.DEFENSE);
			}

			public boolean getTackled() {
				return this.tackled;
			}

			public void setBall(int player, boolean hasball) {
				team[player].setBall(hasball);
			}

			public boolean getPassing(int player) {
				return team[player].getPassing();
			}

			public void setPassing(int player, boolean passing) {
				team[player].setPassing(passing);
			}

			/*
			 * Player pointing toward, where ball will be passed
			 */
			public void setPassingX(int player, int x) {
				team[player].setPassingX(x);
			}

			public void setPassingY(int player, int y) {
				team[player].setPassingY(y);
			}

			/**
			 * Only player 0's passing target moves.
			 */
			public void changePassingX(int x) {
				team[0].changePassingX(x);
			}

			public void changePassingY(int y) {
				team[0].changePassingY(y);
			}

			/*
			 * send team to line of scrimmage
			 */
			public void setScrimage(int y) {
				// Moves all eleven players to the same y; x positions are unchanged.
				for (int i = 0; i < 11; i++) {
					team[i].setY(y);
				}
			}

			public void setCenter(int x) {
				team[0].setX(x);
			}
		}

		/* easy access to the thread to shut it down safely */
		private GUIThread thread;

		/*
		 * New game thread
		 */
		public class GUIThread extends Thread {
			private long sleepTime;
			/* Flag that can stop the thread */
			private boolean running = false;
			private long delay = 70;
			private GUI gui;
			private SurfaceHolder holder;

			public GUIThread(GUI g) {
				gui = g;
				holder = gui.getHolder();
			}

			public void setRunning(boolean run) { // Allow us to stop the
													// thread.
				running = run;
			}

			public void run() {
				canvas = null;
				while (running) {

					// The menu branch only draws, with no update() and no sleep, so it redraws as
					// often as lockCanvas allows.
					if (state == GameState.MENU) {
						canvas = holder.lockCanvas();
						if (canvas != null) {
							gui.drawMenu(canvas);
							holder.unlockCanvasAndPost(canvas);
						}
					} else {
						// Stamped at the start of each game frame, before update() runs.
						timer = System.currentTimeMillis();
						long beforeTime = System.nanoTime();

						gui.update();
						canvas = holder.lockCanvas();
						if (canvas != null) {
							gui.onDraw(canvas);
							holder.unlockCanvasAndPost(canvas);
						}

						try {
							// Target frame length minus the time this frame took, in ms. A 25 ms
							// frame sleeps 45 ms, giving about 70 ms per frame; a frame longer
							// than 70 ms makes this negative and skips the sleep.
							this.sleepTime = delay - ((System.nanoTime() - beforeTime) / 1000000L);
							if (this.sleepTime > 0)
								Thread.sleep(this.sleepTime);
						} catch (InterruptedException e) {
						}
					}
				}
			}

			public void setSurfaceSize(int w, int h) {
				// Make this the new real surface size, while synchronized

				synchronized (holder) {
					width = w;
					height = h;

					// The background is scaled to a fixed 960x1600 (size times 480x800) whatever
					// the surface is, while both menus are stretched to the surface size.
					background = Bitmap.createScaledBitmap(background, size * 480, size * 800, true);
					playmenu = Bitmap.createScaledBitmap(playmenu, width, height, true);
					playmenu_6 = Bitmap.createScaledBitmap(playmenu_6, width, height, true);
				}
			}

			boolean doKeyDown(int keyCode, KeyEvent evt) {
				synchronized (holder) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						UP = true;
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						DOWN = true;
						return true;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						LEFT = true;
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						RIGHT = true;
						return true;
					// The menu key returns to the main menu on both press and release. It then
					// reaches return false, so the key is not reported as consumed.
					case KeyEvent.KEYCODE_MENU:
						state = GameState.MENU;
						menu = MenuState.MAIN;
					}
					return false;
				}
			}

			boolean doKeyUp(int keyCode, KeyEvent evt) {
				synchronized (holder) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						UP = false;
						return true;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						DOWN = false;
						return true;
					case KeyEvent.KEYCODE_DPAD_LEFT:
						LEFT = false;
						return true;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
						RIGHT = false;
						return true;
					case KeyEvent.KEYCODE_MENU:
						state = GameState.MENU;
						menu = MenuState.MAIN;
					}
					return false;
				}
			}
		}
	}
}
