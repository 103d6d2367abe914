package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belmelio.app.R

/**
 * View binding of item_loyalty_recent_transaction.xml (a row of the loyalty points transaction list),
 * written by hand: the root and the views by id.
 */
class ItemLoyaltyRecentTransactionBinding(
    val rootView: LinearLayout,
    val imageView: ImageView,
    val titleTv: TextView,
    val creditOrDebitInfoTv: TextView,
    val descriptionTV: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemLoyaltyRecentTransactionBinding = ItemLoyaltyRecentTransactionBinding(
            view as LinearLayout,
            view.findViewById(R.id.imageView),
            view.findViewById(R.id.titleTv),
            view.findViewById(R.id.creditOrDebitInfoTv),
            view.findViewById(R.id.descriptionTV)
        )
    }
}
