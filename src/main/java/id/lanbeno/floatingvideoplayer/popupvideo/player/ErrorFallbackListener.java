package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import id.lanbeno.floatingvideoplayer.popupvideo.VideoGridAdapter;
import id.lanbeno.floatingvideoplayer.popupvideo.media.VideoItem;

// We use this to start playing next video if current one is corrupt or unplayable
class ErrorFallbackListener implements MediaPlayer.OnErrorListener {
    final MainActivity activity;

    ErrorFallbackListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The message shows on every error, whether or not shuffle is enabled.
        Toast.makeText(activity.getApplicationContext(), "Unsupported Video Format. Pl. Select another Video", Toast.LENGTH_LONG).show();
            // With shuffle, the next index is loaded; without it, the player activity closes.
            if(activity.shuffleEnabled){
                // The index wraps to 0 after the last item. Any exception while switching closes
                // the player activity, as without shuffle.
                try {
                    activity.currentIndex = (activity.currentIndex + 1) % VideoGridAdapter.items.size();
                    MainActivity.audioUrl = ((VideoItem) VideoGridAdapter.items.get(activity.currentIndex)).path;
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
                    activity.finish();
                }
            }
            else {
                activity.finish();
            }

        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true; //true that we handled the situation
    }
}
