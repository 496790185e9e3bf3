/*
 * A prepared listener installed by ReloadVideoClickListener. It reaches the third popup's service
 * through that listener and sets the player volume, the muteButton icon and the muted flag
 * together.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

/**
 * Each prepare alternates between full volume and mute, kept in the muted flag.
 */
class ToggleMuteOnPrepared implements MediaPlayer.OnPreparedListener {

    ToggleMuteOnPrepared(ReloadVideoClickListener reloadvideoclicklistener) {
        owner = reloadvideoclicklistener;
    }

    public void onPrepared(MediaPlayer mediaplayer) {
        // Example: with muted false, a prepare sets volume 0, the ao icon and muted true; the next
        // prepare restores volume 1 and the bn icon.
        if (owner.service.muted) {
            mediaplayer.setVolume(1.0f, 1.0f);
            owner.service.muteButton.setBackgroundResource(R.drawable.bn);
            owner.service.muted = false;
            return;
        }
        mediaplayer.setVolume(0.0f, 0.0f);
        owner.service.muteButton.setBackgroundResource(R.drawable.ao);
        owner.service.muted = true;
    }

    final ReloadVideoClickListener owner;

}
