/*
 * A ScrollView that ignores touch scrolling while scrollable is false, which is the default.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

class ToggleableScrollView(context: Context) : ScrollView(context) {

    var scrollable = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Rejecting ACTION_DOWN keeps the gesture from starting in this view, so its later events
        // are not delivered here; other actions pass through.
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollable && super.onTouchEvent(ev)
        } else super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }
}
