/*
 * Looks up a display name for the province through the repository's area data source on the IO
 * dispatcher and joins it with an optional fallback name.
 */
package unnamed

import com.belmelio.app.model.BookingSessionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    class AreaDetailCoroutine(private val scope: AppAreaDbRepository, private val bookingSession: BookingSessionModel, private val provinceName: String?, private val fallbackName: String?) {


        suspend fun execute(): String {

            // A null province name is looked up as an empty string rather than skipping the
            // lookup.
            val areaName = withContext(Dispatchers.IO) {
                scope.areaDataDbSource.getProvinceName(provinceName ?: "")
            }
            // For example, fallback "Kuta" with area "Bali" gives "Kuta, Bali"; an empty area
            // gives "Kuta"; a null fallback with "Bali" gives "Bali".
            return if (areaName == null || areaName.isEmpty()) {
                fallbackName ?: ""
            } else if (fallbackName == null) areaName else fallbackName + ", " + areaName
        }

    }
