/*
 * Adapter that renders each VideoItem as a row with a title and a thumbnail loaded through the
 * home screen's imageLoader, and starts an animation on the thumbnail every time a row is bound.
 * Rows are recycled through VideoViewHolder tags.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Binds VideoItem rows. The holder for the row being bound lives in screen.rowHolder and is
 * overwritten on every call.
 */
class VideoListAdapter extends ArrayAdapter {

      /**
       * The constructor replaces this empty list with the list it is given, and getView reads
       * items by position from that list.
       */
      ArrayList items = new ArrayList();
      int resourceId;
      android.content.Context context;
      final Orange_HomeScreen screen;

      public VideoListAdapter(Orange_HomeScreen orange_homeScreen, android.content.Context context, int textViewResourceId, ArrayList objects) {
         super(context, textViewResourceId, objects);
         this.resourceId = textViewResourceId;
         this.context = context;
         this.items = objects;
         screen = orange_homeScreen;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         View row = convertView;
         if (row == null) {
            // The cast requires the context passed to the constructor to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(resourceId, parent, false);
            screen.rowHolder = new VideoViewHolder();
            screen.rowHolder.thumbnail = (ImageView) row.findViewById(R.id.dv);
            screen.rowHolder.title = (TextView) row.findViewById(R.id.dw);
            row.setTag(screen.rowHolder);
         } else {
            // A recycled row already carries its holder as a tag, so its views are reused without
            // another lookup.
            screen.rowHolder = (VideoViewHolder) row.getTag();
         }
         VideoItem vi2 = (VideoItem) items.get(position);
         screen.imageLoader.displayImage(vi2.getImageUrl(), screen.rowHolder.thumbnail);
         screen.rowHolder.title.setText(vi2.getTitle());
         // The animation is loaded again on each bind, so it replays whenever a row is shown or
         // reused.
         android.view.animation.Animation anim = AnimationUtils.loadAnimation(screen, R.anim.l);

         screen.rowHolder.thumbnail.startAnimation(anim);
         return row;
      }
   }
