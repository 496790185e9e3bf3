/*
 * Click handler that shows fullscreenAd if it has loaded. Otherwise it starts NavigationActivity
 * directly with fullscreenmode "fullscreen", the same extra FullscreenAdListener sends when the ad
 * closes.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

      final Orange_HomeScreen screen;

      FullscreenClickListener(Orange_HomeScreen homeScreen) {
         screen = homeScreen;
      }

      @Override
      public void onClick(View v) {
         if (screen.fullscreenAd.isLoaded()) {
            screen.fullscreenAd.show();
         } else {
            Intent intent = new Intent(screen, NavigationActivity.class);
            intent.putExtra("fullscreenmode", "fullscreen");
            screen.startActivity(intent);
         }

      }
   }
