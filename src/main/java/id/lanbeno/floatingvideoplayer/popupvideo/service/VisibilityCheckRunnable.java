/*
 * Calls toggleControls on the Orange_Service only while controlsLayout and controlsContainer are
 * both shown. Otherwise a run does nothing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

class VisibilityCheckRunnable implements Runnable {


	Orange_Service orange_service;
	
	public VisibilityCheckRunnable(Orange_Service orange_service) {
		this.orange_service = orange_service;
	}

	@Override
	public void run() {
		if(orange_service.controlsLayout.isShown()&&orange_service.controlsContainer.isShown())
		{
			orange_service.toggleControls();			
		}
	}
}
