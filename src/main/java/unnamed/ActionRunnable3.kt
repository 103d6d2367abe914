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


        }
    }
}
