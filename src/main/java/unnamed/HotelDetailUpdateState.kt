package unnamed

/**
 * An action dispatched to a StateStore; its Reducer turns the current ViewState and the action
 * into the next state.
 */
interface HotelDetailUpdateState
