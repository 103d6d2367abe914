package com.belmelio.app.longstay.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.KoolKostFilter
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.BelmeLioType
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.PersonalizedPropExtra
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionClickDispatcher
import unnamed.ActivityClickDispatcher
import unnamed.ButtonClickDispatcher
import unnamed.CoroutineLauncher
import unnamed.DisplayUtils
import unnamed.FilterClickListener
import unnamed.HotelCardBinding
import unnamed.HotelListViewModel4
import unnamed.ListingCallbacks
import unnamed.LocationUpdatesHelper
import unnamed.LongStayClickListener
import unnamed.LongStayListState
import unnamed.PlaceSelectionListener
import unnamed.PropertyListAdapter
import unnamed.PropertyMap
import unnamed.ScreenClickDispatcher
import unnamed.SearchHistoryCache
import unnamed.ViewClickDispatcher
import unnamed.ViewExtensions
import unnamed.ViewVisibility

/**
 * Long-stay property list screen. It registers itself as the listener for clicks, location
 * updates, list loading, the filter sheet, place selection and dialog results, so each of those
 * callbacks arrives here.
 */
class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener,
    View.OnClickListener, LocationUpdatesHelper.Callback2, HotelListViewModel4.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener, PlaceSelectionListener, ListingCallbacks.SelectionListener,
    ListingCallbacks.DismissListener, ListingCallbacks.ConfirmListener, Function1<Any?, Unit> {
    var categoryId: String? = null
    var filterTypes: ArrayList<FilterType>? = null
    var isFilterApplied = false

    @kotlin.jvm.JvmField
    var minPrice = 0.0

    @kotlin.jvm.JvmField
    var maxPrice = 0.0
    lateinit var mSortFilterModel: LongStaySortFilterModel

    @kotlin.jvm.JvmField
    var currentLatitude = 0.0

    @kotlin.jvm.JvmField
    var currentLongitude = 0.0
    var location: String? = null

    @kotlin.jvm.JvmField
    var hasLocation = false

    @kotlin.jvm.JvmField
    var isPremium = false
    lateinit var viewModel: HotelListViewModel4

    var searchHistoryCache: SearchHistoryCache<String, SearchHistoryWidgetData>? = null
    var googleMap: PropertyMap? = null
    var personalizedWidget: PersonalizedWidget? = null

    @kotlin.jvm.JvmField
    var maxPrice2 = 0.0
    var isFirstPage = false
    var pageNumber = 0
    var hotelList: ArrayList<HotelModel>? = null

    @kotlin.jvm.JvmField
    var isLoading = false
    var longStayPropertiesListAdapter: PropertyListAdapter? = null

    @kotlin.jvm.JvmField
    var locationProvider: LocationUpdatesHelper? = null
    var searchSharedViewModel: SearchSharedVm? = null
    var personalizedPropExtra: PersonalizedPropExtra? = null
    var nearByLocations = ArrayList<PopularCityAreaListModel>()
    var genderList = ArrayList<GenderModel>()
    var genderType = ""

    @kotlin.jvm.JvmField
    var fromScreen = ""
    var checkInDate: String? = ""
    var checkOutDate: String? = ""
    var priceBandList: ArrayList<ArrayList<String>>? = null
    var belmeLioTypeFilters: FilterResponseModel? = null
    var locationType: String? = ""
    lateinit var viewBinding: HotelCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding from setContentView is cast to HotelCardBinding, so the cast throws if
        // activity_long_stay_list produces any other binding class.
        this.viewBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_long_stay_list
        ) as HotelCardBinding
        viewModel = ViewModelProvider(this).get(HotelListViewModel4::class.java)

        val sharedVm = ViewModelProvider(this).get(SearchSharedVm::class.java)
        searchSharedViewModel = sharedVm
        // Marks the shared search state as long-stay before prepareScreen runs.
        searchSharedViewModel?.isLongStay?.setValue(true)
        prepareScreen()
        searchHistoryCache = SearchHistoryCache()
        viewModel.updateLocalData()
        priceBandList = ArrayList<ArrayList<String>>()
        mSortFilterModel = LongStaySortFilterModel()
        nearByLocations = ArrayList<PopularCityAreaListModel>()
        // Each field below is read from the intent only when its extra is present; otherwise it
        // keeps the default it was declared with.
        if (getIntent().hasExtra("PERSONALIZED_PROP_TYPE")) {
            categoryId = getIntent().getStringExtra("PERSONALIZED_PROP_TYPE")
        }
        if (getIntent().hasExtra("USER_PRICE_BAND_VALUE")) {
            // USER_PRICE_BAND_VALUE fills maxPrice, while max_price fills maxPrice2 further down.
            maxPrice = getIntent().getDoubleExtra("USER_PRICE_BAND_VALUE", 0.0)
        }
        if (getIntent().hasExtra("min_price")) {
            minPrice = getIntent().getDoubleExtra("min_price", 0.0)
        }
        if (getIntent().hasExtra("max_price")) {
            maxPrice2 = getIntent().getDoubleExtra("max_price", 0.0)
        }
        if (getIntent().hasExtra("GENDER_TYPE")) {
            // If GENDER_TYPE is present but holds null, the !! throws a NullPointerException.
            genderType = getIntent().getStringExtra("GENDER_TYPE")!!
        }
        if (getIntent().hasExtra("extra_sort_by")) getIntent().getStringExtra(
            "extra_sort_by"
        )!!
        if (getIntent().hasExtra("extra_order_by")) getIntent().getStringExtra(
            "extra_order_by"
        )
        if (getIntent().hasExtra("promoid")) {
            checkInDate = getIntent().getStringExtra("promoid")
        }
        if (getIntent().hasExtra("promotype")) {
            checkOutDate = getIntent().getStringExtra("promotype")
        }
        if (getIntent().hasExtra("promotime")) {
            getIntent().getStringExtra("promotime")
        }
        if (getIntent().hasExtra("promotitle")) {
            getIntent().getStringExtra("promotitle")
        }
        if (getIntent().hasExtra("promomsg")) {
            getIntent().getStringExtra("promomsg")!!
        }
        if (getIntent().hasExtra("promoroomtype")) {
            locationType = getIntent().getStringExtra("promoroomtype")
        }
        // The flag is written on every launch, false when the extra is absent, so the session
        // reflects only this intent.
        if (getIntent().hasExtra("from_deeplink")) {
            LongStaySession.get().isFromDeepLink =
                getIntent().getBooleanExtra("from_deeplink", false)
        } else {
            LongStaySession.get().isFromDeepLink = false
        }
        if (getIntent().hasExtra("extra_is_from_sale_banner")) {
            hasLocation = getIntent().getBooleanExtra("extra_is_from_sale_banner", false)
        }
        if (getIntent().hasExtra("extra_is_premium")) {
            isPremium = getIntent().getBooleanExtra("extra_is_premium", false)
        }
        if (getIntent().hasExtra("extra_is_premium_plus")) {
            isFilterApplied = getIntent().getBooleanExtra("extra_is_premium_plus", false)
        }
        if (getIntent().hasExtra("Source")) {
            fromScreen = getIntent().getStringExtra("Source") ?: ""
        }

        filterTypes = ArrayList<FilterType>()
        val belmeLioType = BelmeLioType()
        belmeLioType.key = "all"
        belmeLioType.value = dbHelper.getLabel("sh_all_belmelio")
        // With no stored filter response, all filter setup below is skipped and no add-on buttons
        // are created.
        belmeLioTypeFilters = preferences.getFilterResponse()
        if (belmeLioTypeFilters != null) {
            belmeLioTypeFilters?.mNearByLocationList = nearByLocations
            if (belmeLioTypeFilters?.kkFilter != null) {
                val kkFilter: KoolKostFilter = belmeLioTypeFilters!!.kkFilter
                // Default each filter to its first option when nothing is selected yet
                val amenitiesFilter = kkFilter.amenitiesFilter
                // The emptiness check keeps index 0 from being read on an empty option list.
                if (!amenitiesFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mAmenitiesBk.isNullOrEmpty()) {
                    mSortFilterModel.mAmenitiesBk = amenitiesFilter.filterTypes[0].backendKey
                }
                val genderFilter = kkFilter.genderFilter
                if (!genderFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mGenderBk.isNullOrEmpty()) {
                    mSortFilterModel.mGenderBk = genderFilter.filterTypes[0].backendKey
                }
                val guestTypeFilter = kkFilter.guestTypeFilter
                if (!guestTypeFilter.filterTypes.isNullOrEmpty() && mSortFilterModel.mGuestBk.isNullOrEmpty()) {
                    mSortFilterModel.mGuestBk = guestTypeFilter.filterTypes[0].backendKey
                }
                val hygienePassFilter = belmeLioTypeFilters!!.kkFilter!!.hygienePassFilter
                if (hygienePassFilter != null) {
                    mSortFilterModel.hygienePassBk = hygienePassFilter.backendKey
                }
                if (belmeLioTypeFilters!!.kkFilter?.hygienePassFilter != null) {
                    mSortFilterModel.hygeinePassFilter = belmeLioTypeFilters?.kkFilter?.hygienePassFilter
                }
                // Extra filter options are added to filterTypes, which was reset to an empty list
                // above, so each becomes one add-on button.
                if (belmeLioTypeFilters?.kkFilter!!.extraFilter != null) {
                    filterTypes!!.addAll(belmeLioTypeFilters!!.kkFilter.extraFilter.filterTypes)
                    val extraFilterTypes = filterTypes
                    val buttons = ArrayList<Button>()
                    if (extraFilterTypes != null) {
                        for (filterType in extraFilterTypes) {
                            val button = LayoutInflater.from(this)
                                .inflate(R.layout.view_filter_option, null) as Button
                            button.tag = filterType.value
                            button.text = dbHelper.getLabel(filterType.displayKey)
                            // Ids start at 100, so the third option gets 102. indexOf returns the
                            // first equal element, so equal FilterType entries share an id.
                            button.id = extraFilterTypes.indexOf(filterType) + 100
                            // This block runs once for every add-on button, not once per screen.
                            if (genderType.length > 0) {
                                mSortFilterModel.mGenderBk = "gender"
                                mSortFilterModel.mGenderValue = genderType
                                mSortFilterModel.selectedFilter.put("gender", genderType)
                                mSortFilterModel.mSelectedGenderTypes.add(genderType)
                                mSortFilterModel.updateFilterCount()
                            }
                            // A button starts selected when its value is already among the chosen
                            // add-on filters.
                            if (mSortFilterModel.mSelectedAddOnFilters.contains(filterType.value)) {
                                button.isSelected = true
                            }
                            buttons.add(button)
                            val height = DisplayUtils.dpToPx(30.0f, applicationContext).toInt()
                            // -2 is LayoutParams.WRAP_CONTENT. The width follows the label, and
                            // the height is fixed at 30 dp.
                            val params = LinearLayout.LayoutParams(-2, height)
                            params.setMargins(DisplayUtils.dpToPx(10.0f, applicationContext).toInt(), 0, 0, 0)
                            viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter)
                                .addView(button, params)
                            // Every listener holds the same buttons list. That list keeps growing
                            // through the loop, so each listener ends up seeing all the buttons.
                            button.setOnClickListener(FilterClickListener(this, filterType, buttons, 0))
                        }
                        // The badge is shown only when at least one filter is applied. At zero it
                        // keeps its layout visibility.
                        if (mSortFilterModel.appliedFilterCount > 0) {
                            viewBinding.root.findViewById<TextView>(R.id.filter_badge).text =
                                mSortFilterModel.appliedFilterCount.toString()
                            ViewExtensions.show(viewBinding.root.findViewById<TextView>(R.id.filter_badge))
                        }
                    } else {
                        viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.GONE
                    }
                }
            }
        }
        val longStaySession = LongStaySession.get()
        if (longStaySession.mSearchTypeLongStay == 2) {
            searchSharedViewModel?.insertRecentPropertyItemBySlug()
        }
        // With no area chosen, the title falls back to the near-me label and the search type is
        // reset to 0. This must run before location is computed.
        if (TextUtils.isEmpty(longStaySession.mAreaDetailLongStay)) {
            longStaySession.mAreaDetailLongStay = dbHelper.getLabel("koolkost_near_me")
            longStaySession.mSearchTypeLongStay = 0
        }
        showTitle(longStaySession.mAreaDetailLongStay)
        // Search type 2 uses the search-area slug, and any other type uses the area slug. Either
        // one falls back to the default area slug when it is empty.
        location = if (longStaySession.mSearchTypeLongStay == 2) if (TextUtils.isEmpty(longStaySession.mSearchAreaSlugLongStay)) preferences.defaultAreaSlug else longStaySession.mSearchAreaSlugLongStay else if (TextUtils.isEmpty(longStaySession.mAreaSlugLongStay)) preferences.defaultAreaSlug else longStaySession.mAreaSlugLongStay
        // The adapter state and hotelList hold the same list instance, so changes made through
        // either one are seen by both.
        val list = ArrayList<HotelModel>()
        hotelList = list
        supportFragmentManager
        val state = LongStayListState(
            list, this,
            dbHelper, this, personalizedPropExtra, personalizedWidget, genderList, priceBandList, this, mSortFilterModel, searchSharedViewModel, viewModel
        )
        longStayPropertiesListAdapter = PropertyListAdapter(this, state)
        viewBinding.recyclerView.adapter = longStayPropertiesListAdapter
        dbHelper.setTextLabel(viewBinding.header.titleText, "update_search_msg")
        dbHelper.setTextLabel(viewBinding.header.emptyState, "no_result_found")
        dbHelper.setLabel(viewBinding.bookFab, "ls_live_chat_listing")
        dbHelper.setLabel(viewBinding.addFab, "ls_call_us_listing")
        dbHelper.setLabel(viewBinding.shareFab, "ls_get_call_back_listing")
        dbHelper.setTextLabel(
            viewBinding.footerLayout.contentContainer,
            "kk_feedback_banner_txt"
        )
        dbHelper.setTextLabel(
            viewBinding.root.findViewById<TextView>(R.id.txt_sort_filter),
            "ad_filters"
        )
        if (!isLoading) {
            dbHelper.setTextLabel(
                viewBinding.root.findViewById<TextView>(R.id.txt_map_list),
                "ht_map"
            )
        }
        viewBinding.header.backButton.text = dbHelper.getLabel("update_search")
        viewBinding.header.errorText.text = dbHelper.getLabel("ls_clear_filters")
        init()
        bindViews()
        setupViews()
        viewBinding.header.backButton.setOnClickListener(ActivityClickDispatcher(this, 8))
        viewBinding.divider.setOnClickListener(ScreenClickDispatcher(this, 6))
        viewBinding.actionMenu.setOnClickListener(ViewClickDispatcher(this, 8))
        viewBinding.footerLayout.target.setOnClickListener(this)
        // If the drawable cannot be loaded, the error is swallowed and the view keeps its current
        // background.
        try {
            viewBinding.header.errorText.background =
                ContextCompat.getDrawable(this, R.drawable.shape_orange_button)
        } catch (e: Exception) {
        }
        try {
            viewBinding.header.backButton.background =
                ContextCompat.getDrawable(this, R.drawable.shape_orange_button)
        } catch (e: Exception) {
        }
        viewBinding.header.errorText.setOnClickListener(ButtonClickDispatcher(this, 7))

        // Disable the sort, add-on and map controls
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).setEnabled(false)
        // The controls still get click listeners below, but they stay disabled here.
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).setEnabled(false)
        viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).setEnabled(false)

        val lt_sub_area: LinearLayout = viewBinding.root.findViewById(R.id.ll_sub_area)
        ViewVisibility.setVisible(lt_sub_area, false)
        viewBinding.hdMainContentBinding.actionButton.setOnClickListener(ActionClickDispatcher(this, 5))

        viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list)
            .setOnClickListener(LongStayClickListener(this, 1))

        locationProvider = LocationUpdatesHelper(this, this)

        val layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.root.findViewById<View>(R.id.layout_filter_map_view).setClickable(false)
        // pageNumber goes from 0 to 1 before the first load, so the first request is for page 1.
        pageNumber++
        loadProperties()
        fetchPersonalizedWidgets()
        saveSearchHistory()
        // Runs CoroutineLauncher on the main thread, in a scope created here rather than the
        // activity's lifecycle scope.
        CoroutineScope(Dispatchers.Main).launch(block = CoroutineLauncher(this, null))
        // Restart this screen without an animation when the view model emits
        viewModel.isLoading.observe(this) {
            // LiveData also delivers a value that was already set when observing starts, so that
            // value restarts the screen too. The screen is finished before it is relaunched with
            // the same intent, so it does not stack on itself.
            finish()
            startActivity(getIntent())
            // Passing 0 for both animations makes the restart look like an in-place refresh.
            overridePendingTransition(0, 0)
        }
    }
}
