/*
 * Plays the current video's audio in a foreground service, with notification buttons that send
 * actions back to this same service. Every start shows the foreground notification. A start with
 * no player creates a looping MediaPlayer from MainActivity.videoUrl or
 * NavigationActivity.currentFolder, chosen by MainActivity.closedByBack, then seeks it to the
 * video view's position and starts it. Later starts reuse that player and dispatch on the intent
 * action to toggle playback, stop, or reopen MainActivity. Stopping and reopening both release the
 * player and stop the service.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.R;

public class playmp3 extends Service{
	MediaPlayer mediaPlayer;
	private NotificationManager notificationManager;
	Notification notification;
	
	public static final String actionPlay = "id.lanbeno.floatingvideoplayer.popupvideo.notification.ACTION_PLAY";
	public static final String actionNext = "id.lanbeno.floatingvideoplayer.popupvideo.notification.ACTION_NEXT";
	public static final String actionStop = "id.lanbeno.floatingvideoplayer.popupvideo.notification.ACTION_STOP";
	public static final String actionOpenVideo = "id.lanbeno.floatingvideoplayer.popupvideo.notification.ACTION_OPENVIDEO";
	int notificationId = 2222;
	

	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		
	}
	
	   /**
	    * Hands playback back to MainActivity. The new-task flag is needed because a service has no
	    * task of its own to start an activity in. After that, the player is released and the
	    * service stops.
	    */
	   private void launchMainActivity() {
	        Intent mainIntent = new Intent(playmp3.this, MainActivity.class);
	        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(mainIntent);
	        mediaPlayer.release();
	        stopSelf();
	    }
	   
	   private void playNext() {
		   
	   }
	    private void togglePlayback() {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			} else {
				mediaPlayer.start();
			}
		}
	    private void stopPlayback(){
	    	Log.i("stop intent call", "yes");
	    	mediaPlayer.stop();
	    	mediaPlayer.release();
	    	stopSelf();

	    }
	    
	    private void showForegroundNotification() {
	        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),R.layout.ac);
	        notification = new NotificationCompat.Builder(getApplicationContext()).setSmallIcon(R.drawable.a5).setContentTitle("ram").build();
	        bindClickActions(remoteViews);
	        // The custom layout replaces the builder's default content view, and the ongoing flag
	        // keeps the notification from being swiped away.
	        notification.contentView = remoteViews;
	        notification.flags |= Notification.FLAG_ONGOING_EVENT;
	        notification.flags |= Notification.FLAG_AUTO_CANCEL;
	        startForeground(notificationId, notification);
	    }
	    /**
	     * Stop and play share request code 0 but still map to separate PendingIntents, because
	     * intents with different actions never match. FLAG_UPDATE_CURRENT refreshes any matching
	     * PendingIntent that already exists.
	     */
	    public void bindClickActions(RemoteViews remoteViews) {
	        //Bind click events with Pending intent
	        remoteViews.setOnClickPendingIntent(R.id.d1, PendingIntent.getService(getApplicationContext(), 0,   new Intent(actionStop, null, this, playmp3.class), PendingIntent.FLAG_UPDATE_CURRENT));
	        remoteViews.setOnClickPendingIntent(R.id.d3, PendingIntent.getService(getApplicationContext(), 1,   new Intent(actionNext, null, this, playmp3.class), PendingIntent.FLAG_UPDATE_CURRENT));
	        remoteViews.setOnClickPendingIntent(R.id.cj, PendingIntent.getService(getApplicationContext(), 2,   new Intent(actionOpenVideo, null, this, playmp3.class), PendingIntent.FLAG_UPDATE_CURRENT));
	        remoteViews.setOnClickPendingIntent(R.id.d2, PendingIntent.getService(getApplicationContext(), 0,   new Intent(actionPlay, null, this, playmp3.class), PendingIntent.FLAG_UPDATE_CURRENT));
	    }
	   
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs on every start, including taps from the notification buttons. Only a start without a
		// player creates and starts one; the action below acts on that same player.
		showForegroundNotification();
		if (mediaPlayer == null) {
		if (MainActivity.closedByBack) {
			try {
				String url1 = MainActivity.videoUrl;
				// MediaPlayer.create returns null when the source cannot be prepared, and the null
				// check below catches that case.
				mediaPlayer = MediaPlayer.create(this, Uri.parse(url1));
				mediaPlayer.setLooping(true);
				Log.i("url1=", url1);
			} catch (Exception errt) {

			}

		} else {
			try {
				String url = NavigationActivity.currentFolder;
				mediaPlayer = MediaPlayer.create(this, Uri.parse(url));
				Log.i("url=", url);
				mediaPlayer.setLooping(true);
			} catch (Exception err) {

			}
		}
		try {
					// The audio resumes where the video view was. If that view is unavailable,
					// seekTo throws and start is skipped too.
					mediaPlayer.seekTo(MainActivity.videoView.getCurrentPosition());
					mediaPlayer.start();
				} catch (Exception erui) {

				}
		}
		if (mediaPlayer == null) {
			// The source could not be opened: the service stops instead of acting on no player.
			stopSelf();
			return START_NOT_STICKY;
		}

		if(intent != null){
			String action = intent.getAction();
			// A start with no action, such as the first launch, only creates or keeps the player.
			if(!TextUtils.isEmpty(action)){
				// actionPlay pauses a playing player and resumes a paused one.
				if(action.equals(actionPlay)){
					togglePlayback();
				}else if(action.equals(actionNext)){
					playNext();
				}else if(action.equals(actionStop)){
					stopPlayback();
				}else if(action.equals(actionOpenVideo)){
					launchMainActivity();
				}
			}
		}
		return START_NOT_STICKY;
	}

}
