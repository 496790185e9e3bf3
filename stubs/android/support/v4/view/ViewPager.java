// Stand-in for the support library's ViewPager: shows one page at a time, with no swiping or scrolling.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
   private PagerAdapter adapter;
   private int currentItem;
   private Object currentPage;

   public ViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Shows page 0
   public void setAdapter(PagerAdapter pagerAdapter) {
      adapter = pagerAdapter;
      currentPage = adapter.instantiateItem(this, currentItem);
   }

   // The old page is destroyed and the new one added; smoothScroll is ignored.
   public void setCurrentItem(int item, boolean smoothScroll) {
      adapter.destroyItem(this, currentItem, currentPage);
      currentItem = item;
      currentPage = adapter.instantiateItem(this, item);
   }
}
