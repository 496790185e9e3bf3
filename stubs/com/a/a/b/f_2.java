// Stand-in for Universal-Image-Loader's DisplayImageOptions.Builder (shrunken name f_2): hands on to the real builder.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 extends DisplayImageOptions.Builder {
   // showImageOnLoading
   public f_2 b(int imageRes) {
      showImageOnLoading(imageRes);
      return this;
   }

   // showImageForEmptyUri
   public f_2 c(int imageRes) {
      showImageForEmptyUri(imageRes);
      return this;
   }

   // showImageOnFail
   public f_2 d(int imageRes) {
      showImageOnFail(imageRes);
      return this;
   }

   // cacheInMemory
   public f_2 b(boolean on) {
      cacheInMemory(on);
      return this;
   }

   // cacheOnDisk
   public f_2 c(boolean on) {
      cacheOnDisk(on);
      return this;
   }

   // considerExifParams
   public f_2 d(boolean on) {
      considerExifParams(on);
      return this;
   }

   // bitmapConfig
   public f_2 a(Bitmap.Config config) {
      bitmapConfig(config);
      return this;
   }

   // build
   public d_2 d() {
      return new d_2(build());
   }
}
