// Stand-in for Google Mobile Ads' AdListener (shrunken name a_2): a() loaded, a(int) failed to load, b() closed.
package com.google.android.gms.ads;

public abstract class a_2 {
   public void a() {
   }

   public void a(int errorCode) {
   }

   public void b() {
   }
}
