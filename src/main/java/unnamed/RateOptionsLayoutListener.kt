package unnamed

import android.view.View
import com.belmelio.app.ui.activity.RateBookingActivity

/**
 * RateBookingActivity's feedback chips: when the list's height changes (another star level's
 * chips, or the keyboard), its last chip is scrolled back into view after the layout pass.
 */
class RateOptionsLayoutListener(private val activity: RateBookingActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom - top != oldBottom - oldTop) {
            v.post {
                val list = activity.optionsRecyclerView
                val count = list.adapter?.itemCount ?: 0
                if (count > 0) list.scrollToPosition(count - 1)
            }
        }
    }
}
