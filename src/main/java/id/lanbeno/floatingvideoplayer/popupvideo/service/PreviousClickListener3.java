package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.net.Uri;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

/**
 * Previous button (e1) of Orange_Service3: steps back one item and wraps from the first to the
 * last.
 */
class PreviousClickListener3 implements View.OnClickListener {

    PreviousClickListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        // After a playback error the index already points past the failed item, for this click only.
        if (service.seekStep == 2) {
            service.currentIndex = service.currentIndex - 1;
            service.seekStep = 1;
        }
        if (service.currentIndex > 0) {
            try {
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(service.currentIndex - 1)).path;
                service.currentIndex = service.currentIndex - 1;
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
                service.pendingUrl = ((VideoItem) VideoGridAdapter.items.get(VideoGridAdapter.items.size() - 1)).path;
                Orange_Service3.currentVideoUri = service.pendingUrl;
                service.videoView.setVideoURI(Uri.parse(service.pendingUrl));
                service.progressBar.setProgress(0);
                service.progressBar.setMax(100);
                service.videoView.start();
                service.scheduleProgressUpdate();
                // The index is set only after playback starts, so a failure earlier in this block
                // leaves currentIndex unchanged.
                service.currentIndex = VideoGridAdapter.items.size() - 1;
            } catch (Exception e2) {
            }
        }
    }

    final Orange_Service3 service;
}
