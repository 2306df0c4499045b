package mirotec.football;

import android.app.Activity;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FootballActivity extends Activity implements SensorEventListener {

	/**
	 * This int is separate from Play.KICK, whose ordinal is 6. Neither converts to the other.
	 */
	public static final int KICK = 4;

	/**
	 * setPlay has a layout for every constant here. A new constant would get no layout and would
	 * only reset passed.
	 */
	enum Play {
		ONE, TWO, THREE, FOUR, FIVE, SIX, KICK
	}

	enum Action {
		STAND, START, RUN, STOP
	}

	protected enum Facing {
		UP, DOWN, LEFT, RIGHT, UL, UR, DL, DR;

		/**
		 * For all eight constants this gives the same value as ordinal(), from 0 to 7 in
		 * declaration order. The -1 is returned only for a constant missing from the chain, so any
		 * new constant needs its own case here.
		 */
		public int getIndex() {
			int i = -1;
			return (this == UP ? 0 : this == DOWN ? 1 : this == LEFT ? 2 : 
				this == RIGHT ? 3 : this == UL ? 4 : this == UR ? 5 : this == DL ? 6
					: this == DR ? 7 : i);
		}
	}

	/**
	 * This is an inner class, so each GUI needs an enclosing FootballActivity instance.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Team reads fullteam and player_distance from its enclosing GUI each time it lays out a
		 * play.
		 */
		private class Team {
			/**
			 * The array starts with 11 null slots. Every accessor and Update assume all 11 have
			 * been filled.
			 */
			Player[] team = new Player[11];
			Play play;
			/**
			 * Each call to setPlay resets this to false.
			 */
			boolean passed = false;

			/**
			 * Only Facing.UP and Facing.DOWN produce a layout. Any other facing only records the
			 * play and clears passed. Positions change relative to where team[0] stands now, so
			 * calling this twice moves team[0] twice. Every slot in team must hold a Player first,
			 * or the first access throws NullPointerException.
			 */
			public void setPlay(Play play, Facing f) {
				this.play = play;
				passed = false;

				// The fullteam flag is read at the time of the call. Changing it later does not
				// redo a layout that has already been applied.
				if (play == Play.ONE && fullteam) {
					if (f == Facing.UP) {
						// In plays ONE to THREE, team[0] moves first and every other player is
						// placed from its new position. For example, with team[0] at (100, 200)
						// and player_distance 20, UP moves team[0] to (100, 220). Players 1 and 2
						// go to (100, 240) and (100, 260), and the row at Y 200 runs from player 3
						// at X 20 to player 4 at X 180. That row ends up at team[0]'s original Y.
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								+ player_distance * 2);
						team[3].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() - player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[9].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() - player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								- player_distance * 2);
						team[3].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[9].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() + player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				// This is the same shape as the full-team layout of ONE, but players 3 and 4 take
				// the spots of 9 and 10, and 9 and 10 take the spots of 3 and 4.
				if (play == Play.ONE && !fullteam) {
					if (f == Facing.UP) {
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								+ player_distance * 2);
						team[9].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() - player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[3].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() - player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								- player_distance * 2);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() + player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[3].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				if (play == Play.TWO && fullteam) {
					if (f == Facing.UP) {
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[2].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[3].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() - player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[9].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() - player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[2].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[3].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[9].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() + player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				// This is a different layout from the full-team layout of TWO, not a swap of
				// indices. Players 1 and 2 stand in a column behind team[0] instead of diagonally,
				// and the row reaches -5 * player_distance.
				if (play == Play.TWO && !fullteam) {
					if (f == Facing.UP) {
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								+ player_distance * 2);
						team[3].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() - player_distance);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[2].setPosition(team[0].getX(), team[0].getY()
								- player_distance * 2);
						team[3].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[9].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 5, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				if (play == Play.THREE && fullteam) {
					if (f == Facing.UP) {
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[2].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY());
						team[3].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[9].setPosition(team[0].getX()
								+ player_distance * 2, team[0].getY()
								- player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[2].setPosition(
								team[0].getX() - player_distance * 3, team[0]
										.getY());
						team[3].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[9].setPosition(team[0].getX()
								- player_distance * 2, team[0].getY()
								+ player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				// Compared with the full-team layout of THREE, player 2 is on the opposite side
				// and the row is rearranged, reaching -5 * player_distance.
				if (play == Play.THREE && !fullteam) {
					if (f == Facing.UP) {
						team[0].changeY(player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[2].setPosition(
								team[0].getX() - player_distance * 3, team[0]
										.getY());
						team[3].setPosition(team[0].getX()
								+ player_distance * 2, team[0].getY()
								- player_distance);
						team[4].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() - player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY() - player_distance);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY() - player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[0].changeY(-player_distance);
						team[1].setPosition(team[0].getX(), team[0].getY()
								- player_distance);
						team[2].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY());
						team[3].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() + player_distance);
						team[4].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance);
						team[5].setPosition(team[0].getX(), team[0].getY()
								+ player_distance);
						team[6].setPosition(team[0].getX() + player_distance,
								team[0].getY() + player_distance);
						team[7].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance);
						team[9].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() + player_distance);
						team[10].setPosition(team[0].getX() + player_distance
								* 5, team[0].getY() + player_distance);
						team[0].setFacing(f);
						team[1].setFacing(f);
						team[2].setFacing(f);
						team[3].setFacing(f);
						team[4].setFacing(f);
						team[5].setFacing(f);
						team[6].setFacing(f);
						team[7].setFacing(f);
						team[8].setFacing(f);
						team[9].setFacing(f);
						team[10].setFacing(f);
					}
				}

				// FOUR has no fullteam check, so both team sizes get the same layout.
				if (play == Play.FOUR) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// Players 5 to 10 are placed from team[0]'s position before this move, so
						// they form a line at team[0]'s original Y. Moving team[0] first would
						// shift that whole line by player_distance. Players 1 to 4 below are then
						// placed from the moved team[0].
						team[0].changeY(player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY() + player_distance);
						team[1].setFacing(f);
						team[2].setPosition(team[0].getX() - player_distance,
								team[0].getY() + player_distance);
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 6, team[0].getY());
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 6, team[0].getY());
						team[4].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// Same order as the UP branch: the line of 5 to 10 is placed before
						// team[0] moves, and players 1 to 4 after it.
						team[0].changeY(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY() - player_distance);
						team[1].setFacing(f);
						team[2].setPosition(team[0].getX() - player_distance,
								team[0].getY() - player_distance);
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 6, team[0].getY());
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 6, team[0].getY());
						team[4].setFacing(f);
					}
				}

				if (play == Play.FIVE && fullteam) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// The line of 5 to 10 is placed before this move. Players 1 to 4 below
						// depend on the moved position, so this line must stay between the two
						// groups.
						team[0].changeY(player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY());
						team[1].setFacing(f);
						team[2].setPosition(
								team[0].getX() - player_distance * 3, team[0]
										.getY());
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() + player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() + player_distance * 2);
						team[4].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// The order is the same as the UP branch; only the Y offsets are negated.
						team[0].changeY(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 3, team[0]
										.getY());
						team[1].setFacing(f);
						team[2].setPosition(
								team[0].getX() - player_distance * 3, team[0]
										.getY());
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY() - player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY() - player_distance * 2);
						team[4].setFacing(f);
					}
				}

				// Compared with the full-team layout of FIVE, player 9 sits at 3 rather than 4
				// steps out. Players 1 and 2 sit at 2 rather than 3 steps, and players 3 and 4 at
				// 4 rather than 2 steps.
				if (play == Play.FIVE && !fullteam) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// The order is the same as in the full-team branch: place the line first,
						// then move team[0], then place players 1 to 4.
						team[0].changeY(player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 2, team[0]
										.getY());
						team[1].setFacing(f);
						team[2].setPosition(
								team[0].getX() - player_distance * 2, team[0]
										.getY());
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() + player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() + player_distance * 2);
						team[4].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// As in the UP branch, this move comes after the line is placed and before
						// players 1 to 4.
						team[0].changeY(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(
								team[0].getX() + player_distance * 2, team[0]
										.getY());
						team[1].setFacing(f);
						team[2].setPosition(
								team[0].getX() - player_distance * 2, team[0]
										.getY());
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() - player_distance
								* 4, team[0].getY() - player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY() - player_distance * 2);
						team[4].setFacing(f);
					}
				}

				// SIX has no fullteam check, so both team sizes get the same layout.
				if (play == Play.SIX) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// The line of 5 to 10 leaves no one at team[0]'s original X, because
						// player 5 sits at -2 * player_distance. Only team[0] then moves forward
						// from that spot.
						team[0].changeY(player_distance);
						team[0].setFacing(f);
						team[1].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() + player_distance);
						team[1].setFacing(f);
						team[2].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() + player_distance);
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() + player_distance
								* 6, team[0].getY() + player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance
								* 6, team[0].getY() + player_distance * 2);
						team[4].setFacing(f);

					} else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() + player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// The order is the same as the UP branch, with Y offsets negated.
						team[0].changeY(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(team[0].getX() + player_distance
								* 3, team[0].getY() - player_distance);
						team[1].setFacing(f);
						team[2].setPosition(team[0].getX() - player_distance
								* 3, team[0].getY() - player_distance);
						team[2].setFacing(f);
						team[3].setPosition(team[0].getX() + player_distance
								* 6, team[0].getY() - player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance
								* 6, team[0].getY() - player_distance * 2);
						team[4].setFacing(f);
					}
				}

				if (play == Play.KICK && fullteam) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						// team[0] moves two steps in Y and one step back in X before players 1 to
						// 4 are placed from it. For example, with team[0] at (100, 200) and
						// player_distance 20, team[0] ends at (80, 240). Player 1 is then at (100,
						// 220), player 2 at (180, 280), player 3 at (200, 280) and player 4 at
						// (-40, 280). Nothing here keeps the resulting X inside the view.
						team[0].changeY(2 * player_distance);
						team[0].changeX(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(player_distance + team[0].getX(),
								-player_distance + team[0].getY());
						// This player faces sideways rather than along f. The DOWN branch uses
						// RIGHT.
						team[1].setFacing(Facing.LEFT);
						team[2].setPosition(player_distance * 5 + team[0].getX(), team[0]
								.getY() + player_distance * 2);
						team[2].setFacing(f);
						team[3].setPosition(player_distance * 6 + team[0]
								.getX(),      team[0].getY() + player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance *6,
								 team[0].getY() +player_distance * 2);
						team[4].setFacing(f);

					}
					else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						team[0].changeY(-2 * player_distance);
						team[0].changeX(player_distance);
						team[0].setFacing(f);
						// Unlike the other DOWN branches, this is not the UP layout with its signs
						// flipped; UP uses +player_distance for X. With player_distance 20, the X
						// offset here is -20 - 10 - 15 = -45. Integer division drops the half when
						// player_distance is odd.
						team[1].setPosition(
								team[0].getX() - player_distance - player_distance / 2 - 15,
								team[0].getY() + player_distance);
						team[1].setFacing(Facing.RIGHT);
						team[2].setPosition(player_distance * 5 + team[0]
								.getX(),      team[0].getY() - player_distance * 2);
						team[2].setFacing(f);
						team[3].setPosition(player_distance * 6 + team[0]
								.getX(),      team[0].getY() - player_distance * 2);
						team[3].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance * 6,
								team[0].getY() - player_distance * 2);
						team[4].setFacing(f);
					}
				}

				// This is the full-team kick layout with players 1 and 3 exchanged. Player 3 takes
				// the sideways spot, and player 1 takes the far spot at +6 * player_distance.
				if (play == Play.KICK && !fullteam) {
					if (f == Facing.UP) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						team[0].changeY(2 * player_distance);
						team[0].changeX(-player_distance);
						team[0].setFacing(f);
						team[3].setPosition(player_distance + team[0].getX(),
								-player_distance + team[0].getY());
						team[3].setFacing(Facing.LEFT);
						team[2].setPosition(player_distance * 5 + team[0]
								.getX(),      team[0].getY() + player_distance * 2);
						team[2].setFacing(f);
						team[1].setPosition(player_distance * 6 + team[0]
								.getX(),      team[0].getY() + player_distance * 2);
						team[1].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance * 6,
								team[0].getY() + player_distance * 2);
						team[4].setFacing(f);

					}
					else if (f == Facing.DOWN) {
						team[5].setPosition(team[0].getX(), team[0].getY());
						team[5].setFacing(f);
						team[6].setPosition(team[0].getX() - player_distance,
								team[0].getY());
						team[6].setFacing(f);
						team[7].setPosition(team[0].getX() + player_distance,
								team[0].getY());
						team[7].setFacing(f);
						team[8].setPosition(team[0].getX() - player_distance
								* 2, team[0].getY());
						team[8].setFacing(f);
						team[9].setPosition(team[0].getX() + player_distance
								* 4, team[0].getY());
						team[9].setFacing(f);
						team[10].setPosition(team[0].getX() - player_distance
								* 5, team[0].getY());
						team[10].setFacing(f);

						team[0].changeY(-2 * player_distance);
						team[0].changeX(player_distance);
						team[0].setFacing(f);
						team[3].setPosition(
								team[0].getX() - player_distance - player_distance / 2 - 15,
								team[0].getY() + player_distance);
						team[3].setFacing(Facing.RIGHT);
						team[2].setPosition(player_distance * 5 + team[0]
								.getX(),      team[0].getY() - player_distance * 2);
						team[2].setFacing(f);
						team[1].setPosition(player_distance * 6 + team[0]
								.getX(),      team[0].getY() - player_distance * 2);
						team[1].setFacing(f);
						team[4].setPosition(team[0].getX() - player_distance * 6,
								team[0].getY() - player_distance * 2);
						team[4].setFacing(f);
					}
				}
			}

			/**
			 * Valid player values are 0 to 10. Anything else throws
			 * ArrayIndexOutOfBoundsException, as do the other per-player accessors below.
			 */
			public void movePlayer(int player, int x, int y) {
				team[player].setPosition(x, y);
			}

			public void setFacing(int player, Facing f) {
				team[player].setFacing(f);
			}

			public void setAction(int player, Action a) {
				team[player].setAction(a);
			}

			public Action getAction(int player) {
				return team[player].getAction();
			}

			public void changeX(int player, int x) {
				team[player].changeX(x);
			}

			public void changeY(int player, int y) {
				team[player].changeY(y);
			}

			public int getX(int player) {
				return team[player].getX();
			}

			public int getY(int player) {
				return team[player].getY();
			}

			/**
			 * The bound 11 must match the size of the team array.
			 */
			public void Update(long gameTime) {
				for (int i = 0; i < 11; i++) {
					team[i].Update(gameTime);
				}
			}

		}

		/**
		 * This chooses between the two layouts for plays ONE, TWO, THREE, FIVE and KICK.
		 */
		boolean fullteam = true;

		/**
		 * This is evaluated once, when the GUI is constructed, so later changes to dest_width do
		 * not reach it. Integer division truncates: a dest_width of 41 gives 20.
		 */
		int player_distance = dest_width / 2;

		/**
		 * These flags are separate from the Facing constants of the same names.
		 */
		boolean UP = false, DOWN = false, LEFT = false, RIGHT = false;

	}

}
