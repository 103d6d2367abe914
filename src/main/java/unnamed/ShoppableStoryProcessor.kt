package unnamed

import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.StorylyProductConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fills automated shoppable story groups with stories built from the product feed
 */
class ShoppableStoryProcessor {

    /**
     * Lazy initialised [StoryPlaceholderParser] instance
     */
    val lazyBuilder = lazy { StoryPlaceholderParser() }

    /**
     * For each automated shoppable group in [storyGroupsJson], replaces its `stories` JSON field
     * with its story templates interleaved with the group's products from the [StorylyProductConfig],
     * or with the stories of an [EmptyStoryHolder] when the group has no products
     */
    fun attachProductStories(productConfig: StorylyProductConfig, storyGroupsJson: JSONArray): JSONArray {
        // Without any feed, the input is returned untouched.
        if (productConfig.feed.isNullOrEmpty()) return storyGroupsJson
        val interleaver = StoryInterleaver(productConfig)
        for (storyGroup in storyGroupsJson.wrap()) {
            // A failure inside one group keeps that group's stories field, and the remaining
            // groups are still processed.
            try {
                // Groups are edited in place, and the same array is returned.
                if (storyGroup["type"] != StoryGroupType.AUTOMATED_SHOPPABLE.customName) continue
                // Products are looked up by group name. A missing or empty list gets placeholder
                // stories instead.
                val originalProducts = productConfig.feed?.get(storyGroup.getString("name"))
                    ?.takeUnless { it.isNullOrEmpty() }

                if (originalProducts.isNullOrEmpty()) {
                    val emptyStoryHolder = EmptyStoryHolder()
                    storyGroup.put("stories", StoryArrayWrapper(emptyStoryHolder.stories))
                } else {
                    // Products are copied because interleave consumes productJson, which keeps
                    // productConfig.feed intact.
                    val productJson = originalProducts.map { it.copy() }.toArrayList()
                    val rootStories: JSONArray = storyGroup["stories"] as JSONArray

                    fun JSONArray.toArrayList() = arrayListOf<JSONObject>().also { list ->
                        wrap().forEach { list.add(it) }
                    }

                    // Stories with no placeholders are dropped and never appear in the result.
                    val templates = rootStories.toArrayList()
                        .copyList()
                        .apply {
                            // Random ordering of the stories
                            shuffle()
                        }.mapNotNull { storyJson ->
                            val placeholders = lazyBuilder.value.parsePlaceholders(storyJson).values.toList()
                            if (placeholders.isEmpty()) {
                                null
                            } else {
                                FeedTemplate(placeholders.map { StoryPage(it, LinkedHashSet()) }, storyJson)
                            }
                        }

                    // Interleave both together
                    val interleavedStoryGroup = JSONArray().apply {
                        // Each pass appends stories and consumes products. The loop ends once all
                        // products are used or a pass consumes none. For example, with no
                        // templates the size never changes, so it cannot spin forever.
                        var originalSize = productJson.size

                        interleaver.interleave(templates, productJson).forEach { put(it) }

                        while (originalSize != productJson.size && productJson.isNotEmpty()) {
                            originalSize = productJson.size
                            // Random ordering of the templates
                            val shuffledTemplates = templates.copyList().apply { shuffle() }
                            interleaver.interleave(shuffledTemplates, productJson).forEach { put(it) }
                        }
                    }
                    storyGroup.put("stories", interleavedStoryGroup)
                }
            } catch (ignored: Exception) {
            }
        }
        return storyGroupsJson
    }
}
