package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.view.View;

// Ends a short press highlight by restoring the button's normal background
class HighlightResetTask implements Runnable {
    final View view;
    final int normalResource;

    HighlightResetTask(View view, int normalResource) {
        this.view = view;
        this.normalResource = normalResource;
    }


    @Override
    public void run() {
        view.setBackgroundResource(normalResource);
    }
}
