// Stand-in for Google Mobile Ads' AdRequest.Builder (shrunken name d); a() gives the builder itself as the request.
package com.google.android.gms.ads;

public class d {
   public d a() {
      return this;
   }
}
