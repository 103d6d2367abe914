/*
 * Reports whether the registry holds the resolved key, ignoring the entry passed in.
 */
package unnamed

class ContainsKeyPredicate(val key: CacheKey) : Function1<CacheEntry, Boolean> {
    override fun invoke(it: CacheEntry): Boolean {
        return CacheRegistry.entries.containsKey(CacheKeys.resolve(key))
    }
}
