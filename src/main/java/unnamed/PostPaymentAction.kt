package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.model.PmListModel

/**
 * The payment-link option's confirm (PaymentLinkClickAction, was missing): once the phone is set
 * on the item's tokenization details, the chosen method goes on to payment as any other.
 */
class PostPaymentAction(private val viewModel: PnSharedViewModel, private val item: PmListModel) : () -> Unit {
    override fun invoke() {
        viewModel.confirmPnItemSelected(item, "")
    }
}
