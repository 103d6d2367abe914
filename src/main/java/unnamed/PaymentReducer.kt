/*
 * A Start action returns a new state with attempts raised by one (2 becomes 3) and its method
 * code.
 */
package unnamed

class PaymentReducer : Reducer<PaymentState, PaymentAction> {
    override fun reduce(currentState: PaymentState, action: PaymentAction): PaymentState =
        when (action) {
            is PaymentAction.Start -> PaymentState(currentState.attempts + 1, action.methodCode)
        }
}
