/*
 * Recovers from a playback error in the second popup. It sets sliderStep2 to 2 for
 * PreviousVideoListener, then reloads the same item when videoHeight is 1080. Otherwise it moves
 * to the next item, and it closes the popup when no next item exists.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public boolean onError(MediaPlayer mediaplayer, int i, int j) {
        service.sliderStep2 = 2;
        if (service.videoHeight == 1080) {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(service.videoIndex)).path);
                Uri uri = Uri.parse(service.title);
                Orange_Service2.videoUrl = service.title;
                service.videoView.setVideoURI(uri);
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else if (service.videoIndex < VideoGridAdapter.items.size() - 1) {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(service.videoIndex + 1)).path);
                Orange_Service2 orange_service2 = service;
                orange_service2.videoIndex = orange_service2.videoIndex + 1;
                Uri uri2 = Uri.parse(service.title);
                Orange_Service2.videoUrl = service.title;
                service.videoView.setVideoURI(uri2);
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e2) {
            }
        } else {
            Orange_Service2.videoUrl = null;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        return true;
    }

    PlaybackErrorListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    final Orange_Service2 service;
}
