/*
 * Moves the activity's bannerPager to page slideCount with smooth scrolling, then advances the
 * static counter.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

class PagerAdvanceRunnable implements Runnable {
      final NavigationActivity activity;

      PagerAdvanceRunnable(NavigationActivity navigationActivity) {
         activity = navigationActivity;
      }

      @Override
      public void run() {
         if (NavigationActivity.slideCount == NavigationActivity.pageTotal) {
            NavigationActivity.slideCount = 0;
         }
         // The post-increment shows the current index and then stores the next one, so with
         // pageTotal 3 the pages go 0, 1, 2, 0.
         activity.bannerPager.setCurrentItem(NavigationActivity.slideCount++, true);
      }
   }
