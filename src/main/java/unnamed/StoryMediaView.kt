/*
 * Shows one story's media inside holder: init attaches the lazily built views once, updateMedia
 * picks a video thumbnail or the overlay from storylyItem, and hide makes everything invisible.
 * All image loads share one Glide RequestManager, which is cleared whenever the image is not
 * wanted.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.fentavio.storyly.StoryType
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

internal class StoryMediaView(holder: FrameLayout, layerView: FrameLayout, localizationManager: ResourceStringProvider) {
    var layerConfig: LayerConfig? = null
    var mediaUrlConfig: MediaUrlConfig? = null
    var viewTracker: ViewTracker? = null
    var storyState: StoryState? = null
    var storyCallback: StoryCallback? = null
    val holder: ViewGroup = holder
    val layerView: ViewGroup = layerView
    val imageView: ImageView by lazy(ImageViewInitializer(this))
    val progressIndicator: View by lazy(ProgressIndicatorInitializer(this))
    val overlayView: FrameLayout by lazy(OverlayViewInitializer(this))
    val innerContainer: FrameLayout by lazy(InnerContainerInitializer(this))
    val videoContainer: FrameLayout by lazy(VideoContainerInitializer(this))
    val loadingView by lazy(LoadingViewInitializer(this))
    val controlsLayout: LinearLayout by lazy(ControlsLayoutInitializer(this))
    val actionsLayout: LinearLayout by lazy(ActionsLayoutInitializer(this))
    val localizationManager: ResourceStringProvider = localizationManager
    /**
     * It is bound to the application context, so loads are not tied to an activity lifecycle and
     * must be cleared by hand.
     */
    val requestManager: RequestManager = Glide.with(holder.context.applicationContext)

    internal var storylyItem: StorylyItem? by StorylyItemObserver(this)

 /**
  * Runs after all property initializers. holder starts hidden, and innerContainer stacks the
  * image, video and progress views under the overlay, controls and actions added after it.
  */
 init {
        holder.visibility = View.INVISIBLE
        holder.addView(innerContainer)
        innerContainer.addView(imageView)
        innerContainer.addView(videoContainer)
        innerContainer.addView(progressIndicator)
        holder.addView(overlayView)
        holder.addView(controlsLayout)
        holder.addView(actionsLayout)

        overlayView.setOnTouchListener(StoryTouchListener(this, 1))
    }


    fun hide() {
        requestManager.clear(imageView)
        holder.visibility = View.INVISIBLE
        innerContainer.visibility = View.INVISIBLE
        controlsLayout.visibility = View.INVISIBLE
        overlayView.visibility = View.INVISIBLE
        actionsLayout.visibility = View.INVISIBLE
    }


    fun updateMedia() {
        // A null storylyItem or media makes isVideo false, so the non-video branch runs.
        val m = storylyItem?.toStory()?.media
        val isVideo = m?.type == StoryType.Video

        if (isVideo) {
            innerContainer.visibility = View.VISIBLE
            overlayView.visibility = View.INVISIBLE

            // Uses the first layer whose type is video. If there is none, or its content is not a
            // VideoLayer, no thumbnail loads but the container stays visible.
            val layer = storylyItem
                ?.layerContainer
                ?.layers
                ?.firstOrNull { it?.type == "video" }
                ?.content as? VideoLayer

            // The thumbnail source depends on the position of the layer's source type
            layer?.let { layerItem ->
                when (layerItem.sourceType.ordinal) {
                    0 -> {
                        loadVideoThumbnail(layerItem.thumbnailUrl)
                    }
                    1 -> {
                        // Without a mediaUrlConfig the whole method returns, leaving no thumbnail
                        // request.
                        val config = mediaUrlConfig ?: return
                        val url = layerItem.thumbnailPath + config.urlSuffix
                        loadVideoThumbnail(url)
                    }
                    else -> {
                        // Other source types load nothing and only show the progress indicator at
                        // full opacity.
                        progressIndicator.alpha = 1.0f
                    }
                }
            }


        } else {
            requestManager.clear(imageView)
            innerContainer.visibility = View.INVISIBLE
            overlayView.visibility = View.VISIBLE
        }
    }



    private fun loadVideoThumbnail(imgUrl: String?) {
        // Loading into imageView replaces any earlier request on that view; MediaLoadListener
        // receives the load's result callbacks.
        requestManager.load(imgUrl).listener(MediaLoadListener(this, 1)).into(imageView)
    }
}
