package unnamed

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The photo gallery rows' Glide listeners (PhotoGalleryAdapter): once a row's photo has loaded or
 * failed, the fragment's postponed shared-element transition may start (the carousel returns to it).
 * Neither consumes the result, so Glide still sets the image or the error drawable.
 */
class GalleryImageRequestListener(private val holder: GalleryViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        holder.viewHolderListener.startPostponedTransition()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.viewHolderListener.startPostponedTransition()
        return false
    }
}

/** The same for the two-column rows (PropertyViewHolder). */
class PropertyImageRequestListener(private val holder: PropertyViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        holder.viewHolderListener.startPostponedTransition()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        holder.viewHolderListener.startPostponedTransition()
        return false
    }
}
