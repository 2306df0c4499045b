/*
 * Drives FootballActivity under Robolectric the way a device would, so the game can be checked
 * without a real screen or waiting. Launcher.device adds an accelerometer and media lengths before
 * each build. Taps and keys go to the activity, and tick stands for one game-loop frame: drawMenu
 * in the menu state, otherwise update then onDraw into a shared 480x800 bitmap. The GUI's private
 * Team and Player objects are read and driven through the reflective get, set and call helpers.
 * Timing gates such as menu_delay, status_delay, kick_timer and pass_timer are zeroed so each step
 * takes effect on the next tick, and tackle and touchdown expect play to have hiked first.
 */
package mirotec.football;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Random;

import mirotec.football.FootballActivity.Facing;
import mirotec.football.FootballActivity.GameState;
import mirotec.football.FootballActivity.MenuState;
import mirotec.football.FootballActivity.Play;
import mirotec.football.FootballActivity.Role;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The jobs, played as the device would: taps, keys and tilt go to the views, and each tick does
 * what GUIThread does in a frame. Timestamps are moved back instead of sleeping.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballActivityTest {
	/**
	 * Kept so tests can pause, resume, stop and destroy the activity they built.
	 */
	ActivityController<FootballActivity> controller;
	FootballActivity a;
	FootballActivity.GUI g;
	/**
	 * Every tick draws onto this bitmap, so count and getPixel always describe the last frame
	 * drawn.
	 */
	Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(screen);

	@Before
	public void start() {
		// Must run before buildActivity so the accelerometer and media info already exist while
		// setup creates and resumes the activity.
		Launcher.device();
		controller = Robolectric.buildActivity(FootballActivity.class).setup();
		a = controller.get();
		g = a.gui;
		// Gives the view a 480x800 surface, the size that every tap coordinate and pixel rectangle
		// below is written for.
		g.surfaceChanged(g.getHolder(), PixelFormat.RGBA_8888, 480, 800);
		// A fixed seed makes the game's random draws repeat from run to run; the interception and
		// kick tests swap in other seeds.
		g.rand = new Random(1);
	}

	// Team and Player are private to the GUI: reached by reflection.
	static Object get(Object o, String name) throws Exception {
		// getDeclaredField searches only the object's own class, so a field inherited from a
		// superclass throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	static void set(Object o, String name, Object v) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, v);
	}

	static Object call(Object o, String name, Object... args) throws Exception {
		// Takes the first declared method whose name and argument count match; overloads with the
		// same count are not told apart. invoke boxes and unboxes the primitive arguments.
		for (Method m : o.getClass().getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterCount() == args.length) {
				m.setAccessible(true);
				return m.invoke(o, args);
			}
		throw new NoSuchMethodException(name);
	}

	static Object player(Object team, int i) throws Exception {
		// Slot 0 of a team's player array is the ball carrier when that team is on offence, and
		// the player defenders must reach.
		return ((Object[]) get(team, "team"))[i];
	}

	static int x(Object team, int i) throws Exception {
		return (int) call(team, "getX", i);
	}

	static int y(Object team, int i) throws Exception {
		return (int) call(team, "getY", i);
	}

	void cont() {
		a.findViewById(R.id.Button).performClick();
		// Idling the main looper runs the work the click posted, such as the content view change,
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int x, int y) {
		// Cleared before every tap so the menu accepts it at once instead of waiting out the
		// delay.
		g.menu_delay = 0;
		long t = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, because the game reacts to the press and no release is needed.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	void key(int code, boolean down) {
		a.dispatchKeyEvent(new KeyEvent(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, code));
	}

	/** What GUIThread does in n frames. */
	void tick(int n) {
		// Menu frames only draw. Game frames stamp timer with the wall clock, then update and
		// draw, so game time moves only in non-menu frames.
		for (int i = 0; i < n; i++) {
			if (g.state == GameState.MENU) {
				g.drawMenu(canvas);
			} else {
				g.timer = System.currentTimeMillis();
				g.update();
				g.onDraw(canvas);
			}
		}
	}

	/** Continue, New Game, and the hike of the first play. */
	void play() {
		// Continue shows the game, the band at y 330 starts a New Game on play selection, one
		// frame draws that screen, and y 740 hikes.
		cont();
		tap(240, 330);
		tick(1);
		tap(240, 740);
	}

	/** A defender on the carrier: the down ends once its status has shown. */
	void tackle() throws Exception {
		// Asks the human team whether it defends, so the same helper works whichever side has the
		// ball.
		Object defense = ((boolean) call(g.human, "getDefense")) ? g.human : g.computer;
		Object offense = defense == g.human ? g.computer : g.human;
		// Putting defender 0 on the carrier's coordinates lets the next tick's collision check end
		// the down.
		call(defense, "movePlayer", 0, x(offense, 0), y(offense, 0));
		tick(1);
		assertEquals(GameState.TACKLED, g.state);
		// Zeroing status_delay lets the following tick leave the TACKLED status at once.
		g.status_delay = 0;
		tick(1);
	}

	/** The carrier on the goal line; the touchdown counts once its status has shown. */
	void touchdown() {
		// With the human on offence, scrolly 194 is where the carrier reaches the goal line, so a
		// single update scores.
		g.scrolly = 194;
		tick(1);
		assertEquals(GameState.TOUCHDOWN, g.state);
		g.status_delay = 0;
		tick(1);
	}

	void tilt(float x, float y) {
		Launcher.tilt(a, x, y);
	}

	/** Pixels of exactly this colour in a rectangle of the last frame. */
	int count(int color, Rect r) {
		int n = 0;
		// The loops clip the rectangle to the bitmap. For example, Rect(60, 210, 100, 248) covers
		// 40 * 38 = 1520 pixels, the count the options test expects for a filled box.
		for (int x = Math.max(0, r.left); x < Math.min(480, r.right); x++)
			for (int y = Math.max(0, r.top); y < Math.min(800, r.bottom); y++)
				if (screen.getPixel(x, y) == color) n++;
		return n;
	}

	ShadowSoundPool sounds() throws Exception {
		// Reaches the activity's private soundPool through Launcher, so played sounds can be
		// checked and cleared.
		return Launcher.sounds(a);
	}

	// J1
	@Test
	public void titleScreenContinueShowsTheGameAndPlaysTheTheme() {
		WebView banner = a.findViewById(R.id.webview);
		assertTrue(shadowOf(banner).getLastLoadedUrl().startsWith("http://ads.example/"));
		assertEquals(a.getString(R.string.sponsor), ((TextView) a.findViewById(R.id.textView1)).getText().toString());
		assertEquals(a.getString(R.string.mirotec), ((TextView) a.findViewById(R.id.textView2)).getText().toString());
		assertEquals("Continue", ((TextView) a.findViewById(R.id.Button)).getText().toString());
		cont();
		// After Continue, the game view is the first child of the content frame, which means the
		// activity swapped its layout for the GUI.
		assertSame(g, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(a.mp.isPlaying());
		// The theme follows the lifecycle: pause stops it and resume starts it again.
		controller.pause();
		assertFalse(a.mp.isPlaying());
		controller.resume();
		assertTrue(a.mp.isPlaying());
	}

	@Test
	public void continueWithSoundOffPlaysNoTheme() {
		a.sound = false;
		cont();
		assertSame(g, ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
		// With sound off, no MediaPlayer is ever created, so mp stays null.
		assertNull(a.mp);
	}

	// J2
	@Test
	public void studioAndBannerLinksOpenABrowser() {
		a.findViewById(R.id.textView2).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://www.studio.example", i.getDataString());
		WebView banner = a.findViewById(R.id.webview);
		// Returning true means the banner keeps the link from loading in place; the VIEW intent
		// that follows opens the browser instead.
		assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "http://ads.example/offer"));
		i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://ads.example/offer", i.getDataString());
	}

	// J3
	@Test
	public void buildHTMLWritesARedirectPage() throws Exception {
		new Tools().buildHTML("http://ads.example/offer");
		// buildHTML writes its page to this fixed path on external storage.
		String page = new String(Files.readAllBytes(new File("/sdcard/htmltemp.html").toPath()));
		assertTrue(page.contains("<body onload=\"window.location.href='http://ads.example/offer'\">"));
	}

	// J4
	@Test
	public void mainMenuBands() throws Exception {
		cont();
		// The Continue band. It is gray and ignored until a game has started, and white and active
		// once one has started.
		Rect continueText = new Rect(100, 420, 380, 475);
		tick(1);
		assertTrue(count(Color.GRAY, continueText) > 100);
		// A tap on the gray Continue changes nothing: the menu stays on MAIN.
		tap(240, 466);
		assertEquals(MenuState.MAIN, g.menu);
		assertEquals(GameState.MENU, g.state);
		// Main menu bands: y 600 opens Options and y 750 opens Instructions. Inside Options, y 750
		// returns to MAIN.
		tap(240, 600);
		assertEquals(MenuState.OPTIONS, g.menu);
		tap(240, 750);
		assertEquals(MenuState.MAIN, g.menu);
		tap(240, 750);
		assertEquals(MenuState.INSTRUCTIONS1, g.menu);
		g.menu = MenuState.MAIN;
		tap(240, 330);
		assertEquals(MenuState.SELECT_PLAY, g.menu);
		key(KeyEvent.KEYCODE_MENU, true);
		tick(1);
		assertEquals(0, count(Color.GRAY, continueText));
		assertTrue(count(Color.WHITE, continueText) > 100);
		tap(240, 466);
		assertEquals(GameState.RUNNING, g.state);
	}

	// J5
	@Test
	public void instructionsTurnFourPagesAndReturn() {
		cont();
		tap(240, 750);
		assertEquals(MenuState.INSTRUCTIONS1, g.menu);
		// Each tap at y 400 turns to the next page, and the fourth page returns to MAIN. The tick
		// before each tap draws the page.
		MenuState[] pages = {MenuState.INSTRUCTIONS2, MenuState.INSTRUCTIONS3, MenuState.INSTRUCTIONS4, MenuState.MAIN};
		for (MenuState page : pages) {
			tick(1);
			tap(240, 400);
			assertEquals(page, g.menu);
		}
	}

	// J6
	@Test
	public void optionsToggleCycleAndComeBackAfterRestart() {
		cont();
		tap(240, 600);
		tick(1);
		Rect box = new Rect(60, 210, 100, 248);
		// A box that is fully white, 40 * 38 pixels, shows that sensors are on. It is empty once
		// they are toggled off.
		assertEquals(40 * 38, count(Color.WHITE, box));
		tap(240, 230);
		assertFalse(g.sensors);
		tick(1);
		assertEquals(0, count(Color.WHITE, box));
		tap(240, 300);
		assertFalse(g.vibrate);
		tap(240, 370);
		assertFalse(a.sound);
		tap(240, 430);
		assertFalse(g.fullteam);
		// Each tap on this band cycles the speed; three taps leave it at 1.
		tap(240, 500);
		tap(240, 500);
		tap(240, 500);
		assertEquals(1, g.speed);
		tap(240, 570);
		assertEquals(Color.MAGENTA, g.human_color);
		tap(240, 630);
		assertEquals(Color.GREEN, g.computer_color);
		tap(240, 700);
		assertEquals(MenuState.MAIN, g.menu);

		// The new activity reads back every option set above, so options outlive the destroyed
		// instance.
		controller.pause().stop().destroy();
		a = Robolectric.buildActivity(FootballActivity.class).setup().get();
		g = a.gui;
		assertFalse(g.sensors);
		assertFalse(g.vibrate);
		assertFalse(g.fullteam);
		assertFalse(a.sound);
		assertEquals(1, g.speed);
		assertEquals(Color.MAGENTA, g.human_color);
		assertEquals(Color.GREEN, g.computer_color);
	}

	@Test
	public void soundOptionStopsAndStartsTheTheme() {
		// Toggling sound off stops the playing theme, and toggling it back on restarts the theme.
		cont();
		tap(240, 600);
		tap(240, 370);
		assertFalse(a.mp.isPlaying());
		tap(240, 370);
		assertTrue(a.sound);
		assertTrue(a.mp.isPlaying());
	}

	// J7
	@Test
	public void newGameResetsAndTheChosenPlayIsHiked() throws Exception {
		cont();
		g.human_score = 14;
		g.computer_score = 3;
		g.quarter = 3;
		g.clockminute = 7;
		g.down = 3;
		// New Game clears the scores and the clock and sets quarter and down to 1, whatever the
		// game held before.
		tap(240, 330);
		assertEquals(MenuState.SELECT_PLAY, g.menu);
		assertTrue(g.init);
		assertEquals(0, g.human_score + g.computer_score + g.clockminute + g.clocksecond);
		assertEquals(1, g.quarter);
		assertEquals(1, g.down);
		// The top-right button is play index 1, Play.TWO. The next frame draws the chosen button
		// blue, the others gray, and an empty area black.
		tap(360, 200);
		assertEquals(1, g.play_selected);
		assertEquals(Play.TWO, g.human_play);
		tick(1);
		assertEquals(Color.BLUE, screen.getPixel(360, 200));
		assertEquals(Color.GRAY, screen.getPixel(120, 200));
		assertEquals(Color.BLACK, screen.getPixel(360, 500));
		assertEquals(GameState.MENU, g.state);
		// Cleared so the hike assertion sees only the sounds caused by the hike tap.
		sounds().clearPlayed();
		tap(240, 740);
		assertTrue(sounds().wasResourcePlayed(R.raw.hike));
		assertEquals(GameState.RUNNING, g.state);
		assertEquals(Play.TWO, get(g.human, "play"));
	}

	// J8
	@Test
	public void runningScrollsTheFieldAndDownsFollowTackles() throws Exception {
		play();
		// The first game frame moves computer player 0 five pixels down.
		int scrollx = g.scrollx, cy = y(g.computer, 0);
		tick(1);
		assertEquals(cy + 5, y(g.computer, 0));
		// Five frames with left held move scrollx by 10, two per frame, and turn the carrier to
		// face left. The six update frames since the hike leave the clock at 0:06.
		key(KeyEvent.KEYCODE_DPAD_LEFT, true);
		tick(5);
		key(KeyEvent.KEYCODE_DPAD_LEFT, false);
		assertEquals(scrollx - 10, g.scrollx);
		assertEquals(Facing.LEFT, get(player(g.human, 0), "facing"));
		assertEquals(0, g.clockminute);
		assertEquals(6, g.clocksecond);

		// A tackle advances the down and returns to play selection. A tackle on fourth down turns
		// the ball over, resets to first down, and puts the human team on defence.
		tackle();
		assertEquals(2, g.down);
		assertEquals(MenuState.SELECT_PLAY, g.menu);
		tap(240, 740);
		g.down = 4;
		tackle();
		assertEquals(1, g.down);
		assertTrue((boolean) call(g.human, "getDefense"));
		assertTrue((boolean) call(g.computer, "getOffense"));
	}

	@Test
	public void runningOffTheFieldIsOutOfBounds() {
		play();
		// From scrollx 79, two frames of left at two pixels each take the carrier off the field.
		g.scrollx = 79;
		key(KeyEvent.KEYCODE_DPAD_LEFT, true);
		tick(2);
		assertEquals(GameState.OOB, g.state);
		g.status_delay = 0;
		tick(1);
		assertEquals(2, g.down);
		assertEquals(MenuState.SELECT_PLAY, g.menu);
	}

	@Test
	public void tiltMovesTheRunnerWhenSensorsAreOn() {
		play();
		// A reading of -3 on y sets UP while sensors are on, and two frames then move scrolly up
		// by 4.
		tilt(0, -3);
		assertTrue(g.UP);
		int scrolly = g.scrolly;
		tick(2);
		assertEquals(scrolly - 4, g.scrolly);
	}

	// J9
	@Test
	public void aLinedUpPassIsCompleted() throws Exception {
		play();
		Object qb = player(g.human, 0);
		// A tap on a receiver starts the pass and sets tackle_distance to 5 * 128 = 640.
		tap(300, 600);
		assertEquals(GameState.PASSING, g.state);
		assertEquals(0, (int) get(g.human, "tackle_distance") - 5 * 128);
		set(qb, "pass_timer", 0L);
		// With pass_timer zeroed, the throw flies now; five frames are enough for it to land on
		// the untouched target.
		tick(5);
		assertEquals(GameState.RUNNING, g.state);
		assertFalse((boolean) get(qb, "incomplete"));
		assertTrue(g.passedball);
	}

	@Test
	public void aPassTargetSteeredAwayIsIncomplete() throws Exception {
		play();
		Object qb = player(g.human, 0);
		tap(300, 600);
		key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
		// 30 frames, about 2 s: the target's drift is drawn anew every 500 ms.
		for (int i = 0; i < 30; i++) {
			// Zeroing delay every seventh frame makes the target's drift redraw, while the held
			// right key pulls it off the receiver.
			if (i % 7 == 0) set(qb, "delay", 0L);
			tick(1);
		}
		key(KeyEvent.KEYCODE_DPAD_RIGHT, false);
		set(qb, "pass_timer", 0L);
		// Six frames after the release, the ball lands away from any receiver.
		tick(6);
		assertEquals(GameState.INCOMPLETE, g.state);
	}

	@Test
	public void aTapOnNothingIsIncomplete() throws Exception {
		play();
		// The bottom-right corner holds no player, so the pass is incomplete at once, and down 2
		// follows its status.
		tap(470, 790);
		assertEquals(GameState.INCOMPLETE, g.state);
		g.status_delay = 0;
		tick(1);
		assertEquals(2, g.down);
	}

	@Test
	public void aThrowIntoADefendersZoneMayBeIntercepted() throws Exception {
		play();
		// With this seed, a throw at (207, 303) into the defender's zone is intercepted, and the
		// computer takes over on offence.
		g.rand = new Random(13);
		tap(207, 303);
		assertEquals(GameState.INTERCEPTED, g.state);
		g.status_delay = 0;
		tick(1);
		assertEquals(GameState.RUNNING, g.state);
		assertTrue((boolean) call(g.computer, "getOffense"));
		assertTrue((boolean) call(g.human, "getDefense"));
	}

	// J10
	@Test
	public void onDefenceATapSwitchesPlayerAndTheComputerThrows() throws Exception {
		play();
		g.down = 4;
		tackle();
		tick(1);
		// After the turnover, the selection screen defaults to play index 3.
		assertEquals(3, g.play_selected);
		tap(120, 560);
		assertEquals(Play.FIVE, g.human_play);
		tap(240, 740);
		assertEquals(GameState.RUNNING, g.state);

		// The tap point is 26 pixels into player 2's corner. The loop keeps the last player whose
		// box, x + 25 to x + 217 and likewise for y, contains it.
		int tx = x(g.human, 2) + 26, ty = y(g.human, 2) + 26, p = 0;
		for (int i = 1; i < 11; i++)
			if (tx >= x(g.human, i) + 25 && tx <= x(g.human, i) + 217 && ty >= y(g.human, i) + 25 && ty <= y(g.human, i) + 217) p = i;
		int dx = x(g.computer, 0) - x(g.human, p), dy = y(g.computer, 0) - y(g.human, p);
		// The tapped player becomes slot 0. This shows as the computer carrier's offset from human
		// slot 0 equalling its old offset from player p.
		tap(tx, ty);
		assertEquals(dx, x(g.computer, 0) - x(g.human, 0));
		assertEquals(dy, y(g.computer, 0) - y(g.human, 0));

		set(g.computer, "pass_timer", 0L);
		// With pass_timer zeroed, the computer throws within two frames. Up to 40 more frames let
		// the ball arrive and play resume.
		tick(2);
		assertEquals(GameState.PASSING, g.state);
		for (int i = 0; i < 40 && g.state == GameState.PASSING; i++) tick(1);
		assertEquals(GameState.RUNNING, g.state);
	}

	// J11
	@Test
	public void aTouchdownAddsSixAndAnAimedKickOne() throws Exception {
		play();
		// A touchdown adds 6 and opens the kick. Zeroing kick_timer kicks with the aim untouched,
		// which is good and adds 1.
		touchdown();
		assertEquals(6, g.human_score);
		assertEquals(GameState.KICK, g.state);
		g.kick_timer = 0;
		tick(1);
		assertTrue(g.kick_good);
		assertEquals(7, g.human_score);
		g.status_delay = 0;
		tick(1);
		assertEquals(MenuState.SELECT_PLAY, g.menu);
		assertEquals(GameState.MENU, g.state);
		assertTrue((boolean) call(g.human, "getDefense"));
	}

	@Test
	public void aWildKickIsNoGood() throws Exception {
		play();
		touchdown();
		// Sixty frames of right held drag the aim off the goal, so the kick is no good and the
		// score stays at 6.
		key(KeyEvent.KEYCODE_DPAD_RIGHT, true);
		tick(60);
		g.kick_timer = 0;
		tick(1);
		assertTrue(g.kick_bad);
		assertEquals(6, g.human_score);
	}

	/** The kick screen: the goal target in the lower half, the ball inside the holder's ring. */
	void kickScreen(boolean fullteam, int holder) throws Exception {
		g.fullteam = fullteam;
		play();
		touchdown();
		assertEquals(GameState.KICK, g.state);
		// The kick target is a 128-pixel square centred at (240, 480).
		assertEquals(new Rect(176, 416, 304, 544), g.gpassing_target);
		int hx = x(g.human, holder), hy = y(g.human, holder);
		// More than 100 pixels of the ball's colour must fall within 52 pixels before and 108
		// pixels after the holder's position.
		assertTrue(count(0xFF8B4513, new Rect(hx - 52, hy - 52, hx + 108, hy + 108)) > 100);
	}

	@Test
	public void kickScreenWithElevenPlayers() throws Exception {
		// The eleven-player team holds with player 1 and the seven-player team with player 3, as
		// the layout test shows.
		kickScreen(true, 1);
	}

	@Test
	public void kickScreenWithSevenPlayers() throws Exception {
		kickScreen(false, 3);
	}

	// J12
	@Test
	public void theEndOfTheFourthQuarterEndsTheGame() throws Exception {
		play();
		// At 14:59 of the fourth quarter, one frame runs out the clock. With 7-0 the game ends,
		// and after the status it returns to MAIN with init false.
		g.quarter = 4;
		g.clockminute = 14;
		g.clocksecond = 59;
		g.human_score = 7;
		tick(1);
		assertEquals(GameState.GAMEOVER, g.state);
		assertEquals(4, g.quarter);
		g.status_delay = 0;
		tick(1);
		assertEquals(GameState.MENU, g.state);
		assertEquals(MenuState.MAIN, g.menu);
		assertFalse(g.init);
	}

	@Test
	public void aTieGoesToSuddenDeathOvertime() throws Exception {
		play();
		// At 0-0 the same frame starts sudden-death overtime with quarter 0, and the first
		// touchdown ends the game.
		g.quarter = 4;
		g.clockminute = 14;
		g.clocksecond = 59;
		tick(1);
		assertEquals(GameState.RUNNING, g.state);
		assertTrue(g.overtime);
		assertEquals(0, g.quarter);
		touchdown();
		assertEquals(6, g.human_score);
		assertEquals(GameState.GAMEOVER, g.state);
	}

	// J13
	@Test
	public void theMenuKeyLeavesTheGameAndContinueResumes() {
		play();
		// The menu key leaves a running play for MAIN, and Continue at y 466 resumes it.
		key(KeyEvent.KEYCODE_MENU, true);
		assertEquals(GameState.MENU, g.state);
		assertEquals(MenuState.MAIN, g.menu);
		tap(240, 466);
		assertEquals(GameState.RUNNING, g.state);
	}

	// J14
	@Test
	public void effectsAndVibrationFollowTheOptions() throws Exception {
		play();
		tackle();
		// A tackle plays grunt and whistle and vibrates for 300 ms. Idling the looper for one
		// second lets the vibration end.
		assertTrue(sounds().wasResourcePlayed(R.raw.grunt));
		assertTrue(sounds().wasResourcePlayed(R.raw.whistle));
		ShadowVibrator vibrator = shadowOf((Vibrator) a.getSystemService(Vibrator.class));
		assertTrue(vibrator.isVibrating());
		assertEquals(300, vibrator.getMilliseconds());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(vibrator.isVibrating());

		// With sound and vibration both off, the next hike and tackle make no click, no grunt and
		// no vibration.
		a.sound = false;
		g.vibrate = false;
		sounds().clearPlayed();
		tap(240, 740);
		tackle();
		assertFalse(sounds().wasResourcePlayed(R.raw.click));
		assertFalse(sounds().wasResourcePlayed(R.raw.grunt));
		assertFalse(vibrator.isVibrating());
	}

	// The rules the jobs rest on.
	/** A new game in which the computer, on offence after four downs, scores and kicks. */
	int computerKick(int seed) throws Exception {
		// Clears any leftover status, opens the menu and starts a new game, so the scores restart
		// at 0 each call. It then hikes and turns the ball over on fourth down.
		g.status_delay = 0;
		tick(1);
		key(KeyEvent.KEYCODE_MENU, true);
		tap(240, 330);
		tap(240, 740);
		g.down = 4;
		tackle();
		tap(240, 740);
		// Shifts scrolly by the gap between the two slot-0 players, scaled by speed, so one frame
		// brings the computer carrier to the goal.
		g.scrolly = 1150 + (y(g.human, 0) - y(g.computer, 0)) / g.speed;
		tick(1);
		g.status_delay = 0;
		tick(1);
		assertEquals(GameState.KICK, g.state);
		// The seed is set just before the kick, so the kick's random draw depends only on the
		// seed.
		g.rand = new Random(seed);
		g.kick_timer = 0;
		tick(1);
		return g.computer_score;
	}

	@Test
	public void computerKickSucceedsBelowNinetyInAHundred() throws Exception {
		cont();
		// Random(1) draws 85, Random(13) draws 92.
		assertEquals(7, computerKick(1));
		assertEquals(6, computerKick(13));
		// The menu key on "NO GOOD", then a new game: its first play runs.
		key(KeyEvent.KEYCODE_MENU, true);
		tap(240, 330);
		tap(240, 740);
		// Zeroing status_delay lets the stale NO GOOD status end, and the new game's first play
		// runs.
		g.status_delay = 0;
		tick(1);
		assertEquals(GameState.RUNNING, g.state);
	}

	@Test
	public void onlyADefenderOnTheCarrierTackles() throws Exception {
		play();
		// Computer player 5 touches human player 5 and collides, but there is no tackle because
		// that player is not the carrier.
		call(g.computer, "movePlayer", 5, x(g.human, 5), y(g.human, 5));
		assertTrue((boolean) call(g.computer, "checkCollision", 5, g.human));
		assertFalse((boolean) call(g.computer, "getTackled"));
		// An offensive player on the defending carrier collides but never tackles.
		call(g.human, "movePlayer", 6, x(g.computer, 0), y(g.computer, 0));
		assertTrue((boolean) call(g.human, "checkCollision", 6, g.computer));
		assertFalse((boolean) call(g.human, "getTackled"));
		// Only a defender reaching the carrier tackles. checkCollision then reports false, and
		// getTackled becomes true.
		call(g.computer, "movePlayer", 5, x(g.human, 0), y(g.human, 0));
		assertFalse((boolean) call(g.computer, "checkCollision", 5, g.human));
		assertTrue((boolean) call(g.computer, "getTackled"));
	}

	@Test
	public void theReducedTeamIgnoresPlayersOneTwoNineAndTen() throws Exception {
		g.fullteam = false;
		play();
		// With the reduced team, players 1, 2, 9 and 10 take no part, so they neither tackle nor
		// collide.
		for (int i : new int[] {1, 2, 9, 10}) {
			call(g.computer, "movePlayer", i, x(g.human, 0), y(g.human, 0));
			call(g.computer, "checkCollision", i, g.human);
		}
		assertFalse((boolean) call(g.computer, "getTackled"));
		call(g.human, "movePlayer", 1, x(g.computer, 5), y(g.computer, 5));
		call(g.human, "movePlayer", 9, x(g.computer, 5), y(g.computer, 5));
		assertFalse((boolean) call(g.computer, "checkCollision", 5, g.human));
		// Player 3, who is active in the reduced team, still tackles.
		call(g.computer, "movePlayer", 3, x(g.human, 0), y(g.human, 0));
		call(g.computer, "checkCollision", 3, g.human);
		assertTrue((boolean) call(g.computer, "getTackled"));
	}

	/** Lays out play p for the human team from (176, 400), facing f. */
	void layout(boolean fullteam, Play p, Facing f) throws Exception {
		// The order matters: init, then the scrimmage line and centre, then setPlay, which places
		// players relative to both.
		g.fullteam = fullteam;
		call(g.human, "init", Role.OFFENSE, 0, false);
		call(g.human, "setScrimage", 400);
		call(g.human, "setCenter", 176);
		call(g.human, "setPlay", p, f);
	}

	void at(int player, int x, int y) throws Exception {
		// Compared as one "x,y" string so a failure shows both coordinates.
		assertEquals(x + "," + y, x(g.human, player) + "," + y(g.human, player));
	}

	@Test
	public void playLayoutsForBothTeamSizes() throws Exception {
		// With centre 176 and scrimmage 400, the quarterback sits 64 pixels behind at 464, and the
		// ends sit 256 pixels out at -80 and 432. The reduced team moves those roles from 3, 4 and
		// 9 to 9, 10 and 3.
		layout(true, Play.ONE, Facing.UP);
		at(0, 176, 464);
		at(3, -80, 400);
		at(4, 432, 400);
		at(9, 304, 400);
		layout(false, Play.ONE, Facing.UP);
		at(0, 176, 464);
		at(9, -80, 400);
		at(10, 432, 400);
		at(3, 304, 400);
		// For a kick, the holder stands in the quarterback spot facing left. A reduced-team player
		// not in use sits away at (496, 656).
		layout(true, Play.KICK, Facing.UP);
		at(1, 176, 464);
		assertEquals(Facing.LEFT, get(player(g.human, 1), "facing"));
		layout(false, Play.KICK, Facing.UP);
		at(3, 176, 464);
		assertEquals(Facing.LEFT, get(player(g.human, 3), "facing"));
		at(1, 496, 656);
		layout(false, Play.TWO, Facing.DOWN);
		at(3, 304, 400);
		at(8, 48, 400);
	}

	@Test
	public void runningLoopsFramesOneToFourAndOtherActionsPlayOnce() throws Exception {
		Object p = player(g.human, 0);
		// Each Update at a later time advances one frame. RUN loops frames 1 to 4, giving
		// "123412", and the source rectangle moves 128 pixels per frame.
		long t = (long) get(p, "frame_timer");
		call(p, "setAction", FootballActivity.Action.RUN);
		StringBuilder frames = new StringBuilder();
		for (int i = 1; i <= 6; i++) {
			call(p, "Update", t + i);
			frames.append(get(p, "current_frame"));
		}
		assertEquals("123412", frames.toString());
		assertEquals(2 * 128, ((Rect) get(p, "rectangle")).left);
		// START plays through once and then falls back to STAND at frame 0, where further updates
		// leave it.
		call(p, "setAction", FootballActivity.Action.START);
		for (int i = 7; i <= 9; i++)
			call(p, "Update", t + i);
		assertEquals(0, get(p, "current_frame"));
		assertEquals(FootballActivity.Action.STAND, call(p, "getAction"));
		call(p, "Update", t + 10);
		assertEquals(0, get(p, "current_frame"));
	}

	@Test
	public void tiltHasADeadBandOfOne() {
		// Readings up to 0.8 do not set a direction, 1.5 does, and a held LEFT stays at 0.8 but
		// clears at 0. Negative x means RIGHT, and positive y means DOWN.
		tilt(0.8f, 0);
		assertFalse(g.LEFT || g.RIGHT);
		tilt(1.5f, 0);
		assertTrue(g.LEFT);
		tilt(0.8f, 0);
		assertTrue(g.LEFT);
		tilt(0, 0);
		assertFalse(g.LEFT || g.RIGHT);
		tilt(-1.5f, 1.5f);
		assertTrue(g.RIGHT && g.DOWN);
		// With sensors off, readings are ignored, and the directions from the last reading stay as
		// they were.
		g.sensors = false;
		tilt(0, -3);
		assertTrue(g.RIGHT && g.DOWN && !g.UP);
	}

	@Test
	public void rIdsMatchThePackagedResources() throws Exception {
		// Every id in each R class must equal the id the packaged resources give for that name in
		// the app's package.
		for (Class<?> type : R.class.getClasses())
			for (Field f : type.getFields())
				if (!f.getName().equals("logo")) // R.drawable.logo: no code loads it, and no art stands behind it.
					assertEquals(f.getName(), f.getInt(null), a.getResources().getIdentifier(f.getName(), type.getSimpleName(), "mirotec.football"));
	}
}
