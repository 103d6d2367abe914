/*
 * Builds a full-size visible container holding a blur view whose blurred content comes from the
 * owner's root view.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.view.View
import android.widget.FrameLayout

class VideoThumbnailFactory(private val owner: StoryMediaView) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        val activity = owner.videoThumbnailImage.context

        val blurView = BlurView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Blur radius and overlay colour are applied on the builder returned by setupWith.
        // parseColor reads eight hex digits as alpha first, then red, green and blue.
        blurView.setupWith(owner.rootView)
            .setBlurRadius(20f)
            .setOverlayColor(Color.parseColor("#1e1e1e66"))
            .vZAIUmffYj(false)

        // The container and the blur view both match their parent's size.
        return FrameLayout(owner.videoThumbnailImage.context).apply {
            visibility = View.VISIBLE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(blurView)
        }
    }
}
