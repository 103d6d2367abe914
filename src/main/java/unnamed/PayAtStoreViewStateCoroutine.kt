package unnamed

import com.belmelio.app.ui.pp.PayAtStoreFragment

class PayAtStoreViewStateCoroutine(private val binding: PayAtStoreFragment) {

    suspend fun invoke() {
        // This returns at once when the view model or its flow is null; otherwise it suspends
        // while collecting.
        binding.viewModel?.paymentStateFlow?.collect(ViewStateCollector(binding))
    }
}
