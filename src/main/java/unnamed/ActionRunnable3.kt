/*
 * Runs one small UI step on target, cast to the screen type that kind selects: 11 and 12 enable a
 * control, 13 wires the home toggle, and any other kind treats target as HdActivity. A target of
 * the wrong type throws ClassCastException.
 */
package unnamed

import android.view.View
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

// Runs one of several small tasks on [target], chosen by [kind].
class ActionRunnable3(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            11 -> (target as BrandLandingActivity)
                .binding
                .actionButton
                .isEnabled = true

            12 -> (target as BookingVoucherActivity)
                .cancelBookingLayout.isEnabled = true

            13 -> (target as HomeFragment).run {
                LabelLoader.fetchLabel(
                    context,
                    "android_goama_enabled_new",
                    LabelCallback(this)
                )
                homeBinding!!.showHideBtn.setOnClickListener(SharedClickListener(this, 2))
                // The flag makes the automatic click happen only on the first run for this
                // fragment.
                if (!goamaClickPerformed) {
                    homeBinding!!.showHideBtn.performClick()
                    goamaClickPerformed = true
                }
            }
            else -> (target as HdActivity).run {
                // A null room list adapter counts as zero items, so the nudge needs at least one
                // room.
                if (hdSharedViewModel.nudgeEnabled &&
                    (hdSharedViewModel.roomListAdapter?.itemCount ?: 0) > 0
                ) {
                    doOnUI { nudgeNavigate() }
                }
            }
        }
    }
}
