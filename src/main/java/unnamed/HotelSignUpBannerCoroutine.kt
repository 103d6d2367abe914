/*
 * Decides whether a HotelListActivity shows the sign-up nudge or the promo header. It reads a
 * label from the database on the IO dispatcher, then updates views back on the caller's context,
 * so it must be called from a main-thread coroutine.
 */
package unnamed

import android.view.View
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HotelListActivity.manageSignUpBanner() {
    val signUpNudgeEnable = withContext(Dispatchers.IO) {
        dbHelper.getLabel("signup_nudge_enable")
    }
    // A null label fails the check, while "TRUE" passes because case is ignored. A missing token
    // or a logged-out user both count as signed out.
    if ((!isRefreshing && !isLocationSetupNeeded && (preferences.getOAuthToken() == null || !preferences.isLoggedIn)) && "true".equals(
            signUpNudgeEnable,
            ignoreCase = true
        )
    ) {
        hotelListBinding.includedHeader.countDownTimer.visibility = View.VISIBLE
        hotelListBinding.includedBottomBar.headerLayout.visibility = View.GONE
        hotelListBinding.includedToolbar.headerLayout.visibility = View.GONE
    } else {
        hotelListBinding.includedHeader.countDownTimer.visibility = View.GONE
        applyPromoDetail(viewModel.promoModel)
    }
}
