/*
 * Finishes the search query sheet. It first records a travel intent when the stored travel purpose
 * is empty, and clears the session's mSans flag while a search is pending; any failure there is
 * logged only with crashlytics enabled, and the method carries on. With a selected area it then
 * refreshes the booking session. Coming from PromoCodeActivity, it opens the hotel list and
 * dismisses without a result. Otherwise it also clears the deep-link slug and mSans and posts an
 * empty request_key_search result.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import kotlinx.coroutines.CoroutineScope

class SearchQuerySearchCoroutine (private val dialog: SearchQueryBottomSheetDialog) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            if (dialog.pref.getTravelPurpose().equals("", true)) {
                SearchQueryBottomSheetDialog.trackTravelIntent(2)
            }

            // A pending search clears the session flag
            if (dialog.bookingSession.mSans) {
                if (dialog.isSearchPending) {
                    dialog.bookingSession.mSans = false
                }
            }
        } catch (e: Exception) {
            if (dialog.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(dialog), e.message, e)
            }
        }

        val isFromDeepLinkPromo = dialog.pref.isAbGroupB

        // The true argument ignores case when matching the source screen.
        if ("PromoCodeActivity".equals(dialog.sourceScreen, true)) {
            dialog.pref
            if (dialog.selectedArea != null) {
                dialog.pref
                dialog.updateNewBookingSessionData()
            }
            (dialog.requireActivity().application as BelmeLioApp).openHotelList(dialog.requireActivity(), isFromDeepLinkPromo)
            dialog.dismiss()
            return
        } else {
            dialog.pref
            if (dialog.selectedArea != null) {
                dialog.pref
                dialog.updateNewBookingSessionData()
                dialog.bookingSession.mDeepLinkSlug = null
                dialog.bookingSession.mSans = false
            }
        }
        dialog.parentFragmentManager.setFragmentResult("request_key_search", Bundle())
        dialog.dismiss()
    }
}
