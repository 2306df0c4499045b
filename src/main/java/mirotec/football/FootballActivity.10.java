package mirotec.football;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.hardware.SensorEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class FootballActivity extends Activity implements SensorEventListener {

	/**
	 * Indices follow declaration order, so they equal ordinal(). All eight constants are matched,
	 * so -1 is never returned.
	 */
	protected enum Facing {
		UP, DOWN, LEFT, RIGHT, UL, UR, DL, DR;
		public int getIndex() {
			if (this == UP) {
				return 0;
			} else if (this == DOWN) {
				return 1;
			} else if (this == LEFT) {
				return 2;
			} else if (this == RIGHT) {
				return 3;
			} else if (this == UL) {
				return 4;
			} else if (this == UR) {
				return 5;
			} else if (this == DL) {
				return 6;
			} else if (this == DR) {
				return 7;
			} else {
				return -1;
			}
		}
	}

	Canvas canvas;

	/**
	 * A SurfaceView that draws every player onto the activity's shared canvas field. That canvas
	 * must be set before any Player.Draw call.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Base step in pixels. A passed ball moves speed * 8 = 24 px per axis per frame, and the
		 * pass target drifts by -3, 0 or +3 px.
		 */
		int speed = 3;
		int player_width = 128;
		int player_height = 128;
		int dest_width = 128;
		int dest_height = 128;

		Random rand = new Random();

		boolean UP = false;
		boolean DOWN = false;
		boolean LEFT = false;
		boolean RIGHT = false;

		Paint paint = new Paint();

		Bitmap player_image;
		Bitmap football;
		Bitmap yellow_select;
		Bitmap purple_select;
		Bitmap purple;
		Bitmap yellow;

		Team human;

		private class Team {

			long pass_timer = System.currentTimeMillis();
			boolean AI;
			int color;

			/**
			 * Draw only updates the Rect fields in place, so all eight of them must be allocated
			 * before the first call.
			 */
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
				long pass_timer;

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

				public void Draw() {

					int tranx = 20;
					int trany = 20;

					dest.left = positionX;
					dest.top = positionY;
					dest.right = positionX + dest_width;
					dest.bottom = positionY + dest_height;

					base_rect.left = 0;
					base_rect.top = 0;
					base_rect.right = player_width;
					base_rect.bottom = player_height;

					// This source rect reaches past the ring image on every side. With tranx 20 it
					// spans -30..198 on both axes.
					target_rect.left = 0 + tranx - 50;
					target_rect.top = 0 + trany - 50;
					target_rect.right = player_width + tranx + 50;
					target_rect.bottom = player_height + trany + 50;

					// The ring covers the player plus a margin: 158 x 168 px at (x - 10, y - 40)
					// for a 128 px player.
					target_dest.left = positionX - 10;
					target_dest.top = positionY - 40;
					target_dest.right = target_dest.left + dest_width + 30;
					target_dest.bottom = target_dest.top + dest_height + 40;

					passing_rect.left = 0 + tranx - 50;
					passing_rect.top = 0 + trany - 50;
					passing_rect.right = player_width + tranx + 50;
					passing_rect.bottom = player_height + trany + 50;

					passing_target.left = yellow_passingX + tranx - 50;
					passing_target.top = yellow_passingY + tranx - 50;
					passing_target.right = yellow_passingX + player_width
							+ trany + 50;
					passing_target.bottom = yellow_passingY + player_height
							+ trany + 50;

					// the ball sheet holds one square frame per facing, in Facing order
					if (facing == Facing.UP) {
						football_rect.left = 0;
					} else if (facing == Facing.DOWN) {
						// The frame side is the sheet height. With a 64 px tall sheet, DR (frame
						// 7) spans x 448..512.
						football_rect.left = football.getHeight();
					} else if (facing == Facing.LEFT) {
						football_rect.left = football.getHeight() * 2;
					} else if (facing == Facing.RIGHT) {
						football_rect.left = football.getHeight() * 3;
					} else if (facing == Facing.UL) {
						football_rect.left = football.getHeight() * 4;
					} else if (facing == Facing.UR) {
						football_rect.left = football.getHeight() * 5;
					} else if (facing == Facing.DL) {
						football_rect.left = football.getHeight() * 6;
					} else if (facing == Facing.DR) {
						football_rect.left = football.getHeight() * 7;
					}

					football_rect.top = 0;
					football_rect.right = football_rect.left
							+ football.getHeight();
					football_rect.bottom = football.getHeight();

					if (facing == Facing.LEFT) {

						// The held ball is offset from the player per facing, so it sits at the
						// player's hands after rotation.
						football_dest.left = positionX - 20;
						football_dest.top = positionY - 15;
						football_dest.right = positionX + dest_width - 20;
						football_dest.bottom = positionY + dest_height - 15;

					} else if (facing == Facing.RIGHT) {

						football_dest.left = positionX + 20;
						football_dest.top = positionY + 10;
						football_dest.right = positionX + dest_width + 20;
						football_dest.bottom = positionY + dest_height + 10;

					} else if (facing == Facing.UR) {

						football_dest.left = positionX + 25;
						football_dest.top = positionY - 10;
						football_dest.right = positionX + dest_width + 25;
						football_dest.bottom = positionY + dest_height - 10;

					} else if (facing == Facing.DOWN) {

						football_dest.left = positionX - 10;
						football_dest.top = positionY;
						football_dest.right = positionX + dest_width - 10;
						football_dest.bottom = positionY + dest_height;

					} else if (facing == Facing.UP) {

						football_dest.left = positionX;
						football_dest.top = positionY - 15;
						football_dest.right = positionX + dest_width;
						football_dest.bottom = positionY + dest_height - 15;

					} else if (facing == Facing.DL) {

						football_dest.left = positionX + 5;
						football_dest.top = positionY + 10;
						football_dest.right = positionX + dest_width + 5;
						football_dest.bottom = positionY + dest_height + 10;

					} else if (facing == Facing.DR) {

						football_dest.left = positionX + 20;
						football_dest.top = positionY + 15;
						football_dest.right = positionX + dest_width + 20;
						football_dest.bottom = positionY + dest_height + 15;

					} else {

						// Reached only when facing is null, because all eight facings are handled
						// above.
						football_dest.left = positionX + 5;
						football_dest.top = positionY - 10;
						football_dest.right = positionX + dest_width + 5;
						football_dest.bottom = positionY + dest_height - 10;
					}

					// rotate the player sprite around its center to match the facing
					Matrix matrix = new Matrix();

					if (facing == Facing.UP) {
						base_rect.left = 0;
						base_rect.top = 0;
						base_rect.right = player_width;
						base_rect.bottom = player_height;

						matrix.reset();

					} else if (facing == Facing.DOWN) {

						base_rect.left = 0;
						base_rect.top = 0;
						base_rect.right = player_width;
						base_rect.bottom = player_height;

						// Rotation pivots on the frame centre, (64, 64) for a 128 px frame. A 90
						// or 180 degree turn keeps the output 128 x 128, so base_rect stays at
						// 0..128.
						matrix.setRotate(180, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.LEFT) {

						base_rect.left = 0;
						base_rect.top = 0;
						base_rect.right = player_width;
						base_rect.bottom = player_height;

						matrix.setRotate(-90, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.RIGHT) {

						base_rect.left = 0 ;
						base_rect.top = 0;
						base_rect.right = player_width ;
						base_rect.bottom = player_height ;

						matrix.setRotate(90, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.UL) {

						// A 45 degree turn makes createBitmap return a larger bitmap, about 181 x
						// 181 for a 128 px frame. Shifting the source rect by 20 px keeps the
						// sprite near the centre of dest.
						base_rect.left = 0 + tranx;
						base_rect.top = 0 + trany;
						base_rect.right = player_width + tranx;
						base_rect.bottom = player_height + trany;

						// The matrix is still identity here, so preRotate gives the same result as
						// setRotate.
						matrix.preRotate(-45, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.UR) {
						base_rect.left = 0 + tranx;
						base_rect.top = 0 + trany;
						base_rect.right = player_width + tranx;
						base_rect.bottom = player_height + trany;

						matrix.setRotate(45, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.DL) {
						base_rect.left = 0 + tranx;
						base_rect.top = 0 + trany;
						base_rect.right = player_width + tranx;
						base_rect.bottom = player_height + trany;

						matrix.setRotate(-135, player_width / 2,
								player_height / 2);

					} else if (facing == Facing.DR) {
						base_rect.left = 0 + tranx;
						base_rect.top = 0 + trany;
						base_rect.right = player_width + tranx;
						base_rect.bottom = player_height + trany;

						matrix.setRotate(135, player_width / 2,
								player_height / 2);
					}

					// Draw order sets the layering: selection ring, then the purple marker, then
					// the yellow ring, then the ball. The player is drawn last, on top.
					if (human) {
						canvas.drawBitmap(purple_select, target_rect, target_dest,
								null);
					}
					if (one | two | three | four) {
						canvas.drawBitmap(purple, target_rect, target_dest, null);
					}

					if (hasball & !passing) {
						if (human) {
							canvas.drawBitmap(yellow_select, target_rect,
									target_dest, null);
						} else {
							// A carrier who is not human gets a wider ring: 208 x 198 px at (x -
							// 40, y - 50).
							target_dest.left = positionX - 40;
							target_dest.top = positionY - 50;
							target_dest.right = target_dest.left + dest_width
									+ 80;
							target_dest.bottom = target_dest.top + dest_height
									+ 70;

							canvas.drawBitmap(yellow_select, target_rect,
									target_dest, null);
						}
						canvas.drawBitmap(football, football_rect, football_dest,
								null);

						// A color of 0 means no tint. Any other value is multiplied into the
						// sprite through the shared paint.
						if (color != 0) {
							paint.setColorFilter(new PorterDuffColorFilter(
									color, PorterDuff.Mode.MULTIPLY));

							try {
								// The first attempt cuts frames player_width wide. If that cut
								// falls outside the sheet, createBitmap throws. The retry then
								// uses square frames sized by the sheet height. If both fail, the
								// player is skipped for this frame.
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										paint);
							} catch (Exception e) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, paint);
								} catch (Exception f) {
								}

							}

						} else {

							try {

								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										null);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, null);
								} catch (Exception g) {
								}

							}

						}

					} else if (hasball & passing & !passgame) {

						if (color != 0) {
							paint.setColorFilter(new PorterDuffColorFilter(
									color, PorterDuff.Mode.MULTIPLY));

							try {

								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										paint);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, paint);
								} catch (Exception g) {
								}

							}

						} else {

							try {
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										null);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, null);
								} catch (Exception g) {
								}

							}
						}

						// move the ball towards the receiver, snapping once it is close
						if (footballX < positionX) {
							// The ball steps 24 px per axis and snaps once it is within 24 px, so
							// it lands exactly on the receiver. From x = 0 to x = 50 it goes 24,
							// 48, 50.
							if (Math.abs(footballX - positionX) > speed * 8) {
								footballX += speed * 8;
							} else {
								footballX = positionX;
							}
						} else if (footballX > positionX) {
							if (Math.abs(footballX - positionX) > speed * 8) {
								footballX -= speed * 8;
							} else {
								footballX = positionX;
							}
						}

						if (footballY < positionY) {

							if (Math.abs(footballY - positionY) > speed * 8) {
								footballY += speed * 8;
							} else {
								footballY = positionY;
							}
						} else if (footballY > positionY) {
							if (Math.abs(footballY - positionY) > speed * 8) {
								footballY -= speed * 8;
							} else {
								footballY = positionY;
							}
						}

						// The pass ends only when both axes have arrived.
						if (footballX == positionX && footballY == positionY) {
							passing = false;
						}

						football_dest.left = footballX;
						football_dest.top = footballY;
						football_dest.right = footballX + dest_width;
						football_dest.bottom = footballY + dest_height;

						canvas.drawBitmap(football, football_rect, football_dest,
								null);

					} else if (hasball & passing & !AI & passgame) {

						if (color != 0) {
							paint.setColorFilter(new PorterDuffColorFilter(
									color, PorterDuff.Mode.MULTIPLY));
							try {
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										paint);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, paint);
								} catch (Exception g) {
								}

							}

						} else {

							try {
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										null);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, null);
								} catch (Exception g) {
								}

							}

						}

						// the pass target wanders randomly while the pass is being aimed
						int delay = 0;
						if (System.currentTimeMillis() - pass_timer > delay) {
							// Each axis picks -1, 0 or +1, then scales by speed, giving -3, 0 or
							// +3 px per frame.
							randX = (rand.nextInt(3) - 1) * speed;
							randY = (rand.nextInt(3) - 1) * speed;
							delay += System.currentTimeMillis() + 500;
						}
						yellow_passingX += randX;
						yellow_passingY += randY;

						passing_target.left = yellow_passingX + tranx - 25 - 20;
						passing_target.top = yellow_passingY + trany - 25 - 30;
						passing_target.right = yellow_passingX + dest_width
								+ tranx + 25 - 20;
						passing_target.bottom = yellow_passingY + dest_height
								+ trany + 25 - 30;

						canvas.drawBitmap(yellow, passing_rect, passing_target, null);

						// This uses the Player's own pass_timer, not the Team's. After 3 s the
						// aiming phase ends. If the target has drifted more than 24 px from the
						// player on either axis, the pass is marked incomplete.
						if (System.currentTimeMillis() - pass_timer > 3000) {
							if (Math.abs(yellow_passingX - positionX) > (speed * 8)
									| Math.abs(yellow_passingY - positionY) > (speed * 8)) {
								incomplete = true;
							}
							passgame = false;
						}

					} else {
						if (color != 0) {

							paint.setColorFilter(new PorterDuffColorFilter(
									color, PorterDuff.Mode.MULTIPLY));

							try {
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										paint);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, paint);
								} catch (Exception g) {
								}

							}

						} else {

							try {
								canvas.drawBitmap(
										Bitmap.createBitmap(player_image,
												player_width * current_frame,
												0, player_width, player_height,
												matrix, true), base_rect, dest,
										null);
							} catch (Exception f) {
								try {
									canvas.drawBitmap(Bitmap
											.createBitmap(
													player_image,
													player_image.getHeight()
															* current_frame,
													0, player_image
															.getHeight(),
													player_image.getHeight(),
													matrix, true), base_rect,
											dest, null);
								} catch (Exception g) {
								}

							}

						}

					}
					// The paint is shared across all players, so the tint is cleared here.
					// Otherwise the next untinted draw that uses this paint would pick it up.
					paint.setColorFilter(null);
				}
			}
		}
	}

	enum GameState {
		RUNNING, TACKLED, INTERCEPTED, TOUCHDOWN, GAMEOVER, INCOMPLETE, KICK, PASSING, MENU, OOB;
	}

	enum MenuState {
		MAIN, NEWGAME, RESUME, OPTIONS, INSTRUCTIONS1, INSTRUCTIONS2, INSTRUCTIONS3, INSTRUCTIONS4, SELECT_PLAY;
	}

	enum Role {
		OFFENSE, DEFENSE;
	}

	enum Play {
		ONE, TWO, THREE, FOUR, FIVE, SIX, KICK;
	}
}
