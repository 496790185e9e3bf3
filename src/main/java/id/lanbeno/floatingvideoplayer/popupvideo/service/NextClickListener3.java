/*
 * Moves Orange_Service3 to the next entry of the shared static VideoGridAdapter.items list,
 * wrapping from the last entry to the first. Both branches load the entry's path into the video
 * view, reset the seek bar to 0 of 100, set the play button image, start playback and schedule
 * progress updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

/**
 * Next button (e2) of Orange_Service3: plays the following list item and wraps to the first after
 * the last.
 */
class NextClickListener3 implements View.OnClickListener {

    NextClickListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        // With 3 items and currentIndex 2, the test 2 < 2 fails and playback wraps to index 0;
        // with no items, size() − 1 is −1, the else branch runs and get(0) throws into the empty
        // catch.
        if (service.currentIndex < VideoGridAdapter.items.size() - 1) {
            try {
                // The path is read before currentIndex moves, so a failed get or cast leaves the
                // index unchanged.
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(service.currentIndex + 1)).path;
                service.currentIndex += 1;
                // HomeClickListener3 sets this static back to null when the overlay closes.
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.playPauseButton.setBackgroundResource(R.drawable.at);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            try {
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(0)).path;
                service.currentIndex = 0;
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.playPauseButton.setBackgroundResource(R.drawable.at);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e2) {
            }
        }
    }

    final Orange_Service3 service;
}
