/*
 * Pager adapter with one page per entry in the activity's bannerImages array. Each page is
 * inflated from a layout, its image view is given the drawable resource at that index, and the
 * page is added to the pager's container and later removed from it.
 */
package id.lanbeno.floatingvideoplayer.popupvideo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

class ImagePagerAdapter  extends PagerAdapter {
   LayoutInflater inflater;
   final NavigationActivity navigationActivity;

   public ImagePagerAdapter(NavigationActivity activity, android.content.Context context) {
      navigationActivity = activity;
      this.context = context;
      inflater = (LayoutInflater) (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

   }

   Context context;

   @Override
   public int getCount() {
      return navigationActivity.bannerImages.length;
   }

   @Override
   public boolean isViewFromObject(View view, Object o) {
      // Pages are compared by identity, and the cast requires each page object returned by
      // instantiateItem to have a LinearLayout root.
      return view == ((LinearLayout) o);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // attachToRoot is false because addView below attaches the page itself; the returned view
      // then serves as the page's key object.
      View view = inflater.inflate(R.layout.ao, container, false);

      ImageView imgBanner = (ImageView) view.findViewById(R.id.eg);
      imgBanner.setImageResource(navigationActivity.bannerImages[position]);
      container.addView(view);
      return view;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((LinearLayout) object);
   }
}
