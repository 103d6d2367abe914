package unnamed

/**
 * A state held by a StateStore (the payment page's PnViewState, PnApiViewState, PHdViewState and
 * the page's totals).
 */
interface ViewState
