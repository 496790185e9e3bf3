package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.annotation.TargetApi;
import android.media.MediaPlayer;

@TargetApi(12) class VideoSizeListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    VideoSizeListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Stores the prepared video's width in lastProgress and its height in format;
     * PopupLaunchClickListener compares format with 1080.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        MainActivity.lastProgress = mp.getVideoWidth();

        MainActivity.settings.isLoggingEnabled();
        MainActivity.format = mp.getVideoHeight();
        MainActivity.settings.isLoggingEnabled();
    }
}
