package unnamed

/** The step function of a StateStore. */
interface Reducer<S : ViewState, A : HotelDetailUpdateState> {
    fun reduce(currentState: S, action: A): S
}
