package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the store page of the first featured app.
 */
class FirstFeaturedAppClickListener implements View.OnClickListener {
    final Orange_HomeScreen screen;
    final ArrayList items;

    FirstFeaturedAppClickListener(Orange_HomeScreen homeScreen, ArrayList modelArray) {
        screen = homeScreen;
        items = modelArray;
    }

    @Override
    public void onClick(View v) {
        // getVideoUrl() holds the app's package name (PkgName).
        VideoItem item = (VideoItem) items.get(0);
        screen.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + item.getVideoUrl())));
    }
}
