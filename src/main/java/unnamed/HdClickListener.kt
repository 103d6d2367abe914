/*
 * Routes a click to HdActivity: index 0 runs handlePrimaryAction directly, and any other index
 * hands an HdUiTask to doOnUI.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HdClickListener(val activity: HdActivity, val method_index: Int): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (method_index)
        {
            0 -> activity.handlePrimaryAction()
            else -> activity.doOnUI(HdUiTask(activity))
        }
    }
}
