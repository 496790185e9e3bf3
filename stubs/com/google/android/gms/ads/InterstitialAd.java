// Stand-in for Google Mobile Ads' InterstitialAd: an ad is never available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
   private AdListener listener;

   public InterstitialAd(Context context) {
   }

   public void setAdUnitId(String adUnitId) {
   }

   // No ad is filled. The failure (3 = no fill) is posted to the main looper, so a listener
   // set after this call still hears it.
   public void loadAd(AdRequest request) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(3));
   }

   public void setAdListener(AdListener adListener) {
      listener = adListener;
   }

   public boolean isLoaded() {
      return false;
   }

   public void show() {
   }
}
