/*
 * Each click flips the activity's shuffle flag, sets the static closedByBack to the same new
 * value, and swaps the button background to match. playmp3 reads closedByBack to choose between
 * MainActivity.videoUrl and the folder path.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class ShuffleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShuffleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        if (activity.shuffleEnabled) {
            activity.shuffleEnabled = false;
            MainActivity.closedByBack = false;
            activity.shuffleButton.setBackgroundResource(
                R.drawable.b9);
        } else {

            activity.shuffleEnabled = true;
            MainActivity.closedByBack = true;
            activity.shuffleButton.setBackgroundResource(
                R.drawable.bj);
        }
    }
}
