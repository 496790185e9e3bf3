/*
 * Plays the next video of VideoGridAdapter.items in the second popup, wrapping to the first item
 * after the last. Both branches run the same steps: take the item's path as title and videoUrl,
 * load it into videoView, reset progressBar to 0 of 100, show the playing icon, start playback and
 * schedule progress updates.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class NextVideoListener implements View.OnClickListener {
    public void onClick(View view) {
        // Example: with 3 items, index 1 moves to 2 and index 2 wraps to 0. An empty list reaches
        // the else branch, where get(0) throws and is caught, so nothing changes.
        if (service.videoIndex < VideoGridAdapter.items.size() - 1) {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(service.videoIndex + 1)).path);
                Orange_Service2 orange_service2 = service;
                // The index advances only after get has succeeded, so a failed lookup leaves it
                // unchanged.
                orange_service2.videoIndex = orange_service2.videoIndex + 1;
                Orange_Service2.videoUrl = service.title;
                Uri uri = Uri.parse(service.title);
                service.videoView.setVideoURI(uri);
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                // This is the same drawable PlayPauseClickListener3 sets when it starts playback.
                service.playPauseButton.setBackgroundResource(R.drawable.at);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e) {
            }
        } else {
            try {
                service.title = (((VideoItem) VideoGridAdapter.items.get(0)).path);
                service.videoIndex = 0;
                Uri uri2 = Uri.parse(service.title);
                Orange_Service2.videoUrl = service.title;
                service.videoView.setVideoURI(uri2);
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.playPauseButton.setBackgroundResource(R.drawable.at);
                service.videoView.start();
                service.scheduleProgressUpdate();
            } catch (Exception e2) {
            }
        }
    }

    NextVideoListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    final Orange_Service2 service;
}
