// Stand-in for Google Mobile Ads' AdListener under its real name; a failed load reaches onAdFailedToLoad(int).
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
   @Override
   public void a(int errorCode) {
      onAdFailedToLoad(errorCode);
   }

   public void onAdFailedToLoad(int errorCode) {
   }
}
