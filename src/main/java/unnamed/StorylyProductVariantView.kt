/*
 * Horizontal recycler view listing product variants after a header row. A header adapter and a
 * variant store are chained in one ConcatAdapter, and the properties below forward click state,
 * height and the selection callback to them. setup fills the items and header text, and
 * setSelectedItem then marks a variant by its index in those items.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.data.managers.product.STRProductVariant

internal class StorylyProductVariantView(context: Context, config: StorylyConfig) :
    RecyclerView(context, null, 0) {

    private val variantState: ProductVariantStore = ProductVariantStore(config = config)
    internal val headerAdapter = StoryHeaderAdapter(config = config)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The header adapter is listed first, so its row sits at the start of the list.
        val concatAdapter = ConcatAdapter(headerAdapter, variantState)
        adapter = concatAdapter

        isNestedScrollingEnabled = false

        // Spacing is 3.35% of screen width, truncated: a 1080-pixel-wide screen gives 36.18, so
        // 36.
        val itemSpacing = (ScreenUtil.screenRect().width() * 0.0335).toInt()
        addItemDecoration(SpacingDecoration(horizontalSpacing = itemSpacing))
    }

    internal var clickEnabled: Boolean = true
        set(value) {
            field = value
            variantState.clickEnabled = value
        }

    internal var componentHeight: Int = 0
        set(value) {
            field = value
            variantState.itemHeight = value
            headerAdapter.itemHeight = value
        }

    internal var onVariantSelection: ((STRProductVariant) -> Unit)? = null
        set(value) {
            field = value
            variantState.onVariantSelection = value
        }

    /**
     * Set selected item.
     *
     * @param variant selected item.
     */
    fun setSelectedItem(variant: STRProductVariant?) {
        if (variant == null) {
            variantState.selectedIndex = -1
        }
        // A variant not found in the items leaves the current selection as it was.
        val index = CollectionUtils.indexOf(variant, variantState.items)
        if (index != -1) {
            variantState.selectedIndex = index
        }
    }

    /**
     * Set up with list of variants.
     *
     * @param variants A list of variants.
     */
    fun setup(variants: List<STRProductVariant>) {
        variantState.items = CollectionUtils.toArrayList(variants)

        // The header shows the first variant's name, or an empty string when the list is empty.
        headerAdapter.headerText = CollectionUtils.firstOrNull(variants)?.name
            ?: ""

        headerAdapter.notifyDataSetChanged()
    }
}
