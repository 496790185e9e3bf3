package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
   final SplashScreen activity;

   SplashAdListener(SplashScreen splashScreenActivity) {
      this.activity = splashScreenActivity;
   }

   // Shows the interstitial once it is ready while the splash is still active
   @Override
   public void onAdLoaded() {
      if(this.activity.interstitialAd.isLoaded() && this.activity.adLoaded) {
         this.activity.interstitialAd.show();
      }

   }

   // Continues to the home screen after a short delay
   @Override
   public void onAdFailedToLoad(int errorCode) {
      Handler handler = new Handler();
      handler.postDelayed(new SplashDelayRunnable(this), 3000L);
   }

   @Override
   public void onAdClosed() {
      // Only the first path that still sees adLoaded navigates. Clearing it before startActivity
      // keeps the delay and timeout runnables from opening the home screen a second time.
      if(this.activity.adLoaded) {
         Intent intent = new Intent(this.activity, Orange_HomeScreen.class);
         this.activity.adLoaded = false;
         this.activity.startActivity(intent);
         this.activity.finish();
      }

   }
}
