package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.View;

class SeekForwardClickListener implements View.OnClickListener {
    final MainActivity activity;

    SeekForwardClickListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Jumps ahead by seekForwardMs, clamped to the duration. With a step of 10000 at 58000 ms of
     * 60000, it seeks to 60000 without showing the hint.
     */
    @Override
    public void onClick(View v) {
        int currentPosition = MainActivity.videoView.getCurrentPosition();
        if (currentPosition + activity.seekForwardMs <= MainActivity.videoView.getDuration()) {
            activity.bindSeekForwardHighlight(activity.seekForwardButton);
            activity.controlsTimeout = 2;
            MainActivity.videoView.seekTo(currentPosition + activity.seekForwardMs);
        } else {
            MainActivity.videoView.seekTo(MainActivity.videoView.getDuration());
        }
    }
}
