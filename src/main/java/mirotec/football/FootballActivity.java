/*
 * Runs a single-player American football game inside one Activity. onCreate prepares the vibrator,
 * accelerometer, sound pool, banner view and saved options, and a button then swaps the screen to
 * the GUI surface view. A GUIThread loops over the shared GameState: while the state is MENU it
 * draws drawMenu, and otherwise it calls update and then onDraw about every 70 ms. Tilt readings,
 * D-pad keys and touches write the same GUI fields (the UP, DOWN, LEFT and RIGHT flags, state and
 * menu), and update reads them on the next frame. Each side is a Team of eleven Player objects in
 * which index 0 is the side's ball carrier or controlled player, and onStop writes the options
 * back to preferences.
 */
package mirotec.football;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Random;

/**
 * Holds the platform services the game uses: sound pool, music player, vibrator, sensors and
 * preferences. The inner GUI reads and writes several of its fields directly, including canvas,
 * mp, sound and the vibrator v, so these fields are shared between the UI thread and the game
 * thread.
 */
public class FootballActivity extends Activity implements SensorEventListener {

	/** State of the game. */
	enum GameState {
		/**
		 * RUNNING is the only state in which the game clock advances. TACKLED, OOB, INCOMPLETE,
		 * INTERCEPTED and TOUCHDOWN each show a message while update waits 2 seconds from
		 * status_delay; GAMEOVER waits 4 seconds before returning to the main menu.
		 */
		RUNNING,
		TACKLED,
		INTERCEPTED,
		TOUCHDOWN,
		GAMEOVER,
		INCOMPLETE,
		/**
		 * Goal-kick phase that follows a touchdown. update resolves the kick 8 seconds after
		 * kick_timer was set and then swaps the two teams' roles.
		 */
		KICK,
		/**
		 * Entered from RUNNING when player 0 of the side with the ball has its passing flag set;
		 * update returns to RUNNING once that flag clears again.
		 */
		PASSING,
		/**
		 * In this state the GUIThread calls drawMenu instead of update, so no game logic, clock or
		 * AI runs.
		 */
		MENU,
		/**
		 * Out of bounds. After 2 seconds update turns it into TACKLED, which spots the ball and
		 * counts the down.
		 */
		OOB
	}

	/** Screen of the menu. */
	enum MenuState {
		/**
		 * MAIN and OPTIONS map bands of the screen height to actions in onTouchEvent. SELECT_PLAY
		 * is shown between downs so the next formation can be chosen before the snap.
		 */
		MAIN,
		NEWGAME,
		RESUME,
		OPTIONS,
		/**
		 * The instruction pages advance one per touch, and the last page returns to MAIN.
		 */
		INSTRUCTIONS1,
		INSTRUCTIONS2,
		INSTRUCTIONS3,
		INSTRUCTIONS4,
		SELECT_PLAY
	}

	/** A play that a team can run. */
	enum Play {
		/**
		 * ONE to THREE are offensive formations and FOUR to SIX defensive ones. The human picks
		 * from the set that matches its role in the play menu, and the computer draws one at
		 * random from its set.
		 */
		ONE,
		TWO,
		THREE,
		FOUR,
		FIVE,
		SIX,
		/**
		 * Formation used by the scoring team during the goal kick after a touchdown.
		 */
		KICK
	}

	/** Role of a team. */
	enum Role {
		/**
		 * Decides which branch of Team.updateAI runs, and whether contact with the opponent's
		 * player 0 counts as a tackle in checkCollision.
		 */
		OFFENSE,
		DEFENSE
	}

	/** The web view of ad banner. */
	WebView webview;

	/** The url of ad banner. */
	private String adURL = "http://ads.example/wap_ads.jsp?partner=PARTNER_ID&password=PASSWORD";

	/** The tools class of ad banner. */
	Tools tools;

	/**
	 * Web view client that builds a local HTML page for the requested URL
	 * and loads it into the view.
	 */
	private class AdDisplay extends WebViewClient {
		/**
		 * Returning true tells the WebView that the navigation has been handled here, so the view
		 * does not fetch the url on its own. A new Tools instance is made on every call.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			tools = new Tools();
			tools.buildHTML(url);
			view.loadUrl("/sdcard/htmltemp.html");
			return ( true );
		}
	}

	/** Whether banner ads should be shown or not. */
	boolean ad=true;

	/** Time in milliseconds when the ad banner was loaded. */
	long ad_delay;

	/** Canvas object */
	Canvas canvas;

	/** Vibrator object. */
	Vibrator v;

	/** Music player. */
	MediaPlayer mp;

	// Sound numbers, for playing sounds
	public static final int CLICK = 0;
	/**
	 * Each sound constant is a key into soundPoolMap. onCreate fills the map with the id that
	 * SoundPool.load returned for the matching raw resource, and playSound looks the id up by this
	 * key.
	 */
	public static final int MUSIC = 1;
	public static final int GRUNT = 2;
	public static final int HIKE = 3;
	public static final int KICK = 4;
	public static final int WHISTLE = 5;
	public static final int RUN = 6;
	public static final int PASSING = 7;
	public static final int WIN = 8;
	public static final int LOSE = 9;
	public static final int CHEER = 10;
	

	/** Sensor manager for the accelerometer. */
	protected SensorManager mSensorManager;

	/** float sensor x coordinate */
	float sensorX=0;

	/** float sensor y coordinate */
	float sensorY=0;

	/** Accelerometer. */
	protected Sensor mAccelerometer;

	/** The main GUI class. */
	GUI gui;

	/** Boolean flag for sound. */
	boolean sound=true;

	/** Music flag. */
	int music=0;

	/**
	 * Called when the activity is first created. This is the driver for the
	 * entire game. Sensor accelerometer initialized, as well as the GUI.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The vibrator must be fetched before the GUI is built further down, because GUI copies v
		// into its own vibrator field while its fields are initialised.
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// The accelerometer is only looked up here; onResume and onPause register and unregister
		// the listener.
		mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(
				Sensor.TYPE_ACCELEROMETER);

		// Window features must be requested before setContentView is first called, so the title
		// bar is removed here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height= display.getHeight();

		// If either dimension exceeds 480 by 800, both are pinned to exactly 480 by 800. For
		// example, a 720 by 1280 display, or even a 600 by 800 one, gives the window and the GUI a
		// 480 by 800 area. Smaller displays keep their own size.
		if ( width > 480 || height > 800 ) {
			width = 480;
			height= 800;
			getWindow().setLayout(width, height); 
		}

		// The first screen is the layout with the banner, a link label and a button. The game
		// surface is only shown after that button is pressed.
		setContentView(R.layout.main);
		webview = (WebView) findViewById(R.id.webview);
		// Scripts in the banner page are allowed to run, and its background is painted black.
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setBackgroundColor(Color.BLACK);
		// This anonymous subclass overrides AdDisplay's own shouldOverrideUrlLoading. A link
		// followed inside the banner is handed to whatever activity handles ACTION_VIEW for that
		// url, and returning true stops the web view from loading it itself.
		webview.setWebViewClient(new AdDisplay () {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.
						parse(url));                    
				startActivity( browserIntent );
				return ( true );}
		});

		TextView tv = (TextView)findViewById(R.id.textView2);

		// Tapping the label opens the fixed site in an external viewer through an ACTION_VIEW
		// intent.
		tv.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse
						("http://www.studio.example"));                    
				startActivity( browserIntent );
			}
		});

		Button cont = (Button) findViewById(R.id.Button);			
		// Clicks arrive on the UI thread after onCreate returns, by which time gui has been
		// assigned further down. Making gui the content view creates its surface, which calls
		// surfaceCreated and starts a running game thread.
		cont.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				gui.requestFocus();
				setContentView(gui);
				// The theme plays only when sound is on. The completion listener releases the
				// player when the tune ends, and any exception while creating or starting it is
				// caught, so the game starts without music.
				if ( sound==true ) {
					try{
						mp = MediaPlayer.create(getBaseContext(), R.raw.football_theme); 
						mp.start();
						mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
						}); 
					}
					catch(Exception e) {}
				}
			}
		});


		// Initialize sounds
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// The pool lets up to four sounds overlap on the music stream. Each constant's entry holds
		// the sample id returned by load, and playSound passes that id to play.
		soundPoolMap = new HashMap<Integer, Integer>(); 

		soundPoolMap.put( CLICK, soundPool.load(getBaseContext(), R.raw.click, 1) );
		soundPoolMap.put( MUSIC, soundPool.load(getBaseContext(), R.raw.football_theme, 1) );
		soundPoolMap.put( GRUNT, soundPool.load(getBaseContext(), R.raw.grunt, 1) );
		soundPoolMap.put( HIKE, soundPool.load(getBaseContext(), R.raw.hike, 1) );
		soundPoolMap.put( KICK, soundPool.load(getBaseContext(), R.raw.kick, 1) );
		soundPoolMap.put( WHISTLE, soundPool.load(getBaseContext(), R.raw.whistle, 1) );
		soundPoolMap.put( RUN, soundPool.load(getBaseContext(), R.raw.run, 1) );
		soundPoolMap.put( PASSING, soundPool.load(getBaseContext(), R.raw.pass, 1) );		
		soundPoolMap.put( WIN, soundPool.load(getBaseContext(), R.raw.win, 1) );
		soundPoolMap.put( LOSE, soundPool.load(getBaseContext(), R.raw.lose, 1) );
		soundPoolMap.put( CHEER, soundPool.load(getBaseContext(), R.raw.cheer, 1) );

		// The time the banner was requested is kept in ad_delay.
		webview.loadUrl(adURL);
		ad_delay = System.currentTimeMillis();

		// The GUI constructor builds both teams with the default colours. The saved colours read
		// below therefore reach the players only when Team.init or setColor next runs, for example
		// at New Game.
		gui = new GUI(this, width, height);

		// The keys match those onStop writes. When a key is missing, the field keeps its current
		// value, which on first launch is the default declared in GUI or in this activity.
		SharedPreferences settings = getSharedPreferences("football.properties", 0);
		gui.sensors = settings.getBoolean("sensors", gui.sensors);
		gui.human_color = settings.getInt("human_color", gui.human_color);
		gui.computer_color = settings.getInt("computer_color", gui.computer_color);
		gui.vibrate = settings.getBoolean("vibrate", gui.vibrate);
		sound = settings.getBoolean("sound", sound);
		gui.fullteam = settings.getBoolean("fullteam", gui.fullteam);
		// speed is the difficulty level from 1 to 5 that the options screen cycles through.
		gui.speed = settings.getInt("speed", gui.speed);
	}


	/** Handles configuration changes by passing them on. */
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		// The change goes to the superclass for its default handling; no game state is rebuilt
		// here.
		super.onConfigurationChanged(newConfig); 
	}

	/**
	 * Called when the application is resumed, and initializes sensor listener.
	 * A theme that onPause paused plays on.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// SENSOR_DELAY_NORMAL is the slowest of the standard rates, roughly five readings a
		// second, which onSensorChanged turns into direction flags.
		mSensorManager.registerListener(this, mAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
		// music is 1 only after onPause paused a playing theme, so a theme that had ended or never
		// started is not restarted. The flag is cleared first, so a second resume does nothing.
		if ( music==1 ) {
			music=0;
			mp.start();
		}
	}

	/**
	 * Called when the application is suspended, and unregisters
	 * the sensor listener.
	 * A playing theme is paused until onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Without unregistering, tilt readings would keep arriving and moving the player while the
		// activity is hidden.
		mSensorManager.unregisterListener(this);
		// mp may be null or released; the catch leaves the music alone then.
		try {
			if ( mp.isPlaying() ) {
				mp.pause();
				// Records that the theme was interrupted, so onResume can start it again from
				// where it paused.
				music=1;
			}
		}
		catch(Exception e) {}
	}

	/** Not used. */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** onSensorChanged - Let sensors be used for player direction. */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// With tilt steering off the direction flags are left alone, so only the D-pad handlers
		// change them.
		if ( gui.sensors == false ) {

		}
		else {

			// values[0] steers left and right, and its last accepted reading is kept in sensorY;
			// values[1] steers up and down and is kept in sensorX. A reading identical to both
			// stored values is skipped.
			if ( event.values[0] != sensorY ||
					event.values[1] != sensorX ) {

				// A reading only counts when it differs from the last accepted one by more than 1,
				// so small shakes do not flip direction. For example, with sensorY at 0 a reading
				// of 2.5 is accepted and sets LEFT. A later 2.0 differs by only 0.5 and is
				// ignored, while 1.0 would be accepted and clear both LEFT and RIGHT.
				if ( Math.abs( event.values[0]-sensorY) > 1 ) {
					sensorY = event.values[0];
					// Beyond plus or minus 1 the sign picks the side: a positive values[0] means
					// LEFT, a negative one means RIGHT, and anything in between clears both.
					if ( -event.values[0] < -1 ) {
						gui.LEFT = true;
						gui.RIGHT = false;
					}
					else if ( -event.values[0] > 1 ) {
						gui.RIGHT = true;
						gui.LEFT = false;
					}
					else {
						gui.LEFT = false;
						gui.RIGHT = false;
					}
				}

				if ( Math.abs( event.values[1]-sensorX) > 1 ) {
					sensorX = event.values[1];
					// A values[1] below -1 sets UP and one above 1 sets DOWN. For example, a
					// reading of -3 after a stored 0 sets UP and clears DOWN.
					if ( event.values[1] < -1 ) {
						gui.UP = true;
						gui.DOWN = false;
					}
					else if ( event.values[1] > 1 ) {
						gui.DOWN = true;
						gui.UP = false;
					}
					else {
						gui.UP = false;
						gui.DOWN = false;
					}
				}
			}
		}
	}

	/** Kill the process on exit. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Killing the process ends the game thread and every other thread together with the
		// activity, so no in-memory state from this run carries into the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Save preferences from preferences menu to the "football.properties" preferences. */
	@Override
	protected void onStop() {
		// Because saving happens in onStop, the options are written each time the activity leaves
		// the screen, not only when it is destroyed. commit writes them before returning.
		super.onStop();

		SharedPreferences settings = getSharedPreferences("football.properties", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("sensors", gui.sensors);
		editor.putInt("human_color", gui.human_color);
		editor.putInt("computer_color", gui.computer_color);
		editor.putInt("speed", gui.speed);
		editor.putBoolean("vibrate", gui.vibrate);
		editor.putBoolean("sound", sound);
		editor.putBoolean("fullteam", gui.fullteam);
		editor.commit();
	}

	/** Direction a player is facing. */
	protected enum Facing {
		UP,
		DOWN,
		LEFT,
		RIGHT,
		UL,
		UR,
		DL,
		DR;

		/** Index of this direction, or -1 if unknown. */
		public int getIndex() {
			// The index equals the constant's position in the declaration. onDraw multiplies it by
			// football_width to pick the matching frame of the ball sheet, so DOWN gives 1 and,
			// with 128 pixel ball frames, a source left edge of 128.
			return this == UP ? 0
					: this == DOWN ? 1
					: this == LEFT ? 2
					: this == RIGHT ? 3 : this == UL ? 4 : this == UR ? 5 : this == DL ? 6 : this == DR ? 7 : -1;
		}
	}

	/**
	 * GUI--Main class for the Football game.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Last touch position in view pixels, read by the menu and pass handling in onTouchEvent.
		 */
		int touchX;
		int touchY;
		/**
		 * Base vibration length in milliseconds. Tackles vibrate for 300, touchdowns for 600 and
		 * the end of the game for 1200.
		 */
		int vibetime=300;

		/**
		 * Current down, from 1 to 4. Going past 4 turns the ball over, and the touchdown handler
		 * sets it to 0 while the kick is on screen.
		 */
		int down=1;
		/**
		 * Set by New Game and cleared at game over. It enables Continue on the main menu and lets
		 * colour changes reach the teams at once.
		 */
		boolean init=false;
		/**
		 * These options are saved to and loaded from preferences by the activity, together with
		 * speed and the two colours.
		 */
		boolean sensors=true;
		boolean vibrate=true;
		boolean fullteam=true;

		/**
		 * Time of the last running or passing sound, used to keep those sounds at least 250 or 500
		 * ms apart.
		 */
		long sound_delay = System.currentTimeMillis();

		/**
		 * Difficulty from 1 to 5; most per-frame movement is a multiple of it. At 3 the controlled
		 * player steps speed+speed/3+1 = 5 pixels a frame and the other players step 3.
		 */
		int speed=3;
		/**
		 * Divisor between player pixels and background scroll units. The background is scaled to
		 * size*480 by size*800, and most scroll steps are the player step divided by size.
		 */
		int size=2;
		/**
		 * Width and height of one animation frame in the player sprite sheet.
		 */
		int player_width=128;
		int player_height=128;
		/**
		 * On-screen size of a player sprite, the same as the frame size.
		 */
		int dest_width=player_width;
		int dest_height=player_height;
		/**
		 * Spacing unit for formations, 64 pixels with the defaults.
		 */
		int player_distance=dest_width/2;
		/**
		 * Half-width of the collision box. Two players overlap when both their x and their y
		 * differ by less than 64-16 = 48 pixels.
		 */
		int crash=dest_width/2-(dest_width/8);
		boolean kick_goal=false;
		/**
		 * kick_good and kick_bad hold the kick result for 4 seconds after status_delay. During
		 * that time onDraw shows the result, and afterwards update opens play selection.
		 */
		boolean kick_good=false;
		boolean kick_bad=false;
		/**
		 * Offset of the human's kick aim cross from the holder. The kick is good when both offsets
		 * are smaller in size than pass_distance.
		 */
		int kick_x=0,kick_y=0;
		/**
		 * Random drift of the kick aim per frame, re-picked every 2 seconds as -speed, 0 or +speed
		 * on each axis.
		 */
		int rand_x=0,rand_y=0;
		Random rand = new Random();

		/**
		 * True once the ball has been thrown or carried past the line of scrimmage. It blocks
		 * further pass taps, and the receiver markers are cleared whenever it is set.
		 */
		boolean passedball=false;
		/**
		 * overtime marks sudden death, and display_overtime asks onDraw to show the overtime
		 * banner once.
		 */
		boolean overtime=false;
		boolean display_overtime=false;
		/**
		 * scrolly at the snap. update compares the current scrolly with it to tell when the
		 * carrier has crossed the line.
		 */
		int scrimage;
		/**
		 * Hit radius for touch selection and the kick tolerance: 128+64 = 192 pixels with the
		 * defaults.
		 */
		int pass_distance=dest_width*1+dest_width/2;
		/**
		 * Direction flags shared by the sensor callback, the D-pad handlers and update. They are
		 * plain fields written on the UI thread and read by the game thread.
		 */
		boolean UP=false;
		boolean DOWN=false;
		boolean LEFT=false;
		boolean RIGHT=false;
		/**
		 * Set while the computer carries the ball far to one side, so onDraw flashes an arrow
		 * pointing at it.
		 */
		boolean football_left=false;
		boolean football_right=false;
		Paint paint = new Paint();
		/**
		 * Copied from the activity field v while the GUI is constructed.
		 */
		Vibrator vibrator=v;

		/**
		 * The game starts at the main menu.
		 */
		GameState state = GameState.MENU;
		MenuState menu = MenuState.MAIN;

		/**
		 * Formations used for the next snap. The human's is chosen in the play menu, and the
		 * computer's is drawn at random after each down.
		 */
		Play human_play = Play.ONE;
		Play computer_play = Play.SIX;

		int human_score=0;
		int computer_score=0;

		/**
		 * The colour selectors start at 7 and 2, the positions of YELLOW and BLUE in the cycle the
		 * options screen steps through.
		 */
		int human_color = Color.YELLOW;
		int computer_color = Color.BLUE;
		int human_color_selector=7;
		int computer_color_selector=2;

		/**
		 * menu_delay debounces touches: most handlers in onTouchEvent ignore a touch within 500 ms
		 * of it. status_delay marks when the current message or pause began.
		 */
		long menu_delay=0;
		long touch_delay=0;
		long status_delay=0;

		/**
		 * Game clock. clocksecond goes up once per update frame in RUNNING, not once per real
		 * second. With frames of at least 70 ms, a 15 minute quarter of 900 frames lasts at least
		 * about 63 seconds.
		 */
		int clockminute=0;
		int clocksecond=0;
		/**
		 * Quarter 1 to 4 in regulation, and 0 during overtime.
		 */
		int quarter=1;
		/**
		 * Highlighted tile in the play menu: 0 to 2 for offense, 3 to 5 for defense.
		 */
		int play_selected=0;

		/**
		 * The thread sets timer at the start of each game frame and passes it to Player.Update,
		 * which advances the animation when timer is newer than the player's own frame time.
		 */
		long timer=System.currentTimeMillis();
		/**
		 * kick_timer starts the 8 second kick window. update_delay keeps the kick drift picks 2
		 * seconds apart.
		 */
		long kick_timer=System.currentTimeMillis();
		long update_delay=System.currentTimeMillis();
		/**
		 * flash_timer restarts every second and flash_timer_fast about every 300 ms. onDraw shows
		 * blinking items only in the later part of each cycle.
		 */
		long flash_timer=System.currentTimeMillis();
		long flash_timer_fast=System.currentTimeMillis();

		/**
		 * View size; setSurfaceSize overwrites both when the surface changes.
		 */
		int width;
		int height;

		Bitmap background; // field background
		Bitmap player_image; // sprites image
		Bitmap football; // football image
		Bitmap logo;
		Bitmap yellow_select;
		Bitmap purple_select;
		Bitmap checked;
		Bitmap unchecked;
		Bitmap playmenu;
		Bitmap playmenu_6;
		Bitmap purple; // purple team sprite image
		Bitmap yellow; // yellow team sprite image

		// Game rectangles
		Rect gpassing_rect;
		/**
		 * Rectangles reused by the kick overlays in onDraw, so they are not allocated every frame.
		 */
		Rect gpassing_target;
		Rect gfootball_rect;
		Rect gfootball_dest;

		/**
		 * Top-left corner of the 150 by 200 window into the background that onDraw stretches over
		 * the screen. It moves as the controlled player runs, while that player stays in place on
		 * screen. Bounds checks keep scrollx between 80 and 710, and scrolly at or below 194
		 * counts as a human touchdown.
		 */
		int scrollx=400;
		int scrolly=670;
		/**
		 * map_view is the source window and screen is the destination, covering the whole view.
		 */
		Rect map_view;
		Rect screen;
		/**
		 * human is the player's side and computer the opponent. Both Team objects last the whole
		 * run and are reset in place by Team.init.
		 */
		Team human;
		Team computer;

		// Thread that runs the game
		private GUIThread thread;

		/**
		 * Default GUI constructor, initialized with the width and height of the
		 * client's screen. 
		 * @param context The context of this GUI.
		 * @param w Width of the client's screen
		 * @param h Height of the client's screen
		 */
		public GUI(Context context, int w, int h) {
			super(context);

			width=w;
			height=h;

			// Multiplying by 0 starts the kick aim at the holder whatever the screen size.
			kick_x=(int)(0*width);
			kick_y=(int)(0*height);

			// Focus is needed for the D-pad keys to reach onKeyDown and onKeyUp.
			requestFocus();
			setFocusableInTouchMode(true);

			// Load surface and image files
			SurfaceHolder holder = getHolder();
			// Registers this view for surfaceCreated, surfaceChanged and surfaceDestroyed.
			holder.addCallback(this);

			setFocusable(true);
			// All bitmaps are decoded once here. setSurfaceSize later replaces background and the
			// two play menus with scaled copies.
			background = BitmapFactory.decodeResource(getResources(), R.drawable.background);
			player_image = BitmapFactory.decodeResource(getResources(), R.drawable.player_reduced);
			football = BitmapFactory.decodeResource(getResources(), R.drawable.football);
			logo = BitmapFactory.decodeResource(getResources(), R.drawable.mirotec_football);
			yellow_select = BitmapFactory.decodeResource(getResources(), R.drawable.yellow_select);
			purple_select = BitmapFactory.decodeResource(getResources(), R.drawable.purple_select);
			checked = BitmapFactory.decodeResource(getResources(), R.drawable.checked);
			unchecked = BitmapFactory.decodeResource(getResources(), R.drawable.unchecked);
			playmenu = BitmapFactory.decodeResource(getResources(), R.drawable.play_menu);
			playmenu_6 = BitmapFactory.decodeResource(getResources(), R.drawable.play_menu_6);
			purple = BitmapFactory.decodeResource(getResources(), R.drawable.purple);
			yellow = BitmapFactory.decodeResource(getResources(), R.drawable.yellow);

			gpassing_rect = new Rect();
			gpassing_target = new Rect();
			gfootball_rect = new Rect();
			gfootball_dest = new Rect();

			// The position of the map view
			scrollx=400;
			scrolly=670;
			map_view = new Rect();
			// Destination for the background: the whole view.
			screen = new Rect(0, 0, width, height);

			// Both teams start with the AI flag set. New Game later calls human.init with false,
			// which marks player 0 as the controlled player and players 1 to 4 as receivers.
			human = new Team(Role.OFFENSE, human_color, true);
			computer = new Team(Role.DEFENSE, computer_color, true);

			
			getHolder().addCallback(this);

			// Start the thread that runs the game
			thread = new GUIThread(this);
			// running is still false here, so this thread's loop exits at once. surfaceCreated
			// starts a running thread when it finds this one no longer alive.
			thread.start();
		}

		/**
		 * Method to be called when surface is created, creates a new GUIThread
		 * if the current one is not alive.  */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A thread that has finished cannot be started again, so a new one is made each time
			// the surface is created.
			if(!thread.isAlive()) {
				thread = new GUIThread(this);
				thread.setRunning(true);
				thread.start();
			}
		}

		/**
		 * Method to be called when surface is destroyed.  */
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			if(thread.isAlive()) {
				// The loop ends after its current pass; nothing here waits for the thread to
				// finish.
				thread.setRunning(false);
			}
		}

		/**
		 * Advances the game by one frame. The blocks below test state in a fixed order, so a state
		 * set early in the pass, such as PASSING from a tap or TACKLED from a collision, is
		 * handled by a later block once its delay has run. The thread calls this only while state
		 * is not MENU, just before onDraw.
		 */
		public void update() {
			
			// The flash timers restart every 1000 and 300 ms. onDraw reads how far into each cycle
			// the clock is in order to blink messages.
			if(System.currentTimeMillis()-flash_timer>1000) {
				flash_timer=System.currentTimeMillis();
			}
			
			if(System.currentTimeMillis()-flash_timer_fast>300) {
				flash_timer_fast=System.currentTimeMillis();
			}
			
			// A kick result stays on screen for 4 seconds from status_delay, then the play menu
			// opens for the next down. This check runs whatever the state is.
			if((kick_good || kick_bad) && System.currentTimeMillis()-status_delay>4000) {
				kick_good=false; kick_bad=false;
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
			}
			
			// The main play: touchdown checks, tackles and passes, the clock, movement of the
			// controlled player, and then the AI.
			if(state==GameState.RUNNING) {
				if(human.getOffense()) {
					// The ball arrow is only shown for a computer ball carrier.
					football_left=false;
					football_right=false;
					// scrolly at 194 or less means the human's carrier has reached the top end
					// zone.
					if(scrolly<=194 && human.getOffense()) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*2);
						if(sound==true) playSound(WHISTLE);
						state=GameState.TOUCHDOWN;
						down=1;
						status_delay=System.currentTimeMillis();
					}
				} else if(computer.getOffense()) {					
					// Estimates how far down the field the computer's carrier is from the scroll
					// position and its screen offset from the human's player 0, divided by speed.
					// For example, scrolly 1100, human y 400 and computer y 600 at speed 3 give
					// 1100 - (-200/3) = 1100 + 66 = 1166. That reaches 1150, so the computer
					// scores.
					if(scrolly-(human.getY(0)-computer.getY(0))/speed>=1150 && computer.getOffense()) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*2);
						if(sound==true) playSound(WHISTLE);
						state=GameState.TOUCHDOWN;
						down=1;
						status_delay=System.currentTimeMillis();
					}
					// A computer carrier more than 250 pixels to the left of the human's player 0
					// sets football_left, and one more than 250 to the right sets football_right.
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
				
				// After a touchdown, the rest of this frame's collision handling is skipped.
				if(state!=GameState.TOUCHDOWN) {
						/*//////////Start Defense AI////////*/
						if(human.oob) {
							// human.oob is set by checkCollision when the controlled player steps
							// outside the field. On defense the view is pushed back in bounds; on
							// offense the play ends as out of bounds.
							if(human.getDefense()) {
								if(scrollx>=710) {
									// Moves the view inward by speed/size scroll units and shifts
									// every other player by speed pixels. At speed 3 and size 2
									// the view moves 1 unit while the players shift 3 pixels.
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
									// Each step moves every player except the controlled one up by
									// speed pixels along with the view.
									scrolly-=speed/size;
									for(int i=1;i<11;i++) {
										human.changeY(i,-speed);
									}
									for(int i=0;i<11;i++) {
										computer.changeY(i,-speed);
									}
								}
								// The defender's out-of-bounds flag is cleared once the view has
								// been moved back.
								human.oob=false;
							} else {
								// On offense, leaving the field ends the play. OOB waits 2 seconds
								// and then becomes TACKLED.
								state=GameState.OOB;
								status_delay=System.currentTimeMillis();
							}
						}
						
						/*//////////Pass Left Over from computer////////*/
						computer.checkCollision(0, human);
						// computer.tackled is set by the check just above when the human's player
						// 0 touches the computer's player 0 while the computer defends.
						if(computer.getTackled()) {
							state=GameState.TACKLED;
							computer.tackled=false;
							status_delay=System.currentTimeMillis();
						}
						
						/*//////////Computer Interception Left Over//////////////*/
						if(computer.comp_intercept) {
							// comp_intercept is set by the computer's AI when its throw is picked
							// off, which happens on 5 of 100 throws.
							state=GameState.INTERCEPTED;
							computer.comp_intercept=false;
							status_delay=System.currentTimeMillis();
						}
						/*////////////End Defense AI///////////////////////*/
						
						human.checkCollision(0, computer);
						// human.tackled is set when the controlled player reaches the computer's
						// player 0 while the human defends.
						if(human.getTackled()) {
							state=GameState.TACKLED;
							human.tackled=false;
							status_delay=System.currentTimeMillis();
						}
						// Sound and vibration are given once here for a tackle found by either
						// check above.
						if(state==GameState.TACKLED) {
							if(sound==true) playSound(GRUNT);
							if(sound==true) playSound(WHISTLE);
							if(vibrate==true) 
								vibrator.vibrate(vibetime);
						}	
						
						/*////////////////////////////////////////*/
						if(human.getOffense()) {
							// A tap during the play sets player 0's passing flag (see
							// onTouchEvent), which switches the state to PASSING.
							if(human.getPassing(0)) {
								state=GameState.PASSING;
							}
						} 
						
						if(computer.getOffense()) {
							// The computer's throw in updateAI sets its player 0's passing flag.
							if(computer.getPassing(0)) {
								state=GameState.PASSING;
							}
						}
						
						// incomplete is set by Player.Draw when the aimed pass misses, so update
						// sees it on the frame after that draw.
						if(human.team[0].incomplete) {
							state=GameState.INCOMPLETE;
							if(sound==true) playSound(WHISTLE);
							human.team[0].incomplete=false;
							status_delay=System.currentTimeMillis();
						}
				} /*Don't need collision detection if we just scored*/
				/////////////////////////////////////////////////////////
				
				/*Start Clock*/
				if(state==GameState.RUNNING) {
					// One clock second per frame.
					clocksecond++;
					if(clocksecond>=60) {
						clocksecond=0;
						clockminute++;
					}
					
					// At 15:00 in regulation the quarter goes up and the minutes go back to 0, so
					// regulation play moves from 14:59 straight to 0:00 of the next quarter.
					if(clocksecond==0 && clockminute==15 && overtime==false) {
						quarter++;
						clockminute=0;
					}
					
					if(clockminute==15 && clocksecond>0 && overtime==false) {
						clocksecond=0;
					}
					
					// The game is decided at the end of quarter 4 (when quarter becomes 5) or when
					// overtime reaches 15:00. A tie in regulation starts sudden death with quarter
					// 0 and the clock at 0:00. Any other case ends the game, so an overtime that
					// runs out while tied ends as a tie. For example, 7 to 7 after quarter 4 goes
					// to overtime, and 14 to 7 ends with the clock shown as quarter 4, 15:00.
					if(quarter>4 || (overtime && clocksecond==0 && clockminute==15)) {
						// The condition reduces to a tied score while the game is not yet in
						// overtime.
						if(computer_score==human_score && (computer_score!=human_score || overtime==false)) {
							if(computer_score==human_score && overtime==false) {
								overtime=true;
								display_overtime=true; // flash overtime sign
								status_delay=System.currentTimeMillis();
								quarter=0;
								clockminute=0;
								clocksecond=0;
							}
						} else {
							if(vibrate==true) 
								vibrator.vibrate(vibetime*4);
							if(sound==true) playSound(WHISTLE);
							state=GameState.GAMEOVER;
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
					// Ends an overtime whose clock has gone past 15:00.
					if(quarter==0 && clockminute==15 && clocksecond>0 && overtime==true) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(WHISTLE);
						state=GameState.GAMEOVER;
						clocksecond=0;
						status_delay=System.currentTimeMillis();
					}
					
					/*//////////////////////////////////////////////*/
					if(scrolly+player_distance/4<scrimage && human.getOffense()) {
						// The carrier has moved more than player_distance/4 = 16 scroll units up
						// the field from the snap. Crossing the line clears the receiver markers,
						// blocks a pass, and widens both teams' tackle_distance to player_width*5
						// = 640, so defenders chase the carrier from much farther away.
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
						// Each direction first moves the controlled player one step and tests for
						// contact. When the step is clear, the view scrolls instead, every other
						// player shifts the opposite way, and the player is moved back, so the
						// controlled player stays put on screen while the field moves under it. At
						// speed 3 the step is 5 pixels and scrolly changes by 5/2 = 2.
						human.changeY(0, -(speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							// checkCollision clears its result when it records a tackle, so a
							// tackle by the human defender arrives here rather than as a
							// collision.
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(GRUNT);
							if(sound==true) playSound(WHISTLE);
							state=GameState.TACKLED;
							status_delay=System.currentTimeMillis();
						}
						
						// A blocked step leaves the view and the other players where they were.
						if(collision==false) {
							scrolly-=(speed+speed/3+1)/2;
							for(int i=1;i<11;i++) {
								human.changeY(i, speed+speed/3+1);
							}	
							for(int i=0;i<11;i++) {
								computer.changeY(i, speed+speed/3+1);
							}
						}
						// Inside the UP branch this faces UP only when neither LEFT nor RIGHT is
						// held. Diagonal facings are set after all four directions.
						if((!LEFT || !UP) &&
								(!RIGHT || !UP))
							human.setFacing(0, Facing.UP);

						human.setAction(0, Action.RUN);
						// Undoes the test step. When the step was blocked, this leaves the player
						// where it started.
						human.changeY(0, (speed+speed/3+1));
					} 
					/*End UP*/
					
					/*Start Down*/
					collision=false;
					// Same pattern as UP, except the scroll step is divided by size rather than a
					// literal 2; with size 2 the two are equal.
					if(DOWN && !UP) {
						human.changeY(0, (speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(GRUNT);
							if(sound==true) playSound(WHISTLE);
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
					// Moving left scrolls the view left and shifts the other players right.
					if(LEFT && !RIGHT) {
						human.changeX(0, -(speed+speed/3+1));
						if(human.checkCollision(0, computer)) {
							collision=true;
						} else if(human.getTackled()) {
							if(vibrate==true) {
								vibrator.vibrate(vibetime);
							}
							if(sound==true) playSound(GRUNT);
							if(sound==true) playSound(WHISTLE);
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

						// Faces LEFT only when neither UP nor DOWN is also held.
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
							if(sound==true) playSound(GRUNT);
							if(sound==true) playSound(WHISTLE);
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
						// Diagonal facings replace the single-axis ones set above when exactly two
						// neighbouring directions are held.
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
					
					// With no direction held the player is told to STOP, which setAction turns
					// into a standing frame. A player already standing is left as it is.
					if(UP==false && DOWN==false &&
							LEFT==false && RIGHT==false) {
						if(human.getAction(0)!=Action.STAND) {
							human.setAction(0, Action.STOP);
						}
					} else {
						// The running sound repeats at most every 250 ms while any direction is
						// held.
						if(System.currentTimeMillis()-sound_delay>250) {
							sound_delay=System.currentTimeMillis();
							if(sound==true) playSound(RUN);
						}
					}
					
					// The AI moves only when no tackle was found during this frame's movement. The
					// computer side goes first, then the human's teammates, and then both
					// animations advance with the thread's timer.
					if(state==GameState.RUNNING) {
						computer.updateAI(human);
						human.updateAI(computer);
						computer.Update(timer);
						human.Update(timer);
					}
				}
			}
			
			// During a pass, the human's direction input steers the yellow target instead of the
			// player.
			if(state==GameState.PASSING) { 
				if(human.getOffense()) {
					// The passing sound repeats at most every 500 ms.
					if(System.currentTimeMillis()-sound_delay>500) {
						sound_delay=System.currentTimeMillis();
						if(sound==true) playSound(PASSING);
					}
					
					// Player 0's passing flag clears when the thrown ball reaches it in
					// Player.Draw, and play then resumes.
					if(!human.getPassing(0)) {
						state=GameState.RUNNING;
						status_delay=System.currentTimeMillis();
					}
					
					/*Start UP*/
					if(UP && !DOWN) {
						// Moves the yellow target by speed pixels per frame against its random
						// drift. The pass is caught only if the target ends close to the receiver.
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
					// The computer's pass has no steering; play resumes once its ball lands.
					if(!computer.getPassing(0)) {
						state=GameState.RUNNING;
					}
				} 
			}
			
			// Two seconds after a touchdown the six points are added, and then both sides line up
			// for the kick.
			if(state==GameState.TOUCHDOWN && System.currentTimeMillis()-status_delay>2000) {
				if(sound==true) playSound(CHEER);
				// down shows 0 while the kick is on screen.
				down=0;
				kick_x=0; kick_y=0;
				if(human.getOffense()) {
					human_score+=6;
					// In overtime the first touchdown ends the game.
					if(overtime) { // overtime ends when someone scores!
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(WIN);
						state=GameState.GAMEOVER;
						status_delay=System.currentTimeMillis();
					}
				} else {
					computer_score+=6;
					if(overtime) {
						if(vibrate==true) 
							vibrator.vibrate(vibetime*4);
						if(sound==true) playSound(LOSE);
						state=GameState.GAMEOVER;
						status_delay=System.currentTimeMillis();
					}
				}	
				
				// Put the scrimage into position
				scrollx=400;
				// The scoring side lines up in the KICK formation without the ball, and the other
				// side keeps its role. Roles are swapped only when the kick finishes.
				if(human.getOffense()) {
					// scrolly 212 puts the view just below the 194 touchdown line for the human's
					// kick.
					scrolly=212;
					human.init(Role.OFFENSE,human_color,false);
					// The call order setScrimage, setCenter, setPlay matters: setPlay places the
					// players relative to player 0, which the first two calls position.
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
					// The computer's side sits one player_distance higher on screen than the
					// human's line.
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
				
				// A game ended by an overtime touchdown stays in GAMEOVER instead of going on to
				// the kick.
				if(state!=GameState.GAMEOVER) {
					state=GameState.KICK;
					menu=MenuState.SELECT_PLAY;
				}
				passedball=false;
				// Starts the 8 second window after which the kick is resolved.
				kick_timer=System.currentTimeMillis();
				status_delay=System.currentTimeMillis();
			}
			
			
			if(state==GameState.KICK) {
				/*Start Kick*/
				football_left=false;
				football_right=false;
				// Eight seconds after the touchdown the kick is decided once. The human's kick is
				// good when both aim offsets are under pass_distance: for example, kick_x 150 and
				// kick_y -40 score a point, while kick_x 200 misses. The computer's kick is good
				// on 90 of 100 draws.
				if(kick_good!=true && kick_bad!=true && System.currentTimeMillis()-kick_timer>8000) {
					passedball=false;
					down=1; 
					if(vibrate==true) 
						vibrator.vibrate(vibetime);
					if(sound==true) playSound(KICK);
					if(sound==true) playSound(WHISTLE);
					if(Math.abs(kick_x)<pass_distance && Math.abs(kick_y)<pass_distance && human.getOffense()) {
						human_score++;
						kick_good=true; // KICK GOOD!
					} else if(human.getOffense()) {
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
					
					// The computer's next play is drawn from the set for the role it held during
					// the kick, before the role swap below.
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
					
					// Roles swap so the side that defended during the kick receives the ball: the
					// human at scrolly 850, or the computer at 470 with the human defending.
					scrollx=400;
					if(human.getDefense()) {
						scrolly=850;
						human.init(Role.OFFENSE,human_color,false);
						human.setScrimage(height/2);
						scrimage=scrolly;
						human.setCenter(width/2-player_width/2);
						human.setPlay(human_play,Facing.UP);
						human.setBall(0,true);
						// The human's receivers get their markers back when the human takes the
						// ball.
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
					// Clearing the aim keeps the cross from carrying over to the next kick.
					kick_x=0; kick_y=0;
				} else if(human.getOffense()) {
					
					// While the human kicks, the passing sound plays at most every 500 ms until a
					// result is known.
					if(kick_good==false && kick_bad==false && System.currentTimeMillis()-sound_delay>500) {
						sound_delay=System.currentTimeMillis();
						if(sound==true) playSound(PASSING);
					}
					
					// A new drift of -speed, 0 or +speed per axis is drawn every 2 seconds. For
					// example, at speed 3 a draw of 2 gives +3 pixels a frame.
					if(System.currentTimeMillis()-update_delay>2000) {
						rand_x=(rand.nextInt(3)-1)*speed;
						rand_y=(rand.nextInt(3)-1)*speed;
						update_delay=System.currentTimeMillis();
					}
					// The drift only acts during the first 6 seconds of the 8 second window.
					if(System.currentTimeMillis()-status_delay<6000) {
						kick_x+=rand_x; kick_y+=rand_y;
					}
					
					/*Start UP*/
					if(UP && !DOWN) {
						// Input pulls the cross against the drift. UP moves it by speed+speed/2
						// and the other directions by 2*speed+speed/2, which is 4 and 7 pixels a
						// frame at speed 3.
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
					// Between 2 and 8 seconds into the computer's kick, the kicker and ball are
					// animated; the result itself comes from the 8 second check. The human's aim
					// offsets are held at zero the whole time.
					kick_x=0; kick_y=0;// Prevent footballs from going crazy!
					if(fullteam) {
						// The holder is player 1 with a full team and player 3 with seven players,
						// matching the KICK formation. While the kicker's offset from the holder
						// (plus 25 in x and 5 in y) exceeds speed on both axes, the holder's ball
						// image is pushed down by speed*16, which is 48 pixels a frame at speed 3.
						// Otherwise the kicker's run frames cycle from 1 to 6 and the kicker steps
						// toward the holder.
						if(computer.getX(0)-computer.getX(1)+25>speed && computer.getY(0)-computer.getY(1)+5>speed) {
							computer.team[1].footballY+=speed*16;
						} else {
							computer.team[0].current_frame++;
							if (computer.team[0].current_frame >= 7) {
								computer.team[0].current_frame = 1;
							}
							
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
			
			// status_delay is not reset here, so the TACKLED block below also runs in this same
			// frame.
			if(state==GameState.OOB && System.currentTimeMillis()-status_delay>2000) {
				if(sound==true) playSound(WHISTLE);
				state=GameState.TACKLED;
			}
			
			// Two seconds after the whistle the down is counted, and both sides are set up again
			// at the new spot.
			if(state==GameState.TACKLED && System.currentTimeMillis()-status_delay>2000) {
				down++;
				
				// A spot deep at the bottom end is pulled back to 1113.
				if(scrolly>1133) {
					scrolly=1113;
				}
				
				// More than four downs turns the ball over: roles swap and down starts again at 1.
				if(down>4) {
					down=1; // Turn the ball over
					// scrollx is clamped to 300..480, and any value in between is reset to 400.
					// For example, 600 becomes 480, 250 becomes 300 and 350 becomes 400.
					if(scrollx>480) {
						scrollx=480;
					} else if(scrollx<300) {
						scrollx=300;
					} else {
						scrollx=400;
					}
					// Move the line of scrimmage to where the ball carrier was stopped
					if(human.getOffense()) {
						// The carrier's screen y is divided by size*8 = 16 and added, so a carrier
						// stopped at y 400 moves the spot down by 25 scroll units.
						scrolly+=human.getY(0)/(size*8);
					} else if(computer.getOffense()) {
						scrolly+=computer.getY(0)/(size*8);
					}
					// On a turnover, a human offense becomes the defense without the ball; a human
					// defense takes the ball with its receivers marked.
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
					
					// The computer takes the opposite role, and takes the ball when it becomes the
					// offense.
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
					// On a new down within the same series the roles stay, and the ball goes back
					// to each offense's player 0.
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
				// The computer's play for the next snap is drawn at random from the set for its
				// new role: 0, 1 or 2 maps to ONE, TWO or THREE on offense, and to FOUR, FIVE or
				// SIX on defense.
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
				// The next snap waits in the play menu.
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
				passedball=false;
				status_delay=System.currentTimeMillis();
			}
			
			
			// An incomplete pass also counts a down after 2 seconds.
			if(state==GameState.INCOMPLETE && System.currentTimeMillis()-status_delay>2000) {
				down++;
				if(down>4) {
					down=1; // Turn the ball over
					// After a turnover on downs the ball is placed back at scrollx 400 and scrolly
					// 670.
					scrollx=400;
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
					// On a continuing series, scrollx is clamped as it is after a tackle, and the
					// spot moves by the carrier's y/16.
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
						// Whichever side has the ball, the spot ends between 194 and 1133; for
						// example, scrolly 1200 becomes 1133.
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
				// Both incomplete flags are cleared so the next play does not end at once.
				human.team[0].incomplete=false; computer.team[0].incomplete=false;
				passedball=false;
				status_delay=System.currentTimeMillis();
				state=GameState.MENU;
				menu=MenuState.SELECT_PLAY;
			}
			
			// Two seconds after an interception the ball changes hands, and play continues without
			// the play menu.
			if(state==GameState.INTERCEPTED && System.currentTimeMillis()-status_delay>2000) {
				// down shows 0 until the next tackle or incomplete pass counts it up to 1.
				down=0;
				if(human.getDefense()) {
					human.setBall(0,true);
					computer.setBall(0,false);
					human.setOffense();
					computer.setDefense();
					// A random teammate from 1 to 10 becomes the carrier by swapping places with
					// player 0. Everyone is then shifted back by the swap distance, so player 0
					// keeps its screen spot while the view scrolls. For example, player 0 at
					// (240,400) and the pick at (300,200) give dx 60 and dy -200: the view moves
					// by 15 and -50, player 0 ends at (240,400) again, and the former player 0
					// ends at (180,600).
					int player=rand.nextInt(10)+1;
					int x=human.getX(0); int y=human.getY(0);
					human.movePlayer(0, human.getX(player), human.getY(player));
					human.movePlayer(player, x, y);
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
					// passed makes the computer's AI skip its drop back and throw and run straight
					// toward the human's end.
					computer.passed=true;
					human.setBall(0,false);
					human.setDefense();
					computer.setOffense();
				}
				passedball=true;
				human.team[1].setOne(false);
				human.team[2].setTwo(false);
				human.team[3].setThree(false);
				human.team[4].setFour(false);
				// As after crossing the line, defenders chase the new carrier from up to 640
				// pixels away.
				human.tackle_distance=player_width*5;
				computer.tackle_distance=player_width*5;
				computer.comp_intercept=false;
				state=GameState.RUNNING;
			}
			
			// Four seconds after the game ends, the theme restarts, Continue is disabled and the
			// main menu returns.
			if(state==GameState.GAMEOVER && System.currentTimeMillis()-status_delay>4000) {
				if(sound) {
					try {
						mp=MediaPlayer.create(FootballActivity.this.getBaseContext(),R.raw.football_theme);
					    mp.start();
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

		/** Draws the field, both teams, the scoreboard, the status messages and the kick overlays. */
		@Override
		public void onDraw(Canvas c) {
			// Player.Draw draws onto this activity field rather than onto a parameter, so the
			// field must hold this frame's canvas before the teams are drawn.
			canvas = c;
			canvas.drawColor(Color.BLACK);

			// Visible part of the field
			map_view.left = scrollx + 0;
			// The 150 by 200 window at the scroll position is stretched over the whole view, which
			// on a 480 by 800 view is 3.2 times wider and 4 times taller. setSurfaceSize scales
			// the background to size*480 by size*800, that is 960 by 1600, beforehand.
			map_view.top = scrolly + 0;
			map_view.right = scrollx + 150;
			map_view.bottom = scrolly + 200;
			canvas.drawBitmap(background, map_view, screen, null);

			// The teams are drawn over the field and under the scoreboard and messages.
			human.Draw();
			computer.Draw();

			// Scoreboard
			paint.setColor(Color.WHITE);
			// Scoreboard band of height/7, 114 pixels at a height of 800, with a 5 pixel white
			// border around the green fill.
			canvas.drawRect(0, 0, width, height / 7, paint);
			paint.setColor(Color.rgb(47, 136, 43));
			canvas.drawRect(5, 5, width - 5, height / 7 - 5, paint);
			paint.setStyle(Paint.Style.FILL);

			paint.setColor(Color.WHITE);
			paint.setTextSize(20f);
			paint.setAntiAlias(true);
			// Text rows use integer maths: at height 800, 800/7/4*2 = 56 and 800/7/4*3 = 84.
			canvas.drawText("Quarter:" + quarter, 10, height / 7 / 4 * 2, paint);

			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextSize(15f);
			paint.setAntiAlias(true);
			// Seconds under 10 get a leading zero, giving 2:05 rather than 2:5.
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
			// The arrow is shown only in the second half of each one second flash cycle. Five one
			// pixel lines side by side give each stroke some width; on the right the two strokes
			// meet at width/2+150, height/2+150.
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
			// Each message clears display_overtime so the overtime banner is not drawn over it,
			// and also clears human.oob.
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
			if (state == GameState.TOUCHDOWN) {
				{
					// The touchdown text is drawn only in the later part of each fast flash cycle,
					// so it blinks.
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
			// Human field goal overlay: a target near the middle of the screen, a ring and ball on
			// the holder, and the aim cross whose yellow and white bars grow from the holder with
			// kick_x and kick_y.
			if ((state == GameState.KICK) && (human.getOffense()) && (!kick_good)
					&& (!kick_bad)) {
				display_overtime = false;
				// Field Goal.
				gpassing_rect.left = 0;
				gpassing_rect.top = 0;
				gpassing_rect.right = 128;
				gpassing_rect.bottom = 128;
				// The target spans width/2-64 to width/2+64 across and height/2+16 to height/2+144
				// down.
				gpassing_target.left = width / 2 - 32 * 2 + 0;
				gpassing_target.top = height / 2 - 84 + 100;
				gpassing_target.right = width / 2 + 32 * 2;
				gpassing_target.bottom = height / 2 + 44 + 100;
				canvas.drawBitmap(yellow, gpassing_rect, gpassing_target, null);
				// The holder is player 1 with a full team and player 3 otherwise. Ring, ball and aim
				// cross are all drawn at the holder.
				if (fullteam) {
					// A 180 by 180 piece of the ring bitmap is drawn into a 160 by 160 area around
					// player 1, who is the holder in a full team.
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
					// The horizontal bars run from the holder's x plus player_width/2-20 = 44 to
					// that point plus kick_x, and the vertical bars run the same way with kick_y.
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
					// With seven players the holder is player 3.
					canvas.drawBitmap(yellow, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(3) - player_width / 4 - 16 - 4, human
									.getY(3)
									- player_height / 4 - 16 - 4, human.getX(3) + 40
									* 4 - player_width / 4 - 16 - 4, human.getY(3)
									+ 40 * 4 - player_height / 4 - 16 - 4), null);
					canvas.drawBitmap(football, new Rect(0, 0, 45 * 4, 45 * 4),
							new Rect(human.getX(3) - player_width / 4, human
									.getY(3)
									- player_height / 4, human.getX(3) + 40 * 4
									- player_width / 4, human.getY(3) + 40 * 4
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
				// The source frame is chosen by the kicker's facing index times football_width,
				// and the destination is offset 60 right and 40 down from the ball position. This
				// branch draws the ball at the kicker while it is more than speed from player 1 on
				// both axes; the next two branches draw it at the holder.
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
			// The Goal Kick banner shows for the first 2 seconds of the kick.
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
			// Kick results stay on screen until update clears them 4 seconds later.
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
			// The game-over screen plays LOSE for a loss on every frame it is drawn, and WIN
			// during the visible half of each flash cycle.
			if (state == GameState.GAMEOVER) {
				display_overtime = false;
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.RED);
				paint.setTextSize(50f);
				paint.setAntiAlias(true);
				canvas.drawText("Game Over", width / 2 - 130, height / 2, paint);
				if (human_score < computer_score) {
					if (sound)
						playSound(LOSE);
					canvas.drawText("You Loose", width / 2 - 120, height / 2 + 40,
							paint);
				} else if (human_score > computer_score) {
					if (System.currentTimeMillis() - flash_timer > 500) {
						if (sound)
							playSound(WIN);
						canvas.drawText("YOU WIN!", width / 2 - 110, height / 2 + 40,
								paint);
					}
				} else if (human_score == computer_score) {
					canvas.drawText("TIE!", width / 2 - 100, height / 2 + 40, paint);
				}
			}
			// The overtime banner is shown for 2 seconds after status_delay. After that
			// display_overtime is cleared, so the banner does not come back.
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

		/**
		 * Draws the current menu screen; the thread calls this instead of update and onDraw while
		 * state is MENU. Each screen's layout matches the touch bands in onTouchEvent, so
		 * positions here and there must change together.
		 */
		public void drawMenu(Canvas canvas){
			if(menu==MenuState.SELECT_PLAY){
				canvas.drawColor(Color.GRAY);
				if(human.getOffense()){
					// An offense can only hold tiles 0 to 2, so a defense index left over from the
					// last play resets to tile 0 and Play.ONE.
					if(play_selected>2){play_selected=0;human_play=Play.ONE;}
					if(play_selected==0){
						paint.setStyle(Style.FILL);paint.setColor(Color.BLUE);paint.setTextSize(30);paint.setAntiAlias(true);					
						// The highlight is drawn first, and the play-menu bitmap is drawn over it.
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
					// A defense can only hold tiles 3 to 5, so a leftover offense index becomes
					// tile 3 and Play.FOUR.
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
				// playmenu_6 is the layout for seven-player teams.
				if(fullteam){canvas.drawBitmap(playmenu, 0, 0, null);}
				else if(!fullteam){canvas.drawBitmap(playmenu_6, 0, 0, null);}
				// Black boxes hide the three tiles that belong to the other role.
				if(human.getOffense()){	//Conceal
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);					
					canvas.drawRect( 25, ((height/16)*10)-15, width/2+2, ((height/7)*6)-10, paint);
					canvas.drawRect( width/2+8, (height/16)*6, width-20, (height/2)+height/7/2+18, paint);
					canvas.drawRect( width/2+8, ((height/16)*10)-15, width-20, ((height/7)*6)-10, paint);
				}
				if(human.getDefense()){	//Conceal
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( 25, (height/7)+8, width/2+2, ((height/16)*6)-2, paint);
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( width/2+6, (height/7)+8, width-20, ((height/16)*6)-2, paint);
					paint.setStyle(Style.FILL);paint.setColor(Color.BLACK);paint.setTextSize(30);paint.setAntiAlias(true);			
					canvas.drawRect( 25, (height/16)*6, width/2+2, (height/15)*9+3, paint);
				}
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				// The play menu repeats the score, clock and down in a smaller band at the top.
				canvas.drawText("Quarter:"+quarter,40,height/7-(height/7)/4, paint);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				if(clocksecond<10){
					canvas.drawText("Clock:"+clockminute+":0"+clocksecond,width/2-40,height/7-(height/7)/4, paint);
				}
				else{canvas.drawText("Clock:"+clockminute+":"+clocksecond,width/2-40,height/7-(height/7)/4, paint);}
				canvas.drawText("Down:"+down,40,height/7, paint);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(15);paint.setAntiAlias(true);
				canvas.drawText("Your Score:"+human_score,width-120,height/7-(height/7)/4, paint);
				canvas.drawText("Opponent Score:"+computer_score,width-155,height/7, paint);
			}
			// The main menu items sit in the middle of sixths 2 to 5 of the height, and
			// onTouchEvent accepts a touch anywhere in the matching sixth.
			if(menu==MenuState.MAIN){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(50);paint.setAntiAlias(true);
				canvas.drawText("New Game",width/2-130, (height/6)*2+(height/6)/2, paint);
				paint.setStyle(Style.FILL);
				// Continue is grey until a game has been started.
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
				// Sample of the ring that marks the controlled ball carrier.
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
			// Option k is written on the baseline at k twelfths of the height, for k from 4 to 11,
			// and onTouchEvent accepts the band from (k-1) to k twelfths. At height 800 the tilt
			// option's band runs from 198 to 264.
			if(menu==MenuState.OPTIONS){
				canvas.drawColor(Color.rgb(47, 136, 43));	
				canvas.drawBitmap(logo, (width-logo.getWidth())/2+0, 0, null);				
				paint.setStyle(Style.FILL);paint.setColor(Color.WHITE);paint.setTextSize(30);paint.setAntiAlias(true);
				if(sensors){canvas.drawBitmap(checked, width/2-185, (height/12)*4-60, null);}
				else if(!sensors){canvas.drawBitmap(unchecked, width/2-185, (height/12)*4-60, null);}
				canvas.drawText("Use Tilt Sensors",width/2-90, (height/12)*4, paint);				
				if(vibrate){canvas.drawBitmap(checked, width/2-185, (height/12)*5-60, null);}
				else if(!vibrate){canvas.drawBitmap(unchecked, width/2-185, (height/12)*5-60, null);}
				canvas.drawText("Vibration On",width/2-90, (height/12)*5, paint);
				if(FootballActivity.this.sound){canvas.drawBitmap(checked, width/2-185, (height/12)*6-60, null);}
				else if(!FootballActivity.this.sound){canvas.drawBitmap(unchecked, width/2-185, (height/12)*6-60, null);}
				canvas.drawText("Sound On",width/2-90, (height/12)*6, paint);																										
				paint.setColor(Color.WHITE);
				// Shows 11 players per team, or 7 for the reduced team.
				int p=11;
				if(fullteam){p=11;}
				else if (!fullteam){p=7;}
				paint.setTextSize(25);
				canvas.drawText("Players per Team: "+p,width/2-125, (height/12)*7, paint);
				paint.setTextSize(30);
				String diff="";
				// Each speed value from 1 to 5 has a label; any other value shows an empty one.
				if(speed==1){diff="School Yard";}
				else if(speed==2){diff="Practice";}
				else if(speed==3){diff="High School";}
				else if(speed==4){diff="College";}
				else if(speed==5){diff="Professional";}
				paint.setTextSize(20);
				canvas.drawText("Difficulty: "+diff,width/2-125, (height/12)*8, paint);
				paint.setTextSize(30);
				// The two colour labels are drawn in the colours they select.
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
			// Passes the new surface size to the thread, which rescales the field and play-menu
			// bitmaps.
			thread.setSurfaceSize(width, height);			
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Each handler below checks menu, state and that 500 ms have passed since menu_delay.
			// Handlers that change the screen reset menu_delay, so one touch moves at most one
			// screen even though the checks run one after another.
			touchX = (int) event.getX();
			touchY = (int) event.getY();

			if (menu == MenuState.MAIN && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				menu_delay = System.currentTimeMillis();

				// New Game stops the theme, zeroes the score, clock and kick state, lines up the
				// human on offense with the ball at scrolly 670, and opens the play menu.
				if (touchY > (height / 6) * 2 && touchY < (height / 6) * 3) {
					try {
						mp.stop();  //stops the music
						mp.release();
					} catch (Exception e) {}
					if (sound) playSound(CLICK);
					menu = MenuState.SELECT_PLAY;
					down = 1;
					scrollx = 400;
					scrolly = 670;
					passedball = false;
					kick_goal = false;
					kick_good = false;
					kick_x = 0;
					kick_y = 0;
					overtime = false;
					display_overtime = false;

					init = true;
					human_score = 0;
					computer_score = 0;
					clockminute = 0;
					clocksecond = 0;
					quarter = 1;

					// Team.init with false marks the human's player 0 as controlled and players 1
					// to 4 as receivers.
					human.init(Role.OFFENSE, human_color, false);
					human.setScrimage(height / 2);
					if (scrolly > 1133)
						scrolly = 1133;
					scrimage = scrolly;
					human.setCenter(width / 2 - player_width / 2);
					human.setPlay(human_play, Facing.UP);
					human.setBall(0, true);
					computer.init(Role.DEFENSE, computer_color, true);
					computer.setScrimage(height / 2 - player_distance);
					if (scrolly < 194)
						scrolly = 194;
					scrimage = scrolly;
					computer.setCenter(width / 2 - player_width / 2);
					computer.setPlay(computer_play, Facing.DOWN);
					computer.setBall(0, false);

					human.tackled = false;
					computer.tackled = false;
					computer.comp_intercept = false;
					kick_bad = false;
				} else if (touchY > (height / 6) * 3 && touchY < (height / 6) * 4 && init) {
					// Continue goes straight back to RUNNING, and is accepted only when a game
					// exists.
					try {
						mp.stop();  //stops the music
						mp.release();
					} catch (Exception e) {}
					state = GameState.RUNNING;
					menu = MenuState.MAIN;
					menu_delay = System.currentTimeMillis();
				} else if (touchY > (height / 6) * 4 && touchY < (height / 6) * 5) {
					menu = MenuState.OPTIONS;
					menu_delay = System.currentTimeMillis();
				} else if (touchY > (height / 6) * 5) {
					menu = MenuState.INSTRUCTIONS1;
					menu_delay = System.currentTimeMillis();
				}
			}

			if (menu == MenuState.OPTIONS && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				// Toggling tilt steering clears all four direction flags, so a tilt or key held
				// before the change does not keep the player moving.
				if (touchY > (height / 12) * 3 && touchY < (height / 12) * 4) {
					if (sensors) {
						sensors = false;
						UP = false;
						DOWN = false;
						LEFT = false;
						RIGHT = false;
					} else {
						sensors = true;
						UP = false;
						DOWN = false;
						LEFT = false;
						RIGHT = false;
					}
				} else if (touchY > (height / 12) * 4 && touchY < (height / 12) * 5) {
					if (vibrate) {
						vibrate = false;
					} else {
						vibrate = true;
					}
				} else if (touchY > (height / 12) * 5 && touchY < (height / 12) * 6) {
					// Turning sound off also stops the theme, and turning it on starts the theme
					// again from the beginning.
					if (sound) {
						sound = false;
						try {
							mp.stop();  //stops the music
							mp.release();
						} catch (Exception e) {}
					} else if (!sound) {
						try {
							mp = MediaPlayer.create(getBaseContext(), R.raw.football_theme);
							mp.start();
							mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
						} catch (Exception e) {}
						sound = true;
					}
				} else if (touchY > (height / 12) * 6 && touchY < (height / 12) * 7) {
					// fullteam is read on every call of setPlay, Draw and checkCollision.
					if (fullteam) {
						fullteam = false;
					} else if (!fullteam) {
						fullteam = true;
					}
				} else if (touchY > (height / 12) * 7 && touchY < (height / 12) * 8) {
					// Difficulty cycles 1, 2, 3, 4, 5 and back to 1.
					speed++;
					if (speed > 5) speed = 1;
				} else if (touchY > (height / 12) * 8 && touchY < (height / 12) * 9) {
					// The selector cycles from 0 to 9. Values 0 to 8 each pick a colour; 9 has no
					// branch, so that step keeps the previous colour.
					human_color_selector++;
					if (human_color_selector > 9) human_color_selector = 0;
					if (human_color_selector == 0) human_color = Color.RED;
					else if (human_color_selector == 1) human_color = Color.DKGRAY;
					else if (human_color_selector == 2) human_color = Color.BLUE;
					else if (human_color_selector == 3) human_color = Color.GREEN;
					else if (human_color_selector == 4) human_color = Color.LTGRAY;
					else if(human_color_selector == 5) human_color = Color.WHITE;
					else if(human_color_selector == 6) human_color = Color.CYAN;
					else if(human_color_selector == 7) human_color = Color.YELLOW;
					else if(human_color_selector == 8) human_color = Color.MAGENTA;
					// Before a game exists, the teams get the colour at New Game through Team.init
					// instead.
					if (init)
						human.setColor(human_color);
				} else if (touchY > (height / 12) * 9 && touchY < (height / 12) * 10) {
					computer_color_selector++;
					if (computer_color_selector > 9) computer_color_selector = 0;
					if (computer_color_selector == 0) computer_color = Color.RED;
					else if(computer_color_selector == 1) computer_color = Color.DKGRAY;
					else if (computer_color_selector == 2) computer_color = Color.BLUE;
					else if(computer_color_selector == 3) computer_color = Color.GREEN;
					else if(computer_color_selector == 4) computer_color = Color.LTGRAY;
					else if(computer_color_selector == 5) computer_color = Color.WHITE;
					else if(computer_color_selector == 6) computer_color = Color.CYAN;
					else if(computer_color_selector == 7) computer_color = Color.YELLOW;
					else if(computer_color_selector == 8) computer_color = Color.MAGENTA;
					if (init)
						computer.setColor(computer_color);
				} else if (touchY > (height / 12) * 10) {
					// The band below ten twelfths of the height returns to the main menu.
					menu = MenuState.MAIN;
					menu_delay = System.currentTimeMillis();
				}
			}

			// The instruction pages advance one per touch. Each resets menu_delay, so the next
			// page's check does not also fire on the same touch.
			if (menu == MenuState.INSTRUCTIONS1 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				menu = MenuState.INSTRUCTIONS2;
				menu_delay = System.currentTimeMillis();
			}

			if (menu == MenuState.INSTRUCTIONS2 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				menu = MenuState.INSTRUCTIONS3;
				menu_delay = System.currentTimeMillis();
			}

			if (menu == MenuState.INSTRUCTIONS3 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				menu = MenuState.INSTRUCTIONS4;
				menu_delay = System.currentTimeMillis();
			}

			if (menu == MenuState.INSTRUCTIONS4 && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				menu = MenuState.MAIN;
				menu_delay = System.currentTimeMillis();
			}

			if (menu == MenuState.SELECT_PLAY && state == GameState.MENU && (System.currentTimeMillis() - menu_delay > 500)) {
				if (sound) playSound(CLICK);
				// Offense tiles: top-left is ONE, top-right is TWO and middle-left is THREE. Each
				// pick lines the team up again from height/2, so repeated picks do not stack
				// setPlay's shift of player 0.
				if (human.getOffense()) {
					if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 7) + 8 && touchY < (height / 16) * 6 - 2) {
						play_selected = 0;
						human_play = Play.ONE;
						human.setScrimage(height / 2);
						if (scrolly > 1133)
							scrolly = 1133;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (touchX > (width / 2) + 6 && touchX < width - 20 && touchY > (height / 7) + 8 && touchY < (height / 16) * 6 - 2) {
						play_selected = 1;
						human_play = Play.TWO;
						human.setScrimage(height / 2);
						if (scrolly > 1133)
							scrolly = 1133;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 16) * 6 && touchY < (height / 15) * 9 + 3) {
						play_selected = 2;
						human_play = Play.THREE;
						human.setScrimage(height / 2);
						if (scrolly > 1133)
							scrolly = 1133;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (play_selected > 2) {
						// A touch outside the tiles resets a leftover defensive choice to ONE.
						play_selected = 0;
						human_play = Play.ONE;
						human.setScrimage(height / 2);
						if (scrolly > 1133)
							scrolly = 1133;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					}
				}
				if (human.getDefense()) {
					// Defense tiles: middle-right is FOUR, bottom-left is FIVE and bottom-right is
					// SIX. On defense the spot is kept at 194 or more.
					if (touchX > (width / 2) + 8 && touchX < width - 20 && touchY > (height / 16) * 6 && touchY < (height / 2) + (height / 7) / 2 + 18) {
						play_selected = 3;
						human_play = Play.FOUR;
						human.setScrimage(height / 2);
						if (scrolly < 194)
							scrolly = 194;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (touchX > 25 && touchX < width / 2 + 2 && touchY > (height / 16) * 10 - 15 && touchY < (height / 7) * 6 - 10) {
						play_selected = 4;
						human_play = Play.FIVE;
						human.setScrimage(height / 2);
						if (scrolly < 194)
							scrolly = 194;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (touchX > (width / 2) + 8 && touchX < width - 20 && touchY > (height / 16) * 10 - 15 && touchY < (height / 7) * 6 - 10) {
						play_selected = 5;
						human_play = Play.SIX;
						human.setScrimage(height / 2);
						if (scrolly < 194)
							scrolly = 194;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					} else if (play_selected < 3) {
						play_selected = 3;
						human_play = Play.FOUR;
						human.setScrimage(height / 2);
						if (scrolly < 194)
							scrolly = 194;
						scrimage = scrolly;
						human.setCenter(width / 2);
						human.setPlay(human_play, Facing.UP);
					}
				}
				// A touch in the bottom band, below six sevenths of the height minus 10, snaps the
				// ball: the chosen formation is set with player 0 centred, and play starts.
				if (touchY > (height / 7) * 6 - 10) {
					if (sound) playSound(HIKE);
					human.setScrimage(height / 2);
					human.setCenter(width / 2 - player_width / 2);
					human.setPlay(human_play, Facing.UP);
					state = GameState.RUNNING;
					menu = MenuState.MAIN;
					menu_delay = System.currentTimeMillis();
				}
			}

			// A tap during a running play passes the ball (offense) or switches the controlled player (defense)
			if (state == GameState.RUNNING && !passedball && (System.currentTimeMillis() - menu_delay > 500)) {
				if (human.getOffense()) {
					// Throwing: the receivers lose their markers, the state becomes PASSING, and
					// player 0 starts the aiming phase that Player.Draw handles. Tackle ranges
					// shrink to 256 while the throw is decided.
					passedball = true;
					human.team[1].setOne(false);
					human.team[2].setTwo(false);
					human.team[3].setThree(false);
					human.team[4].setFour(false);
					state = GameState.PASSING;
					human.team[0].passgame = true;
					human.setPassing(0, true);
					// An offset of 25 moves the hit point from a sprite's top-left corner toward
					// its body.
					int offset = 32 / 2 + 9;
					int x = human.getX(0), y = human.getY(0);
					boolean passed = false;
					human.tackle_distance = player_width * 2;
					computer.tackle_distance = player_width * 2;
					int player = 0;
					boolean interceptable = false;
					// A tap within pass_distance (192) of a defender's point at x+31, y+31 makes
					// the pass interceptable by the last such defender found. With seven players,
					// indices 1 and 2 are skipped and indices 9 and 10 never match.
					for (int i = 0; i < 11; i++) {
						if (!fullteam && i == 1) i = 3;

						if ((fullteam && computer.getX(i) + offset + offset / 4 + pass_distance >= touchX &&
								computer.getX(i) + offset + offset / 4 - pass_distance <= touchX &&
								computer.getY(i) + offset + offset / 4 + pass_distance >= touchY &&
								computer.getY(i) + offset + offset / 4 - pass_distance <= touchY) ||
								(!fullteam && i < 9 && computer.getX(i) + offset + offset / 4 + pass_distance >= touchX &&
								computer.getX(i) + offset + offset / 4 - pass_distance <= touchX &&
								computer.getY(i) + offset + offset / 4 + pass_distance >= touchY &&
								computer.getY(i) + offset + offset / 4 - pass_distance <= touchY)) {
							interceptable = true;
							player = i;
						}
					}

					if (interceptable) {
						// nextInt(100) > 90 is true for 91 to 99, so 9 of 100 interceptable passes
						// are picked off. The interceptor swaps places with the computer's player
						// 0 so that it becomes the carrier.
						if (rand.nextInt(100) > 90) {
							state = GameState.INTERCEPTED;
							status_delay = System.currentTimeMillis();
							human.team[0].passgame = false;
							human.team[0].hasball = false;
							human.team[0].passing = false;
							menu_delay = System.currentTimeMillis();
							int px = computer.getX(0), py = computer.getY(0);
							computer.movePlayer(0, computer.getX(player), computer.getY(player));
							computer.movePlayer(player, px, py);
						}
					}

					if (state != GameState.INTERCEPTED) {
						// Receivers 1 to 4 (3 and 4 with seven players) catch a tap in the square
						// that runs from their point (x+25, y+25) to 192 pixels right of and below
						// it. For a receiver at (100,300) that is x 125..317 and y 325..517. The
						// last match wins.
						for (int i = 1; i < 5; i++) {
							if (!fullteam && i == 1) i = 3;
							if ((fullteam && human.getX(i) + offset + pass_distance >= touchX &&
									human.getX(i) + offset <= touchX &&
									human.getY(i) + offset + pass_distance >= touchY &&
									human.getY(i) + offset <= touchY) ||
									(!fullteam && i < 9 && human.getX(i) + offset + pass_distance >= touchX &&
									human.getX(i) + offset <= touchX &&
									human.getY(i) + offset + pass_distance >= touchY &&
									human.getY(i) + offset <= touchY)) {
								passed = true;
								player = i;
							}
						}
					}
					if (passed) {
						// The receiver and player 0 swap places, then everyone shifts back, so
						// player 0 (now the receiver) sits where the thrower was and the view
						// scrolls by delta/(size*2). setPassingX and setPassingY move the ball
						// image back to the former thrower, so Player.Draw can fly it in.
						human.movePlayer(0, human.getX(player), human.getY(player));
						human.movePlayer(player, x, y);
						int deltaX = (human.getX(0) - human.getX(player));
						int deltaY = (human.getY(0) - human.getY(player));
						scrollx += (deltaX / (size * 2));
						scrolly += (deltaY / (size * 2));
						for (int i = 0; i < 11; i++) {
							human.changeX(i, -deltaX);
							human.changeY(i, -deltaY);
							computer.changeX(i, -deltaX);
							computer.changeY(i, -deltaY);
						}
						human.setPassingX(0, deltaX);
						human.setPassingY(0, deltaY);
						// The yellow target starts on the receiver and then drifts. The player has
						// 3 seconds to keep it within 8*speed pixels of the receiver.
						human.team[0].yellow_passingX = human.getX(0);
						human.team[0].yellow_passingY = human.getY(0);
						human.tackle_distance = player_width * 5;
						computer.tackle_distance = player_width * 5;
					} else if (state != GameState.INTERCEPTED) {
						// A tap that hits no receiver ends the play at once as incomplete.
						if (sound) playSound(WHISTLE);
						state = GameState.INCOMPLETE;
						human.team[0].passgame = false;
						human.tackled = false;
						computer.tackled = false;
						status_delay = System.currentTimeMillis();
						menu_delay = System.currentTimeMillis();
					} else if (state == GameState.INTERCEPTED) {
						human.team[0].passgame = false;
						human.tackled = false;
						computer.tackled = false;
						status_delay = System.currentTimeMillis();
						menu_delay = System.currentTimeMillis();
					}

				} else if (human.getDefense()) {
					// On defense, a tap on a teammate switches control: the tapped defender swaps
					// with player 0, and everyone shifts so the controlled player stays at the
					// same screen spot.
					human.setBall(0, false);

					int offset = 32 / 2 + 9;
					int x = human.getX(0), y = human.getY(0);
					boolean passed = false;
					human.tackle_distance = player_width * 2;
					computer.tackle_distance = player_width * 2;
					int player = 0;

					for (int i = 1; i < 11; i++) {
						if (!fullteam && i == 1) i = 3;
						if ((fullteam && human.getX(i) + offset + pass_distance >= touchX &&
								human.getX(i) + offset <= touchX &&
								human.getY(i) + offset + pass_distance >= touchY &&
								human.getY(i) + offset <= touchY) ||
								(!fullteam && i < 9 && human.getX(i) + offset + pass_distance >= touchX &&
								human.getX(i) + offset <= touchX &&
								human.getY(i) + offset + pass_distance >= touchY &&
								human.getY(i) + offset <= touchY)) {
							passed = true;
							player = i;
						}
					}

					if (passed) {
						human.movePlayer(0, human.getX(player), human.getY(player));
						human.movePlayer(player, x, y);
						int deltaX = (human.getX(0) - human.getX(player));
						int deltaY = (human.getY(0) - human.getY(player));
						scrollx += (deltaX / (size * 2));
						scrolly += (deltaY / (size * 2));
						for (int i = 0; i < 11; i++) {
							human.changeX(i, -deltaX);
							human.changeY(i, -deltaY);
							computer.changeX(i, -deltaX);
							computer.changeY(i, -deltaY);
						}
						human.team[0].yellow_passingX = human.team[0].getX();
						human.team[0].yellow_passingY = human.team[0].getY();
					}
				}
			}

			// The event is also passed to the SurfaceView's own handling, whose return value tells
			// the framework whether this view consumed it.
			return super.onTouchEvent(event);
		}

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
			// Key handling is delegated to the game thread object, which sets the direction flags
			// while holding the surface holder's lock.
			return thread.doKeyDown(keyCode, msg);
		}

		public boolean onKeyUp(int keyCode, KeyEvent msg) {
			return thread.doKeyUp(keyCode, msg);
		}

		/**
		 * Eleven Player objects on one side. Player 0 is the side's key player: the ball carrier
		 * on offense and, for the human, the controlled player. Passes, interceptions and defender
		 * switches swap positions so that index 0 keeps this role. The role decides which branch
		 * of updateAI runs and which tackle rule in checkCollision applies.
		 */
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
			/**
			 * Formation last given to setPlay.
			 */
			Play play;

			/*
			 * How much to guard player by
			 */
			int guard_distance;
			/**
			 * Half-size of the box around the opposing carrier inside which defenders chase it:
			 * 256 normally, and 640 once the ball is past the line or has been intercepted.
			 */
			int tackle_distance;
			/**
			 * Random movers undo any step that would take them more than 350 pixels from their
			 * player 0 on that axis.
			 */
			int catch_distance;
			/**
			 * A defender following its matching opponent moves only once the gap on an axis is
			 * more than 192 pixels (player_distance*3).
			 */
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
			/**
			 * The AI offense throws 4500 ms after pass_timer. passed means the AI offense has
			 * thrown, or has caught an interception.
			 */
			long pass_timer;
			boolean passed;

			/*
			 * out of bounds status
			 */
			boolean oob;

			/**
			 * Allocates the eleven players once; init later resets them in place. guard_distance
			 * starts at 256 here, but init sets it to 100.
			 */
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
				// Starting random directions of -1, 0 or 1 for the wandering of the even and odd
				// players.
				this.r = rand.nextInt(3) - 1;
				r2 = rand.nextInt(3) - 1;
				random_timer = System.currentTimeMillis();
				AI = ai;
				color = c;

				for (int i = 0; i < 11; i++) {
					team[i] = new Player(color);
				}

				// Only a non-AI team has a controlled player and receiver markers.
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
			 * Resets the team for a new snap without reallocating players. Player.init puts
			 * everyone at (0,0) facing UP, so callers follow it with setScrimage, setCenter and
			 * setPlay to place them.
			 */
			public void init(Role r, int c, boolean ai) {
				pass_timer = System.currentTimeMillis();
				passed = false;
				oob = false;

				role = r;
				play = Play.ONE;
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

				// Player.init leaves the ball and pass flags alone; callers set the ball with
				// setBall afterwards.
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

			/**
			 * Recolours every player at once; used when the colour changes during a game.
			 */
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
				// Only the role and the receiver markers change. Positions and the ball stay as
				// they are, so callers move the ball with setBall.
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

			/**
			 * The helpers below forward to the player at the given index, where index 0 is the
			 * carrier or controlled player.
			 */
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
			 * Pass steering acts on player 0's yellow target.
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
				// Puts every player on row y; the x values are left for setCenter and setPlay.
				for (int i = 0; i < 11; i++) {
					team[i].setY(y);
				}
			}

			/**
			 * Only player 0 is placed; setPlay lays out the others around it.
			 */
			public void setCenter(int x) {
				team[0].setX(x);
			}

			/**
			 * Lays out the team around player 0 for the given play. UP is used for the human side,
			 * which attacks toward the top, and DOWN for the computer; each DOWN layout mirrors
			 * the UP one. Each layout shifts player 0 with changeY, so callers reset the row with
			 * setScrimage before calling again. passed is cleared so the AI offense can throw
			 * again.
			 */
			public void setPlay(Play play, Facing f) {
				this.play = play;
				passed = false;

				// Play ONE with a full team: with player 0 at (176,400) before the call, it moves
				// to (176,464). Players 1 and 2 stand behind it at y 528 and 592, players 3 and 4
				// go wide at x -80 and 432 on row 400, and players 5 to 10 fill the line on row
				// 400.
				if (play == Play.ONE && fullteam) {
					if (f == Facing.UP) {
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

				// With seven players only 0 and 3 to 8 take part, so the wide spots go to 9 and
				// 10, which are not drawn, and 3 and 4 take spots on the line.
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

				// Play TWO puts players 1 and 2 diagonally behind player 0 instead of in a column.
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

				// The seven-player TWO keeps the column behind player 0. The players in play, 3 to
				// 8, form the line from three spacings left to two spacings right.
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
						team[8].setPosition(team[0].getX() - player_distance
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

				// Play THREE moves player 2 out level with player 0, three spacings to the side.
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

				// Defensive formations place the line, players 5 to 10, on player 0's starting row
				// before player 0 steps back, so the line ends one spacing nearer the offense than
				// player 0. Players 1 and 2 stand one row further back, and 3 and 4 go six
				// spacings wide on player 0's row. FOUR and SIX use the same layout for both team
				// sizes.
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

				// FIVE puts players 1 and 2 level with player 0, three spacings out, and players 3
				// and 4 two rows back.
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

						team[0].changeY(2 * player_distance);
						team[0].changeX(-player_distance);
						team[0].setFacing(f);
						team[1].setPosition(player_distance + team[0].getX(),
								-player_distance + team[0].getY());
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

				// With seven players the holder is player 3, and player 1 takes its wide spot.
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
			 * Advances every player's animation, including players not in play with seven players.
			 */
			public void Update(long gameTime) {
				for (int i = 0; i < 11; i++) {
					team[i].Update(gameTime);
				}
			}

			/**
			 * Moves every player of this team except the human's controlled one, for one frame.
			 * There are four cases: the human's teammates on offense guard the carrier or wander
			 * upfield; the human's defenders chase the computer's carrier or shadow their matching
			 * opponent; the computer's offense drops back, throws and runs; and the computer's
			 * defense chases or shadows, with players 0 to 4 moving faster. Every tentative step
			 * is undone when checkCollision reports contact.
			 */
			public void updateAI(Team opponent)
			{
				// These flags are declared once per call and cleared for each player, so a player's
				// facing comes from its own moves.
				boolean left = false, right = false, up = false, down = false;

				if(!AI)
				{
					if(role == Role.OFFENSE)
					{
						for(int i = 1; i<11; i++)
						{
							left = false; right = false; up = false; down = false;
							// Keep players within the visible part of the field
							if(scrollx - (team[0].getX() - team[i].getX())/size > 710)
							{
								// The tested value is the player's estimated field x: the scroll
								// plus its offset from player 0 divided by size. Outside 80..710
								// checkCollision reports a collision, so the loop steps the player
								// inward by speed until it is back in bounds and clear of others.
								// For example, scrollx 700 with player 0 at x 240 and this player
								// at 300 gives 730, so the player moves left.
								while(checkCollision(i, opponent))
									team[i].changeX(-speed);
							}
							if(scrollx - (team[0].getX() - team[i].getX())/size < 80)
							{
								while(checkCollision(i, opponent))
									team[i].changeX(speed);
							}
							
							// Only linemen 6 to 10 within guard_distance (100 after init) of the
							// carrier close in on it sideways, and they step down when they are
							// more than 64 pixels above it.
							if(team[0].getX() + guard_distance > team[i].getX() && team[0].getX() - guard_distance < team[i].getX()
									&& team[0].getY() + guard_distance > team[i].getY() && team[0].getY()-guard_distance < team[i].getY() && i > 5) // Is the ball carrier close to this player?
							{
								if(team[0].getX() > team[i].getX())
								{
									// Move, test, and undo on contact; only a step that stays is
									// recorded in the direction flags.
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
								// All players share r and r2, which are redrawn at most every 2
								// seconds, so the players wander together: even indices use r and
								// odd ones r2.
								if(System.currentTimeMillis() - random_timer >= 2000) // Time to pick new random directions
								{
									r = rand.nextInt(3) - 1;
									r2 = rand.nextInt(3) - 1;
									random_timer = System.currentTimeMillis();
								}
								
								if(i % 2 == 0) // Every even player
								{	
									team[i].changeX(r * speed);
									// The step is also undone when it would take the player more
									// than catch_distance, 350 pixels, from the carrier across the
									// field.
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
							// Exactly one facing matches each recorded combination of directions;
							// opposite pairs match none and leave the facing as it was.
							if(down && !up && !left && !right) {team[i].setFacing(Facing.DOWN); team[i].setAction(Action.RUN);}
							if(left && !right && !up && !down) {team[i].setFacing(Facing.LEFT); team[i].setAction(Action.RUN);}
							if(right && !left && !up && !down) {team[i].setFacing(Facing.RIGHT); team[i].setAction(Action.RUN);}
							if(up && right && !left && !down) {team[i].setFacing(Facing.UR); team[i].setAction(Action.RUN);}
							if(up && left && !right && !down) {team[i].setFacing(Facing.UL); team[i].setAction(Action.RUN);}
							if(down && right && !up && !left) {team[i].setFacing(Facing.DR); team[i].setAction(Action.RUN);}
							if(down && left && !up && !right) {team[i].setFacing(Facing.DL); team[i].setAction(Action.RUN);}
							
							// A player that moved nowhere this frame stops its run animation.
							if(!down && !up && !left && !right)
								if(!(team[i].getAction() == Action.STAND))
									team[i].setAction(Action.STOP);
						}
						return;
					}
					// Human on defense: players 1 to 10 are moved, and the controlled player 0 is
					// left to input.
					for(int i = 1; i<11; i++)
					{
						left = false; right = false; up = false; down = false;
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
						
						// Within tackle_distance of the computer's carrier, a defender steps
						// straight at it by speed on each axis.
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
							// Otherwise the defender shadows the opponent with the same index,
							// moving only when the gap is beyond hover. An opponent at x 500 and a
							// defender at x 250 differ by more than 192, so the defender moves
							// right.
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
					// Computer on offense: before the throw, players stay inside the field using
					// the human's player 0 as the view reference, since the view follows that
					// player.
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
							// The computer attacks downward, so changeY(-1) is a one pixel drop
							// back for the quarterback.
							team[0].changeY(-1);
							team[0].setAction(Action.RUN);
							// Before the throw, receivers 1 to 4 get this extra speed/3+1 on top
							// of the run below, making 2 + 5 = 7 pixels a frame at speed 3.
							for(i = 1; i<5; i++)
								team[i].changeY(speed/3 + 1);
						}
						// 4.5 seconds after the snap the throw happens once. On 95 of 100 draws
						// the ball goes out; otherwise comp_intercept is set, and update turns it
						// into an interception.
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
								// The receiver is one of 1 to 3 on 5 of 100 draws; otherwise a
								// second draw picks 4 when above 50 and 3 when not. Overall that
								// gives about 0.47 for 4, 0.50 for 3, and 0.017 each for 1 and 2.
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
								// The ball image starts back at the thrower's new spot, offset by
								// the swap distance, so Player.Draw flies it to player 0.
								team[0].setPassing(true);
								team[0].setPassingX(team[0].getX() - team[p].getX());
								team[0].setPassingY(team[0].getY() - team[p].getY());
							}
						}
						if(passed && !comp_intercept) // The offense team passed?
						{
							// After the throw the carrier runs down by speed+speed/3+1 a frame.
							// Only down is set, so the carrier faces DOWN.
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
						for(int j = 1; j<5; j++) // Make sure the receivers move properly
						{
							// Receivers run down every frame at the carrier's pace and face DOWN,
							// both before and after the throw.
							team[j].changeY(speed + speed/3 + 1);
							team[j].setFacing(Facing.DOWN);
							team[j].setAction(Action.RUN);
						}
						// Players 5 to 10 guard or wander like the human's teammates, but around
						// the computer's carrier.
						for(i = 5; i<11; i++)
						{
							left = false; right = false; up = false; down = false;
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
								
								// Guards near the carrier settle 64 pixels below it, between it
								// and the defenders ahead of it.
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
								// Wanderers use a line guard_distance*8 above the carrier, which
								// is 800 pixels after init: above that line they move up, below it
								// they move down, limited by catch_distance.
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
					// Computer on defense: every player, including player 0, chases the human's
					// carrier within tackle_distance or otherwise shadows its matching opponent.
					for(int i = 0; i<11; i++)
					{
						left = false; right = false; up = false; down = false;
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
									// Players 0 to 4 step speed+speed/3+1 (5 at speed 3), the same
									// pace as the human's controlled player; the rest step speed.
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
									// Moving up has no hover slack: a defender steps up whenever
									// its matching opponent is above it at all.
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

			/**
			 * Returns true when the player at this index overlaps any player of either side or is
			 * out of bounds, and records tackles. Callers use it after a tentative step and undo
			 * the step when it returns true.
			 */
			public boolean checkCollision(int player, Team opponent) {
				boolean collision = false;
				// oob
				if (AI) {
					// The AI side is bounded by its estimated field x, measured from the human's
					// player 0 as the view reference. Going out is only reported as a collision;
					// oob is not set.
					if (scrollx - (opponent.getX(0) - team[player].getX())/size > 710 || scrollx - (opponent.getX(0) - team[player].getX())/size < 80)
						collision = true;
				} else {
					if (player == 0) {
						// For the human's controlled player the bounds are the scroll limits,
						// 80..710 across and 1228 at the bottom. Crossing them also sets oob for
						// update.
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
				// Teammates overlap when both offsets are under crash, 48 pixels: a player at
				// (200,300) overlaps a teammate at (240,330) but not one at (250,300). With seven
				// players, indices 1, 2, 9 and 10 are ignored.
				for (i = 0; i < 11; i++) {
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
										// Touching the opposing player 0 while this side defends
										// is a tackle. The tackler snaps onto the carrier's
										// position and facing, tackled is set if the tackler is in
										// play, and the result is cleared so the caller keeps the
										// step.
										team[player].setPosition(opponent.getX(i), opponent.getY(i));
										team[player].setFacing(opponent.team[i].facing);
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

			/**
			 * With seven players only indices 0 and 3 to 8 are drawn.
			 */
			public void Draw() {
				for (int i = 0; i < 11; i++) {
					if (!fullteam && i == 1)
						i = 3;
					if (fullteam || (!fullteam && i < 9))
						team[i].Draw();
				}
			}

			/**
			 * One player's position, animation, facing and ball state. The ball image has its own
			 * position, footballX and footballY, which the position setters keep equal to the
			 * player's; the two differ only during a pass, while Draw moves the ball toward the
			 * player.
			 */
			private class Player {
				int randX = 0;
				int randY = 0;
				/**
				 * hasball means the player carries the ball, passing that a pass to this player is
				 * in progress, passgame that the human is still aiming, and incomplete that the
				 * aimed pass missed.
				 */
				boolean hasball = false;
				boolean passing = false;
				boolean human = false;
				boolean passgame = false;
				boolean incomplete = false;
				/**
				 * Receiver markers for players 1 to 4; if any of them is set, the purple ring is
				 * drawn.
				 */
				boolean one = false;
				boolean two = false;
				boolean three = false;
				boolean four = false;
				int footballX = 0;
				int footballY = 0;
				/**
				 * Position of the yellow pass target steered during the aiming phase.
				 */
				int yellow_passingX = 0;
				int yellow_passingY = 0;
				int color;
				private Facing facing;
				/**
				 * current_frame is the column in the sprite sheet, and total_frames bounds the run
				 * cycle.
				 */
				int current_frame;
				int total_frames;
				long frame_timer;
				long pass_timer;
				/**
				 * Next time the target drift is redrawn.
				 */
				long delay;
				/**
				 * Ball frame size; onDraw also uses it for the computer's kick ball.
				 */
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

				/**
				 * Resets position, facing and animation for a new snap; the ball and pass flags
				 * are kept.
				 */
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

				/**
				 * Advances the animation once per new game_timer value. STAND holds frame 0. RUN
				 * cycles frames 1 to 4, so frame 4 goes to 5 and wraps to 1. Any other action
				 * plays to the end once and then stands.
				 */
				public void Update(long game_timer) {
					if (game_timer > frame_timer) {
						frame_timer = game_timer;

						current_frame++;

						if (action == Action.STAND)
							current_frame = 0;
						if (action == Action.RUN && current_frame >= total_frames)
							current_frame = 1;
						if (current_frame >= total_frames) {
							current_frame = 0;
							action = Action.STAND;
						}
					}

					// The source column for this frame is current_frame*player_width.
					rectangle.left = current_frame * player_width;
					rectangle.right = rectangle.left + player_width;
				}

				/**
				 * The ball image follows the player whenever its position is set or changed.
				 */
				public void setX(int x) {
					positionX = x;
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

				/**
				 * Starting a pass records its time for the 3 second aiming window in Draw.
				 */
				public void setPassing(boolean p) {
					passing = p;
					if (passing)
						pass_timer = System.currentTimeMillis();
				}

				/**
				 * Moves the ball image back from the player by x; used to start a thrown ball at
				 * the thrower.
				 */
				public void setPassingX(int x) {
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

				/**
				 * The animation restarts only on a real change of facing, so repeated calls while
				 * running keep the cycle going. The ball sheet frame is chosen by facing, with
				 * each frame as wide as the sheet is tall.
				 */
				public void setFacing(Facing f) {
					if (facing != f) {
						facing = f;
						current_frame = 0;
						rectangle.left = 0;
						rectangle.right = rectangle.left + player_width;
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

				/**
				 * STOP is never stored; it becomes STAND at frame 0, so getAction returns STAND,
				 * START or RUN.
				 */
				public void setAction(Action a) {
					action = a;
					if (action == Action.STOP) {
						action = Action.STAND;
						current_frame = 0;
					}
				}

				public Action getAction() {
					return action;
				}

				/**
				 * Draws the player on the shared canvas: markers first, then the rotated and
				 * tinted sprite, then the ball according to the pass state. It also moves the ball
				 * in flight and ends the aiming phase, so pass timing runs at the drawing rate.
				 */
				public void Draw() {

					int tranx = 20;
					int trany = 20;

					// dest is the sprite's place on screen, 128 by 128 with the defaults.
					dest.left = positionX;
					dest.top = positionY;
					dest.right = positionX + dest_width;
					dest.bottom = positionY + dest_height;

					base_rect.left = 0;
					base_rect.top = 0;
					base_rect.right = player_width;
					base_rect.bottom = player_height;

					target_rect.left = 0 + tranx - 50;
					target_rect.top = 0 + trany - 50;
					target_rect.right = player_width + tranx + 50;
					target_rect.bottom = player_height + trany + 50;

					// Rings are drawn 10 pixels left of and 40 above the player, and 30 wider and
					// 40 taller than the sprite.
					target_dest.left = positionX - 10;
					target_dest.top = positionY - 40;
					target_dest.right = target_dest.left + dest_width + 30;
					target_dest.bottom = target_dest.top + dest_height + 40;

					passing_rect.left = 0 + tranx - 50;
					passing_rect.top = 0 + trany - 50;
					passing_rect.right = player_width + tranx + 50;
					passing_rect.bottom = player_height + trany + 50;

					// passing_target is computed again in the aiming branch before it is used.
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

					// The ball is offset from the sprite by facing, for example 20 left and 15 up
					// when facing LEFT.
					if (facing == Facing.LEFT) {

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

						football_dest.left = positionX + 5;
						football_dest.top = positionY - 10;
						football_dest.right = positionX + dest_width + 5;
						football_dest.bottom = positionY + dest_height - 10;
					}

					// rotate the player sprite around its center to match the facing
					Matrix matrix = new Matrix();

					// Frames in the sheet face UP and are rotated about their centre, (64,64). A
					// diagonal turn makes createBitmap return a larger square, about 128 times the
					// square root of 2, or 181 pixels, so base_rect shifts 20 pixels in to take
					// the middle part.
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

						base_rect.left = 0 + tranx;
						base_rect.top = 0 + trany;
						base_rect.right = player_width + tranx;
						base_rect.bottom = player_height + trany;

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

					// The controlled player gets the purple select ring, and receivers get the
					// purple ring.
					if (human) {
						canvas.drawBitmap(purple_select, target_rect, target_dest,
								null);
					}
					if (one | two | three | four) {
						canvas.drawBitmap(purple, target_rect, target_dest, null);
					}

					// Four cases: carrying with no pass in progress, the ball in flight to this
					// player, the human aiming a pass, and everyone else.
					if (hasball & !passing) {
						if (human) {
							canvas.drawBitmap(yellow_select, target_rect,
									target_dest, null);
						} else {
							// The AI carrier's yellow ring is drawn larger, 80 wider and 70 taller
							// than the sprite.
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

						// A non-zero colour tints the sprite with MULTIPLY on the shared paint, so
						// the white parts of the frame take the team colour.
						if (color != 0) {
							paint.setColorFilter(new PorterDuffColorFilter(
									color, PorterDuff.Mode.MULTIPLY));

							// createBitmap throws when the frame rectangle runs past the sheet.
							// The retry cuts square frames as wide as the sheet is tall, and if
							// that fails too, the sprite is skipped for this frame.
							try {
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
							// The ball moves 8*speed pixels per axis per frame and lands exactly
							// on the last short step. At speed 3 a ball 100 pixels away moves in
							// steps of 24 and arrives on the fifth frame.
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

						// Arrival ends the pass, which update sees through getPassing.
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
						if (System.currentTimeMillis() > delay) {
							// Each axis picks -1, 0 or +1, then scales by speed, giving -3, 0 or
							// +3 px per frame for the next 500 ms.
							randX = (rand.nextInt(3) - 1) * speed;
							randY = (rand.nextInt(3) - 1) * speed;
							delay = System.currentTimeMillis() + 500;
						}
						yellow_passingX += randX;
						yellow_passingY += randY;

						// The target is a 178 pixel square starting at yellow_passingX-25 and
						// yellow_passingY-35.
						passing_target.left = yellow_passingX + tranx - 25 - 20;
						passing_target.top = yellow_passingY + trany - 25 - 30;
						passing_target.right = yellow_passingX + dest_width
								+ tranx + 25 - 20;
						passing_target.bottom = yellow_passingY + dest_height
								+ trany + 25 - 30;

						canvas.drawBitmap(yellow, passing_rect, passing_target, null);

						// After 3 seconds of aiming the pass is judged once: a target more than
						// 8*speed pixels off on either axis marks it incomplete. passgame ends
						// either way, so later frames take the flight branch that brings the ball
						// in.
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
					// The colour filter is removed so the scoreboard and menus drawn later with
					// the shared paint are not tinted.
					paint.setColorFilter(null);
				}
			}//Player
		}

		/*
		 * New game thread
		 */
		public class GUIThread extends Thread {
			/**
			 * How long to wait after a frame to keep each frame at about 70 ms.
			 */
			private long sleepTime;
			/* Flag that can stop the thread */
			private volatile boolean running = false;
			/**
			 * Target frame length in ms, about 14 frames a second.
			 */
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

			/**
			 * Runs until setRunning(false) is called. In MENU only drawMenu runs and there is no
			 * sleep; otherwise each pass updates, draws, and sleeps for whatever is left of 70 ms.
			 */
			public void run() {
				canvas = null;
				while (running) {

					if (state == GameState.MENU) {
						// lockCanvas returns null when the surface is not ready, and that frame is
						// then skipped.
						canvas = holder.lockCanvas();
						if (canvas != null) {
							gui.drawMenu(canvas);
							holder.unlockCanvasAndPost(canvas);
						}
					} else {
						// timer is the animation clock for this frame's Player.Update calls.
						timer = System.currentTimeMillis();
						long beforeTime = System.nanoTime();

						gui.update();
						canvas = holder.lockCanvas();
						if (canvas != null) {
							gui.onDraw(canvas);
							holder.unlockCanvasAndPost(canvas);
						}

						try {
							// For example, a frame that took 25 ms sleeps for 45 ms, and one that
							// took 80 ms does not sleep.
							this.sleepTime = delay - ((System.nanoTime() - beforeTime) / 1000000L);
							if (this.sleepTime > 0)
								Thread.sleep(this.sleepTime);
						} catch (InterruptedException e) {
						}
					}
				}
			}

			/**
			 * Updates the GUI's width and height and rescales the bitmaps that depend on size.
			 */
			public void setSurfaceSize(int w, int h) {
				// Make this the new real surface size, while synchronized

				synchronized (holder) {
					width = w;
					height = h;

					// The field is scaled to size*480 by size*800, which is 960 by 1600 with size
					// 2, whatever the surface size. The play menus are stretched to the surface so
					// their tiles line up with the touch bands.
					background = Bitmap.createScaledBitmap(background, size * 480, size * 800, true);
					playmenu = Bitmap.createScaledBitmap(playmenu, width, height, true);
					playmenu_6 = Bitmap.createScaledBitmap(playmenu_6, width, height, true);
				}
			}

			/**
			 * D-pad presses set the matching flag until the key is released. The menu key sends
			 * the game to the main menu and reports the key as unhandled. The lock is the same one
			 * setSurfaceSize uses.
			 */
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
					case KeyEvent.KEYCODE_MENU:
						state = GameState.MENU;
						menu = MenuState.MAIN;
					}
					return false;
				}
			}

			/**
			 * Releasing a direction key clears its flag.
			 */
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
	
	/** An action the player can perform. */
	enum Action {
		/** Stand still. */
		STAND,
		/** Start running. */
		START,
		/** Continue running. */
		RUN,
		/** Stop running. */
		STOP
	}
	
	/**
	 * Play a sound.
	 * @param sound The sound number to be played.
	 */
	public void playSound(int sound) {
		// Plays the sample stored for the given constant once, at normal rate and priority 1,
		// using the current music stream volume for both channels.
		AudioManager mgr =((AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE));
		int streamVolume = mgr.getStreamVolume(
				AudioManager.STREAM_MUSIC
				);

		soundPool.play( soundPoolMap.get(sound) , streamVolume, streamVolume, 1, 0, 1f);
	}
	
	
	/**
	 * Created in onCreate with room for four streams at once.
	 */
	private SoundPool soundPool;

	/**
	 * Maps each sound constant to its loaded sample id.
	 */
	private HashMap<Integer, Integer> soundPoolMap;
	
}
