/*
 * Shows loaded drawables in the wrapped ImageView.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView

class ImageViewTarget(private val imageView: ImageView) : SizedTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: ImageTransition?) {
        imageView.setImageDrawable(resource)
    }

    /**
     * On clearing, shows the placeholder; a null placeholder empties the view.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
