/*
 * Reacts to a processing flag by mirroring it onto the fragment's expanded state, payment views
 * and status icon, then resetting the selection and refreshing gift cards.
 */
package unnamed

import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment.Companion.updateStatusIcon

import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment

class PaymentLoadingObserver(
  val fragment: BookNowPayLaterPaymentFragment,
) : (Boolean) -> Unit {

  override fun invoke(isProcessing: Boolean) {
    fragment.isExpanded = isProcessing
    // Safe calls skip these view updates when binding is null.
    fragment.binding?.paymentOptionRv?.setVisible(isProcessing)
    fragment.binding?.viewBlockedPayment?.root?.setVisible(isProcessing)
    fragment.updateStatusIcon(isProcessing)
    fragment.sharedViewModel?.confirmPnItemSelected(null, "")
    fragment.sharedViewModel?.refreshGiftCardItems(true)
  }
}
