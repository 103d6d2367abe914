package unnamed

/** The requests RcViewModel.setStateEvent runs; EmptyState asks for the Red Club plans. */
sealed class RcStateEvent {
    object EmptyState : RcStateEvent()
}
