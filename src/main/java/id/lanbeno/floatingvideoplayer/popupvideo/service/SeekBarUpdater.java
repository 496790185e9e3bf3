/*
 * Refreshes the third popup's duration text, position text and progressBar from videoView, then
 * reposts itself on progressHandler. Once started, it repeats every 100 ms until it is removed
 * from that handler.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class SeekBarUpdater implements Runnable {

    SeekBarUpdater(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void run() {
        long totalDuration = service.videoView.getDuration();
        long currentPosition = service.videoView.getCurrentPosition();
        service.durationText.setText(service.timeFormatter.formatTime(totalDuration));
        service.positionText.setText(service.timeFormatter.formatTime(currentPosition));
        service.progressBar.setProgress(service.timeFormatter.computePercent(currentPosition, totalDuration));
        service.progressHandler.postDelayed(this, 100L);
    }

    final Orange_Service3 service;
}
