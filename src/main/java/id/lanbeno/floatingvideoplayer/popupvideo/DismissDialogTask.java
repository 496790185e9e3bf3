/*
 * Timer task that dismisses the home screen's dialog and cancels its splashTimer when it fires; if
 * the dialog field is null, it does neither.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import java.util.TimerTask;

class DismissDialogTask extends TimerTask {

      final Orange_HomeScreen screen;

      DismissDialogTask(Orange_HomeScreen orange_homeScreen) {
         screen = orange_homeScreen;
      }

      @Override
      public void run() {
         if (screen.dialog != null) {
            screen.dialog.dismiss();

            screen.splashTimer.cancel();
         }
      }
   }
