package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app in the home grid.
 */
class GridAppClickListener implements AdapterView.OnItemClickListener {
    final Orange_HomeScreen screen;
    final ArrayList items;

    GridAppClickListener(Orange_HomeScreen homeScreen, ArrayList modelArray) {
        screen = homeScreen;
        items = modelArray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getVideoUrl() holds the app's package name (PkgName).
        VideoItem item = (VideoItem) items.get(position);
        screen.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + item.getVideoUrl())));
    }
}
