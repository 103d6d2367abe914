/*
 * Applies each emitted payment state to the pay-at-store fragment's view. A visible paymentInfo
 * stores its error text, shows the root view, and fills the channel list, title and logo; any
 * other state hides the root view. Emissions while the fragment's binding is null change nothing.
 */
package unnamed

import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding as CreditCardPaymentBinding

import com.belmelio.app.ui.pp.PayAtStoreFragment
import kotlinx.coroutines.flow.FlowCollector

class ViewStateCollector(private val binding: PayAtStoreFragment) : FlowCollector<PasPParams> {

    override suspend fun emit(value: PasPParams) {
        val state = value
        this.binding.binding?.let {
            val viewFlipper = it.pmRootView
            if (state.paymentInfo != null && state.paymentInfo.isVisible == true) {
                // A null errorText becomes "", so the !! below cannot throw.
                val desc = if (state.paymentInfo.errorText != null) {
                    state.paymentInfo.errorText
                } else {
                    ""
                }
                this.binding.errorMessage = desc!!
                viewFlipper.setVisible(true)
                // The channel list comes from the shared view model's current value, which is null
                // when the view model is missing.
                showChannels(it.recyclerView, this.binding.sharedViewModel?.payAtStoreMethods?.value)
                it.titleText.text = state.paymentInfo.title
                GlideImageLoader.loadImageWithTransform(it.logoImage, state.paymentInfo.imageUrl)
            } else {
                viewFlipper.setVisible(false)
            }
        }

    }
}
