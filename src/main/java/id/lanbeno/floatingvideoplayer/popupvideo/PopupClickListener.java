/*
 * Click handler that shows popupAd once it has loaded. Otherwise it starts NavigationActivity
 * directly with fullscreenmode "popumode", the extra PopupAdListener also sends when an ad closes.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.view.View;

class PopupClickListener implements View.OnClickListener {
    final Orange_HomeScreen screen;

    PopupClickListener(Orange_HomeScreen homeScreen) {
        screen = homeScreen;
    }

    @Override
    public void onClick(View v) {
        if (screen.popupAd.isLoaded()) {
            screen.popupAd.show();
        } else {
            Intent intent = new Intent(screen, NavigationActivity.class);
            intent.putExtra("fullscreenmode", "popumode");
            screen.startActivity(intent);
        }

    }
}
