package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.app.Activity
import unnamed.ClipboardUtil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.HdSharedViewModel
import com.belmelio.app.bl.framework.vm.ExchangeVm
import com.belmelio.app.bl.framework.vm.HdViewModel
import com.belmelio.app.bl.framework.vm.HdViewModel.Companion.launchHdIntent
import com.belmelio.app.bl.framework.vm.HlViewModel
import com.belmelio.app.bl.framework.vm.RoomAndGuestCountUpdater
import com.belmelio.app.model.BankOffer
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.hotel.HotelMapActivity
import com.belmelio.app.ui.activity.hotel.RoomDetailActivity
import com.belmelio.app.ui.activity.hotel.SelectRoomActivity
import com.belmelio.app.ui.dialog.ReviewBottomSheetDialog
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ImageClickListener
import unnamed.RoomPriceDetailsDialog
import unnamed.OpenPhotoGalleryAction
import unnamed.AnalyticsEvents
import unnamed.AppUtil
import unnamed.DatePickerLauncher
import unnamed.StateSaver
import unnamed.BankOfferAdapter
import unnamed.BankOffersDisplayAction
import unnamed.ExchangeKeys
import unnamed.DateRoomBinding
import unnamed.HdActivityClickListener
import unnamed.HdActivityClickListener2
import unnamed.HdActivityClickListener3
import unnamed.HdClickListener2
import unnamed.HdLoadingStateAction
import unnamed.HdLoadingToggle
import unnamed.HdResultHandler
import unnamed.HdSelectionSyncAction
import unnamed.HotelDetailClickHandler
import unnamed.HotelDetailEventLogger
import unnamed.HotelDetailsNoRoomTracker
import unnamed.HotelDetailStateHandler
import unnamed.HotelDetailUpdateTask
import unnamed.LayoutAddOnBannerBinding
import unnamed.LayoutDealPromoBinding
import unnamed.LoyaltyInfoWidgetBinding
import unnamed.HotelDetailClickListener
import unnamed.PdpHeaderBinding
import unnamed.PlaceDetailsBinding
import unnamed.Resource
import unnamed.ResultCardBinding
import unnamed.ShareHotelPageAction
import unnamed.ShareTextAction
import unnamed.StatusBarInsetAction
import unnamed.TopPropertyBinding
import unnamed.TrackHotelDetailsLambda
import unnamed.ViewModelInitializer2

/**
 * The hotel detail screen. It is opened for one hotel (extra_hotel_slug) from the hotel lists,
 * the wishlist, the home widgets, the loyalty page and the deep links, with the search of
 * BookingSessionHolder. It loads the hotel (HdViewModel, FetchHotelDetail) and the prices of its
 * rooms for the dates and rooms of the search (FetchPriceAvailability), and shows them through the
 * handlers beside it: HotelDetailUpdateTask binds the hotel, HotelDetailStateHandler the prices,
 * HdBottomFragment the price bar and the room choice, HdSoldOutFragment the sold-out state and
 * HdRedClubPriceFragment the Red Club price. From here the guest opens the photos, the map, the
 * reviews, the bank offers, shares the hotel, keeps it on the wishlist, chooses a room and goes on
 * to the booking summary.
 */
@AndroidEntryPoint
class HdActivity : Hilt_HdActivity(), RoomNumberPickerFragment.RoomNumberListener, ImageClickListener, StateSaver {

    val hdViewModel: HdViewModel by viewModels()
    val hdSharedViewModel: HdSharedViewModel by viewModels()
    val hlViewModel: HlViewModel by viewModels()
    /** The bank offers of the stay (ExchangeKeys.BANK_OFFER). */
    val exchangeVm: ExchangeVm by viewModels()

    lateinit var viewBinding: PlaceDetailsBinding

    /** The main content below the photos: rooms, facilities, reviews, policies. */
    val hdMainContentBinding: ResultCardBinding get() = viewBinding.ctaSection
    val layoutDealPromoBinding: LayoutDealPromoBinding get() = viewBinding.detailsSection
    val layoutAddOnBannerBinding: LayoutAddOnBannerBinding get() = viewBinding.priceSection
    val pdpTitleHeaderBinding: PdpHeaderBinding get() = viewBinding.ratingSection
    val loyaltyInfoBinding: LoyaltyInfoWidgetBinding get() = hdMainContentBinding.mapBinding
    val dateRoomViewBinding: DateRoomBinding get() = hdMainContentBinding.priceBinding

    /** The top-pick block, once the layout is inflated. */
    val topPropertyBinding: TopPropertyBinding
        get() = viewBinding.locationSection

    /** The hotel as last loaded; null until the detail arrives. */
    @JvmField var hotelDetail: HotelDetailModel? = null
    var nearByLandmarks: ArrayList<HotelDetailModel.NearByLandmarks> = ArrayList()
    var bankOffers: ArrayList<BankOffer> = ArrayList()
    var selectedRoomIndex = 0
    var statusBarHeight = 0
    var isBannerShown = false
    var hasPendingLoad = false
    /** The map of the hotel's position, once one is shown (MapMarkerAction centres it and marks the hotel). */
    var googleMap: GoogleMap? = null

    /** The login screen opened from the wishlist heart (HotelDetailClickHandler): the hotel is loaded again after it. */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) loadHotel()
    }

    /** The labels of the screen are read again, e.g. after the language changed. */
    override fun refreshLabels(forceRefresh: Boolean) {
        hdSharedViewModel.doOnIO(ViewModelInitializer2(hdSharedViewModel))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PlaceDetailsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        readExtras(intent)
        setupViews()
        observe()
        loadHotel()
        // The visit of the detail page (screen open, "Hotel Details Visited").
        hdSharedViewModel.doOnIO(TrackHotelDetailsLambda(hdSharedViewModel))
    }

    /** What the caller handed in: the hotel, how it was found and the promo of the list. */
    private fun readExtras(intent: Intent?) {
        intent ?: return
        hdSharedViewModel.apply {
            hotelSlug = intent.getStringExtra("extra_hotel_slug")
            propertyName = intent.getStringExtra("extra_hotel_name")
            propertyName?.let {
                hotelNameText.value = it
                bookingReference.value = it
            }
            // The list's photo of the hotel (hotelImageUrl is the hotel's custom URL, HotelDetailUpdater).
            imageUrl = intent.getStringExtra("extra_image_url")
            intent.getStringExtra("extra_hotel_rating")?.let { rating.value = it }
            ratingText = intent.getStringExtra("extra_hotel_rating_text")
            hotelRank = intent.getIntExtra("extra_hotel_rank", 0)
            listPosition = intent.getIntExtra("extra_hotel_scroll_depth", 0)
            isWishlisted = intent.getBooleanExtra("extra_is_wishlisted", false)
            isFromListPage = intent.getBooleanExtra("extra_from_list_page", false)
            isFromSearch = intent.getBooleanExtra("extra_from_search", false)
            isUserNearby = intent.getBooleanExtra("is_user_nearby", false)
            promoCode = intent.getStringExtra("extra_promo_code") ?: intent.getStringExtra("deal_promo_code")
            dealPromoCode = promoCode
            promoCodeTitle = intent.getStringExtra("deal_promo_code_title")
            dealPromoTitle = promoCodeTitle
            hotelUrl = intent.getStringExtra("deeplink_url")
            intent.getStringExtra("source")?.let { hotelDetailsExtras["source"] = it }
            intent.getStringExtra("extra_hotel_source_type")?.let { hotelDetailsExtras["source_type"] = it }
        }
    }

    private fun setupViews() {
        doOnUI { StatusBarInsetAction(this).invoke() }
        viewBinding.footerSection.titleView.text = hdSharedViewModel.propertyName ?: ""
        viewBinding.footerSection.toolbar.setNavigationOnClickListener(HdActivityClickListener3(this, 1))
        viewBinding.backImage.setOnClickListener(HdActivityClickListener3(this, 1))
        viewBinding.distanceText.setOnClickListener(HdActivityClickListener3(this, 0))
        viewBinding.addressText.setOnClickListener(HdActivityClickListener(this, 1))
        viewBinding.ratingText.setOnClickListener(HdActivityClickListener(this, 0))
        viewBinding.reviewCountText.setOnClickListener(HdActivityClickListener(this, 2))
        viewBinding.closeImage.setOnClickListener(HdClickListener2(this, 2))
        viewBinding.recyclerView.setOnClickListener(HdClickListener2(this, 2))
        viewBinding.favoriteImage.setOnClickListener(HotelDetailClickHandler(this, 2))
        // The share link of the hotel and the search (ShareHotelPageAction) goes to the share chooser.
        viewBinding.shareImage.setOnClickListener { hdSharedViewModel.doOnIO(ShareHotelPageAction(hdSharedViewModel)) }
        hdSharedViewModel.shareUrl.observe(this) { url ->
            if (url != null) {
                hdSharedViewModel.shareUrl.value = null
                ShareTextAction(this, url).invoke()
            }
        }
        hdMainContentBinding.dateText.setOnClickListener(HotelDetailClickHandler(this, 0))
        // The line that opens the room picker shows the search's rooms and guests (RoomAndGuestCountUpdater).
        hdSharedViewModel.roomsText.observe(this) { showRoomsAndGuests() }
        hdSharedViewModel.guestsText.observe(this) { showRoomsAndGuests() }
        // The description opens the about-property page (its description and directions).
        hdMainContentBinding.htmlDescription.setOnClickListener(HdActivityClickListener2(this, 2))
        hdMainContentBinding.primaryButton.setOnClickListener { doOnUI(HdSelectionSyncAction(this)) }
        hdMainContentBinding.headerBinding.root.setOnClickListener(HotelDetailClickListener(this, 1))
        // The bank offers block lists the first offers (BankOffersDisplayAction); a tap opens them all.
        hdSharedViewModel.bankOfferAdapter = BankOfferAdapter()
        hdMainContentBinding.headerBinding.root.addView(androidx.recyclerview.widget.RecyclerView(this).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@HdActivity)
            adapter = hdSharedViewModel.bankOfferAdapter
        })
        hdMainContentBinding.headerBinding.root.isVisible = false
        // The sold-out block's "modify search": the calendar of the stay, whose dates ask the prices again (saveState).
        hdSharedViewModel.modifySearchClicked.observe(this) { if (it) DatePickerLauncher(this).invoke() }
        hdSharedViewModel.isBankOfferVisible.observe(this) { hdMainContentBinding.headerBinding.root.isVisible = it }
        viewBinding.footerSection.shareImage.isSelected = hdSharedViewModel.isWishlisted
        hdSharedViewModel.hotelNameText.observe(this) { viewBinding.titleText.text = it }
        hdSharedViewModel.addressText.observe(this) { viewBinding.addressText.text = it }
        hdSharedViewModel.errorMessage.observe(this) { showGenericError(it) }
        hdSharedViewModel.wishlistState.observe(this) { updateWishlistIcon(this, it) }
        // The Red Club price row's buttons: with Red Club the stay goes on to the booking summary, which adds the
        // plan once its plans are in; without, the carried room (if any) is chosen and the stay goes on as Book now does.
        hdSharedViewModel.redClubAction.observe(this) { (roomType, _, action) ->
            if (action == "continue_with_red_club") {
                openBookingSummary(this, true)
            } else {
                roomType?.let { hdSharedViewModel.selectRoom(it, null, null) }
                handlePrimaryAction()
            }
        }
        // The price bar and the Red Club price sit in the two containers of the main content.
        if (supportFragmentManager.findFragmentById(R.id.primaryContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.primaryContainer, HdBottomFragment())
                .replace(R.id.secondaryContainer, HdRedClubPriceFragment())
                .replace(R.id.priceContainer, HdSoldOutFragment())
                .commitNow()
        }
    }

    private fun observe() {
        hdViewModel.hotelDetail2.observe(this) { result ->
            when (result) {
                Resource.Loading -> doOnUI(HdLoadingStateAction(this, true))
                is Resource.Success -> {
                    val model = result.data
                    hdSharedViewModel.hotelDetail.value = model
                    nearByLandmarks = model.nearestLandmarks ?: ArrayList()
                    hdSharedViewModel.reviewsBreakup = model.reviewsAndRatingsBreakup ?: ArrayList()
                    hdSharedViewModel.guestReviewsCount = model.guestReviewsCount
                    hdSharedViewModel.centeredLocationLatLng = latLng(model)
                    HotelDetailUpdateTask(this, model, model).invoke()
                    // AppsFlyer's content view of the loaded hotel.
                    hdSharedViewModel.doOnIO(HotelDetailEventLogger(hdSharedViewModel, model))
                    // The facilities summary (FacilitiesFragment reads the loaded hotel) in the amenities section.
                    if (supportFragmentManager.findFragmentById(R.id.contentLayout) == null) {
                        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, FacilitiesFragment()).commit()
                    }
                    doOnUI(HdLoadingStateAction(this, false))
                }
                is Resource.Error -> {
                    doOnUI(HdLoadingToggle(this))
                    showGenericError(result.error.error)
                }
                else -> {}
            }
        }
        hdViewModel.roomPrice.observe(this) {
            HotelDetailStateHandler(this).invoke(it)
            if (it is Resource.Success) hdSharedViewModel.doOnIO(RoomAndGuestCountUpdater(hdSharedViewModel))
            // A price answer without rooms for the dates: the visit is tracked as one with no room.
            if (it is Resource.Success && it.data.mRoomList.isNullOrEmpty()) hdSharedViewModel.doOnIO(HotelDetailsNoRoomTracker(hdSharedViewModel))
        }
        exchangeVm.bankOffersState.observe(this) { result ->
            if (result is Resource.Success) {
                bankOffers = result.data.bankOfferList ?: ArrayList()
                if (bankOffers.isNotEmpty()) doOnUI(BankOffersDisplayAction(hdSharedViewModel, this, bankOffers))
            }
        }
        hdViewModel.hotelAvailability2.observe(this) {
            @Suppress("UNCHECKED_CAST")
            HdResultHandler(this).invoke(it as Resource<Any>)
        }
    }

    /** Loads the hotel, then the room prices for the dates and rooms of the search. */
    private fun loadHotel() {
        val slug = hdSharedViewModel.hotelSlug
        val params = hdViewModel.buildTrackingParams(hdSharedViewModel.newUserPromoChecked, hdSharedViewModel.hotelUrl,
            hdSharedViewModel.utmMedium, hdSharedViewModel.utmCampaign, hdSharedViewModel.siteType, hdSharedViewModel.dsClickId,
            hdSharedViewModel.utmTerm, hdSharedViewModel.ghaSource, hdSharedViewModel.hotelDetailsExtras, hdSharedViewModel.promoCode)
        hdViewModel.launchHdIntent(AnalyticsEvents.FetchHotelDetail, params, slug ?: "")
        loadPrices()
    }

    /** Asks the prices of the rooms again, for the search as it is now (dates, rooms, guests). */
    fun loadPrices() {
        val session = hdSharedViewModel.bookingSession
        val params = HashMap<String, Any>()
        params["check_in_date"] = session.checkInDate
        params["check_out_date"] = session.checkOutDate
        params["rooms"] = session.mNumOfRooms.toString()
        params["guest_count"] = session.mNumOfGuests.toString()
        hdSharedViewModel.dealPromoCode?.takeIf { it.isNotEmpty() }?.let { params["promo_code"] = it }
        hdViewModel.addRewardBanner(params)
        hdViewModel.addAbGroupParams(params)
        hdViewModel.launchHdIntent(AnalyticsEvents.FetchPriceAvailability, params, hdSharedViewModel.hotelSlug ?: "")
        // The bank offers that apply to the hotel for this length of stay.
        val offerParams = HashMap<String, Any>()
        offerParams["slug"] = hdSharedViewModel.hotelSlug ?: ""
        offerParams["check_in_date"] = session.checkInDate
        offerParams["check_out_date"] = session.checkOutDate
        exchangeVm.setStateEvent(ExchangeKeys.BANK_OFFER, paramMap = offerParams)
    }

    private fun latLng(model: HotelDetailModel): LatLng? {
        val lat = model.latitude?.toDoubleOrNull() ?: return null
        val lng = model.longitude?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }

    /** Other dates were chosen in the calendar (DatePickerBottomSheetDialog): the prices are asked again. */
    override fun saveState(bundle: Bundle) {
        hdSharedViewModel.modifySearchClicked.value = false
        if (bundle.getBoolean("date_changed")) loadPrices()
    }

    /** The rooms or guests were changed in the room picker: the prices are asked again. */
    override fun onRoomNumbersChosen() {
        hdSharedViewModel.isRoomSelectionCleared = true
        loadPrices()
    }

    private fun showRoomsAndGuests() {
        hdMainContentBinding.dateText.text = listOfNotNull(hdSharedViewModel.roomsText.value, hdSharedViewModel.guestsText.value).joinToString(", ")
    }

    fun showRating(rating: String) {
        viewBinding.ratingText.text = rating
    }

    fun showGenericError(message: String?) {
        val text = if (message.isNullOrEmpty()) dbHelper.getLabel("oops_something_went_wrong") else message
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    fun hideProgress() {
        dismissProgressDialog()
    }

    fun getTag(): String = AppUtil.classTag(this)

    fun setPropertyHeaderVisible(visible: Boolean) {
        topPropertyBinding?.root?.isVisible = visible
    }

    /** The prices are asked again when the screen comes back after the hotel was loaded. */
    fun scheduleRefresh() {
        hasPendingLoad = true
    }

    override fun onRestart() {
        super.onRestart()
        if (hasPendingLoad && hotelDetail != null) {
            hasPendingLoad = false
            loadPrices()
        }
    }

    /** Keeps the loaded hotel's nearby landmarks for the location section (HotelDetailStateHandler, after the prices). */
    fun logNearbyHotels(hotel: HotelDetailModel) {
        nearByLandmarks = hotel.nearestLandmarks ?: ArrayList()
    }

    /** A carousel photo was tapped: the gallery opens on the hotel's tagged photos. */
    override fun openImage(images: List<String>) {
        OpenPhotoGalleryAction(this, hotelDetail?.photos).invoke()
    }

    /** The reviews sheet, opened at the given breakdown tab from the given place of the page. */
    fun showReviewSheet(index: Int, source: String) {
        if (isFinishing || isDestroyed) return
        ReviewBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putInt("index", index)
                putString("source", source)
            }
        }.show(supportFragmentManager, ReviewBottomSheetDialog::class.java.simpleName)
    }

    fun trackSeeAllReviews(index: Int, source: String) {
        val props = HashMap<String, Any>()
        props["hotel_slug"] = hdSharedViewModel.hotelSlug ?: ""
        props["index"] = index
        props["source"] = source
        hdViewModel.launchHdIntent(AnalyticsEvents.TrackingEvent, props, "see_all_reviews")
    }

    /** The map of the hotel, with its name, address and position. */
    fun openHotelMap() {
        val detail = hotelDetail ?: return
        val intent = Intent(this, HotelMapActivity::class.java)
        intent.putExtra("hotel-name", detail.hotelName)
        intent.putExtra("hotel-addeess", listOfNotNull(detail.street1, detail.area, detail.city).joinToString(", "))
        intent.putExtra("hotel-phone", detail.phoneNumber)
        intent.putExtra("hotel-loction", latLng(detail))
        startActivity(intent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
    }

    fun onLocationClick(index: Int, source: String) {
        trackSeeAllReviews(index, source)
        openHotelMap()
    }

    fun copyToClipboard(text: String?) {
        ClipboardUtil.copyText(this, text, "hotel")
        Toast.makeText(this, hdSharedViewModel.copiedKey, Toast.LENGTH_SHORT).show()
    }

    /** The room list of the dates: the guest picks a room type, then a rate plan of it. */
    fun onSelectRoomClick(view: View?, roomTypeId: String) {
        val rooms = hdSharedViewModel.roomPriceModel?.mRoomList ?: return
        val intent = Intent(this, SelectRoomActivity::class.java)
        intent.putExtra("extra_hotel_name", hdSharedViewModel.propertyName)
        intent.putExtra("extra_room_list", rooms)
        intent.putExtra("extra_pah_available", hdSharedViewModel.roomPriceModel?.mIsPayAtHotelAvailable ?: false)
        intent.putExtra("extra_hotel_lead_image", hotelDetail?.leadPicture)
        intent.putExtra("extra_selected_room_code", roomTypeId)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_SELECT_ROOM)
    }

    /** The details of the chosen room. */
    fun openRoomDetails() {
        val room = hdSharedViewModel.selectedRoomType ?: return
        val intent = Intent(this, RoomDetailActivity::class.java)
        intent.putExtra("room", room)
        intent.putExtra("room_position", hdSharedViewModel.selectedRoomIndex)
        intent.putExtra("key_country_has_tax_included", !hdSharedViewModel.isCountryRestricted())
        intent.putExtra("lead_image", hotelDetail?.leadPicture)
        // The rate plan picked there comes back as the room list's choice does.
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_SELECT_ROOM)
    }

    /** The price bar's info: the chosen room's Room and Price Details, its included text from the first rate plan (as the long-stay room's). */
    fun showRoomPriceDetails() {
        val room = hdSharedViewModel.selectedRoomType ?: return
        val plan = room.mRatePlans.firstOrNull()
        val included = if (plan == null) "" else with(hdSharedViewModel) {
            listOfNotNull(if (plan.breakfastCount > 0) withBreakfastKey else roomOnlyKey, pahAvailableKey.takeIf { plan.pah },
                if (plan.fullRefundable) fullRefundableKey else nonRefundableKey).joinToString(", ")
        }
        RoomPriceDetailsDialog(this, room, included).invoke()
    }

    /** Closes the demographic discount note of the price bar. */
    fun onCloseLongClick(view: View?) {
        view?.let { (it.parent as? View)?.isVisible = false }
    }

    /** The room details text of the price bar takes the click without acting on it. */
    fun doNothing() {}

    /** The primary action of the page: book the chosen room. */
    fun handlePrimaryAction() {
        if (hdSharedViewModel.selectedRoomType == null) {
            onSelectRoomClick(null, "")
        } else {
            openBookingSummary(this)
        }
    }

    /** The page scrolls to the rooms when it was opened to book. */
    fun nudgeNavigate() {
        viewBinding.scrollView.smoothScrollTo(0, hdMainContentBinding.root.top)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_ROOM && resultCode == Activity.RESULT_OK && data != null) {
            val room = data.getSerializableExtra("extra_selected_room") as? RoomPriceModel.RoomType ?: return
            hdSharedViewModel.selectRoom(room, null, null)
            openBookingSummary(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val INIT_MARKER = 0
        const val REQUEST_SELECT_ROOM = 301

        /** Shows whether the hotel is on the guest's wishlist. */
        @JvmStatic
        fun updateWishlistIcon(activity: HdActivity, isWishlisted: Boolean) {
            activity.hdSharedViewModel.isWishlisted = isWishlisted
            activity.viewBinding.footerSection.shareImage.isSelected = isWishlisted
            activity.viewBinding.favoriteImage.isSelected = isWishlisted
        }

        /** The name, address, rating and description of a loaded hotel. */
        @JvmStatic
        fun bindHotelDetail(model: HotelDetailModel, activity: HdActivity) {
            activity.hdSharedViewModel.propertyName = model.hotelName
            activity.hdSharedViewModel.hotelNameText.value = model.hotelName
            activity.hdSharedViewModel.bookingReference.value = model.hotelName
            activity.hdSharedViewModel.rating.value = model.rating
            activity.hdSharedViewModel.ratingText = model.ratingText
            activity.hdSharedViewModel.hotelUrl = model.customUrl
            activity.hdSharedViewModel.aboutProperty = model.description
            activity.hdSharedViewModel.directionByRoad = model.byRoad
            activity.hdSharedViewModel.directionFromStation = model.fromStation
            activity.hdSharedViewModel.directionFromAirport = model.fromAirport
            activity.viewBinding.footerSection.titleView.text = model.hotelName
            activity.viewBinding.addressText.text = listOfNotNull(model.street1, model.area, model.city).joinToString(", ")
            activity.viewBinding.reviewCountText.text = model.guestReviewsCount.toString()
            activity.hdMainContentBinding.htmlDescription.setTextHtml(model.description)
        }

        /** Goes on to the booking summary with the hotel and the chosen room of this page (and Red Club, when chosen). */
        @JvmStatic
        fun openBookingSummary(activity: HdActivity, withRedClub: Boolean = false) {
            val shared = activity.hdSharedViewModel
            val room = shared.selectedRoomType ?: return
            val intent = Intent(activity, BookingSummaryActivity::class.java)
            intent.putExtra("extra-ca-token", shared.roomPriceModel?.mCaToken)
            intent.putExtra("extra_image_url", shared.imageUrl)
            intent.putExtra("extra_hotel_name", shared.propertyName)
            intent.putExtra("extra_hotel_slug", shared.hotelSlug)
            intent.putExtra("extra_hotel_rating", shared.rating.value)
            intent.putExtra("extra_hotel_rating_text", shared.ratingText)
            intent.putExtra("extra_room_name", room.mRoomName)
            intent.putExtra("extra_room_code", room.mRoomCode)
            intent.putExtra("rate_plan", shared.selectedRatePlan)
            intent.putExtra("deal_promo_code", shared.dealPromoCode)
            intent.putExtra("deal_promo_code_title", shared.promoCodeTitle)
            intent.putExtra("extra_is_redclub_added", withRedClub)
            activity.startActivity(intent)
        }

        /** Gives the cards of the top-pick block the height of the tallest. */
        @JvmStatic
        fun adjustCardHeights(activity: HdActivity) {
            val container = activity.topPropertyBinding?.container ?: return
            var tallest = 0
            for (i in 0 until container.childCount) {
                tallest = maxOf(tallest, container.getChildAt(i).measuredHeight)
            }
            for (i in 0 until container.childCount) {
                container.getChildAt(i).minimumHeight = tallest
            }
        }
    }
}
