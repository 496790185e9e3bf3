package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.pm.ActivityInfo;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class OrientationClickListener implements View.OnClickListener {
    final MainActivity activity;

    OrientationClickListener(MainActivity activity) {
        this.activity = activity;
    }


    /**
     * landscapeRequested records the last request: true means landscape was requested, so the next
     * click goes back to portrait. Both branches reset the button to b1.
     */
    @Override
    public void onClick(View v) {
        activity.bindRotateHighlight(activity.rotateButton);
        if (activity.landscapeRequested) {
            activity.rotateButton.setBackgroundResource(R.drawable.b1);
            activity.landscapeRequested = false;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.rotateButton.setBackgroundResource(R.drawable.b1);
            activity.landscapeRequested = true;

            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
