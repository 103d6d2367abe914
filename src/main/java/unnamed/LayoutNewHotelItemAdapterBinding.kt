package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of layout_new_hotel_item_adapter.xml (HotelImageAdapter2's image page; the adapter
 * checks img_hotel itself and reads it by id).
 */
class LayoutNewHotelItemAdapterBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootView
}
