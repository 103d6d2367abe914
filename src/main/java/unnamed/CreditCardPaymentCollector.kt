/*
 * Collects the shared view model's payment view state and shows or hides the credit card payment
 * block of the fragment to match it. subscribeViewState returns at once when the view model or its
 * state flow is null; otherwise it suspends while PaymentViewStateCollector handles each value. A
 * value with visible payment info stores its error text on the fragment and fills the container,
 * title and logo; any other value only hides the container.
 */
package unnamed

import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding as CreditCardPaymentBinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.ui.pp.CreditCardPaymentFragment
import kotlinx.coroutines.flow.FlowCollector

class CreditCardPaymentCollector(
    private val fragment: CreditCardPaymentFragment,
) {
    suspend fun subscribeViewState() {
        // No view model or no state flow means nothing is collected and no error is raised.
        val pnModel: PnSharedViewModel = fragment.sharedViewModel ?: return
        val stateFlow = pnModel.paymentViewState ?: return
        stateFlow.collect(PaymentViewStateCollector(fragment))
    }

    class PaymentViewStateCollector(
        private val fragment: CreditCardPaymentFragment,
    ) : FlowCollector<PasPParams> {
        override suspend fun emit(value: PasPParams) {
            val pasPParams = value
            // A null isVisible counts as hidden, just like false.
            val isValid = pasPParams.paymentInfo != null && pasPParams.paymentInfo.isVisible == true
            if (isValid) {
                val errorMessageText = pasPParams.paymentInfo.errorText
                // A null error text is stored as an empty string, so errorMessage never becomes
                // null here.
                fragment.errorMessage = errorMessageText ?: ""
                val binding = fragment.binding
                val containerV: ConstraintLayout? = if (binding != null) binding.paymentContainer else null
                if (containerV != null) {
                    containerV.setVisible(true)
                }
                val binding2 = fragment.binding
                val titleText: TextView? = if (binding2 != null) binding2.titleText else null
                if (titleText != null) {
                    val textView7 = titleText
                    textView7.setText(pasPParams.paymentInfo.title)
                }
                val binding3 = fragment.binding
                val logoImage: ImageView? = if (binding3 != null) binding3.logoImage else null

                // logoImage is null when the binding is gone, and it is still passed to the
                // loader.
                GlideImageLoader.loadImageWithTransform(
                    logoImage,
                    pasPParams.paymentInfo.imageUrl
                )
                return
            }
            // Only the container is hidden here, so the error message, title and logo keep their
            // last values until info becomes visible again.
            val binding5 = fragment.binding
            val containerH: View? = if (binding5 != null) binding5.paymentContainer else null
            if (containerH != null) {
                containerH.setVisible(false)
                return
            }
            return
        }
    }
}
