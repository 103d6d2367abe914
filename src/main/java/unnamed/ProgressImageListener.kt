package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The large photo behind a carousel page (PhotoCarousal) has loaded or failed: the spinner goes
 * and the activity's postponed enter transition starts; Glide then shows the image or its error.
 */
class ProgressImageListener(private val progressBar: ProgressBar?, private val activity: Activity?) :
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
        activity?.startPostponedEnterTransition()
    }
}
