/*
 * Accepts a cache item only if it is a ParentItem whose name appears in the registry's special
 * names. Every other item is rejected.
 */
package unnamed

object TargetMessagePredicate : Function1<CacheItem, Boolean> {

    override fun invoke(item: CacheItem): Boolean {
        if (item is ParentItem) {
            val flags = DEFAULT_FLAGS
            val name = NameUtils.getName(item)
            return CollectionUtils2.contains(CacheRegistry.specialNames, name)
        }
        return false
    }
}
