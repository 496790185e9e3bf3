/*
 * Closes the second popup when its close button is clicked. It resets the shared
 * NavigationActivity fields and Orange_Service2.videoUrl, then stops the service and removes
 * popupView from the window manager.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.Orange_HomeScreen;

class CloseButtonListener implements View.OnClickListener {

    CloseButtonListener(Orange_Service2 orange_service2) {
        service = orange_service2;
    }

    public void onClick(View view) {
        // Gives back this popup's place, as SecondCloseAndExitClickListener does.
        NavigationActivity.secondPopupFree = true;
        Orange_Service2.videoUrl = null;
        NavigationActivity.itemCount = 4;
        NavigationActivity.mode--;
        // With overlayRequested set, the flag is cleared and the popup just closes. Otherwise
        // Orange_HomeScreen starts first, and FLAG_ACTIVITY_NEW_TASK is needed because the start
        // comes from a service context, not an activity.
        if (NavigationActivity.overlayRequested) {
            NavigationActivity.overlayRequested = false;
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
        } else {
            Intent intent = new Intent(service, Orange_HomeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.popupView);
            Orange_Service2.popupWidth = 70;
        }
    }

    final Orange_Service2 service;
}
