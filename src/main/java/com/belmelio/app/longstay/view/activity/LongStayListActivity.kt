package com.belmelio.app.longstay.view.activity

import unnamed.AnalyticsUtils3
import android.view.View
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.SearchHistoryWidgetData
import com.belmelio.app.model.data.PersonalizedPropExtra
import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject
import unnamed.AppAreaDbRepository
import unnamed.ClusterManager2
import unnamed.HotelListHelper
import unnamed.ListenerAdapter2
import unnamed.LocationUpdatesHelper
import unnamed.MapController
import unnamed.MapReadyCallback
import unnamed.MapStateHolder
import unnamed.PhoneUtils
import unnamed.PropertyListAdapter
import unnamed.SearchHistoryCache
import unnamed.AppUtil
import unnamed.ErrorLogger2

class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener, View.OnClickListener, LocationUpdatesHelper.Callback2, HotelListHelper.HotelListCallback, LongStayFilterFragment.OnFilterAppliedListener, MapReadyCallback,
    ClusterManager2.OnClusterItemClickListener, ClusterManager2.OnClusterItemInfoWindowClickListener,
    ClusterManager2.OnClusterClickListener, (Any?) -> Any? {

    companion object {
        const val DEFAULT_MODE = 0
    }

    var personalizedPropExtra: PersonalizedPropExtra? = null
    var personalizedWidget: PersonalizedWidget? = null

    var searchHistoryCache: SearchHistoryCache<String, SearchHistoryWidgetData>? = null
    var hotelList: ArrayList<HotelModel>? = null
    /**
     * Each of these rows sets exactly one of the five flags after the first argument, and which
     * flag is set is the only difference between them.
     */
    val genderBasedHotel = HotelModel(0, false, false, false, true, false)
    val featuredHotel = HotelModel(0, true, false, false, false, false)
    val nearbyHotel = HotelModel(0, false, true, false, false, false)
    val koolMarketHotel = HotelModel(0, false, false, true, false, false)
    val priceBandHotel = HotelModel(0, false, false, false, false, true)

    val emptyHotel = HotelModel(1)
    val placeholderHotel = HotelModel(2)

    var popularAreaList: ArrayList<PopularCityAreaListModel> = ArrayList()

    var sortFilterModel: LongStaySortFilterModel? = null
    var hotelListHelper: HotelListHelper? = null
    var filterTypes: ArrayList<FilterType>? = null
    var googleMap: MapController? = null
    var latitude = 0.0
    var isLoading = false
    var longitude = 0.0
    var mapStateHolder: MapStateHolder? = null
    var userLatitude = 0.0
    var isLastPage = false
    var selectedFilterValues: ArrayList<ArrayList<String>>? = null
    var isMapView = false
    var pageNumber = 0

    @Inject
    lateinit var areaRepository: AppAreaDbRepository
    var isFilterApplied = false
    var isSortApplied = false
    var cityName: String? = null
    var isFromDeepLink = false
    var userLongitude = 0.0
    var locationUpdatesHelper: LocationUpdatesHelper? = null
    var searchSharedVm: SearchSharedVm? = null
    var filterResponse: FilterResponseModel? = null
    var clusterManager: ClusterManager2<HotelModel>? = null
    var propertyListAdapter: PropertyListAdapter? = null
    var searchRadius = 0.0
    var cityId: String? = ""
    var areaName: String = ""
    var isFirstLoad = true
    var checkInDate: String? = ""
    var checkOutDate: String? = ""
    var selectedGender: String? = ""
    var genderList: ArrayList<GenderModel>? = ArrayList()
    var sortBy: String = ""
    var sortOrder: String = ""
    val logTag: String = "LongStayListActivity"
    var location: String? = ""
    var isFirstMapLoad = true

    fun callCustomerCare() {
        val params = HashMap<String, Any>()
        params["source"] = "listingpage"
        params["Category"] = "KOOLKOST"
        params["type"] = "call support"
        // location must be non-null here. The !! throws before any event is tracked or any call is
        // placed.
        params["location"] = location!!
        // The same params go under one event name to all three trackers before dialing, so the
        // events are recorded even if the call fails.
        AnalyticsUtils3.trackCleverTapEvent("help_selected", params)
        AnalyticsUtils3.trackEventMap("help_selected", params)
        AnalyticsUtils3.logAppsFlyerEvent("help_selected", params)
        try {
            PhoneUtils.callNumber(this, dbHelper!!.getLabel("longstay_customer_care_no"))
        } catch (e: Exception) {
            // A failed call is swallowed. It is logged only when debug mode is on; otherwise
            // nothing is reported.
            if (preferencesAr?.isCrashlyticsEnabled() == true) {
                val tag = AppUtil.classTag(this)
                ErrorLogger2.logError(tag, "Unabel to call customer care- " + e.message, e)
            }
        }
    }

    override fun setListener(googleMap: MapController) {
        // The manager is built only once, from the first map passed in. Later calls reuse it, so
        // it stays tied to that first map.
        if (clusterManager == null) {
            clusterManager = ClusterManager2(this, googleMap)
            clusterManager?.setRenderer(ClusterClickListener(this, googleMap,
                clusterManager))
            clusterManager?.markerEntry?.infoWindowAdapter = InfoWindowAdapter()

            // Each listener is set on both the manager and its renderer, so clicks reported by
            // either one reach this activity.
            clusterManager?.let {
                it.onClusterItemClickListener = this
                it.renderer.setOnClusterItemClickListener(this)
            }
            clusterManager?.let {
                it.onClusterItemInfoWindowClickListener = this
                it.renderer.setOnClusterItemInfoWindowClickListener(this)
            }
            clusterManager?.let {
                it.onClusterClickListener = this
                it.renderer.setOnClusterClickListener(this)
            }
        }

        // The map is stored and set up only on the first call. This block runs after the cluster
        // block, so the listeners below get a non-null manager.
        if (this.googleMap == null) {
            this.googleMap = googleMap
            this.googleMap?.setInfoWindowAdapter(InfoWindowAdapter())

            this.googleMap?.uiSettings?.invokeRemote()
            // Camera-idle, marker-click and info-window-click events go to the cluster manager,
            // not to this activity.
            this.googleMap?.setOnCameraIdleListener(clusterManager)
            this.googleMap?.setOnMarkerClickListener(clusterManager)
            this.googleMap?.setOnInfoWindowClickListener(clusterManager)
            this.googleMap?.setOnMapLoadedCallback(
                ListenerAdapter2(
                    this,
                    10
                )
            )
        }
    }

}
