package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.View;

class SeekBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    SeekBackClickListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Jumps back by seekBackMs, clamped to 0. With a step of 5000 at 3000 ms, it seeks to 0 and
     * no hint is shown.
     */
    @Override
    public void onClick(View v) {
        int currentPosition = MainActivity.videoView.getCurrentPosition();
        if ((currentPosition - activity.seekBackMs) >= 0) {
            MainActivity.videoView.seekTo(currentPosition - activity.seekBackMs);
            activity.bindSeekBackHighlight(activity.seekBackButton);
            activity.retryCount = 3;
        } else {
            MainActivity.videoView.seekTo(0);
        }
    }
}
