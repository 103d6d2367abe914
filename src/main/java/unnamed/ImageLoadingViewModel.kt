/*
 * Builds help-screen requests and starts them, returning LiveData that carries Resource2 results,
 * and adds a static Glide helper for booking images. Each request method starts from
 * buildRequestParams (locale, app type, app version), adds its own fields, then hands a call
 * object to AppUtilities.launchWithResult and casts the result to the typed MutableLiveData. mPref
 * is read lazily the first time params are built.
 */
package unnamed

import android.app.Application
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belmelio.app.R
import com.belmelio.app.model.help.CarloFeedbackResponseModel
import com.belmelio.app.model.help.HelpBookingModel
import com.belmelio.app.model.help.HelpPendingBookingModel

class ImageLoadingViewModel(application: Application) : BaseViewModel2(application) {
    companion object {
        /**
         * JvmStatic lets Java code call loadBookingImage as a static method on the class.
         */
        @JvmStatic
        fun loadBookingImage(imageView: ImageView, url: String?) {
            if (imageView.context != null) {
                try {
                    // A copy at 10% size loads first as a thumbnail, and rd_sq is shown both while
                    // loading and on failure.
                    Glide.with(imageView.context)
                        .load(GlideImageLoader.getUpdatedUrl(imageView.context, url))
                        .transform(CenterCrop())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .placeholder(R.drawable.rd_sq)
                        .error(R.drawable.rd_sq)
                        .thumbnail(0.1f)
                        .into(imageView)
                } catch (e: Exception) {
                    // Exceptions from building the request are caught here and logged only when
                    // Crashlytics is enabled in preferences.
                    if (AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(GlideImageLoader), "exception", e)
                    }
                }
            }
        }
    }

    private val mPref by lazy {
        AppPreferences.getInstance(application)
    }

    fun getHelpBookings(token: String?): MutableLiveData<Resource2<HelpBookingModel>> {
        val requestParams = buildRequestParams(token)
        // The cast checks only MutableLiveData at runtime; the type argument is erased, so a wrong
        // payload type fails later, where the value is read.
        return AppUtilities.launchWithResult { BookingDataAction(requestParams).invoke(this) } as MutableLiveData<Resource2<HelpBookingModel>>
    }

    fun updateQuestionStatus(questionId: Int, status: String):
            MutableLiveData<Resource2<CarloFeedbackResponseModel>> {
        val requestParams = buildRequestParams(null)
        // question_id and status are added on top of the shared base params.
        requestParams["question_id"] = questionId
        requestParams["status"] = status
        return AppUtilities.launchWithResult(UpdateQuestionRequest(requestParams)) as MutableLiveData<Resource2<CarloFeedbackResponseModel>>
    }

    /**
     * booking_id is added only for a non-null token; for example "AB1" gives locale, app_type,
     * app_version and booking_id=AB1. Callers that need an Int id pass null and set it afterwards.
     */
    fun buildRequestParams(token: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["locale"] = mPref.locale
        map["app_type"] = "android"
        map["app_version"] = "2.1.1"
        if (token != null) {
            map["booking_id"] = token
        }
        return map
    }

    fun submitBookingIssue(bookingId: Int, desp: String): MutableLiveData<Resource2<CarloFeedbackResponseModel>> {
        val requestParams = buildRequestParams(null)
        requestParams["booking_id"] = bookingId
        requestParams["description"] = desp
        return AppUtilities.launchWithResult(MissingItemReportCall(requestParams)) as MutableLiveData<Resource2<CarloFeedbackResponseModel>>
    }

    fun getPendingBookings(token: String?): MutableLiveData<Resource2<HelpPendingBookingModel>> {
        val requestParams = buildRequestParams(token)
        // Pending bookings always ask for the first page of every type.
        requestParams["type"] = "all"
        requestParams["page"] = 1
        return AppUtilities.launchWithResult(PendingBookingDataCall(requestParams)) as MutableLiveData<Resource2<HelpPendingBookingModel>>

    }
}
