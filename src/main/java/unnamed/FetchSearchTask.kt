package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AppUtils3Pending.fetchSearchResult's background step: the area's name, then a comma and its
 * country or city ([cityUniqueSlug]); the name alone when that is empty.
 */
class FetchSearchTask(
    private val cityUniqueSlug: String?,
    private val areaUniqueSlug: String?,
    continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> String {

    override suspend fun invoke(scope: CoroutineScope): String =
        AppUtils.fetchSearchResult(areaUniqueSlug ?: "", cityUniqueSlug ?: "")
}
