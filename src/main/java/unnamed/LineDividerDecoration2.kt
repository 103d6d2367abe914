/*
 * Draws a divider drawable beneath each child currently laid out in a RecyclerView, spanning the
 * width between the list's left and right padding.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.belmelio.app.R

class LineDividerDecoration2(context: Context) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    /**
     * Loaded once per decoration. The !! throws if R.drawable.line_divider resolves to null.
     */
    val divider: Drawable =
        ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun onDraw(
        canvas: Canvas,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        // Runs before children are drawn, so a child overlapping the divider would cover it.
        super.onDraw(canvas, parent, state)
        val withoutPaddingLeft = parent.paddingLeft
        val withoutPaddingRight: Int = parent.width - parent.paddingRight
        var top: Int
        val count = parent.childCount
        for (index in 0 until count) {
            val child: View = parent.getChildAt(index)
            val params = child.layoutParams as androidx.recyclerview.widget.RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin and is intrinsicHeight tall. For
            // example, bottom 200, margin 8 and height 2 give bounds from 208 to 210.
            top = child.bottom + params.bottomMargin
            divider.setBounds(
                withoutPaddingLeft, top,
                withoutPaddingRight, top + divider.intrinsicHeight
            )
            divider.draw(canvas)
        }
    }


}
