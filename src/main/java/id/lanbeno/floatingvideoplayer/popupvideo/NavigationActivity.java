/*
 * Browses device videos grouped by folder in a grid and handles the draw-over-other-apps
 * permission. onCreate asks for overlay permission on API 23 and up, sets up StartApp and an AdMob
 * interstitial, reads the requested screen mode into static flags, and loads folders from
 * MediaStore. Static fields such as instance, navigationLevel and selectedGridPosition carry state
 * that other classes and later instances can read. showOverlayDialog runs a timed banner pager
 * whose timer onDestroy cancels.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import id.lanbeno.floatingvideoplayer.popupvideo.setting.SettingsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NavigationActivity extends Activity{
	Cursor mediaCursor;
	public static boolean secondPopupFree;
	public static SettingsManager appSettings;
	public static boolean firstPopupFree = true;
	View overlayView;
	/**
	 * Zero is the folder level: onBackPressed finishes the activity there, and otherwise reloads
	 * folders and sets it back to zero.
	 */
	static int navigationLevel = 0;
	public static int itemCount;
	public static int mode = 0;
	public static int screenWidth;
	public static int slideIndex;
	public static int lastPosition;
	/**
	 * Banner drawables for the overlay pager; showOverlayDialog sets pageTotal to their count,
	 * three.
	 */
	int[] bannerImages = {R.drawable.dv,R.drawable.dw,R.drawable.dx};
	public int bannerPosition = 0;
	static int slideCount = 0;
	public int pageNumber = 1;
	boolean autoScroll = true;
	InterstitialAd interstitialAd;
	/**
	 * When the intent extra is present, onCreate sets one of fullscreenRequested and
	 * windowedRequested and clears the other; onBackPressed clears both.
	 */
	public static boolean fullscreenRequested = false;
	public static boolean windowedRequested = false;
	public static boolean thirdPopupFree;
	TextView titleView;
	StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * -1 means no grid item to reopen; any other value makes onCreate click that position's view
	 * after loading.
	 */
	public static int selectedGridPosition = -1;
	GridView mediaGrid;
	public static NavigationActivity instance = null;
	public static boolean overlayRequested = false;
	TextView pathView;
	ViewPager bannerPager;
	Timer swipeTimer;
	Button upButton;
	public static String currentFolder;
	Button settingsButton,refreshButton,playButton,backButton;
	ImageView thumbnailView;
	List fileList = new ArrayList();
	List folderList = new ArrayList();
	static int pageTotal = 0;
	String screenMode;
	public RandomGridAdapter listAdapter;
	public VideoGridAdapter bucketAdapter;

	public VideoFolderAdapter mediaAdapter;

	private void setupInterstitialAd() {
		// Prepare ad interstitial
		interstitialAd = new InterstitialAd(this);
		// Uses the ad unit id from resources; reloadAd later requests a new ad for this same
		// InterstitialAd.
		interstitialAd.setAdUnitId(getString(R.string.av));
		interstitialAd.setAdListener(new AdCloseListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	final void loadVideoFolders() {
		// Open the cursor for video info from device
		mediaCursor = getContentResolver()
				.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						new String[] { MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA }, null,	null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

		ArrayList<FolderItem> folders = new ArrayList<FolderItem>();

		// The null check covers a query that returned no cursor; then no rows are read and the
		// empty-list branch below runs.
		while (mediaCursor != null && mediaCursor.moveToNext()) {
			try {
				FolderItem folder = new FolderItem(mediaCursor.getInt(0),
						mediaCursor.getString(1), mediaCursor.getString(2),
						false);
				// Duplicates are removed with FolderItem's equals, and the first row seen is kept.
				if (!folders.contains(folder)) {
					folders.add(folder);
				}
			} catch (Throwable e) {
				// Close the cursor if reading a row fails
				if (mediaCursor != null)
					mediaCursor.close();
				break;
			}
		}
		pageNumber = 1;
		mediaGrid = (GridView) findViewById(R.id.cw);

		// The adapter is set only when the rows gave folders. Otherwise the grid keeps what it
		// had and a toast is shown.
		if(folders.size() > 0) {

			mediaAdapter = new VideoFolderAdapter(this, 0, folders, true);

			mediaGrid.setAdapter(mediaAdapter);
		} else {
			Toast.makeText(this, "No Media Files available.", Toast.LENGTH_SHORT).show();
		}
		// Each call schedules a one-shot NavigationRefreshTask 1200 ms later on a new Timer,
		// whether or not folders were found.
		Timer retryTimer = new Timer();
		TimerTask tick = new NavigationRefreshTask(this);
		retryTimer.schedule(tick,1200);
		if (mediaCursor != null)
			mediaCursor.close();

	}

	private void showOverlayDialog() {
		Dialog overlay = new Dialog(NavigationActivity.this);
		overlay.setContentView(R.layout.z);
		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this,this);
		bannerPager = (ViewPager) overlay.findViewById(R.id.bx);
		bannerPager.setAdapter(pagerAdapter);
		pageTotal = bannerImages.length;

		final Handler handler = new Handler();
		final PagerAdvanceRunnable Update = new PagerAdvanceRunnable(this);

		swipeTimer = new Timer();
		TimerTask pager = new PostRunnableTask(this, handler, Update);

		// Fires after 3000 ms and then every 3000 ms on the timer thread; the task is given the
		// Handler, created on the calling thread, and the PagerAdvanceRunnable.
		swipeTimer.schedule(pager, 3000, 3000);

		Button needAccessButton = (Button) overlay.findViewById(R.id.c0);
		needAccessButton.setOnClickListener(new DialogDismissClickListener(this, overlay));

		Button closeButton = (Button)overlay.findViewById(R.id.bz);
		closeButton.setOnClickListener(new ExitDialogClickListener(this, overlay));

		overlay.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the banner timer once the activity is destroyed; swipeTimer is null when the
		// dialog was never shown.
		if (swipeTimer != null)
			swipeTimer.cancel();
	}

	protected void reloadAd() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * On API 23 and up, opens the system overlay-permission screen only while drawing over other
	 * apps is not allowed, using request code 5678, which onActivityResult checks.
	 */
	public void requestOverlayPermission() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(this)) {
				Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				startActivityForResult(permissionIntent, 5678);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// If the user comes back from that screen still without overlay permission, the
		// explanation dialog is shown again.
		if (requestCode == 5678 && (!Settings.canDrawOverlays(this))) {
			showOverlayDialog();
		}
	}

	@Override
	public void onBackPressed() {

		// Both mode flags are cleared on every back press. If navigationLevel is not zero and the
		// path text is "/", nothing else happens.
		windowedRequested = false;
		fullscreenRequested = false;
		if (navigationLevel == 0) {
			windowedRequested = false;
			fullscreenRequested = false;
			// The StartApp ad is loaded and given the back press before the activity finishes with
			// the custom exit animation.
			startAppAd.loadAd();
			startAppAd.onBackPressed();
			finish();
			this.overridePendingTransition(R.anim.n,R.anim.o);
		}
		else if (!pathView.getText().toString().equals("/")) {
			selectedGridPosition = -1;
			loadVideoFolders();
			navigationLevel = 0;
			backButton.setVisibility(View.VISIBLE);
			pathView.setVisibility(View.GONE);
			titleView.setVisibility(View.VISIBLE);

		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Toast.makeText(this, "landscape", Toast.LENGTH_SHORT).show();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aa);

		// Failures while building the overlay dialog are swallowed so startup continues.
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(this)) {
				try {
					this.showOverlayDialog();
				} catch (Exception e) {
					e.toString();
				}

			}
		}
		StartAppSDK.init(this, getString(R.string.at), true);

		setupInterstitialAd();
		// instance holds the most recently created activity.
		NavigationActivity.instance = this;
		mediaGrid = (GridView) this.findViewById(R.id.cw);
		pathView = (TextView) this.findViewById(R.id.cl);
		backButton = (Button) this.findViewById(R.id.ci);
		settingsButton = (Button) this.findViewById(R.id.ck);
		titleView = (TextView) this.findViewById(R.id.cm);

		appSettings = SettingsManager.getInstance(NavigationActivity.this);
		thumbnailView = (ImageView) this.findViewById(R.id.cj);

		Log.e("oncreate time=", "timer before Navigation"
				+ System.currentTimeMillis());

		Log.e("oncreate time=", "timer after Navigation"
				+ System.currentTimeMillis());
		try {
			Intent intent = getIntent();
			screenMode = intent.getStringExtra("fullscreenmode");
			
			// When the extra is missing, getStringExtra gives null and equals throws; the empty
			// catch then leaves both flags as they were.
			if (screenMode.equals("fullscreen")) {
				fullscreenRequested = true;
				windowedRequested = false;
			} else {
				windowedRequested = true;
				fullscreenRequested = false;
			}
		} catch (Exception e) {
		}
		appSettings = SettingsManager.getInstance(NavigationActivity.this);


		this.loadVideoFolders();

		// After folders load, the stored position is replayed by building its view with no parent
		// and clicking it, which needs the adapter that loadVideoFolders sets only when folders
		// were found.
		if (selectedGridPosition != -1 && mediaGrid.getAdapter() != null) {
			mediaGrid.getAdapter().getView(selectedGridPosition, null, null)
					.performClick();
		}

		
		settingsButton.setOnClickListener(new SettingsClickListener2(this));

		backButton.setOnClickListener(new BackClickListener(this));
		
	}
}
