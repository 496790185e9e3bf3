/*
 * Start-up activity that, once it holds both the external storage read and write permissions,
 * loads an interstitial ad and schedules a timeout. Before Android M these permissions are granted
 * at install, so onCreate loads the ad at once. From M on, checkPermissions requests whichever
 * permissions are missing, and onRequestPermissionsResult loads the ad only when both are granted;
 * otherwise it shows a rationale dialog or a toast. SplashAdListener and SplashTimeoutRunnable
 * receive this activity so they can carry on from there.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashScreen extends Activity {

   /**
    * onRequestPermissionsResult matches this code.
    */
   private static final int PERMISSION_REQUEST_CODE = 100;
   /**
    * Each call to loadAd creates a new instance.
    */
   InterstitialAd interstitialAd;
   /**
    * Set to true as soon as a load is requested, not when the ad has finished loading.
    */
   boolean adLoaded = false;

   /**
    * One listener serves both buttons; it tells them apart by the which argument it receives.
    */
   private void showDialog(String msg, DialogInterface.OnClickListener listener) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(msg)
              .setPositiveButton("OK", listener)
              .setNegativeButton("Cancel", listener);
      AlertDialog d = builder.create();
      d.show();
   }

   private void loadAd() {
      interstitialAd = new InterstitialAd(this);
      // Set the ad unit ID from the string resources
      interstitialAd.setAdUnitId(getString(R.string.av));

      interstitialAd.loadAd(new AdRequest.Builder().build());

      adLoaded = true;
      interstitialAd.setAdListener(new SplashAdListener(this));

      // Whatever the ad does, SplashTimeoutRunnable runs on this activity's main thread after
      // 10000 ms, or 10 seconds.
      new Handler().postDelayed(new SplashTimeoutRunnable(this), 10000L);
    }

   /**
    * Returns true only if both storage permissions are already granted. Otherwise it requests just
    * the missing ones and returns false, leaving the ad load to onRequestPermissionsResult.
    */
   public boolean checkPermissions() {
      int result;
      int result1;
      result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      List<String> listPermissionsNeeded = new ArrayList<>();
      if (result != PackageManager.PERMISSION_GRANTED) {
         listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      if (result1 != PackageManager.PERMISSION_GRANTED) {
         listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
      }
      if (listPermissionsNeeded.isEmpty()) {
         return true;
      }

      // The array is sized to the list, so if only read access is missing, a one-element request
      // is made.
      ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSION_REQUEST_CODE);
      return false;
   }


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Hide the title bar
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      // requestWindowFeature must come before setContentView, because requesting a window feature
      // after content is added throws.
      setContentView(R.layout.as);


      // Runtime permissions exist only from Android M on, so older versions skip the check.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
         loadAd();
      } else {
         if (checkPermissions()) {
            loadAd();
         }
      }
   }


   @Override
   public void onRequestPermissionsResult(int requestCode,
                                          String permissions[], int[] grantResults) {
      switch (requestCode) {
         case PERMISSION_REQUEST_CODE: {
            // Both names are put in the map first, so the get calls below never return null even
            // if one name is absent from the result; results are then matched to names index by
            // index.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);

            // An empty result means the request was interrupted; in that case nothing is shown and
            // no ad loads.
            if (grantResults.length > 0) {
               for (int i = 0; i < permissions.length; i++)
                  perms.put(permissions[i], grantResults[i]);
               // Check both storage permissions
               if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                       && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                  loadAd();
                  Toast.makeText(getApplicationContext(), "Please wait App will be start", 100).show();
               } else {
                  // The rationale check is true after a plain denial, so the dialog explains why
                  // the permissions are needed. If it is false for both, the system will not
                  // prompt again, and the toast points the user to settings.
                  if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                          ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                     showDialog("Permission required for this app", new SplashExitDialogListener(this));

                  } else {
                     Toast.makeText(this, "Go to settings and enable permissions", 1).show();
                  }

               }
            }
         }
      }

   }


}
