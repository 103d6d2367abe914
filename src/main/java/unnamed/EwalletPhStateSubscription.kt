package unnamed

import com.belmelio.app.ui.pp.EwalletFragment

class EwalletPhStateSubscription(
	val fragment: EwalletFragment
) : suspend (o80) -> Unit {
	override suspend fun invoke(scope: o80) {
		// Nothing is collected when the shared view model or its flow is null.
		fragment.sharedViewModel?.paymentStateFlow?.yUlEn2vg80(EwalletStateCollector(fragment))
	}
}
