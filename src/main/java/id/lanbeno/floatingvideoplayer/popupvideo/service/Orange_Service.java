/*
 * Shows a video in a floating overlay window and keeps it running as a foreground service.
 * onCreate measures the screen and builds top-left-anchored overlay parameters. It then inflates
 * and adds the popup through createPopupView, posts an ongoing notification and starts listening
 * for call state changes. onStartCommand picks the source: a pending resume from the static
 * videoUrl and seekPosition when playerState is 200, NavigationActivity.currentFolder in "popup"
 * mode, or otherwise MainActivity.videoUrl at MainActivity's current position. After that,
 * progressHandler runs the progress updates; seek bar drags pause them, and a release seeks the
 * video. The static fields and NavigationActivity's popup flags are state shared with other
 * classes, and onDestroy cancels every pending task and removes the window.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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
import android.util.Log;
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
 * Registers itself as the seek bar listener in createPopupView, so the three SeekBar callbacks at
 * the end control seeking.
 */
public class Orange_Service extends Service implements SeekBar.OnSeekBarChangeListener {
    /**
     * Static, so these values outlive any one instance and other classes can read them;
     * onStartCommand always sets videoUrl and lastUrl together from the chosen source.
     */
    public static String videoUrl;
    public static String lastUrl = "";
    /**
     * Start offset in milliseconds for the resume branch; it goes back to 0 once that branch has
     * started playback.
     */
    public static int seekPosition = 0;
    /**
     * The value 200 selects the resume branch in onStartCommand, which then sets it to 3 so the
     * resume happens only once.
     */
    public static int playerState;
    public static int videoWidth;
    public static int videoHeight;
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
    Button playPauseButton;
    Button nextButton;
    Button previousButton;
    LandscapeOverlay playerHelper;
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
    protected boolean isLocked = false;
    protected boolean isMuted = false;
    int videoIndex = 0;
    String mode = "";
    int scaleMode = 1;
    String title = "";
    MainActivity mainActivity;
    TimeUtils timeFormatter;
    boolean repeatEnabled = false;
    int sliderStep = 1;
    public boolean muted;
    /**
     * Id of the notification posted by createNotification, separate from the foreground
     * notification id 400 used in onCreate.
     */
    protected int notificationId = 5;
    /**
     * Both handlers are built while the service is being constructed on the main thread, so their
     * posted tasks also run there; one drives progress updates, the other the delayed hiding of
     * controls.
     */
    Handler progressHandler = new Handler();
    Handler timeoutHandler = new Handler();
    boolean expanded = false;
    WindowManager.LayoutParams layoutParams;
    WindowManager windowManager;
    /**
     * Posted by scheduleProgressUpdate and removed by the seek bar callbacks and by onDestroy.
     */
    private Runnable progressUpdater = new ServiceProgressUpdater(this);
    /**
     * Assigned in createPopupView and posted again by every onStartCommand.
     */
    Runnable hideControlsTask;
    CallStateListener phoneStateListener;

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Order matters here: windowManager and layoutParams must exist before createPopupView, which
     * reads the display through windowManager and adds the popup with layoutParams.
     */
    public void onCreate() {
        super.onCreate();
        timeFormatter = new TimeUtils();
        WindowManager windowManager2 = (WindowManager) getSystemService("window");
        // Raw display size in pixels from the deprecated Display getters, stored in screenWidth
        // and screenHeight.
        Display defaultDisplay = windowManager2.getDefaultDisplay();
        //noinspection deprecation
        screenWidth = defaultDisplay.getWidth();
        //noinspection deprecation
        screenHeight = windowManager2.getDefaultDisplay().getHeight();
        playerHelper = new LandscapeOverlay(this);
        // The window wraps its content and uses the TYPE_PHONE overlay type. It takes no focus,
        // so key input stays with the app underneath.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With LEFT | TOP gravity, the x and y of layoutParams count from the top-left corner of
        // the screen.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowManager = (WindowManager) getSystemService("window");
        createPopupView();
        gestureDetector = new GestureDetector(this, new GestureListener(this));
        // Only API 14 and above get the foreground start; below that the service runs without this
        // notification.
        if (Build.VERSION.SDK_INT >= 14) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext() );
            builder.setSmallIcon( R.drawable.a5 );
            builder.setContentTitle( "Floating Player" );
            Notification notification = builder.build();
            // The notification cannot be swiped away while the
            // service is in the foreground.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            // Id 400 differs from the 500 that Orange_Service2 uses, so the two services post
            // separate foreground notifications.
            startForeground( 400, notification );
        }
        phoneStateListener = new CallStateListener( this );
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService( "phone" );
        if (telephonyManager != null) {
            // The listener receives only call state changes. Nothing
            // is registered when the telephony service is absent.
            telephonyManager.listen( phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE );
        }
    }

    /**
     * Picks the source from playerState and the mode extra, then starts playback. Each of the two
     * stages has its own try, so when the first stage throws, the second still runs.
     */
    public int onStartCommand(Intent intent, int i, int i2) {
        // If the extra is missing, mode is null, and the equals calls in the non-resume path throw
        // inside their try blocks, which skips them.
        String stringExtra = intent.getStringExtra( "mode" );
        this.mode = stringExtra;
        try {
            // Controls are hidden 20 seconds after each start command, the latest one only. Any
            // exception is swallowed so playback setup still runs.
            this.timeoutHandler.removeCallbacks( this.hideControlsTask );
            this.timeoutHandler.postDelayed( this.hideControlsTask, 20000 );
        } catch (Exception exception) {
        }
        this.videoView.setOnPreparedListener( new PreparedSizeListener( this ) );
        try {
            // Example: with playerState 200, a stored videoUrl and seekPosition 5000, the video
            // loads, jumps to 5000 ms, plays, and the first progress update is queued.
            if (playerState == 200) {
                this.videoView.setVideoURI( Uri.parse( videoUrl ) );
                this.videoView.seekTo( seekPosition );
                this.videoView.start();
                // Cleared so a later resume cannot reuse this offset.
                seekPosition = 0;
                scheduleProgressUpdate();
            } else if (this.mode.equals( "popup" )) {
                videoUrl = NavigationActivity.currentFolder;
                lastUrl = NavigationActivity.currentFolder;
                this.videoView.setVideoURI( Uri.parse( NavigationActivity.currentFolder ) );
            } else {
                String str = MainActivity.videoUrl;
                Log.d( "url1", "cd" + MainActivity.videoUrl );
                videoUrl = str;
                lastUrl = str;
                this.videoView.setVideoURI( Uri.parse( str ) );
            }
        } catch (Exception e) {

        }
        try {
            // Playback already started in the first stage, so only playerState changes, to 3; the
            // next start command then takes a mode branch instead of resuming again.
            if (playerState == 200) {
                playerState = 3;
            } else if (this.mode.equals( "popup" )) {
                this.videoView.start();
                this.progressBar.setProgress( 0 );
                this.progressBar.setMax( 100 );
                scheduleProgressUpdate();
            } else {
                // Continues from the current position of MainActivity's player, so playback
                // carries on rather than starting over.
                this.videoView.seekTo( MainActivity.videoView.getCurrentPosition() );
                this.videoView.start();
                this.progressBar.setProgress( 0 );
                this.progressBar.setMax( 100 );
                scheduleProgressUpdate();
            }
        } catch (Exception e) {

        }
        // 2 is START_NOT_STICKY: if the process is killed, the system does not recreate the
        // service until it is explicitly started again.
        return 2;
    }

    private PendingIntent createPendingIntent() {
        // Request code 5 with FLAG_UPDATE_CURRENT means a repeat call returns the same pending
        // intent with its extras refreshed.
        return PendingIntent.getActivity(this, 5, new Intent(this, StartService.class), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected Notification createNotification(int i) {
        // Builds an auto-cancelling notification that fires the pending intent above, posts it
        // under notificationId, and keeps it in the notification field.
        this.notification = new android.support.v7.app.NotificationCompat.Builder( this ).setContentIntent( createPendingIntent() ).setSmallIcon( R.drawable.a4 ).setTicker( "click open popup" ).setWhen( System.currentTimeMillis() ).setAutoCancel( true ).setContentTitle( "open popup video" ).setContentText( "open popup video" ).build();
        ((NotificationManager) getSystemService( NOTIFICATION_SERVICE )).notify( this.notificationId, this.notification );
        return this.notification;
    }

    public void onDestroy() {
        // However the service ends, its progress updates, pending hide and call listener end with
        // it. The close buttons remove the window themselves; otherwise it is removed here.
        this.progressHandler.removeCallbacks( this.progressUpdater );
        this.timeoutHandler.removeCallbacks( this.hideControlsTask );
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService( "phone" );
        if (telephonyManager != null) {
            // The listener gets no more call states.
            telephonyManager.listen( phoneStateListener, PhoneStateListener.LISTEN_NONE );
        }
        // removeView throws for a view that is not attached, so removal happens only while the
        // popup still has a parent, which is not the case after a failed addView.
        if (this.popupView.getParent() != null) {
            this.windowManager.removeView( this.popupView );
        }
        super.onDestroy();
    }

    /**
     * Inflates the popup with no parent, looks up each control and limits the seek bar to 0..100.
     * It then wires the click, error, completion and touch listeners, marks the popup flags and
     * adds the view to the window. Each lookup must come before the wiring that uses it.
     */
    public void createPopupView() {
        this.popupView = ((LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE )).inflate( R.layout.al, null );
        this.scaleDetector = new ScaleGestureDetector( this, new PinchZoomListener( this ) );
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
        // Runs from onCreate before onStartCommand has set any video source, so these labels show
        // the view's state before any load.
        long duration = this.videoView.getDuration();
        this.currentTimeText.setText( this.timeFormatter.formatTime( this.videoView.getCurrentPosition() ) );
        this.durationText.setText( this.timeFormatter.formatTime( duration ) );
        this.windowManager.getDefaultDisplay().getWidth();
        this.windowManager.getDefaultDisplay().getHeight();
        this.hideControlsTask = new VisibilityCheckRunnable( this );
        // A snapshot of the grid selection when the popup is built; later changes to selectedIndex
        // do not reach this field.
        this.videoIndex = VideoGridAdapter.selectedIndex;
        this.resizeButton.setOnClickListener( new ResizeClickListener( this ) );
        this.videoView.setOnErrorListener( new ErrorSkipListener( this ) );
        this.nextButton.setOnClickListener( new NextClickListener( this ) );
        this.previousButton.setOnClickListener( new PreviousClickListener( this ) );
        this.repeatButton.setOnClickListener( new LoopToggleClickListener( this ) );
        this.videoView.setOnCompletionListener( new CompletionListener( this ) );
        this.homeButton.setOnClickListener( new HomeClickListener( this ) );
        this.muteButton.setOnClickListener( new RetryClickListener( this ) );
        this.playPauseButton.setOnClickListener( new PlayPauseClickListener( this ) );
        this.minimizeButton = (Button) this.popupView.findViewById( R.id.dk );
        this.exitButton = (Button) this.popupView.findViewById( R.id.d1 );
        this.minimizeButton.setOnClickListener( new CloseClickListener( this ) );
        this.exitButton.setOnClickListener( new CloseAndExitClickListener( this ) );
        // Set as soon as the popup is built. Orange_Service2 sets secondPopupFree and
        // thirdPopupFree to the opposite values.
        NavigationActivity.firstPopupFree = false;
        NavigationActivity.secondPopupFree = true;
        NavigationActivity.thirdPopupFree = false;
        this.popupView.setOnTouchListener( new DragTouchListener( this ) );
        try {
            // If the overlay cannot be added, the BadTokenException is dropped and the service
            // keeps running without a visible popup; onDestroy then skips removal because the view
            // has no parent.
            this.windowManager.addView( this.popupView, this.layoutParams );
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public int dpToPx(int i) {
        // Rounds to the nearest pixel: at density 1.5, 15 dp gives 22.5 + 0.5 = 23.0, which
        // truncates to 23.
        return (int) ((((float) i) * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void scheduleProgressUpdate() {
        // Queues one run of progressUpdater 100 ms from now; two calls with no removeCallbacks
        // between them queue two runs.
        this.progressHandler.postDelayed( this.progressUpdater, 100 );
    }

    /**
     * Left empty, so the video seeks only when the drag ends, in onStopTrackingTouch.
     */
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drops any queued progress update so it cannot move the bar while the user is dragging
        // it.
        this.progressHandler.removeCallbacks( this.progressUpdater );
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.progressHandler.removeCallbacks( this.progressUpdater );
        // The bar position, on the 0..100 scale set earlier, and the duration go through
        // computeScaledValue, and the result becomes the seek target; updates restart right after.
        this.videoView.seekTo( this.timeFormatter.computeScaledValue( seekBar.getProgress(), this.videoView.getDuration() ) );
        scheduleProgressUpdate();
    }

    public void toggleControls() {
        // isShown also requires an attached view and visible ancestors, so both parts are hidden
        // only when both are really on screen; if only one is showing, both become visible.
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
