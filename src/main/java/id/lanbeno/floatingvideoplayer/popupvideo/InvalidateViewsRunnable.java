/*
 * Runnable that, when the activity's mediaGrid exists, invalidates the grid and its child views so
 * they redraw. NavigationRefreshTask hands it to the UI thread.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

class InvalidateViewsRunnable implements Runnable {
      final NavigationRefreshTask timerTask;

      InvalidateViewsRunnable(NavigationRefreshTask navigationRefreshTask) {
         timerTask = navigationRefreshTask;
      }

      public void run() {
         if (timerTask.activity.mediaGrid != null) {
            timerTask.activity.mediaGrid.invalidate();
            timerTask.activity.mediaGrid.invalidateViews();
         }
      }
   }
