package unnamed

class HasCategoryDataCoroutine(private val repository: AppAreaDbRepository, private val slug: String) {
    suspend fun hasCategoryData(): Boolean {
        // A null result or any exception counts as no category data.
        return try {
           repository.areaDataDbSource.hasCategoryData(slug)
        } catch (ex: Exception) {
            false
        }
    }



}
