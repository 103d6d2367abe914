package unnamed

import android.view.View
import com.belmelio.app.ui.activity.NPSActivity

/**
 * NPSActivity's options list: when the list gets shorter (the keyboard opened under the comment
 * box), its last option is scrolled back into view (DispatchRunnable 20), after the layout pass.
 */
class NpsOptionsLayoutListener(private val activity: NPSActivity) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom < oldBottom) {
            v.post(DispatchRunnable(activity, 20))
        }
    }
}
