package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * AppUtils3Pending.fetchLongStaySearch's background step: the area's name ([areaName]), then a
 * comma and the name of its parent ([parentId] in the area database); the name alone when the
 * parent has no name. The session is not read.
 */
class FetchLongStayTask(
    private val repository: AppAreaDbRepository,
    private val session: LongStaySession,
    private val parentId: String?,
    private val areaName: String?,
    continuation: Continuation<*>?,
) : suspend CoroutineScope.() -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        val parentName = repository.areaDataDbSource.getProvinceName(parentId ?: "")
        return if (parentName.isNullOrEmpty()) areaName ?: "" else if (areaName == null) parentName else "$areaName, $parentName"
    }
}
