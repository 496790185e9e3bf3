/*
 * Calls toggleControls only while controlsLayout and bottomBar are both showing; when either is
 * hidden, a run does nothing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ControlsHideTask3 implements Runnable {

    ControlsHideTask3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void run() {
        if (service.controlsLayout.isShown() && service.bottomBar.isShown()) {
            service.toggleControls();
        }
    }

    final Orange_Service3 service;
}
