/*
 * Handles the splash dialog's buttons: negative (-2) requests garbage collection and finishes the
 * activity, positive (-1) reruns the permission check, and any other button does nothing.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.DialogInterface;

class SplashExitDialogListener implements DialogInterface.OnClickListener {
   final SplashScreen activity;

   SplashExitDialogListener(SplashScreen splashScreenActivity) {
      this.activity = splashScreenActivity;
   }

   @Override
   public void onClick(DialogInterface dialog, int button) {
      switch(button) {
      case -2:
         System.gc();
         this.activity.finish();
         break;
      case -1:
         this.activity.checkPermissions();
         break;
      default:
         break;
      }

   }
}
