/*
 * Background task that fetches ExitActivity's items and builds a shuffled copy. doInBackground
 * forwards to loadItems, which fills extraItems in random order, records the used indexes in
 * pendingItems, and then messages uiHandler with 0, or with 99 if anything threw. onPostExecute
 * only passes through to the superclass.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

class LoadRandomItemsTask extends AsyncTask {
   final ExitActivity activity;

   LoadRandomItemsTask(ExitActivity exitActivity) {
      this.activity = exitActivity;
   }

   protected Void loadItems(Void[] params) {
      try {
         this.activity.fetchApps();
         if(this.activity.appItems.size() > 0) {
            Random random = new Random();
            this.activity.extraItems = new ArrayList(this.activity.appItems.size());
            this.activity.pendingItems = new ArrayList(this.activity.appItems.size());

            // Picks every item exactly once, in random order
            int added = 0;
            // Rejection sampling: a drawn index already in pendingItems is drawn again, so for 3
            // items the draws 2, 2, 0, 1 add items 2, 0 and 1. The last free slot is hit with a
            // chance of 1 in n per draw, so late picks repeat often.
            while(added < this.activity.appItems.size()) {
               int index = random.nextInt(this.activity.appItems.size());
               if(this.activity.pendingItems.contains(Integer.valueOf(index))) {
                  continue;
               }

               this.activity.pendingItems.add(Integer.valueOf(index));
               VideoItem item = (VideoItem)this.activity.appItems.get(index);
               this.activity.extraItems.add(item);
               ++added;
            }
         }

         // This is sent even when nothing was fetched, and the handler skips an empty list. 99
         // marks any exception.
         this.activity.uiHandler.sendMessage(this.activity.uiHandler.obtainMessage(0));
      } catch (Exception e) {
         this.activity.uiHandler.sendMessage(this.activity.uiHandler.obtainMessage(99));
      }

      return null;
   }

   protected void finishLoad(Void result) {
      super.onPostExecute(result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }

   @Override
   protected Object doInBackground(Object[] params) {
      return this.loadItems(null);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.finishLoad((Void)result);
   }
}
