package unnamed

import androidx.recyclerview.widget.RecyclerView

class GalleryViewHolder(
    val binding: ImageItemBinding,
    private val adapterCallback: ItemClickListener?,
    val requestManager: ImageRequestManager,
    viewHolderListener: PhotoGalleryAdapter.TransitionStarter
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stored under the wider ViewHolderListener type. This compiles only because TransitionStarter
     * is assignable to it.
     */
    val viewHolderListener: PhotoGalleryAdapter.ViewHolderListener = viewHolderListener

    companion object {
        const val VIEW_TYPE = 0
    }
}
