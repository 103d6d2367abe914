package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The views of the gift-card purchase history row as GcPurchaseHistoryAdapter binds them (date of
 * purchase, card name, recipient, status).
 */
class GcPurchaseHistoryItemBinding(
    private val rootView: ConstraintLayout,
    val txtDop: TextView,
    val txtPurchasedCardName: TextView,
    val txtRecipient: TextView,
    val txtStatus: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
