// Stand-in for the v7 support library's NotificationCompat: its Builder is the v4 one.
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat {
   public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
      public Builder(Context context) {
         super(context);
      }
   }
}
