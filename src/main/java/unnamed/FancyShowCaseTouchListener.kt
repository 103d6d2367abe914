/*
 * Decides whether a touch on the showcase overlay is consumed: false lets it pass through, true
 * consumes it. Only down events can pass through; every other event is consumed.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import me.toptas.fancyshowcase.FancyShowCaseView

class FancyShowCaseTouchListener(private val showCaseView: FancyShowCaseView) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
            // Pass-through is possible only when YbxzrqQE3y is set and the presenter places the
            // touch within OHkyJggVkZ, which must then be non-null.
            if (showCaseView.SGt9mF7ePk.YbxzrqQE3y && showCaseView.presenter.vZAIUmffYj(motionEvent.x, motionEvent.y, showCaseView.SGt9mF7ePk.OHkyJggVkZ!!)) {
                // Inside the focused area a touch passes through, unless a clickable area is set and the touch misses it
                val clickableArea = showCaseView.SGt9mF7ePk.IEIYunRczJ
                if (clickableArea != null) {
                    return !showCaseView.presenter.vZAIUmffYj(motionEvent.x,
                            motionEvent.y,
                            clickableArea
                    )
                }
                return false
            }
            // A down touch outside that case calls vZAIUmffYj only when aNgOu9YURb is set, and is
            // consumed either way.
            if (showCaseView.SGt9mF7ePk.aNgOu9YURb) {
                showCaseView.vZAIUmffYj()
            }
        }
        return true
    }

}
