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
import android.graphics.Paint;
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

public class FootballActivity extends Activity implements SensorEventListener {

	/** State of the game. */
	enum GameState {
		RUNNING,
		TACKLED,
		INTERCEPTED,
		TOUCHDOWN,
		GAMEOVER,
		INCOMPLETE,
		KICK,
		PASSING,
		MENU,
		OOB
	}

	/** Screen of the menu. */
	enum MenuState {
		MAIN,
		NEWGAME,
		RESUME,
		OPTIONS,
		INSTRUCTIONS1,
		INSTRUCTIONS2,
		INSTRUCTIONS3,
		INSTRUCTIONS4,
		SELECT_PLAY
	}

	/** A play that a team can run. */
	enum Play {
		ONE,
		TWO,
		THREE,
		FOUR,
		FIVE,
		SIX,
		KICK
	}

	/** Role of a team. */
	enum Role {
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
	 * These numbers are the keys of soundPoolMap. Any value added here also needs a load below, or
	 * playSound fails.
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

		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		mAccelerometer = mSensorManager.getDefaultSensor(
				Sensor.TYPE_ACCELEROMETER);

		// Window features must be requested before setContentView, or the call throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Display display = getWindowManager().getDefaultDisplay(); 
		int width = display.getWidth();
		int height= display.getHeight();

		// If either dimension is too large, both are reset to 480x800, whatever the aspect ratio
		// of the screen.
		if ( width > 480 || height > 800 ) {
			width = 480;
			height= 800;
			getWindow().setLayout(width, height); 
		}

		setContentView(R.layout.main);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setBackgroundColor(Color.BLACK);
		// This override replaces the one in AdDisplay, so a link tapped in the banner opens in the
		// external browser instead.
		webview.setWebViewClient(new AdDisplay () {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.
						parse(url));                    
				startActivity( browserIntent );
				return ( true );}
		});

		TextView tv = (TextView)findViewById(R.id.textView2);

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
		cont.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				gui.requestFocus();
				setContentView(gui);
				if ( sound==true ) {
					try{
						// create returns null when the player cannot be prepared. The catch then
						// swallows the failure, so the game runs without music.
						mp = MediaPlayer.create(getBaseContext(), R.raw.football_theme); 
						mp.start();
						mp.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								// The player is released when the theme ends, but mp still refers
								// to it afterwards.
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

		webview.loadUrl(adURL);
		// This is the time the banner load started, kept for timing against later.
		ad_delay = System.currentTimeMillis();

		// The GUI must exist before the preferences below are read, because their defaults are its
		// field values. The Continue button's listener uses gui only when clicked, which is after
		// this point.
		gui = new GUI(this, width, height);

		// These keys and defaults must match those written in onStop. A missing key keeps the
		// GUI's initial value.
		SharedPreferences settings = getSharedPreferences("football.properties", 0);
		gui.sensors = settings.getBoolean("sensors", gui.sensors);
		gui.human_color = settings.getInt("human_color", gui.human_color);
		gui.computer_color = settings.getInt("computer_color", gui.computer_color);
		gui.vibrate = settings.getBoolean("vibrate", gui.vibrate);
		sound = settings.getBoolean("sound", sound);
		gui.fullteam = settings.getBoolean("fullteam", gui.fullteam);
		gui.speed = settings.getInt("speed", gui.speed);
	}


	/** Handles configuration changes by passing them on. */
	@Override
	public void onConfigurationChanged( Configuration newConfig ) {
		super.onConfigurationChanged(newConfig); 
	}

	/**
	 * Called when the application is resumed, and initializes sensor listener.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mSensorManager.registerListener(this, mAccelerometer,
				SensorManager.SENSOR_DELAY_NORMAL);
	}

	/**
	 * Called when the application is suspended, and unregisters
	 * the sensor listener.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}

	/** Not used. */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** onSensorChanged - Let sensors be used for player direction. */
	@Override
	public void onSensorChanged(SensorEvent event) {
		// When sensors are off, the flags keep their last values and are left to other input.
		if ( gui.sensors == false ) {

		}
		else {

			// The device x reading (values[0]) is kept in sensorY and drives LEFT/RIGHT, while
			// values[1] is kept in sensorX and drives UP/DOWN.
			if ( event.values[0] != sensorY ||
					event.values[1] != sensorX ) {

				// A reading moves the direction only when it differs from the last stored value by
				// more than 1. For example, stored 0 and reading 0.8 changes nothing; reading 1.5
				// stores 1.5 and sets LEFT.
				if ( Math.abs( event.values[0]-sensorY) > 1 ) {
					sensorY = event.values[0];
					// This holds when values[0] is above 1, so tilting toward positive x means
					// LEFT. Readings from -1 to 1 clear both flags.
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
					// A negative y reading below -1 means UP and one above 1 means DOWN, with the
					// same dead band of -1 to 1.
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

	/** Let the application finalize on exit, then kill the process. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.runFinalizersOnExit(true);
		// Killing the process also ends the game thread. onStop has already run by now, so the
		// preferences are saved first.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Save preferences from preferences menu to the "football.properties" preferences. */
	@Override
	protected void onStop() {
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
		// commit writes synchronously before onStop returns.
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
			// The indexes follow the declaration order, from UP=0 through DR=7.
			int result = -1;
			return this == UP ? 0
					: this == DOWN ? 1
					: this == LEFT ? 2
					: this == RIGHT ? 3 : this == UL ? 4 : this == UR ? 5 : this == DL ? 6 : this == DR ? 7 : result;
		}
	}

	/**
	 * GUI--Main class for the Football game.
	 */
	public class GUI extends SurfaceView implements SurfaceHolder.Callback {

		int touchX;
		int touchY;
		int vibetime=300;

		int down=1;
		boolean init=false;
		boolean sensors=true;
		boolean vibrate=true;
		boolean fullteam=true;

		long sound_delay = System.currentTimeMillis();

		int speed=3;
		int size=2;
		int player_width=128;
		int player_height=128;
		/**
		 * These initializers run in order, so every size below is derived from player_width=128.
		 */
		int dest_width=player_width;
		int dest_height=player_height;
		/**
		 * 128/2 = 64.
		 */
		int player_distance=dest_width/2;
		/**
		 * 64 - 128/8 = 64 - 16 = 48.
		 */
		int crash=dest_width/2-(dest_width/8);
		boolean kick_goal=false;
		boolean kick_good=false;
		boolean kick_bad=false;
		int kick_x=0,kick_y=0;
		int rand_x=0,rand_y=0;
		Random rand = new Random();

		boolean passedball=false;
		boolean overtime=false;
		boolean display_overtime=false;
		int scrimage;
		/**
		 * 128*1 + 128/2 = 192.
		 */
		int pass_distance=dest_width*1+dest_width/2;
		boolean UP=false;
		boolean DOWN=false;
		boolean LEFT=false;
		boolean RIGHT=false;
		boolean football_left=false;
		boolean football_right=false;
		Paint paint = new Paint();
		Vibrator vibrator=v;

		GameState state = GameState.MENU;
		MenuState menu = MenuState.MAIN;

		Play human_play = Play.ONE;
		Play computer_play = Play.SIX;

		int human_score=0;
		int computer_score=0;

		int human_color = Color.YELLOW;
		int computer_color = Color.BLUE;
		int human_color_selector=7;
		int computer_color_selector=2;

		long menu_delay=0;
		long touch_delay=0;
		long status_delay=0;

		int clockminute=0;
		int clocksecond=0;
		int quarter=1;
		int play_selected=0;

		long timer=System.currentTimeMillis();
		long kick_timer=System.currentTimeMillis();
		long update_delay=System.currentTimeMillis();
		long flash_timer=System.currentTimeMillis();
		long flash_timer_fast=System.currentTimeMillis();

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
		Rect gpassing_target;
		Rect gfootball_rect;
		Rect gfootball_dest;

		int scrollx=400;
		int scrolly=670;
		Rect map_view;
		Rect screen;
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

			// Multiplying by 0 always gives 0, so both kick offsets start at the origin.
			kick_x=(int)(0*width);
			kick_y=(int)(0*height);

			requestFocus();
			setFocusableInTouchMode(true);

			// Load surface and image files
			SurfaceHolder holder = getHolder();
			holder.addCallback(this);

			setFocusable(true);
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
			// This rectangle covers the whole, possibly clamped, drawing area from the top-left
			// corner.
			screen = new Rect(0, 0, width, height);

			human = new Team(Role.OFFENSE, human_color, true);
			computer = new Team(Role.DEFENSE, computer_color, true);

			
			getHolder().addCallback(this);

			// Start the thread that runs the game
			thread = new GUIThread(this);
			// The game thread starts as soon as the view is built, before any surface exists.
			thread.start();
		}

		/**
		 * Method to be called when surface is created, creates a new GUIThread
		 * if the current one is not alive.  */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// A new thread is made only when the previous one has ended, because a Thread cannot
			// be started twice.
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
				// This only asks the thread to stop and does not wait for it to finish.
				thread.setRunning(false);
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
		AudioManager mgr =((AudioManager) getBaseContext().getSystemService(Context.AUDIO_SERVICE));
		int streamVolume = mgr.getStreamVolume(
				AudioManager.STREAM_MUSIC
				);

		// A sound number with no entry in soundPoolMap unboxes null here and throws
		// NullPointerException.
		soundPool.play( soundPoolMap.get(sound) , streamVolume, streamVolume, 1, 0, 1f);
	}
	
	
	private SoundPool soundPool;

	private HashMap<Integer, Integer> soundPoolMap;
	
}
