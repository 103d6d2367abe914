/*
 * Acts on a tap for the currently selected payment method: payment-link items go through phone
 * validation and then PostPaymentAction, other items are confirmed directly, and nothing happens
 * without a selection.
 */
package unnamed

class PaymentLinkClickAction(
    private val holder: PaymentMethodViewHolder
) : () -> Unit {
    override fun invoke() {
        val paymentItem = holder.viewModel.selectedPaymentMethod.value ?: return

        if (paymentItem.isPaymentLinkOptionClicked) {
            val phone = holder.binding.phoneEt.text.toString()
            if (paymentItem.tokenizationDetails?.phoneRequired == true && phone.isEmpty()) {
                holder.binding.phoneEt.error = holder.viewModel.phoneRequiredError
            } else {
                // Input 8123 is stored as +62-8123; if tokenizationDetails is null nothing is
                // stored, yet the post action still runs.
                paymentItem.tokenizationDetails?.phoneNumber = "+62-$phone"
                holder.viewModel.doOnIO(
                    PostPaymentAction(
                        holder.viewModel,
                        paymentItem
                    )
                )
            }
        } else {
            holder.viewModel.confirmPnItemSelected(paymentItem, "")
        }
    }
}
