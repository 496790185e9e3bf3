package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

/**
 * At resolution 1080 the same list item is reloaded. Otherwise playback moves to the next item,
 * and after the last item the overlay closes.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

    VideoErrorListener(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // PreviousClickListener3 reads this value and shifts the index when it is 2.
        service.seekStep = 2;
        // When the video height is 1080, the same index is reloaded instead of advancing.
        if (service.videoHeight == 1080) {
            try {
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(service.currentIndex)).path;
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else if (service.currentIndex < VideoGridAdapter.items.size() - 1) {
            try {
                // The path is read before the index increments, so a failed lookup leaves it
                // unchanged.
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(service.currentIndex + 1)).path;
                service.currentIndex = service.currentIndex + 1;
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e2) {
            }
        } else {
            // The end of the list has been reached, so the popup closes.
            Orange_Service3.currentVideoUri = null;
            service.stopSelf();
            service.windowManager.removeView(service.overlayView);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    final Orange_Service3 service;
}
