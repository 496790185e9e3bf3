/*
 * Timer task that, on each run, passes an InvalidateViewsRunnable to the activity's UI thread,
 * because timer runs happen on the timer's own thread.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import java.util.TimerTask;

class NavigationRefreshTask extends TimerTask {

      final NavigationActivity activity;

      NavigationRefreshTask(NavigationActivity navigationActivity) {
         activity = navigationActivity;
      }

      @Override
      public void run() {
         activity.runOnUiThread(new InvalidateViewsRunnable(this));
      }
   }
