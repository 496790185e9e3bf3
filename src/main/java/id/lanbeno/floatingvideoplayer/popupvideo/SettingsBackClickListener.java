/*
 * Click handler that forwards a click to the settings activity's onBackPressed, so the view
 * behaves like the back button.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {

      final Orange_SettingActivity activity;

      SettingsBackClickListener(Orange_SettingActivity settingActivity) {
         activity = settingActivity;
      }

      @Override
      public void onClick(View v) {
         activity.onBackPressed();

      }
   }
