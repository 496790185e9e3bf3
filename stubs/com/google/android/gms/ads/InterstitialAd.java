// Stand-in for Google Mobile Ads' InterstitialAd: an ad is never available.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
   private a_2 listener;

   public InterstitialAd(Context context) {
   }

   // Ad unit id
   public void a(String adUnitId) {
   }

   // Load: no ad is filled. The failure (3 = no fill) is posted to the main looper, so a listener
   // set after this call still hears it.
   public void a(d request) {
      new Handler(Looper.getMainLooper()).post(() -> listener.a(3));
   }

   public void a(a_2 adListener) {
      listener = adListener;
   }

   public boolean d() {
      return false;
   }

   public boolean isLoaded() {
      return false;
   }

   public void f() {
   }

   public void show() {
   }
}
