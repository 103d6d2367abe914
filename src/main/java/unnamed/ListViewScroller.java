/*
 * Static helpers that forward to ListView's own list scrolling and can-scroll check.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewScroller {
  public static void scrollBy(ListView view, int diff) {
    view.scrollListBy(diff);
  }

  public static boolean canScroll(ListView view, int direction) {
    return view.canScrollList(direction);
  }
}
