package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the hotel list's no-location / no-data block (ll_no_loc_or_data): the block is its
 * own root, handed twice by HotelListActivity.onCreate.
 */
class NoLocOrDataBinding(val rootView: LinearLayout, val llNoLocOrData: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
