/*
 * Shows image strings in a horizontal row through a StringListAdapter, with nested scrolling off
 * and spacing that scales with screen width; setup replaces the adapter's items.
 */
package com.fentavio.storyly.storylypresenter.product.imagelist

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.CollectionUtils2
import unnamed.ScreenUtil
import unnamed.SpacingItemDecoration5
import unnamed.StringListAdapter

/**
 * Horizontal list of product images.
 */
internal class ProductImageListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This must be assigned before it is read, or the lateinit access throws.
     */
    internal lateinit var onUserInteractionStarted: () -> Unit
    internal val adapter = StringListAdapter()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)
        isNestedScrollingEnabled = false
        // The spacing is 3.35% of screen width, truncated: a 1080-pixel-wide screen gives 36
        // pixels.
        val spacingPixel = (ScreenUtil.screenSize().width() * 0.033500).toInt()
        addItemDecoration(SpacingItemDecoration5(spacingPixel))
    }

    fun setup(images: List<String>) {
        adapter.items = CollectionUtils2.copyOf(images)
    }
}
