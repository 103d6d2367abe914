package unnamed

import androidx.recyclerview.widget.RecyclerView

class PropertyViewHolder(val binding: ItemRoundImageBinding,
                         val listener: ItemClickListener2?,
                         val requestManager: ImageRequestManager,
                         private val viewHolderListener: PhotoGalleryAdapter.TransitionStarter
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * 0 is the view type RecyclerView returns when getItemViewType is not overridden.
         */
        const val defaultViewType = 0
    }
}
