/*
 * Holds the state of the booking-rating screen and loads a saved booking and its rating questions
 * when it is created. The init block marks loading and reads the stored booking from DbHelper. It
 * copies the booking's fields into plain properties and LiveData, then fetches questions through
 * the repository using buildBaseParams. populateFromReviewData then parses any saved review into
 * ratingFeedbacks, rating and comments. trackViewed and buildTrackingParams read this same shared
 * state for analytics and request parameters.
 */
package com.belmelio.app.bl.framework.vm

import unnamed.AnalyticsUtils3
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.Questions
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.ReviewQuestionsModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DbHelper
import unnamed.RateBookingRepository
import unnamed.update
import unnamed.AppUtil
import androidx.lifecycle.MutableLiveData

import unnamed.ErrorLogger2
class RateBookingViewModel @Inject constructor(
    val rateBookingRepository: RateBookingRepository,
    val pref : AppPreferences,
    private val dbHelper: DbHelper

) : BaseViewModel() {

    /**
     * Sent as "source" in trackViewed, with an empty string when null; buildTrackingParams
     * compares it against "KKHomeExtendPopup".
     */
    var source: String? = ""

    var currentStep: Int = 1

    /** The rating pager's selected page (RatePageSelectedAction). */
    var currentPage: Int = 0

    /** Whether the rating's detail part is open; ClickActionHandler kind 16 closes it. */
    var isDetailExpanded: Boolean = false

    /**
     * -1 means no rating chosen yet. populateFromReviewData reads the saved review only while this
     * lies outside 0..10: at -1 the saved rating is loaded, while a chosen 7 is kept as it is.
     */
    var rating: Int = -1

    val _errorMessage = MutableLiveData<String>()

    val _hotelName = MutableLiveData<String>()

    val _checkInDate = MutableLiveData<String>()

    val _checkOutDate = MutableLiveData<String>()

    val _isSubmitted = MutableLiveData<Boolean>()

    val _bookingId = MutableLiveData<String>()

    val _qs = MutableLiveData<Questions>()

    val _comments = MutableLiveData<String>()

    val _isLoading = MutableLiveData<Boolean>()

    val _rating = MutableLiveData<Int>()

    val _toast = MutableLiveData<String>()

    /**
     * populateFromReviewData replaces this list with a new one, but only after the review JSON
     * parses. In trackViewed, each entry's question text becomes its own key with the value true.
     */
    var ratingFeedbacks = ArrayList<RatingFeedback>()

    @JvmField
    var bookingDetail: BookingDetailModel? = null

    /** The long-stay (orange) style of the thanks dialog: the intent's from_longstay. */
    var bookingCache: Boolean = false

    /** Set when a score is tapped (ExtendClickListener case 5), before the submit button is updated. */
    var loading: Boolean = false

    /**
     * Filled in init from the repository and consumed by populateFromReviewData; it stays null
     * when no saved booking exists.
     */
    var reviewQuestionsData: ReviewQuestionsModel? = null
    var guestReviewsResponse: MobileGuestReviewsResponseModel? = null

    /**
     * Becomes "booking_id" in buildBaseParams, or an empty string while it is still null.
     */
    var bookingId: String? = null
    var hotelName: String? = null
    var checkInDate: String? = null
    var hotelCode: String? = null
    var eventIdentifier: String? = null

    /**
     * Added to request parameters only when it is non-empty.
     */
    var ota: String? = null

    var isComingFromRebook: Boolean = false
    var hasSubmitted: Boolean = false
    var isSubmitting: Boolean = false

    /** The error text posted when a result can't be handled (fetchRatingQuestions), as the gift-card page's. */
    val defaultErrorMessage: String get() = dbHelper.getLabel("oops_something_went_wrong")

    init {
        doOnUI {
            _isLoading.update(true)
        }

        // The booking fields must be copied before buildBaseParams runs, because booking_id is
        // read from bookingId.
        viewModelScope.launch {
            try {
                val savedBooking = dbHelper.getUserRatingBooking()
                // Without a saved booking that has mBooking, no questions are fetched and only the
                // loading flag is cleared.
                if (savedBooking != null && savedBooking.mBooking != null) {
                    bookingDetail = savedBooking
                    val booking = savedBooking.mBooking

                    _hotelName.update(booking.mHotelName)
                    hotelName = booking.mHotelName
                    _checkInDate.update(booking.mCheckInDate)
                    checkInDate = booking.mCheckInDate
                    _checkOutDate.update(booking.mCheckOutDate)
                    // Check-out is kept only in LiveData and hotelCode only as a property;
                    // trackViewed reads both from bookingDetail instead.
                    hotelCode = booking.mHotelCode
                    _bookingId.update(booking.mBookingId)
                    bookingId = booking.mBookingId

                    reviewQuestionsData = rateBookingRepository.reviewRepository.getRatingQuestions(buildBaseParams())
                    populateFromReviewData(this@RateBookingViewModel)
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@RateBookingViewModel), e.message, e)
                }
            }
            // Runs after the try block, so loading also ends when fetching or parsing throws an
            // Exception.
            _isLoading.update(false)
        }
    }

    /**
     * Builds the "ratestay_viewed" event map in this order: booking fields, one true flag per
     * feedback question, comments, rating, source, the fixed flow "new", and an optional error.
     * Fixed keys written later, such as "Rating", overwrite a question with the same name.
     */
    fun trackViewed(error: String?) {
        doOnUI {
            val feedbackData = HashMap<String, Any>()

            if(bookingDetail != null && bookingDetail?.mBooking != null) {
                val booking = bookingDetail!!.mBooking

                feedbackData["Hotel name"] = booking.mHotelName
                feedbackData["Booking ID"] = booking.mBookingId
                feedbackData["Check in date"] = booking.mCheckInDate
                feedbackData["Check out date"] = booking.mCheckOutDate
                feedbackData["Hotel code"] = booking.mHotelCode
            }

            if(!(ratingFeedbacks.isEmpty())) {
                for(ratingFeedback in ratingFeedbacks) {
                    feedbackData[ratingFeedback.ratingQuestion] = true
                }
            }

            // Comments are added only when the LiveData holds non-empty text, which makes the !!
            // safe at this point.
            if(!TextUtils.isEmpty(_comments.value)) {
                feedbackData["Other (Please Specify)"] = _comments.value!!
            }

            // Sent as -1 while no rating exists.
            feedbackData["Rating"] = rating
            feedbackData["source"] = source?:""
            feedbackData["rating_flow"] = "new"

            // Blank or null error text adds no "error" key.
            if(error!=null && !error.isBlank()) {
                feedbackData["error"] = AnalyticsUtils3.valueOrNullString(error)
            }

            AnalyticsUtils3.trackCleverTapEvent("ratestay_viewed", feedbackData)
        }
    }

    /**
     * Holds the parameters shared by the question request and buildTrackingParams. If an Exception
     * is thrown, the map built so far is still returned.
     */
    fun buildBaseParams(): HashMap<String, Any> {
        val paramsMap = HashMap<String, Any>()
        try {
            paramsMap["booking_id"] = bookingId ?: ""
            paramsMap["locale"] = pref.locale
            if (!TextUtils.isEmpty(ota)) {
                paramsMap["ota"] = ota ?: ""
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        return paramsMap
    }

    /**
     * "kk_extend_booking" is added only when source equals "KKHomeExtendPopup" exactly, with case
     * mattering.
     */
    fun buildTrackingParams(): HashMap<String, Any> {
        val paramsMap = buildBaseParams()
        try {
            val isExtend = source != null && source.equals("KKHomeExtendPopup")
            if(isExtend) {
                paramsMap["kk_extend_booking"] = "true";
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
        return paramsMap
    }

    companion object {

        /**
         * Takes the view model explicitly because it lives in the companion object. When
         * reviewQuestionsData is null, nothing is posted, _rating included.
         */
        fun populateFromReviewData(model: RateBookingViewModel) {
            val pref = model.pref
            val data = model.reviewQuestionsData

            if (data != null) {
                // Set questions
                model._qs.update(data.questions)

                val reviewData = data.reviewData

                try {
                    // If the text does not parse as a JSON object, the outer catch logs the error.
                    // The old ratingFeedbacks list is then kept and _rating is not posted.
                    val jsonObject = JSONObject(reviewData.toString())
                    model.ratingFeedbacks = ArrayList()

                    // The saved review is read only while no valid rating (0-10) is set
                    if (model.rating < 0 || model.rating >= 11) {
                        // Extract new_rating object
                        if (jsonObject.has("new_rating")) {
                            try {
                                val newRating = jsonObject.getJSONObject("new_rating")
                                // Iterate over keys
                                val keys = newRating.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    try {
                                        val value = newRating[key]
                                        // The "other" key is skipped in any letter case. For
                                        // {"Cleanliness":8,"other":"x"}, this yields a single
                                        // feedback: Cleanliness with a rating of 8.
                                        if (!key.equals("other", ignoreCase = true)) {
                                            val feedback = RatingFeedback()
                                            feedback.ratingQuestion = key
                                            // A value that is not an Int, such as a string or a
                                            // decimal, throws here. The per-key catch then drops
                                            // only that key.
                                            feedback.rating = (value as Int)
                                            model.ratingFeedbacks.add(feedback)
                                        }
                                    } catch (e: Exception) {
                                        // Skip a key that cannot be read
                                        if (pref.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                if (pref.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                                }
                            }
                        }

                        // Saved overall rating
                        if (jsonObject.has("rating")) {
                            try {
                                // If the value cannot be read as an int, the rating is left
                                // unchanged.
                                model.rating = jsonObject.getInt("rating")
                            } catch (e: JSONException) {
                                if (pref.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                                }
                            }
                        }

                        // Populate other comments
                        if (jsonObject.has("comments")) {
                            try {
                                val comments = jsonObject.getString("comments")
                                // A JSON null in "comments" comes back as the text "null", so that
                                // text is not shown.
                                if (comments != "null") {
                                    model._comments.update(comments)
                                }
                            } catch (e: Exception) {
                                // ignore
                            }
                        }
                    }

                    // Posted on every successful parse, even when the saved review was skipped, so
                    // observers always see the current rating.
                    model._rating.update(model.rating)
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(model), e.message, e)
                    }
                }
            }
        }
    }
}
