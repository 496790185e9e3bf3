/*
 * Runs a second floating video popup as its own foreground service, with the same flow as
 * Orange_Service but its own ids and state. onCreate measures the screen and builds centered
 * overlay parameters. It then inflates and adds the popup through createPopupView, starts in the
 * foreground and listens for call states. onStartCommand resumes from the static videoUrl and
 * seekPosition when playerState is 400, plays NavigationActivity.currentFolder in "popup" mode,
 * and otherwise continues MainActivity.videoUrl from MainActivity's current position. Seek bar
 * drags pause the progressHandler updates, and onDestroy cancels every task and removes the
 * window.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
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
import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.player.MainActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.player.TimeUtils;
import id.lanbeno.floatingvideoplayer.popupvideo.player.LandscapeOverlay;
import id.lanbeno.floatingvideoplayer.popupvideo.player.VodView;

/**
 * Registers itself as the seek bar listener in createPopupView, so the callbacks at the end handle
 * dragging and seeking.
 */
public class Orange_Service2 extends Service implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so other classes can read these values; onStartCommand assigns videoUrl and lastUrl
     * together in each non-resume branch.
     */
    public static String videoUrl;
    public static String lastUrl = "";
    /**
     * Offset in milliseconds used by the resume branch when playerState is 400.
     */
    public static int seekPosition = 0;
    /**
     * The value 400 selects the resume branch; onStartCommand then moves it to 3 so that branch
     * runs once per resume request.
     */
    public static int playerState;
    public static int popupWidth;
    private static int instanceCounter = 0;
    Button resizeButton;
    RelativeLayout controlsLayout;
    LinearLayout controlsContainer;
    Button muteButton;
    TextView currentTimeText;
    TextView durationText;
    Button homeButton;
    Button repeatButton;
    Button nextButton;
    Button previousButton;
    LandscapeOverlay playerHelper;
    /**
     * Unlike Orange_Service, where videoWidth and videoHeight are static, these are per instance,
     * and videoHeight starts at 1.
     */
    int videoWidth;
    int screenWidth;
    int screenHeight;
    SeekBar progressBar;
    RelativeLayout rootLayout;
    VodView videoView;
    private AudioManager audioManager;
    GestureDetector gestureDetector;
    View popupView;
    private Notification notification;
    ScaleGestureDetector scaleDetector;
    Button minimizeButton;
    Button exitButton;
    public boolean isPausedByCall;
    public boolean muted;
    int videoIndex = 0;
    protected boolean isLocked = false;
    protected boolean isMuted = false;
    String mode = "";
    int layoutType = 1;
    /**
     * Id used by createNotification, separate from the foreground id 500 and from the 5 that
     * Orange_Service uses.
     */
    protected int notificationId = 6;
    String title = "";
    MainActivity mainActivity;
    TimeUtils timeFormatter;
    /**
     * Built during construction on the main thread, so posted progress and hide tasks run on that
     * thread.
     */
    Handler progressHandler = new Handler();
    Handler timeoutHandler = new Handler();
    int sliderStep2;
    boolean repeatEnabled = false;
    int videoHeight = 1;
    Button playPauseButton;
    boolean expanded = false;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    Runnable hideControlsTask;
    PhoneCallStateListener phoneStateListener;
    /**
     * Posted by scheduleProgressUpdate; removed by the seek bar callbacks and onDestroy.
     */
    private Runnable progressUpdater = new ProgressUpdateRunnable( this );

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * windowManager and layoutParams must be assigned before createPopupView, which uses both to
     * read the display and add the popup.
     */
    public void onCreate() {
        super.onCreate();
        timeFormatter = new TimeUtils();
        WindowManager windowManager2 = (WindowManager) getSystemService( WINDOW_SERVICE );
        // Screen size in pixels from the deprecated Display getters.
        Display defaultDisplay = windowManager2.getDefaultDisplay();
        //noinspection deprecation
        screenWidth = defaultDisplay.getWidth();
        //noinspection deprecation
        screenHeight = windowManager2.getDefaultDisplay().getHeight();
        playerHelper = new LandscapeOverlay( this );
        // The window wraps its content as a TYPE_PHONE overlay that takes no focus, leaving
        // input focus with the app below.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Centers the popup on the screen, where Orange_Service anchors its window at the
        // top-left.
        layoutParams.gravity = Gravity.CENTER;
        windowManager = (WindowManager) getSystemService( WINDOW_SERVICE );
        createPopupView();
        gestureDetector = new GestureDetector( this, new GestureListener2( this ) );
        // Below API 14 the service is not moved to the foreground and posts no notification here.
        if (Build.VERSION.SDK_INT >= 14) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder( getApplicationContext() );
            builder.setSmallIcon( R.drawable.a5 );
            builder.setContentTitle( "Floating Player" );
            Notification notification = builder.build();
            // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the service
            // is in the foreground.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // Foreground id 500, not the 400 used by Orange_Service, so each service posts its own
            // notification.
            startForeground( 500, notification );
        }
        phoneStateListener = new PhoneCallStateListener( this );
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
        // Subscribes only to call state changes; without a telephony service no listener is
        // registered.
        if (telephonyManager != null) {
            telephonyManager.listen( phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE );
        }
    }

    /**
     * Selects a source from playerState and the mode extra, then starts playback in a second try
     * block that runs even when the first one throws.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra leaves mode null, so the equals calls in the non-resume path throw
        // inside their try blocks and are skipped.
        mode = intent.getStringExtra( "mode" );
        try {
            // Controls are hidden 20 seconds after every start command, the latest one only. A
            // failed post is ignored.
            timeoutHandler.removeCallbacks( hideControlsTask );
            timeoutHandler.postDelayed( hideControlsTask, 20000 );
        } catch (Exception ignored) {
        }
        this.videoView.setOnPreparedListener( new VideoPreparedListener( this ) );
        try {
            // Example: with playerState 400 and seekPosition 12000, the stored videoUrl loads,
            // jumps to 12 s, plays, and a progress update is queued 100 ms later.
            if (playerState == 400) {
                videoView.setVideoURI( Uri.parse( videoUrl ) );
                videoView.seekTo( seekPosition );
                videoView.start();
                scheduleProgressUpdate();
            } else if (mode.equals( "popup" )) {
                videoUrl = NavigationActivity.currentFolder;
                lastUrl = NavigationActivity.currentFolder;
                videoView.setVideoURI( Uri.parse( NavigationActivity.currentFolder ) );
            } else {
                String str = MainActivity.videoUrl;
                videoUrl = str;
                lastUrl = str;
                videoView.setVideoURI( Uri.parse( str ) );
            }
        } catch (Exception ignored) {

        }
        try {
            // Playback began in the first block, so only playerState changes here, to 3, which
            // stops the next start command from resuming again.
            if (playerState == 400) {
                playerState = 3;
            } else if (mode.equals( "popup" )) {
                videoView.start();
                progressBar.setProgress( 0 );
                progressBar.setMax( 100 );
                scheduleProgressUpdate();
            } else {
                // Takes MainActivity's current player position, so the popup continues from that
                // point.
                videoView.seekTo( MainActivity.videoView.getCurrentPosition() );
                videoView.start();
                progressBar.setProgress( 0 );
                progressBar.setMax( 100 );
                scheduleProgressUpdate();
            }
        } catch (Exception ignored) {

        }
        // Not recreated after the process is killed unless something starts it again.
        return Service.START_NOT_STICKY;
    }

    private PendingIntent createPendingIntent() {
        // Request code 6 keeps this pending intent apart from Orange_Service's code 5;
        // FLAG_UPDATE_CURRENT refreshes the extras on reuse.
        return PendingIntent.getActivity( this, 6, new Intent( this, StartService.class ), PendingIntent.FLAG_UPDATE_CURRENT );
    }

    protected Notification createNotification(int i) {
        // Builds an auto-cancelling notification, stores it in the field and posts it under
        // notificationId 6.
        this.notification = new android.support.v7.app.NotificationCompat.Builder( this ).setContentIntent( createPendingIntent() ).setSmallIcon( R.drawable.a4 ).setTicker( "click open popup" ).setWhen( System.currentTimeMillis() ).setAutoCancel( true ).setContentTitle( "open popup video" ).setContentText( "open popup video" ).build();
        ((NotificationManager) getSystemService( NOTIFICATION_SERVICE )).notify( this.notificationId, this.notification );
        return this.notification;
    }

    public void onDestroy() {
        // However the service ends, its progress updates, pending hide and call listener end with
        // it. The close buttons remove the window themselves; otherwise it is removed here.
        this.progressHandler.removeCallbacks( this.progressUpdater );
        this.timeoutHandler.removeCallbacks( this.hideControlsTask );
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
        if (telephonyManager != null) {
            // The listener gets no more call states.
            telephonyManager.listen( phoneStateListener, PhoneStateListener.LISTEN_NONE );
        }
        // Removes the window only while it is attached; removeView would throw for a popup that
        // addView never attached.
        if (this.popupView.getParent() != null) {
            this.windowManager.removeView( this.popupView );
        }
        super.onDestroy();
    }

    /**
     * Inflates the popup, looks up its controls, puts the seek bar on a 0..100 scale, attaches the
     * click, error, completion and touch listeners, sets the popup flags and adds the window. Each
     * lookup has to come before the wiring that uses it.
     */
    public void createPopupView() {
        this.popupView = ((LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE )).inflate( R.layout.al, null );
        this.scaleDetector = new ScaleGestureDetector( this, new PinchResizeListener2( this ) );
        this.videoView = (VodView) this.popupView.findViewById( R.id.da );
        this.progressBar = (SeekBar) this.popupView.findViewById( R.id.de );
        this.currentTimeText = (TextView) this.popupView.findViewById( R.id.dd );
        this.durationText = (TextView) this.popupView.findViewById( R.id.df );
        this.repeatButton = (Button) this.popupView.findViewById( R.id.dz );
        this.muteButton = (Button) this.popupView.findViewById( R.id.dl );
        this.playPauseButton = (Button) this.popupView.findViewById( R.id.dm );
        this.controlsContainer = (LinearLayout) this.popupView.findViewById( R.id.db );
        this.controlsLayout = (RelativeLayout) this.popupView.findViewById( R.id.dh );
        this.nextButton = (Button) this.popupView.findViewById( R.id.e2 );
        this.previousButton = (Button) this.popupView.findViewById( R.id.e1 );
        this.rootLayout = (RelativeLayout) this.popupView.findViewById( R.id.d_ );
        this.resizeButton = (Button) this.popupView.findViewById( R.id.ec );
        this.progressBar.setOnSeekBarChangeListener( this );
        this.progressBar.setProgress( 0 );
        this.progressBar.setMax( 100 );
        this.homeButton = (Button) this.popupView.findViewById( R.id.di );
        // Called from onCreate before any source is set, so the labels show the view's state
        // before a load.
        long duration = this.videoView.getDuration();
        this.currentTimeText.setText( this.timeFormatter.formatTime( this.videoView.getCurrentPosition() ) );
        this.durationText.setText( this.timeFormatter.formatTime( duration ) );
        this.windowManager.getDefaultDisplay().getWidth();
        this.windowManager.getDefaultDisplay().getHeight();
        this.hideControlsTask = new ControlsHideTask( this );
        // Copies the grid selection at build time; later changes to selectedIndex are not picked
        // up.
        this.videoIndex = VideoGridAdapter.selectedIndex;
        this.resizeButton.setOnClickListener( new ResizeToggleListener( this ) );
        this.homeButton.setOnClickListener( new CloseButtonListener( this ) );
        this.videoView.setOnErrorListener( new PlaybackErrorListener( this ) );
        this.nextButton.setOnClickListener( new NextVideoListener( this ) );
        this.previousButton.setOnClickListener( new PreviousVideoListener( this ) );
        this.repeatButton.setOnClickListener( new RepeatToggleListener( this ) );
        this.videoView.setOnCompletionListener( new VideoCompletionListener( this ) );
        this.muteButton.setOnClickListener( new RestartClickListener( this ) );
        this.playPauseButton.setOnClickListener( new SecondPlayPauseClickListener( this ) );
        this.minimizeButton = (Button) this.popupView.findViewById( R.id.dk );
        this.exitButton = (Button) this.popupView.findViewById( R.id.d1 );
        this.minimizeButton.setOnClickListener( new SecondCloseClickListener( this ) );
        this.exitButton.setOnClickListener( new SecondCloseAndExitClickListener( this ) );
        // Set when the popup is built, with secondPopupFree and thirdPopupFree opposite to
        // Orange_Service.
        NavigationActivity.firstPopupFree = false;
        NavigationActivity.secondPopupFree = false;
        NavigationActivity.thirdPopupFree = true;
        this.popupView.setOnTouchListener( new SecondDragTouchListener( this ) );
        try {
            // Any exception from addView is dropped, leaving the service running without a visible
            // popup; onDestroy then finds no parent and skips removal.
            windowManager.addView( this.popupView, this.layoutParams );
        } catch (Exception ignored) {
        }
    }

    public int dpToPx(int i) {
        // Example: at density 2.0, 10 dp gives 20 + 0.5 = 20.5, which truncates to 20.
        return (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void scheduleProgressUpdate() {
        // Schedules a single run 100 ms ahead; each call adds another queued run.
        this.progressHandler.postDelayed( this.progressUpdater, 100 );
    }

    /**
     * Empty, so dragging alone never seeks; the seek happens on release.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Removes queued updates so they do not fight the user's drag on the bar.
        this.progressHandler.removeCallbacks( this.progressUpdater );
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.progressHandler.removeCallbacks( this.progressUpdater );
        // computeScaledValue turns the 0..100 bar position and the duration into the seek target,
        // and then updates resume.
        this.videoView.seekTo( this.timeFormatter.computeScaledValue( seekBar.getProgress(), this.videoView.getDuration() ) );
        scheduleProgressUpdate();
    }

    public void toggleControls() {
        // isShown is false for a detached view or one with a hidden ancestor, so both parts are
        // hidden only when both are truly visible; otherwise both are shown.
        if (this.controlsLayout.isShown() && this.controlsContainer.isShown()) {
            this.controlsLayout.setVisibility( View.GONE );
            this.controlsContainer.setVisibility( View.GONE );
            return;
        }
        this.controlsLayout.setVisibility( View.VISIBLE );
        this.controlsContainer.setVisibility( View.VISIBLE );
        this.controlsLayout.invalidate();
        this.controlsContainer.invalidate();
    }
}
