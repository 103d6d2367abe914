/*
 * Joins areaDetail with the names looked up for areaPath on the IO dispatcher, separated by a
 * comma.
 */
package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppAreaDbRepository.fetchAreaDetail(
    session: LongStaySession,
    areaPath: String?,
    areaDetail: String?
): String {
    val areaNamePartList = withContext(Dispatchers.IO) {
        areaDataDbSource.getProvinceName(areaPath.orEmpty())
    }
    return when {
        // For example, detail "A" and names "B" give "A,B"; a null detail gives "B"; no names give
        // "A", or "" when the detail is null.
        areaNamePartList.isNullOrEmpty() -> areaDetail.orEmpty()
        else -> if (areaDetail == null) "$areaNamePartList" else "$areaDetail,$areaNamePartList"
    }
}
