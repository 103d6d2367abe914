/*
 * Suspending block that collects the fragment's shared e-wallet state flow into an
 * EwalletStateCollector; nothing is collected when the view model or flow is null.
 */
package unnamed

import com.belmelio.app.ui.pp.EwalletFragment
import kotlinx.coroutines.CoroutineScope

class EwalletPhStateSubscription(
	val fragment: EwalletFragment
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		fragment.sharedViewModel?.ewalletStateFlow?.collect(EwalletStateCollector(fragment))
	}
}
