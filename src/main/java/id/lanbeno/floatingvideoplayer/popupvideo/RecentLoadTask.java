/*
 * Background task that fills the home screen's two featured boxes. It fetches secondAppList, then
 * picks up to two distinct random entries into thirdAppList, keeping their indexes in pendingList,
 * a field FeaturedLoadTask also replaces. It then posts message 1 to uiHandler. Any exception
 * posts 99 instead.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class RecentLoadTask extends AsyncTask<Void, Void, Void> {

      final Orange_HomeScreen screen;

      RecentLoadTask(Orange_HomeScreen orange_homeScreen) {
         screen = orange_homeScreen;
      }

      @Override
      protected Void doInBackground(Void... param) {
         try {
            screen.fetchSecondAppList();

            if (screen.secondAppList.size() > 0) {

               Random rand = new Random();
               // Both lists are replaced only when secondAppList has items. The UI shows the boxes
               // only when thirdAppList has at least two entries, so a single recent item is
               // posted but not shown.
               screen.thirdAppList = new ArrayList<>(2);
               screen.pendingList = new ArrayList<>(2);
               // Pick up to 2 distinct random items
               int count = Math.min(2, screen.secondAppList.size());
               int i1 = 0;
               while (i1 < count) {
                  int n1 = rand.nextInt(screen.secondAppList.size());
                  // A repeated index is drawn again without counting it. Because count is capped
                  // at the list size, a one-item list ends after one draw of index 0.
                  if (screen.pendingList.contains(n1))
                     continue;
                  screen.pendingList.add(n1);
                  VideoItem item1 = (VideoItem) screen.secondAppList.get(n1);

                  screen.thirdAppList.add(item1);
                  i1++;
               }

            }


            screen.uiHandler.sendMessage(screen.uiHandler.obtainMessage(1));
         } catch (Exception e) {
            // Any exception sends 99 instead of 1, and HomeMessageHandler has no case for 99.
            screen.uiHandler.sendMessage(screen.uiHandler.obtainMessage(99));
         }
         return null;
      }

      @Override
      protected void onPostExecute(Void unused) {
         super.onPostExecute(unused);

      }


   }
