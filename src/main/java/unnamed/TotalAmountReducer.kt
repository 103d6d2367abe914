/*
 * Each UpdateAmount gives a new state with the version one higher (3 becomes 4) and the action's
 * amount.
 */
package unnamed

class TotalAmountReducer : Reducer<TotalAmountState, TotalAmountAction> {
    override fun reduce(currentState: TotalAmountState, action: TotalAmountAction): TotalAmountState =
        when (action) {
            is TotalAmountAction.UpdateAmount -> TotalAmountState(currentState.version + 1, action.amount)
        }
}
