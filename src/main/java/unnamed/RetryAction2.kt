package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import com.belmelio.app.longstay.view.activity.KoolKostReviewBookingActivity
import com.belmelio.app.ui.activity.CsNpsActivity

/**
 * The reCAPTCHA token answer of a screen's phone check; [kind] names the screen. Kind 12:
 * KoolKostReviewBookingActivity.startPhoneVerification, the token goes on with the phone
 * verification request (proceedWithPhone); its failure is ActionDispatcher2 kind 10.
 * Kind 15: CsNpsActivity's "load questions failed" dialog, whose retry loads the question list
 * again (the screen loads it in onCreate, so it is recreated).
 */
class RetryAction2(private val target: Any, private val kind: Int) : OnSuccessListener<String>, UiUtils.ConfirmCallback {

    override fun onConfirm() {
        when (kind) {
            15 -> (target as CsNpsActivity).recreate()
        }
    }

    override fun onSuccess(token: String) {
        when (kind) {
            12 -> (target as KoolKostReviewBookingActivity).proceedWithPhone(token)
        }
    }
}
