package unnamed

import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * PayNowAction's job in the view model's scope: the page state (amountDetails) takes the action's
 * payment-option query, which BookingPayNowActivity.updateAmountView reads for the voucher, Red
 * Club and gift-card requests. The last argument is the continuation of the decompiled suspend
 * lambda (PayNowAction passes null).
 */
class PaymentJob(
    private val viewModel: PnSharedViewModel,
    private val action: PaymentActions.Action,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        viewModel.amountDetails.value = viewModel.amountDetails.value.copy(paymentOptionQueryParam = action.queryParams)
        return Unit
    }
}
