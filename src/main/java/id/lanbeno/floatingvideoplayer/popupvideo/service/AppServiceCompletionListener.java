/*
 * Switches the play button to the R.drawable.av background when the video plays to its end, the
 * same background the play/pause listener sets on pause.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class AppServiceCompletionListener implements MediaPlayer.OnCompletionListener {

    final Orange_AppopenService service;

    AppServiceCompletionListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        service.playButton.setBackgroundResource(R.drawable.av);
    }
}
