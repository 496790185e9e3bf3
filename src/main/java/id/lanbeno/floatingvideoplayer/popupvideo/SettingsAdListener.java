/*
 * Ad listener whose load callbacks do nothing. When the ad closes, it starts
 * Orange_SettingActivity and then calls reloadAds on the home screen, matching
 * SettingsClickListener's path when no ad is loaded.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class SettingsAdListener extends AdListener {

      final Orange_HomeScreen screen;

      SettingsAdListener(Orange_HomeScreen homeScreen) {
         screen = homeScreen;
      }

      @Override
      public void onAdLoaded() {

      }

      @Override
      public void onAdFailedToLoad(int errorCode) {

      }

      @Override
      public void onAdClosed() {
         screen.startActivity(new Intent(screen, Orange_SettingActivity.class));
         screen.reloadAds();

      }
   }
