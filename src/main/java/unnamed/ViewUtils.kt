/*
 * View extension helpers exported to Java as ViewUtils. They cover visibility toggling, a view's
 * vertical offset inside a NestedScrollView, click listeners that drop rapid repeat taps, and the
 * app's font faces.
 */
@file:JvmName("ViewUtils")

package unnamed

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.belmelio.app.R
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView

fun View.setVisible(visible: Boolean) {
    // GONE also frees the layout space; isVisible treats INVISIBLE as not visible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * Sums y of the target and each ancestor up to the NestedScrollView, then subtracts the target's
 * height. For example, a 50 px target at y 100 in a parent at y 300 gives 350. A null target gives
 * 0.
 */
fun NestedScrollView.computeOffsetInScroll(targetView: ConstraintLayout?): Float {
    val tempRect = Rect()
    this.getDrawingRect(tempRect) // container rect
    var offset = 0f
    var current: View? = targetView
    while (current !is NestedScrollView && current != null) {
        offset += current.y
        current = if (current.parent != null) {
            // The target must sit inside a NestedScrollView; otherwise the walk reaches a parent
            // that is not a View and the cast fails.
            current.parent as View
        } else {
            null
        }
    }
    return offset - (targetView?.height ?: 0)
}

fun View.setOnSingleClickListener(interval: Long?, clickListener: () -> Any?) {
    setOnClickListener(object : View.OnClickListener {

        // Each listener object has its own timer; starting at 0 normally lets the first click
        // through.
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // A null interval means 200 ms. With that value, a tap 150 ms after the last handled
            // click is dropped.
            if (SystemClock.elapsedRealtime() - lastClickTime < (interval ?: 200)) {
                return
            } else {
                // we handle the click
                clickListener.invoke()
            }

            // Only handled clicks reset the timer, so ignored taps don't extend the window.
            lastClickTime = SystemClock.elapsedRealtime()
        }

    })
}

/**
 * A Group takes no touch: each view it references gets the listener.
 */
fun Group.setOnSingleClickListener(clickListener: () -> Any?) {
    // Each referenced view gets a separate listener and timer, so taps on different views aren't
    // debounced against each other. The Group's parent must be a ConstraintLayout.
    referencedIds.forEach { (parent as ConstraintLayout).findViewById<View>(it).setOnSingleClickListener(null, clickListener) }
}

/**
 * The app's regular and bold text faces (Manrope).
 */
fun TextView.setRegularFont() {
    typeface = ResourcesCompat.getFont(context, R.font.manrope_regular)
}

fun TextView.setBoldFont() {
    typeface = ResourcesCompat.getFont(context, R.font.manrope_bold)
}
