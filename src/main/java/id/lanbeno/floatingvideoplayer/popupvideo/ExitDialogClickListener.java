/*
 * Click handler that finishes the given NavigationActivity and then dismisses the dialog passed to
 * its constructor.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.Dialog;
import android.view.View;

/**
   * Finishes the activity and dismisses the dialog
   */
   class ExitDialogClickListener implements View.OnClickListener {
    final NavigationActivity navigationActivity;
    private final Dialog dialog;
      ExitDialogClickListener(NavigationActivity activity, Dialog exitDialog) {
         navigationActivity = activity;
         dialog = exitDialog;
      }

      @Override
      public void onClick(View v) {
          // finish only asks for the activity to end, so the dialog can still be dismissed on the
          // next line.
          navigationActivity.finish();
          dialog.dismiss();
      }
   }
