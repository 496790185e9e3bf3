package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Each prepare alternates between full volume and mute. isPlaybackActive is true while the video
 * is muted.
 */
class ToggleMuteOnPrepared implements MediaPlayer.OnPreparedListener {

    ToggleMuteOnPrepared(ReloadVideoClickListener reloadvideoclicklistener) {
        owner = reloadvideoclicklistener;
    }

    public void onPrepared(MediaPlayer mediaplayer) {
        if (owner.service.isPlaybackActive) {
            mediaplayer.setVolume(1.0f, 1.0f);
            owner.service.prevButton.setBackgroundResource(R.drawable.bn);
            owner.service.isPlaybackActive = false;
            return;
        }
        mediaplayer.setVolume(0.0f, 0.0f);
        owner.service.prevButton.setBackgroundResource(R.drawable.ao);
        owner.service.isPlaybackActive = true;
    }

    final ReloadVideoClickListener owner;

}
