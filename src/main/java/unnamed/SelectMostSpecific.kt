package unnamed

object SelectMostSpecific : LambdaBase(
  1,
), (CacheKey) -> CacheKey {
  /**
   * Identity function: the key is returned as given.
   */
  override fun invoke(p1: CacheKey): CacheKey = p1
}
