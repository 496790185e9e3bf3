package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.DialogInterface;
import android.content.Intent;

import id.lanbeno.floatingvideoplayer.popupvideo.R;

// Sends the player to the background and continues playback in the audio service
class MinimizeDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MinimizeDialogListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // PlayAudio seeks to the video view's current position, so the service is started while
        // the view still holds it.
        try {
            activity.moveTaskToBack(true);
            activity.startService(new Intent(activity, PlayAudio.class));
            // "openvideo" reopens currentUrl ("next" moves it on), so it starts at this video.
            NotificationReturnSlot.currentUrl = MainActivity.videoUrl;
            NotificationReturnSlot.currentIndex = activity.currentIndex;
            activity.firstResume = true;
            activity.notificationHelper=new NotificationHelper(activity);
            MainActivity.pendingAction=45;
            activity.overridePendingTransition(R.anim.n, R.anim.o);
        } catch (Exception e) {
            e.toString();
        }
    }
}
