/*
 * Play/pause button handler that toggles MainActivity.videoView and swaps the button background:
 * be after pausing, bh after starting.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class PlayPauseClickListener implements View.OnClickListener {
    final MainActivity activity;

    PlayPauseClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // scheduleSeekUpdate runs first on every click, whether the click pauses or plays.
        activity.scheduleSeekUpdate();
        if (MainActivity.videoView.isPlaying()) {
            activity.playPauseButton.setBackgroundResource(R.drawable.be);
            MainActivity.videoView.pause();
        } else {
            try {
                activity.playPauseButton.setBackgroundResource(R.drawable.bh);
                MainActivity.videoView.start();
            } catch (Exception e) {
            }
        }
    }
}
