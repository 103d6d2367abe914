package unnamed

/**
 * The calls CommonAppViewModel.setStateEvent (SetStateEventContinuation2) starts: the server time
 * (Reset), Google autocomplete (Load), Google place details (Save), RedPlaces predictions to the
 * place list (Delete) or to the nearby list (Refresh), the RedPlaces detail log (Update) and the
 * RedPlaces area detail of a query (Submit).
 */
enum class StateEvent { ResetEvent, LoadEvent, SaveEvent, DeleteEvent, RefreshEvent, UpdateEvent, SubmitEvent }
