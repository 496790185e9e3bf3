/*
 * Handles the end of a video: with repeat on it plays the next item of VideoGridAdapter's shared
 * list, wrapping from the last item to the first, and with repeat off playback stays stopped. It
 * writes the same service fields that the previous-button and error listeners write: currentIndex,
 * pendingUrl and the static currentVideoUri.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class VideoCompletionListener3 implements MediaPlayer.OnCompletionListener {

    VideoCompletionListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if (service.repeatEnabled) {
            // With three items, index 0 or 1 advances to 1 or 2, and index 2 wraps to 0. An empty
            // list makes size minus one equal -1, so it also falls to the wrap branch.
            if (service.currentIndex < VideoGridAdapter.items.size() - 1) {
                try {
                    // Reads the path before changing the index, so a failed lookup leaves it
                    // unchanged.
                    service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(service.currentIndex + 1)).path;
                    service.currentIndex += 1;
                    Orange_Service3.currentVideoUri = service.pendingUrl;
                    service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                    service.progressBar.setProgress(0);
                    service.progressBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                }
            } else {
                try {
                    // On an empty list this get throws before any field is assigned, so the catch
                    // leaves the service's index and URLs as they were.
                    service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(0)).path;
                    service.currentIndex = 0;
                    Orange_Service3.currentVideoUri = service.pendingUrl;
                    service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                    service.progressBar.setProgress(0);
                    service.progressBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e2) {
                }
            }
        }
        // repeatEnabled is read again to set the icon: the playing drawable if playback continued,
        // the paused one otherwise.
        if (service.repeatEnabled) {
            service.playPauseButton.setBackgroundResource(R.drawable.at);
        } else {
            service.playPauseButton.setBackgroundResource(R.drawable.av);
        }
    }

    final Orange_Service3 service;
}
