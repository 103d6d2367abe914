/*
 * Computes per-item insets for a four-column grid so that gaps are evenly shared and every column
 * ends up the same width. Vertical spacing goes between rows.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration( private val spacing: Int): RecyclerView.ItemDecoration() {

    private val spanCount = 4
    private val isReversed = false
    private val isRtl = false

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Column is the item's index within its row, from 0 to 3.
        val column = position % spanCount

        val isRtl = isRtl
        val isReversed = isReversed

        if (isRtl) {
            if (isReversed) {
                outRect.right = spacing - column * spacing / spanCount
                outRect.left = (column + 1) * spacing / spanCount
            } else {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }

            if (position < spanCount) {
                outRect.top = spacing
            }

            outRect.bottom = spacing
        } else {
            if (isReversed) {
                outRect.right = column * spacing / spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount
            } else {
                // With spacing 8, columns 0 to 3 get left/right pairs of 0/6, 2/4, 4/2 and 6/0.
                // Each item loses 6, and neighbouring insets add up to 8, for example 6+2.
                // Multiplying before dividing keeps the integer truncation small.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }

            // Items in the first row, positions 0 to 3, get no top inset, so spacing appears only
            // between rows.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
