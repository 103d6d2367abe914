/*
 * Sets up process-wide state when the app starts and offers helpers that open the app's screens.
 * onCreate first stores the application context and this instance in companion fields, then
 * continues startup on an IO coroutine: the Haptik chat SDK, preference flags, an androidx.startup
 * component, screen size and CleverTap lifecycle callbacks. Area and hotel-area models are written
 * into DbHelper through handleAreaModel and handleHotelAreaBase. The open* methods fill an Intent
 * with named extras, start it and mostly apply one shared pair of transition animations. The
 * companion holds mutable process-wide flags, a shared coroutine context and asset JSON loading,
 * and AttributionListener turns AppsFlyer callbacks into CleverTap events, stored referral links
 * and MainActivity launches.
 */
package com.belmelio.app.app

import androidx.core.content.ContextCompat
import unnamed.AnalyticsUtils3
import ai.haptik.android.wrapper.sdk.HaptikSDK
import ai.haptik.android.wrapper.sdk.model.InitData
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer
import com.appsflyer.AppsFlyerConversionListener
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.CutOffTimeModel
import com.belmelio.app.model.HotelAreaBaseModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.login.LoginActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.onboarding.NewOnBoardActivity
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.util.extension.AppSK
import com.belmelio.app.util.initializer.FInitializer
import dagger.hilt.android.HiltAndroidApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AppAreaDbRepository
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.LocaleConfigTask
import unnamed.refreshNewAreaDetails
import unnamed.MiscUtils2
import unnamed.TaskExecutor
import unnamed.AppUtils

/**
 * Hilt generates the Hilt_BelmeLioApp base class that this class extends, and that base sets up
 * the application-level dependency container before onCreate's own body runs.
 */
@HiltAndroidApp
class BelmeLioApp : com.belmelio.app.app.Hilt_BelmeLioApp() {

    /**
     * handleAreaModel checks this field only for null: while it is null, every area model passed
     * in is ignored.
     */
    @JvmField
    var cityCache: AppAreaDbRepository? = null

    @JvmField
    var areaLoaded: Boolean = false

    /**
     * Set only by the init block, right after the native library has loaded.
     */
    @JvmField
    var nativeLibLoaded: Boolean

    /**
     * The init block runs in the constructor, so the native library is loaded before
     * attachBaseContext and onCreate. If loading fails, System.loadLibrary throws
     * UnsatisfiedLinkError and the application object is never created.
     */
    init {
        System.loadLibrary("ak")
        nativeLibLoaded = true
    }

    /**
     * The companion's appContext, instance and appCreated are assigned synchronously, before the
     * coroutine starts, so code that runs right after onCreate can already read them. Everything
     * in the coroutine may still be running when the first activity starts.
     */
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this
        appCreated = true
        // This scope has no coroutineErrorHandler and no shared job, unlike the one in
        // handleAreaModel. An exception that escapes this block is not sent to ErrorLogger2 and
        // goes to the default uncaught-exception handling instead.
        CoroutineScope(Dispatchers.IO).launch {
            val appCompatValue = AppCompatDelegate.getDefaultNightMode()

            MultiDex.install(this@BelmeLioApp)
            val profileComplete = isProfileComplete
            // The SDK's business id, client id and base URL all come from the decode methods on
            // AppSK.keys. None of them is written in this class.
            val hkeys = AppSK.keys
            val initData: InitData = InitData().apply {
                businessId = hkeys.decodeHapBiD()
                clientId = hkeys.decodeHapCiD()
                base_url = hkeys.decodeHapUrl()
                primaryColor = "#EC2224"
                noHeader = true
            }

            // HaptikSDK.init runs on the IO thread with the InitData built above. Any chat use
            // before this coroutine reaches this line finds the SDK not yet initialized.
            HaptikSDK.init(this@BelmeLioApp, initData)

            // Both preference flags are set to true on every launch. Because of that, the
            // isCrashlyticsEnabled checks elsewhere in this class pass once startup has reached
            // this point.
            try {
                // appContext is a mutable companion var, so it is read again inside each let
                // instead of relying on the check above.
                if (appContext != null) {
                    appContext?.let { AppPreferences.getInstance(it).setCrashlyticsEnabled(true) }
                    appContext?.let { AppPreferences.getInstance(it).setBannerEnabled(true) }
                }
            } catch (e: Exception) {
                if (AppPreferences.getInstance(appContext).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@BelmeLioApp), e.message, e)
                }
            }
            // FInitializer is registered with AppInitializer only while its InitFlag is off.
            // When the flag is on, registration is skipped.
            if (!FInitializer.InitFlag.enabled) {
                // AppInitializer keeps the components it has initialized, so a later request for
                // FInitializer through the same registry gets the stored result.
                val registry =
                    AppInitializer.getInstance(this@BelmeLioApp)
                registry.initializeComponent(FInitializer::class.java)
            }

            // Resources.getSystem() gives the whole display's metrics in pixels for the
            // orientation at that moment. Until this line runs, screenWidth and screenHeight stay
            // 0.
            com.belmelio.app.app.BelmeLioApp.AppLaunchHelper.screenWidth =
                Resources.getSystem().displayMetrics.widthPixels
            com.belmelio.app.app.BelmeLioApp.AppLaunchHelper.screenHeight =
                Resources.getSystem().displayMetrics.heightPixels

            // The CleverTap lifecycle callbacks are registered at the end of the background block,
            // not synchronously in onCreate.
            com.clevertap.android.sdk.ActivityLifecycleCallback.register(this@BelmeLioApp)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so MultiDex.install sees the app here first.
        // onCreate calls it a second time from the IO thread.
        MultiDex.install(this)
    }

    /**
     * Returns at once. The LocaleConfigTask runs on TaskExecutor with this app, the locale string,
     * the DbHelper singleton and the handler, which is passed on even when it is null.
     */
    fun fetchLocalizedConfig(handler: android.os.Handler?, locale: String) {
        val kg = DbHelper.getInstance(this)
        TaskExecutor.execute(LocaleConfigTask(this, locale, kg, handler))
    }

    /**
     * Nothing happens unless provinceList is non-null and cityCache is set. An empty province list
     * skips refreshData but still reaches the coroutine and cut-off steps.
     */
    fun handleAreaModel(areaModel: com.belmelio.app.model.apparea.RdAppAreaModel?) {
        if (areaModel?.provinceList != null && cityCache != null) {
            if (areaModel.provinceList?.size!! > 0)
                DbHelper.getInstance(this).refreshData()


            // The launched job becomes a child of the shared appCoroutineContext SupervisorJob. If
            // refreshNewAreaDetails fails, the failure goes to coroutineErrorHandler and other
            // jobs launched with that context are not cancelled.
            CoroutineScope(Dispatchers.IO).launch(buildCoroutineContext()) {
                refreshNewAreaDetails(
                    this@BelmeLioApp,
                    areaModel
                )
            }
            // The cut-off times are stored on the caller's thread, so they can be written before
            // the coroutine above has even started.
            val cutOffTimeModel: CutOffTimeModel? = areaModel.mCutOffTimes
            if (cutOffTimeModel != null) {
                // Existing cut-off times are cleared before the new model is saved, so the new
                // model is what remains stored.
                DbHelper.getInstance(this).clearCutOffTime()
                DbHelper.getInstance(this).saveCutOffTime(cutOffTimeModel)
            }
        }
    }

    /**
     * Works synchronously on the caller's thread, in this order: refreshData (only for a non-empty
     * city list), popular cities, cut-off times, then the hotel areas. A null model or a null city
     * list writes nothing.
     */
    fun handleHotelAreaBase(hotelAreaBaseModel: HotelAreaBaseModel?) {
        if (hotelAreaBaseModel != null && hotelAreaBaseModel.mCities != null) {
            if (hotelAreaBaseModel.mCities?.size!! > 0)
                DbHelper.getInstance(this).refreshData()
            DbHelper.getInstance(this).savePopularAreaCities(hotelAreaBaseModel.mCities)
            val cutOffTimeModel = hotelAreaBaseModel.mCutOffTimes
            if (cutOffTimeModel != null) {
                DbHelper.getInstance(this).clearCutOffTime()
                DbHelper.getInstance(this).saveCutOffTime(cutOffTimeModel)
            }
            DbHelper.getInstance(this).saveHotelAreas(hotelAreaBaseModel)
        }
    }

    /**
     * Opens the hotel-detail screen for a link. The fDetails map travels as a Serializable extra,
     * and the full deep-link URL is passed along unchanged.
     */
    fun openHotelDetailDeeplink(
        activity: Activity?,
        name: String?,
        slug: String?,
        fDetails: HashMap<*, *>,
        deeplinkURL: String,
        source: String?
    ) {
        if (activity == null) return
        val intent = Intent(activity, HdActivity::class.java)
        intent.putExtra("extra_hotel_name", name)
        intent.putExtra("extra_hotel_slug", slug)
        // The cast picks the String overload of putExtra, so the key is present but null. A bare
        // null literal would leave the overload ambiguous.
        intent.putExtra("extra_image_url", null as String?)
        // The match is exact and case-sensitive. Only "storyly" keeps its own label; "Storyly",
        // null and any other value become "deep-link".
        intent.putExtra(
            "extra_hotel_source_type",
             if (source == "storyly") "storyly" else "deep-link"
        )

        intent.putExtra("extra_from_list_page", false)
        intent.putExtra("extra_for_hotel_details", fDetails)
        intent.putExtra("deeplink_url", deeplinkURL)
        // The screen is started through ContextCompat.startActivity rather than activity.startActivity,
        // unlike most other helpers here.
        ContextCompat.startActivity(activity, intent, null)

        // Called after startActivity, so the animations apply to this screen change.
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * isLong picks NewHotelListActivity over HotelListActivity. FLAG_ACTIVITY_CLEAR_TOP finishes
     * the screens above an existing list in the task. Source is always "PromoCodeActivity",
     * whatever screen called this.
     */
    fun openHotelList(activity: Activity?,isLong:Boolean) {
        if (activity == null) return
        val intent =   if(isLong) Intent(activity, NewHotelListActivity::class.java) else Intent(activity, HotelListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("Source", "PromoCodeActivity")
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    // A search sheet opened from PromoCodeActivity and closed (SearchQueryBottomSheetDialog): back to
    // the promo flow's hotel list, as the sheet's search button opens it.
    fun returnFromPromoCode(activity: Activity?) {
        openHotelList(activity, false)
    }

    /** The pre-payment screen last registered with the app (PrePaymentAppLambda); held weakly. */
    var registeredActivity: java.lang.ref.WeakReference<Activity>? = null

    /**
     * Passing null clears the registration; it does not keep the previous activity.
     */
    fun registerActivity(activity: Activity?) {
        registeredActivity = activity?.let { java.lang.ref.WeakReference(it) }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. Together
     * they empty the task so that MainActivity becomes its only screen. The caller is also
     * finished explicitly.
     */
    fun openMainActivity(activity: Activity?) {
        if (activity == null) return
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.anim_activity_left_to_right,
            R.anim.anim_activity_right_to_left
        )
    }

    /**
     * The pre-payment activity is finished after the voucher screen starts, so Back does not
     * return to it. A null activity opens nothing.
     */
    fun openRedClubVoucher(activity: PrePaymentBaseActivity?, memberId: String, paymentMethod: String) {
        if (activity == null) {
            return
        }
        val intent = Intent(this, LoyaltyRedClubVoucherActivity::class.java)
        intent.putExtra("extra_member_id", memberId)
        intent.putExtra("param_payment_type_name", paymentMethod)
        activity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(
            com.belmelio.app.R.anim.anim_activity_enter,
            com.belmelio.app.R.anim.anim_activity_exit
        )
    }

    /**
     * Passes maintain_session false, so openBookingVoucherOrPayment always takes its voucher
     * branch, where the empty payment source is not used.
     */
    fun openBookingVoucher(activity: Activity?, bookingSalt: String?, paymentMethod: String, bundle: Bundle?) {
        openBookingVoucherOrPayment(activity, bookingSalt, false, paymentMethod, "", bundle)
    }

    /**
     * A null slug is sent as "", while a null name is sent as null. No transition animation is set
     * here, unlike most other helpers.
     */
    fun openLongStayDetail(activity: Activity?, name: String?, slug: String?) {
        if (activity == null) return
        val intent = Intent(activity, LongStayDetailPageActivity::class.java)
        intent.putExtra("slug", slug ?: "")
        intent.putExtra("hotel_name", name)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    /**
     * Each promo extra is added only when its value is non-empty, so the list screen sees a
     * missing key instead of "". from_deeplink is always true.
     */
    fun openLongStayListWithPromo(
        activity: Activity?,
        filterSortyBy: String?,
        filterOrderBy: String?,
        mPromoId: String?,
        mPromoType: String?,
        mPromoTime: String?,
        mPromoTitle: String?,
        mPromoMsg: String?,
        mPromoRoomType: String?,
        isPremium: Boolean,
        isPremiumPlus: Boolean,
        isRedclubSale: Boolean,
        mIsFromSale: Boolean
    ) {
        if (activity == null) return
        val intent = Intent(activity, LongStayListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("extra_sort_by", filterSortyBy)
        intent.putExtra("extra_order_by", filterOrderBy)
        if (!TextUtils.isEmpty(mPromoId)) intent.putExtra("promoid", mPromoId)
        if (!TextUtils.isEmpty(mPromoType))
            intent.putExtra("promotype", mPromoType)
        if (!TextUtils.isEmpty(mPromoTime)) intent.putExtra("promotime", mPromoTime)
        if (!TextUtils.isEmpty(mPromoTitle)) intent.putExtra("promotitle", mPromoTitle)
        if (!TextUtils.isEmpty(mPromoMsg))
            intent.putExtra("promomsg", mPromoMsg)
        if (!TextUtils.isEmpty(mPromoRoomType))
            intent.putExtra("promoroomtype", mPromoRoomType)
        intent.putExtra("extra_is_red_club_sale", isRedclubSale)
        intent.putExtra("extra_is_from_sale_banner", mIsFromSale)
        intent.putExtra("extra_is_premium", isPremium)
        intent.putExtra("from_deeplink", true)
        intent.putExtra("extra_is_premium_plus", isPremiumPlus)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    fun openLongStayList(activity: Activity?, source:String?) {
        if (activity == null) return
        val intent = Intent(activity, LongStayListActivity::class.java)
        intent.putExtra("Source", source)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * With maintain_session true, this defers to openPaymentSteps but passes false on. That screen
     * therefore starts with CLEAR_TASK and the caller is finished. With false, the voucher opens
     * in a cleared task instead.
     */
    fun openBookingVoucherOrPayment(
        activity: Activity?,
        bookingSalt: String?,
        maintain_session: Boolean,
        paymentMethod: String?,
        paymentSource: String?,
        bundle: Bundle?
    ) {
        if (maintain_session) {
            openPaymentSteps(
                activity,
                bookingSalt,
                false,
                paymentMethod,
                paymentSource,
                bundle
            )
        } else {
            if (activity == null) return
            val intent = Intent(this, BookingVoucherActivity::class.java)
            intent.putExtra("booking_salt", bookingSalt)
            intent.putExtra("param_maintain_session", false)
            intent.putExtra("param_payment_type_name", paymentMethod)
            intent.putExtra("extra_is_from_payment_instruction", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // putExtras runs after the fixed extras, so a bundle key with the same name, such as
            // booking_salt, replaces the value set above.
            if (bundle != null) intent.putExtras(bundle)
            activity.startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(
                R.anim.anim_activity_enter,
                R.anim.anim_activity_exit
            )
        }
    }

    /**
     * Adds only the extras that carry a value. A bannerRank of 0 or below is left out completely;
     * for example, 3 is sent but 0 is not.
     */
    fun openDealPage(
        activity: Activity?,
        dealId: String?,
        bannerKey: String?,
        bannerRank: Int,
        bannerName: String?,
        brandSlug: String
    ) {
        if (activity == null) return
        val intent = Intent(activity, DealPageActivity::class.java)
        intent.putExtra("deal_id", dealId)
        if (!TextUtils.isEmpty(bannerKey)) intent.putExtra("extra_banner_key", bannerKey)
        if (!TextUtils.isEmpty(bannerName)) intent.putExtra("extra_banner_click_source", bannerName)
        if (!TextUtils.isEmpty(brandSlug)) intent.putExtra("listing_brand_type", brandSlug)
        if (bannerRank > 0) intent.putExtra("extra_banner_rank", bannerRank)
        activity.startActivity(intent)
    }

    /**
     * With maintain_session true, the steps screen opens over the caller and the caller stays.
     * With false, the task is cleared and the caller is finished, so Back cannot return to it.
     */
    fun openPaymentSteps(
        activity: Activity?,
        bookingSalt: String?,
        maintain_session: Boolean,
        paymentMethod: String?,
        paymentSource: String?,
        bundle: Bundle?
    ) {
        if (activity == null) return
        val intent = Intent(this, PpStepsActivity::class.java)
        intent.putExtra("booking_salt", bookingSalt)
        intent.putExtra("param_maintain_session", maintain_session)
        intent.putExtra("param_payment_type_name", paymentMethod)
        intent.putExtra("EXTRA_PAYMENT_INST_SOURCE", paymentSource)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!maintain_session) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (bundle != null) intent.putExtras(bundle)
        activity.startActivity(intent)
        if (!maintain_session) activity.finish()
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * The payment type name is always "Pay At Hotel". maintain_session chooses between keeping the
     * caller underneath and clearing the task while finishing the caller, as in openPaymentSteps.
     */
    fun openPayAtHotelVoucher(activity: Activity?, bookingSalt: String?,maintain_session: Boolean, paymentInstruction: Boolean?) {
        if (activity == null) return
        val intent = Intent(this, BookingVoucherActivity::class.java)
        intent.putExtra("booking_salt", bookingSalt)
        intent.putExtra("param_maintain_session", maintain_session)
        intent.putExtra("param_payment_type_name", "Pay At Hotel")
        intent.putExtra("extra_is_from_payment_instruction", paymentInstruction)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!maintain_session)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        if (!maintain_session)
            activity.finish()
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    @JvmOverloads
    fun openHotelListWithBrand(activity: Activity?, isLong :Boolean,brand: String? = "", source: String? = "", homeFilterValue: String? = null) {
        if (activity == null) return
        val intent =   if(isLong) Intent(activity, NewHotelListActivity::class.java) else Intent(activity, HotelListActivity::class.java)
        intent.putExtra("listing_brand_type", brand)
        intent.putExtra("Source", source)
        // A property-category chip's search (HomeFragment.openSearchResult) hands its filter value on to the list.
        intent.putExtra("extra_home_filter_value", homeFilterValue)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * Assigning intent.flags replaces every flag with CLEAR_TOP alone instead of adding to the
     * existing flags. The Intent is built with the application as its context but started from the
     * caller.
     */
    fun openHotelListWithPromoCodes(
        activity: Activity?,
        filterSortyBy: String?,
        filterOrderBy: String?,
        mPromoId: String?,
        mPromoType: String?,
        mPromoTime: String?,
        mPromoTitle: String?,
        mPromoMsg: String?,
        mPromoRoomType: String?,
        mBannerSale: Boolean,
        mIsFromBannerSale: Boolean,
        mIsFromCustomRedClub: Boolean,
        dealPromoCode: String?,
        dealPromoCodeTitle: String?,
        dealId: String?,
        propertyTag: String?,
        serchedCategory: String?,
        isLongStay: Boolean,
        brand: String,
    ) {
        if (activity == null) return
        val intent =   if(isLongStay) Intent(this, NewHotelListActivity::class.java) else Intent(this, HotelListActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("extra_sort_by", filterSortyBy)
        intent.putExtra("extra_order_by", filterOrderBy)
        if (!TextUtils.isEmpty(mPromoId)) intent.putExtra("promoid", mPromoId)
        if (!TextUtils.isEmpty(mPromoType))
            intent.putExtra("promotype", mPromoType)
        if (!TextUtils.isEmpty(mPromoTime)) intent.putExtra("promotime", mPromoTime)
        if (!TextUtils.isEmpty(mPromoTitle)) intent.putExtra("promotitle", mPromoTitle)
        if (!TextUtils.isEmpty(mPromoMsg))
            intent.putExtra("promomsg", mPromoMsg)
        if (!TextUtils.isEmpty(mPromoRoomType))
            intent.putExtra("promoroomtype", mPromoRoomType)
        if (!TextUtils.isEmpty(dealPromoCode)) intent.putExtra("deal_promo_code", dealPromoCode)
        if (!TextUtils.isEmpty(dealPromoCodeTitle)) intent.putExtra("deal_promo_code_title", dealPromoCodeTitle)
        if (!TextUtils.isEmpty(dealId)) intent.putExtra("deal_id", dealId)
        intent.putExtra("extra_is_red_club_sale", mBannerSale)
        intent.putExtra("extra_is_from_custom", mIsFromCustomRedClub)
        intent.putExtra("extra_is_from_sale_banner", mIsFromBannerSale)
        // A null propertyTag is sent as "", so the extra is always present.
        intent.putExtra("EXTRA_PROPERTY_TAG",propertyTag?:"")
        // brand takes precedence. For example, brand "" with serchedCategory "x" sends "x", and
        // brand "y" sends "y" whatever the category is. An empty brand with a null category sends
        // null.
        if (!TextUtils.isEmpty(brand)){
            intent.putExtra("listing_brand_type",brand)
        }else {
            intent.putExtra("listing_brand_type",serchedCategory)
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * btn_toScroll travels as extra_from_search. The source type is always "deep-link", with no
     * storyly case.
     */
    fun openHotelDetail(
        activity: Activity?,
        hotelName: String?,
        hotelSlug: String?,
        hotelImageUlr: String?,
        hotelRating: String?,
        hotelRatingText: String?,
        btn_toScroll: Boolean
    ) {
        if (activity == null) return
        val intent = Intent(activity, HdActivity::class.java)
        intent.putExtra("extra_hotel_name", hotelName)
        intent.putExtra("extra_hotel_slug", hotelSlug)
        intent.putExtra("extra_hotel_rating", hotelRating)
        intent.putExtra("extra_hotel_rating_text", hotelRatingText)
        intent.putExtra("extra_image_url", hotelImageUlr)
        intent.putExtra("extra_hotel_source_type", "deep-link")
        intent.putExtra("extra_from_list_page", false)
        intent.putExtra("extra_from_search", btn_toScroll)
        ContextCompat.startActivity(activity, intent, null)

        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * Starts from the application context, not from an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed. The onboarding screen opens when the preference isAbOnBoarding is true, and the
     * login screen opens otherwise.
     */
    fun openOnboardingOrLogin() {
        val intent: Intent
        val isOnboardingDone = AppPreferences.getInstance(appContext).isAbOnBoarding()
        if (isOnboardingDone)
            intent = Intent(appContext, NewOnBoardActivity::class.java)
        else
            intent = Intent(appContext, LoginActivity::class.java)
        intent.putExtra("param_maintain_session", false)
        intent.putExtra("param_payment_page", false)
        intent.putExtra("param_from_deep_link", false)
        intent.putExtra("screen_source", "application")
        intent.putExtra("key_show_skip", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Like openRedClubVoucher: the pre-payment screen is finished after the gift-card detail
     * screen starts.
     */
    fun openGiftCardDetails(activity: PrePaymentBaseActivity?, gcOrderID: String, paymentMethod: String) {
        if (activity == null) {
            return
        }
        val intent = Intent(this, GcDetailsActivity::class.java)
        intent.putExtra("extra_gift_card_order_id", gcOrderID)
        intent.putExtra("param_payment_type_name", paymentMethod)
        activity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(
            com.belmelio.app.R.anim.anim_activity_enter,
            com.belmelio.app.R.anim.anim_activity_exit
        )
    }

    /**
     * Reuses the payment steps screen with extra_gift_card_purchase set and the order id. No
     * booking salt is passed. The caller is finished.
     */
    fun openGiftCardPurchase(activity: Activity?, orderId: String?, paymentMethod: String?) {
        if (activity == null) {
            return
        }
        val intent = Intent(this, PpStepsActivity::class.java)
        intent.putExtra("param_payment_type_name", paymentMethod)
        intent.putExtra("extra_gift_card_purchase", true)
        intent.putExtra("extra_gift_card_order_id", orderId)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        activity.finish()
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    /**
     * Opens nothing if the activity is null or if the booking salt or the currency name is null or
     * empty. With a null bookingModel, only the salt, amount, currency, nudge flag and optional
     * key-source are sent.
     */
    fun openPayNow(
        activity: Activity?,
        bookingSalt: String?,
        amount: String?,
        currencyName: String?,
        mozImpTrId: String?,
        bookingModel: HotelAvailabilityModel.Booking?,
        authKey: String?,
        fromPahNudge: Boolean,
        paymentbookingAmount: String?
    ) {
        if (activity == null || TextUtils.isEmpty(bookingSalt) || TextUtils.isEmpty(currencyName)) {
            return
        }
        val intent = Intent(this, BookingPayNowActivity::class.java)
        if (!TextUtils.isEmpty(mozImpTrId)) intent.putExtra("key-source", mozImpTrId)
        // Prepare Hotel Details
        bookingModel?.let { bm ->
            if (!TextUtils.isEmpty(bm.mHotelName))
                intent.putExtra("extra_hotel_name", bm.mHotelName)
            if (!TextUtils.isEmpty(bm.mCheckInDate))
                intent.putExtra("extra_checkin_date", bm.mCheckInDate)
            if (!TextUtils.isEmpty(bm.mCheckOutDate))
                intent.putExtra("extra_checkout_date", bm.mCheckOutDate)
            if (!TextUtils.isEmpty(bm.mPromoCode))
                intent.putExtra("extra_promo_code", bm.mPromoCode)
            if (!TextUtils.isEmpty(bm.mPromoAmount))
                intent.putExtra(
                    "extra_promo_code_discount",
                    bm.mPromoAmount
                )
            intent.putExtra("EXTRA_BOOKING_AMOUNT", paymentbookingAmount)
            // Set to true whenever authKey is non-empty, which is the same test that adds the
            // membership id below.
            intent.putExtra("extra_is_redclub_added", !TextUtils.isEmpty(authKey))
            val mRedClubDiscount = bm.mRedClubDiscount
            // A discount of 0.0 or below is not sent at all.
            if (mRedClubDiscount > 0.0)
                intent.putExtra(
                    "extra_redclub_discount",
                    mRedClubDiscount
                )
            intent.putExtra(
                "extra_pah_availability",
                bm.mIsPayLaterAvailable
            )
            if (!TextUtils.isEmpty(authKey)) {
                intent.putExtra("extra_user_redclub_membership_id", authKey)
                // A side effect on the shared booking session: it records the club membership
                // before the screen opens.
                BookingSessionHolder.getInstance().bookingSessionModel.mIsClubMemberShipFlagAdded = true
            }
            if (!TextUtils.isEmpty("")) {
                intent.putExtra("extra_user_booking_subscription_id", "")
            }
        }

        intent.putExtra("booking_salt", bookingSalt)
        intent.putExtra("extra_amount_to_pay", amount)
        intent.putExtra("extra_currency_name", currencyName)

        intent.putExtra("from-pah-nudge", fromPahNudge)
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.anim_activity_enter,
            R.anim.anim_activity_exit
        )
    }

    companion object AppLaunchHelper {

        @JvmField
        var lastAreaSlug = ""
        @JvmField
        var isPremiumFlow = false
        @JvmField
        var lastHotelSlug = ""

        /**
         * Holds the application context, which lives as long as the process, so keeping it in a
         * static field does not hold on to an activity. It is null until onCreate runs.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        @JvmField
        var lastSearchSource = ""
        @JvmField
        var lastBookingSalt: String? = ""
        @JvmField
        var isDealFlow = false
        @JvmField
        var isStorylyFlow = false
        @JvmField
        var lastBrandSlug = ""
        @JvmField
        var isReferralFlow = false
        @JvmField
        var funnelSourceKey = "FUNNEL_SOURCE"
        @JvmField
        var lastPromoCode = ""
        @JvmField
        var lastCampaignName = ""
        /**
         * Becomes true at the start of onCreate, before the background setup has finished.
         */
        @JvmField
        var appCreated = false
        /**
         * Stays 0 until onCreate's coroutine reads the display metrics.
         */
        @JvmField
        var screenHeight = 0
        @JvmField
        var isSaleBannerFlow = false
        @JvmField
        var isRedClubFlow = false
        @JvmField
        var pendingReferralCode = ""
        @JvmField
        var pendingCampaign = ""
        @JvmField
        var sessionCount = 0
        /**
         * Set in onCreate and null before that. Only one application object exists in each
         * process.
         */
        @JvmField
        var instance: BelmeLioApp? = null
        @JvmField
        var isLoggedInFlow = false
        @JvmField
        var isGiftCardFlow = false
        @JvmField
        var isDeferredDeepLink = false
        @JvmField
        var isAppOpenFlow = false
        @JvmField
        var lastPaymentMethod = ""
        @JvmField
        var lastVoucherCode = ""
        @JvmField
        var isMembershipFlow = false
        @JvmField
        var screenWidth = 0
        @JvmField
        var launchCount = 0
        @JvmField
        var isTrackingEnabled = false
        @JvmField
        var isFeatureEnabled = true
        /** The provider of this session's login ("Email", "Google" or "Facebook"). */
        @JvmField
        var googleSignInClient: String = ""
        /** Set once the onboarding A/B flag has been read from CleverTap and stored. */
        @JvmField
        var isAbOnBoardingLoaded = false
        /** Set when the add-on menu review is reset (AppPreferences.resetAddOnMenuReview). */
        @JvmField
        var addOnMenuReviewReset = false
        /** The first listing group saved at login is kept for the process; cleared once saved. */
        @JvmField
        var shouldSaveListingGroup = true
        @JvmField
        var isNotificationsEnabled = false
        /** A searched-for deep link waiting for the home screen (HomeFragment.handleSearchResult). */
        @JvmField
        var pendingSearchCity = ""
        @JvmField
        var pendingSearchCityName = ""
        @JvmField
        var pendingSearchArea = ""
        @JvmField
        var pendingSearchAreaName = ""
        @JvmField
        var pendingSearchCheckIn = ""
        @JvmField
        var pendingSearchCheckOut = ""
        @JvmField
        var pendingSearchNearby = false
        /** Set once the booking voucher has been shown (BookingVoucherActivity). */
        @JvmField
        var isVoucherVisited = false
        /** Set when the booking voucher must be loaded again (after an add-on purchase). */
        @JvmField
        var shouldRefreshVoucher = false
        /** Set once the purchase events were sent this process (BookingVoucherActivity). */
        @JvmField
        var isPurchaseTracked = false

        /**
         * The hotel list of a RedPlace near-me search (the search screen, with the device
         * position): the place and its coordinates go into the booking session first; with
         * closeSearch the search screen is closed.
         */
        @JvmStatic
        fun openNearbySearch(
            activity: Activity?, city: String?, area: String?, subArea: String?,
            latitude: String?, longitude: String?, closeSearch: Boolean
        ) {
            if (activity == null) return
            // Writes into the shared BookingSessionHolder session before the list starts. A null
            // city, area or sub-area is stored as "", while latitude and longitude are stored as
            // given, null included.
            val session = BookingSessionHolder.getInstance().bookingSessionModel
            session.mRedPlaceCity = city ?: ""
            session.mRedPlaceArea = area ?: ""
            session.mRedPlaceSubArea = subArea ?: ""
            session.latitude = latitude
            session.longitude = longitude
            val intent = Intent(activity, HotelListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("Source", "search_screen")
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
            // The search screen is finished only after the list has been started over it.
            if (closeSearch) {
                activity.finish()
            }
        }

        /** A long-stay area picked on the search screen: its page by slug (as the screen opens it). */
        @JvmStatic
        fun openLongStayArea(activity: Activity?, areaName: String?, areaSlug: String?) {
            (activity?.application as? BelmeLioApp)?.openLongStayDetail(activity, areaName, areaSlug)
        }

        /** The long-stay hotel list opened from a screen (source), as openLongStayList. */
        @JvmStatic
        fun openHotelList(activity: Activity?, source: String) {
            (activity?.application as? BelmeLioApp)?.openLongStayList(activity, source)
        }
        /** The OTA referral link of the current booking (cleared with pref ota_referral_link). */
        @JvmField
        var otaReferralLink = ""
        /** Home's add-on review widget may show (HomeFragment); nothing in the tree turns it off. */
        @JvmField
        var addOnReviewEnabled = true
        @JvmField
        var pendingDeepLinkFlag = false
        @JvmField
        var lastOrderId: String? = ""
        @JvmField
        var hasCities = false
        @JvmField
        var retryCount = 0
        @JvmField
        var isFirstLaunch = false
        @JvmField
        var isWelcomeShown = false
        @JvmField
        var lastLocale = ""
        @JvmField
        var lastCityName = ""
        @JvmField
        var lastCutOffText = ""
        @JvmField
        var lastDiscountAmount = 0.toDouble()
        @JvmField
        var isProfileComplete = false

        /**
         * A hand-written CoroutineExceptionHandler registered under its Key. It receives only the
         * exceptions that coroutines launched with buildCoroutineContext do not catch. It logs
         * them when appContext is set and Crashlytics is enabled; otherwise the exception is
         * dropped without a trace.
         */
        @JvmField
        val coroutineErrorHandler: CoroutineExceptionHandler =
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    if (AppLaunchHelper.appContext?.let { AppPreferences.getInstance(it).isCrashlyticsEnabled() } == true) {
                        ErrorLogger2.logError(
                            BelmeLioApp::class.java.name,
                            exception.message,
                            exception
                        )
                    }
                }
            }

        /**
         * One SupervisorJob shared by every launch made with buildCoroutineContext. A failing
         * child does not cancel its siblings, but cancelling this job would stop every launch that
         * uses it.
         */
        @JvmField
        val appCoroutineContext = SupervisorJob()

        @JvmField
        var nullText: String = "null"

        @JvmField
        var clickId: String? = ""

        @JvmField
        var defaultEnabled: Boolean = true

        fun getAppContext(): Context? {
            return appContext
        }

        /**
         * Every call builds a new context, but the job and the handler in it are always the same
         * shared objects.
         */
        fun buildCoroutineContext(): CoroutineContext {
            return Dispatchers.IO + appCoroutineContext + coroutineErrorHandler
        }

        /**
         * Reads assets/<countryCode><languageCode>.json. The language code is lowercased with the
         * default locale, and the country code is used as given. For example, "ID" with "EN" reads
         * "IDen.json", and a null or empty language gives "ID.json". A missing asset makes
         * assets.open throw IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAssetJson(fileBelmeLioApp:BelmeLioApp, countryCode: String?, languageCode: String?): String {
            var languageCode = languageCode
            if (!TextUtils.isEmpty(languageCode)) languageCode = languageCode!!.lowercase(
                Locale.getDefault()
            ) else languageCode = ""
            val fileName = StringBuilder().append(countryCode).append(languageCode).append(".json").toString()
            val `is` = fileBelmeLioApp.assets.open(fileName)
            // readLine drops line endings, so the returned text is all lines joined with no
            // separator.
            val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
            val builder = StringBuilder()
            var nextLine: String?
            while ((reader.readLine().also { nextLine = it }) != null) builder.append(
                nextLine
            )
            reader.close()
            return builder.toString()
        }

        /**
         * Does nothing for a null or empty keyword. Otherwise it records search type 2 and the
         * slug in the shared booking session. The area name is the stored hotel's name when
         * DbHelper finds one, else the keyword with capitalized words.
         */
        fun openHotelDetailByArea(context: Context?, keyword: String?) {
            if (!TextUtils.isEmpty(keyword)) {
                try {
                    val model = BookingSessionHolder.getInstance()
                        .bookingSessionModel
                    model.mSearchType = 2
                    model.mAreaSlug = keyword
                    val hotelModel =
                        DbHelper.getInstance(context).getHotel(keyword)
                    val area =
                        if (hotelModel != null) hotelModel.mName else AppUtils.capitalizeWords(
                            keyword
                        )
                    model.mAreaDetail = area
                    model.mAreaName = area
                    val intent = Intent(context, HdActivity::class.java)
                    intent.putExtra("extra_hotel_name", model.mAreaName)
                    intent.putExtra("extra_hotel_slug", keyword)
                    intent.putExtra("extra_hotel_source_type", "deep-link")
                    // A null context throws here, after the session has already been changed. The
                    // catch below then logs nothing, because logging also needs a context.
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(context),
                            e.message,
                            e
                        )
                    }
                }
            }
        }

    }

    /**
     * Every callback builds a map with is_af_log, the raw data or error and the callback's own
     * name, then sends it as a CleverTap event. All four callbacks use the same event name,
     * including the success ones.
     */
    class AttributionListener : AppsFlyerConversionListener {
        /**
         * The error string is wrapped in an Exception so that ErrorLogger2 receives a throwable.
         * It is logged only when Crashlytics is enabled.
         */
        override fun onConversionDataFail(error: String) {
            val afLogDataMap = java.util.HashMap<String, Any?>()
            afLogDataMap["is_af_log"] = true
            afLogDataMap["af_map"] = error
            afLogDataMap["af_callback_fun_name"] = "onConversionDataFail"
            unnamed.AnalyticsUtils3.trackCleverTapEvent("Error Response From API", afLogDataMap)

            if (appContext?.let { AppPreferences.getInstance(it).isCrashlyticsEnabled() } == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), error, Exception(error))
            }
        }

        /**
         * The short link is saved as pref_referring_link only when campaign is exactly
         * "referral-campaign" and shortlink is non-empty. The event is sent in every case, with
         * the referral fields added only when the link was saved.
         */
        override fun onConversionDataSuccess(data: Map<String, Any>) {
            unnamed.Logger3.log("ConversionListener", "onConversionDataSuccess $data")
            val afLogDataMap = java.util.HashMap<String, Any?>()
            afLogDataMap["is_af_log"] = true
            afLogDataMap["af_map"] = data.toString()
            afLogDataMap["af_callback_fun_name"] = "onConversionDataSuccess"
            if (data.containsKey("campaign")) {
                if (data["campaign"].toString().isNotEmpty()) {
                    if (data["campaign"].toString() == "referral-campaign") {
                        if (data.containsKey("shortlink")) {
                            if (data["shortlink"].toString().isNotEmpty()) {
                                MiscUtils2.saveString(
                                    AppPreferences.getInstance(appContext).prefs,
                                    "pref_referring_link",
                                    data["shortlink"].toString()
                                )
                                afLogDataMap["af_is_referral"] = true
                                afLogDataMap["af_short_link"] = data["shortlink"] ?: ""
                            }
                        }
                    }
                }
            }
            unnamed.AnalyticsUtils3.trackCleverTapEvent("Error Response From API", afLogDataMap)
        }

        /**
         * Three outcomes. A referral campaign that has not been handled yet saves its link, sends
         * the event and returns without opening anything. Otherwise an af_dp value, or else a
         * onelink.me link, opens MainActivity in a cleared task. Otherwise only the event is sent.
         */
        override fun onAppOpenAttribution(data: Map<String, String>) {
            unnamed.Logger3.log("ConversionListener", "onAppOpenAttribution $data")
            val afLogDataMap = java.util.HashMap<String, Any?>()
            afLogDataMap["is_af_log"] = true
            afLogDataMap["af_map"] = data.toString()
            afLogDataMap["af_callback_fun_name"] = "onAppOpenAttribution"

            if (data.containsKey("c")) {
                if (!data["c"].isNullOrEmpty()) {
                    // The match is a case-sensitive substring: "x-referral-campaign" matches, but
                    // "Referral-Campaign" does not. If the referral was already handled, the code
                    // falls through to the deep-link handling below.
                    if (data["c"]!!.contains("referral-campaign", ignoreCase = false)
                    ) {
                        if (!AppPreferences.getInstance(appContext).isReferralHandled()) {
                            if (data.containsKey("link")) {
                                if (!data["link"].isNullOrEmpty()) {
                                    MiscUtils2.saveString(
                                        AppPreferences.getInstance(appContext).prefs,
                                        "pref_referring_link",
                                        data["link"]
                                    )
                                    afLogDataMap["af_is_referral"] = true
                                    // Only the last path segment of the link is recorded. For
                                    // example, a path of /r/abc records "abc". A parse failure
                                    // leaves af_short_link unset but keeps the saved preference.
                                    try {
                                        afLogDataMap["af_short_link"] =
                                            Uri.parse(data["link"]).lastPathSegment ?: ""
                                    } catch (e: Exception) {
                                        if (AppPreferences.getInstance(appContext).isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(
                                                AppUtil.classTag(this),
                                                e.message,
                                                e
                                            )
                                        }
                                    }
                                }
                            }
                            unnamed.AnalyticsUtils3.trackCleverTapEvent(
                                "Error Response From API",
                                afLogDataMap
                            )
                            return
                        }
                    }
                }
            }
            if (data.containsKey("af_dp")) {
                val scheme = data["af_dp"]
                // The companion clickId is overwritten only when the clickid key is present. In
                // the onelink branch below, it becomes "" when the query has no clickid.
                var linkClickId: String? = ""
                if (data.containsKey("clickid")) {
                    linkClickId = data["clickid"]
                    clickId = linkClickId
                }

                unnamed.Logger3.log("BelmeLioApp", "Scheme: $scheme")
                unnamed.Logger3.log("BelmeLioApp", "ClickID: $linkClickId")

                // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed.
                // FLAG_ACTIVITY_CLEAR_TASK replaces whatever the task held with MainActivity
                // carrying the link as its data.
                val intent = Intent(appContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.data = Uri.parse(scheme)
                appContext?.startActivity(intent)
            } else if (data.containsKey("link")) {
                if (!TextUtils.isEmpty(data["link"]) && data["link"] != null) {
                    // Only links containing "onelink.me" (case-sensitive) are followed. For those,
                    // the af_dp and clickid values come from the link's own query parameters.
                    if (data["link"]!!.contains("onelink.me", ignoreCase = false)
                    ) {
                        var schemeUri: Uri? = null
                        try {
                            val afLinkData: Uri = Uri.parse(data["link"])
                            schemeUri = Uri.parse(afLinkData.getQueryParameter("af_dp"))
                            clickId = afLinkData.getQueryParameter("clickid") ?: ""
                        } catch (e: Exception) {
                            if (AppPreferences.getInstance(appContext).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    AppUtil.classTag(this),
                                    e.message,
                                    e
                                )
                            }
                        }
                        val intent = Intent(appContext, MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        if (schemeUri != null) intent.data = schemeUri
                        appContext?.startActivity(intent)
                    }
                }
            }

            // Reached by both navigation paths and when neither key is present. Only the referral
            // path returns earlier.
            unnamed.AnalyticsUtils3.trackCleverTapEvent("Error Response From API", afLogDataMap)
        }

        /**
         * Like onConversionDataFail, except that it also writes to Logger3 before sending the
         * event.
         */
        override fun onAttributionFailure(error: String) {
            unnamed.Logger3.log("ConversionListener", "onAttributionFailure $error")
            val afLogDataMap = java.util.HashMap<String, Any?>()
            afLogDataMap["is_af_log"] = true
            afLogDataMap["af_map"] = error
            afLogDataMap["af_callback_fun_name"] = "onAttributionFailure"
            unnamed.AnalyticsUtils3.trackCleverTapEvent("Error Response From API", afLogDataMap)

            if (appContext?.let { AppPreferences.getInstance(it).isCrashlyticsEnabled() } == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), error, Exception(error))
            }
        }
    }
}
