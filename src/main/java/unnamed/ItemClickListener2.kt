package unnamed

import android.view.View

/**
 * A tap on a photo of the photo gallery list (PhotoGalleryAdapter's rows): the row's adapter
 * position and the tapped view, which the carousel transition starts from.
 */
interface ItemClickListener2 {
    fun onItemImageClick(position: Int, view: View)
}
