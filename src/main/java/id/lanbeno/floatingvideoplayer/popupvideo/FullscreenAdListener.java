package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

class FullscreenAdListener extends com.google.android.gms.ads.a_2 {
      final Orange_HomeScreen screen;

      FullscreenAdListener(Orange_HomeScreen orange_home_screen) {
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
         // Only this callback acts. It mirrors FullscreenClickListener's intent, then reloads the
         // ads.
         Intent intent = new Intent(screen, NavigationActivity.class);
         intent.putExtra("fullscreenmode", "fullscreen");
         screen.startActivity(intent);
         screen.reloadAds();

      }
   }
