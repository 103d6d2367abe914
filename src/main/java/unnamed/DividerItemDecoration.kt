/*
 * Draws a divider line under each visible child of a RecyclerView, spanning the list's width
 * inside its horizontal padding.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

class DividerItemDecoration(context: FragmentActivity) : RecyclerView.ItemDecoration() {

    /**
     * The `!!` makes construction throw if the drawable cannot be loaded.
     */
    val divider: Drawable = ContextCompat.getDrawable(context, R.drawable.line_divider_grey700)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For a child with bottom 200 and bottomMargin 8, the divider spans y from 208 to 208
            // plus the drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
