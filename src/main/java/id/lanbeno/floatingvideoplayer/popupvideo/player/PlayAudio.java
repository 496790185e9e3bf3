/*
 * Started service that plays the current video's audio in the background through the static
 * MediaPlayer player, which NotificationReturnSlot also controls. onCreate registers an
 * AudioCallStateListener for call-state changes, and onDestroy removes it. Each start command
 * replaces player with a new looping player for MainActivity.videoUrl, seeks it to the video
 * view's position and starts it. START_NOT_STICKY means the system does not recreate the service
 * on its own after killing it.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

@SuppressLint("NewApi") public class PlayAudio extends Service
{
	private static final String TAG = null;
	/**
	 * Shared with NotificationReturnSlot, which pauses, replaces or nulls it.
	 */
	public static MediaPlayer player;
	NotificationHelper helper;
	AudioCallStateListener callListen;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		try{
			callListen = new AudioCallStateListener(this);
			TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
			// Without a telephony service, no call listener is registered.
			if (telephonyManager != null)
			{
			telephonyManager.listen(callListen, PhoneStateListener.LISTEN_CALL_STATE);
			}
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
	 // The service can't be bound; it is only started.
	 return null;
	}

	@Override
	public void onDestroy() 
	{
	  Log.e("destroy call yes","yes");  
	  // The call listener ends with the service.
	  ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(callListen, PhoneStateListener.LISTEN_NONE);
      super.onDestroy();

}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Every branch releases the player of an earlier start and creates a looping player for
		// MainActivity.videoUrl. Stage 50 also moves stage to 70, so that path runs once.
		if(MainActivity.closedByBack)
		{
			try
			{
				if(player!=null) player.release();
				player = MediaPlayer.create(this, Uri.parse(MainActivity.videoUrl));
				player.setLooping(true);
			}
			catch(Exception e)
			{
			}
		}
		else if(NotificationReturnSlot.stage==50)
		{
			try
			{
				NotificationReturnSlot.stage=70;
				if(player!=null) player.release();
				player = MediaPlayer.create(this, Uri.parse(MainActivity.videoUrl));
				player.setLooping(true);
			}
			catch(Exception e){}
		}
		else
		{
			try
			{
				if(player!=null) player.release();
				player = MediaPlayer.create(this, Uri.parse(MainActivity.videoUrl));
				player.setLooping(true);
			}
			catch(Exception e)
			{
			}
		}
		try
		{
				// Seeking to videoView's position lets the audio go on where the video was; if
				// player is still null or the view is missing, the exception is ignored and
				// nothing plays.
				player.seekTo(MainActivity.videoView.getCurrentPosition());
			player.start();
		}
		catch(Exception e){}
       return START_NOT_STICKY;

	}
}
