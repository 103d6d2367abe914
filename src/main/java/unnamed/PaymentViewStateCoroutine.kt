/*
 * Collects the shared view model's payLaterStateFlow and shows each PasPParams in the fragment's
 * payment section. invoke suspends while the collection runs, and it returns at once if the view
 * model or flow is null. When paymentInfo is visible, an emission shows the layout with its title
 * and image and stores its error text; otherwise it hides the layout.
 */
package unnamed

import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import kotlinx.coroutines.flow.FlowCollector

class PaymentViewStateCoroutine(private val fragment: BookNowPayLaterPaymentFragment) {
    suspend operator fun invoke() {
        this.fragment.sharedViewModel?.payLaterStateFlow?.collect(PaymentStateCollector(this.fragment))
    }

    private class PaymentStateCollector(
        private val fragment: BookNowPayLaterPaymentFragment,
    ) : FlowCollector<PasPParams> {
        override suspend fun emit(value: PasPParams) {
            val latest = value
            // Emissions that arrive while the binding is null are dropped.
            val paymentBinding = this.fragment.binding ?: return
            with(paymentBinding) {
                val item = latest.paymentInfo
                if (item != null && item.isVisible == true) {
                    // A null errorText is stored as an empty string.
                    val errorMessage = item.errorText ?: ""
                    fragment.errorMessage = errorMessage
                    layout.setVisible(true)
                    paymentTypeTv.text = item.title
                    GlideImageLoader.loadImageWithTransform(paymentTypeImg, item.imageUrl)
                } else {
                    layout.setVisible(false)
                }
            }
        }
    }
}
