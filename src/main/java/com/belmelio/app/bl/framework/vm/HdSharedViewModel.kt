package com.belmelio.app.bl.framework.vm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.CleverTapAPI
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.fragment.RecentPropertiesFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BookingSummaryText
import unnamed.BpgStampAction
import unnamed.DateUtils
import unnamed.DbHelper
import unnamed.ViewModelInitializer2
import unnamed.AnalyticsUtils3
import unnamed.OnItemClickListener
import unnamed.RoomTypeAdapter2
import unnamed.RoomViewHolder

/**
 * The state of the hotel detail screen that HdActivity shares with its fragments (bottom bar, Red
 * Club price, sold-out block, facilities, reviews sheet): the hotel and the search it was opened
 * for, the room prices of the dates and rooms, the chosen room and rate plan, and the labels of
 * the screen. The fragments get it from the activity's ViewModelProvider.
 */
open class HdSharedViewModel(
    val cleverTapApi: CleverTapAPI?,
    val dbHelper: DbHelper?,
    bookingSession: BookingSessionModel?,
    val pref: AppPreferences?
) : ViewModel(), OnItemClickListener, RoomViewHolder.RoomSelectListener {

    /** The search the screen was opened for; a fresh one when none was handed in. */
    @JvmField val bookingSession: BookingSessionModel = bookingSession ?: BookingSessionModel()

    // ---- the hotel and how the screen was opened (intent extras)
    @JvmField var hotelSlug: String? = null
    @JvmField var hotelUrl: String? = null
    var hotelImageUrl: String? = null
    var imageUrl: String? = null
    var propertyName: String? = null
    var hotelAddress: String? = null
    var searchQuery: String? = null
    @JvmField var hotelRank: Int = 0
    var listPosition: Int = 0
    @JvmField var isFromListPage: Boolean = false
    @JvmField var isFromSearch: Boolean = false
    @JvmField var isUserNearby: Boolean = false
    var isWishlisted: Boolean = false
    var isScrolled: Boolean = false
    @JvmField var guestReviewsCount: Int = 0
    @JvmField var ratingText: String? = null
    @JvmField var hotelDetailsExtras: HashMap<String, String> = HashMap()
    var reviewsBreakup: ArrayList<HotelDetailModel.ReviewsAndRatingsBreakupModel> = ArrayList()
    var centeredLocationLatLng: LatLng? = null
    var aboutProperty: String? = null
    var directionByRoad: String? = null
    var directionFromStation: String? = null
    var directionFromAirport: String? = null

    // ---- tracking and promo parameters handed in by the caller
    @JvmField var promoCode: String? = null
    @JvmField var promoCodeTitle: String? = null
    var dealPromoCode: String? = null
    var dealPromoTitle: String? = null
    @JvmField var offerPromoCode: String? = null
    var offerPromoTitle: String? = null
    @JvmField var newUserPromoChecked: String? = null
    @JvmField var utmSource: String? = null
    @JvmField var utmMedium: String? = null
    @JvmField var utmCampaign: String? = null
    @JvmField var utmTerm: String? = null
    @JvmField var siteType: String? = null
    @JvmField var dsClickId: String? = null
    @JvmField var ghaSource: String? = null
    var isFromDealPage: Boolean = false

    // ---- prices and the chosen room
    @JvmField val hotelDetail = MutableLiveData<HotelDetailModel>()
    @JvmField var roomPriceModel: RoomPriceModel? = null
    var hotelAvailability: HotelAvailabilityModel? = null
    @JvmField var roomTypes: ArrayList<RoomPriceModel.RoomType> = ArrayList()
    @JvmField var selectedRoomType: RoomPriceModel.RoomType? = null
    @JvmField var selectedRatePlan: RatePlan? = null
    var selectedRatePlanCode: String? = null
    var selectedRoomIndex: Int = -1
    var isRoomSelectionCleared: Boolean = false
    var cachedRatePlan: Boolean = false
    var isOriginalPrice: Boolean = true
    var isRedCashReferral: Boolean = false
    var isPromoVisible: Boolean = false
    var isPropertyPahAllowed: Boolean = false
    var isCreditCardPromoEnabled: Boolean = false
    var isShowCreditCardPromo: Boolean = false
    var nudgeEnabled: Boolean = false
    var priceValue: Double = 0.0
    @JvmField var redClubMessage: String? = null
    var brandCode: String? = null
    var checkInText: String? = null
    var addOns: ArrayList<AddOn> = ArrayList()
    /** The detail page's add-ons to show (PromoAddOnsLambda: those AddOnListBuilder listed; NoAddOnsLambda: none). */
    val hdAddOns = MutableLiveData<ArrayList<AddOn>>()
    /** The detail page's add-on load is running (FinishLoadLambda posts false when it ends). */
    val isAddOnsLoading = MutableLiveData<Boolean>()
    /** The Red Club block's other room choice and the hotel's id, sent with its buttons' actions. */
    @JvmField var secondRoomType: RoomPriceModel.RoomType? = null
    @JvmField var hotelId: String? = null
    /** A Red Club block button was tapped: (room type, hotel id, which button), for the screen to act on. */
    val redClubAction = MutableLiveData<Triple<RoomPriceModel.RoomType?, String?, String>>()
    /** "Continue without Red Club" (ViewClickDispatcher kind 13): asks the screen for the room's more-info dialog. */
    fun showMoreInfoDialog(roomType: RoomPriceModel.RoomType?, hotelId: String?, source: String) = redClubAction.postValue(Triple(roomType, hotelId, source))
    /** "Continue with Red Club" (DispatchingClickListener case 1) and other Red Club block actions. */
    fun onAction(roomType: RoomPriceModel.RoomType?, hotelId: String?, action: String) = redClubAction.postValue(Triple(roomType, hotelId, action))
    /** The add-on request of the detail page (AddOnSubmitAction posts its payload; the add-ons answer goes to HdActivityResultHandler). */
    @JvmField val addOnRequest = MutableLiveData<com.belmelio.app.addons.model.AddOnRequestPayLoad>()

    // ---- what the screen and its fragments observe
    @JvmField val hotelNameText = MutableLiveData<String>()
    val propertyNameLd = MutableLiveData<String>()
    val updateHotelName = MutableLiveData<String>()
    @JvmField val rating = MutableLiveData<String>()
    @JvmField val ratingValue = MutableLiveData<String>()
    val roomsText = MutableLiveData<String>()
    /** The guests label of the search (GuestsLabelUpdate), beside roomsText. */
    val guestsText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    @JvmField val priceText = MutableLiveData<CharSequence>()
    @JvmField val priceAmount = MutableLiveData<String>()
    @JvmField val bookingDateText = MutableLiveData<String>()
    @JvmField val bookingReference = MutableLiveData<String>()
    @JvmField val stringValueLiveData = MutableLiveData<String>()
    @JvmField val guestText = MutableLiveData<String>()
    @JvmField val guestCountValue = MutableLiveData<Int>()
    @JvmField val checkInTimeText = MutableLiveData<CharSequence>()
    val checkOutTimeText = MutableLiveData<CharSequence>()
    @JvmField val imageUrlText = MutableLiveData<String>()
    @JvmField val roomDescriptionText = MutableLiveData<String>()
    @JvmField val refundText = MutableLiveData<String>()
    val reviewText = MutableLiveData<String>()
    val photoUrl = MutableLiveData<String>()
    val priceDetailText = MutableLiveData<String>()
    val propertyCodeText = MutableLiveData<String>()
    val brandText = MutableLiveData<String>()
    val currencyText = MutableLiveData<String>()
    val roomTypeId = MutableLiveData<String>()
    val oldPriceText = MutableLiveData<String>()
    val oldResultPriceText = MutableLiveData<String>()
    val newPriceText = MutableLiveData<String>()
    val newResultPriceText = MutableLiveData<String>()
    val redCashText = MutableLiveData<String>()
    val isRedLite = MutableLiveData<Boolean>()
    val isPriceVisible = MutableLiveData<Boolean>()
    val isRatePlanVisible = MutableLiveData<Boolean>()
    @JvmField val isEnabledFlag = MutableLiveData<Boolean>()
    @JvmField val isCancelVisible = MutableLiveData<Boolean>()
    @JvmField val isCheckOutVisible = MutableLiveData<Boolean>()
    @JvmField val isDealVisible = MutableLiveData<Boolean>()
    @JvmField val isRefundable = MutableLiveData<Boolean>()
    @JvmField val isTimeVisible = MutableLiveData<Boolean>()
    val isBreakfastIncluded = MutableLiveData<Boolean>()
    val isCheckInVisible = MutableLiveData<Boolean>()
    val isRoomAvailable = MutableLiveData<Boolean>()
    val isBrandVisible = MutableLiveData<Boolean>()
    val isCurrencyVisible = MutableLiveData<Boolean>()
    val isDiscountVisible = MutableLiveData<Boolean>()
    val isPriceDropVisible = MutableLiveData<Boolean>()
    val isDescriptionVisible = MutableLiveData<Boolean>()
    val isPhotoVisible = MutableLiveData<Boolean>()
    val isGalleryVisible = MutableLiveData<Boolean>()
    val showReferralReward = MutableLiveData<Boolean>()

    // ---- labels of the screen, read by ViewModelInitializer2
    var seeOnMapKey = ""
    var wishlistIconVisibleKey = ""
    var lateCheckoutFilterKey = ""
    var earlyCheckinFilterKey = ""
    var seeKey = ""
    var toolbarTitleKey = ""
    var thisPriceIsForKey = ""
    var bookRoomKey = ""
    @JvmField var signUpTextKey = ""
    var nightKey = ""
    var bankOffersKey = ""
    var seeAllKey = ""
    var disableBankOfferKey = ""
    var shareHotelKey = ""
    var shareClickKey = ""
    var shareUsingKey = ""
    var redClubMembershipKey = ""
    var copiedKey = ""
    var techPartnerInfoKey = ""
    var propOwnedByKey = ""
    var managesSalesKey = ""
    var soldOutKey = ""
    var repeatBookerAbTestKey = ""
    var loyaltyRedCashKey = ""
    var fullyBookedKey = ""
    var allInclusiveCountriesKey = ""
    var previouslyBookedKey = ""
    var withBreakfastKey = ""
    var roomOnlyKey = ""
    var nonRefundableKey = ""
    var fullRefundableKey = ""
    var refundableNoPromoKey = ""
    var pahAvailableKey = ""
    var payNowOnlyKey = ""
    var searchOptionKey = ""
    @JvmField var rcForKey = ""
    @JvmField var pmNightKey = ""
    @JvmField var hmNightsKey = ""
    @JvmField var pmNightsKey = ""
    @JvmField var bookRoomsKey = ""
    @JvmField var hotelListBookingTextKey = ""
    @JvmField var usHiTextKey = ""
    var redCashAppliedKey = ""
    var lmdAbTestKey = ""
    @JvmField var roomsKey = ""
    @JvmField var guestsKey = ""
    var recentPriceChangedKey = ""
    var platformFeeAbTestKey = ""
    var addDiscountLabelKey = ""
    var genericErrorKey = ""
    var ratingsLabelKey = ""
    var abReviewKey = ""
    var showPriceChangeTooltipKey = ""
    @JvmField var ratingAbTestKey = ""

    init {
        doOnIO(ViewModelInitializer2(this))
    }

    /** Runs func on an IO worker, in this view model's scope. */
    fun doOnIO(func: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) { func() }
    }

    /** The stored preferences, as the detail's decompiled actions read them (appConfig is pref). */
    val appConfig: AppPreferences? get() = pref

    /** Detail values that HotelDetailUpdater copies from the loaded hotel, under the names its pieces read. */
    var redClubPrice: String? = null
    var hotelDetailUrl: String? = null
    var hotelRating: String = ""
    var hotelLabel: String? = null
    var roomPriceText: String? = null
    var currentPropertyCode: String? = null
    var paymentAndCancellationText: String = ""
    var hotelCity: String? = null
    var searchLocationText: String? = null
    var checkOutText: String? = null
    var currencyCode: String? = null
    var redClubPromoText: String? = null
    var location: LatLng? = null

    /** The message of a failed availability check (ErrorAction), for the screen to show. */
    val errorMessage = MutableLiveData<String?>()

    /** The property's street address (StreetAddressBuilder) and wishlist state (WishlistStateUpdater), for the screen. */
    val addressText = MutableLiveData<String>()
    val wishlistState = MutableLiveData<Boolean>()

    /** The Red Club price block (HdRedClubPriceFragment): its prices, offer text and which rows show. */
    val redClubPriceData = MutableLiveData<RedClubPriceData?>()
    val bookingText = MutableLiveData<String>()
    val isDealEnabled = MutableLiveData<Boolean>()
    val isBookingVisible = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val isSoldOut = MutableLiveData<Boolean>()
    val refreshRoomsData = MutableLiveData<Boolean>()

    /** The chosen dates changed (refreshHdAddOn: the add-on block should load again). */
    val dateRange = MutableLiveData<DateRangeChange?>()

    class RedClubPriceData(
        val redClubPrice: String?,
        val perNightPrice: String?,
        val totalPrice: String?,
        val marketPrice: String?
    )

    class DateRangeChange(val checkInTime: Long, val checkOutTime: Long, var refreshHdAddOn: Boolean)

    /** The sold-out block's "modify search" tap (RefreshModelAction), for the screen to open the search. */
    val modifySearchClicked = MutableLiveData<Boolean>()

    /** The hotel's share link (ShareHotelPageAction, handed on by TrackShareUrlAction), for the screen to share; null once shared. */
    val shareUrl = MutableLiveData<String?>()

    /**
     * The room list's filter chips (HdSelectionSyncAction): keeps the rooms of the price answer that
     * have breakfast, are fully refundable or can be paid at the hotel, for each chip that is on.
     */
    fun refreshRoomList(breakfast: Boolean, refundable: Boolean, payAtHotel: Boolean) {
        val rooms = roomPriceModel?.mRoomList ?: return
        roomTypes = ArrayList(rooms.filter {
            (!breakfast || it.mBreakfastCount > 0) && (!refundable || it.mIsFullRefundable) &&
                (!payAtHotel || it.mIsPayAtHotelAvailable)
        })
    }

    /** Runs func on the main thread, after the current call returns. */
    fun doOnUI(func: () -> Any?) {
        viewModelScope.launch(Dispatchers.Main) { func() }
    }

    /** The screen that handles the clicks of a fragment's views: the HdActivity it is attached to. */
    fun mHandler(fragment: Fragment): HdActivity? = fragment.activity as? HdActivity

    fun getBookingSession(): BookingSessionModel = bookingSession

    /** Whether the repeat-booker prices are on: the CleverTap flag named by the repeatbooker_abtest_key label, as ratingAbTestKey reads ab_review. */
    fun isRepeatBookerEnabled(): Boolean = AnalyticsUtils3.isCleverTapFlagEnabled(BelmeLioApp.appContext, repeatBookerAbTestKey)

    /** Whether the hotel's country is one of those whose prices are shown without all taxes (the countries_dont_hv_all_inclusive label). */
    fun isCountryRestricted(): Boolean {
        val country = hotelDetail.value?.country ?: return false
        return allInclusiveCountriesKey.split(",").any { it.trim().equals(country, ignoreCase = true) }
    }

    /** Whether the detail carries the top-pick block. */
    fun hasTopPickProperties(): Boolean = !hotelDetail.value?.topPickDetails?.topPropertyDetailsList.isNullOrEmpty()

    fun isTopPick(): Boolean = hasTopPickProperties()

    /** Chooses a room type and one of its rate plans (its first when none is given); null clears the choice. */
    fun selectRoom(room: RoomPriceModel.RoomType?, ratePlan: RatePlan?, index: Int?) {
        selectedRoomType = room
        selectedRatePlan = ratePlan ?: room?.mRatePlans?.firstOrNull()
        selectedRatePlanCode = selectedRatePlan?.ratePlanCode
        selectedRoomIndex = index ?: if (room == null) -1 else roomTypes.indexOf(room)
        roomTypeId.postValue(room?.mRoomCode ?: "")
        isRatePlanVisible.postValue(room != null)
        showChosenPrice()
    }

    /**
     * The price bar (HdBottomFragment) of the chosen rate plan: its price, the struck-through price
     * when the plan had a higher one (both as the room list's RatePlanAdapter writes them) and the
     * stay the price is for (BookingSummaryText).
     */
    fun showChosenPrice() {
        val plan = selectedRatePlan ?: return
        val context = BelmeLioApp.appContext
        val symbol = AppUtils.urlDecode(plan.currencySymbol)
        priceAmount.postValue(symbol + AppUtils.formatCurrencyForUser(context, plan.totalTarrif))
        val struck = plan.totalTarrif < plan.slashedTotalTarrif
        currencyText.postValue(if (struck) symbol + AppUtils.formatCurrencyForUser(context, plan.slashedTotalTarrif) else "")
        isCurrencyVisible.postValue(struck)
        isDiscountVisible.postValue(true)
        BookingSummaryText(this).invoke()
        showRedClubPrice()
    }

    /**
     * The Red Club price block (HdRedClubPriceFragment), for a chosen plan with a member discount
     * and a signed-in user who is not a member yet (a member's discount is already in the price;
     * the booking summary offers Red Club to a signed-in user alone):
     * the member's price of the stay and of a night, what membership saves, and the price without
     * it. Shown again after the prices' loading state ends (ClearRoomsAction), which hides its rows.
     */
    fun showRedClubPrice() {
        val plan = selectedRatePlan ?: return
        val context = BelmeLioApp.appContext
        val symbol = AppUtils.urlDecode(plan.currencySymbol)
        if (plan.mClubMemberDiscount > 0 && pref?.isLoggedIn == true && pref?.isRedClubMember() != true) {
            plan.clubMemberTotalTarrif = plan.totalTarrif - plan.mClubMemberDiscount
            val nights = DateUtils.daysBetween(bookingSession.mCheckInTime, bookingSession.mCheckOutTime).coerceAtLeast(1)
            redClubPriceData.postValue(RedClubPriceData(
                symbol + AppUtils.formatCurrencyForUser(context, plan.clubMemberTotalTarrif),
                symbol + AppUtils.formatCurrencyForUser(context, plan.clubMemberTotalTarrif / nights) + " / " + pmNightKey,
                "-" + symbol + AppUtils.formatCurrencyForUser(context, plan.mClubMemberDiscount),
                symbol + AppUtils.formatCurrencyForUser(context, plan.totalTarrif)))
            bookingText.postValue(plan.mClubMembershipsMessage ?: "")
            isBookingVisible.postValue(true)
        }
    }

    fun selectRoomAndPlan(room: RoomPriceModel.RoomType?, ratePlan: RatePlan?, keepIndex: Boolean) {
        selectRoom(room, ratePlan, if (keepIndex) selectedRoomIndex else null)
    }

    /** A guest who never booked before gets the new-user room of the price answer chosen. */
    fun onNewUserRoomSelected() {
        val newUserRoom = roomPriceModel?.mRoomTypeNewUser ?: return
        selectRoom(newUserRoom, null, null)
    }

    /** Keeps the upsell rooms: every room type dearer than the one chosen. */
    fun updateUpsellRooms(rooms: ArrayList<RoomPriceModel.RoomType>?) {
        val chosen = selectedRoomType ?: return
        roomTypes = ArrayList(rooms.orEmpty().filter { it.mTotalTarrif > chosen.mTotalTarrif })
    }

    /** The page's room list (LoadRoomsAction builds it over the price answer's rooms; this view model listens to it). */
    @JvmField var roomListAdapter: RoomTypeAdapter2? = null

    /** A dialog of the page awaits its answer; DispatchClickListener kind 7 clears it when the dialog is closed. */
    var dialogPending = false

    /** The bank offers of the stay on the page (BankOffersDisplayAction: the first three), whether they show, and whether there are more. */
    @JvmField var bankOfferAdapter: unnamed.BankOfferAdapter? = null
    val isBankOfferVisible = MutableLiveData<Boolean>()
    val hasMoreBankOffers = MutableLiveData<Boolean>()

    /**
     * What the price answer's room actions hand the screen: the demographics discount of a complete
     * profile (DemographicDiscountAction), the chosen plan's door-points message (ShowLoyaltyAction),
     * the logged-in user's id (ShowClientIdAction) and the book button's label (HdActionTask).
     */
    val demographicDiscount = MutableLiveData<Double?>()
    val doorPointsMessage = MutableLiveData<String?>()
    val clientId = MutableLiveData<String?>()
    val bookButtonText = MutableLiveData<String>()

    /** The add-ons' nights (AddOnsLoadLambda: num_of_nights of the add-on answer), sent to the add-on page (OpenAddonsPdpAction). */
    var roomCount: Int = 0

    /** The best-price-guarantee stamp's icon (FacilityIconLoader, from the bpg_stamp facility of an experiment that shows it). */
    val bpgStampIcon = MutableLiveData<String>()

    /** Shows the best-price-guarantee stamp of the loaded hotel when its experiment enables it (NearbyCallback). */
    fun doBpgStampAction(viewModel: HdSharedViewModel, hotelDetail: HotelDetailModel) = BpgStampAction(viewModel, hotelDetail).invoke()

    /** The guest text that HdDispatchAction sets. */
    @JvmField val manualGuestText = MutableLiveData<String>()

    /** The recent-properties lists of the page (HotelListResultHandler2 hands them the hotels of a list answer); null while not shown. */
    var recentPropertiesListFragment: RecentPropertiesFragment? = null
    var recentPropertiesDealFragment: RecentPropertiesFragment? = null

    /** The price this property showed when it was last seen; the price bar's tooltip (SharedModelUpdateAction) says when it changed. */
    var recentPropertyPrice: String? = null

    /** The colour resource of the price bar's red-cash line (TextColorAction, for RoomPromotionAction). */
    val promoTextColor = MutableLiveData<Int>()

    /** The page's search text (ShowSearchUpdate: the search query and the typed text) and whether the search shows (SearchVisibilityToggle). */
    val searchText = MutableLiveData<String>()
    val isSearchVisible = MutableLiveData<Boolean>()

    /** A room card's info or picture was tapped: that room is chosen, and its details open (as the select-room screen opens them). */
    override fun onItemClick(adapter: RecyclerView.Adapter<*>?, view: View?, position: Int) {
        val shown = (adapter as? RoomTypeAdapter2)?.displayedRoomTypes ?: roomPriceModel?.mRoomList
        selectRoom(shown?.getOrNull(position), null, position)
        (view?.context as? HdActivity)?.openRoomDetails()
    }

    /** A rate plan of a room was chosen in the room list. */
    override fun onRoomSelected(roomType: RoomPriceModel.RoomType?, ratePlan: RatePlan?, value: String?) {
        selectRoom(roomType, ratePlan, null)
    }

    fun setPriceVisible(visible: Boolean) = isPriceVisible.postValue(visible)

    fun setRatePlanVisible(visible: Boolean) = isRatePlanVisible.postValue(visible)

    fun setRedLite(isLite: Boolean) = isRedLite.postValue(isLite)

    fun setRedcashText(text: String) = reviewText.postValue(text)

    fun clearPoints() = reviewText.postValue("")

    fun updateWithReferralReward(show: Boolean) = showReferralReward.postValue(show)

    fun setPriceText(text: String?, previous: String?, isOldPrice: Boolean) {
        if (text != previous) {
            if (isOldPrice) oldPriceText.postValue(text ?: "") else priceText.postValue(text ?: "")
        }
    }

    fun updateOldPrice(text: String) = oldPriceText.postValue(text)

    /** No saving to show: the struck-through price is cleared. */
    fun updateOldPriceValue() = oldPriceText.postValue("")

    fun updateOldResultPriceText(text: String) = oldResultPriceText.postValue(text)

    fun updateOldResultPriceValue() = oldResultPriceText.postValue("")

    fun updateNewPrice(text: String) = newPriceText.postValue(text)

    fun updateNewResultPriceText(text: String) = newResultPriceText.postValue(text)

    companion object {
        /** Reads the screen's labels and flags again (ViewModelInitializer, after a failed availability check). */
        @JvmStatic
        fun initialize(viewModel: HdSharedViewModel) {
            viewModel.doOnIO(ViewModelInitializer2(viewModel))
        }
    }
}
