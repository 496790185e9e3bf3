/*
 * Refreshes the Orange_Service2 time labels and progress bar from videoView, then reposts itself
 * on progressHandler every 100 ms. It keeps running until something removes it from that handler.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ProgressUpdateRunnable implements Runnable{

	Orange_Service2 orange_service2;

	public ProgressUpdateRunnable(Orange_Service2 orange_service2) {
		this.orange_service2 = orange_service2;
	}

	@Override
	public void run() {
		long duration=orange_service2.videoView.getDuration();
		long currentPosition = orange_service2.videoView.getCurrentPosition();
		orange_service2.durationText.setText(orange_service2.timeFormatter.formatTime(duration));
		orange_service2.currentTimeText.setText(orange_service2.timeFormatter.formatTime(currentPosition));
		orange_service2.progressBar.setProgress(orange_service2.timeFormatter.computePercent(currentPosition, duration));
		// A 100 ms delay gives about ten refreshes a second.
		orange_service2.progressHandler.postDelayed(this,100);
	}
}
