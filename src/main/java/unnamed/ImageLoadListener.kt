/*
 * Glide listener that resumes the view holder's postponed transition whether the image loads or
 * fails, so the transition is started in both outcomes.
 */
package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(val holder: GalleryViewHolder) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        holder.binding.oneWayImg
        holder.absoluteAdapterPosition
        holder.viewHolderListener.startPostponedTransition()
        // Returning false lets Glide put the drawable on the target itself.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        holder.binding.oneWayImg
        holder.absoluteAdapterPosition
        holder.viewHolderListener.startPostponedTransition()
        // Returning false lets Glide run its normal failure handling on the target.
        return false
    }

}
