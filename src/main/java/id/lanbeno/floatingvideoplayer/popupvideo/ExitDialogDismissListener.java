/*
 * Dialog button listener that dismisses the AlertDialog stored at construction, whichever button
 * was pressed, rather than the dialog passed to onClick.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogDismissListener implements DialogInterface.OnClickListener {
   final ExitActivity activity;
   private final AlertDialog dialog;

   ExitDialogDismissListener(ExitActivity exitActivity, AlertDialog alertDialog) {
      this.activity = exitActivity;
      this.dialog = alertDialog;
   }

   @Override
   public void onClick(DialogInterface dialog, int button) {
      this.dialog.dismiss();
   }
}
