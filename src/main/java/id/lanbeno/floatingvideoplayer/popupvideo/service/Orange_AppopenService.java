/*
 * Keeps one video playing in a floating window drawn over other apps. onCreate measures the
 * screen, builds the window parameters, inflates and attaches the popup through createPopupView,
 * then adds tap detection and a call-state listener; each onStartCommand loads the static
 * videoUrl, may resume at savedPosition, starts playback and a 100 ms progress loop, and re-arms
 * the 20-second control hide. The helper listener classes take the service itself and read or
 * write its package-private fields, so those fields are the state they share. onDestroy stops both
 * handlers' tasks and the call listener and detaches the window if it is still attached.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.player.TimeUtils;
import id.lanbeno.floatingvideoplayer.popupvideo.player.LandscapeOverlay;
import id.lanbeno.floatingvideoplayer.popupvideo.player.VodView;

/**
 * App-open popup: plays the single video in videoUrl in a floating window. A serviceState of 10000
 * (set by StartService after a minimise) makes onStartCommand resume at savedPosition.
 */
public class Orange_AppopenService extends Service implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so it survives between service instances; onStartCommand reads it on every start, so
     * it must hold the wanted source before the service is started.
     */
    public static String videoUrl;
    public static int serviceState;
    /**
     * Read only when serviceState is 10000, and then passed to seekTo.
     */
    public static int savedPosition;
    public static int navState;
    VodView videoView;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View floatingView;
    /**
     * Both handlers are created on the thread that constructs the service, the main thread, so
     * their runnables may touch the views.
     */
    Handler handler = new Handler();
    Runnable hideRunnable;
    Handler progressHandler = new Handler();
    private Runnable progressUpdater = new ProgressUpdater(this);
    AppServiceCallStateListener phoneListener;
    LandscapeOverlay landscapeOverlay;
    boolean expanded;
    boolean muted;
    boolean isPausedByCall;
    Button muteButton;
    Button playButton;
    Button resizeButton;
    View topControls;
    View bottomControls;
    int videoWidth;
    int videoHeight;
    /**
     * Captured once in onCreate; a later rotation does not update them.
     */
    int screenWidth;
    int screenHeight;
    SeekBar progressBar;
    TextView durationText;
    TextView positionText;
    TimeUtils timeFormatter;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        timeFormatter = new TimeUtils();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        landscapeOverlay = new LandscapeOverlay(this);
        // TYPE_PHONE draws the popup above other apps; FLAG_NOT_FOCUSABLE lets key events go to
        // the window behind while touches on the popup still arrive. WRAP_CONTENT holds until
        // onPrepared sets a fixed size.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Needs windowManager and layoutParams set above, since it adds the view with them.
        createPopupView();
        gestureDetector = new GestureDetector(this, new AppServiceTapListener(this));
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Registered after videoView exists, as the IDLE state is delivered at once.
            phoneListener = new AppServiceCallStateListener(this);
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Each call reloads videoUrl from its start; only a serviceState of 10000 moves it to
     * savedPosition.
     */
    public int onStartCommand(Intent intent, int i, int i2) {
        // Controls are hidden 20 seconds after each start command, the latest one only.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 20000);
        // Set again on every start so the new source, once prepared, resizes the window.
        videoView.setOnPreparedListener(new AppServicePreparedListener(this));
        try {
            videoView.setVideoURI(Uri.parse(videoUrl));
            if (serviceState == 10000) {
                // Reopened from the notification: resume where the minimise left off, once.
                videoView.seekTo(savedPosition);
                // Cleared right after, so the next ordinary start plays from the beginning.
                serviceState = 0;
            }
        } catch (Exception e) {
        }
        // Starting is kept apart from loading, so a failure here leaves the source set.
        try {
            videoView.start();
            progressHandler.postDelayed(progressUpdater, 100);
        } catch (Exception e) {
        }
        // START_NOT_STICKY: a service killed by the system is not restarted on its own.
        return START_NOT_STICKY;
    }

    /**
     * Posts the "open popup" notification, whose tap opens StartService.
     */
    void updateNotification(int i) {
        // Request code and notification id are both 9; FLAG_UPDATE_CURRENT reuses a matching
        // pending intent, and notify with id 9 replaces any earlier copy instead of adding a
        // second. The argument is not read.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 9, new Intent(this, StartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(9, new android.support.v7.app.NotificationCompat.Builder(this).setContentIntent(pendingIntent).setSmallIcon(R.drawable.a4).setTicker("click open popup").setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle("open popup video").setContentText("open popup video").build());
    }

    public void onDestroy() {
        // However the service ends, its progress updates, pending hide and call listener end with
        // it. The close buttons remove the window themselves; otherwise it is removed here.
        progressHandler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideRunnable);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The listener gets no more call states.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        // getParent is non-null only while the view is attached; this avoids removing it twice,
        // and skips removal when addView failed in createPopupView.
        if (floatingView.getParent() != null) {
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    public void createPopupView() {
        // Inflated with no parent; its window size comes from layoutParams when added.
        floatingView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.al, null);
        scaleDetector = new ScaleGestureDetector(this, new AppServicePinchListener(this));
        videoView = (VodView) floatingView.findViewById(R.id.da);
        progressBar = (SeekBar) floatingView.findViewById(R.id.de);
        positionText = (TextView) floatingView.findViewById(R.id.dd);
        durationText = (TextView) floatingView.findViewById(R.id.df);
        topControls = floatingView.findViewById(R.id.dh);
        bottomControls = floatingView.findViewById(R.id.db);
        muteButton = (Button) floatingView.findViewById(R.id.dl);
        playButton = (Button) floatingView.findViewById(R.id.dm);
        resizeButton = (Button) floatingView.findViewById(R.id.ec);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setMax(100);
        hideRunnable = new AppServiceHideRunnable(this);
        muteButton.setOnClickListener(new AppServiceRestartListener(this));
        playButton.setOnClickListener(new AppServicePlayPauseListener(this));
        resizeButton.setOnClickListener(new AppServiceResizeListener(this));
        floatingView.findViewById(R.id.di).setOnClickListener(new AppServiceHomeListener(this));
        floatingView.findViewById(R.id.dk).setOnClickListener(new AppServiceCloseListener(this));
        floatingView.findViewById(R.id.d1).setOnClickListener(new AppOpenCloseClickListener(this));
        videoView.setOnErrorListener(new AppServiceErrorListener(this));
        videoView.setOnCompletionListener(new AppServiceCompletionListener(this));
        floatingView.setOnTouchListener(new AppServiceTouchListener(this));
        // If the window cannot be added, the exception is dropped and the service keeps a detached
        // view, which onDestroy then leaves alone.
        try {
            windowManager.addView(floatingView, layoutParams);
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Rounds dp times screen density to the nearest pixel: at density 1.5, 225 dp gives 337.5 +
     * 0.5 = 338; at 2.0 it gives 450.
     */
    public int dpToPx(int i) {
        return (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops progress updates while the user drags the bar.
        progressHandler.removeCallbacks(progressUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        progressHandler.removeCallbacks(progressUpdater);
        // computeScaledValue takes the bar's progress, out of a max of 100, and the duration; its
        // result is the seek target.
        videoView.seekTo(timeFormatter.computeScaledValue(seekBar.getProgress(), videoView.getDuration()));
        // Updates resume 100 ms after the seek.
        progressHandler.postDelayed(progressUpdater, 100);
    }

    public void toggleControls() {
        // Both panels are hidden only when both are visible. Any mixed state resolves to both
        // shown.
        if (topControls.isShown() && bottomControls.isShown()) {
            topControls.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            return;
        }
        topControls.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
    }
}
