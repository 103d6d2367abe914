package unnamed

/**
 * Screen states with no data of their own: the Kotlin sealed class that the decompiled UiState.java
 * (abstract class, one static INSTANCE per subclass) stood for, so Kotlin callers name the states
 * as values (UiState.Empty) and match them in when. Java callers still reach UiState.Empty.INSTANCE.
 * Success is the booking-cancellation-info request of BdViewModel (its callers name it).
 */
sealed class UiState {
    object Closed : UiState()
    object Canceled : UiState()
    object Loaded : UiState()
    object Idle : UiState()
    object Loading : UiState()
    object Error : UiState()
    object Empty : UiState()
    object Success2 : UiState()
    object Success : UiState()
}
