/*
 * Builds a fresh state from the step that MoveTo carries and ignores the current state entirely.
 */
package unnamed

class CheckoutReducer : Reducer<CheckoutState, CheckoutAction> {
    override fun reduce(currentState: CheckoutState, action: CheckoutAction): CheckoutState =
        when (action) {
            is CheckoutAction.MoveTo -> CheckoutState(action.step)
        }
}
