package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Toggles playback and sets the playPauseButton icon to av after pausing or at after starting.
 */
class SecondPlayPauseClickListener implements android.view.View.OnClickListener {

	Orange_Service2 orange_service2;

	public SecondPlayPauseClickListener(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
	}

	@Override
	public void onClick(View v) {
		// The icon changes before the player call.
		if(orange_service2.videoView.isPlaying())
		{
			orange_service2.playPauseButton.setBackgroundResource(R.drawable.av);
			orange_service2.videoView.pause();
		}
		else
		{
			orange_service2.playPauseButton.setBackgroundResource(R.drawable.at);
			orange_service2.videoView.start();
		}
	}
}
