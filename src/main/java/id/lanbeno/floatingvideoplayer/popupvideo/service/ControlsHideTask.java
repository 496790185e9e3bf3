/*
 * Calls toggleControls only while controlsLayout and controlsContainer are both showing; when
 * either is hidden, a run does nothing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class ControlsHideTask implements Runnable {

    ControlsHideTask(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void run() {
        if (service.controlsLayout.isShown() && service.controlsContainer.isShown()) {
            service.toggleControls();
        }
    }

    final Orange_Service2 service;
}
