package unnamed

import android.graphics.drawable.Drawable
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * Success and failure both call startTransition, so the transition starts whether or not the image
 * loads.
 */
internal class ImageLoadCallback(
    val holder: PropertyViewHolder
) : ResultCallback3<Drawable?> {
    override fun onResult(
        resource: Drawable?,
        model: Any,
        target: DataTarget,
        dataSource: DataSource4,
        isFirstResource: Boolean
    ) {
        val viewHolder = holder
        val listener = viewHolder.viewHolderListener
        val imageView: RoundRectCornerImageView = viewHolder.binding.listener
        viewHolder.absoluteAdapterPosition
        listener.startTransition()
    }

    override fun onFailure(model: Any, target: DataTarget) {
        val viewHolder = holder
        val listener = viewHolder.viewHolderListener
        val imageView: RoundRectCornerImageView = viewHolder.binding.listener
        viewHolder.absoluteAdapterPosition
        listener.startTransition()
    }
}
