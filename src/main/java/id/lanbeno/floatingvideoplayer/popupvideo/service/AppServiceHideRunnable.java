package id.lanbeno.floatingvideoplayer.popupvideo.service;

/**
 * Hides the controls only when both panels are shown. Otherwise it does nothing.
 */
class AppServiceHideRunnable implements Runnable {

    final Orange_AppopenService service;

    AppServiceHideRunnable(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.topControls.isShown() && service.bottomControls.isShown()) {
            service.toggleControls();
        }
    }
}
