/*
 * Loads a booking's details, then its review questions and any saved review, then lets the guest
 * pick a 0 to 10 score and submit it with the chosen issues or chips and a written review.
 * onCreate copies the extras into the view model and calls loadBooking. onSuccess routes each
 * answer by request id: 73 leads to 70, and 70 builds the score views. submitReview sends request
 * 71, and its answer opens the thanks dialog or the survey. The view model holds the shared state:
 * the score (-1 for none), the in-flight flag and the comments. issuePages backs the pager and is
 * what the submit reads.
 */
package com.belmelio.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.volley.Request
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.RateBookingViewModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.MobileGuestReviewsResponseModel
import com.belmelio.app.model.RatingFeedback
import com.belmelio.app.model.ReviewQuestionsModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.fragment.dialog.GuestReviewSubmissionDialogFragment
import org.json.JSONObject
import unnamed.ActivityResultHelper
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BookingApi2
import unnamed.ErrorLogger2
import unnamed.AddressBinder
import unnamed.NewRateBookingBinding
import unnamed.RateCommentBinding
import unnamed.RateToolbarBinding
import unnamed.RatingIssueAdapter
import unnamed.RatingQuestionAdapter
import unnamed.RatingsBuilder
import unnamed.RatingsUpdater
import unnamed.RateStaySubmitTracker
import unnamed.ReviewOrSurveyHandler

/**
 * The rating screen of the new flows (extra_ui_flow 1 and 2; flow 0 opens RateBookingActivity):
 * the guest scores the stay from 0 to 10, rates the issues of that score (flow 2, three levels
 * each) or picks its feedback chips (flow 1), writes a review and submits it (request 71). The
 * booking (request 73) and the questions with any saved review (request 70) load first. Extras:
 * booking-id, hotel_name, source, selected_rating, checkout_date, OTA, from_longstay.
 * The dispatchers of its views (RatingsBuilder, ExtendClickListener 5, BadFeedbackClickListener
 * 11, ClickDispatcher9 13, ClickDispatcher 13, ClickDispatcher6 11, ClickActionHandler 16,
 * RateBookingPageChangeListener) read the members below.
 */
class NewRateBookingActivity : Hilt_NewRateBookingActivity(),
    GuestReviewSubmissionDialogFragment.GuestReviewResultListener {

    lateinit var binding: NewRateBookingBinding
    lateinit var commentBinding: RateCommentBinding
    lateinit var toolbarBinding: RateToolbarBinding
    /**
     * Holds the state every callback shares: rating, isSubmitting, _comments, the booking and
     * review data; set in onCreate before anything reads it.
     */
    private lateinit var rateViewModel: RateBookingViewModel

    val launcher = ActivityResultHelper(this, ActivityResultContracts.StartActivityForResult())
    val remoteConfig = RemoteConfig()
    val presenter = Presenter()

    /**
     * Stays 1 when the extra is missing; isNewRatingUi treats every other value, 0 included, as
     * the issue-rating flow.
     */
    var uiFlow = 1
    var fromLongstay = false
    var checkoutDate: String? = null

    var selectedRateContainer: LinearLayout? = null
    var selectedRateLayout: View? = null
    var selectedRateText: TextView? = null
    var isScrollHandled = false
    var scrollCount = 0
    var issuesRatingLoaded = false
    /**
     * The index last passed to setStep, i.e. the highest progress mark drawn as reached.
     */
    @JvmField var step = 0

    /**
     * groupAdapter picks one of these by score group (1 to 5) and flow; a null one leaves the
     * pager empty and the issues layout hidden.
     */
    @JvmField var star1IssueAdapter: RatingIssueAdapter? = null
    @JvmField var star2IssueAdapter: RatingIssueAdapter? = null
    @JvmField var star3IssueAdapter: RatingIssueAdapter? = null
    @JvmField var star4IssueAdapter: RatingIssueAdapter? = null
    @JvmField var star5IssueAdapter: RatingIssueAdapter? = null
    @JvmField var star1QuestionAdapter: RatingQuestionAdapter? = null
    @JvmField var star2QuestionAdapter: RatingQuestionAdapter? = null
    @JvmField var star3QuestionAdapter: RatingQuestionAdapter? = null
    @JvmField var star4QuestionAdapter: RatingQuestionAdapter? = null
    @JvmField var star5QuestionAdapter: RatingQuestionAdapter? = null

    /** The issues (or chips) of the chosen score, shown as the pager's pages. */
    val issuePages = ArrayList<RecyclerView.Adapter<*>>()

    val prefs: AppPreferences
        get() = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_rate_booking)
        binding = NewRateBookingBinding(this)
        commentBinding = RateCommentBinding(this)
        toolbarBinding = RateToolbarBinding(this)
        rateViewModel = ViewModelProvider(this).get(RateBookingViewModel::class.java)

        // A missing extras bundle becomes an empty one, so every getter below falls back to its
        // default (score -1, flow 1, not long-stay).
        val extras = intent.extras ?: Bundle()
        rateViewModel.bookingId = extras.getString("booking-id")
        rateViewModel.hotelName = extras.getString("hotel_name")
        rateViewModel.source = extras.getString("source", "")
        rateViewModel.ota = extras.getString("OTA")
        // -1 means no score yet; updateSubmitButton keeps the submit button gone while the score
        // is below 0.
        rateViewModel.rating = extras.getInt("selected_rating", -1)
        uiFlow = extras.getInt("extra_ui_flow", 1)
        fromLongstay = extras.getBoolean("from_longstay", false)
        checkoutDate = extras.getString("checkout_date")

        toolbarBinding.toolbarTitle.text = rateViewModel.hotelName ?: ""
        dbHelper.setTextLabel(binding.tvTitle, "rt_rate_your_stay")
        dbHelper.setTextLabel(binding.btnSubmit, "submit")
        binding.etReview.hint = dbHelper.getLabel("rt_write_review")
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.btnSubmit.setOnClickListener { submitReview() }
        binding.issuesPager.adapter = IssuePagesAdapter()

        // Called after the extras are in the view model, because bookingUrl reads the booking id
        // and the OTA from there.
        loadBooking()
    }

    /** Request 73 (the booking), then request 70 (questions and any saved review). */
    fun loadBooking() {
        // The bar stays up through both loads; request 70's answer, a booking without mBooking, or
        // any error hides it.
        binding.progressBar.visibility = View.VISIBLE
        BookingApi2(this).fetchKeyAndSend(ApiRequest3(73, 0, bookingUrl("check_booking_details")), BookingDetailModel::class.java)
    }

    fun loadQuestions() {
        BookingApi2(this).fetchKeyAndSend(ApiRequest3(70, 0, bookingUrl("guest_review_questions")), ReviewQuestionsModel::class.java)
    }

    /** A v10 bookings-host call for this booking: locale, booking id and, when known, the OTA. */
    private fun bookingUrl(path: String): String {
        // For path guest_review_questions, locale en and booking id B1 with no OTA, the query
        // comes out as locale=en&booking_id=B1.
        val builder = Uri.parse("https://m-bookings.staybooking.example/api/v10/$path").buildUpon()
        builder.appendQueryParameter("locale", preferences.locale)
        // A null booking id is still sent, as an empty value.
        builder.appendQueryParameter("booking_id", rateViewModel.bookingId ?: "")
        // The ota parameter is only added when the OTA is non-empty.
        if (!TextUtils.isEmpty(rateViewModel.ota)) {
            builder.appendQueryParameter("ota", rateViewModel.ota)
        }
        return builder.build().toString()
    }

    override fun onSuccess(response: ApiResponse) {
        super.onSuccess(response)
        when (response.requestId) {
            73 -> {
                val detail = response.data as BookingDetailModel?
                if (detail?.mBooking != null) {
                    rateViewModel.bookingDetail = detail
                    rateViewModel.hotelName = detail.mBooking.mHotelName
                    rateViewModel.checkInDate = detail.mBooking.mCheckInDate
                    rateViewModel.hotelCode = detail.mBooking.mHotelCode
                    toolbarBinding.toolbarTitle.text = detail.mBooking.mHotelName ?: ""
                    AddressBinder(this).invoke(detail.mImage)
                    loadQuestions()
                } else {
                    binding.progressBar.visibility = View.GONE
                    showError(detail?.mError)
                }
            }
            70 -> {
                binding.progressBar.visibility = View.GONE
                val questions = response.data as ReviewQuestionsModel?
                rateViewModel.reviewQuestionsData = questions
                // Must run before RatingsUpdater and RatingsBuilder, so that a saved review's
                // values are already in the view model when the score is preselected and the
                // comment field is filled.
                RateBookingViewModel.populateFromReviewData(rateViewModel)
                RatingsUpdater(this).invoke(questions?.questions)
                binding.contentLayout.visibility = View.VISIBLE
                RatingsBuilder(this).invoke(rateViewModel.rating)
                val comments = rateViewModel._comments.value
                // An empty saved comment leaves the field untouched, so its hint stays visible.
                if (!TextUtils.isEmpty(comments)) {
                    binding.etReview.setText(comments)
                }
                rateViewModel.trackViewed(null)
            }
            71 -> {
                // Cleared first, so the updateSubmitButton call on failure enables the button
                // again for a retry.
                rateViewModel.isSubmitting = false
                val result = response.data as MobileGuestReviewsResponseModel?
                rateViewModel.guestReviewsResponse = result
                if (result != null && result.success) {
                    rateViewModel.hasSubmitted = true
                    // A successful submit with no survey link shows the thanks dialog; with a
                    // link, ReviewOrSurveyHandler takes over and onSurveyClosed finishes the
                    // screen.
                    if (TextUtils.isEmpty(result.surveyLink)) {
                        showGuestReviewDialog()
                    } else {
                        ReviewOrSurveyHandler(this).invoke(result.surveyLink)
                    }
                } else {
                    // The score and text stay as they were; only the button is restored and a
                    // short toast is shown.
                    updateSubmitButton()
                    Toast.makeText(this, dbHelper.getLabel("something_went_wrong"), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * isSubmitting is cleared for every failed request. A failed submit (71) keeps the form and
     * shows a toast. A failed load (73 or 70) swaps the content for the error state.
     */
    override fun onError(error: ErrorModel?) {
        super.onError(error)
        binding.progressBar.visibility = View.GONE
        rateViewModel.isSubmitting = false
        if (error?.requestId == 71) {
            updateSubmitButton()
            rateViewModel.trackViewed(error.errorMsg)
            Toast.makeText(this, error.errorMsg, Toast.LENGTH_SHORT).show()
        } else {
            showError(error?.errorMsg)
        }
    }

    fun showError(message: String?) {
        binding.contentLayout.visibility = View.GONE
        binding.errorState.text = message ?: dbHelper.getLabel("something_went_wrong")
        binding.errorState.visibility = View.VISIBLE
    }

    /** A score preselected from the intent or the saved review (RatingsBuilder). */
    fun onRateSelected(rating: Int) {
        // Copies the container into selectedRateLayout, then takes the same path as a tapped
        // score.
        selectedRateLayout = selectedRateContainer
        onRatingSelected(rating)
    }

    /** A score tapped (ExtendClickListener 5): its issues or chips fill the pager. */
    fun onRatingSelected(rating: Int) {
        rateViewModel.rating = rating
        // The pager is rebuilt with at most one page: the chosen group's adapter, or none if that
        // adapter is still null.
        issuePages.clear()
        val group = groupAdapter(rating)
        if (group != null) {
            issuePages.add(group)
        }
        binding.issuesPager.adapter?.notifyDataSetChanged()
        // Jumps back to the first page without animation, so a new score never opens on an old
        // position.
        binding.issuesPager.setCurrentItem(0, false)
        binding.issuesRatingLayout.visibility = if (isRatingHidden()) View.GONE else View.VISIBLE
        binding.layoutComment.visibility = View.VISIBLE
        binding.bottomBar.visibility = View.VISIBLE
        toolbarBinding.ratingSubtitle.text = getString(R.string.rating_10_scale).format(rating)
        // The progress marks restart at the first one for each new score.
        setStep(0)
        updateSubmitButton()
    }

    /** Scores 0-10 fall into the five groups of questions: 0-2, 3-4, 5-6, 7-8, 9-10. */
    fun groupAdapter(rating: Int): RecyclerView.Adapter<*>? {
        // For example, a score of 7 is above 6 and at most 8, so it falls in group 4:
        // star4IssueAdapter in flow 2, star4QuestionAdapter in flow 1. Negative scores fall into
        // group 1 and scores above 10 into group 5.
        val group = when {
            rating <= 2 -> 1
            rating <= 4 -> 2
            rating <= 6 -> 3
            rating <= 8 -> 4
            else -> 5
        }
        return if (isNewRatingUi()) {
            when (group) {
                1 -> star1IssueAdapter
                2 -> star2IssueAdapter
                3 -> star3IssueAdapter
                4 -> star4IssueAdapter
                else -> star5IssueAdapter
            }
        } else {
            when (group) {
                1 -> star1QuestionAdapter
                2 -> star2QuestionAdapter
                3 -> star3QuestionAdapter
                4 -> star4QuestionAdapter
                else -> star5QuestionAdapter
            }
        }
    }

    /** Flow 2 rates issues on three levels; flow 1 picks chips. */
    fun isNewRatingUi(): Boolean = uiFlow != 1

    /**
     * True when there is no page, or when the one page has no items; this hides the issues layout.
     */
    fun isRatingHidden(): Boolean = issuePages.isEmpty() || issuePages[0].itemCount == 0

    /**
     * Hides or shows the parent of the step marks, so all four marks change together.
     */
    fun setProgressVisibility(visibility: Int) {
        (binding.firstStepView.parent as View).visibility = visibility
    }

    /**
     * Counts the pager's pages, treating a missing adapter as 0; with pages only from
     * onRatingSelected, which adds at most one, this is true.
     */
    fun isEligibleForStep(): Boolean = (getItemCount() ?: 0) < 3

    fun setStep(index: Int) {
        step = index
        val marks = arrayOf(binding.firstStepView, binding.secondStepView, binding.thirdStepView, binding.fourthStepView)
        // With index 1, marks 0 and 1 take btnTextColor and marks 2 and 3 take manrope_black; an
        // index of 3 or more colours all four, a negative one none.
        for (i in marks.indices) {
            marks[i].setBackgroundResource(if (i <= index) R.color.btnTextColor else R.color.manrope_black)
        }
    }

    fun updateSubmitButton() {
        // A score of 0 counts as chosen; the button shows for any score but stays disabled while a
        // submit is in flight.
        val ready = rateViewModel.rating >= 0 && !rateViewModel.isSubmitting
        binding.btnSubmit.visibility = if (rateViewModel.rating >= 0) View.VISIBLE else View.GONE
        binding.btnSubmit.isEnabled = ready
    }

    fun refreshRateView() {
        binding.issuesRatingLayout.visibility = if (isRatingHidden()) View.GONE else View.VISIBLE
        updateSubmitButton()
    }

    fun showBottomBarOffer() {
        dbHelper.setTextLabel(binding.footer, "rt_rate_footer")
        binding.footer.visibility = View.VISIBLE
    }

    fun handlePageChange(position: Int) {
        setStep(position)
        // rateIndex lives in the companion, so every instance of this screen reads and writes the
        // same page index.
        rateIndex = position
    }

    /**
     * These accessors overlap: the three index getters return the same current page, and the three
     * count getters return the same count, null while no adapter is set.
     */
    fun getPager(): ViewPager2 = binding.issuesPager
    fun getCurrentIndex(): Int = binding.issuesPager.currentItem
    fun getCurrentPosition(): Int = binding.issuesPager.currentItem
    fun currentPageOffset(): Int = binding.issuesPager.currentItem
    fun getTotalCount(): Int? = binding.issuesPager.adapter?.itemCount
    fun getItemCount(): Int? = binding.issuesPager.adapter?.itemCount
    fun lastPosition(): Int? = binding.issuesPager.adapter?.itemCount

    /**
     * All five accessors return the same view model instance.
     */
    fun rateBookingViewModel(): RateBookingViewModel = rateViewModel
    fun rateBookingVm(): RateBookingViewModel = rateViewModel
    fun getViewModel(): RateBookingViewModel = rateViewModel
    fun getRateViewModel(): RateBookingViewModel = rateViewModel
    fun viewModel(): RateBookingViewModel = rateViewModel
    fun sessionManager(): AppPreferences = preferences

    /** Past the last page the guest goes on to a new search (the home tab's search). */
    fun openSearchCity() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it are cleared; this screen also finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun trackBackPress(action: String) {
        trackNavigationClick(action)
    }

    fun trackNavigationClick(action: String) {
        val map = HashMap<String, Any?>()
        map["action"] = action
        // The page is the pager's current item, so every navigation event records where the guest
        // was.
        map["page"] = getCurrentPosition()
        map["Booking ID"] = AnalyticsUtils3.valueOrNullString(rateViewModel.bookingId)
        AnalyticsUtils3.trackCleverTapEvent("ratestay_navigation_clicked", map)
    }

    /** The score, the rated issues (new_rating) or chosen chips, and the review text. */
    fun submitReview() {
        // With no score, or with a submit already out, a tap sends nothing; repeated taps
        // therefore produce one request.
        if (rateViewModel.rating < 0 || rateViewModel.isSubmitting) {
            return
        }
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(binding.etReview.windowToken, 0)
        // The flag is set before sending, so the button disables at once; the answer to request 71
        // clears it in onSuccess or onError.
        rateViewModel.isSubmitting = true
        updateSubmitButton()
        showWaitDialog(true)
        val comment = binding.etReview.text.toString()
        // The typed text goes into the view model, where the tracker and a later reload can read
        // it.
        rateViewModel._comments.value = comment
        val feedbacks = selectedFeedbacks()
        rateViewModel.ratingFeedbacks = feedbacks
        val api = BookingApi2(this)
        val request = ApiRequest3(71, 1, "https://m-bookings.staybooking.example/api/v10/mobile_guest_reviews")
        try {
            // The tracking parameters are added first, then the score, comments and is_draft
            // false.
            for ((key, value) in rateViewModel.buildTrackingParams()) {
                request.addParam(value, key)
            }
            request.addParam(rateViewModel.rating, "rating")
            request.addParam(comment, "comments")
            request.addParam(false, "is_draft")
            val newRating = JSONObject()
            // In flow 2 each feedback becomes a question-to-level entry in one JSON object. In
            // flow 1 each chosen chip is sent as its own parameter with the value 1. For example,
            // chips q1 and q2 give q1=1 and q2=1, the object stays empty, and no new_rating is
            // sent.
            for (feedback in feedbacks) {
                if (isNewRatingUi()) {
                    newRating.put(feedback.ratingQuestion, feedback.rating)
                } else {
                    request.addParam(1, feedback.ratingQuestion)
                }
            }
            if (newRating.length() > 0) {
                request.addParam(newRating, "new_rating")
            }
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        request.priority = Request.Priority.HIGH
        api.fetchKeyAndSend(request, MobileGuestReviewsResponseModel::class.java)
        rateViewModel.trackViewed(null)
        // The tracker gets the selections, the comment and the offered count, so it can tell rated
        // items from skipped ones.
        rateViewModel.doOnUI(RateStaySubmitTracker(rateViewModel, feedbacks, comment, false, offeredFeedbackCount()))
    }

    fun selectedFeedbacks(): ArrayList<RatingFeedback> {
        val selected = ArrayList<RatingFeedback>()
        // Pages that are neither adapter type add nothing; with no pages the list is empty.
        for (page in issuePages) {
            when (page) {
                is RatingIssueAdapter -> selected.addAll(page.selectedFeedbacks)
                is RatingQuestionAdapter -> selected.addAll(page.selectedFeedbacks)
            }
        }
        return selected
    }

    /** The issues (or chips) offered on the pages: those not rated are sent as skipped. */
    fun offeredFeedbackCount(): Int {
        // A page offering 5 issues adds 5; an issue adapter whose feedbacks are null adds 0.
        var count = 0
        for (page in issuePages) {
            when (page) {
                is RatingIssueAdapter -> count += page.feedbacks?.size ?: 0
                is RatingQuestionAdapter -> count += page.feedbacks.size
            }
        }
        return count
    }

    fun showGuestReviewDialog() {
        // A static flag, so it is set before the dialog is created and picks the long-stay style.
        GuestReviewSubmissionDialogFragment.useOrangeStyle = fromLongstay
        val dialog = GuestReviewSubmissionDialogFragment()
        val user = preferences.loginUser
        var name = ""
        if (user != null && user.user != null) {
            // The dialog gets "First Last" for a logged-in user, and an empty name otherwise.
            name = user.getFirstName() + " " + user.getLastName()
        }
        // The dialog is only shown while the activity is still alive, since the answer may arrive
        // after the guest has left.
        if (!isDestroyed && !isFinishing) {
            dialog.userName = name
            dialog.listener = this
            // Not cancelable, so onResult is the only way out of the thanks step.
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "GuestReviewSubmissionDialogFragment Dialog")
        }
    }

    /** The thanks dialog: go on to the guest photos, or close with the review saved. */
    override fun onResult(photoUploadResult: Boolean) {
        // Either choice ends with RESULT_OK. Choosing photos first opens the photo screen with the
        // booking id, the checkout date when known, is_anonymous false and the submit answer.
        if (photoUploadResult) {
            val intent = Intent(this, RateStayWithGuestPhotosActivity::class.java)
            intent.putExtra("booking-id", rateViewModel.bookingId)
            if (!TextUtils.isEmpty(checkoutDate)) {
                intent.putExtra("checkout_date", checkoutDate)
            }
            intent.putExtra("is_anonymous", false)
            intent.putExtra("aws_details", rateViewModel.guestReviewsResponse)
            startActivity(intent)
        }
        setResult(RESULT_OK)
        finish()
    }

    /** The survey screen closed (ReviewOrSurveyHandler's launch): the review is done. */
    fun onSurveyClosed(result: ActivityResult?) {
        setResult(RESULT_OK)
        finish()
    }

    inner class RemoteConfig {
        fun getString(key: String): String = dbHelper.getLabel(key)
    }

    /** Registers the pager's page listeners (RatingsBuilder). */
    inner class Presenter {
        fun addListener(callback: ViewPager2.OnPageChangeCallback) {
            binding.issuesPager.registerOnPageChangeCallback(callback)
        }
    }

    /** Each page is a list of the chosen score's issues or chips. */
    inner class IssuePagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each page is a vertical list that fills the pager, as ViewPager2 needs its pages to
         * match the parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = issuePages[position]
        }

        override fun getItemCount(): Int = issuePages.size
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val STATIC_KEY = 0
        const val staticValue = 0
        /**
         * Companion state: it outlives any one instance and is written by handlePageChange.
         */
        @JvmField
        var rateIndex = 0
    }
}
