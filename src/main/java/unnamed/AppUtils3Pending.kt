package unnamed

import com.belmelio.app.longstay.session.LongStaySession

/**
 * AppUtils3's two area-search lookups (decompiled suspend functions taking their continuation),
 * kept apart: their tasks (FetchLongStayTask, FetchSearchTask) are missing and their callers
 * (AreaDetailNameCoroutine, AreaDetailNameResolver, which call them as AppUtils.fetch*) are
 * outside the start path. Left out until the search-by-area part joins them.
 */
object AppUtils3Pending {
        @JvmStatic
        fun fetchLongStaySearch(
            repository: RdAppAreaRepository,
            session: LongStaySession,
            areaUniqueSlug: String?,
            slug: String?,
            continuation: CoroutineContinuation
        ): Any? {
            return CoroutineBuilders.withContext(
                continuation,
                CoroutineDispatchers.background,
                FetchLongStayTask(repository, session, slug, areaUniqueSlug, null)
            )
        }

        @JvmStatic
        fun fetchSearchResult(
            areaUniqueSlug: String?,
            cityUniqueSlug: String?,
            continuation: CoroutineContinuation
        ): Any? {
            return CoroutineBuilders.withContext(
                continuation,
                CoroutineDispatchers.background,
                FetchSearchTask(cityUniqueSlug, areaUniqueSlug, null)
            )
        }

}
