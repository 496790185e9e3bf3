// Stand-in for StartApp's StartAppAd: no ad is loaded or shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
   public StartAppAd(Context context) {
   }

   public void loadAd() {
   }

   public void onBackPressed() {
   }
}
