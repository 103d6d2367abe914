package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.promocode.model.PromoCodeResponse

/**
 * The callbacks of the promo requests (PromoCodeViewModel): PrefResultObserver hands the apply
 * result to a PromoCodeResultListener, PromoResponseObserver the promo list to a
 * PromoCodeErrorListener. Also the tag object of their logs.
 */
object PromoCodeContract {

    interface PromoCodeResultListener {
        fun onResult(model: HotelAvailabilityModel?)

        /** The request is on its way (status 91). */
        fun onError()

        fun onFailed(code: Int, message: String)
    }

    interface PromoCodeErrorListener {
        fun onPromoResult(response: PromoCodeResponse?)

        /** The request is on its way (status 91). */
        fun onComplete()

        fun onError(code: Int?, message: String?)
    }
}
