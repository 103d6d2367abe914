/*
 * Handles a tap on an in-app popup's show-interest button: the view holder tracks the click first,
 * then the listener gets false, the position and the model.
 */
package unnamed

import android.view.View
import com.belmelio.app.longstay.model.InAppPopupDataModel

class ShowInterestClickListener(
        private val viewHolder: InAppPopupAdapter.InAppPopupViewHolder,
        val model: InAppPopupDataModel, private val pos: Int,
        private val listener: InAppPopupAdapter.InAppPopupListener) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.trackPopupClick(model, pos, "showinterest")
        listener.onInAppPopupSelected(false, pos, model)
    }
}
