/*
 * Returns the descriptor's value parameter at the stored index each time it is invoked.
 */
package unnamed

class ValueParameterGetter(private val descriptor: CacheItem, private val index: Int) : Function0<Releasable> {
    override fun invoke(): Releasable = descriptor.valueParameters[index]
}
