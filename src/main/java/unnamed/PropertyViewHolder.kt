/*
 * Holds a two-grid photo-gallery row binding along with the item click listener, Glide
 * RequestManager and transition starter passed to it, exposing all of them as public properties.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.belmelio.app.databinding.RowPhotoGalleryTwoGridBinding

class PropertyViewHolder(val binding: RowPhotoGalleryTwoGridBinding,
                         val itemClickListener: ItemClickListener2,
                         val requestManager: RequestManager,
                         val viewHolderListener: PhotoGalleryAdapter.TransitionStarter
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * View type value 0, kept on the companion.
         */
        const val defaultViewType = 0
    }
}
