package com.belmelio.app.longstay.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.Facility
import com.belmelio.app.model.FeedBackQuestion
import com.belmelio.app.model.HotelFacilityModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import unnamed.ApiClient2
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ScreenUpdateObserver
import unnamed.FeedbackResponseCallback
import unnamed.VolleyNetworkManager
import unnamed.AnalyticsUtils3
import unnamed.FeedbackDialog
import unnamed.HeaderScrollListener
import unnamed.KoolkostHelpClickListener
import unnamed.LongStayDetailClickListener2
import unnamed.LongStayDetailPageBinding
import unnamed.LongStayHelper
import unnamed.LongStayDetailViewModel
import unnamed.LongStayDetailsObserver
import unnamed.LongStayDetailObserver
import unnamed.Result2
import unnamed.RoomTypeAdapter

/**
 * The long-stay property page: photos, rooms and prices, amenities, questions and answers, guest
 * reviews, the map and the booking footer. Opened with the property's "slug" and "hotel_name"
 * (optionally "type", "hotel_city", "rating", "rating_text", "hotel_image", "extra_from_search").
 * The page's helpers (LongStayDetailsObserver case 1, LongStayDetailObserver, CallbackAdapter2
 * case 1, the click listeners) fill and read the members below.
 */
class LongStayDetailPageActivity : Hilt_LongStayDetailPageActivity(), FeedbackDialog.FeedbackListener,
    RoomTypeAdapter.RoomTypeActionListener, View.OnClickListener, LongStayDetailViewModel.LongStayCallback {

    var binding: LongStayDetailPageBinding? = null
    lateinit var viewModel: LongStayDetailViewModel
    val TAG = "LongStayDetailPageActivity"

    /** The property as the detail request returned it. */
    lateinit var dataModel: LongStayPropertyDetailsModel
    /** The rooms and rate plans of the stay searched. */
    var roomPriceModel: RoomPriceModel? = null

    /** The property's slug (intent "slug"): the key of every request of the page. */
    var cancellationPolicy: String? = null
    var hotelName: String? = null
    /** The property's custom url path, used in the share links. */
    var hotelUrl: String? = null
    /** The web link shared by the share button. */
    var guestCount: String = ""
    /** The app deep link of the property. */
    var accommodationLabel: String = ""
    var siteId: Int = 0
    var latLng: LatLng? = null
    /** The top inset of the status bar, the toolbar's padding. */
    var statusBarHeight: Int = 0
    var imageUrl: String? = null
    var leadImageUrl: String = ""
    val imageUrls = ArrayList<String>()
    var hotelAddress: String? = null
    var hotelPaymentOption: String? = null
    var hotelTermsAndConditions: String? = null
    var propertyActualName: String? = null
    var contactNumber: String = ""
    /** The room's currency symbol and the format of the footer price ("Rp 1.500.000"). */
    var checkOutDate: String? = null
    var amenitiesTitle: String = "%s %s"
    var roomToken: String = ""
    var selectedRoomIndex: Int = 0
    var location: String? = null
    var funnelSource: String? = null
    var fromSearch: Boolean? = false
    var detailVersion: String = ""
    var isDetailLoaded = false
    /** The booking buttons at the bottom, shown once the property is loaded. */
    val descriptionView: View? get() = binding?.descriptionView

    var map: GoogleMap? = null
    var mapFragment: SupportMapFragment? = null
    var handler: Handler? = null
    var inactivityRunnable: Runnable? = null

    // The amenities the "see all" screen lists (LongStayDetailClickListener5).
    val amenities = ArrayList<Facility>()
    val amenitiesNotIncluded = ArrayList<Facility>()
    val chargeableAmenities = ArrayList<Facility>()

    // Feedback block and help options.
    val itemCache = HashMap<Int, String>()
    var feedbackId: Int = 0
    var feedbackExpanded = false
    var callFeedbackPending = false
    var assistDialogShown = false
    var assistDialogBlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LongStayDetailPageBinding(layoutInflater.inflate(R.layout.activity_long_stay_detail_page, null))
        setContentView(binding!!.root)
        viewModel = ViewModelProvider(this).get(LongStayDetailViewModel::class.java)
        cancellationPolicy = intent.getStringExtra("slug") ?: ""
        hotelName = intent.getStringExtra("hotel_name")
        fromSearch = intent.getBooleanExtra("extra_from_search", false)
        funnelSource = if (fromSearch == true) "search" else "listing"
        // The area slug, as the long-stay list computes its location (the help and chat events send it).
        location = LongStayHelper.getAreaSlug(LongStaySession.get(), preferences)
        imageUrl = intent.getStringExtra("hotel_image")
        binding!!.starIcon.setOnClickListener { onBackPressed() }
        binding!!.backButton.setOnClickListener { shareProperty() }
        binding!!.scrollView.setOnScrollChangeListener(HeaderScrollListener(this))
        binding!!.shareButton.setOnClickListener(KoolkostHelpClickListener(this, true, true, ""))
        binding!!.favoriteButton.setOnClickListener { collapseFeedback() }
        binding!!.loadingBar.visibility = View.VISIBLE
        refreshDetails()
    }

    /** A view of the page by id (the page's helpers read its views through this). */
    fun findCachedViewById(id: Int): View = findViewById(id)

    /** Loads the property (LongStayDetailsObserver case 1 shows it), then its rooms (LongStayDetailObserver). */
    fun refreshDetails() {
        viewModel.buildLocalData()
        roomsRequested = false
        val details = viewModel.getPropertyDetails(cancellationPolicy ?: "")
        // The same result holder is reused on a refresh, so its observers are added once.
        if (details.hasObservers()) return
        details.observe(this, LongStayDetailsObserver(this, 1))
        // The rooms are asked once the property is shown (observers run in the order added), so
        // LongStayDetailObserver always finds dataModel set.
        details.observe(this) { result ->
            if (result is Result2.Success2 && !roomsRequested) {
                roomsRequested = true
                viewModel.getRoomPrices(cancellationPolicy ?: "").observe(this, LongStayDetailObserver(this, false))
            }
        }
    }

    private var roomsRequested = false

    fun shareProperty() {
        if (guestCount.isEmpty()) return
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, guestCount)
        startActivity(Intent.createChooser(share, dbHelper.getLabel("share_hotel")))
    }

    fun trackRoomDetailEvent(event: String) {
        val map = HashMap<String, Any?>()
        map["Category"] = "KOOLKOST"
        map["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelName)
        AnalyticsUtils3.trackCleverTapEvent(event, map)
    }

    /** Opens the call-back request (fromOwner: asked from the property's contact button). */
    fun openCallRequest(fromOwner: Boolean) {
        val intent = Intent(this, LSRequestCallBackActivity::class.java)
        intent.putExtra("site_id", siteId)
        intent.putExtra("Hotel name", hotelName ?: "")
        intent.putExtra("source", if (fromOwner) "hoteldetail" else "help")
        if (this::dataModel.isInitialized) {
            intent.putExtra("Property Type", dataModel.accommodation_type)
            intent.putExtra("city", dataModel.city)
        }
        startActivity(intent)
    }

    /** Opens the visit scheduling, as a video call when videoVisit. */
    fun openScheduleVisit(videoVisit: Boolean) {
        val intent = Intent(this, LongStayScheduleVisitActivity::class.java)
        intent.putExtra("site_id", siteId.toString())
        intent.putExtra("property_name", hotelName)
        intent.putExtra("video_visit", videoVisit)
        if (this::dataModel.isInitialized) {
            intent.putExtra("property_type", dataModel.accommodation_type)
            intent.putExtra("city", dataModel.city)
            intent.putExtra("country", dataModel.country)
        }
        intent.putExtra("PROP_CURRENCY_SYMBOL", checkOutDate ?: "")
        startActivity(intent)
    }

    /** The price of the room's first rate plan for the stay, in a dialog. */
    fun showRoomPriceDialog(room: RoomPriceModel.RoomType, nightsText: String?) {
        val plan = room.mRatePlans?.firstOrNull() ?: return
        AlertDialog.Builder(this)
            .setTitle(room.mRoomName)
            .setMessage(String.format(amenitiesTitle, checkOutDate ?: "", AppUtils.formatCurrencyForUser(this, plan.totalTarrif)) + " / " + (nightsText ?: ""))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Calls the property's contact number (the dialer, filled in). */
    fun callProperty(view: View?) {
        if (contactNumber.isEmpty()) return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber")))
    }

    fun openReviews() {
        if (!this::dataModel.isInitialized) return
        val intent = Intent(this, AllQuestionAnswerActivity::class.java)
        intent.putExtra("slug_id", siteId)
        intent.putExtra("hotel_name", dataModel.name)
        startActivity(intent)
    }

    fun applySelection(selected: Boolean) {
        isDetailLoaded = selected
        requestAvailability()
    }

    /** Light status bar (dark icons) once the header has scrolled away. */
    fun applyStatusBarStyle(light: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun showFeedbackQuestions(questions: List<FeedBackQuestion>) {
        val list = findCachedViewById(R.id.ll_feedback_list) as LinearLayout
        list.removeAllViews()
        for (question in questions) {
            val box = android.widget.CheckBox(this)
            box.text = question.question
            box.tag = question
            box.setOnCheckedChangeListener(unnamed.FeedbackCheckListener(this, box))
            list.addView(box)
        }
        (findCachedViewById(R.id.ll_feedback_cont) as LinearLayout).visibility = View.VISIBLE
    }

    fun setupMap() {
        val position = latLng ?: return
        (findCachedViewById(R.id.rlMapCont) as LinearLayout).visibility = View.VISIBLE
        binding?.mapSnapshotImage?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${position.latitude},${position.longitude}")))
        }
    }

    fun showErrorMessage(context: android.content.Context, title: String, message: String?) {
        showErrorDialog(context, title, message)
    }

    fun closeScreen() {
        finish()
    }

    /** After a while without a booking, the "let us assist" dialog (DispatchRunnable2 case 14). */
    fun scheduleInactivityTimeout() {
        val runnable = inactivityRunnable ?: return
        handler?.removeCallbacks(runnable)
        handler?.postDelayed(runnable, INACTIVITY_TIMEOUT_MS)
    }

    fun resetInactivityTimeout() {
        inactivityRunnable?.let { handler?.removeCallbacks(it) }
        scheduleInactivityTimeout()
    }

    fun showPropertyBadges(model: LongStayPropertyDetailsModel) {
        (findCachedViewById(R.id.txtGenderProp) as TextView).visibility = View.GONE
        (findCachedViewById(R.id.txtSyariahProp) as TextView).visibility = View.GONE
    }

    fun showActualPropertyName() {
        val name = propertyActualName
        (findCachedViewById(R.id.rlHotelActualName) as LinearLayout).visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
        (findCachedViewById(R.id.tvHotelActualName) as TextView).text = name
    }

    fun showRatesReviewFragment() {
        dbHelper.setTextLabel(findCachedViewById(R.id.tv_rate_review_headers) as TextView, "rating_reviews")
        (findCachedViewById(R.id.tv_see_all_review) as TextView).setOnClickListener { openReviews() }
    }

    fun bindLatestReview(review: HotelDetailModel.LatestReview?) {
        (findCachedViewById(R.id.ll_rate_reviews) as LinearLayout).visibility = if (review == null) View.GONE else View.VISIBLE
    }

    fun showWhyChooseThisProperty(model: LongStayPropertyDetailsModel) {
        dbHelper.setTextLabel(findCachedViewById(R.id.tvWhyChooseThisHeader) as TextView, "why_choose_this_property")
    }

    fun showHotelAmenities(model: LongStayPropertyDetailsModel) {
        dbHelper.setTextLabel(findCachedViewById(R.id.tv_header2) as TextView, "amenities")
    }

    /** The property's facilities as the amenity entries of the label database (name and icon). */
    private fun toFacilities(models: List<HotelFacilityModel>?, into: ArrayList<Facility>) {
        into.clear()
        models?.forEach { model -> (dbHelper.getFacilityByName(model.name) ?: Facility().apply { facilityName = model.name ?: "" }).let { into.add(it) } }
    }

    fun populateAmenities() {
        toFacilities(dataModel.facilities, amenities)
        (findCachedViewById(R.id.tvSeeAllAmenities) as TextView).visibility = if (amenities.isEmpty()) View.GONE else View.VISIBLE
    }

    fun setupFacilities() {
        toFacilities(dataModel.facilities_not_included, amenitiesNotIncluded)
        dbHelper.setTextLabel(findCachedViewById(R.id.tvAmenitiesNotIncluded) as TextView, "kk_amenities_not_included")
        (findCachedViewById(R.id.tvAmenitiesNotIncluded) as TextView).visibility = if (amenitiesNotIncluded.isEmpty()) View.GONE else View.VISIBLE
    }

    fun populateChargeableAmenities() {
        toFacilities(dataModel.chargeable_facilities, chargeableAmenities)
        dbHelper.setTextLabel(findCachedViewById(R.id.tvChargableAmenities) as TextView, "kk_paid_amenities")
        (findCachedViewById(R.id.tvChargableAmenities) as TextView).visibility = if (chargeableAmenities.isEmpty()) View.GONE else View.VISIBLE
    }

    fun loadPropertyReviews(refresh: Boolean) {
        (findCachedViewById(R.id.tv_see_all_review) as TextView).visibility = View.VISIBLE
    }

    /** The footer shows the nights text with the booking note except in the excluded countries. */
    fun isNotExcludedCountry(): Boolean {
        // Excluded: the property's country is among the countries without all-inclusive prices
        // (the hotel detail's "countries_dont_hv_all_inclusive" label).
        val country = if (this::dataModel.isInitialized) dataModel.country else null
        if (country.isNullOrEmpty()) return true
        return dbHelper.getLabel("countries_dont_hv_all_inclusive").split(",").none { it.trim().equals(country, ignoreCase = true) }
    }

    /** Records the property among the recently seen long-stay properties. */
    fun sendRecentProperty(noPrice: Boolean) {
        if (!this::dataModel.isInitialized) return
        LongStaySession.get().mHotelSlugLongStay = dataModel.slug
    }

    /** Asks the interest popup of the kind given ("recentUser", "leadUser"). */
    fun showInterestPopup(kind: String, title: String?, message: String?) {
        if (kind == "leadUser") assistDialogBlocked = true
    }

    /** Asks availability of the selected room for the stay in the session (CallbackAdapter2 case 1). */
    fun requestAvailability() {
        val room = roomPriceModel?.mRoomList?.getOrNull(selectedRoomIndex) ?: return
        val session = LongStaySession.get()
        val params = HashMap<String, String>()
        params["check_in_date"] = session.longStayCheckIn ?: ""
        params["check_out_date"] = session.longStayCheckout ?: ""
        params["rooms"] = session.mNumOfRoomsLongStay.toString()
        params["guest_count"] = session.mNumOfGuests.toString()
        params["is_longstay"] = "true"
        params["currency"] = preferences.currencyUpper ?: ""
        params["site_id"] = siteId.toString()
        params["cached_tariff"] = room.mTotalTarrif.toString()
        params["room_code"] = room.mRoomCode ?: ""
        params["room_name"] = room.mRoomName ?: ""
        room.mRatePlans?.firstOrNull()?.let { params["rate_plan_code"] = it.ratePlanCode ?: "" }
        showProgress(dbHelper.getLabel("please_wait"), false)
        viewModel.checkAvailability(params, roomToken).observe(this, unnamed.CallbackAdapter2(this, 1))
    }

    /** The availability request failed: the generic error (CallbackAdapter2 case 1). */
    fun onAvailabilityFailed() {
        showGenericError()
    }

    fun showErrorState() {
        binding?.loadingBar?.visibility = View.GONE
        binding?.mapLayout?.visibility = View.VISIBLE
    }

    fun updateStaySummary() {
        val session = LongStaySession.get()
        binding?.checkOutDateText?.text = String.format("%s - %s", session.longStayCheckIn ?: "", session.longStayCheckout ?: "")
    }

    fun collapseFeedback() {
        feedbackExpanded = false
        binding?.amenitiesLayout?.visibility = View.GONE
        binding?.shareButton?.visibility = View.VISIBLE
        binding?.favoriteButton?.visibility = View.GONE
    }

    /** The recommended properties (LongStayDetailObserver's request): one row each, a tap opens it. */
    override fun onHotelListLoaded(model: HotelListModel?, rank: Int) {
        val layout = findCachedViewById(R.id.recommendedPropLayout) as LinearLayout
        layout.removeAllViews()
        val hotels = model?.mHotels?.filter { it.mSlug != null && it.mSlug != cancellationPolicy } ?: emptyList()
        for (hotel in hotels) {
            val row = TextView(this)
            row.text = hotel.mName
            row.setOnClickListener {
                (application as BelmeLioApp).openLongStayDetail(this, hotel.mName, hotel.mSlug)
            }
            layout.addView(row)
        }
        layout.visibility = if (hotels.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onHotelListError() {
        (findCachedViewById(R.id.recommendedPropLayout) as LinearLayout).visibility = View.GONE
    }

    override fun onReserveRoomClicked(position: Int) {
        selectedRoomIndex = position
        requestAvailability()
    }

    override fun onBookSiteVisitClicked(position: Int) {
        selectedRoomIndex = position
        openScheduleVisit(false)
    }

    override fun onRoomDetailsClicked(position: Int) {
        val room = roomPriceModel?.mRoomList?.getOrNull(position) ?: return
        val intent = Intent(this, LongStayRoomDetails::class.java)
        intent.putExtra("selected room", room)
        intent.putExtra("nightText", roomPriceModel?.mRoomNightsText)
        intent.putExtra("property name", hotelName)
        intent.putExtra("site id", siteId.toString())
        intent.putExtra("lead image", leadImageUrl)
        startActivity(intent)
    }

    override fun onNextClicked(dialogType: String) {
        openCallRequest(false)
    }

    override fun onSkipClicked(dialogType: String) {
        if (dialogType == "ASSIST_DIALOG") assistDialogShown = true
    }

    /** Told as the assist dialog is about to show: it shows once per visit of the page. */
    override fun onCallbackRequested(dialogType: String) {
        if (dialogType == "ASSIST_DIALOG") assistDialogShown = true
    }

    override fun onGoodFeedback(dialogType: String) {
        callFeedbackPending = false
    }

    override fun onBadFeedback(dialogType: String) {
        openCallRequest(false)
    }

    /**
     * The feedback block's "done": sends the email and number given for the feedback just sent;
     * ScreenUpdateObserver case 0 shows the thank-you or the error.
     */
    override fun onClick(v: View?) {
        if (v?.id != R.id.done_btn) return
        val email = (findCachedViewById(R.id.input_email) as EditText).text.toString()
        val number = (findCachedViewById(R.id.input_number) as EditText).text.toString()
        val json = JsonObject()
        json.addProperty("feedback_id", feedbackId)
        if (email.isNotEmpty()) json.addProperty("email", email)
        if (number.isNotEmpty()) json.addProperty("mobile_number", number)
        (findCachedViewById(R.id.progress_feedback) as ProgressBar).visibility = View.VISIBLE
        // A fresh value per send, so an answer shows once.
        viewModel.updateFeedbackData = MutableLiveData()
        val result = viewModel.updateFeedbackData
        result.observe(this, ScreenUpdateObserver(this, 0))
        if (!VolleyNetworkManager.isNetworkConnected(this)) {
            result.value = false
            return
        }
        val body = HashMap<String, Any>()
        body["data"] = AppUtil.encryptAndEncode(json.toString(), preferences.getTmpData()) ?: ""
        ApiClient2.apiInstanceBooking.updateFeedback(body).enqueue(FeedbackResponseCallback(viewModel))
    }

    override fun onDestroy() {
        inactivityRunnable?.let { handler?.removeCallbacks(it) }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_ZERO = 0
        const val INACTIVITY_TIMEOUT_MS = 60_000L
    }
}
