package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

class PopupAdListener extends com.google.android.gms.ads.a_2 {

      final Orange_HomeScreen screen;

      PopupAdListener(Orange_HomeScreen orange_home_screen) {
         screen = orange_home_screen;
      }

      @Override
      public void a() {

      }

      @Override
      public void a(int i) {

      }

      @Override
      public void b() {
         // Only this callback navigates; the other two are empty. Ads reload after the activity
         // starts.
         Intent intent = new Intent(screen, NavigationActivity.class);
         intent.putExtra("fullscreenmode", "popumode");
         screen.startActivity(intent);
         screen.reloadAds();

      }
   }
