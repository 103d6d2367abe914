package unnamed

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the hotel list's no-location / no-data block (ll_no_loc_or_data): the block is its
 * own root, handed twice by HotelListActivity.onCreate. rootView is the block's window root
 * (View.getRootView()), where HotelListActivity finds the turn-on-location button of the screen's
 * empty state.
 */
class NoLocOrDataBinding(private val root: LinearLayout, val llNoLocOrData: LinearLayout) : ViewBinding {
    val rootView: View get() = root.rootView

    override fun getRoot(): LinearLayout = root
}
