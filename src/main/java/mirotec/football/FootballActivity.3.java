package mirotec.football;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class FootballActivity extends Activity implements SensorEventListener {
	public static final int KICK = 4;
	Canvas canvas;
	boolean sound = true;
	/**
	 * onDraw chooses its message overlay from this state.
	 */
	enum GameState {
		RUNNING, TACKLED, INTERCEPTED, TOUCHDOWN, GAMEOVER, INCOMPLETE, KICK, PASSING, MENU, OOB
	};

	/**
	 * The fields below hold the game state that onDraw reads. GUI starts in MENU.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {
		int down = 1;
		boolean fullteam = true;
		int speed = 3;
		int player_width = 128;
		int player_height = 128;
		boolean kick_good = false;
		boolean kick_bad = false;
		int kick_x = 0;
		int kick_y = 0;
		boolean overtime = false;
		boolean display_overtime = false;
		boolean football_left = false;
		boolean football_right = false;
		Paint paint = new Paint();
		GameState state = GameState.MENU;
		int human_score = 0;
		int computer_score = 0;
		long status_delay = 0L;
		int clockminute = 0;
		int clocksecond = 0;
		int quarter = 1;
		long flash_timer = System.currentTimeMillis();
		long flash_timer_fast = System.currentTimeMillis();
		int width;
		int height;
		Bitmap background;
		Bitmap football;
		Bitmap yellow;
		Rect gpassing_rect;
		Rect gpassing_target;
		Rect gfootball_rect;
		Rect gfootball_dest;
		int scrollx;
		int scrolly;
		Rect map_view;
		Rect screen;
		Team human;
		Team computer;

		/** Draws the field, both teams, the scoreboard, the status messages and the kick overlays. */
		@Override
		public void onDraw(Canvas c) {
			// Draw() on both teams takes no canvas argument, so this frame's canvas is stored in
			// the outer field before anything is drawn.
			canvas = c;
			canvas.drawColor(Color.BLACK);

			// Visible part of the field
			map_view.left = scrollx + 0;
			map_view.top = scrolly + 0;
			map_view.right = scrollx + 150;
			map_view.bottom = scrolly + 200;
			// The field must come first; everything drawn later paints over it.
			canvas.drawBitmap(background, map_view, screen, null);

			human.Draw();
			computer.Draw();

			// Scoreboard
			paint.setColor(Color.WHITE);
			// The scoreboard band is height/7 tall, for example 114 px at height 800. A green fill
			// is inset 5 px on each side so a white border shows.
			canvas.drawRect(0, 0, width, height / 7, paint);
			paint.setColor(Color.rgb(47, 136, 43));
			canvas.drawRect(5, 5, width - 5, height / 7 - 5, paint);
			paint.setStyle(Paint.Style.FILL);

			paint.setColor(Color.WHITE);
			paint.setTextSize(20f);
			paint.setAntiAlias(true);
			// Integer division runs left to right. For height 800 this gives 800/7=114, then
			// 114/4=28, then *2=56, with the next row at 84. Regrouping as height*2/28 would give
			// 57 and shift the text.
			canvas.drawText("Quarter:" + quarter, 10, height / 7 / 4 * 2, paint);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextSize(15f);
			paint.setAntiAlias(true);
			// Seconds under 10 get a leading zero, so 2 minutes 3 seconds reads "Clock:2:03".
			if (clocksecond < 10)
				canvas.drawText("Clock:" + clockminute + ":0" + clocksecond, width / 2
						- 40, height / 7 / 4 * 2, paint);
			else
				canvas.drawText("Clock:" + clockminute + ":" + clocksecond, width / 2
						- 40, height / 7 / 4 * 2, paint);

			paint.setTextSize(20f);
			canvas.drawText("Down:" + down, 10, height / 7 / 4 * 3, paint);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextSize(20f);
			paint.setAntiAlias(true);
			canvas.drawText("Your Score:" + human_score, width - 140, height / 7
					/ 4 * 2, paint);
			canvas.drawText("Comp Score:" + computer_score, width - 150, height / 7
					/ 4 * 3, paint);

			// Football Locator
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.YELLOW);
			paint.setAntiAlias(true);
			// The locator appears only when more than 500 ms have passed since flash_timer. If
			// both flags are set, the right arrow wins.
			if ((football_right)
					&& (System.currentTimeMillis() - flash_timer > 500)) {
				// RIGHT
				canvas.drawLine(width / 2 + 100, height / 2 + 100, width / 2 + 100 + 50,
						height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 1, height / 2 + 100, width / 2 + 100
						+ 50 + 1, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 2, height / 2 + 100, width / 2 + 100
						+ 50 + 2, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 3, height / 2 + 100, width / 2 + 100
						+ 50 + 3, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 4, height / 2 + 100, width / 2 + 100
						+ 50 + 4, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100, height / 2 + 100 + 100, width / 2 + 100
						+ 50, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 1, height / 2 + 100 + 100, width
						/ 2 + 100 + 50 + 1, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 2, height / 2 + 100 + 100, width
						/ 2 + 100 + 50 + 2, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 3, height / 2 + 100 + 100, width
						/ 2 + 100 + 50 + 3, height / 2 + 100 + 50, paint);
				canvas.drawLine(width / 2 + 100 + 4, height / 2 + 100 + 100, width
						/ 2 + 100 + 50 + 4, height / 2 + 100 + 50, paint);
			} else if ((football_left)
					&& (System.currentTimeMillis() - flash_timer > 500)) {
				// LEFT
				canvas.drawLine(width / 2 - 100 - 50, height / 2 + 100 + 50, width / 2
						- 100, height / 2 + 100, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 1, height / 2 + 100 + 50, width
						/ 2 - 100 - 1, height / 2 + 100, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 2, height / 2 + 100 + 50, width
						/ 2 - 100 - 2, height / 2 + 100, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 3, height / 2 + 100 + 50, width
						/ 2 - 100 - 3, height / 2 + 100, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 4, height / 2 + 100 + 50, width
						/ 2 - 100 - 4, height / 2 + 100, paint);
				canvas.drawLine(width / 2 - 100 - 50, height / 2 + 100 + 50, width / 2
						- 100, height / 2 + 200, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 1, height / 2 + 100 + 50, width
						/ 2 - 100 - 1, height / 2 + 200, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 2, height / 2 + 100 + 50, width
						/ 2 - 100 - 2, height / 2 + 200, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 3, height / 2 + 100 + 50, width
						/ 2 - 100 - 3, height / 2 + 200, paint);
				canvas.drawLine(width / 2 - 100 - 50 - 4, height / 2 + 100 + 50, width
						/ 2 - 100 - 4, height / 2 + 200, paint);
			}
			// Each message overlay clears display_overtime so the overtime banner is not drawn
			// over it. It also resets human.oob on every frame the state holds.
			if (state == GameState.TACKLED) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Tackled", width / 2 - 75, height / 2, paint);
				human.oob = false;
			}
			if (state == GameState.OOB) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				paint.setTextSize(25f);
				paint.setAntiAlias(true);
				canvas.drawText("Out of Bounds", width / 2 - 75, height / 2, paint);
				human.oob = false;
			}
			if (state == GameState.INCOMPLETE) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.CYAN);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Incomplete", width / 2 - 125, height / 2, paint);
				human.oob = false;
			}
			if (state == GameState.INTERCEPTED) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.CYAN);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Intercepted!", width / 2 - 125, height / 2, paint);
				human.oob = false;
			}
			// The text is drawn only on frames more than 200 ms after flash_timer_fast.
			if (state == GameState.TOUCHDOWN) {
				{
					if (System.currentTimeMillis() - flash_timer_fast > 200) {
						display_overtime = false;
						paint.setStyle(Paint.Style.FILL);
						paint.setColor(Color.MAGENTA);
						paint.setTextSize(50f);
						paint.setAntiAlias(true);
						canvas.drawText("TOUCHDOWN", width / 2 - 158, height / 2,
								paint);
						human.oob = false;
					}
				}
			}
			// The aiming overlay lasts only until kick_good or kick_bad is set.
			if ((state == GameState.KICK) && (human.getOffense()) && (!kick_good)
					&& (!kick_bad)) {
				display_overtime = false;
				// Field Goal.
				gpassing_rect.left = 0;
				gpassing_rect.top = 0;
				gpassing_rect.right = 128;
				gpassing_rect.bottom = 128;
				gpassing_target.left = width / 2 - 32 * 2 + 0;
				gpassing_target.top = height / 2 - 84 + 100;
				gpassing_rect.right = width / 2 + 32 * 2;
				gpassing_rect.bottom = height / 2 + 44 + 100;
				canvas.drawBitmap(yellow, gpassing_rect, gpassing_target, null);
				// The kicker is player 1 with a full team and player 3 otherwise. The ball sprite
				// stays at player 1 in both branches.
				if (fullteam) {
					// A 180x180 source is scaled into a 160x160 box. The highlight sits 52 px
					// up-left of the player (32+16+4), 20 px beyond the ball's 32 px offset, so it
					// frames the ball.
					canvas.drawBitmap(yellow, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(1) - player_width / 4 - 16 - 4, human
									.getY(1)
									- player_height / 4 - 16 - 4, human.getX(1) + 40
									* 4 - player_width / 4 - 16 - 4, human.getY(1)
									+ 40 * 4 - player_height / 4 - 16 - 4), null);
					canvas.drawBitmap(football, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(1) - player_width / 4, human
									.getY(1)
									- player_height / 4, human.getX(1) + 40 * 4
									- player_width / 4, human.getY(1) + 40 * 4
									- player_height / 4), null);
					// Kick aim cross
					paint.setColor(Color.YELLOW);
					// The aim cross is anchored at player x+44 and y+62, since 128/2-20=44 and
					// 100+128/4-70=62. The horizontal bar spans kick_x and the vertical bar spans
					// kick_y. Yellow bars 20 px thick are drawn before white 10 px cores so the
					// white lies on top.
					canvas.drawRect(
							human.getX(1) + player_width / 2 - 20,
							human.getY(1) + 10 + 100 + player_height / 4 - 70,
							human.getX(1) + kick_x + player_width / 2 - 20,
							human.getY(1) - 10 + 100 + player_height / 4 - 70, paint);
					paint.setColor(Color.YELLOW);
					canvas.drawRect(
							human.getX(1) - 10 + player_width / 2 - 20,
							human.getY(1) + 100 + player_height / 4 - 70,
							human.getX(1) + 10 + player_width / 2 - 20,
							human.getY(1) + kick_y + 100 + player_height / 4 - 70, paint);
					paint.setColor(Color.WHITE);
					canvas.drawRect(
							human.getX(1) + player_width / 2 - 20,
							human.getY(1) + 5 + 100 + player_height / 4 - 70,
							human.getX(1) + kick_x + player_width / 2 - 20,
							human.getY(1) - 5 + 100 + player_height / 4 - 70,
							paint);
					paint.setColor(Color.WHITE);
					canvas.drawRect(
							human.getX(1) - 5 + player_width / 2 - 20,
							human.getY(1) + 100 + player_height / 4 - 70,
							human.getX(1) + 5 + player_width / 2 - 20,
							human.getY(1) + kick_y + 100 + player_height / 4 - 70, paint);
				}

				else if (!fullteam) {
					canvas.drawBitmap(yellow, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(3) - player_width / 4 - 16 - 4, human
									.getY(3)
									- player_height / 4 - 16 - 4, human.getX(3) + 40
									* 4 - player_width / 4 - 16 - 4, human.getY(3)
									+ 40 * 4 - player_height / 4 - 16 - 4), null);
					canvas.drawBitmap(football, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(1) - player_width / 4, human
									.getY(1)
									- player_height / 4, human.getX(1) + 40 * 4
									- player_width / 4, human.getY(1) + 40 * 4
									- player_height / 4), null);
					// Kick aim cross
					paint.setColor(Color.YELLOW);
					canvas.drawRect(
							human.getX(3) + player_width / 2 - 20,
							human.getY(3) + 10 + 100 + player_height / 4 - 70,
							human.getX(3) + kick_x + player_width / 2 - 20,
							human.getY(3) - 10 + 100 + player_height / 4 - 70, paint);
					paint.setColor(Color.YELLOW);
					canvas.drawRect(
							human.getX(3) - 10 + player_width / 2 - 20,
							human.getY(3) + 100 + player_height / 4 - 70,
							human.getX(3) + 10 + player_width / 2 - 20,
							human.getY(3) + kick_y + 100 + player_height / 4 - 70, paint);
					paint.setColor(Color.WHITE);
					canvas.drawRect(
							human.getX(3) + player_width / 2 - 20,
							human.getY(3) + 5 + 100 + player_height / 4 - 70,
							human.getX(3) + kick_x + player_width / 2 - 20,
							human.getY(3) - 5 + 100 + player_height / 4 - 70,
							paint);
					paint.setColor(Color.WHITE);
					canvas.drawRect(
							human.getX(3) - 5 + player_width / 2 - 20,
							human.getY(3) + 100 + player_height / 4 - 70,
							human.getX(3) + 5 + player_width / 2 - 20,
							human.getY(3) + kick_y + 100 + player_height / 4 - 70, paint);
				}
			} else if ((state == GameState.KICK) && (computer.getOffense())
					&& (!kick_good) && (!kick_bad)
					&& (computer.getX(0) - computer.getX(1) > speed)
					&& (computer.getY(0) - computer.getY(1) > speed)) {
				display_overtime = false;
				gfootball_rect.left = computer.team[0].facing.getIndex()
						* computer.team[0].football_width;
				gfootball_rect.top = 0;
				gfootball_rect.right = computer.team[0].facing.getIndex()
						* computer.team[0].football_width
						+ computer.team[0].football_width;
				gfootball_rect.bottom = computer.team[0].football_height;

				gfootball_dest.left = computer.team[0].footballX + 60;
				gfootball_dest.top = computer.team[0].footballY + 40;
				gfootball_dest.right = computer.team[0].footballX
						+ computer.team[0].football_width + 60;
				gfootball_dest.bottom = computer.team[0].footballY
						+ computer.team[0].football_height + 40;

				canvas.drawBitmap(football, gfootball_rect, gfootball_dest, null);
			} else if ((fullteam) && (state == GameState.KICK) && (computer.getOffense())
					&& (!kick_good) && (!kick_bad)
					&& ((computer.getX(0) - computer.getX(1) <= speed) || (computer
							.getY(0) - computer.getY(1) <= speed))) {
				display_overtime = false;
				gfootball_rect.left = computer.team[0].facing.getIndex()
						* computer.team[0].football_width;
				gfootball_rect.top = 0;
				gfootball_rect.right = computer.team[0].facing.getIndex()
						* computer.team[0].football_width
						+ computer.team[0].football_width;
				gfootball_rect.bottom = computer.team[0].football_height;

				gfootball_dest.left = computer.team[1].footballX + 60;
				gfootball_dest.top = computer.team[1].footballY + 40;
				gfootball_dest.right = computer.team[1].footballX
						+ computer.team[1].football_width + 60;
				gfootball_dest.bottom = computer.team[1].footballY
						+ computer.team[1].football_height + 40;

				canvas.drawBitmap(football, gfootball_rect, gfootball_dest, null);
			} else if ((!fullteam) && (state == GameState.KICK) && (computer.getOffense())
					&& (!kick_good) && (!kick_bad)
					&& ((computer.getX(0) - computer.getX(3) <= speed) || (computer
							.getY(0) - computer.getY(3) <= speed))) {
				display_overtime = false;
				gfootball_rect.left = computer.team[0].facing.getIndex()
						* computer.team[0].football_width;
				gfootball_rect.top = 0;
				gfootball_rect.right = computer.team[0].facing.getIndex()
						* computer.team[0].football_width
						+ computer.team[0].football_width;
				gfootball_rect.bottom = computer.team[0].football_height;

				gfootball_dest.left = computer.team[3].footballX + 60;
				gfootball_dest.top = computer.team[3].footballY + 40;
				gfootball_dest.right = computer.team[3].footballX
						+ computer.team[3].football_width + 60;
				gfootball_dest.bottom = computer.team[3].footballY
						+ computer.team[3].football_height + 40;

				canvas.drawBitmap(football, gfootball_rect, gfootball_dest, null);
			}
			// This text shows only during the first 2000 ms after status_delay and before the kick
			// result is known.
			if ((state == GameState.KICK) && (!kick_good) && (!kick_bad)
					&& (System.currentTimeMillis() - status_delay < 2000)) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.CYAN);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Goal Kick", width / 2 - 125, height / 2, paint);
				human.oob = false;
			}
			// If both flags are set, kick_good takes precedence.
			if (kick_good) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.MAGENTA);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("KICK GOOD", width / 2 - 120, height / 2, paint);
			} else if (kick_bad) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.MAGENTA);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("NO GOOD", width / 2 - 120, height / 2, paint);
			}
			if (state == GameState.GAMEOVER) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Game Over", width / 2 - 130, height / 2, paint);
				// playSound runs on every frame drawn in this state, not once. The win sound and
				// text additionally need more than 500 ms since flash_timer.
				if (human_score < computer_score) {
					if (sound)
						playSound(9);
					canvas.drawText("You Loose", width / 2 - 120, height / 2 + 40,
							paint);
				} else if (human_score > computer_score) {
					if (System.currentTimeMillis() - flash_timer > 500) {
						if (sound)
							playSound(8);
						canvas.drawText("YOU WIN!", width / 2 - 110, height / 2 + 40,
								paint);
					}
				} else if (human_score == computer_score) {
					canvas.drawText("TIE!", width / 2 - 100, height / 2 + 40, paint);
				}
			}
			// The banner needs overtime, display_overtime and less than 2000 ms since
			// status_delay. Every state overlay above clears display_overtime in the same frame,
			// so the banner only shows when no other message does. Once it is skipped, the flag
			// stays cleared until something sets it again.
			if ((overtime) && (display_overtime)
					&& (System.currentTimeMillis() - status_delay < 2000)) {
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Sudden Death", width / 2 - 160, height / 2, paint);
				canvas.drawText("OVERTIME!", width / 2 - 125, height / 2 + 40, paint);
			} else
				display_overtime = false;
		}
	}
}
