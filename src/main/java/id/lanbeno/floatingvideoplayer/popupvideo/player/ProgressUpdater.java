/*
 * Copies videoView's duration and position into the seek bar and the two formatted time labels,
 * then reposts itself on postHandler every 100 ms.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

class ProgressUpdater implements Runnable {
    final MainActivity activity;

    ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        activity.seekBar.setMax(MainActivity.videoView.getDuration());
        activity.seekBar.setProgress(MainActivity.videoView.getCurrentPosition());
        long timecurrent = MainActivity.videoView.getCurrentPosition();
        activity.durationText.setText(activity.timeFormatter.formatTime(MainActivity.videoView.getDuration()));
        activity.positionText.setText(activity.timeFormatter.formatTime(timecurrent));

        // The repost has no condition, so the loop runs until it is removed from postHandler.
        activity.postHandler.postDelayed(this, 100L);

    }
}
