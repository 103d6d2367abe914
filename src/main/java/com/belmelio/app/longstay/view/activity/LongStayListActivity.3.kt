package com.belmelio.app.longstay.view.activity

import android.location.Location
import android.view.View
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.PersonalizedPropExtra
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import unnamed.CacheMap
import unnamed.DeviceLocationProvider
import unnamed.ErrorLogger2
import unnamed.LongStayListBinding
import unnamed.LongStayListViewModel
import unnamed.LongStayPropertiesListAdapter
import unnamed.LongStayUtils
import unnamed.MapCameraUpdate
import unnamed.MapCameraUpdateFactory
import unnamed.PropertyClusterManager
import unnamed.ScreenCallback
import unnamed.SearchDatabase
import unnamed.SearchHistoryTypeToken
import unnamed.SlugUtils
import unnamed.AppUtil

/**
 * Lists long-stay properties for the current search.
 */
@AndroidEntryPoint
class LongStayListActivity : BaseActivity(),
    LongStayPropertiesListAdapter.PropertyClickListener,
    View.OnClickListener,
    DeviceLocationProvider.LocationListener,
    LongStayListViewModel.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener,
    ScreenCallback,
    PropertyClusterManager.ItemClickListener<HotelModel>,
    PropertyClusterManager.ClusterClickListener<HotelModel>,
    PropertyClusterManager.InfoWindowClickListener<HotelModel>,
    (Any?) -> Any? {

    var currentLatitude = 0.0
    var currentLongitude = 0.0

    var locationProvider: DeviceLocationProvider? = null
    var clusterManager: PropertyClusterManager<HotelModel>? = null
    lateinit var longStayPropertiesListAdapter: LongStayPropertiesListAdapter
    lateinit var searchHistoryWidgetData: CacheMap<String, SearchHistoryWidgetData>

    var personalizedWidget: PersonalizedWidget? = null
    var personalizedPropExtra: PersonalizedPropExtra? = null

    var priceBandList: ArrayList<ArrayList<String>>? = null
    var genderList = ArrayList<GenderModel>()

    var areaDetail = ""

    lateinit var mHotelList: ArrayList<HotelModel>
    lateinit var viewBinding: LongStayListBinding
    lateinit var viewModel: LongStayListViewModel
    lateinit var mSortFilterModel: LongStaySortFilterModel
    @Inject
    lateinit var rdSearchDb: SearchDatabase

    var searchSharedViewModel: SearchSharedVm? = null

    /**
     * Updates the title text: the near-me label for location searches, otherwise the area name.
     */
    fun updateAreaDetailText() {
        val session = LongStaySession.get()
        // Search type 0 is a location search, so the title shows the translated near-me label
        // instead of an area name.
        areaDetail = if (session.mSearchTypeLongStay == 0) {
            mDbHelper.getTranslation("koolkost_near_me")
        } else {
            val uniqueSlug = session.mSearchAreaUniqueSlugLongStay
            if (!uniqueSlug.isNullOrEmpty()) {
                // orEmpty turns a null shared ViewModel or an unresolved slug into "", which falls
                // through to the area detail stored in the session.
                val inMemoryResolved =
                    searchSharedViewModel?.resolveUniqueSlug(uniqueSlug).orEmpty()
                inMemoryResolved.ifEmpty {
                    LongStaySession.get().mAreaDetailLongStay
                }
            } else {
                LongStaySession.get().mAreaDetailLongStay
            }
        }
        viewBinding.titleText.text = areaDetail
    }

    fun saveSearchHistory() {
        val session = LongStaySession.get()
        val cachedHistory: Map<String, SearchHistoryWidgetData> =
            preferences.searchHistory
        // Persisted history is merged into the cache first, so the JSON written below keeps
        // earlier entries as well as the new one.
        searchHistoryWidgetData.putAll(cachedHistory)

        if (session == null || session.mAreaSlugLongStay.isNullOrEmpty()) {
            return
        }
        // Only search types other than 0, 2, 3 and 4 are recorded in the history.
        if (session.mSearchTypeLongStay == 0 || session.mSearchTypeLongStay == 2
            || session.mSearchTypeLongStay == 3 || session.mSearchTypeLongStay == 4
        ) {
            return
        }

        // This local shadows the cache field, which is reached below as
        // this.searchHistoryWidgetData.
        val searchHistoryWidgetData = LongStayUtils
            .createSearchHistoryData(true)
        // Without a category the entry is labelled "slug, country".
        if (session.mSearchCategoryLongStay.isNullOrEmpty()) {
            searchHistoryWidgetData.setAreaDetail(
                searchHistoryWidgetData.areaSlug
                    .plus(", ")
                    .plus(searchHistoryWidgetData.countryName)
            )
        }
        // The entry is stored only under a valid, non-excluded unique slug. Otherwise the merged
        // cache is still written back unchanged.
        if (!session.mSearchAreaUniqueSlugLongStay.isNullOrEmpty() && SlugUtils.isValidSlug(
                session.mSearchAreaUniqueSlugLongStay
            ) && !SlugUtils.isSlugExcluded(session.mSearchAreaUniqueSlugLongStay)
        ) {
            this.searchHistoryWidgetData.set(
                session.mSearchAreaUniqueSlugLongStay?.lowercase(Locale.ROOT).orEmpty(),
                searchHistoryWidgetData
            )
        }

        val gson = Gson()
        SearchHistoryTypeToken().type
        val json = gson.toJson(this.searchHistoryWidgetData)
        preferences.prefs.edit().putString("PREF_KOOLKOST_SEARCH_HISTORY_WIDGET", json).apply()
    }

    fun bindHotelList(model: HotelListModel?) {
        // A null model leaves the current extras and list untouched.
        model?.let { hotelListModel ->
            personalizedPropExtra = LongStayUtils.savePriceData(
                hotelListModel,
                applicationContext
            )

            personalizedWidget = hotelListModel.personalizedWidget
            priceBandList = hotelListModel.priceBandList as ArrayList<ArrayList<String>>
            genderList = hotelListModel.genderWidgetList as ArrayList<GenderModel>

            val bands = priceBandList!!
            // The adapter reads these extras while binding rows, so all four are set before one
            // full refresh.
            val listExtras = longStayPropertiesListAdapter.listExtras
            listExtras.personalizedPropExtra = personalizedPropExtra
            listExtras.genderList = genderList
            listExtras.personalizedWidget = personalizedWidget
            listExtras.priceBandList = bands
            longStayPropertiesListAdapter.notifyDataSetChanged()
        }
    }

    override fun onLocationChanged(location: Location?) {

        // Updates stop on the first callback, so only one fix is taken per request.
        locationProvider?.stopLocationUpdates()
        if (location != null) {
            try {
                currentLatitude = location.latitude
                currentLongitude = location.longitude

                LongStaySession.get().latitudeLongStay = location.latitude.toString()
                LongStaySession.get().longitudeLongStay = location.longitude.toString()

            } catch (e: Exception) {
                // Failures are logged only for logged-in users.
                if (preferences != null && preferences.isLoggedIn) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this),
                        e.message,
                        e
                    )
                }
            }
        }

        // With a null location the previous coordinates are used, which start at 0.0.
        if (viewModel.isDistanceOnly(
                currentLatitude.toString(),
                currentLongitude.toString(),
                mSortFilterModel
            )
        ) {
            setupRecyclerView()
        }
    }

    fun getCameraUpdateForBounds(bounds: LatLngBounds): MapCameraUpdate {
        val results = FloatArray(1)
        // results[0] receives the distance between the two corners in metres.
        Location.distanceBetween(
            bounds.northeast.latitude,
            bounds.northeast.longitude,
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            results
        )

        // 100 * 1000 m is 100 km. A 40 km diagonal gives a fixed zoom of 10 on the centre, and
        // wider bounds are fitted whole.
        return if (results[0] < 100 * 1000) {
            // distance is less than 100 km: zoom in on the center
            MapCameraUpdateFactory.newLatLngZoom(bounds.center, 10f)
        } else {
            MapCameraUpdateFactory.newLatLngBounds(bounds)
        }
    }

    fun clearHotelList() {
        mHotelList.clear()
        longStayPropertiesListAdapter.notifyDataSetChanged()
        // Each widget fragment is removed only if it is attached, in its own transaction.
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_premium_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_premium_plus_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        supportFragmentManager.findFragmentByTag(getString(R.string.widget_type_koolkost_longstay_prop_list))?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        clusterManager?.clearItems()
    }

    /**
     * Applies the selected search area to the shared ViewModel.
     */
    fun applySearchArea() {
        val session = LongStaySession.get()
        // Search types 2, 3 and 4 leave the shared ViewModel unchanged.
        if (session.mSearchTypeLongStay == 2 ||
            session.mSearchTypeLongStay == 3 ||
            session.mSearchTypeLongStay == 4
        ) {
            return
        }
        // The long-stay flag is set before the area is selected.
        searchSharedViewModel?.isLongStay?.setValue(true)
        if (session.mSearchTypeLongStay == 0) {
            searchSharedViewModel?.selectNearMe()
        } else {
            val uniqueSlug = session.mSearchAreaUniqueSlugLongStay
            // The isInitialized check avoids UninitializedPropertyAccessException if injection has
            // not run yet. A slug with no matching province selects nothing.
            if (!uniqueSlug.isNullOrEmpty() && ::rdSearchDb.isInitialized) {
                rdSearchDb.getProvinceBySlug(uniqueSlug)?.let { provinceListEntity ->
                    searchSharedViewModel?.onAreaItemClick(provinceListEntity)
                }
            }
        }
    }

}
