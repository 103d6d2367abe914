/*
 * Shows up to four flash-sale banners in a horizontal pager, in a short-stay or long-stay variant
 * chosen by the fragment tag. On resume it registers on EventBus and runs refreshBanners.
 * refreshBanners compares a saved booking model with one built from the current session, then
 * either sends a promo banner request or calls loadBanners with the stored response. loadBanners
 * keeps the slot banners that pass the status and expiry checks, pads lists of three or more so
 * they can loop, and hands them to the adapter. A handler-posted AutoScrollTask steps the pager,
 * and banner clicks lead to DeepLinkRouter, search city or login, with onActivityResult reopening
 * the clicked promotion.
 */
package com.belmelio.app.ui.fragment

import unnamed.StringUtils2
import unnamed.ErrorLogger2
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.Banner
import com.belmelio.app.model.BannerBookingModel
import com.belmelio.app.model.BannerModel
import com.belmelio.app.model.PromoBannerResponse
import com.belmelio.app.model.PromotionBannerModel
import com.belmelio.app.ui.search.SearchCityActivity
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import androidx.core.app.ActivityCompat
import unnamed.AppPreferences
import unnamed.AppUtilities
import unnamed.AppUtils
import unnamed.BannerEvent
import unnamed.BookingSessionHolder
import unnamed.ChangeListener
import unnamed.DeepLinkRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.FlashSaleBannerAdapter
import unnamed.OnItemClickListener
import unnamed.PromoBannerRequest
import unnamed.ResponseCallback4
import unnamed.SaleBannerPageTransformer
import unnamed.StringUtils
import unnamed.DateUtils
import unnamed.ApiResponse
import unnamed.FragmentTouchListener

import unnamed.AppUtil
import unnamed.AnalyticsUtils3
/**
 * Serves as the click listener given to FlashSaleBannerAdapter. The four slot fields hold the
 * banners of the current mode, and visibleBanners holds exactly what the pager shows, padding
 * included.
 */
class SaleBannerFragment : BaseFragment(),
    Handler.Callback,
    OnItemClickListener {

    companion object {
        /**
         * The pager starts at DEFAULT_POSITION + 1. In a padded list [B3, B1, B2, B3, B1] that
         * index shows B1, the first real banner.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * loadBanners sets each slot from the matching slot of the stored response, or to null when
     * that slot is missing or fails isBannerValid.
     */
    var flashSaleBanner1: Banner? = null
    var flashSaleBanner2: Banner? = null
    var flashSaleBanner3: Banner? = null
    var flashSaleBanner4: Banner? = null

    lateinit var rootLayout: ConstraintLayout
    lateinit var bannerPager: ViewPager2
    lateinit var flashSaleLabel: TextView
    /**
     * This is the 1-based slot of the last clickable banner that was clicked. indexOfFirst gives
     * -1 when the banner is in no slot, so the value becomes 0, which onActivityResult ignores.
     */
    var clickedBannerIndex: Int = 0
    var isLongStay: Boolean = false
    /**
     * Until onCreateView copies a non-null tag, "0" keeps isLongStay false.
     */
    var fragmentTag: String = "0"
    /**
     * Holds the padded list length, set only when more than two banners are shown. AutoScrollTask
     * uses it to find the wrap-around ends.
     */
    var pageCount: Int = 0
    /**
     * AutoScrollTask copies the pager's current item here before it decides whether to jump or
     * step.
     */
    var currentPage = 0
    var autoScrollHandler: Handler? = null
    var autoScrollTask: AutoScrollTask? = null
    var visibleBanners = ArrayList<Banner>()
    /**
     * While this is true, AutoScrollTask only reposts itself every 3000 ms and does not move the
     * pager.
     */
    var isPaused: Boolean = false
    /**
     * This is the short-stay copy of the allow-call preference. refreshBanners writes it on each
     * short-stay run.
     */
    var allowStatusApiCall = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BelmeLioApp statics hold the promotion last picked from a banner; clearing them gives
        // each new fragment no pending promotion.
        BelmeLioApp.lastAreaSlug = ""
        BelmeLioApp.pendingReferralCode = ""
        BelmeLioApp.lastBookingSalt = ""
        BelmeLioApp.lastPromoCode = ""
        BelmeLioApp.lastOrderId = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The tag is kept so that onResume and loadBanners can compare it with "20" to pick
        // long-stay mode.
        tag?.let {
            fragmentTag = it
        }
        val v = inflater.inflate(R.layout.fragment_sale_banner_new, container, false)
        flashSaleLabel = v.findViewById(R.id.tvFlashSaleLabelHomePage)
        bannerPager = v.findViewById(R.id.rvFlashSaleHomePage)

        // With clipToPadding off, neighbouring pages can be drawn into the pager's padding. An
        // offscreen limit of 1 keeps one page laid out on each side.
        bannerPager.clipToPadding = false
        bannerPager.offscreenPageLimit = 1

        rootLayout = v.findViewById(R.id.rootLayoutFlashSaleHomePage)
        BelmeLioApp.lastAreaSlug = ""
        BelmeLioApp.pendingReferralCode = ""
        BelmeLioApp.lastBookingSalt = ""
        BelmeLioApp.lastPromoCode = ""
        BelmeLioApp.lastOrderId = ""
        // isLoggedInFlow is cleared only here. onItemClick sets it again on the non-member login
        // path.
        BelmeLioApp.isLoggedInFlow = false
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message, so no AutoScrollTask run
        // outlives the fragment.
        autoScrollHandler?.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the register call in onResume, so the fragment gets BannerEvent only
        // while it is resumed and registers once per resume.
        EventBus.getDefault().unregister(this)
        // Only the scroll task is removed here. onResume posts it again.
        autoScrollTask?.let { autoScrollHandler?.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)

        // The mode is worked out again on each resume before refreshBanners reads it.
        isLongStay = fragmentTag == "20"
        refreshBanners()
        // Auto-scroll starts only with more than two banners, which is also when loadBanners pads
        // the list and sets pageCount.
        if (visibleBanners.size > 2 && visibleBanners.size > 1) {
            // A fresh Handler is bound to the looper of the calling thread, which is the main
            // thread for lifecycle callbacks.
            autoScrollHandler = Handler()
            if (autoScrollTask == null) {
                autoScrollTask = AutoScrollTask(this)
            }
            // Removing the task before posting keeps only one copy queued, so repeated resumes do
            // not stack faster scrolling.
            autoScrollHandler?.removeCallbacks(autoScrollTask!!)
            autoScrollHandler?.post(autoScrollTask!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dbHelper.setTextLabel(flashSaleLabel, "flash_sales")

        // ViewPager2's first child is its internal RecyclerView, which receives the touches. That
        // is why the listener is attached there.
        val recyclerView = bannerPager.getChildAt(0)
        recyclerView.setOnTouchListener(FragmentTouchListener(this, 1))
    }

    /**
     * Decides whether banner statuses must be asked for again before the carousel is shown. Both
     * branches have the same shape: build a booking model from the current session, load the saved
     * one from JSON, compare them, mark the status stale if the saved timestamp is too old, then
     * send a promo request or fall back to loadBanners.
     */
    fun refreshBanners() {
        if(isLongStay){
            val bannerResponse = preferences.banners

            // This local list shadows the field and only feeds the request. The field is filled by
            // loadBanners. The short-stay branch passes false where this passes true.
            val visibleBanners = AppPreferences.getBannerList(bannerResponse, true)
            val longStaySession = LongStaySession.get()
            val bannerModel = AppUtils.buildLongStayBannerModel(longStaySession, preferences)

            val mSavedBannerModelStr = preferences.prefs.getString("pref_saved_kk_promotion_banner_data", "")
            var mSavedBannerModel: BannerBookingModel? = null
            if (!TextUtils.isEmpty(mSavedBannerModelStr)) {
                mSavedBannerModel = Gson().fromJson(mSavedBannerModelStr, BannerBookingModel::class.java)
            }

            // A request is needed when nothing is saved. When a saved model exists but the current
            // one is null, no request is made. When both exist, a request is made only if equals
            // reports them different.
            val shouldCallApi = if (mSavedBannerModel == null) true else {
                if (bannerModel == null) false else {
                    !mSavedBannerModel.equals(bannerModel)
                }
            }

            // The session length in seconds comes from a label and falls back to 3600. A timestamp
            // saved 7200 s ago gives diff 7200 > 3600, which marks the status stale. A missing
            // timestamp reads as 0 and so always counts as stale, and diff < 0 covers a timestamp
            // later than now. Any exception in this block leaves the flag as it was.
            try {
                val sessionTimeStr = dbHelper.getLabel("banner_status_api_session_time_sec")
                val sessionTime = if (StringUtils2.isNumeric(sessionTimeStr)) sessionTimeStr.toLong() else 3600L

                val statusApiSavedTime = preferences.prefs.getLong("pref_banner_status_api_timestamp", 0L)
                val diff = (System.currentTimeMillis() - statusApiSavedTime) / 1000
                if (diff < 0 || diff > sessionTime) {
                    preferences.setLongStayBannerStatusStale(true)
                }
            } catch (e: java.lang.Exception) {
            }

            // When this flag is set, a request is sent even if the saved and current models match.
            val statusApiCall = preferences.prefs.getBoolean("pref_kk_allow_banner_status_api_call", false)

            if (shouldCallApi || statusApiCall) {
                val mBannerBookingModel = AppUtils.buildLongStayBannerModel(longStaySession, preferences)
                // A request is built only when there is a booking model and at least one active
                // banner. Otherwise the stored banners are shown as they are.
                val mPromotionBannerModel = if (mBannerBookingModel != null) {
                    if (!AppPreferences.filterActive(visibleBanners).isEmpty()) {
                        PromotionBannerModel(AppPreferences.filterActive(visibleBanners), mBannerBookingModel)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (mPromotionBannerModel != null) {
                    // The response is observed with this fragment as lifecycle owner and goes to
                    // ResponseCallback4 with id 2 and the long-stay session. This path does not
                    // call loadBanners itself.
                    AppUtilities.launchWithResult(PromoBannerRequest(mPromotionBannerModel)).observe(this, ResponseCallback4(2, this, longStaySession))
                } else {
                    loadBanners()
                }
            } else {
                loadBanners()
            }
        } else {
            // This is the short-stay twin of the branch above. It uses BookingSessionHolder's
            // session, the non-long-stay saved-model key and setBannerStatusStale.
            val sessionTimeStr = dbHelper.getLabel("banner_status_api_session_time_sec")
            val bannerResponse = preferences.banners
            val visibleBanners = AppPreferences.getBannerList(bannerResponse, false)
            val mActiveBookingSession = BookingSessionHolder.getInstance().bookingSessionModel
            val mPromotionBannerModel = AppUtils.buildBannerBookingModel(mActiveBookingSession, preferences)

            val mSavedBannerModelStr = preferences.prefs.getString("pref_saved_promotion_banner_data", "")
            var mSavedBannerModel: BannerBookingModel? = null
            if (!TextUtils.isEmpty(mSavedBannerModelStr)) {
                mSavedBannerModel = Gson().fromJson(mSavedBannerModelStr, BannerBookingModel::class.java)
            }

            val shouldCallApi = if (mSavedBannerModel == null) true else {
                if (mPromotionBannerModel == null) false else {
                    !mSavedBannerModel.equals(mPromotionBannerModel)
                }
            }
            try {
                val statusApiSaleTime = if (StringUtils2.isNumeric(sessionTimeStr)) sessionTimeStr.toLong() else 3600L
                val statusApiSavedTime = preferences.prefs.getLong("pref_banner_status_api_timestamp", 0L)
                val diff = (System.currentTimeMillis() - statusApiSavedTime) / 1000
                if (diff < 0 || diff > statusApiSaleTime) {
                    preferences.setBannerStatusStale(true)
                }
            } catch (e: java.lang.Exception) {
            }

            // Unlike the long-stay branch, this result is kept in the field rather than in a
            // local.
            allowStatusApiCall = preferences.prefs.getBoolean("pref_allow_banner_status_api_call", false)

            if (shouldCallApi || allowStatusApiCall) {
                val mBannerBookingModel = AppUtils.buildBannerBookingModel(mActiveBookingSession, preferences)
                val mPromotionBannerModel1 = if (mBannerBookingModel != null) {
                    if (!AppPreferences.filterActive(visibleBanners).isEmpty()) {
                        PromotionBannerModel(AppPreferences.filterActive(visibleBanners), mBannerBookingModel)
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (mPromotionBannerModel1 != null) {
                    // The short-stay response is routed to ChangeListener with id 1 and the active
                    // booking session.
                    AppUtilities.launchWithResult(PromoBannerRequest(mPromotionBannerModel1)).observe(this, ChangeListener(1, this, mActiveBookingSession))
                } else {
                    loadBanners()
                }
            } else {
                loadBanners()
            }
        }
    }

    /**
     * Only request id 32 with a non-null BannerModel that has a banner list takes the save path. A
     * null model or a null list returns at once.
     */
    override fun onSuccess(sc: ApiResponse) {
        if (sc.requestId == 32) {
            val msResponse: BannerModel? = sc.data as BannerModel?
            if (msResponse == null) {
                return
            } else {
                if (msResponse.mBanners == null) {
                    return
                } else {
                    // The banners are saved and the flags are updated before refreshBanners runs,
                    // so the refresh reads the new data and flags.
                    preferences.saveBanners(msResponse)
                    preferences.setBannerStatusStale(true)
                    preferences.setAllowBannerStatusApiCall(false)
                    refreshBanners()
                }
            }
        }
        handleError()
    }

    /**
     * Fills the four slots for the current mode from the stored response and gives each one a key.
     * addBannerIfValid uses that key to look up a saved show or hide status, and long-stay slots
     * get "kk_" prefixed keys.
     */
    fun loadBanners() {
        val bannerResponse = preferences.banners
        isLongStay = fragmentTag == "20"
        if (!isLongStay) {
            // ROOM TYPE SHORT STAY
            flashSaleBanner1 = bannerResponse?.promotionFlashSales1?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    // apply sets the key on the banner object taken from the response and returns
                    // that same object, so the slot refers to it.
                    banner.apply {
                        banner.mBannerKey = "promotion_flash_sales_1"
                    }
                } else null
            }
            flashSaleBanner2 = bannerResponse?.promotionFlashSales2?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "promotion_flash_sales_2"
                    }
                } else null
            }
            flashSaleBanner3 = bannerResponse?.promotionFlashSales3?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "promotion_flash_sales_3"
                    }
                } else null
            }
            flashSaleBanner4 = bannerResponse?.promotionFlashSales4?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "promotion_flash_sales_4"
                    }
                } else null
            }
        } else {
            // ROOM TYPE LONG STAY
            flashSaleBanner1 = bannerResponse?.promotionFlashSalesKK1?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "kk_promotion_flash_sales_1"
                    }
                } else null
            }
            flashSaleBanner2 = bannerResponse?.promotionFlashSalesKK2?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "kk_promotion_flash_sales_2"
                    }
                } else null
            }
            flashSaleBanner3 = bannerResponse?.promotionFlashSalesKK3?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "kk_promotion_flash_sales_3"
                    }
                } else null
            }
            flashSaleBanner4 = bannerResponse?.promotionFlashSalesKK4?.let { banner ->
                if (bannerResponse != null && AppPreferences.isBannerValid(banner)) {
                    banner.apply {
                        banner.mBannerKey = "kk_promotion_flash_sales_4"
                    }
                } else null
            }
        }

        // The list is rebuilt on every load in slot order 1 to 4, so a hidden slot just closes the
        // gap.
        visibleBanners.clear()
        addBannerIfValid(flashSaleBanner1)
        addBannerIfValid(flashSaleBanner2)
        addBannerIfValid(flashSaleBanner3)
        addBannerIfValid(flashSaleBanner4)

        if (!visibleBanners.isNullOrEmpty()) {
            rootLayout.visibility = View.VISIBLE
            bannerPager.visibility = View.VISIBLE
            flashSaleLabel.visibility = View.VISIBLE
            // Example: three banners give pageCount 5 and a padded list of five items.
            if(visibleBanners.size >2){
                pageCount = visibleBanners.size + 2
                // extend returns a new padded list, and the field now points to it. With exactly
                // two banners there is no padding and pageCount keeps its earlier value.
                visibleBanners = visibleBanners.extend()
            }
            // A new adapter is built on every load. The click positions it reports are indexes
            // into this same list.
            val adapter = FlashSaleBannerAdapter(visibleBanners, this, isLongStay)
            bannerPager.adapter = adapter
            // With two unpadded banners, index 1 is the second banner. For example, [B1, B2] opens
            // on B2.
            if (visibleBanners.size > 1) {
                val sliderTransformer = SaleBannerPageTransformer(this)
                bannerPager.setPageTransformer(sliderTransformer)
                bannerPager.setCurrentItem(DEFAULT_POSITION + 1, false)
            }
        } else {
            // GONE removes the whole section from layout when no banner passes the checks.
            rootLayout.visibility = View.GONE
            flashSaleLabel.visibility = View.GONE
            bannerPager.visibility = View.GONE
        }
    }

    /**
     * Stores a map from banner_key to status as JSON under the status preference key. An empty
     * list stores "{}", and for a repeated key the later response wins.
     */
    fun saveBannerStatus(list: List<PromoBannerResponse>) {
        val statusMap = HashMap<Any?, Any?>()
        if (!list.isEmpty()) {
            for (response in list) {
                statusMap[response.banner_key] = response.status
            }
        }
        val json = Gson().toJson(statusMap)
        preferences.prefs.edit().putString("pref_saved_belmelio_promotion_banner_status", json).apply()
    }

    /**
     * position indexes the list that may be padded. The padded copies are the same objects as the
     * slot banners, so identity still finds the slot. With slots 1, 2 and 4 shown, the padded list
     * is [S4, S1, S2, S4, S1], and clicking position 0 gives clickedBannerIndex 4.
     */
    override fun onItemClick(holder: RecyclerView.Adapter<*>?, view: View?, position: Int) {
        if (visibleBanners.size > position) {
            val banner = visibleBanners[position]
            if (banner != null) {
                if (banner.mIsBannerClickable) {
                    clickedBannerIndex = listOf(flashSaleBanner1, flashSaleBanner2, flashSaleBanner3, flashSaleBanner4).indexOfFirst { it === banner } + 1
                    // A banner with a promotion type takes the flash-sale route, one with only a
                    // target link is opened as a deep link, and one with neither only records
                    // analytics.
                    if (!TextUtils.isEmpty(banner.mPromotionType)) {
                        // RedCash sales and RedClub-included banners need RedClub membership.
                        // Non-members are sent to login with the promotion held in BelmeLioApp
                        // statics, and isLoggedInFlow records whether RedClub applies.
                        if (banner.mPromotionType.equals("RedCashSale", true) || banner.mIsRedclubIncluded) {
                            if (preferences.isRedClubMember()) {
                                // Only a status of 0 leads on to search city. Any other status
                                // returns to the user with nothing further done here.
                                val status = DeepLinkRouter.showFlashSaleBanner(
                                    requireActivity(),
                                    banner.mPromotionId,
                                    banner.mPromotionType,
                                    banner.promotionExpiryTime,
                                    banner.mPromotionTitle,
                                    banner.mPromotionText,
                                    banner.promotion_room_type,
                                    banner.mIsRedclubIncluded,
                                    isLongStay,
                                    true
                                )
                                // Search city opens only when showFlashSaleBanner returns 0. The
                                // promotion stays in BelmeLioApp statics until the next fragment
                                // creation clears them.
                                if (status == 0) {
                                    BelmeLioApp.lastAreaSlug = banner.mPromotionId
                                    BelmeLioApp.pendingReferralCode = banner.mPromotionType
                                    BelmeLioApp.lastBookingSalt = banner.promotionExpiryTime
                                    BelmeLioApp.lastPromoCode = banner.mPromotionTitle
                                    BelmeLioApp.lastCityName = banner.mPromotionText
                                    BelmeLioApp.lastOrderId = banner.promotion_room_type
                                    openSearchCity()
                                }
                            } else {
                                BelmeLioApp.lastAreaSlug = banner.mPromotionId
                                BelmeLioApp.pendingReferralCode = banner.mPromotionType
                                BelmeLioApp.lastBookingSalt = banner.promotionExpiryTime
                                BelmeLioApp.lastPromoCode = banner.mPromotionTitle
                                BelmeLioApp.lastCityName = banner.mPromotionText
                                BelmeLioApp.lastOrderId = banner.promotion_room_type
                                BelmeLioApp.isLoggedInFlow = banner.mIsRedclubIncluded
                                AppUtils.openLoginForResultWithMessage("flashSale", requireActivity(), null, false, true, preferences)
                            }
                        } else {
                            val status = DeepLinkRouter.showFlashSaleBanner(
                                requireActivity(),
                                banner.mPromotionId,
                                banner.mPromotionType,
                                banner.promotionExpiryTime,
                                banner.mPromotionTitle,
                                banner.mPromotionText,
                                banner.promotion_room_type,
                                banner.mIsRedclubIncluded,
                                isLongStay,
                                true
                            )
                            if (status == 0) {
                                BelmeLioApp.lastAreaSlug = banner.mPromotionId
                                BelmeLioApp.pendingReferralCode = banner.mPromotionType
                                BelmeLioApp.lastBookingSalt = banner.promotionExpiryTime
                                BelmeLioApp.lastPromoCode = banner.mPromotionTitle
                                BelmeLioApp.lastCityName = banner.mPromotionText
                                BelmeLioApp.lastOrderId = banner.promotion_room_type
                                openSearchCity()
                            }
                        }
                    } else if(!TextUtils.isEmpty(banner.mTargetLink)) {
                        // The intent carries only the parsed link as data and is given to
                        // handleIntent with the source "homepage".
                        val uri = Uri.parse(banner.mTargetLink)
                        val intent = Intent()
                        intent.data = uri
                        DeepLinkRouter.handleIntent(activity, intent, "homepage")
                    }
                    // Flash sales click analytics
                    val cleverTapPosition = position + 1
                    // Rank is the pager position plus one and counts any leading padded item. Time
                    // Remaining is the toEndTime result in milliseconds divided by 1000. Any
                    // exception, such as a non-numeric expiry or a null booking model, skips the
                    // whole event, and it is logged only when crash logging is turned on.
                    try {
                        val mActiveBooking = BookingSessionHolder.getInstance().bookingSessionModel
                        val params = HashMap<String, Any?>()
                        params["Rank"] = cleverTapPosition
                        params["Sale Type"] = AnalyticsUtils3.valueOrNullString(banner.mPromotionType)
                        params["Location"] = AnalyticsUtils3.valueOrNullString(mActiveBooking.mAreaName)
                        if (!TextUtils.isEmpty(banner.promotionExpiryTime)) {
                            params["Time Remaining"] = (DateUtils.toEndTime(banner.promotionExpiryTime.toLong()) / 1000)
                        }
                        params["Source"] = "HomePage"
                        params["promotion_id"] = AnalyticsUtils3.valueOrNullString(banner.mPromotionId)
                        params["promotion_name"] = AnalyticsUtils3.valueOrNullString(banner.mPromotionTitle)

                        // Only tag "19" is sent as HOTELS. Every other tag, including the
                        // long-stay "20", gets the other category.
                        if (fragmentTag.equals("19")) {
                            params["Category"] = "HOTELS"
                        } else {
                            params["Category"] = "KOOLKOST"
                        }
                        AnalyticsUtils3.trackCleverTapEvent("Flash_sales_clicked", params)
                    } catch (e: Exception) {
                        if (preferences != null) {
                            if (preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A banner is shown only if it passes two gates. First, its saved status must allow it: a
     * missing map, empty key or absent key allows it, a present key uses its stored value, and any
     * exception, including a null stored value, hides it. Second, if it has an expiry, the
     * toEndTime result must be positive and mPromotionRemaningTime must parse to more than 0. A
     * banner with no expiry is always added.
     */
    fun addBannerIfValid(banner: Banner?) {
        if (banner == null) return
        val allowShowBanner = try {
            val bannerStatusMap = preferences.getBelmelioPromotionBannerStatus()

            if (!banner.mBannerKey.isNullOrEmpty() && bannerStatusMap != null) {
                if (bannerStatusMap.containsKey(banner.mBannerKey)) {
                    bannerStatusMap[banner.mBannerKey]!!
                } else {
                    true
                }
            } else true
        } catch (e: Exception) {
            if (preferences != null) {
                if (preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            false
        }

        if (allowShowBanner) {
            if (!TextUtils.isEmpty(banner.promotionExpiryTime)) {
                val remainingMillis = DateUtils.toEndTime(banner.promotionExpiryTime.toLong())
                if (remainingMillis > 0 && !TextUtils.isEmpty(banner.mPromotionRemaningTime) && banner.mPromotionRemaningTime.toLong() > 0) {
                    visibleBanners.add(banner)
                }
            } else {
                visibleBanners.add(banner)
            }
        }
    }

    override fun onRequestSucceeded() {

    }

    /**
     * The long-stay extra and the home-widget extra are set in place of each other. Both modes get
     * the search-box extra.
     */
    fun openSearchCity() {
        val searchCityIntent = Intent(activity, SearchCityActivity::class.java)
        if (isLongStay) {
            searchCityIntent.putExtra("from_long_stay", true)
        } else {
            searchCityIntent.putExtra("extra_from_home_search_widget", true)
        }
        searchCityIntent.putExtra("from_search_box", true)
        // The activity check stops requireActivity from throwing when the fragment is detached.
        // The request is started from the host activity with code 110, the code onActivityResult
        // checks.
        if (activity != null) {
            ActivityCompat.startActivityForResult(requireActivity(), searchCityIntent, 110, null)
        }
    }

    /**
     * Returning false marks each message as not handled. autoScrollHandler is built without this
     * callback, so auto-scroll never goes through here.
     */
    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying data, for request code 110, reopens the promotion of the slot
        // recorded at click time.
        if (requestCode == 110 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (clickedBannerIndex) {
                    1 -> {
                        openPromotion(flashSaleBanner1)
                    }
                    2 -> {
                        openPromotion(flashSaleBanner2)
                    }
                    3 -> {
                        openPromotion(flashSaleBanner3)
                    }
                    4 -> {
                        openPromotion(flashSaleBanner4)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Makes the same DeepLinkRouter call as a click but ignores the status it returns. A null
     * banner does nothing.
     */
    fun openPromotion(banner: Banner?) {
        if (banner != null) {
            DeepLinkRouter.showFlashSaleBanner(
                requireActivity(),
                banner.mPromotionId,
                banner.mPromotionType,
                banner.promotionExpiryTime,
                banner.mPromotionTitle,
                banner.mPromotionText,
                banner.promotion_room_type,
                banner.mIsRedclubIncluded,
                isLongStay,
                true
            )
        }
    }

    /**
     * MAIN mode delivers the event on the main thread. refreshBanners may change views through
     * loadBanners, so it must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BannerEvent?) {
        refreshBanners()
    }

    /**
     * Reapplies the "flash_sales" label text, the same call onViewCreated makes.
     */
    override fun refreshLabels(status: Boolean) {
        dbHelper.setTextLabel(flashSaleLabel, "flash_sales")
    }

    /**
     * A Runnable that reposts itself on the fragment's autoScrollHandler. It reads the fragment's
     * pager, pageCount and isPaused each run, waits 3000 ms after an animated step, and reruns at
     * once after a jump with no animation.
     */
    class AutoScrollTask(fragment: SaleBannerFragment?) : Runnable {
        private val fragmentRef: SaleBannerFragment

        init {
            // A null fragment throws here, so the task must be built with a live fragment.
            val wr = WeakReference(fragment!!)
            fragmentRef = wr.get()!!
        }

        override fun run() {
            if (fragmentRef.isPaused) {
                fragmentRef.autoScrollHandler?.postDelayed(this, 3000L)
            } else {
                // Trace with three banners, pageCount 5 and list [B3, B1, B2, B3, B1]. At index 0
                // the pager jumps to 3, the real B3. At index 4, the padded B1, it jumps to 1 and
                // the immediate rerun animates to 2. Any other idle index animates one page
                // forward.
                fragmentRef.currentPage = fragmentRef.bannerPager.currentItem
                if (fragmentRef.bannerPager.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    if (fragmentRef.currentPage == 0) {
                        fragmentRef.bannerPager.setCurrentItem(fragmentRef.pageCount - 2, false)
                        fragmentRef.autoScrollHandler?.postDelayed(this, 0)
                        return
                    } else if (fragmentRef.currentPage == fragmentRef.pageCount - 1) {
                        fragmentRef.bannerPager.setCurrentItem(1, false)
                        fragmentRef.autoScrollHandler?.postDelayed(this, 0)
                        return
                    } else if (fragmentRef.currentPage == fragmentRef.pageCount) {
                        fragmentRef.bannerPager.setCurrentItem(0, false)
                        fragmentRef.autoScrollHandler?.postDelayed(this, 0)
                        return
                    } else {
                        fragmentRef.bannerPager.setCurrentItem(fragmentRef.bannerPager.currentItem + 1, true)
                    }
                } else if (fragmentRef.bannerPager.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    if (fragmentRef.currentPage == fragmentRef.pageCount) {
                        fragmentRef.bannerPager.setCurrentItem(2, false)
                        fragmentRef.autoScrollHandler?.postDelayed(this, 0)
                        return
                    } else {
                        fragmentRef.bannerPager.setCurrentItem(fragmentRef.bannerPager.currentItem + 1, true)
                    }
                } else {
                    fragmentRef.bannerPager.setCurrentItem(fragmentRef.bannerPager.currentItem + 1, true)
                }
                // This is the normal pace: one animated step every 3000 ms.
                fragmentRef.autoScrollHandler?.postDelayed(this, 3000L)
            }
        }
    }

    // Pads the list with wrap-around items so the pager can loop endlessly
    fun ArrayList<Banner>.extend() : ArrayList<Banner>{
        // Returns a new list of size + 2 and leaves the receiver unchanged. Each Banner object
        // appears in it more than once, which is what lets onItemClick's identity match find the
        // slot from a padded position.
        return ArrayList<Banner>(size + 2).also{ list ->
            for(i in 0 until this.size + 2){
                // Item i takes banner (i + size - 1) mod size, for i from 0 to size + 1 inclusive.
                // Example with B1, B2, B3: B3, B1, B2, B3, B1, five items. It is only called
                // with more than two banners, so the modulus is never zero.
                list.add(this[(i + this.size - 1) % this.size])
            }
        }
    }
}
