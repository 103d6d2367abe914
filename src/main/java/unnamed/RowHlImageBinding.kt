package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/row_hl_image_vp.xml (generated code, written by hand): HotelImageAdapter
 * builds it once it has checked img_hotel.
 */
class RowHlImageBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
