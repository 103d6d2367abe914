/*
 * Routes clicks on the long-stay list screen by the action code fixed at construction; every code
 * other than 0 runs the activity's map/list toggle animation.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.view.activity.LongStayListActivity

class LongStayClickListener(val activity: LongStayListActivity, val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // action 0 closes the floating action menu if it is open
            0 -> {
                // The clicked view is hidden even when the menu is already closed.
                view.setVisible(false)
                val activeFab = activity.viewBinding.actionMenu
                if (activeFab.isOpened) activeFab.close(true)
            }

            else -> {
                activity.animateMapListToggle()
            }
        }
    }
}
