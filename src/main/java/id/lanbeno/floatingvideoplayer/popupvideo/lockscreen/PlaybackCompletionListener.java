/*
 * Sets the lock screen's play/pause button to background ak when playback ends, the same
 * background that PlayPauseListener and CallStateListener set on pausing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PlaybackCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

	final lockscreen activity;

	PlaybackCompletionListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer)
	{
		activity.playPauseButton.setBackgroundResource(R.drawable.ak);
	}
}
