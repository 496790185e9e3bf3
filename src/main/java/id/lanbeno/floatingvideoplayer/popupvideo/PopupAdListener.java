/*
 * Ad listener whose load callbacks do nothing. When the ad closes, it starts NavigationActivity
 * with fullscreenmode "popumode" and then calls reloadAds on the home screen.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class PopupAdListener extends AdListener {

      final Orange_HomeScreen screen;

      PopupAdListener(Orange_HomeScreen orange_home_screen) {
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
         // This is the same extra value PopupClickListener sends when no ad is loaded.
         intent.putExtra("fullscreenmode", "popumode");
         screen.startActivity(intent);
         screen.reloadAds();

      }
   }
