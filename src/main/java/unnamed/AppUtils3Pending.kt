package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * AppUtils3's two area-search lookups, run on the IO dispatcher by their tasks
 * (FetchLongStayTask, FetchSearchTask). AreaDetailNameCoroutine and AreaDetailNameResolver reach
 * fetchLongStaySearch through AppUtils.fetchLongStaySearch.
 */
object AppUtils3Pending {
        @JvmStatic
        suspend fun fetchLongStaySearch(
            repository: AppAreaDbRepository,
            session: LongStaySession,
            areaUniqueSlug: String?,
            slug: String?,
        ): String {
            return withContext(
                Dispatchers.IO,
                FetchLongStayTask(repository, session, slug, areaUniqueSlug, null)
            )
        }

        @JvmStatic
        suspend fun fetchSearchResult(
            areaUniqueSlug: String?,
            cityUniqueSlug: String?,
        ): String {
            return withContext(
                Dispatchers.IO,
                FetchSearchTask(cityUniqueSlug, areaUniqueSlug, null)
            )
        }

}
