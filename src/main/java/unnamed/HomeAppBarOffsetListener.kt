/*
 * Switches the home toolbar between collapsed and expanded looks as the app bar scrolls, hiding
 * the share icon and using the gray search box when fully collapsed. It shows the icon and the
 * normal box when fully open, and it shares its state flag with the caller through a
 * Ref.BooleanRef.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import com.belmelio.app.R
import com.belmelio.app.ui.home.NewHomeFragment

class HomeAppBarOffsetListener(private val isToolBarStateChanging: Ref.BooleanRef, private val homeFragment: NewHomeFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Fully collapsed is when the offset's absolute value equals the total scroll range.
        if (Math.abs(verticalOffset) - appBarLayout
                .totalScrollRange == 0
        ) {
            isToolBarStateChanging.element = true
            // Collapsed
            homeFragment.binding?.shareIcon?.alpha = 0f
            homeFragment.binding?.actionText?.background = ContextCompat.getDrawable(appBarLayout.context, R.drawable.bg_search_box_home_gray)
        } else if (verticalOffset == 0) { // Expanded
            isToolBarStateChanging.element = true
            homeFragment.binding?.shareIcon?.alpha = 1f
            homeFragment.binding?.actionText?.background = ContextCompat.getDrawable(appBarLayout.context, R.drawable.bg_search_box_home)
        } else if (verticalOffset < 0) {
            // Both end states set the flag to true, so once either end has been reached, offsets
            // in between no longer change the background.
            if (!isToolBarStateChanging.element) {
                isToolBarStateChanging.element = false
                homeFragment.binding?.actionText?.background = ContextCompat.getDrawable(appBarLayout.context, R.drawable.bg_search_box_home_gray)
            }
        }
    }
}
