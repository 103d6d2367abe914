package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.model.PmListModel
import java.io.Serializable

/**
 * ClickActionListener2's add-on menu case (op 0: the zoomed picture of a menu item). It reads
 * MenuAdapter.AddOnsHost and AdapterListener.onAddOnSelected, which the menu adapter does not have
 * (its listener is showZoomedImage); nothing builds ClickActionListener2 with op 0 (only the payment
 * list). Kept verbatim, left out, until the menu adapter uses it.
 */
class ClickActionListener2Unreached(private val addOn: Serializable,
                           private val clBenefitsViewHolder: RecyclerView.ViewHolder,
                           private val listener: Any,
                           private val op : Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (op) {
            0 -> {
                val addOnItem = addOn as Menu
                val holder = clBenefitsViewHolder as MenuAdapter.AddOnsHost
                val mListener = listener as MenuAdapter.AdapterListener
                // Without a zoom picture URL the click does nothing.
                if (addOnItem.zoom_picture_url != null) {
                    mListener.onAddOnSelected(holder.viewHolder.captionView.text.toString(), holder.viewHolder.priceView.text.toString(),
                        holder.viewHolder.titleView.text.toString(),
                        holder.viewHolder.iconView.text.toString(),
                        addOnItem.zoom_picture_url.toString())
                }
            }
        }
    }
}
