/*
 * Ad listener whose load and load-failure callbacks do nothing. When the ad closes, it starts
 * NavigationActivity with fullscreenmode set to "fullscreen" and then calls reloadAds on the home
 * screen.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class FullscreenAdListener extends AdListener {
      final Orange_HomeScreen screen;

      FullscreenAdListener(Orange_HomeScreen orange_home_screen) {
         screen = orange_home_screen;
      }

      @Override
      public void onAdLoaded() {

      }

      @Override
      public void onAdFailedToLoad(int errorCode) {

      }

      @Override
      public void onAdClosed() {
         Intent intent = new Intent(screen, NavigationActivity.class);
         intent.putExtra("fullscreenmode", "fullscreen");
         screen.startActivity(intent);
         screen.reloadAds();

      }
   }
