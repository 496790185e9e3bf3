/*
 * AppServiceRestartListener installs this prepared listener after it reloads the video. Each
 * prepare flips the mute state, changing the service's muted flag, the player volume and the mute
 * button background together.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.media.MediaPlayer;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class AppServiceMuteListener implements MediaPlayer.OnPreparedListener {

    final AppServiceRestartListener parent;

    AppServiceMuteListener(AppServiceRestartListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // If the player was muted, it goes back to volume 1 on both channels and the flag clears.
        // Otherwise the volume drops to 0 and the flag is set.
        if (parent.service.muted) {
            parent.service.muteButton.setBackgroundResource(R.drawable.bn);
            mediaPlayer.setVolume(1, 1);
            parent.service.muted = false;
        } else {
            mediaPlayer.setVolume(0, 0);
            parent.service.muteButton.setBackgroundResource(R.drawable.ao);
            parent.service.muted = true;
        }
    }
}
