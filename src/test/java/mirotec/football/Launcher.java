package mirotec.football;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Plays the game from a script, doing the device's part: Robolectric starts FootballActivity as
 * Android does, and this class gives it an accelerometer, media lengths and a real 480x800
 * surface, which it creates when the game view goes on screen. The game's own GUIThread runs
 * and draws. Run by the README's command with -Dscript=FILE; not a test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Launcher.Screen.class)
public class Launcher {

	/** The device's display: a 480x800 bitmap, posted frames kept, paced at about 60 frames a second. */
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView {
		static final Bitmap surface = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		static Bitmap posted;
		static long lastFrame;
		final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				long wait = lastFrame + 16 - System.currentTimeMillis();
				try {
					if (wait > 0) Thread.sleep(wait);
				} catch (InterruptedException e) {}
				lastFrame = System.currentTimeMillis();
				return new Canvas(surface);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (Screen.class) {
					posted = surface.copy(Bitmap.Config.ARGB_8888, false);
				}
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}

		@Override
		public FakeSurfaceHolder getFakeSurfaceHolder() {
			return holder;
		}
	}

	/** Gives the device an accelerometer and media whose length it knows, as before a start. */
	static void device() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// The theme placeholder lasts 2 s.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	/** The activity's sound pool, whose plays the device hears. */
	static ShadowSoundPool sounds(FootballActivity a) throws Exception {
		Field f = FootballActivity.class.getDeclaredField("soundPool");
		f.setAccessible(true);
		return shadowOf((SoundPool) f.get(a));
	}

	ActivityController<FootballActivity> controller;
	FootballActivity a;
	boolean surface;

	void start() {
		controller = Robolectric.buildActivity(FootballActivity.class).setup();
		a = controller.get();
		surface = false;
	}

	ShadowSurfaceView.FakeSurfaceHolder holder() {
		return shadowOf((SurfaceView) a.gui).getFakeSurfaceHolder();
	}

	/** The game view leaves the screen: the device destroys its surface. */
	void destroySurface() {
		if (surface) for (SurfaceHolder.Callback c : holder().getCallbacks()) c.surfaceDestroyed(holder());
	}

	/** An accelerometer reading, delivered to the registered listener. */
	static void tilt(FootballActivity a, float x, float y) {
		SensorManager sm = (SensorManager) a.getSystemService(android.content.Context.SENSOR_SERVICE);
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, y, 9.8f}).build());
	}

	@Test
	public void play() throws Exception {
		device();
		start();
		new File("target/screens").mkdirs();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) continue;
			long t = SystemClock.uptimeMillis();
			switch (w[0]) {
			case "click":
				a.findViewById(w[1].equals("Button") ? R.id.Button : R.id.textView2).performClick();
				break;
			case "link":
				WebView banner = a.findViewById(R.id.webview);
				shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, w[1]);
				break;
			case "tap":
				float x = Float.parseFloat(w[1]), y = Float.parseFloat(w[2]);
				a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
				break;
			case "press":
			case "release":
				int code = (int) KeyEvent.class.getField(w[1].equals("MENU") ? "KEYCODE_MENU" : "KEYCODE_DPAD_" + w[1]).get(null);
				a.dispatchKeyEvent(new KeyEvent(w[0].equals("press") ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, code));
				break;
			case "tilt":
				tilt(a, Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "wait":
				for (long left = Long.parseLong(w[1]); left > 0; left -= 50) {
					Thread.sleep(Math.min(50, left));
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
					// Bitmap pixels are freed only after a collection, which a device's runtime starts as they grow: once a simulated second.
					if (SystemClock.uptimeMillis() % 1000 < 50) System.gc();
				}
				break;
			case "shot":
				synchronized (Screen.class) {
					try (FileOutputStream out = new FileOutputStream("target/screens/" + w[1] + ".png")) {
						(Screen.posted != null ? Screen.posted : Screen.surface).compress(Bitmap.CompressFormat.PNG, 100, out);
					}
				}
				break;
			case "restart":
				controller.pause();
				destroySurface();
				controller.stop().destroy();
				start();
				break;
			default:
				throw new IllegalArgumentException("unknown action: " + line);
			}
			shadowOf(Looper.getMainLooper()).idle();
			// The game view is on screen: the device creates its surface.
			if (!surface && a.findViewById(android.R.id.content) != null
					&& ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) == a.gui) {
				surface = true;
				for (SurfaceHolder.Callback c : holder().getCallbacks()) {
					c.surfaceCreated(holder());
					c.surfaceChanged(holder(), PixelFormat.RGBA_8888, 480, 800);
				}
			}
			System.out.println(report(line.trim()));
		}
		controller.pause();
		destroySurface();
	}

	/** One line: the action, what the device saw since the last line, and the game's state. */
	String report(String action) throws Exception {
		StringBuilder s = new StringBuilder(String.format("%-16s|", action));
		for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) s.append(" browser ").append(i.getData());
		ShadowSoundPool pool = sounds(a);
		for (Field f : R.raw.class.getFields())
			if (pool.wasResourcePlayed(f.getInt(null))) s.append(" sound:").append(f.getName());
		pool.clearPlayed();
		ShadowVibrator v = shadowOf((android.os.Vibrator) a.getSystemService(android.content.Context.VIBRATOR_SERVICE));
		if (v.getMilliseconds() > 0) s.append(" vibrate:").append(v.getMilliseconds()).append("ms");
		ShadowVibrator.reset();
		boolean theme = false;
		try {
			theme = a.mp != null && a.mp.isPlaying();
		} catch (Exception e) {}
		FootballActivity.GUI g = a.gui;
		s.append(theme ? " theme:on" : " theme:off");
		s.append(String.format(" | %s %s down=%d quarter=%d clock=%d:%02d score=%d-%d", g.state, g.menu, g.down,
				g.quarter, g.clockminute, g.clocksecond, g.human_score, g.computer_score));
		return s.toString();
	}
}
