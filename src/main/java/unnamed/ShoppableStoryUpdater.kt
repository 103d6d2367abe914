/*
 * Fills the product layers of stories and flags story groups. The first pass gives every
 * ProductLayerContent the shoppableProducts set. In AUTOMATED_SHOPPABLE groups, that set is then
 * replaced by the feed entry for the group's feedKey when one exists. The second pass covers only
 * non-automated groups: it collects product group keys into productKeys and records the ids of
 * groups with an empty product list. Finally, every group's hasProducts is set from those recorded
 * ids.
 */
package unnamed

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.StorylyProductConfig
import com.fentavio.storyly.data.managers.product.STRProductItem

class ShoppableStoryUpdater {
    val cache = CurrentLocationRunner()
    var shoppableProducts: Set<STRProductItem> = setOf<STRProductItem>()
    var productKeys = LinkedHashSet<ProductGroupKey>()

    fun updateProductLinks(
        storyGroups: List<HeaderType>,
        productConfig: StorylyProductConfig,
    ) {
        for (storyGroup in storyGroups) {
            for (story in storyGroup.items) {
                (story.content.layers ?: continue).forEach {
                    (it?.layer as? ProductLayerContent)?.run {
                        // The default is set first and the feed overrides it, so a missing feed or
                        // feed key leaves shoppableProducts in place.
                        setProducts(shoppableProducts.toList<STRProductItem>())
                        if (storyGroup.type == StoryGroupType.AUTOMATED_SHOPPABLE) {
                            val feed = productConfig.feed
                            if (feed != null) {
                                val products = feed[storyGroup.feedKey]
                                if (products != null) {
                                    setProducts(products)
                                }
                            }
                        }
                    }
                }

            }

        }

        // Cleared on each call, so it holds keys from the latest storyGroups only; the
        // LinkedHashSet keeps first-seen order and drops duplicate keys.
        productKeys.clear()
        val emptyProductGroups = LinkedHashSet<Any?>()
        for (storyGroup in storyGroups) {
            if (storyGroup.type != StoryGroupType.AUTOMATED_SHOPPABLE) {
                for (story in storyGroup.items) {
                    (story.content.layers ?: continue).forEach {
                        val pgc = it?.layer as? ProductLayerContent ?: return@forEach
                        var keys: Collection<ProductGroupKey>? = pgc.productGroup()?.groups?.keys
                        if (keys == null) {
                            keys = emptyList<ProductGroupKey>()
                        }
                        productKeys.addAll(keys)
                        // A group id is recorded when any value list in its layer's product group
                        // is empty.
                        if (pgc.productGroup()?.groups?.values?.any { it.isEmpty() } == true) {
                            emptyProductGroups.add(storyGroup.id)
                        }
                    }
                }
            }
        }
        for (storyGroup in storyGroups) {
            // Every group is reassigned, so a group whose id was not recorded gets false,
            // including stale values from earlier calls.
            storyGroup.hasProducts = emptyProductGroups.contains(storyGroup.id)
        }
    }
}
