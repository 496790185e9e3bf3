/*
 * Click handler for a dialog button: it calls requestOverlayPermission on the NavigationActivity,
 * cancels that activity's swipeTimer, and then dismisses the dialog it was built with.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final NavigationActivity navigationActivity;
    private final Dialog dialog;
      DialogDismissClickListener(NavigationActivity activity, Dialog exitDialog) {
         navigationActivity = activity;
         dialog = exitDialog;
      }

      @Override
      public void onClick(View v) {
          navigationActivity.requestOverlayPermission();
          navigationActivity.swipeTimer.cancel();
          dialog.dismiss();
      }
   }
