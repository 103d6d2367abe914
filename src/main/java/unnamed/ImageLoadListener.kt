package unnamed

import android.graphics.drawable.Drawable

class ImageLoadListener(val holder: GalleryViewHolder) :
    ResultCallback3<Drawable> {
    override fun onResult(
        resource: Drawable?,
        model: Any,
        target: DataTarget<Drawable?>,
        dataSource: DataSource4,
        isFirstResource: Boolean,
    ) {
        holder.binding.oneWayImg
        holder.absoluteAdapterPosition
        // The transition starts on both success and failure, so a failed load never leaves it
        // waiting.
        holder.viewHolderListener.startTransition()
    }

    override fun onFailure(model: Any, target: DataTarget<Drawable?>) {
        holder.binding.oneWayImg
        holder.absoluteAdapterPosition
        holder.viewHolderListener.startTransition()
    }

}
