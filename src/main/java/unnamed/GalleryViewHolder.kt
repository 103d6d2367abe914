/*
 * Holds one gallery row's binding together with the click listener, Glide request manager and
 * transition callback passed in by its creator, and exposes a fixed view-type constant.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.databinding.RowPhotoGalleryImgBinding
import com.bumptech.glide.RequestManager

class GalleryViewHolder(
    val binding: RowPhotoGalleryImgBinding,
    val itemClickListener: ItemClickListener2,
    val requestManager: RequestManager,
    viewHolderListener: PhotoGalleryAdapter.TransitionStarter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stored under the wider PostponedTransitionCallback type, which TransitionStarter implements.
     */
    val viewHolderListener: PhotoGalleryAdapter.PostponedTransitionCallback = viewHolderListener

    companion object {
        /**
         * A compile-time const, so it can be used directly in when branches and annotations.
         */
        const val VIEW_TYPE = 0
    }
}
