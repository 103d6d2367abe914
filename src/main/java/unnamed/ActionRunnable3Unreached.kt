package unnamed

// Kinds of ActionRunnable3 that nothing in the tree posts and whose screens lack what they read: 13
// HomeFragment's Goama game button (appContext, homeBinding.goamaButton, ClickHandler,
// goamaClickPerformed), else HdActivity's room nudge (hdSharedViewModel.roomTypeAdapter,
// ShowRoomAction). Kept verbatim for their screens' owners; not compiled (left-out.txt).

import android.view.View
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class ActionRunnable3Unreached(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (target as HomeFragment).run {
                LabelLoader.fetchLabel(
                    appContext,
                    "android_goama_enabled_new",
                    LabelCallback(this)
                )
                homeBinding.goamaButton.setOnClickListener(ClickHandler(this, 2))
                // The programmatic click happens only on the first run for this fragment. Later
                // runs only fetch the label again and rebind the listener.
                if (!goamaClickPerformed) {
                    homeBinding.goamaButton.performClick()
                    goamaClickPerformed = true
                }
            }
            else -> (target as HdActivity).run {
                // The room action is queued only when the nudge is on and the room list has at
                // least one item.
                if (hdSharedViewModel.nudgeEnabled &&
                    hdSharedViewModel.roomTypeAdapter?.itemCount!! > 0
                ) {
                    doOnUI(ShowRoomAction(this))
                }
            }
        }
    }
}
