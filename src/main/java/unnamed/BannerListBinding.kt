package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The view binding of layout_hotel_list_banners.xml as HotelListAdapter builds it: the root only (its widget is a
 * FragmentContainerView or list the holder finds itself).
 */
class BannerListBinding(private val rootView: RecyclerView) : ViewBinding {
    override fun getRoot(): RecyclerView = rootView
}
