/*
 * Click handler that shows settingsAd if it has loaded. Otherwise it starts Orange_SettingActivity
 * at once, the same screen SettingsAdListener opens after the ad closes.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {

      final Orange_HomeScreen screen;

      SettingsClickListener(Orange_HomeScreen homeScreen) {
         screen = homeScreen;
      }

      @Override
      public void onClick(View v) {
         if (screen.settingsAd.isLoaded()) {
            screen.settingsAd.show();
         } else {
            screen.startActivity(new Intent(screen, Orange_SettingActivity.class));
         }

      }
   }
