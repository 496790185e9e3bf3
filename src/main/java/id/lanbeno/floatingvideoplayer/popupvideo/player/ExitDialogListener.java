/*
 * Dialog click handler that closes MainActivity with the n/o transition animations.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.DialogInterface;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.finish();
            // The transition is set right after finish so that the closing uses these animations;
            // any exception is swallowed.
            activity.overridePendingTransition(R.anim.n, R.anim.o);
        } catch (Exception e) {
            e.toString();
        }
    }
}
