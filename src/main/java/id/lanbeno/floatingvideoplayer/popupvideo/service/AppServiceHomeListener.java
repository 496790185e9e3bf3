/*
 * Handles the Orange_AppopenService Home button. Both branches stop the service and remove the
 * floating view. The static NavigationActivity.overlayRequested flag decides whether
 * Orange_HomeScreen is also opened.
 */
package id.lanbeno.floatingvideoplayer.popupvideo.service;

import android.content.Intent;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.Orange_HomeScreen;

class AppServiceHomeListener implements View.OnClickListener{

    final Orange_AppopenService service;

    AppServiceHomeListener(Orange_AppopenService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        if(NavigationActivity.overlayRequested)
        {
            // The flag is consumed here, so an overlay request skips the home screen only once.
            NavigationActivity.overlayRequested=false;
            service.stopSelf();
            service.windowManager.removeView(service.floatingView);
        }
        else
        {
            Intent intent = new Intent(service, Orange_HomeScreen.class);
            // A service is not an activity, so starting one from it needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
            service.stopSelf();
            service.windowManager.removeView(service.floatingView);
            Orange_AppopenService.navState = 80;
        }
    }
}
