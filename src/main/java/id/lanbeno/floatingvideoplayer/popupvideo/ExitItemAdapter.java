/*
 * Binds VideoItem entries to list rows for ExitActivity, loading thumbnails through the activity's
 * imageLoader and giving each row an entry animation. It parks the row's view holder in the
 * activity's pendingTask field, so after each call that field refers to the row just bound.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class ExitItemAdapter extends ArrayAdapter {
   final ExitActivity activity;
   Context context;
   int lastPosition;
   int layoutRes;
   ArrayList items;
   int position;

   public ExitItemAdapter(ExitActivity exitActivity, Context context, int layoutRes, ArrayList items) {
      super(context, layoutRes, items);
      this.items = new ArrayList();
      this.activity = exitActivity;
      this.layoutRes = layoutRes;
      this.context = context;
      this.items = items;
      this.position = 1;
      // Starting at -1 makes the first row bound count as moving down, so it gets R.anim.q.
      this.lastPosition = -1;
   }

   @Override
   public View getView(int pos, View convertView, ViewGroup parent) {
      // position briefly holds pos+1, but below it is overwritten with an animation resource id,
      // which is what it holds after the call.
      this.position = pos;
      ++this.position;
      if(convertView == null) {
         convertView = ((Activity)this.context).getLayoutInflater().inflate(this.layoutRes, parent, false);
         this.activity.pendingTask = new ItemViewHolder();
         this.activity.pendingTask.thumbnail = (ImageView)convertView.findViewById(R.id.dq);
         this.activity.pendingTask.title = (TextView)convertView.findViewById(R.id.dt);
         convertView.setTag(this.activity.pendingTask);
      } else {
         this.activity.pendingTask = (ItemViewHolder)convertView.getTag();
      }

      VideoItem item = (VideoItem)this.items.get(pos);
      this.activity.imageLoader.displayImage(item.getImageUrl(), this.activity.pendingTask.thumbnail);
      this.activity.pendingTask.title.setText(item.getTitle());
      // The float overload of setTextSize uses scaled pixels, so titles are 18sp.
      this.activity.pendingTask.title.setTextSize(18.0F);
      // Scroll direction decides the entry animation
      if(pos > this.lastPosition) {
         this.position = R.anim.q;
      } else {
         this.position = R.anim.k;
      }

      this.lastPosition = pos;
      convertView.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), this.position));
      return convertView;
   }
}
