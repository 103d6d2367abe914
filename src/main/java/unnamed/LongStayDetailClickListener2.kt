/*
 * Handles clicks for the given activity. Mode 0 hides the amenities layout and refreshes the
 * details; any other mode calls openCallRequest(true).
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity

class LongStayDetailClickListener2(private val activity: LongStayDetailPageActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                binding?.amenitiesLayout?.visibility = View.GONE
                activity.refreshDetails()
            }
            else -> activity.openCallRequest(true)
        }
    }
}
