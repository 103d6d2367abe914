package unnamed

import com.belmelio.app.model.ZeroPaymentModel

/**
 * The booking steps of the KoolKost review screen (KoolKostReviewBookingActivity implements it):
 * log-in during payment, a promo applied, the payment type chosen, a fully discounted
 * booking confirmed without payment.
 */
interface BookingListener {
    fun onPaymentLoginSuccess()

    fun onPromoApplied(s: String?)

    fun onPaymentTypeReady()

    fun onZeroPaymentSuccess(jazzModel: ZeroPaymentModel)
}
