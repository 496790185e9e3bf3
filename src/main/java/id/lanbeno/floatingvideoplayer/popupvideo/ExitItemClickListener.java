package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app in the exit list.
 */
class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final ExitActivity activity;
    final ArrayList items;

    ExitItemClickListener(ExitActivity exitActivity, ArrayList modelArray) {
        activity = exitActivity;
        items = modelArray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getVideoUrl() holds the app's package name (PkgName).
        VideoItem item = (VideoItem) items.get(position);
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + item.getVideoUrl())));
    }
}
