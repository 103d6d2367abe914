/*
 * Function object used as a one-argument callback that leaves a PrePaymentBaseActivity for
 * PpStepsActivity. It passes the stored member id, the screen's title text and a fixed red-club
 * voucher flag, then finishes the current screen with a custom transition.
 */
package unnamed

import android.content.Intent
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import kotlin.jvm.internal.Lambda

class PpStepsNavigator(val activity: PrePaymentBaseActivity) : Lambda<Unit>(1), Function1<String?, Unit> {
    override fun invoke(memberId: String?) {
        with(activity) {
            val application = application as BelmeLioApp
            // This shadows the invoke argument, so the id sent always comes from preferences.
            val memberId = preferences.getMemberId()
            val paymentTypeName = getTitleText()
            val intent = Intent(application, PpStepsActivity::class.java).apply {
                putExtra("extra_member_id", memberId)
                putExtra("param_payment_type_name", paymentTypeName)
                putExtra("extra_is_red_club_voucher", true)
                // CLEAR_TOP reuses an existing PpStepsActivity in the task and drops the
                // activities above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(intent)
            finish()
            // Called after startActivity and finish so that the animations apply to this
            // transition.
            overridePendingTransition(
                R.anim.anim_activity_enter,
                R.anim.anim_activity_exit
            )
        }
    }
}
