/*
 * On tap, it records a "bookvisit" click through the view holder, then reports this popup's index
 * and model to the listener with false.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.model.InAppPopupDataModel

class InAppPopupClickListener(
    private val owner: InAppPopupAdapter.InAppPopupViewHolder,
    private val model: InAppPopupDataModel,
    private val index: Int,
    private val listener: InAppPopupAdapter.InAppPopupListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.trackPopupClick(model, index, "bookvisit")
        listener.onInAppPopupSelected(false, index, model)
    }
}
