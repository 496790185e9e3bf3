/*
 * Timed fallback for the splash screen: if adLoaded is still true it clears the flag, opens
 * Orange_HomeScreen and finishes the splash; otherwise it does nothing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

class SplashTimeoutRunnable implements Runnable {
   final SplashScreen activity;

   SplashTimeoutRunnable(SplashScreen splashScreenActivity) {
      this.activity = splashScreenActivity;
   }

   @Override
   public void run() {
      if(this.activity.adLoaded) {
         Intent intent = new Intent(this.activity, Orange_HomeScreen.class);
         this.activity.adLoaded = false;
         this.activity.startActivity(intent);
         this.activity.finish();
      }

   }
}
