package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Takes every touch on its view, so touches on an overlay (KKFeedbackActivity's thank-you banner)
 * don't reach the views beneath. Written from its caller (it was missing).
 */
class ConsumeTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
