package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.loyalty.model.LoyaltyRecentTransactionModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the recent loyalty transactions and publishes every emitted value,
 * collecting in the view model's scope.
 */
suspend fun LoyaltyViewModel.fetchRecentTransactions(count: Int) {
    // launchIn returns at once without waiting for any emission. Collection is cancelled along
    // with viewModelScope.
    with(loyaltyRepository) {
        fetchRecentTransactions(count)
    }.onEach {
        @Suppress("UNCHECKED_CAST")
        recentTransactions.update(it as Resource<LoyaltyRecentTransactionModel>)
    }.launchIn(viewModelScope)
}
