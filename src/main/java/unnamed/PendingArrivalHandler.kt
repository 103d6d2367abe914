/*
 * Passes each received value unchanged to the owner's handle method.
 */
package unnamed

import kotlin.jvm.functions.Function1

class PendingArrivalHandler(private val owner: isCodeApplied) : Function1<KotlinType, Unit> {
    override operator fun invoke(it: KotlinType) {
        owner.handle(it)
    }
}
