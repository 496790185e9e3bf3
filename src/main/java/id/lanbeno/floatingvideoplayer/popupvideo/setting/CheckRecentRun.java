package id.lanbeno.floatingvideoplayer.popupvideo.setting;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_AppopenService;

/**
 * Started by the exit button. While the service setting is on, it opens the video last run in the
 * app in the app-open popup, then stops itself.
 */
public class CheckRecentRun extends Service {

    public IBinder onBind(Intent intent) {
        return null;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        if (SettingsManager.getInstance(this).isServiceEnabled() && NavigationActivity.currentFolder != null) {
            Orange_AppopenService.videoUrl = NavigationActivity.currentFolder;
            startService(new Intent(this, Orange_AppopenService.class));
        }
        stopSelf();
        return START_NOT_STICKY;
    }
}
