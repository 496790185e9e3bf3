package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.Orange_HomeScreen;

/**
 * Home button (di) of Orange_Service3: closes the overlay and, unless NavigationActivity
 * requested it, opens the home screen.
 */
class HomeClickListener3 implements View.OnClickListener {

    HomeClickListener3(Orange_Service3 orange_service3) {
        service = orange_service3;
    }

    public void onClick(View view) {
        // Gives back this popup's place, as CloseClickListener3 does.
        NavigationActivity.thirdPopupFree = true;
        Orange_Service3.currentVideoUri = null;
        NavigationActivity.lastPosition = 0;
        NavigationActivity.mode = NavigationActivity.mode - 1;
        if (NavigationActivity.overlayRequested) {
            NavigationActivity.overlayRequested = false;
            service.stopSelf();
            service.windowManager.removeView(service.overlayView);
        } else {
            Intent intent = new Intent(service, Orange_HomeScreen.class);
            // FLAG_ACTIVITY_NEW_TASK, required to start an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.overlayView);
        }
    }

    final Orange_Service3 service;
}
