package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of fragment_kool_kost.xml as HotelListAdapter builds it: the root only (its widget is a
 * FragmentContainerView or list the holder finds itself).
 */
class FragmentPropKoolkostHotelListBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
