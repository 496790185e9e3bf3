// Stand-in for Google Mobile Ads' AdListener: onAdLoaded, onAdFailedToLoad(int) and onAdClosed, all empty.
package com.google.android.gms.ads;

public abstract class AdListener {
   public void onAdLoaded() {
   }

   public void onAdFailedToLoad(int errorCode) {
   }

   public void onAdClosed() {
   }
}
