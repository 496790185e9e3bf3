package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.annotation.TargetApi;
import android.media.MediaPlayer;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1) class VideoSizeListener implements MediaPlayer.OnPreparedListener {
    final MainActivity activity;

    VideoSizeListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * Stores the prepared video's width in preparedVideoWidth and its height in preparedVideoHeight;
     * PopupLaunchClickListener compares preparedVideoHeight with 1080.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        MainActivity.preparedVideoWidth = mp.getVideoWidth();

        MainActivity.settings.isLoggingEnabled();
        MainActivity.preparedVideoHeight = mp.getVideoHeight();
        MainActivity.settings.isLoggingEnabled();
    }
}
