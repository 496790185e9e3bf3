/*
 * Refreshes the total and elapsed time labels and the seek bar from the video view. It then
 * reposts itself on progressHandler 100 ms later, so it keeps repeating until that callback is
 * removed.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class DefaultServiceProgressRunnable implements Runnable {

    final Orange_Defaultservice service;

    DefaultServiceProgressRunnable(Orange_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Both values are in milliseconds and are passed to the formatter unchanged.
        long totalDuration = service.videoView.getDuration();
        long currentDuration = service.videoView.getCurrentPosition();

        service.durationView.setText(service.timeFormatter.formatTime(totalDuration));
        service.positionView.setText(service.timeFormatter.formatTime(currentDuration));

        service.seekBar.setProgress(service.timeFormatter.computePercent(currentDuration, totalDuration));

        service.progressHandler.postDelayed(this, 100);
    }
}
