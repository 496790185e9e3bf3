/*
 * Timer task that, on each run, posts its runnable to the given Handler, so the runnable executes
 * on that handler's thread rather than the timer thread.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.os.Handler;

import java.util.TimerTask;

/**
      * A TimerTask override which posts a Runnable to a Handler
      */
     class PostRunnableTask extends TimerTask {
           final NavigationActivity activity;
         private final Handler handler;
         private final Runnable runnable;

         PostRunnableTask(NavigationActivity navigationActivity, Handler handler, Runnable runnable) {
            activity = navigationActivity;
            this.handler = handler;
            this.runnable = runnable;
         }

         @Override
         public void run() {
            // post only queues the runnable and returns at once, so a slow runnable does not delay
            // the timer.
            handler.post(runnable);

         }
      }
