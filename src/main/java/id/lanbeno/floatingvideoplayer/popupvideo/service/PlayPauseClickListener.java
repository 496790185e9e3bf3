/*
 * Works on the shared Orange_Service videoView and playPauseButton. The icon is set before the
 * player call: av when pausing and at when starting.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Toggles playback and sets playPauseButton's icon to match the new state.
 */
class PlayPauseClickListener implements android.view.View.OnClickListener {

	Orange_Service orange_service;

	public PlayPauseClickListener(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void onClick(View v) {
		// isPlaying decides the direction, so any state other than playing, such as paused or
		// finished, leads to start.
		if(orange_service.videoView.isPlaying())
		{
			orange_service.playPauseButton.setBackgroundResource(R.drawable.av);
			orange_service.videoView.pause();
		}
		else
		{
			orange_service.playPauseButton.setBackgroundResource(R.drawable.at);
			orange_service.videoView.start();
		}
	}
}
