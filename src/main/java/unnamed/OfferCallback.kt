/*
 * Retrofit callback that feeds an offer request's result into a LongStayAvailabilityViewModel. On
 * a response it publishes the body to selectedOffer and sets loadingInProgress to true. The body
 * is null for an unsuccessful or empty response. On failure it logs a wrapped exception through
 * ErrorLogger2.
 */
package unnamed

import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.util.CrashlyticsCustomException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OfferCallback(private val viewModel: LongStayAvailabilityViewModel) : Callback<OfferModel> {

    override fun onFailure(call: Call<OfferModel?>, t: Throwable) {
        val errorModel = ErrorModel()
        errorModel.error = t.message.toString()

        // A null preference counts as disabled, so nothing is logged.
        if (viewModel.mPreference?.isCrashlyticsEnabled() == true) {
            ErrorLogger2.logApiError(AppUtil.classTag(this),CrashlyticsCustomException("Error fetching LongStayReviewBookingViewModel applyCoupan EXCEPTION------------------${t.message}"))
        }
    }

    override fun onResponse(call: Call<OfferModel?>, response: Response<OfferModel?>) {
        viewModel.loadingInProgress = true
        val mResponse = response.body()
        viewModel.selectedOffer.setValue(mResponse)
    }
}
