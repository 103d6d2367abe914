package unnamed

import kotlin.coroutines.cancellation.CancellationException

class HasCategoryDataCoroutine(private val repository: AppAreaDbRepository, private val slug: String) {
    suspend fun hasCategoryData(): Boolean {
        // A null result or any exception other than cancellation counts as no category data.
        return try {
           repository.areaDataDbSource.hasCategoryData(slug)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            false
        }
    }



}
