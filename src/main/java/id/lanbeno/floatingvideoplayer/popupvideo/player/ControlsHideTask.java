/*
 * Hides the player controls by calling toggleControls, but only while controlsLayout is shown, so
 * running it when they are already hidden does not bring them back.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

class ControlsHideTask implements Runnable {
    final MainActivity activity;

    ControlsHideTask(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        if (activity.controlsLayout.isShown()) {
            activity.toggleControls();
        }
    }
}
