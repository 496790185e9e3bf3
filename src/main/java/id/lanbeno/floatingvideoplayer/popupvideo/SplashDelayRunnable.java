/*
 * Runs after the ad-failure delay; if adLoaded is still true it clears the flag, opens
 * Orange_HomeScreen and finishes the splash, so a later check of the flag elsewhere finds it
 * false.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {
   final SplashAdListener adListener;

   SplashDelayRunnable(SplashAdListener splashAdListenerActivity) {
      this.adListener = splashAdListenerActivity;
   }

   @Override
   public void run() {
      if(this.adListener.activity.adLoaded) {
         Intent intent = new Intent(this.adListener.activity, Orange_HomeScreen.class);
         this.adListener.activity.adLoaded = false;
         this.adListener.activity.startActivity(intent);
         this.adListener.activity.finish();
      }

   }
}
