/*
 * Maps each cache item to its Kotlin type, throwing when it has none.
 */
package unnamed

object ItemMapper : Function1<CacheItem, KotlinType> {
    override fun invoke(it: CacheItem): KotlinType {
        return it.kotlinType()!!
    }
}
