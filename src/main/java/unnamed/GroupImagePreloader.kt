/*
 * Preloads images for the first story of the first group whenever a non-empty group list is
 * assigned. It first maps every group id to its story ids and each story's image URLs, then queues
 * the URLs of only that one story. It fetches them strictly one after another into Glide's disk
 * cache. Each finished or failed request clears currentTarget and advances currentIndex over
 * pendingUrls. reset empties the queue and rewinds the cursor so the next assignment starts a
 * fresh chain.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GroupImagePreloader(val context : Context) {

    private var urlsByGroup : Map<String, Map<String, List<String>?>> = emptyMap()

    private val pendingUrls : MutableList<String> = mutableListOf()

    private var currentIndex : Int = -1

    private var currentTarget : PreloadTarget? = null

    internal var storylyGroupItems : List<HeaderType> by object : ObservableProperty<List<HeaderType>>(emptyList()) {

        override fun afterChange(property: KProperty<*>, oldValue: List<HeaderType>, newValue: List<HeaderType>) {
            // Assigning an empty list returns before reset, so the previous map, queue and any
            // running preload stay as they were.
            if (storylyGroupItems.count() == 0) {
                return
            }

            urlsByGroup = mapImageUrls()
            val firstGroup = storylyGroupItems.take(1)

            // The queue is cleared before refilling, so URLs from an earlier list are never mixed
            // into the new chain.
            reset(cancel = true)

            if (storylyGroupItems.isNotEmpty()) {
                val firstGroupImages = mutableListOf<String>()

                for (group in firstGroup) {
                    val groupImages =
                        urlsByGroup[group.groupId] ?: continue
                    // A missing group entry, a group with no stories, or a story whose layers were
                    // null skips the add. The queue then stays empty and loadNextImage stops at
                    // once, because index 0 is not below size 0.
                    val story = groupImages[group.stories.firstOrNull()?.storyId ?: continue] ?: continue
                    firstGroupImages.addAll(story)
                }

                pendingUrls.addAll(firstGroupImages)
                loadNextImage()
            }
        }
    }

    private fun loadNextImage() {
        // The pre-increment moves the cursor from -1 to 0 on the first call. With two URLs it
        // loads indexes 0 and 1, then 2 >= 2 ends the chain.
        if (++currentIndex >= pendingUrls.size) {
            return
        }
        // The application context is used so the request is not bound to a single screen.
        currentTarget = Glide.with(context.applicationContext)
            .load(pendingUrls[currentIndex])
            .diskCacheStrategy(CacheStrategy.ALL)
            .listener(object : ResultCallback3<Drawable>() {

                override fun onResult(resource: Drawable, model: Any?, dataSource: DataTarget, extras: Extras, isFirstResource: Boolean) {
                    currentTarget = null
                    loadNextImage()
                }

                override fun onFailure(model: Any?, dataSource: DataTarget) {
                    currentTarget = null
                    loadNextImage()
                }
            }).preload()
    }

    fun reset(cancel : Boolean) {
        if (cancel && currentTarget != null) {
            Glide.with(context.applicationContext).clear(currentTarget!!)
            currentTarget = null
        }
        pendingUrls.clear()
        currentIndex = -1
    }

    /**
     * For a repeated group id or story id, toMap and associate keep the last entry. Null layer
     * entries, and layer types other than link or media, become null and are removed by
     * filterNotNull.
     */
    private fun mapImageUrls(): Map<String, Map<String, List<String>?>> =
        storylyGroupItems.map { groupItem ->
            groupItem.groupId to groupItem.stories.associate { itemData ->
                itemData.storyId to itemData.content.layers?.map {
                    if (it?.layerContent is LinkLayerContent) {
                        // Ordinal 2 holds a complete URL, ordinal 3 a path completed with the group's suffix.
                        when ((it.layerContent as LinkLayerContent).sourceType.ordinal) {
                            2 -> (it.layerContent as LinkLayerContent).url
                            3 -> (it.layerContent as LinkLayerContent).path + groupItem.urlSuffix
                            else -> null
                        }
                    } else if (it?.layerContent is MediaLayerContent) {
                        (it.layerContent as MediaLayerContent).url ?: (it.layerContent as MediaLayerContent).path?.plus(
                            groupItem.urlSuffix
                        )
                    } else {
                        null
                    }
                }?.filterNotNull()
            }
        }.toMap()
}
