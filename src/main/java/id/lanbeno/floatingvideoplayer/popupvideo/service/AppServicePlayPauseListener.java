/*
 * Toggles playback on each tap. A playing video is paused and the button gets R.drawable.av.
 * Otherwise playback starts and the button gets R.drawable.at, matching the backgrounds the call
 * listener uses.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class AppServicePlayPauseListener implements View.OnClickListener {

    final Orange_AppopenService service;

    AppServicePlayPauseListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if (service.videoView.isPlaying()) {
            service.playButton.setBackgroundResource(R.drawable.av);
            service.videoView.pause();
        } else {

            service.playButton.setBackgroundResource(R.drawable.at);
            service.videoView.start();
        }
    }
}
