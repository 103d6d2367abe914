package unnamed

import com.belmelio.app.datastore.LoyaltyDataStoreViewModel

@DebugMetadata(c = "com.belmelio.app.datastore.LoyaltyDataStoreViewModel\$getLoyaltyTopBenefitsList\$1", f = "LoyaltyDataStoreViewModel.kt", l = [88], m = "invokeSuspend")
class LoadTopBenefitsCoroutine(
    val viewModel: LoyaltyDataStoreViewModel,
    continuation: Continuation<Any?>
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    lateinit var target: ObservableValue
    var label = 0

    // Fetches the top benefits and publishes them to currentTier, resuming here after suspension.
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val holder: ObservableValue
        when (label) {
            0 -> {
                throwOnFailure(value)
                holder = viewModel.currentTier
                // The holder is saved in a field so that, after resuming at label 1, the value
                // goes to the same object read before suspending.
                this.target = holder
                label = 1
                value = viewModel.loyaltyRepository.fetchTopBenefits(this)
                // When the fetch suspends, the marker is returned and the result comes back later
                // through label 1.
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                holder = this.target
                throwOnFailure(value)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when the fetch finishes without suspending, or after resuming; a failed result
        // throws before this line.
        holder.value = value
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadTopBenefitsCoroutine(viewModel, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as LoadTopBenefitsCoroutine).invokeSuspend(Unit)
    }
}
