/*
 * Exit button handler that turns the recent-run check back on and then finishes ExitActivity.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import id.lanbeno.floatingvideoplayer.popupvideo.setting.CheckRecentRun;

class ExitButtonListener implements View.OnClickListener {
   final ExitActivity activity;

   ExitButtonListener(ExitActivity exitActivity) {
      this.activity = exitActivity;
   }

   @Override
   public void onClick(View v) {
      // On API 11 and newer the setting is enabled and CheckRecentRun is started only if it is not
      // already running, so a running instance is not started again; older devices just finish.
      if(Build.VERSION.SDK_INT >= 11) {
         ExitActivity.appSettings.setServiceEnabled(true);
         if(!this.activity.isServiceRunning(CheckRecentRun.class, this.activity)) {
            Intent intent = new Intent(this.activity, CheckRecentRun.class);
            this.activity.startService(intent);
         }
      }

      this.activity.finish();
   }
}
