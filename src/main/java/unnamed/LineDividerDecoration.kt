/*
 * Draws a horizontal divider drawable under the RecyclerView's visible children. The drawable is
 * loaded once when the decoration is built and reused for every frame. Each onDraw pass spans it
 * across the padded width.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

class LineDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    val divider: Drawable

    init {
        // The !! makes construction throw if the drawable resource cannot be loaded, so onDraw
        // never sees a null divider.
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider_new)!!

    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        var left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // Draws a divider below each child, skipping the first one
        for (i in 1 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child with bottom 200, bottomMargin 8 and a divider intrinsicHeight of 2
            // gets bounds from 208 to 210, spanning paddingLeft to width minus paddingRight.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
