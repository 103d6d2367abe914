package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ContextBitmapTarget(
    private val context: Context?
) : ImageTargetBase() {
    /**
     * A non-Bitmap resource throws on the cast; without a context the bitmap is dropped.
     */
    override fun onResourceReady(resource: Any?, transition: ImageTransition?) {
        (resource as Bitmap).apply {
            if (context != null) {
                CoroutineScope(Dispatchers.IO).launch(block = ShareBitmapCoroutine(context, this, null))
            }
        }
    }
}
