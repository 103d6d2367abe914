/*
 * Tracks image loads for a layer. When successes equal its image count, the counter resets and the
 * owner is told the images are ready. The first failure posts an error display to the main thread.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

internal class StorylyLayerImageListener(
    private val owner: StorylyLayerImageOwner
) : ImageLoadListener<Drawable> {

    override fun onResult(
        resource: Drawable,
        model: Any,
        dataSource: DataSource,
        extras: Extras,
        isFirstResource: Boolean
    ) {
        if (owner.loadedCount.incrementAndGet() == owner.storylyLayer.images.size) {
            owner.loadedCount.set(0)
            owner.onImageReady()
        }
    }

    override fun onFailure(resource: Any, dataSource: DataSource) {
        val result = owner.failedCount.incrementAndGet()
        // Later failures only raise the count, so the error shows once.
        if (result == 1)
            Handler(Looper.getMainLooper()).post {
                owner.show(StoryShareType.IMAGE_ERROR)
            }
    }
}
