package unnamed

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The view binding of lyt_container_dod.xml as HotelListAdapter builds it: the root only (its widget is a
 * FragmentContainerView or list the holder finds itself).
 */
class DodBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
