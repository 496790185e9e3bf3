/*
 * Handles the end of playback in MainActivity's video view. When shuffleEnabled is set, it loads
 * the entry after currentIndex from VideoGridAdapter.items and wraps to the first entry after the
 * last one. It then resets the seek bar, starts playback and calls scheduleSeekUpdate. Whether or
 * not shuffle is on, it sets the play/pause button background from the same flag.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MainActivity activity;

    CompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Without shuffle no new video is loaded, and only the button background below changes.
        if(activity.shuffleEnabled) {
                // With 5 items and currentIndex 3, item 4 plays next; at index 4 the else branch
                // plays item 0.
                if(activity.currentIndex < VideoGridAdapter.items.size() - 1){
                    try {
                        // audioUrl and videoUrl get the same path, and the index is raised only
                        // after the lookup succeeds, so a failing get leaves currentIndex
                        // unchanged.
                        MainActivity.audioUrl = ((VideoItem) VideoGridAdapter.items.get(activity.currentIndex+1)).path;
                        MainActivity.videoUrl = MainActivity.audioUrl;
                        activity.currentIndex = activity.currentIndex + 1;
                        Uri myVideoUri = Uri.parse(MainActivity.audioUrl);
                        if(MainActivity.settings.isLoggingEnabled()) {
                            Log.i("shuffle url=", MainActivity.audioUrl);
                        }
                        MainActivity.videoView.setVideoURI(myVideoUri);
                        activity.seekBar.setProgress(0);
                        activity.seekBar.setMax(MainActivity.videoView.getDuration());
                        MainActivity.settings.isLoggingEnabled();
                        MainActivity.videoView.start();
                        // Both branches take the same steps: reset the seek bar, start the view,
                        // then schedule the seek updates for the new video.
                        activity.scheduleSeekUpdate();
                    } catch (Exception e) {
                    }
                }
                else {
                    try {
                        // With an empty list this get throws, and the catch leaves the player as
                        // it was.
                        MainActivity.audioUrl = ((VideoItem) VideoGridAdapter.items.get(0)).path;
                        activity.currentIndex = 0;
                        MainActivity.videoUrl = MainActivity.audioUrl;
                        Uri myVideoUri = Uri.parse(MainActivity.audioUrl);
                        if(MainActivity.settings.isLoggingEnabled()) {
                            Log.i("shuffle url=", MainActivity.audioUrl);
                        }
                        MainActivity.videoView.setVideoURI(myVideoUri);
                        activity.seekBar.setProgress(0);
                        activity.seekBar.setMax(MainActivity.videoView.getDuration());
                        MainActivity.settings.isLoggingEnabled();
                        MainActivity.videoView.start();
                        activity.scheduleSeekUpdate();
                    } catch (Exception e) {
                    }
                }
        }
        // This runs after either branch and also when shuffle is off: aq with shuffle, ap without.
        if(activity.shuffleEnabled)
            activity.playPauseButton.setBackgroundResource(R.drawable.aq);
        else
            activity.playPauseButton.setBackgroundResource(R.drawable.ap);
    }
}
