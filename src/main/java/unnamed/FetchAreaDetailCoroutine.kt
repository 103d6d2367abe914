package unnamed

import com.belmelio.app.longstay.session.LongStaySession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RdAppAreaRepository.fetchAreaDetail(
    session: LongStaySession,
    areaPath: String?,
    areaDetail: String?
): String {
    val areaNamePartList = withContext(Dispatchers.IO) {
        // A null areaPath is looked up as an empty string.
        lookupAreaDetail(areaPath.orEmpty())
    }
    return when {
        // With no parts, returns areaDetail, or an empty string if it is null.
        areaNamePartList.isNullOrEmpty() -> areaDetail.orEmpty()
        else -> "$areaDetail,$areaNamePartList"
    }
}
