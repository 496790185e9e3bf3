// Stand-in for the support library's ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
   // checkSelfPermission
   public static int b(Context context, String permission) {
      return context.checkSelfPermission(permission);
   }
}
