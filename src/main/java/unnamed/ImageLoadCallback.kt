/*
 * Glide listener bound to one property view holder that resumes the holder listener's postponed
 * transition once the image request ends. It does this on both success and failure, so the
 * transition starts whether or not the image loads.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadCallback(
    val holder: PropertyViewHolder
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val viewHolder = holder
        val listener = viewHolder.viewHolderListener
        val imageView: ImageView = viewHolder.binding.oneWayImg
        viewHolder.absoluteAdapterPosition
        // Done here as well as in onLoadFailed, so a failed load does not leave the transition
        // waiting.
        listener.startPostponedTransition()
        // Returning false lets Glide still hand the drawable to the target as usual.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val viewHolder = holder
        val listener = viewHolder.viewHolderListener
        val imageView: ImageView = viewHolder.binding.oneWayImg
        viewHolder.absoluteAdapterPosition
        listener.startPostponedTransition()
        // False leaves Glide's own failure handling on the target to run.
        return false
    }
}
