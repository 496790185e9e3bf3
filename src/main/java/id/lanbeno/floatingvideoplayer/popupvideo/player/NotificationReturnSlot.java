/*
 * Applies the action named in the "DO" extra to the background PlayAudio player, then finishes.
 * "volume" toggles pause and start and rebuilds notification 2, using layout am when pausing and
 * ac when resuming. "stop" stops the player and ends the notification and service, "pause1" plays
 * the next list item, and "openvideo" pauses and reopens MainActivity at the current position. The
 * static stage, currentIndex and currentUrl carry state between launches and are shared with
 * PlayAudio and MinimizeDialogListener.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

import java.io.File;

public class NotificationReturnSlot  extends Activity {
	/**
	 * Holds the "DO" extra; it stays null when the intent has no extras, because extras.get then
	 * throws inside the try, and onCreate just finishes.
	 */
	String action;
    NotificationHelper notificationHelper;
    /**
     * Static, so the values outlive each launch. stage starts at 1 and becomes 40 after
     * "openvideo"; PlayAudio also checks it for 50. currentUrl and currentIndex are set at each
     * "Yes Play" (MinimizeDialogListener).
     */
    public static int stage=1,currentIndex;
    public static String currentUrl;
    @SuppressWarnings({ "deprecation", "unused" })
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.au);
        try
        {
              // The helper is built before the extras are read so that cancelNotification is ready
              // in every branch; if this constructor throws, action stays null as well.
              notificationHelper = new NotificationHelper(NotificationReturnSlot.this);
              Bundle extras = getIntent().getExtras();
              action = (String) extras.get("DO"); //use to determine action to take
     } catch (Exception e)
        {
              
        }
        // An unknown action matches no branch, and the final finish still closes the activity.
        if(action != null)
        {
              if(action.equals("volume"))
              {
            	  // When there is no player left, the notification and service are ended instead
            	  // of toggling playback.
            	  if(PlayAudio.player==null)
            	  {
            		  try
            		  {
            			  notificationHelper.cancelNotification();
            			  stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
            			  finish();
            		  }
            		  catch(Exception e){
            			  finish();
            		  }
            	  }
            	  else if(PlayAudio.player.isPlaying())
            	  {
            		  // Pausing rebuilds notification 2 from a fresh builder with layout am,
            		  // labelled with the file name of currentUrl; a null currentUrl makes new
            		  // File throw, so the name is left out.
            		  PlayAudio.player.pause();
            		  NotificationHelper.builder = new NotificationCompat.Builder(NotificationHelper.appContext).setContentTitle("Popup player").setSmallIcon(R.drawable.a5).setOngoing(true).setAutoCancel(true);
            		  try
            		  {
                          NotificationHelper.remoteViews = new RemoteViews(NotificationHelper.appContext.getPackageName(), R.layout.am);
                          NotificationHelper.remoteViews.setTextViewText(R.id.d0, new File(currentUrl).getName());
            		  }
            		  catch(Exception e){}
            		  NotificationHelper.setClickIntents(NotificationHelper.remoteViews);
                      NotificationHelper.builder.setContent(NotificationHelper.remoteViews);
                      NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                      // Posting again with id 2 replaces the shown notification instead of adding
                      // a second one.
                      NotificationHelper.notificationManager.notify(2, NotificationHelper.builder.build());
            	  }
            	  else
            	  {
            		  // Resuming does the same rebuild with layout ac, but here the RemoteViews is
            		  // created outside the try.
            		  PlayAudio.player.start();
            		  NotificationHelper.builder = new NotificationCompat.Builder(NotificationHelper.appContext).setContentTitle("Popup player").setSmallIcon(R.drawable.a5).setOngoing(true).setAutoCancel(true);
            		  NotificationHelper.remoteViews = new RemoteViews(NotificationHelper.appContext.getPackageName(), R.layout.ac);
                      try
                      {
                    	  NotificationHelper.remoteViews.setTextViewText(R.id.d0, new File(currentUrl).getName());
                      }
                      catch(Exception e){}
                      NotificationHelper.setClickIntents(NotificationHelper.remoteViews);
                      NotificationHelper.builder.setContent(NotificationHelper.remoteViews);
                      NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                      NotificationHelper.notificationManager.notify(2, NotificationHelper.builder.build());
            	  }
              }
             else if(action.equals("stop"))
              {
            	  // Both branches end the notification and the service; stop is called only when a
            	  // player exists.
            	  if(PlayAudio.player==null)
            	  {
            		  notificationHelper.cancelNotification();
            		  stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
            		  finish();
            	  }
            	  else
            	  {
            		  PlayAudio.player.stop();
            		  notificationHelper.cancelNotification();
            		  stopService(new Intent(NotificationReturnSlot.this,PlayAudio.class));
            		  finish();
            	  }
              }
              
            else if(action.equals("pause1"))
            {
          		  // Without a player the notification is ended; at the last index (currentIndex
          		  // equal to size-1) no branch runs and the player keeps its state.
          		  if(PlayAudio.player==null)
          		  {
          			  notificationHelper.cancelNotification();
      				  stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
      				  finish();
          		  }
          		  else if(currentIndex<VideoGridAdapter.items.size()-1)
          		  {
          			  // The old player is released before it is replaced below.
          			  PlayAudio.player.release();
          			  try
          			  {
          				  // With 4 items at currentIndex 1, item 2 is loaded and currentIndex
          				  // becomes 2.
          				  currentUrl = ((VideoItem) VideoGridAdapter.items.get(currentIndex+1)).path;
          				  currentIndex++;
          				  // If no micro thumbnail can be made for the next path, one more item is
          				  // skipped, when there is one.
          				  if(ThumbnailUtils.createVideoThumbnail(currentUrl, MediaStore.Video.Thumbnails.MICRO_KIND)==null && currentIndex<VideoGridAdapter.items.size()-1)
          				  {
          					  currentUrl = ((VideoItem) VideoGridAdapter.items.get(currentIndex+1)).path;
          					  currentIndex++;
          				  }
          				  // Reuses the builder and views left by an earlier rebuild; on any exception
          				  // here or below the released player is forgotten and the notification ends.
          				  NotificationHelper.remoteViews.setTextViewText(R.id.d0, new File(currentUrl).getName());
          				  NotificationHelper.setClickIntents(NotificationHelper.remoteViews);
          				  NotificationHelper.builder.setContent(NotificationHelper.remoteViews);
          				  NotificationHelper.notificationManager = (NotificationManager) NotificationHelper.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
          				  NotificationHelper.notificationManager.notify(2, NotificationHelper.builder.build());
          				  // The new player is created only after the notification shows the new
          				  // name, and it does not loop, unlike the ones PlayAudio creates.
          				  PlayAudio.player = MediaPlayer.create(this, Uri.parse(currentUrl));
          				  PlayAudio.player.setLooping(false);
          				  PlayAudio.player.start();
          			  }
          			  catch(Exception e)
          			  {
          				  // Clearing player makes later actions take the no-player branches, which
          				  // end the notification.
          				  PlayAudio.player = null;
          				  notificationHelper.cancelNotification();
          				  stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
          			  }
          		  }
            }
              else if(action.equals("openvideo"))
              {
            	  Log.i("openvideo call","yes");
            	  try
            	  {
            		  if(PlayAudio.player==null)
            		  {
            			  notificationHelper.cancelNotification();
            			  stopService(new Intent(NotificationReturnSlot.this, PlayAudio.class));
            			  finish();
            		  }
            		  else
            		  {
            			  // stage is set before anything that may throw, so a failing pause still
            			  // leaves it at 40.
            			  stage=40;
            			  PlayAudio.player.pause();
            			  notificationHelper.cancelNotification();
            			  // The position in ms is read after pausing and is passed to MainActivity
            			  // under the "duration" extra.
            			  int currentPosition = PlayAudio.player.getCurrentPosition();
            			  Intent intent = new Intent(this, MainActivity.class);
            			  intent.putExtra("duration", currentPosition);
            			  startActivity(intent);
            		  }
            	  }
            	  catch(Exception e){}
              }
              
              
        }
        else
        {
              finish();
        }
        // Runs after each branch that completes, so the activity closes once the action is
        // handled.
        finish();
    }
}
