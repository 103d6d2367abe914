/*
 * Returns the given cache key unchanged, as a function object.
 */
package unnamed

object SelectMostSpecific : (CacheKey) -> CacheKey {
  override fun invoke(p1: CacheKey): CacheKey = p1
}
