/*
 * Handles the end of a video in the second popup. With repeatEnabled, which RepeatToggleListener
 * flips, it loads the next item of VideoGridAdapter.items or wraps to the first, resets
 * progressBar, starts playback and schedules progress updates. It then sets playPauseButton to
 * match.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;
import android.net.Uri;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

/**
 * When a video ends with repeatEnabled set, the next item plays, wrapping to the first. Otherwise
 * playback simply stops.
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    VideoCompletionListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onCompletion(MediaPlayer mediaplayer) {
        // When repeatEnabled is false no new video is loaded, so the player stays at the end of
        // the finished one.
        if (service.repeatEnabled) {
            // Example: with 4 items, index 1 moves to 2 and index 3 wraps to 0.
            if (service.videoIndex < VideoGridAdapter.items.size() - 1) {
                try {
                    service.title = (((VideoItem) VideoGridAdapter.items.get(service.videoIndex + 1)).path);
                    Orange_Service2 orange_service2 = service;
                    orange_service2.videoIndex = orange_service2.videoIndex + 1;
                    Orange_Service2.videoUrl = service.title;
                    Uri uri = Uri.parse(service.title);
                    service.videoView.setVideoURI(uri);
                    service.progressBar.setProgress(0);
                    service.progressBar.setMax(100);
                    service.videoView.start();
                    service.scheduleProgressUpdate();
                } catch (Exception e) {
                }
            } else {
                // Unlike the branch above, this one has no try block, so an exception here reaches
                // the caller and the icon below is not set.
                service.title = (((VideoItem) VideoGridAdapter.items.get(0)).path);
                service.videoIndex = 0;
                Orange_Service2.videoUrl = service.title;
                Uri uri2 = Uri.parse(service.title);
                service.videoView.setVideoURI(uri2);
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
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

    final Orange_Service2 service;
}
