/*
 * Sends a ratestay_submitted analytics event when invoked. The event map combines the view model's
 * booking detail, rating, source and loading flag with the constructor's feedback list, comment
 * and anonymity flag. Implementing Function0 lets an instance be passed wherever a no-argument
 * lambda is expected. Failures while building or sending the event are caught and logged only when
 * the preferences enable Crashlytics.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.RatingFeedback

class RateStaySubmitTracker(
    private val viewModel: RateBookingViewModel,
    private val list: ArrayList<RatingFeedback>?,
    private val pComments: String?,
    private val pIsAnonymous: Boolean,
    private val ratingFeedbackSize: Int
) : Function0<Unit> {
    override operator fun invoke() {
        val mComments = pComments
        try {
            val map: HashMap<String, Any> = HashMap()
            val bookingDetailModel = viewModel.bookingDetail
            // Booking fields are added only when both the detail and its booking exist; otherwise
            // the event simply omits them.
            if (bookingDetailModel != null && bookingDetailModel.mBooking != null) {
                map["Hotel name"] = bookingDetailModel.mBooking!!.mHotelName
                map["Booking ID"] = bookingDetailModel.mBooking!!.mBookingId
                map["Check in date"] = bookingDetailModel.mBooking!!.mCheckInDate
                map["Check out date"] = bookingDetailModel.mBooking!!.mCheckOutDate
                map["Hotel code"] = bookingDetailModel.mBooking!!.mHotelCode
            }
            map["Rating"] = viewModel.rating
            map["rating_new"] = viewModel.rating
            if (list != null) {
                for (feedback in list) {
                    // Each answered question text becomes its own key with value true, so
                    // duplicate questions collapse into one key.
                    map[feedback.ratingQuestion] = true
                }
                map["parameter_rated"] = list.size
                // For example, 8 questions in total with 5 in list gives parameter_rated 5 and
                // parameter_skipped 3.
                map["parameter_skipped"] = ratingFeedbackSize - list.size
            }
            // TextUtils.isEmpty treats null and an empty string alike, so either one yields
            // comments_added false and no comment key.
            if (!TextUtils.isEmpty(mComments)) {
                map["Other (Please Specify)"] = mComments ?: ""
                map["comments_added"] = true
            } else {
                map["comments_added"] = false
            }
            map["source"] = AnalyticsUtils3.valueOrNullString(viewModel.source)
            map["is_draft"] = viewModel.loading
            map["published_anonymously"] = pIsAnonymous
            map["rating_flow"] = "new"
            AnalyticsUtils3.trackCleverTapEvent("ratestay_submitted", map)
        } catch (e: Exception) {
            if (viewModel.pref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(viewModel), "exception", e)
            }
        }
    }
}
