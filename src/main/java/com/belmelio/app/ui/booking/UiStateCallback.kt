package com.belmelio.app.ui.booking

import unnamed.UiState

/**
 * The cancel sheet's state (BdViewModel.state, observed by CancellationBottomSheetDialog) told to
 * the sheet's callback: Success confirms, Error offers the retry, Closed / Canceled dismiss; the
 * other states change nothing.
 */
fun UiState.resolve(callback: CancellationBottomSheetDialog.Callback) {
    when (this) {
        UiState.Success -> callback.onConfirmed()
        UiState.Error -> callback.onRetry()
        UiState.Closed, UiState.Canceled -> callback.onDismissed()
        else -> {}
    }
}
