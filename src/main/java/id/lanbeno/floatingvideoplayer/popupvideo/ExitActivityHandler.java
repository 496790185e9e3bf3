/*
 * Receives results from the background loader for ExitActivity: code 0 shows the shuffled
 * extraItems list, but only when it holds at least one item, and every other code is ignored.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.Handler;
import android.os.Message;

class ExitActivityHandler extends Handler {
   final ExitActivity activity;

   ExitActivityHandler(ExitActivity exitActivit) {
      this.activity = exitActivit;
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         if(this.activity.extraItems.size() > 0) {
            this.activity.showAppList(this.activity.extraItems);
         }
         break;
      default:
         break;
      }
   }
}
