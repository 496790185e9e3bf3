/*
 * Background task that fills the home screen's featured grid. It fetches firstAppList, then picks
 * up to three distinct random entries into gridAppList, keeping their indexes in pendingList. It
 * then posts message 0 to uiHandler so the UI thread can show them. Any exception posts 99
 * instead.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class FeaturedLoadTask extends AsyncTask<Void, Void, Void> {

      final Orange_HomeScreen screen;

      FeaturedLoadTask(Orange_HomeScreen orange_homeScreen) {
         screen = orange_homeScreen;
      }

      @Override
      protected Void doInBackground(Void... param) {
         try {
            screen.fetchFirstAppList();

            if (screen.firstAppList.size() > 0) {

               Random rand = new Random();
               // Both lists are replaced only when firstAppList has items; otherwise gridAppList
               // keeps whatever it held before message 0 is sent.
               screen.gridAppList = new ArrayList<>(3);
               screen.pendingList = new ArrayList<>(3);
               // Pick up to 3 distinct random items
               int count = Math.min(3, screen.firstAppList.size());
               int i1 = 0;
               while (i1 < count) {
                  int n1 = rand.nextInt(screen.firstAppList.size());
                  // A repeated index is drawn again without counting it. Because count is capped
                  // at the list size, the loop always ends: with one item, count is 1 and the
                  // first draw, index 0, is taken.
                  if (screen.pendingList.contains(n1))
                     continue;
                  screen.pendingList.add(n1);
                  VideoItem item1 = (VideoItem) screen.firstAppList.get(n1);

                  screen.gridAppList.add(item1);
                  i1++;
               }

            }


            screen.uiHandler.sendMessage(screen.uiHandler.obtainMessage(0));
         } catch (Exception e) {
            // Any exception sends 99 instead of 0, and HomeMessageHandler has no case for 99.
            screen.uiHandler.sendMessage(screen.uiHandler.obtainMessage(99));
         }
         return null;
      }


      @Override
      protected void onPostExecute(Void unused) {
         super.onPostExecute(unused);

      }


   }
