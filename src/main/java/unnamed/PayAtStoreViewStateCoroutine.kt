/*
 * Collects the shared view model's payment state flow into a ViewStateCollector for the fragment,
 * and does nothing when the view model or flow is null.
 */
package unnamed

import com.belmelio.app.ui.pp.PayAtStoreFragment
import kotlinx.coroutines.CoroutineScope

class PayAtStoreViewStateCoroutine(private val binding: PayAtStoreFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        binding.sharedViewModel?.paymentStateFlow?.collect(ViewStateCollector(binding))
    }
}
