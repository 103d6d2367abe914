package unnamed

/**
 * The reducer of the confirmed payment item (PnSharedViewModel.pnItemStore): the one that
 * AppUtilities carries, for the PnApiViewState and its PnConfirmState actions.
 */
class PnItemReducer : Reducer<PnApiViewState, PnConfirmState> {
    override fun reduce(currentState: PnApiViewState, action: PnConfirmState): PnApiViewState =
        AppUtilities().reduce(currentState, action) as PnApiViewState
}
