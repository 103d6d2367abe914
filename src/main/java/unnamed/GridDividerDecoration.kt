package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid dividers (written: the class was missing; the deal page's city grid): [horizontal] is drawn
 * under each cell and [vertical] at its right edge, each as thick as its intrinsic size. A null
 * drawable (one that failed to load) draws and reserves nothing.
 */
class GridDividerDecoration(
    private val horizontal: Drawable?,
    private val vertical: Drawable?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, vertical?.intrinsicWidth?.coerceAtLeast(0) ?: 0,
            horizontal?.intrinsicHeight?.coerceAtLeast(0) ?: 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            horizontal?.let {
                val h = it.intrinsicHeight.coerceAtLeast(1)
                it.setBounds(child.left, child.bottom, child.right, child.bottom + h)
                it.draw(c)
            }
            vertical?.let {
                val w = it.intrinsicWidth.coerceAtLeast(1)
                it.setBounds(child.right, child.top, child.right + w, child.bottom)
                it.draw(c)
            }
        }
    }
}
