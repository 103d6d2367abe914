/*
 * Acts as a Boolean callback that applies an expanded or collapsed state to a
 * BookNowPayLaterPaymentFragment. On each call it first refreshes the gift card items, then shows
 * or hides payment views. Next it updates the status icon. Finally it clears the selected items
 * and updates the category.
 */
package unnamed

import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment.Companion.updateStatusIcon

class PaymentFragmentCallback(
    private val fragment: BookNowPayLaterPaymentFragment,
) : Function1<Boolean, Unit> {
    /**
     * The callback value is stored as isExpanded before the status icon is updated from it.
     */
    override fun invoke(value: Boolean) {

        fragment.sharedViewModel?.refreshGiftCardItems(false)
        fragment.isExpanded = value
        // With no error message, the payment options list follows the value. Otherwise the list
        // stays hidden and the blocked-payment container follows the value instead.
        if (fragment.errorMessage.isNullOrEmpty()) {
            fragment.binding?.paymentOptionRv?.let { view ->
                view.setVisible(value)
            }
        } else {
            fragment.binding?.paymentOptionRv?.let { view ->
                view.setVisible(false)
            }

            fragment.binding?.viewBlockedPayment?.container?.let { view ->
                view.setVisible(value)
            }
        }
        fragment.updateStatusIcon(value)

        // An empty map is posted on every call, whether expanding or collapsing, so earlier
        // selections are dropped.
        fragment.sharedViewModel?.selectedItemsLiveData?.postValue(hashMapOf())
        fragment.sharedViewModel?.updatePnCategory("IP")

    }
}
