/*
 * Plays one video full-screen in a VodView, loading the path found in
 * NavigationActivity.currentFolder, and wires its buttons, seek bar, touch gestures and call
 * listener in onCreate. Much of its state is static, so the lockscreen activity, the background
 * audio player and the notification path can read or set it across activity instances. onStart
 * picks what to play by checking, in order, NotificationReturnSlot.stage 40, pendingAction 45 and
 * lockscreen.returningToMain, and otherwise restarts the view. onPause may hand playback to the
 * lockscreen activity when the screen is off. adjustVolume and adjustBrightness apply each change
 * relative to a level taken on their first call, until hideIndicator clears it.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.lockscreen.lockscreen;
import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.io.File;
import java.util.Random;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends Activity implements
		MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener

{

	/**
	 * Static so the lockscreen activity's onCreate can read its current position after this
	 * activity has finished, and continue playback from there.
	 */
	public static VodView videoView;
	static NotificationHelper notificationHelper;
	static final int SCREEN_DELAY = 200;
	private static boolean restarting;
	boolean autoHide = true;
	int controlsHideMs = 5 * 1000;
	int displayMode = 1;
	public static int preparedVideoHeight;
	/**
	 * onStart acts on value 45 and sets it to 50 once background playback has been torn down, so
	 * that branch runs once for each time 45 is set.
	 */
	public static int pendingAction;
	public static int savedState;
	public static int savedMode;
	public static SettingsManager settings;
	boolean firstResume = true;
	Handler handler = new Handler();
	int trackingOffset = 10 * 1000;
	TimeUtils timeFormatter;
	LandscapeOverlay landscapeOverlay;
	boolean isRotating = false;
	String selectedVideo;
	String lastVideo;
	boolean landscapeMode = false;
	boolean shuffleEnabled = false;
	int retryCount;
	int fadeDelayMs = 5 * 1000;
	int seekForwardMs = 5 * 1000;
	int seekBackMs = 5 * 1000;
	int currentIndex = 0;
	/**
	 * The lockscreen activity reads this as the path of the video it opens.
	 */
	public static String videoUrl;
	boolean landscapeRequested = false;
	boolean pausedByUser = false;
	/**
	 * When 1, onPause records pausedPosition, and onResume seeks back to it and moves this to 2.
	 */
	int playState = 0;
	static int preparedVideoWidth;
	private int restoredPosition = 0;
	int dimension;
	long lastTapTime;
	private AudioManager audioManager;
	private int maxVolume;
	/**
	 * startVolume and startBrightness use -1 for no gesture in progress; the next adjustVolume or
	 * adjustBrightness call then takes the current level as its base, and hideIndicator sets -1
	 * again.
	 */
	private int startVolume = -1;
	private float startBrightness = -1.0f;
	private ImageView indicatorIcon;
	private ImageView indicatorProgress;
	private View indicatorPanel;
	SeekBar seekBar;
	String title;
	int zoomMode = 1;
	private Handler uiHandler = new Handler();
	int controlsTimeout;
	Button popupButton;
	Button shuffleButton;
	public static String audioUrl;
	public static boolean inBackground = false;
	public int gesturePosition = 0;
	public static MainActivity instance = null;

	Button playPauseButton;
	LinearLayout controlsLayout;
	FrameLayout videoFrame;
	LinearLayout toolbar;
	public static boolean closedByBack = false;
	Button seekForwardButton;
	Button rotateButton;
	Button seekBackButton;

	TextView positionText;
	TextView durationText;

	int pausedPosition;

	ScaleGestureDetector scaleDetector;
	private boolean allowRotation = false;
	int screenWidth;
	int screenHeight;

	Handler postHandler = new Handler();

	Runnable hideControlsTask;
	Runnable progressTask;
	Runnable seekUpdater = new ProgressUpdater(this);
	PhoneStateListener callListener;
	FrameLayout.LayoutParams videoLayoutParams;

	/**
	 * Set by onPause just before it starts the lockscreen activity and cleared by that activity's
	 * back handling; its screen-on receiver pauses the lockscreen player only while this is set.
	 */
	public static boolean lockscreenShown = false;

	/**
	 * With background play off, back just leaves using a custom transition. With it on, preparedVideoHeight
	 * 1080 leaves with a toast, and otherwise the user is asked in a dialog.
	 */
	@Override
	public void onBackPressed() {
		// Cancels the task posted in onStart so it does not run after the activity is left.
		try {
			handler.removeCallbacks(hideControlsTask);

		} catch (Exception e) {
		}
		try {
			if (!settings.isBackgroundPlayEnabled()) {
				super.onBackPressed();
				overridePendingTransition(R.anim.n, R.anim.o);

			} else {
				if (preparedVideoHeight == 1080) {

					super.onBackPressed();
					Toast.makeText(getApplicationContext(),
							"Audio Format Not Supported", Toast.LENGTH_SHORT)
							.show();
				} else {
					showBackgroundDialog();
				}

			}
		} catch (Exception e) {
		}

	}

	/**
	 * With shuffle on, picks a random index from 0 to items.size() - 1; an empty list makes
	 * nextInt throw, and the catch leaves currentIndex unchanged.
	 */
	@Override
	public void onCompletion(MediaPlayer player) {
		if (shuffleEnabled) {
			try {
				currentIndex = new Random().nextInt(VideoGridAdapter.items.size());
				settings.isDebugEnabled();

			} catch (Exception e) {
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Landscape stretches the video frame's layout params to the full display and hides the
		// toolbar; portrait restores the size captured in onCreate.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			try {

				landscapeRequested = true;
				landscapeMode = true;
				Display display = getWindowManager().getDefaultDisplay();
				int width = display.getWidth();
				int height = display.getHeight();
				screenWidth = width;
				screenHeight = height;
				videoLayoutParams.width = width;
				videoLayoutParams.height = height;
				toolbar.setVisibility(View.GONE);
				toolbar.invalidate();
			} catch (Exception e) {
			}

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			try {
				// portraitWidth and portraitHeight are the display size taken once in onCreate, in
				// whatever orientation the device then had.
				screenWidth = portraitWidth;
				screenHeight = portraitHeight;
				videoLayoutParams.width = portraitWidth;
				videoLayoutParams.height = portraitHeight;
				toolbar.setVisibility(View.VISIBLE);
				toolbar.invalidate();
			} catch (Exception e) {
			}

		}

	}

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ak);

		landscapeOverlay = new LandscapeOverlay(this);
		settings = SettingsManager.getInstance(this);
		videoLayoutParams = (FrameLayout.LayoutParams) findViewById(
				R.id.e5).getLayoutParams();
		controlsLayout = (LinearLayout) findViewById(R.id.eb);

		videoFrame = (FrameLayout) findViewById(R.id.e5);
		videoView = (VodView) findViewById(R.id.e6);
		toolbar = (LinearLayout) findViewById(R.id.ea);
		playPauseButton = (Button) findViewById(R.id.dm);
		seekBar = (SeekBar) findViewById(R.id.de);
		rotateButton = (Button) findViewById(R.id.e3);
		seekForwardButton = (Button) findViewById(R.id.e2);
		seekBackButton = (Button) findViewById(R.id.e1);
		popupButton = (Button) findViewById(R.id.dl);
		positionText = (TextView) findViewById(R.id.dd);
		durationText = (TextView) findViewById(R.id.df);
		timeFormatter = new TimeUtils();

		seekBar.setOnSeekBarChangeListener(this);

		controlsLayout = (LinearLayout) findViewById(R.id.eb);

		Button gestureButton = (Button) findViewById(R.id.ck);

		indicatorPanel = findViewById(R.id.e7);

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		maxVolume = audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		indicatorIcon = (ImageView) findViewById(R.id.e8);
		indicatorProgress = (ImageView) findViewById(R.id.e_);

		gestureDetector = new GestureDetector(this,
				new ScrollGestureListener(this));

		shuffleButton = (Button) findViewById(R.id.dz);
		// Read before setVideoURI below, so the two labels start from the view's values before any
		// video is set.
		long duration = videoView.getDuration();
		long position = videoView.getCurrentPosition();
		durationText.setText(timeFormatter.formatTime(duration));
		positionText.setText(timeFormatter.formatTime(position));

		hideControlsTask = new ControlsHideTask(this);
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		screenWidth = width;
		screenHeight = height;
		// Kept for onConfigurationChanged, which restores this size when the device returns to
		// portrait.
		portraitWidth = width;
		portraitHeight = height;
		videoWidth = videoView.getWidth();
		videoHeight = videoView.getHeight();
		// Register call state listener
		try {
			callListener = new CallStateListener(this);
			TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			if (manager != null) {
				manager.listen(callListener,
						PhoneStateListener.LISTEN_CALL_STATE);
			}
		} catch (Exception e) {
			e.toString();
		}
		seekForwardButton.setOnClickListener(new SeekForwardClickListener(this));
		seekBackButton.setOnClickListener(new SeekBackClickListener(this));
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		rotateButton.setOnClickListener(new OrientationClickListener(this));
		try {
			// videoUrl takes NavigationActivity.currentFolder as the file to play.
			videoUrl = NavigationActivity.currentFolder;
			currentIndex = VideoGridAdapter.selectedIndex;
			if (settings.isDebugEnabled()) {
				Log.i("on create call yes", "yes");
			}
			// Any path containing ".mpeg" shows a toast and calls finish, which does not end this
			// method, so the URI below is still set on the view.
			if (videoUrl.contains(".mpeg")) {
				Toast.makeText(getApplicationContext(),
						"Unsupported Video Format. Pl. Select another Video",
						Toast.LENGTH_LONG).show();
				finish();
			}
			if (settings.isDebugEnabled()) {
				Log.i("this is url", "player");
			}
			Uri videoUri = Uri.parse(videoUrl);
			new File(videoUrl);
			videoView.setVideoURI(videoUri);
			seekBar.setProgress(0);
			// onProgressChanged sets the max again from the view's duration on each user drag, so
			// a value read this early is replaced then.
			seekBar.setMax(videoView.getDuration());

		} catch (Exception e) {
		}

		videoView.setOnPreparedListener(new VideoSizeListener(this));

		popupButton.setOnClickListener(new PopupLaunchClickListener(this));

		shuffleButton.setOnClickListener(new ShuffleClickListener(this));

		videoView.setOnErrorListener(new ErrorFallbackListener(this));
		videoView.setOnCompletionListener(new CompletionListener(this));

		scaleDetector = new ScaleGestureDetector(this,
				new ScaleResizeListener(this));
		tapDetector = new GestureDetector(this, new TapListener(this));
		videoFrame.setOnTouchListener(new GestureTouchListener(this));

	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(hideControlsTask);
		// Stops the call listener registered in onCreate, which holds this activity.
		try {
			((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
					callListener, PhoneStateListener.LISTEN_NONE);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pausedPosition is kept only while playState is 1; onResume seeks back to it.
		if (playState == 1) {
			pausedPosition = videoView.getCurrentPosition();

		}
		// Any of these four NavigationActivity values at its listed constant finishes the activity
		// and skips the lock-screen handoff below.
		if (NavigationActivity.screenWidth == 100) {
			finish();
		} else if (NavigationActivity.slideIndex == 200) {
			finish();
		} else if (NavigationActivity.itemCount == 300) {
			finish();
		} else if (NavigationActivity.lastPosition == 400) {
			finish();
		} else {

			// The handoff happens only with the setting on and the screen already off when onPause
			// runs.
			if (settings.isLockscreenPlayEnabled()) {
				PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
				boolean isScreenOn = pm.isScreenOn();
				if (!isScreenOn) {
					// With preparedVideoHeight 1080 only a toast is shown and the activity stays;
					// otherwise playback moves to the lockscreen activity.
					if (preparedVideoHeight == 1080) {
						Toast.makeText(getApplicationContext(),
								"Audio Format Not Supported",
								Toast.LENGTH_SHORT).show();
					} else {
						// The flag is set and the view paused before the lockscreen activity
						// starts; that activity's onCreate reads videoUrl and this view's current
						// position, and releases any earlier lockscreen player.
						lockscreenShown = true;
						videoView.pause();
						startActivity(new android.content.Intent(this,
								lockscreen.class));
						finish();

					}

					if (settings.isDebugEnabled()) {
						Log.i("onpause call yes", "yes");
					}
				}
			}

			if (settings.isDebugEnabled()) {
				Log.i("onpause call yes", "yes");
			}

		}

	}

	/**
	 * change is a fraction of the stream's maximum, added to the level taken at the first call
	 * since hideIndicator, so calls are not cumulative: with maxVolume 15, a start of 5 and change
	 * 0.4, delta is 6 and the volume 11; change 1.0 gives 20, clamped to 15.
	 */
	void adjustVolume(float change) {
		if (startVolume == -1) {
			startVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (startVolume < 0) {
				startVolume = 0;
			}
			indicatorIcon.setImageResource(R.drawable.du);
			indicatorPanel.setVisibility(View.VISIBLE);
		}

		int delta = (int) (change * maxVolume);
		int newVolume = startVolume + delta;
		if (newVolume > maxVolume) {
			newVolume = maxVolume;
		} else if (newVolume < 0) {
			newVolume = 0;
		}

		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
		// The fill width is view e9's width scaled by volume over max, multiplied first so integer
		// division keeps precision: a width of 300 at volume 11 of 15 gives 220.
		ViewGroup.LayoutParams params = indicatorProgress.getLayoutParams();
		params.width = findViewById(R.id.e9).getLayoutParams().width
				* newVolume / maxVolume;
		indicatorProgress.setLayoutParams(params);
	}

	/**
	 * As in adjustVolume, change is added to a base taken on the first call since hideIndicator.
	 * The window's default screenBrightness is negative, so a base of 0 or below becomes 0.5:
	 * change 0.3 then gives 0.8, and change -0.6 gives -0.1, raised to 0.01.
	 */
	void adjustBrightness(float change) {
		if (startBrightness < 0) {
			startBrightness = getWindow().getAttributes().screenBrightness;
			if (startBrightness <= 0) {
				startBrightness = 0.5f;
			}
			if (startBrightness < 0.01f) {
				startBrightness = 0.01f;
			}

			indicatorIcon.setImageResource(R.drawable.dr);
			indicatorPanel.setVisibility(View.VISIBLE);
		}

		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.screenBrightness = startBrightness + change;
		if (attrs.screenBrightness > 1.0f) {
			attrs.screenBrightness = 1.0f;
		} else if (attrs.screenBrightness < 0.01f) {
			attrs.screenBrightness = 0.01f;
		}

		getWindow().setAttributes(attrs);
		ViewGroup.LayoutParams params = indicatorProgress.getLayoutParams();
		// Fill width is view e9's width times the brightness: a width of 300 at 0.8 gives 240.
		params.width = (int) (findViewById(R.id.e9).getLayoutParams().width * attrs.screenBrightness);
		indicatorProgress.setLayoutParams(params);
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Only user drags seek. Programmatic progress updates arrive with fromUser false and are
		// ignored.
		if (fromUser) {
			seekbar.setMax(videoView.getDuration());
			videoView.seekTo(seekbar.getProgress());
		}
	}

	/**
	 * Reads the "Position" value written by onSaveInstanceState and resumes there; a missing key
	 * reads as 0, so playback starts from the beginning.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		try {
			restoredPosition = savedInstanceState.getInt("Position");
			videoView.seekTo(restoredPosition);
			videoView.start();
		} catch (Exception e) {
		}

	}

	void bindSeekBackHighlight(final View view) {
		view.setOnTouchListener(new SeekBackHighlightTouchListener(this));
	}

	void bindSeekForwardHighlight(final View view) {
		view.setOnTouchListener(new SeekForwardHighlightTouchListener(this));

	}

	@Override
	protected void onResume() {
		firstResume = false;
		// Setting playState to 2 makes this seek run once for the pause that stored
		// pausedPosition; onPause stores no position again until playState is back at 1.
		if (playState == 1) {
			playState = 2;
			Log.i("on incominnsxbja", "yes");
			videoView.seekTo(pausedPosition);
			videoView.start();
			playPauseButton.setBackgroundResource(R.drawable.bh);

		}
		super.onResume();
	}

	final void bindRotateHighlight(View view) {
		view.setOnTouchListener(new RotateHighlightTouchListener(this));
	}

	// Resets the gesture start values and hides the volume/brightness indicator
	final void hideIndicator() {
		startVolume = -1;
		startBrightness = -1.0f;
		indicatorPanel.setVisibility(View.GONE);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back by onRestoreInstanceState under the same key.
		outState.putInt("Position", videoView.getCurrentPosition());

		// Moving stage from 40 to 50 also keeps onStart's stage-40 branch from running afterwards.
		if (NotificationReturnSlot.stage == 40) {
			videoView.start();
			NotificationReturnSlot.stage = 50;
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Posts hideControlsTask 20000 ms after each start; onBackPressed and onDestroy remove
			// it.
			handler.postDelayed(hideControlsTask, 20000);

		} catch (Exception e) {
		}

		// Reset from the grid selection on every start; the stage-40 branch below may override it.
		currentIndex = VideoGridAdapter.selectedIndex;

		// Source chosen in order: stage 40 resumes from PlayAudio.player's position with
		// NotificationReturnSlot's path and index; pendingAction 45 tears down background playback
		// and reloads the folder's video; returningToMain resumes from the lockscreen player;
		// otherwise the current video restarts.
		if (NotificationReturnSlot.stage == 40) {
			try {
				Log.i("on appopen call call yes", "yes");
				// Stage moves to 50 before anything that can throw, so a failure here, such as a
				// null PlayAudio.player, is not retried on the next start.
				NotificationReturnSlot.stage = 50;
				int restorePosition = PlayAudio.player.getCurrentPosition();
				videoUrl = NotificationReturnSlot.currentUrl;
				currentIndex = NotificationReturnSlot.currentIndex;
				videoView.setVideoPath(Uri.parse(videoUrl).toString());
				videoView.seekTo(restorePosition);
				videoView.start();
				scheduleSeekUpdate();
			} catch (Exception e) {
			}
		} else if (pendingAction == 45) {
			Log.i("inside back press=", "yes");
			try {
				closedByBack = true;
				// Stops and releases the background player, if one is left, its notification and
				// its service before the folder's video is reloaded.
				if (PlayAudio.player != null) {
					PlayAudio.player.stop();
					PlayAudio.player.release();
				}
				PlayAudio.player = null;
				notificationHelper.cancelNotification();
				stopService(new Intent(MainActivity.this, PlayAudio.class));
				pendingAction = 50;

			} catch (Exception e) {
			}

			// pendingAction is still 45 only if the cleanup threw before its assignment of 50;
			// then the reload is skipped, and otherwise the folder's video is loaded and started.
			if (closedByBack && pendingAction == 45) {

				closedByBack = true;
			} else {
				try {
					closedByBack = false;
					videoUrl = NavigationActivity.currentFolder;

					videoView.setVideoURI(Uri.parse(videoUrl));
					videoView.start();
					scheduleSeekUpdate();

				} catch (Exception e) {
				}
			}
		} else if (lockscreen.returningToMain) {
			try {
				// The flag is cleared first so later starts fall to the plain branch.
				// ReturnToMainListener and the screen-on receiver pause lockscreen.player before
				// setting it, so the position read here is where playback stopped.
				lockscreen.returningToMain = false;
				int restorePosition = lockscreen.player.getCurrentPosition();
				videoUrl = lockscreen.videoPath;

				videoView.setVideoURI(Uri.parse(videoUrl));

				videoView.seekTo(restorePosition);

				videoView.start();
				scheduleSeekUpdate();

			} catch (Exception e) {
			}
		} else {
			videoView.start();
			scheduleSeekUpdate();
		}

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekbar) {
		if (settings.isDebugEnabled()) {
			Log.i("touch seek call", "yes");
		}
		// Each drag start adds 10 seconds to trackingOffset, which begins at 10000 ms.
		trackingOffset += 10 * 1000;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekbar) {
	}

	/**
	 * seekUpdater is a ProgressUpdater for this activity, posted once after 100 ms on postHandler.
	 */
	public void scheduleSeekUpdate() {
		postHandler.postDelayed(seekUpdater, 100);
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
	 * which becomes 28.
	 */
	public int dpToPx(int dp) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	public void setAllowRotation(boolean allowRotation) {
		this.allowRotation = allowRotation;
	}

	int portraitHeight;
	int portraitWidth;

	int videoWidth;
	int videoHeight;

	GestureDetector tapDetector;

	/**
	 * isShown is also false when an ancestor is hidden, and in that case this sets the layout
	 * visible.
	 */
	public void toggleControls() {
		if (controlsLayout.isShown()) {
			controlsLayout.setVisibility(View.GONE);
		} else {
			controlsLayout.setVisibility(View.VISIBLE);
			controlsLayout.invalidate();
		}
	}

	/**
	 * Called from onBackPressed when background play is on; "Yes Play" runs MinimizeDialogListener
	 * and "No" runs ExitDialogListener.
	 */
	public void showBackgroundDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to Play Audio in Background");

		builder.setNegativeButton("Yes Play", new MinimizeDialogListener(this));
		builder.setPositiveButton("No", new ExitDialogListener(this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	GestureDetector gestureDetector;

}
