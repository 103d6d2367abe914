/*
 * Shifts each ViewPager2 page against its scroll position so neighbouring pages peek in at the
 * sides. It works along the pager's orientation and is mirrored for right-to-left layouts.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class SideItemsPageTransformer(private val vp2: ViewPager2): ViewPager2.PageTransformer {

    private val sideItemWidth = 30
    private val peekWidth = 20

    override fun transformPage(page: View, position: Float) {
        // The offset is 30*2+20 = 80 px per page, opposite to position: position 1 moves by -80
        // and position -0.5 moves by +40.
        val xOffset = position * -(sideItemWidth * 2 + peekWidth)    // total width of two sides with space in the middle
        if (vp2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(vp2) == ViewCompat.LAYOUT_DIRECTION_RTL) page.translationX = -xOffset
            else page.translationX = xOffset
        }
        else page.translationY = xOffset
    }
}
