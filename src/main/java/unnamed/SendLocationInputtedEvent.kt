/*
 * Builds and sends the "Location Inputted" analytics event for a search dialog. It first adds
 * engagement type, category, session dates and an A/B label to the caller's map, reading the flag
 * on the main thread. It then derives is_recent and the pre-search id, sends the map to two
 * trackers, sends a separate shopper event and copies three fields into global BelmeLioApp state.
 * An exception in the first phase stops the call before anything is tracked, while one in the
 * second phase stops the remaining steps; both are only logged.
 */
package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendLocationInputtedEvent(
    private val dialog: SearchQueryBottomSheetDialog,
    private val eventMap: HashMap<String, Any>,
) {

    /**
     * Errors reach ErrorLogger2 only when the Crashlytics preference is enabled, and otherwise
     * they are dropped; the tag comes from the scope.
     */
    private suspend fun logFailure(scope: CoroutineScope, message: String?, throwable: Throwable) {
        if (dialog.pref.isCrashlyticsEnabled()) ErrorLogger2.logError(
            AppUtil.classTag(scope),
            message,
            throwable
        )
    }

    /**
     * Writes into the map given at construction, so the caller sees the added keys, and a second
     * call overwrites them.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            eventMap["Engagement_Type"] = "Shopper"
            eventMap["Category"] = "HOTELS"
            val session = BookingSessionHolder.getInstance().bookingSessionModel
            // With no booking session the two date keys are not added.
            if (session != null) {
                eventMap["Check in date"] =
                        AnalyticsUtils3.valueOrNullString(session.checkInDate)
                eventMap["Check out date"] =
                        AnalyticsUtils3.valueOrNullString(session.checkOutDate)
            }
            // Without a context the A/B key is left out.
            if (dialog.context != null) {
                withContext(context = Dispatchers.Main) {
                    val rdSearchOptionKey: String = dialog.dbHelper.getString(
                        "rd_search_option_key"
                    )
                    val isNewSearchEnabled = AnalyticsUtils3.isCleverTapFlagEnabled(
                        dialog.context, rdSearchOptionKey
                    )
                    // For example, an enabled flag records "A" and a disabled one records "B".
                    eventMap["search_improvement_abtest"] = if (isNewSearchEnabled) "A" else "B"
                }
            }
        } catch (ex: Exception) {
            logFailure(scope, ex.message, ex)
            // Returning here means no tracker is called when the first phase fails.
            return
        }
        try {
            var isRecent = false
            // Either field equal to "recent" in any case, such as "Recent", sets is_recent to
            // true.
            if (eventMap["Location type"] != null && eventMap["Location type"].toString().equals("recent", ignoreCase = true)
            ) {
                isRecent = true
            }
            if (eventMap["Location Input Method"] != null && eventMap["Location Input Method"].toString().equals("recent", ignoreCase = true)
            ) {
                isRecent = true
            }
            eventMap["is_recent"] = isRecent
            eventMap["pre_search_id"] = AnalyticsUtils3.valueOrNullString(
                dialog.pref.getPreSearchId()
            )
            AnalyticsUtils3.trackCleverTapEvent(
                "Location Inputted", eventMap
            )
            val isProfileComplete: Boolean = BelmeLioApp.isProfileComplete
            // A missing key becomes the text "null", because toString on a null value returns
            // "null".
            BelmeLioApp.pendingCampaign =
                    eventMap["Location Selected"].toString()
            BelmeLioApp.lastCutOffText =
                    eventMap["Location Input Method"].toString()
            BelmeLioApp.lastVoucherCode =
                    eventMap["Location type"].toString()
            AnalyticsUtils3.trackEventMap(
                "Location Inputted",
                eventMap
            )
            // This event gets only its name, the screen name and the preferences, not the map.
            AnalyticsUtils3.trackShopperEvent(
                "Location Inputted",
                "Hotel List Screen", dialog.pref
            )
        } catch (ex: Exception) {
            logFailure(scope, ex.message, ex)
        }
    }
}
