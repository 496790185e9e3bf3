/*
 * Toggles the lock screen's static player on each click of its play/pause button: a playing player
 * is paused and the button gets background ak, and otherwise it starts with background aj.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.lockscreen;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PlayPauseListener
    implements android.view.View.OnClickListener
{

	final lockscreen activity;

	PlayPauseListener(lockscreen lockscreen1)
	{
		activity = lockscreen1;
	}

	@Override
	public void onClick(View view)
	{
		if(lockscreen.player.isPlaying())
		{
			lockscreen.player.pause();
			activity.playPauseButton.setBackgroundResource(R.drawable.ak);
		} else {
			lockscreen.player.start();
			activity.playPauseButton.setBackgroundResource(R.drawable.aj);
		}
	}
}
