/*
 * Glide target that casts each delivered resource to a Bitmap and, only when a Context was
 * supplied, launches ShareBitmapCoroutine with that context and bitmap on the IO dispatcher; with
 * a null context the bitmap is dropped.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContextBitmapTarget(
    private val context: Context?
) : SimpleTarget<Any>() {
    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        (resource as Bitmap).apply {
            if (context != null) {
                CoroutineScope(Dispatchers.IO).launch(block = ShareBitmapCoroutine(context, this))
            }
        }
    }
}
