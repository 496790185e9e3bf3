/*
 * Toggles Orange_Service3's video between playing and paused when its play button is clicked,
 * swapping that button's image each time.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PlayPauseClickListener3 implements View.OnClickListener {

    PlayPauseClickListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    /**
     * The icon follows the action taken: av after pausing, at after starting.
     */
    public void onClick(View view) {
        // Reads the player's live state, not a stored flag, so the toggle also matches pauses made
        // elsewhere, such as by the call listener.
        if (service.videoView.isPlaying()) {
            service.playPauseButton.setBackgroundResource(R.drawable.av);
            service.videoView.pause();
        } else {
            service.playPauseButton.setBackgroundResource(R.drawable.at);
            service.videoView.start();
        }
    }

    final Orange_Service3 service;
}
