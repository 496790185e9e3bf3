/*
 * List adapter for three settings rows, each a title and a checkbox whose state mirrors
 * Orange_SettingActivity's static settings object. Rows are recycled through SettingsViewHolder
 * tags, and titles come from the activity's settingLabels. SettingsItemClickListener rebuilds this
 * adapter after toggling a setting, so the checkboxes are redrawn from the new values.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

class SettingsAdapter extends BaseAdapter {

      /**
       * Holds the row that getView is binding right now; every call overwrites it, so it is valid
       * only inside that call.
       */
      SettingsViewHolder holder = null;
      final Orange_SettingActivity activity;
      private String[] labels;

      public SettingsAdapter(Orange_SettingActivity _activity,
                              Context context, int textViewResourceId, String[] objects) {

         activity = _activity;
         labels = objects;
      }

      @Override
      public int getCount() {
         // The count is fixed at three to match the three options bound below, so settingLabels
         // needs at least three entries.
         return 3;
      }

      @Override
      public Object getItem(int position) {
         // getItem returns null and getItemId returns 0 for every row, so rows are told apart only
         // by position.
         return null;
      }

      @Override
      public long getItemId(int position) {
         return 0;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         View view = convertView;
         Log.v("ConvertView", String.valueOf(position));
         // A row is inflated only when no recycled view is supplied, and its holder is stored as
         // the view's tag for later reuse.
         if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.an, null);
            holder = new SettingsViewHolder(this);
            holder.checkBox = (CheckBox) view.findViewById(R.id.ee);
            holder.title = (TextView) view.findViewById(R.id.ef);
            view.setTag(holder);
         } else {
            holder = (SettingsViewHolder) view.getTag();
         }
         holder.title.setText(activity.settingLabels[position]);

         holder.checkBox.setTag(position);
         // Every branch sets the checked state explicitly, because a recycled row may still show
         // the previous row's state.
         if (position == 0) {
            if (Orange_SettingActivity.settings.isFirstOptionEnabled()) {
               holder.checkBox.setChecked(true);
            } else {
               holder.checkBox.setChecked(false);
            }
         } else if (position == 1) {
            if (Orange_SettingActivity.settings.isSecondOptionEnabled()) {
               holder.checkBox.setChecked(true);
            } else {
               holder.checkBox.setChecked(false);
            }
         } else if (position == 2) {
            if (Orange_SettingActivity.settings.isThirdOptionEnabled()) {
               holder.checkBox.setChecked(true);
            } else {
               holder.checkBox.setChecked(false);
            }
         }


         return view;
      }
   }
