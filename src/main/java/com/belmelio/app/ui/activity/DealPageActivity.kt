/*
 * Shows one deal page. It requests the deal by id and renders its title, subtitle, terms, promo
 * code, banner and length-of-stay ranges. It then either lists the deal's cities or fetches a
 * personalized hotel widget for the current booking session. onCreate binds the views and calls
 * fetchDealDetails, and the reply arrives in onSuccess or onError. onSuccess picks the view-model
 * city path (DealTimestampCheck, DealPageLoadObserver) or updateCityTabVisibility, which leads to
 * fetchHotelsForSearch. Fields filled in onSuccess (promoCode, selectedLosData, customLinkUrl,
 * allCities) are read later by onHotelSelected and by onItemClick, which writes the tapped city
 * and its dates into the shared BookingSessionHolder model before opening the hotel list.
 */
package com.belmelio.app.ui.activity

import unnamed.setVisible
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.DealCity
import com.belmelio.app.model.DealModel
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.LOSData
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.fragment.PersonalizedWidgetFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlTextView
import unnamed.AnalyticsUtils3
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.BookingSessionHolder
import unnamed.TranslationCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.DealCityAdapter
import unnamed.DealCityCallback
import unnamed.DealViewModel
import unnamed.ApiRequestQueue
import unnamed.Logger3
import unnamed.GridDividerDecoration
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.OnClickATagListener
import unnamed.LosRangeAdapter
import unnamed.OnItemClickListener
import unnamed.DeepLinkRouter
import unnamed.AppUtilities
import unnamed.AppUtils
import unnamed.PersonalizedWidgetFetcher
import unnamed.PersonalizedWidgetObserver
import unnamed.HotelListListeners
import unnamed.PromoCodeClickListener
import unnamed.AppAreaDbRepository
import unnamed.ViewClickDispatcher2 as ReadMoreClickListener
import unnamed.LabelLoader
import unnamed.SearchParams
import unnamed.TaggedClickListener as SeeMoreClickListener
import unnamed.UiUtils
import com.bumptech.glide.RequestBuilder
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.DealTimestampCheck
import unnamed.DealPageLoadObserver

import unnamed.AppUtil
import unnamed.ErrorLogger2
import androidx.core.content.ContextCompat
import unnamed.DrawableUtils
import unnamed.StringUtils2
import unnamed.DateUtils
/**
 * Deal Page screen
 */
open class DealPageActivity : Hilt_DealPageActivity(), HotelListListeners.HotelListListener, DealCityCallback,
    OnClickATagListener, OnItemClickListener {

    companion object {
        const val defaultIndex = 0
    }

    // BaseActivity's preferences (set in onCreate), under the name this screen reads.
    val appPreferences: AppPreferences get() = preferences
    /**
     * Same preferences object as appPreferences, read under a second name.
     */
    val bookingCache: AppPreferences get() = preferences
    /**
     * Non-null view of mDealId: when the intent carried no deal_id extra this yields an empty
     * string.
     */
    val dealId: String get() = mDealId ?: ""

    var mainContent: View? = null
    var descView: HtmlTextView? = null
    var dealDetailView: HtmlTextView? = null
    var dealTitleView: HtmlTextView? = null
    var bannerImageView: ImageView? = null
    var promoCodeView: TextView? = null
    var readMoreView: TextView? = null
    var useCodeView: TextView? = null
    var promoCodeLayout: LinearLayout? = null
    var progressBar: View? = null
    /**
     * Deal id from the "deal_id" extra. It goes into the deal request, the widget fragment's
     * dealId, the hotel list call and the city-tap analytics label.
     */
    var mDealId: String? = null
    /**
     * Offer-banner context from the launching intent. The visit event in onCreate is sent only
     * when both strings are non-empty and mBannerRank is above 0.
     */
    var mBannerKey: String? = null
    var mBannerClickSource: String? = null
    var mBannerRank: Int = 0
    var bannerImageUrl: String? = null
    /**
     * Promo code from the deal response. Together with pageType it decides whether the promo row
     * shows and whether the hotel widget is fetched. It is also passed to the widget fragment and
     * the hotel list.
     */
    var promoCode: String? = ""
    var promoCodeTitle: String? = ""
    var listingBrandType: String? = ""
    var terms: String? = null
    var subtitle: String? = null
    /**
     * The deal's app custom link, kept only when non-blank. Its query parameters drive rooms,
     * campaign id, dates, property tag and type when a city is tapped.
     */
    var customLinkUrl: String? = null
    var dealTitle: String? = null
    var searchEditText: EditText? = null
    var cityListView: RecyclerView? = null
    var cityAdapter: DealCityAdapter? = null
    /**
     * Full city list set by showCities. visibleCities is the list last given to the adapter:
     * either this full list or a filter result.
     */
    var allCities: ArrayList<DealCity> = ArrayList()
    var visibleCities: ArrayList<DealCity> = ArrayList()
    var cityListGroup: View? = null
    var seeMoreView: TextView? = null
    /**
     * Reset to 5 on each list reset; every setCities call in this class passes the literal 5 as
     * well.
     */
    var displayLimit: Int = 5
    var noDataView: TextView? = null
    var nestedScrollView: NestedScrollView? = null
    var collapsingToolbar: CollapsingToolbarLayout? = null
    var greyDividerView: View? = null
    var redSearchIcon: ImageView? = null
    var fragmentContainer: FragmentContainerView? = null
    var noDataFullView: TextView? = null
    var minMaxRangeList: RecyclerView? = null
    /**
     * Length-of-stay range in use, preset to the first range in the deal response. Its minLOS
     * becomes the widget's dayOffset and stretches the stay when a city is tapped without a custom
     * link.
     */
    var selectedLosData: LOSData? = null
    var personalizedExtra: PersonalizedPropExtra? = null
    @Inject
    lateinit var provinceRepository: AppAreaDbRepository
    /**
     * Page type from the response. Only "deal_page" and "length_of_stay", in any letter case,
     * enable the promo row and the hotel widget.
     */
    var pageType: String? = null
    lateinit var dealViewModel: DealViewModel
    /**
     * Fallback country and city from the deal response. fetchHotelsForSearch uses them only when
     * neither the booking session nor the first deal city yields an area slug.
     */
    var defaultCountry: String? = null
    var defaultCity: String? = null
    /**
     * Set once the widget path is chosen, so onResume repeats the hotel fetch. A repeat with an
     * unchanged search key returns early inside fetchHotelsForSearch.
     */
    var pendingCityFetch = false
    var searchViewModel: SearchSharedVm? = null
    /**
     * Search key of the last widget fetch launched. The empty and zero starting values cannot
     * match a real key, because fetchHotelsForSearch returns before the comparison whenever the
     * area slug is empty. So the first call that reaches the comparison always launches.
     */
    var checkInDate: String? = ""
    var checkOutDate: String? = ""
    var guestCount: Int = 0
    var roomCount: Int = 0
    var searchAreaSlug: String? = ""

    /**
     * Inflates the layout, binds the views and both view models, reads the intent extras, labels
     * the views from dbHelper, and ends by requesting the deal. Later callbacks dereference these
     * views with !!, so they rely on this binding having run.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_deal_page)
        this.setupToolbar(false, true)

        mainContent = findViewById(R.id.ll_main_content)
        searchViewModel = ViewModelProvider(this).get(
            SearchSharedVm::class.java)
        // Resets the shared search state to false when the page opens. The same reset happens
        // before a province is set on a city tap.
        if (searchViewModel != null) searchViewModel!!.searchState.setValue(
            false)
        dealViewModel = ViewModelProvider(this).get(
            DealViewModel::class.java)

        bannerImageView = findViewById(R.id.img_deals_banner)
        dealTitleView = findViewById(R.id.txt_deal_title)
        dealDetailView = findViewById(R.id.txt_deal_detail)
        readMoreView = findViewById(R.id.tv_read)
        promoCodeView = findViewById(R.id.tv_promo_code)
        searchEditText = findViewById(R.id.et_search)
        useCodeView = findViewById(R.id.tv_use_code)
        noDataView = findViewById(R.id.tv_no_data)
        promoCodeLayout = findViewById(R.id.ll_promo_code)
        cityListGroup = findViewById(R.id.group_city_list)
        descView = findViewById(R.id.tv_desc)
        seeMoreView = findViewById(R.id.tv_see_more)
        collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        greyDividerView = findViewById(R.id.view_grey_light)
        redSearchIcon = findViewById(R.id.iv_red_search)
        nestedScrollView = findViewById(R.id.nested_scroll_view)
        progressBar = findViewById(R.id.progress_bar)
        fragmentContainer = findViewById(R.id.fragment_deal_container)
        noDataFullView = findViewById(R.id.tv_no_data_full)
        cityListView = findViewById(R.id.rv_city_list)
        // The city list sits inside the NestedScrollView. Its own nested scrolling and its
        // focusability are turned off, so scrolling is left to the outer view.
        cityListView!!.setNestedScrollingEnabled(false)
        cityListView!!.setFocusable(false)
        cityAdapter = DealCityAdapter(this, this)
        cityListView!!.setAdapter(cityAdapter)
        // Length-of-stay ranges scroll horizontally. setHasFixedSize tells the RecyclerView its
        // size does not depend on the adapter's contents.
        minMaxRangeList = findViewById(R.id.rvMinMaxRange)
        minMaxRangeList!!.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        minMaxRangeList!!.setHasFixedSize(true)

        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("deal_id")) {
                mDealId = intent.getStringExtra("deal_id")
            }
            // data from offer banner
            if (intent.hasExtra("extra_banner_key")) {
                mBannerKey = intent.getStringExtra("extra_banner_key")
            }

            if (intent.hasExtra("extra_banner_click_source")) {
                mBannerClickSource = intent.getStringExtra("extra_banner_click_source")
            }

            if (intent.hasExtra("extra_banner_rank")) {
                // The -1 default applies only when the extra exists but is not an int. An absent
                // extra leaves mBannerRank at 0, which also blocks the event below.
                mBannerRank = intent.getIntExtra("extra_banner_rank", -1)
            }

            // The offer-visit event needs all three banner values. For example, key "summer" with
            // source "home" and rank 2 is sent, while the same key with rank 0 is not.
            if (!TextUtils.isEmpty(mBannerKey) && !TextUtils.isEmpty(mBannerClickSource) && mBannerRank > 0) {
                try {
                    val map = HashMap<String, Any>()
                    map["Rank"] = mBannerRank
                    map["Offer Name"] = mBannerKey!!
                    map["Source"] = mBannerClickSource!!
                    AnalyticsUtils3.trackCleverTapEvent("Offerdetails_screen_visited", map)
                } catch (e: Exception) {
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }

            if (intent.hasExtra("listing_brand_type")) {
                listingBrandType = intent.getStringExtra("listing_brand_type")
            }
        }

        // ORs the underline flag into the current paint flags, so flags already set on the view
        // are kept.
        readMoreView!!.setPaintFlags(readMoreView!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        readMoreView!!.setOnClickListener(
            ReadMoreClickListener(
                this, 14
            )
        )

        searchEditText!!.hint = dbHelper.getString("deal_page_search_city")
        dbHelper.setTextLabel(useCodeView, "deal_page_use_code")
        dbHelper.setTextLabel(readMoreView, "hm_read_more")
        dbHelper.setTextLabel(seeMoreView, "deal_page_see_more")
        dbHelper.setTextLabel(noDataView, "ad_no_data_found")
        dbHelper.setTextLabel(noDataFullView, "ad_no_data_found")


        // The field is cleared before the watcher is attached, so this reset does not trigger a
        // filter pass.
        searchEditText!!.setText("")
        searchEditText!!.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each text change re-filters the adapter and hides "see more". For the filtered
                // result, onDealCitiesLoaded decides whether "see more" comes back.
                cityAdapter!!.filter.filter(s.toString())
                seeMoreView!!.setVisibility(View.GONE)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int,
                    count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The click helpers each get this activity and an integer tag: 13 for see more, 14 for
        // read more, 15 for the promo row. What each tag does is decided inside those helper
        // classes.
        seeMoreView!!.setOnClickListener(
            SeeMoreClickListener(
                this, 13
            )
        )
        promoCodeLayout!!.setOnClickListener(
            PromoCodeClickListener(
                this, 15
            )
        )
        displayLimit = 5
        // Requests the deal last, after progressBar and every view used by onSuccess and onError
        // are bound.
        fetchDealDetails(mDealId)
    }

    final override fun onResume() {
        super.onResume()
        // Re-runs the widget fetch against the current booking session each time the page returns
        // to the foreground once the widget path is active.
        if (pendingCityFetch) fetchHotelsForSearch()
    }

    final override fun onStart() {
        super.onStart()
        //AppsFlyer event for Deal Screen
        try {
            // Logs an AppsFlyer content-view event on every start. A user id is added only when
            // the login user and its inner user are present, and the session id goes through
            // valueOrNullString.
            val eventValue: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            eventValue["af_content_type"] = "Deal Screen"
            val user = appPreferences.loginUser
            if (user != null && user.user != null) {
                eventValue["User ID"] = user.id
            }
            eventValue["Session ID"] =
                AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(this).getSessionId())
            val appsFlyer = AppsFlyerLib.getInstance()
            appsFlyer.logEvent(this, "af_content_view", eventValue)
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
            }
        }
    }

    /**
     * Handles only request id 52, the id fetchDealDetails sends; any other id just hides the
     * progress bar. A reply with null deal data shows a "no data" dialog whose confirm closes the
     * page, unless the activity is already finishing or destroyed.
     */
    final override fun onSuccess(response: ApiResponse) {
        progressBar!!.visibility = View.GONE
        if (response.requestId == 52) {
            val dealModel = response.data as DealModel
            val dealData = dealModel.mDealData
            if (dealData != null) {
                // The custom link is taken only when non-blank, so an earlier value is not
                // replaced by an empty one.
                if (dealData.mCustomLinks != null && !StringUtils2.isBlank(dealData.mCustomLinks.appCustomLink)
                ) {
                    customLinkUrl = dealData.mCustomLinks.appCustomLink
                }
                dealTitle = dealData.mTitle
                subtitle = dealData.mSubtitle
                terms = dealData.mTerms
                promoCode = dealData.mPromoCode
                promoCodeTitle = dealData.mPromoCodeTitle
                pageType = dealData.pageType
                val dealPageTimestamp = dealData.dealPageTimestamp
                val isShowCity = dealData.cityList
                defaultCountry = dealData.defaultCountry
                defaultCity = dealData.defaultCity

                if (dealTitleView != null) {
                    if (TextUtils.isEmpty(dealTitle)) {
                        dealTitleView!!.visibility = View.GONE
                    } else {
                        dealTitleView!!.visibility = View.VISIBLE
                        dealTitleView!!.setHtml(dealTitle!!, HtmlHttpImageGetter(dealTitleView!!))
                    }
                }

                if (!TextUtils.isEmpty(subtitle)) {
                    descView!!.setHtml(subtitle!!, HtmlHttpImageGetter(descView!!))
                    descView!!.visibility = View.VISIBLE
                } else {
                    descView!!.visibility = View.GONE
                }

                if (dealDetailView != null) {
                    if (!TextUtils.isEmpty(terms)) {
                        try {
                            // Terms are rendered into the detail view but the view is left hidden;
                            // only the Read more link shows. A link tapped inside the terms
                            // reaches onClick. If rendering throws, both views are hidden and the
                            // error is logged when Crashlytics is enabled.
                            dealDetailView!!.setHtml(terms!!, HtmlHttpImageGetter(dealDetailView!!))
                            dealDetailView!!.visibility = View.GONE
                            dealDetailView!!.setOnClickATagListener(this)
                            readMoreView!!.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            dealDetailView?.setVisible(false)
                            readMoreView?.setVisible(false)
                            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                            }
                        }

                    } else {
                        dealDetailView?.setVisible(false)
                        readMoreView?.setVisible(false)
                    }
                }

                // Same condition as updateCityTabVisibility. For example, page type "Deal_Page"
                // with code "SAVE10" shows the row and sets "SAVE10" as the collapsing toolbar
                // title. An empty code hides the row whatever the page type.
                if (pageType != null &&
                    (pageType.equals(
                        "deal_page", true
                        ) || pageType.equals("length_of_stay", true)) &&
                    !TextUtils.isEmpty(promoCode)
                ) {
                    promoCodeView!!.text = promoCode
                    collapsingToolbar!!.title = promoCode
                    promoCodeLayout!!.visibility = View.VISIBLE
                } else {
                    promoCodeLayout!!.visibility = View.GONE
                }

                bannerImageUrl = dealData.mImage
                if (!TextUtils.isEmpty(bannerImageUrl) && bannerImageView != null) {
                    Logger3.d("mDealBannerUrl", bannerImageUrl)
                    val mBannerUrl = bannerImageUrl
                    val imageView = bannerImageView
                    if (imageView != null) {
                        try {
                            // Caches the banner on disk in all forms, skips animation, and uses
                            // one placeholder drawable both while loading and on error. The
                            // builder then passes through DrawableUtils' cross-fade, center-crop
                            // and signature helpers, the last given the URL (or an empty string if
                            // null), before loading into the view.
                            val options = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .dontAnimate()
                                .placeholder(R.drawable.ic_deal_page_banner_placeholder)
                                .error(R.drawable.ic_deal_page_banner_placeholder)

                            val builder: RequestBuilder<Drawable> =
                                Glide.with(this)
                                    .load(mBannerUrl)
                                    .apply(options)

                            DrawableUtils.applySignature(DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(builder)), this, mBannerUrl ?: "").into(imageView)
                        } catch (e: Exception) {
                            if (AppPreferences.getInstance(this).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    }
                }

                // With the city-list flag set, the city check runs in the view model's scope with
                // the deal's timestamp and id. Its loading state is observed by
                // DealPageLoadObserver, tied to this activity's lifecycle. Without the flag, the
                // hotel widget path is tried instead.
                if(isShowCity) {
                    val viewModel = dealViewModel!!
                    val dealId = mDealId!!
                    // load the deal's cities in the view model's scope
                    viewModel.viewModelScope.launch {
                        DealTimestampCheck(viewModel, dealPageTimestamp, dealId).check() }
                    viewModel.isLoading.observe(this, DealPageLoadObserver(this, dealPageTimestamp))
                } else {
                    updateCityTabVisibility()
                }

                // Any non-null deal data reveals the main content and hides the full-screen
                // no-data text, whether or not cities or a widget follow.
                mainContent!!.visibility = View.VISIBLE
                noDataFullView!!.visibility = View.GONE
                // Preselects the first length-of-stay range and shows all ranges. With none in the
                // response, the list gets no adapter and selectedLosData keeps its earlier value.
                if(dealModel.mDealData.mLosData != null && dealModel.mDealData.mLosData.size > 0) {
                    selectedLosData = dealModel.mDealData.mLosData[0]
                    val adapter = LosRangeAdapter(this, dealModel.mDealData.mLosData)
                    minMaxRangeList!!.adapter=adapter
                }
            } else if(!this.isFinishing() && !this.isDestroyed()) {
                UiUtils.showHtmlDialog(
                    this,
                    dbHelper.getString("ad_no_data_found"),
                    object : UiUtils.ConfirmCallback {
                        override fun onConfirm() {
                            finish()
                        }
                    }
                )
            }
        }

    }

    // ── Property widget ──────────────────────────────────────────────────────

    fun updateCityTabVisibility() {
        // Fetches the hotel widget only for a deal_page or length_of_stay page with a non-empty
        // promo code; otherwise the widget container is hidden. pendingCityFetch is set first, so
        // onResume can repeat the fetch.
        if (pageType != null &&
            (pageType.equals("deal_page", ignoreCase = true) ||
                    pageType.equals("length_of_stay", ignoreCase = true)) &&
            !TextUtils.isEmpty(promoCode)) {
            pendingCityFetch = true
            fetchHotelsForSearch()
        } else {
            fragmentContainer!!.visibility = View.GONE
        }
    }

    /**
     * Resolves an area slug, builds the widget query and launches PersonalizedWidgetFetcher, whose
     * result is observed by PersonalizedWidgetObserver for this activity's lifecycle. It returns
     * early when no area can be found, when the query map is empty, or when the search key matches
     * the last launch.
     */
    fun fetchHotelsForSearch() {
        val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
        var areaSlug: String?

        if (appPreferences != null && !TextUtils.isEmpty(appPreferences.getDomainName()) &&
            !TextUtils.isEmpty(searchModel.mDomainName) &&
            appPreferences.getDomainName().equals(searchModel.mDomainName, ignoreCase = true)) {

            // Session values are used only when the session's domain matches the app's domain
            // name, ignoring case and with both non-empty. Otherwise the slug starts empty and the
            // fallbacks below run.
            areaSlug = searchModel.mSearchAreaUniqueSlug
            val cityId = if (StringUtils2.isBlank(searchModel.mCityId))
                appPreferences.getPreferredCity() else searchModel.mCityId

            // Search type 2 uses the session's unique area slug, falling back to the preferred
            // city when it is empty. Any other type uses mCityId, or the preferred city when
            // mCityId is blank, and again the preferred city if that result is empty.
            areaSlug = when (searchModel.mSearchType) {
                2 -> if (TextUtils.isEmpty(areaSlug)) appPreferences.getPreferredCity() else areaSlug
                else -> if (TextUtils.isEmpty(cityId)) appPreferences.getPreferredCity() else cityId
            }
        } else {
            areaSlug = ""
        }

        var searchModelToUse = searchModel
        if (TextUtils.isEmpty(areaSlug)) {
            // Work on a copy so the shared booking session stays untouched
            val gson = Gson()
            // A Gson round trip yields a separate BookingSessionModel. The fallback values written
            // below therefore never reach the BookingSessionHolder model.
            searchModelToUse = gson.fromJson(
                gson.toJson(searchModel),
                BookingSessionModel::class.java
            )
            // The first deal city is used only if it has a unique or plain slug plus a domain.
            // areaSlug takes the unique slug, so a city with only a plain slug leaves it empty and
            // lets the default-city step run next.
            if (allCities.isNotEmpty()) {
                val city = allCities[0]
                if ((!TextUtils.isEmpty(city.mCityUniqueSlug) || !TextUtils.isEmpty(city.mCitySlug)) &&
                    !TextUtils.isEmpty(city.mDomainName)) {
                    searchModelToUse.mCountryName    = city.mDomainName
                    searchModelToUse.mAreaSlug       = city.mCitySlug
                    areaSlug                         = city.mCityUniqueSlug
                    searchModelToUse.mCityId         = areaSlug
                    searchModelToUse.mSearchAreaUniqueSlug  = areaSlug
                }
            }
            // Last fallback: the response's defaultCity and defaultCountry, used only when both
            // are non-empty.
            if (TextUtils.isEmpty(areaSlug) &&
                !TextUtils.isEmpty(defaultCity) && !TextUtils.isEmpty(defaultCountry)) {
                searchModelToUse.mCountryName = defaultCountry
                areaSlug = defaultCity
                searchModelToUse.mAreaSlug = areaSlug
            }
        }

        // No area means no fetch, and the stored search key stays as it was.
        if (TextUtils.isEmpty(areaSlug)) return

        val defaultNoOfGuest=dbHelper.getString("android_rd_default_guest_count")

        // The guest count comes from the "android_rd_default_guest_count" label when it is
        // numeric. For example "3" gives 3, while an empty or non-numeric label gives 2.
        val noOfGuest= if(StringUtils2.isNumeric(defaultNoOfGuest)){defaultNoOfGuest.toInt()}else 2

        val params = SearchParams.buildQueryMap(
            appPreferences, searchModelToUse,
            areaSlug!!, noOfGuest, promoCode)
        if (params.isEmpty()) return

        // Skip fetch if search params haven't changed
        if (checkInDate == searchModelToUse.checkInDate &&
            checkOutDate == searchModelToUse.checkOutDate &&
            guestCount == searchModelToUse.mNumOfGuests &&
            roomCount == searchModelToUse.mNumOfRooms &&
            searchAreaSlug == areaSlug) return

        // The key is stored before the result arrives. A repeat call with the same key is skipped
        // whether the earlier fetch is still running, succeeded or failed.
        checkInDate = searchModelToUse.checkInDate
        checkOutDate = searchModelToUse.checkOutDate
        guestCount = searchModelToUse.mNumOfGuests
        roomCount = searchModelToUse.mNumOfRooms
        searchAreaSlug = areaSlug

        // The fetcher receives a new HashMap<String, Any> copy of the params, while the observer
        // receives the original map.
        AppUtilities.launchWithResult(PersonalizedWidgetFetcher(HashMap<String, Any>(params)))
            .observe(this, PersonalizedWidgetObserver(this, appPreferences, params))
    }

    /**
     * Hides the widget for a null response, an empty hotel list, or an activity that is no longer
     * alive. If savePriceData returns null, the method returns without changing the container's
     * visibility.
     */
    final override fun onHotelSelected(response: HotelListModel?) {
        val hotels = response?.mHotels
        if (response == null || hotels.isNullOrEmpty() || !UiUtils.isActivityAlive(this)) {
            fragmentContainer!!.visibility = View.GONE
            return
        }
        personalizedExtra = AppUtils.savePriceData(response, this)
        if (personalizedExtra == null) return

        try {
            fragmentContainer!!.visibility = View.VISIBLE
            val hotelList: ArrayList<HotelModel> = ArrayList(hotels)
            // Reuses the fragment already in the container when there is one. Otherwise it adds a
            // new one with commitNow, so the fragment is attached before its fields are set and
            // showHotels runs.
            var dealFragment = supportFragmentManager
                .findFragmentById(R.id.fragment_deal_container) as PersonalizedWidgetFragment?
            if (dealFragment == null) {
                dealFragment = PersonalizedWidgetFragment.Factory.newInstance("500",
                    "belmelio",
                    hotelList)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.fragment_deal_container, dealFragment!!)
                transaction.commitNow()
            }
            val latestHotels: ArrayList<HotelModel> = ArrayList()
            latestHotels.addAll(hotelList)
            dealFragment!!.dealPromoCode = promoCode ?: ""
            dealFragment.dealPromoCodeTitle = promoCodeTitle ?: ""
            dealFragment.isComingFromDealPage = true
            dealFragment.dealId = mDealId ?: ""
            // The stay's day offset follows the selected length-of-stay range's minimum and is
            // left at the fragment's own value when no range is selected.
            if(selectedLosData != null) dealFragment.dayOffset = selectedLosData!!.minLOS
            dealFragment.showHotels(latestHotels, personalizedExtra!!, "belmelio")
        } catch (e: Exception) {
            fragmentContainer!!.visibility = View.GONE
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * A cancelled hotel lookup simply hides the widget container.
     */
    final override fun onCancel() {
        fragmentContainer!!.visibility = View.GONE
    }

    /**
     * Shows the progress bar and queues the deal request with id 52, which onSuccess checks.
     * Locale and currency come from the AppPreferences instance for the queue's context, and the
     * deal id is sent as deal_page_id.
     */
    fun fetchDealDetails(dealId: String?) {
        progressBar!!.visibility = View.VISIBLE
        val viewModel = ApiRequestQueue(this)
        val sessionManager = AppPreferences.getInstance(viewModel.context)
        Logger3.d("DealsController", "getDealDetails")
        val url = "https://msite.booking.example/api/v10/deal_page"
        val builder = Uri.parse(url).buildUpon()
        builder.appendQueryParameter("locale", sessionManager.locale)
        builder.appendQueryParameter("currency", sessionManager.currencyUpper)
        builder.appendQueryParameter("deal_page_id", dealId)
        builder.appendQueryParameter("app_version", "2.1.1")

        val param = ApiRequest3(
            52,
            0,
            builder.build().toString()
        )
        viewModel.execute(param, DealModel::class.java)
    }

    /**
     * Hides the progress bar and shows the error message in a dialog whose confirm closes the
     * page. Nothing is shown if the activity is finishing or destroyed.
     */
    final override fun onError(errorModel: ErrorModel?) {
        progressBar!!.visibility = View.GONE
        if (!this.isFinishing && !this.isDestroyed) {
            UiUtils.showHtmlDialog(this, errorModel?.errorMsg, object :
                UiUtils.ConfirmCallback {
                override fun onConfirm() {
                    finish()
                }
            })
        }
    }

    /**
     * If the result is as long as the full list, a copy of allCities is shown in its original
     * order; otherwise a copy of the result. The list restarts at 5 rows. For example, 8 cities
     * filtered down to 3 shows those 3 with "see more" hidden.
     */
    final override fun onDealCitiesLoaded(citites: List<DealCity>) {
        visibleCities.clear()
        visibleCities = if (citites.size == allCities.size) ArrayList(allCities)
                        else ArrayList(citites)
        cityAdapter!!.setCities(5, visibleCities, false)
        displayLimit = 5
        seeMoreView!!.setVisibility(if (visibleCities.size > 5) View.VISIBLE else View.GONE)
    }

    /**
     * A finished load shows the list and hides the no-data text, and the reverse while loading.
     * smoothScrollBy is relative, so this scrolls back to x 0 and brings scrollY to the search
     * field's bottom. For example, scrollY 100 and a bottom of 400 scroll down by 300.
     */
    final override fun onLoadingChanged(isFinished: Boolean) {
        noDataView!!.setVisibility(if (isFinished) View.GONE else View.VISIBLE)
        cityListView!!.setVisibility(if (isFinished) View.VISIBLE else View.GONE)
        val scrollView = nestedScrollView!!
        val scrollY = searchEditText!!.getBottom()
        scrollView.smoothScrollBy(0 - scrollView.getScrollX(),
            scrollY - scrollView.getScrollY())
    }

    // A link in the deal's terms opens through the app's deep-link routing.
    override fun onClick(widget: View?, spannedText: String?, href: String?): Boolean {
        // An empty or null href returns false, so the tap is reported as not handled. Any other
        // link is routed with the "deal_page" source and reported as handled.
        if (href.isNullOrEmpty()) return false
        DeepLinkRouter.handleDeepLink(this, Uri.parse(href), "deal_page")
        return true
    }

    /**
     * Loads the "rc_tnc" label and shows it as terms when it arrives. With isFetch set, it also
     * requests the deal again, which re-runs onSuccess.
     */
    fun loadTermsAndDeal(isFetch: Boolean) {
        displayLimit = 5
        LabelLoader.fetchLabel(this, "rc_tnc",
            object : TranslationCallback {
                override fun onTranslated(data: String?) {
                    showTerms(data)
                }

                override fun onTranslationsLoaded(map: HashMap<String, String>?) {}
            })

        if(isFetch) {
            fetchDealDetails(mDealId)
        }
    }

    /** The deal terms (the "rc_tnc" text, HTML) in the page's HTML dialog. */
    fun showTerms(terms: String?) {
        // Nothing is shown while the activity is finishing or when the text is empty.
        if (!isFinishing && !TextUtils.isEmpty(terms)) showHtmlDialog(this, "", terms)
    }

    /**
     * Replaces both lists with copies of cityList and hands the visible copy to the adapter. An
     * empty list, or a missing adapter, hides the whole city group instead.
     */
    fun showCities(cityList: List<DealCity>) {
        allCities.clear()
        visibleCities.clear()
        allCities = ArrayList<DealCity>(cityList)
        visibleCities = ArrayList<DealCity>(cityList)
        if (cityAdapter != null && !visibleCities.isEmpty()) {
            cityAdapter!!.setCities(5, visibleCities, true)
            cityListGroup!!.setVisibility(View.VISIBLE)
            noDataView!!.setVisibility(View.GONE)
            // More than 5 cities shows the divider, the red search icon and "see more"; 5 or fewer
            // hides all three.
            if (visibleCities.size > 5) {
                greyDividerView!!.setVisibility(View.VISIBLE)
                redSearchIcon!!.setVisibility(View.VISIBLE)
                seeMoreView!!.setVisibility(View.VISIBLE)
            } else {
                greyDividerView!!.setVisibility(View.GONE)
                redSearchIcon!!.setVisibility(View.GONE)
                seeMoreView!!.setVisibility(View.GONE)
            }
            if (cityListView != null) {
                // Fewer than 1000 cities use a vertical linear list. 1000 or more switch to a grid
                // with a span count of 1000 plus a GridDividerDecoration built from two
                // shape_divider drawables, which stay null if loading them throws.
                if (visibleCities.size<1000){
                    cityListView!!.layoutManager= LinearLayoutManager(this,RecyclerView.VERTICAL,
                        false)
                } else {
                    cityListView!!.layoutManager = GridLayoutManager(this, 1000)
                    var dividerDrawable: Drawable? = null
                    var dividerDrawable2: Drawable? = null
                    try {
                        dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_divider)
                        dividerDrawable2 =
                            ContextCompat.getDrawable(this, R.drawable.shape_divider)
                    } catch (ex: Exception) {
                    }
                    try {
                        cityListView!!.addItemDecoration(
                            GridDividerDecoration(
                                dividerDrawable,
                                dividerDrawable2
                            )
                        )
                    } catch (e: Exception) {
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                        }
                    }
                }

            }
        } else {
            cityListGroup!!.setVisibility(View.GONE)
        }
    }

    /**
     * Handles a tap on a deal city. It writes the city, rooms, guests and dates into the shared
     * booking session, optionally sets the province on the search view model, then opens the hotel
     * list with this deal's promo code and sends an analytics event.
     */
    final override fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int) {
        // Reads the city from the list's own adapter, and only for a position inside its item
        // count.
        if (adapter is DealCityAdapter) {
            val adapter = cityListView!!.adapter as DealCityAdapter?
            if (adapter != null && position >= 0 && position < adapter.itemCount) {
                val city = adapter.cities[position] as DealCity?

                if (city != null) {
                    // Unlike fetchHotelsForSearch, this writes straight into the
                    // BookingSessionHolder model, so the chosen city and dates stay in the shared
                    // session.
                    val searchModel = BookingSessionHolder.getInstance().bookingSessionModel
                    var isPastCheckIn = true
                    searchModel.mSearchType = 1
                    searchModel.mDomainName = city.mDomainName
                    searchModel.mCitySlug = city.mCitySlug
                    searchModel.mAreaSlug = searchModel.mCitySlug
                    searchModel.mSearchCategory = "city"
                    searchModel.locationSelectedType = "deal_page_city"
                    searchModel.searchViewType = "search_view_city_search"
                    val areaSlug = city.mCityUniqueSlug
                    searchModel.mCityId = areaSlug
                    searchModel.mSearchAreaUniqueSlug = areaSlug

                    // With a non-blank unique slug, a province found by that slug resets the
                    // search state and becomes the search view model's province.
                    if (!StringUtils2.isBlank(areaSlug)) {
                        val entity = provinceRepository.getProvinceBySlug(city.mCityUniqueSlug)
                        if (entity != null) {
                            if (searchViewModel != null) {
                                searchViewModel!!.searchState.setValue(false)
                                searchViewModel!!.setProvince(entity)
                            }
                        }
                    }

                    val domain = city.mDomainName
                    // Domains shorter than 2 characters use the bare city name. Otherwise the
                    // first letter is capitalised and appended; for example city "Rome" with
                    // domain "italy" gives "Rome, Italy" for both area fields.
                    if (TextUtils.isEmpty(domain) || domain.length < 2) {
                        searchModel.mAreaName = city.mCityName
                        searchModel.mAreaDetail = city.mCityName
                    } else {
                        val formattedDomain = domain!!.substring(0,
                            1).uppercase(Locale.getDefault()) + domain.substring(1)
                        searchModel.mAreaDetail = city.mCityName + ", " + formattedDomain
                        searchModel.mAreaName = searchModel.mAreaDetail
                    }

                    searchModel.mNumOfRooms = city.mRooms
                    // A zero guest count falls back to two per room; for example 2 rooms give 4
                    // guests.
                    searchModel.mNumOfGuests =
                        if (city.mGuestCount != 0) city.mGuestCount else city.mRooms * 2

                    try {
                        var propertyTag: String? = ""
                        var belmelioType: String? = ""

                        val isProLink = appPreferences.isAbGroupB
                        if (!StringUtils2.isBlank(customLinkUrl)) {
                            val uri = Uri.parse(customLinkUrl)
                            val isCheckInDay = uri.getQueryParameter("is_ci_day")
                            val isCheckOutDay = uri.getQueryParameter("is_co_day")
                            val campaignId = uri.getQueryParameter("custom_link_id")
                            val linkCheckInDate = uri.getQueryParameter("check_in_date")
                            val linkCheckOutDate = uri.getQueryParameter("check_out_date")
                            val roomsParam = uri.getQueryParameter("rooms")
                            // A non-zero rooms parameter overrides rooms and sets guests to twice
                            // that value. An unparseable value is ignored and the city's values
                            // stay.
                            if (roomsParam != null) {
                                try {
                                    val rooms = roomsParam.toInt()
                                    if (rooms != 0) {
                                        searchModel.mNumOfRooms = rooms
                                        searchModel.mNumOfGuests = rooms * 2
                                    }
                                } catch (ex: Exception) {
                                }
                            }
                            if (!TextUtils.isEmpty(campaignId)) {
                                searchModel.mCustomLinkId = campaignId
                            }

                            // Without day offsets, the link's explicit dates are used only if both
                            // are non-blank; otherwise the stay runs from now to the same time
                            // tomorrow.
                            if (isCheckInDay == null && isCheckOutDay == null) {
                                if (!StringUtils2.isBlank(linkCheckInDate) && !StringUtils2.isBlank(linkCheckOutDate)) {
                                    searchModel.mCheckInTime = DateUtils.parseDate(linkCheckInDate)
                                    searchModel.mCheckOutTime = DateUtils.parseDate(linkCheckOutDate)
                                } else {
                                    val calendar = Calendar.getInstance()
                                    val endCalendar1 = Calendar.getInstance()
                                    endCalendar1.add(Calendar.DAY_OF_YEAR, 1)
                                    searchModel.mCheckInTime = calendar.getTimeInMillis()
                                    searchModel.mCheckOutTime = endCalendar1.getTimeInMillis()
                                }
                            } else {
                                // Check-in moves forward by is_ci_day minus 1 days, and check-out
                                // counts from check-in. For example, is_ci_day=3 and is_co_day=2
                                // give check-in in two days and check-out two days after that. A
                                // missing, zero or unparseable check-out offset gives one night.
                                val calendar = Calendar.getInstance()
                                if (isCheckInDay != null && !TextUtils.isEmpty(isCheckInDay)) {
                                    var i = 0
                                    try {
                                        i = isCheckInDay.toInt()
                                    } catch (ex: NumberFormatException) {
                                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                                        }
                                    }
                                    if (i > 0) {
                                        calendar.add(Calendar.DAY_OF_YEAR, i - 1)
                                    }
                                }
                                // Check-out is cloned from check-in, so its offset counts from
                                // check-in rather than from today.
                                val endCalendar1 = calendar.clone() as Calendar
                                if (isCheckOutDay != null && !TextUtils.isEmpty(isCheckOutDay)) {
                                    var i = 0
                                    try {
                                        i = isCheckOutDay.toInt()
                                    } catch (ex: NumberFormatException) {
                                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                                            ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
                                        }
                                    }
                                    if (i > 0) {
                                        endCalendar1.add(Calendar.DAY_OF_YEAR, i)
                                    } else {
                                        endCalendar1.add(Calendar.DAY_OF_YEAR, 1)
                                    }
                                } else {
                                    endCalendar1.add(Calendar.DAY_OF_YEAR, 1)
                                }
                                searchModel.mCheckInTime = calendar.getTimeInMillis()
                                searchModel.mCheckOutTime = endCalendar1.getTimeInMillis()
                            }
                            propertyTag = uri.getQueryParameter("property_tag")
                            val typeParam = uri.getQueryParameter("belmelio_type")
                            // A missing or empty belmelio_type is passed on as an empty string.
                            belmelioType = if (typeParam != null && typeParam.isNotEmpty()) typeParam else ""
                        } else {
                            val losData = selectedLosData
                            // Without a custom link, a positive minimum stay keeps the session's
                            // check-in and sets check-out that many days later. For example,
                            // minLOS 3 gives a three-night stay.
                            if (losData != null && losData.minLOS > 0) {
                                // keep the check-in date and stretch the stay to the minimum length
                                val calendar = Calendar.getInstance()
                                calendar.setTimeInMillis(searchModel.mCheckInTime)
                                calendar.add(Calendar.DATE, losData.minLOS)
                                searchModel.mCheckOutTime = calendar.getTimeInMillis()
                            } else {
                                // The city's check-in date is parsed as yyyy-MM-dd at local
                                // midnight. Today's date is therefore already before now and
                                // counts as past, as does an empty or unparseable date. A past
                                // date gives a stay from now to the next day; a future one uses
                                // the city's own dates.
                                val cityCheckInDate = city.mCheckInDate
                                if (!TextUtils.isEmpty(cityCheckInDate)) {
                                    try {
                                        isPastCheckIn = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                            .parse(cityCheckInDate).before(Date())
                                    } catch (ex: Exception) {
                                    }
                                }
                                if (isPastCheckIn) {
                                    searchModel.mCheckInTime = System.currentTimeMillis()
                                    searchModel.mCheckOutTime = DateUtils.nextDay(searchModel.mCheckInTime)
                                } else {
                                    searchModel.mCheckInTime = DateUtils.parseDate(city.mCheckInDate)
                                    searchModel.mCheckOutTime = DateUtils.parseDate(city.mCheckOutDate)
                                }
                            }
                        }

                        (application as BelmeLioApp).openHotelListWithPromoCodes(this,
                            city.mSortBy,
                            city.mOrderBy,
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            false,
                            false,
                            true,
                            promoCode,
                            promoCodeTitle,
                            mDealId,
                            propertyTag,
                            belmelioType,
                            isProLink,
                            listingBrandType ?: "")

                        // The event label joins the deal id and city name, for example
                        // "Deal-page-42-Rome".
                        AnalyticsUtils3.sendGaCategoryAction("Click on city tab on deal page",
                            "Deal-page-" + mDealId + "-" + city.mCityName)
                    } catch (e: ParseException) {
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }
}
