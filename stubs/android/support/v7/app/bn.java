// Stand-in for the v7 support library's NotificationCompat.Builder under its shrunken name bn.
package android.support.v7.app;

import android.content.Context;

public class bn extends NotificationCompat.Builder {
   public bn(Context context) {
      super(context);
   }
}
