/*
 * Runs a floating video player as a foreground service. onCreate builds an overlay window over
 * other apps, and initOverlayView inflates the controls and wires listeners that reach back into
 * this service's fields. onStartCommand picks the video: from NavigationActivity in "popup" mode,
 * or from MainActivity otherwise, continuing at its position. When StartService relaunches the
 * service with serviceState 600, it uses the saved static URI and position instead. A 100 ms
 * progress runnable on progressHandler and a 20 second auto-hide task on autoHideHandler run
 * alongside playback, and onDestroy cancels both, stops the call listener and detaches the
 * overlay.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.TimeUtils;
import id.lanbeno.floatingvideoplayer.popupvideo.player.LandscapeOverlay;
import id.lanbeno.floatingvideoplayer.popupvideo.player.VodView;

public class Orange_Service3 extends Service implements SeekBar.OnSeekBarChangeListener
{
    public boolean muted;
    public boolean keepAlive;
    LandscapeOverlay videoHelper;
    GestureDetector gestureDetector;
    MainActivity mainActivity;
    TimeUtils timeFormatter;
    RelativeLayout topBar;
    Button homeButton;
    String currentTitle;
    protected boolean isFullscreen = false;
    protected boolean isMinimized = false;
    /**
     * These statics outlive a stopped instance and are read by the next one; onStartCommand
     * resumes from currentVideoUri and savedSeekPosition when serviceState is 600.
     */
    public static String currentVideoUri;
    public static String lastVideoPath = "";
    public static int savedSeekPosition = 0;
    public static int savedVideoMode;
    /**
     * Set to 600 by StartService before it relaunches this service; onStartCommand resumes the
     * saved video for that value and then sets 3, so later start commands load a new video.
     */
    public static int serviceState;
    ScaleGestureDetector scaleDetector;
    int screenWidth;
    int screenHeight;
    /**
     * Window parameters of the overlay, set up in onCreate before initOverlayView adds the view
     * with them.
     */
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    View overlayView;
    boolean repeatEnabled = false;
    int videoHeight;
    int videoWidth;
    int currentIndex = 0;
    String pendingUrl = "";
    String playMode = "";
    int seekStep = 1;
    /**
     * The id under which showOpenPopupNotification posts, so a repeated post replaces the earlier
     * notification instead of adding another.
     */
    protected int notificationId = 7;
    Handler progressHandler = new Handler();
    Handler autoHideHandler = new Handler();
    int zoomLevel = 1;
    boolean expanded = false;
    // True while a call holds the video paused.
    boolean isPausedByCall = false;
    private Notification openPopupNotification;
    LinearLayout bottomBar;
    RelativeLayout controlsLayout;
    SeekBar progressBar;
    Button playPauseButton;
    Button previousButton;
    Button muteButton;
    Button nextButton;
    Button resizeButton;
    Button repeatButton;
    TextView positionText;
    TextView durationText;
    Button minimizeButton;
    Button exitButton;
    VodView videoView;
    /**
     * Posted by scheduleProgressUpdate, and removed when the seek bar is touched and in onDestroy.
     */
    private Runnable progressRunnable = new SeekBarUpdater(this);
    /**
     * Created in initOverlayView; onStartCommand posts it with a 20 second delay.
     */
    Runnable autoHideRunnable;
    OverlayCallStateListener phoneCallStateListener;


    public IBinder onBind(Intent intent)    {
        return null;
    }

    /**
     * Tapping the notification opens the StartService activity, which restarts whichever service's
     * state marks it as waiting.
     */
    private PendingIntent createLaunchIntent()    {
        int intentFlags = 134217728;

        int requestCode = 6;
        Intent launchActivityIntent = new Intent(this, StartService.class);
        PendingIntent pendingLaunchIntent = PendingIntent.getActivity(this, requestCode, launchActivityIntent, intentFlags);
        return pendingLaunchIntent;
    }

    protected Notification showOpenPopupNotification(int notificationCount)    {

        String notificationTitle = "open popup video";
        // Auto-cancel removes the notification once it is tapped, so each reopen needs a new post.
        this.openPopupNotification = new android.support.v7.app.NotificationCompat.Builder(this).setContentIntent(createLaunchIntent())
                .setSmallIcon(id.lanbeno.floatingvideoplayer.popupvideo.R.drawable.a4).setTicker("click open popup")
                .setWhen(System.currentTimeMillis()).setAutoCancel(true).setContentTitle(notificationTitle)
                .setContentText(notificationTitle).build();

        NotificationManager notificationManager = (NotificationManager)this.getSystemService("notification");
        notificationManager.notify(notificationId, openPopupNotification);
        return openPopupNotification;
    }

    @SuppressWarnings("ResourceType")
    public void onCreate()    {
        super.onCreate();

        timeFormatter = new TimeUtils();

        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);

        // Screen size in pixels, read once when the service is created.
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();

        videoHelper = new LandscapeOverlay(this);

        // TYPE_PHONE draws the window above other apps, and FLAG_NOT_FOCUSABLE leaves key input
        // with the app underneath. WRAP_CONTENT sizes the window from the inflated layout.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // With top-left gravity, layoutParams.x and y are offsets from the screen's top-left
        // corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));

        // Must run after windowManager and layoutParams are set, since it adds the overlay with
        // them. It must also run before onStartCommand, which uses videoView and autoHideRunnable.
        initOverlayView();
        gestureDetector = new GestureDetector(this, new OverlayGestureListener(this));

        // Foreground status with an ongoing notification makes the system far less likely to kill
        // the service while the overlay plays.
        if (Build.VERSION.SDK_INT >= 14)
        {
            Notification fairyNotification = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(id.lanbeno.floatingvideoplayer.popupvideo.R.drawable.a5)
                    .setContentTitle("Floating Player").build();
            fairyNotification.flags |= Notification.FLAG_ONGOING_EVENT;

            this.startForeground(600, fairyNotification);
        }

        phoneCallStateListener = new OverlayCallStateListener(this);
        TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService("phone");

        if (telephonyManager != null)
        {
            // The same listener object is passed with LISTEN_NONE in onDestroy, so it has to stay
            // in this field.
            telephonyManager.listen(phoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void onDestroy()    {
        // However the service ends, its progress updates, pending auto-hide and call listener end
        // with it. The close buttons remove the overlay themselves; otherwise it is removed here.
        progressHandler.removeCallbacks(progressRunnable);
        autoHideHandler.removeCallbacks(autoHideRunnable);
        TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService("phone");
        if (telephonyManager != null)
        {
            // The listener gets no more call states.
            telephonyManager.listen(phoneCallStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // removeView would throw for a view that is not attached, as after a failed addView in
        // initOverlayView.
        if (overlayView.getParent() != null)
        {
            windowManager.removeView(overlayView);
        }
        super.onDestroy();
    }

    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)    {
    }

    public void onStartTrackingTouch(SeekBar bar)    {
        // Stops the progress updates while the thumb is dragged, so they do not move it back to
        // the playing position.
        progressHandler.removeCallbacks(progressRunnable);
    }

    public void onStopTrackingTouch(SeekBar bar)    {
        progressHandler.removeCallbacks(progressRunnable);
        // Turns the 0 to 100 progress into a position with computeScaledValue and the duration and
        // seeks there, then restarts the updates stopped at touch start.
        videoView.seekTo(timeFormatter.computeScaledValue(bar.getProgress(), videoView.getDuration()));
        scheduleProgressUpdate();
    }

    public int dpToPx(int dp)    {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Rounds to the nearest pixel: with density 1.5, 225 dp gives 337.5 + 0.5 = 338 px.
        int px = (int)(dp * metrics.density + 0.5f);
        return px;
    }

    public int onStartCommand(Intent i, int flags, int id)    {

        // Relaunches from StartService carry no "mode" extra, so playMode is null then. Testing
        // serviceState == 600 first in both blocks below keeps that path from calling equals on
        // null.
        playMode = i.getStringExtra("mode");

        try
        {
            // Hides the controls 20 seconds after the latest start command, using the runnable
            // created in initOverlayView.
            autoHideHandler.removeCallbacks(autoHideRunnable);
            autoHideHandler.postDelayed(autoHideRunnable, 20*1000);
        }
        catch (Exception localException) {}

        // Set before any setVideoURI below, so the sizer is in place when the new video is
        // prepared.
        videoView.setOnPreparedListener(new VideoPreparedSizer(this));
        try
        {
            // 600: relaunched through StartService, resume the saved video and position
            if (serviceState == 600)
            {
                videoView.setVideoURI(Uri.parse(currentVideoUri));
                videoView.seekTo(savedSeekPosition);
                videoView.start();
                scheduleProgressUpdate();
            } else if (playMode.equals("popup")) {
                // Popup mode plays the URI held in NavigationActivity.currentFolder from the
                // start, and currentVideoUri keeps it for a later relaunch.
                currentTitle = NavigationActivity.currentFolder;
                currentVideoUri = currentTitle;
                lastVideoPath = currentVideoUri;
                videoView.setVideoURI(Uri.parse(currentTitle));

            } else if (!playMode.equals("popup")) {

                // Other modes take over the video shown by MainActivity; the second block
                // continues at MainActivity.videoView's current position.
                currentTitle = MainActivity.videoUrl;
                currentVideoUri = currentTitle;
                lastVideoPath = currentVideoUri;
                videoView.setVideoURI(Uri.parse(currentTitle));
            }
        } catch (Exception localException1) {
        }

        try {
            if (serviceState == 600) {
                // Clears the relaunch marker so a later start command loads a new video instead of
                // resuming; playback for this path has already started above.
                serviceState = 3;
            } else if (playMode.equals("popup")) {

                videoView.start();
                progressBar.setProgress(0);
                progressBar.setMax(100);
                scheduleProgressUpdate();

            } else if (!playMode.equals("popup")) {

                videoView.seekTo(MainActivity.videoView.getCurrentPosition());
                videoView.start();
                progressBar.setProgress(0);
                progressBar.setMax(100);
                scheduleProgressUpdate();

            }

        } catch (Exception localException2) {
        }
        // With START_NOT_STICKY the system does not recreate the service on its own after killing
        // it, so onStartCommand never gets a null intent from such a restart.
        return START_NOT_STICKY;
    }

    public void toggleControls()    {
        // Hides both bars only when both are shown; if either one is hidden, both are shown.
        if (controlsLayout.isShown() && bottomBar.isShown())
        {

            controlsLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);

        }
        else
        {
            controlsLayout.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);

            controlsLayout.invalidate();
            bottomBar.invalidate();
        }
    }

    public void initOverlayView()    {
        // Inflated with no parent; the window manager becomes its parent at the addView below.
        overlayView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(id.lanbeno.floatingvideoplayer.popupvideo.R.layout.al, null);
        scaleDetector = new ScaleGestureDetector(this, new OverlayScaleListener(this));

        videoView = (VodView)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.da);

        progressBar = (SeekBar)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.de);
        positionText = (TextView)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dd);
        durationText = (TextView)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.df);

        repeatButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dz);
        muteButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dl);
        playPauseButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dm);

        bottomBar = (LinearLayout)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.db);
        controlsLayout = (RelativeLayout)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dh);

        nextButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.e2);
        previousButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.e1);
        topBar = (RelativeLayout)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.d_);
        resizeButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.ec);

        progressBar.setOnSeekBarChangeListener(this);

        progressBar.setProgress(0);
        progressBar.setMax(100);

        homeButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.di);

        // Read before any video URI is set, so the texts show the player's initial values until
        // the progress updates replace them.
        long duration = videoView.getDuration();
        long currentPosition = videoView.getCurrentPosition();

        positionText.setText(timeFormatter.formatTime(currentPosition));
        durationText.setText(timeFormatter.formatTime(duration));

        autoHideRunnable = new ControlsHideTask3(this);
        // The playlist index starts at the item selected in VideoGridAdapter.
        currentIndex = VideoGridAdapter.selectedIndex;

        resizeButton.setOnClickListener(new ExpandToggleListener(this));
        nextButton.setOnClickListener(new NextClickListener3(this));
        previousButton.setOnClickListener(new PreviousClickListener3(this));
        repeatButton.setOnClickListener(new RepeatClickListener(this));
        videoView.setOnErrorListener(new VideoErrorListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener3(this));
        homeButton.setOnClickListener(new HomeClickListener3(this));
        muteButton.setOnClickListener(new ReloadVideoClickListener(this));
        playPauseButton.setOnClickListener(new PlayPauseClickListener3(this));
        minimizeButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.dk);
        exitButton = (Button)overlayView.findViewById(id.lanbeno.floatingvideoplayer.popupvideo.R.id.d1);

        minimizeButton.setOnClickListener(new MinimizeClickListener(this));
        exitButton.setOnClickListener(new CloseClickListener3(this));

        NavigationActivity.firstPopupFree = false;
        NavigationActivity.secondPopupFree = false;
        NavigationActivity.thirdPopupFree = false;

        overlayView.setOnTouchListener(new WindowDragTouchListener(this));

        // A failed addView is swallowed and leaves overlayView without a parent; onDestroy checks
        // for that before removing it.
        try
        {
            windowManager.addView(overlayView, layoutParams);

        }
        catch (Exception localException) {}
    }

    public void scheduleProgressUpdate()    {
        // Posts progressRunnable once, 100 ms from now, without cancelling an earlier pending
        // post.
        progressHandler.postDelayed(progressRunnable, 100L);
    }

}
