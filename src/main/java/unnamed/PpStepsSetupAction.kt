/*
 * Callback that attaches a payment instruction adapter to the steps screen's list, with a vertical
 * linear layout and nested scrolling turned off so that a scrolling parent drives the list.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.ui.pp.PpStepsActivity

class PpStepsSetupAction(private val activity: PpStepsActivity) : (PaymentInstructionAdapter) -> Unit {

    override fun invoke(adapter: PaymentInstructionAdapter) {
        activity.viewBinding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(activity)
        activity.viewBinding.recyclerView.layoutManager = layoutManager
        activity.viewBinding.recyclerView.isNestedScrollingEnabled = false
    }
}
