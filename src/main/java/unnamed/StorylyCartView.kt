/*
 * Shows cart items as a vertical list with nested scrolling off, through a CartAdapter built from
 * the config; setup hands the adapter a copy of the items, and the update callback is passed on to
 * the adapter whenever it is set.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.data.managers.product.STRCartItem

@SuppressLint("ViewConstructor")
internal class StorylyCartView(
    context: Context,
    config: StorylyConfig
) : RecyclerView(context, null, 0) {

    val cartAdapter: CartAdapter = CartAdapter(config)

    internal var onUpdateCart: TriFunction<STRCartItem, Int, (() -> Unit)?, Unit>? = null
        set(value) {
            field = value
            cartAdapter.onUpdateCart = value
        }

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = cartAdapter
        isNestedScrollingEnabled = false

        // The gap is 1.875% of screen height, truncated to whole pixels; for example a 1600px-tall
        // screen gives 30px.
        val cartItemVerticalSpacing = ScreenUtil.screenBounds().height() * 0.01875
        addItemDecoration(SpacingItemDecoration(cartItemVerticalSpacing.toInt()))
    }

    fun setup(items: List<STRCartItem>) {
        cartAdapter.items = CollectionUtils.copyList(items)
    }
}
