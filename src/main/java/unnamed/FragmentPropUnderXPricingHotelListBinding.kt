package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of fragment_prop_under_x_pricing.xml as HotelListAdapter builds it: the root only (its widget is a
 * FragmentContainerView or list the holder finds itself).
 */
class FragmentPropUnderXPricingHotelListBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
