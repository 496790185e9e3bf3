package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Toggles the mute state on each prepare. When muted is true, unmutes with icon bn;
 * otherwise mutes with icon ao. The flag flips either way.
 */
class ReplayVolumeToggleListener implements MediaPlayer.OnPreparedListener{

	RestartClickListener clickListener;

	public ReplayVolumeToggleListener(
			RestartClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Two prepares in a row cancel each other out.
		if(clickListener.orange_service2.muted)
		{	
			mp.setVolume(1, 1);
			clickListener.orange_service2.muteButton.setBackgroundResource(R.drawable.bn);
			clickListener.orange_service2.muted=false;
		}
		else{
			mp.setVolume(0, 0);
			clickListener.orange_service2.muteButton.setBackgroundResource(R.drawable.ao);
			clickListener.orange_service2.muted=true;
		}
	}
}
