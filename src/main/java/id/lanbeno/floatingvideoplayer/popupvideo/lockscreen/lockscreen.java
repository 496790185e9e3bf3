package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;

import java.io.File;

/**
 * Lock-screen playback screen. player and videoPath are static so MainActivity can still read them
 * after this activity finishes.
 */
public class lockscreen extends Activity implements MediaPlayer.OnErrorListener {

	public static MediaPlayer player;
	Button closeButton;
	Button playPauseButton;
	Button mainButton;
	public static String videoPath;
	static MainActivity mainActivity;
	static final String EXTRA_APP_FOREGROUND = "app_foreground";
	public static int position;
	private boolean fromForeground = false;
	boolean pausedByCall = false;
	PhoneStateListener callListener;
	public static int retryCount = 0;

	int selectedIndex = 0;

	@Override
	public void onBackPressed() {
		// Stops, releases and forgets the shared player. returningToMain is cleared so
		// MainActivity's onStart does not read it.
		player.stop();
		player.release();
		player = null;
		MainActivity.lockscreenShown = false;
		returningToMain = false;
		finish();
	}

	public static boolean returningToMain = false;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (NavigationActivity.appSettings.isDebugEnabled()) {
			Log.i(" oncreate lockscreen call yes", "yes");

		}
		Intent intent = getIntent();

		fromForeground = intent.getBooleanExtra(EXTRA_APP_FOREGROUND, false);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestWindowFeature must be called before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Lets this activity show above the keyguard.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		setContentView(R.layout.ad);

		selectedIndex = VideoGridAdapter.selectedIndex;

		// Register call state listener
		try {
			callListener = new CallStateListener(this);
			TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			if (manager != null) {
				manager.listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
			}
		} catch (Exception unused) {
			// Ignore
		}
		playPauseButton = (Button) findViewById(R.id.d6);
		mainButton = (Button) findViewById(R.id.d9);
		closeButton = (Button) findViewById(R.id.d8);

		closeButton.setOnClickListener(new BackButtonListener(this));
		playPauseButton.setOnClickListener(new PlayPauseListener(this));
		mainButton.setOnClickListener(new ReturnToMainListener(this));

		// Requires MainActivity's static videoUrl and videoView to be set before this activity is
		// created.
		videoPath = MainActivity.videoUrl;
		String fileName = new File(videoPath).getName();
		TextView fileNameText = (TextView) findViewById(R.id.d0);
		fileNameText.setText(fileName);

		String thumbnailPath = videoPath;
		TextView appInfoText = (TextView) findViewById(R.id.d5);
		appInfoText.setText("Floating Player");

		ImageView thumbnailView = (ImageView) findViewById(R.id.cj);
		Bitmap frame = ThumbnailUtils.createVideoThumbnail(thumbnailPath,
				MediaStore.Video.Thumbnails.MICRO_KIND);
		thumbnailView.setImageBitmap(frame);

		// Seeks to where MainActivity's view had reached, so playback continues instead of
		// restarting from zero. The player of an earlier session, which MainActivity has read, is
		// released; a video that cannot be opened closes the screen, as a playback error does.
		if (player != null) {
			player.release();
		}
		player = MediaPlayer.create(this, Uri.parse(videoPath));
		if (player == null) {
			finish();
			return;
		}
		player.setLooping(false);
		player.seekTo(MainActivity.videoView.getCurrentPosition());
		player.start();

		player.setOnCompletionListener(new PlaybackCompletionListener(this));
		player.setOnErrorListener(this);

		// On screen-on, ScreenMonitor brings MainActivity back.
		ScreenMonitor.register();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The call listener acts on this screen's button, so it ends with the screen.
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callListener, PhoneStateListener.LISTEN_NONE);
	}

	@Override
	public boolean onError(MediaPlayer mediaplayer, int what, int extra) {
		finish();
		return true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// A position is saved only for pauses caused by a call. onResume seeks back to it and
		// clears the flag.
		if (pausedByCall) {
			position = player.getCurrentPosition();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (pausedByCall) {
			pausedByCall = false;
			player.seekTo(position);
			playPauseButton.setBackgroundResource(R.drawable.aj);
		}

	}

	/**
	 * Registered on ContextHolder's context when the lock-screen player starts. On the next
	 * screen-on it unregisters and starts MainActivity in a new task from the receiving context.
	 */
	public static class ScreenMonitor extends BroadcastReceiver {

		public static void register() {
			IntentFilter screenStateFilter = new IntentFilter();
			screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);

			Context context = ContextHolder.getContext();
			context.registerReceiver(new ScreenMonitor(), screenStateFilter);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Each registration serves the one screen-on that follows it.
			ContextHolder.getContext().unregisterReceiver(this);
			Intent lockscreenIntent = new Intent(ContextHolder.getContext(), lockscreen.class)
					.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
							| Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
			if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
				// As ReturnToMainListener: MainActivity's onStart resumes at the paused player's position.
				if (MainActivity.lockscreenShown) {
					lockscreen.returningToMain = true;
					lockscreen.player.pause();
				}
				Intent mainIntent = new Intent(context, MainActivity.class)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
			}
		}
	}

}
