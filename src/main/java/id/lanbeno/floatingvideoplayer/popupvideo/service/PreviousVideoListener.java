/*
 * Plays the previous video of VideoGridAdapter.items in the second popup, wrapping from the first
 * item to the last. It uses the same reload steps as NextVideoListener. A pending sliderStep2 flag
 * from PlaybackErrorListener first pulls the index back one extra place.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class PreviousVideoListener implements View.OnClickListener {

    PreviousVideoListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onClick(View view) {
        // After an error sets sliderStep2 to 2, the index drops by one here and again below. The
        // next click then moves back two places, and the flag is reset here.
        if (service.sliderStep2 == 2) {
            Orange_Service2 orange_service2 = service;
            orange_service2.videoIndex = orange_service2.videoIndex - 1;
            orange_service2.sliderStep2 = 0;
        }
        // Example: after an error moved the index from 2 to 3, a click drops it to 2, then this
        // branch plays item 1. At index 0 with the flag set, the index becomes -1 and the else
        // branch wraps to the last item.
        if (service.videoIndex > 0) {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(service.videoIndex - 1)).path);
                Orange_Service2 orange_service2 = service;
                orange_service2.videoIndex = orange_service2.videoIndex - 1;
                Orange_Service2.videoUrl = service.title;
                service.videoView.setVideoURI(Uri.parse(service.title));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.playPauseButton.setBackgroundResource(R.drawable.at);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(VideoGridAdapter.items.size() - 1)).path);
                Orange_Service2.videoUrl = service.title;
                service.videoView.setVideoURI(Uri.parse(service.title));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                // The index is set last, so on an empty list get throws first and videoIndex keeps
                // its value. This branch leaves playPauseButton's drawable as it was.
                service.videoIndex = VideoGridAdapter.items.size() - 1;
            } catch (Exception e2) {
            }
        }
    }

    final Orange_Service2 service;
}
