package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Toggles the mute state each time the player prepares. muted is the flag here: true on
 * entry unmutes and shows icon bn, false mutes and shows ao; it is then flipped.
 */
class MainVolumeToggleListener implements MediaPlayer.OnPreparedListener{

	RetryClickListener retryClickListener;

	public MainVolumeToggleListener(
			RetryClickListener retryClickListener) {
		this.retryClickListener = retryClickListener;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Every prepare flips the state, so a second prepare undoes the first.
		if(retryClickListener.service.muted)
		{	
			mp.setVolume(1, 1);
			retryClickListener.service.muteButton.setBackgroundResource(R.drawable.bn);
			retryClickListener.service.muted=false;
		}
		else{
			mp.setVolume(0, 0);
			retryClickListener.service.muteButton.setBackgroundResource(R.drawable.ao);
			retryClickListener.service.muted=true;
		}
	}
}
