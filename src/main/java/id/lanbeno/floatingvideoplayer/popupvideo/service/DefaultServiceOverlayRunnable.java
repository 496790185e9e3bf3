/*
 * Calls toggleControls only when both the top and bottom control bars are showing, so a run does
 * nothing if either bar is already hidden.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class DefaultServiceOverlayRunnable implements Runnable {

    final Orange_Defaultservice service;

    DefaultServiceOverlayRunnable(Orange_Defaultservice service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.topControls.isShown() && service.bottomControls.isShown()) {
            service.toggleControls();
        }
    }
}
