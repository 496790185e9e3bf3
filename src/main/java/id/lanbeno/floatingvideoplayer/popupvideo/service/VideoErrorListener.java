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
        // ResizeClickListener2 reads this value and shifts the index when it is 2.
        service.seekStep = 2;
        if (service.videoResolution == 1080 || service.currentIndex < VideoGridAdapter.items.size() - 1) {
            try {
                int index = service.videoResolution == 1080 ? service.currentIndex : service.currentIndex + 1;
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(index)).path;
                service.currentIndex = index;
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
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
