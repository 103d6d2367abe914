/*
 * Holds mutable ad state alongside two callbacks: one that requests an ad through a
 * StorylyAdViewListener, and one that receives a pair of AdItems.
 */
package unnamed

import com.fentavio.storyly.ad.StorylyAdViewListener

class StorylyAdState(
    val onAdRequest: (StorylyAdViewListener) -> Unit,
    val onAdLoad: (AdItem, AdItem) -> Unit
) {
    var currentAd: LoadedAd? = null
    var items: List<AdItem> = emptyList()
    var loadedIndex: Int = -1
    var adViews: Int = -1
    var adViewsList: ArrayList<AdItem> = arrayListOf()
    var listeners: ArrayList<AdItem> = arrayListOf()
}
