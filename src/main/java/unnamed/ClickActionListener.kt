package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.model.InAppPopupDataModel

/**
 * Click listener shared by two lists: [kind] 0 toggles an add-on,
 * any other value handles the action button of an in-app popup.
 */
class ClickActionListener(
    val holder: RecyclerView.ViewHolder,
    val receiver: Any,
    val position: Int,
    val argument: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val popupViewHolder = holder as InAppPopupAdapter.InAppPopupViewHolder
                val model = receiver as InAppPopupDataModel
                val listener = argument as InAppPopupAdapter.InAppPopupListener
                // A tag of "recentUser" reports interest with true, and an empty tag reserves with
                // false. Any other tag, null included, neither tracks nor notifies.
                if (popupViewHolder.binding.cardTitleText.tag == "recentUser") {
                    popupViewHolder.trackPopupClick(model, position, "showinterest")
                    listener.onInAppPopupSelected(true, position, model)
                } else if (popupViewHolder.binding.cardTitleText.tag == "") {
                    popupViewHolder.trackPopupClick(model, position, "reserveroom")
                    listener.onInAppPopupSelected(false, position, model)
                }
            }
        }
    }
}
