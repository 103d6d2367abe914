/*
 * Adds a scroll listener that calls onScrolledToEnd once the list nears its end. The loading flag
 * blocks repeat calls until the item count grows. It starts true with previousTotal 0, so the
 * first check re-arms it once items exist.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setOnScrolledToEndListener(onScrolledToEnd : () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        var previousTotal = 0
        // Number of items before the end at which the callback fires
        val visibleThreshold = 5
        var loading = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Any layout manager other than LinearLayoutManager throws ClassCastException here.
            val manager = this@setOnScrolledToEndListener.layoutManager as LinearLayoutManager
            val visibleItemCount = manager.childCount
            val totalItemCount = manager.itemCount
            val firstVisibleItem = manager.findFirstVisibleItemPosition()
            // A larger item count than last seen means new items arrived, so the trigger re-arms.
            if (loading && totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
            // Checked only on scroll state changes; e.g. 50 items, 10 visible and first visible 35
            // gives 40 <= 40, so it fires.
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                onScrolledToEnd()
                loading = true
            }
        }
    })
}
