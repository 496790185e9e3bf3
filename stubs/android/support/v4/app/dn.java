// Stand-in for the support library's NotificationCompat.Builder under its shrunken name dn.
package android.support.v4.app;

import android.content.Context;

public class dn extends NotificationCompat.Builder {
   public dn(Context context) {
      super(context);
   }
}
