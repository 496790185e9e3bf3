package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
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

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.TimeUtils;
import id.lanbeno.floatingvideoplayer.popupvideo.player.LandscapeOverlay;
import id.lanbeno.floatingvideoplayer.popupvideo.player.VodView;

/**
 * The single floating popup, used while multi-popup is off. Its static fields outlive the service
 * instance, so a later start through StartService can resume videoUrl at savedPosition.
 */
public class Orange_Defaultservice extends Service implements SeekBar.OnSeekBarChangeListener {
    public static String videoUrl;
    public static int savedPosition = 0;
    /**
     * Relaunch handshake with StartService: 1000 means this service waits to be relaunched,
     * StartService sets 2000, and onStartCommand resumes the saved video and then sets 3.
     */
    public static int serviceState;
    public static int navState;
    VodView videoView;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    // The listeners use two names for the window root, the play button, the seek bar and the top
    // bar. Each pair is assigned the same object in createPopupView.
    View floatingView;
    View overlayView;
    Button playButton;
    Button playPauseButton;
    SeekBar progressBar;
    SeekBar seekBar;
    View topControls;
    View controlsLayout;
    View bottomControls;
    Button muteButton;
    Button repeatButton;
    Button resizeButton;
    TextView positionView;
    TextView durationView;
    LandscapeOverlay landscapeOverlay;
    TimeUtils timeFormatter;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleDetector;
    boolean expanded;
    boolean muted;
    boolean repeatEnabled = false;
    boolean isPausedByCall = false;
    int videoWidth;
    int videoHeight;
    int screenWidth;
    int screenHeight;
    int currentIndex = 0;
    int errorState = 1;
    String pendingUrl = "";
    Handler handler = new Handler();
    Runnable hideRunnable;
    Handler progressHandler = new Handler();
    private Runnable progressRunnable = new DefaultServiceProgressRunnable(this);
    DefaultServicePhoneListener phoneListener;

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
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With LEFT|TOP gravity, layoutParams.x and y are offsets from the top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        createPopupView();
        gestureDetector = new GestureDetector(this, new DefaultServiceTapListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Notification notification = new NotificationCompat.Builder(getApplicationContext()).setSmallIcon(R.drawable.a5).setContentTitle("Floating Player").build();
            // Id 700 keeps it apart from the siblings' 400, 500 and 600.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            startForeground(700, notification);
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Registered after videoView exists, as the current state is delivered at once.
            phoneListener = new DefaultServicePhoneListener(this);
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public int onStartCommand(Intent intent, int i, int i2) {
        // A relaunch through StartService carries no extras, so mode is null then; both blocks
        // test serviceState 2000 first.
        String mode = intent.getStringExtra("mode");
        // Controls are hidden 20 seconds after each start command, the latest one only.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 20000);
        // Set before setVideoURI so the callback is in place when preparation completes.
        videoView.setOnPreparedListener(new DefaultServicePreparedListener(this));
        try {
            if (serviceState == 2000) {
                videoView.setVideoURI(Uri.parse(videoUrl));
                videoView.seekTo(savedPosition);
                videoView.start();
                scheduleProgressUpdate();
            } else {
                videoUrl = mode.equals("popup") ? NavigationActivity.currentFolder : MainActivity.videoUrl;
                currentIndex = VideoGridAdapter.selectedIndex;
                videoView.setVideoURI(Uri.parse(videoUrl));
            }
        } catch (Exception e) {
        }
        // Starting is kept apart from loading, so a failure here leaves the source set.
        try {
            if (serviceState == 2000) {
                // Moves off 2000 so a later ordinary start command is not taken as a relaunch.
                serviceState = 3;
            } else {
                if (!mode.equals("popup")) {
                    // Continues from the in-app player's position.
                    videoView.seekTo(MainActivity.videoView.getCurrentPosition());
                }
                videoView.start();
                progressBar.setProgress(0);
                progressBar.setMax(100);
                scheduleProgressUpdate();
            }
        } catch (Exception e) {
        }
        return START_NOT_STICKY;
    }

    /**
     * Posts the "open popup" notification, whose tap opens StartService. The argument is not used.
     */
    void updateNotification(int i) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 8, new Intent(this, StartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(8, new android.support.v7.app.NotificationCompat.Builder(this).setContentIntent(pendingIntent).setSmallIcon(R.drawable.a4).setTicker("click open popup").setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle("open popup video").setContentText("open popup video").build());
    }

    public void onDestroy() {
        // However the service ends, its progress updates, pending hide and call listener end with
        // it. The close buttons remove the window themselves; otherwise it is removed here.
        progressHandler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(hideRunnable);
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The listener gets no more call states.
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
        }
        if (floatingView.getParent() != null) {
            windowManager.removeView(floatingView);
        }
        super.onDestroy();
    }

    /**
     * Inflates the popup, binds its controls and listeners, and adds it to the window last.
     */
    public void createPopupView() {
        floatingView = overlayView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.al, null);
        scaleDetector = new ScaleGestureDetector(this, new PinchResizeListener(this));
        videoView = (VodView) floatingView.findViewById(R.id.da);
        progressBar = seekBar = (SeekBar) floatingView.findViewById(R.id.de);
        positionView = (TextView) floatingView.findViewById(R.id.dd);
        durationView = (TextView) floatingView.findViewById(R.id.df);
        topControls = controlsLayout = floatingView.findViewById(R.id.dh);
        bottomControls = floatingView.findViewById(R.id.db);
        repeatButton = (Button) floatingView.findViewById(R.id.dz);
        muteButton = (Button) floatingView.findViewById(R.id.dl);
        playButton = playPauseButton = (Button) floatingView.findViewById(R.id.dm);
        resizeButton = (Button) floatingView.findViewById(R.id.ec);
        progressBar.setOnSeekBarChangeListener(this);
        progressBar.setMax(100);
        hideRunnable = new DefaultServiceOverlayRunnable(this);
        currentIndex = VideoGridAdapter.selectedIndex;
        repeatButton.setOnClickListener(new RepeatToggleClickListener(this));
        muteButton.setOnClickListener(new DefaultServiceRestartListener(this));
        playButton.setOnClickListener(new DefaultServicePlayPauseListener(this));
        resizeButton.setOnClickListener(new DefaultServiceResizeListener(this));
        floatingView.findViewById(R.id.e2).setOnClickListener(new NextTrackClickListener(this));
        floatingView.findViewById(R.id.e1).setOnClickListener(new PreviousTrackClickListener(this));
        floatingView.findViewById(R.id.di).setOnClickListener(new DefaultServiceHomeListener(this));
        floatingView.findViewById(R.id.dk).setOnClickListener(new DefaultServiceCloseListener(this));
        floatingView.findViewById(R.id.d1).setOnClickListener(new DefaultServiceCloseAndExitListener(this));
        videoView.setOnErrorListener(new DefaultErrorListener(this));
        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        floatingView.setOnTouchListener(new DefaultServiceTouchListener(this));
        // If the window cannot be added, the popup is not shown but the service keeps running.
        try {
            windowManager.addView(floatingView, layoutParams);
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public int dpToPx(int i) {
        return (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * The runnable reposts itself every 100 ms once started, until its callbacks are removed.
     */
    public void scheduleProgressUpdate() {
        progressHandler.postDelayed(progressRunnable, 100);
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar bar) {
        // Stops periodic updates so they do not move the thumb while the user drags it.
        progressHandler.removeCallbacks(progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar bar) {
        progressHandler.removeCallbacks(progressRunnable);
        videoView.seekTo(timeFormatter.computeScaledValue(bar.getProgress(), videoView.getDuration()));
        scheduleProgressUpdate();
    }

    /**
     * Like the siblings' toggleControls: both bars are hidden only when both are shown, otherwise
     * both are shown.
     */
    public void toggleControls() {
        if (topControls.isShown() && bottomControls.isShown()) {
            topControls.setVisibility(View.GONE);
            bottomControls.setVisibility(View.GONE);
            return;
        }
        topControls.setVisibility(View.VISIBLE);
        bottomControls.setVisibility(View.VISIBLE);
    }
}
