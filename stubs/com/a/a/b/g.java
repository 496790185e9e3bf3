// Stand-in for Universal-Image-Loader's ImageLoader (shrunken name g): hands on to the real ImageLoader singleton.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class g {
   private final ImageLoader loader = ImageLoader.getInstance();

   // getInstance
   public static g a() {
      return new g();
   }

   // init
   public void a(h configuration) {
      loader.init(configuration.configuration);
   }

   // displayImage
   public void a(String url, ImageView view) {
      loader.displayImage(url, view);
   }

   public void displayImage(String url, ImageView view) {
      loader.displayImage(url, view);
   }
}
