/*
 * A flow stage that produces its values by collecting upstream, either through the channel path of
 * mq or straight into the caller's collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Channel flow that collects its values from [upstream].
 */
abstract class oq<S, T>(
    @JvmField
    val upstream: gh1<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: uh
) : mq<T>(context, capacity, onBufferOverflow) {
    /**
     * Upstream values are sent into the producer scope through a tq6 wrapper.
     */
    override suspend fun vZAIUmffYj(scope: ci5<T>) {
        upstream.yUlEn2vg80(tq6(scope))
    }

    override suspend fun yUlEn2vg80(collector: hh1<T>) {
        // Shortcuts are tried only when rFzCvy14g3 equals -3.
        if (rFzCvy14g3 == -3) {
            // Collect directly when the flow's context adds nothing to the caller's
            val callerContext = coroutineContext
            val newContext = callerContext + eeCMkibgkg
            if (newContext == callerContext) {
                upstream.yUlEn2vg80(collector)
            } else if (newContext[o70] == callerContext[o70]) {
                val downstream = if (collector is tq6<*> || collector is il4)
                    collector else vr7(collector, coroutineContext)
                val block = nq(this, null)
                d89.rRQx9G5Et3(
                    newContext, downstream,
                    nf7.vZAIUmffYj(newContext),
                    block
                )
            } else {
                super.yUlEn2vg80(collector)
            }
        } else {
            super.yUlEn2vg80(collector)
        }
    }

    override fun toString(): String = "${upstream.toString()} -> ${super.toString()}"
}
