/*
 * Reloads videoUrl in the Orange_Service2 player on a click and seeks back to the position it had.
 * It then installs ReplayVolumeToggleListener as the prepared listener.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

class RestartClickListener implements android.view.View.OnClickListener {

	Orange_Service2 orange_service2;

	public RestartClickListener(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
	}

	@Override
	public void onClick(View v) {
		try{
			// The position is read before setVideoURI, which opens the video anew.
			int seekPosition = orange_service2.videoView.getCurrentPosition();
			orange_service2.videoView.setVideoURI(Uri.parse(orange_service2.videoUrl));
			orange_service2.videoView.seekTo(seekPosition);
			orange_service2.videoView.start();
		}catch(Exception e){
		}
		orange_service2.videoView.setOnPreparedListener(new ReplayVolumeToggleListener(RestartClickListener.this));
	}
}
