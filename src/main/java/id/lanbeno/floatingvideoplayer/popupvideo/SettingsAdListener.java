package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;

class SettingsAdListener extends com.google.android.gms.ads.a_2 {

      final Orange_HomeScreen screen;

      SettingsAdListener(Orange_HomeScreen homeScreen) {
         screen = homeScreen;
      }

      @Override
      public void a() {

      }

      @Override
      public void a(int i) {

      }

      @Override
      public void b() {
         // Only this callback acts: it opens settings, then reloads the ads.
         screen.startActivity(new Intent(screen, Orange_SettingActivity.class));
         screen.reloadAds();

      }
   }
