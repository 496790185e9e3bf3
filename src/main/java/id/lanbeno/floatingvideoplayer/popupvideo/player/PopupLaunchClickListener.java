/*
 * Hands the current video to a floating popup service and then always closes MainActivity. In
 * multi-popup mode it picks Orange_Service, Orange_Service2 or Orange_Service3 by the first free
 * slot flag. It refuses when NavigationActivity.mode is 3 or when the same videoUrl already plays
 * in a slot it checks; without multi-popup it uses Orange_Defaultservice. Each started service
 * gets the "mode" extra "fullscreen", and the chosen branch first sets one NavigationActivity
 * field to a fixed value (200, 300, 400 or 100).
 */
package id.lanbeno.floatingvideoplayer.popupvideo.player;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import id.lanbeno.floatingvideoplayer.popupvideo.NavigationActivity;
import id.lanbeno.floatingvideoplayer.popupvideo.R;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Defaultservice;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service2;
import id.lanbeno.floatingvideoplayer.popupvideo.service.Orange_Service3;

class PopupLaunchClickListener implements View.OnClickListener {
    final MainActivity activity;

    PopupLaunchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The background changes only when the activity is not rotating.
        if(!activity.isRotating)
            activity.popupButton.setBackgroundResource(R.drawable.az);
        // Multi-popup mode: mode counts popups started here, capped at 3. The flags firstPopupFree,
        // secondPopupFree and thirdPopupFree are checked in that order, and the first true one
        // picks the service.
        if(MainActivity.settings.isMultiPopupEnabled()) {
            // This check comes first, so at 3 no slot is tried even if a free flag is still true.
            if (NavigationActivity.mode == 3) {
                Toast.makeText(activity.getApplicationContext(), "Maximum Of 3 Popups Allowed", Toast.LENGTH_LONG).show();
            } else if (NavigationActivity.firstPopupFree) {
                // Paths are compared by content, so an equal path counts as already playing.
                if (!TextUtils.equals(Orange_Service.videoUrl, MainActivity.videoUrl)) {
                    // Only a new path gets here; an equal path in the first slot starts nothing
                    // and shows no toast, unlike the other slots.
                    NavigationActivity.mode++;
                    NavigationActivity.slideIndex = 200;
                    Intent intent = new Intent(activity, Orange_Service.class);
                    intent.putExtra("mode", "fullscreen");
                    activity.startService(intent);
                    Toast.makeText(activity.getApplicationContext(), "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
                }
            }
            else if (NavigationActivity.secondPopupFree) {
                // A prepared height of exactly 1080 blocks the second popup: a 1920x1080 video is
                // refused here, while a 720-high one passes.
                if(MainActivity.preparedVideoHeight==1080)
                    Toast.makeText(activity.getApplicationContext(), "Only one Popup allowed ", Toast.LENGTH_SHORT).show();
                else if (!(TextUtils.equals(Orange_Service.videoUrl, MainActivity.videoUrl) || TextUtils.equals(Orange_Service2.videoUrl, MainActivity.videoUrl))) {
                    // The second slot compares against the first and second services, so the same
                    // path does not open twice.
                    NavigationActivity.mode++;
                    NavigationActivity.itemCount=300;
                    Intent intent = new Intent(activity, Orange_Service2.class);
                    intent.putExtra("mode", "fullscreen");
                    activity.startService(intent);
                    Toast.makeText(activity.getApplicationContext(), "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(activity.getApplicationContext(), "Video already Playing in Popup", Toast.LENGTH_LONG).show();
            }
            else if (NavigationActivity.thirdPopupFree) {
                // The third slot checks all three services' paths, and Orange_Service3 is compared
                // through currentVideoUri rather than videoUrl.
                if (!TextUtils.equals(Orange_Service3.currentVideoUri, MainActivity.videoUrl) && !TextUtils.equals(Orange_Service2.videoUrl, MainActivity.videoUrl) && !TextUtils.equals(Orange_Service.videoUrl, MainActivity.videoUrl)) {
                    NavigationActivity.mode++;
                    NavigationActivity.lastPosition=400;
                    Intent intent = new Intent(activity, Orange_Service3.class);
                    intent.putExtra("mode", "fullscreen");
                    activity.startService(intent);
                    Toast.makeText(activity.getApplicationContext(), "You can resize the Popup by Pinch/Zoom", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(activity.getApplicationContext(), "Video already Playing in Popup", Toast.LENGTH_LONG).show();
            }
        }
        else
        {
            // Without multi-popup the same cap of 3 is checked, though this branch does not raise
            // mode.
            if(NavigationActivity.mode==3)
                Toast.makeText(activity.getApplicationContext(),"Maximum limit over", Toast.LENGTH_LONG).show();
            else if(TextUtils.equals(Orange_Defaultservice.videoUrl, MainActivity.videoUrl))
                Toast.makeText(activity.getApplicationContext(),"Video already Playing in Popup",Toast.LENGTH_SHORT).show();
            else {
                // Only the default service is used here, and an equal path was refused just above.
                NavigationActivity.screenWidth = 100;
                Intent intent = new Intent(activity, Orange_Defaultservice.class);
                intent.putExtra("mode", "fullscreen");
                activity.startService(intent);
            }
        }
        // Runs on every path, including refusals, so the player screen closes after any tap.
        activity.finish();
    }

}
