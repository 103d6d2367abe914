package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.belmelio.app.ui.widget.PhotoCarousal
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A photo of the carousel (PhotoCarousal.loadImage) has loaded or failed: the page's spinner goes
 * and the gallery's postponed enter transition starts; Glide then shows the image or its error.
 */
class PhotoLoadListener(private val photoCarousal: PhotoCarousal, private val progressBar: ProgressBar?) :
    RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        done()
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        done()
        return false
    }

    private fun done() {
        progressBar?.visibility = View.GONE
        photoCarousal.activity?.startPostponedEnterTransition()
    }
}
