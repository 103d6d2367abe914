package com.belmelio.app.ui.activity.newHotelList.view

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.MarkerOptions
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import java.util.ArrayList
import java.util.TreeSet
import unnamed.ActivityCallback
import unnamed.AppUtils
import unnamed.BitmapDescriptorFactory
import unnamed.ClusterManager
import unnamed.ClusterRendererBase
import unnamed.GlideImageLoader
import unnamed.GoogleMap
import unnamed.HotelListAdapter
import unnamed.HotelListTrackingListener
import unnamed.LocationUpdatesHelper
import unnamed.Marker
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.StateSaver
import unnamed.ViewIds
import unnamed.ViewIds2

class NewHotelListActivity : Hilt_NewHotelListActivity(), HotelListAdapter.BrandListener,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, HotelListAdapter.WishlistListener,
    LocationUpdatesHelper.Callback, PlaceSelectionListener, ClusterManager.OnClusterItemClickListener<HotelModel>,
    ClusterManager.OnClusterInfoWindowClickListener<HotelModel>, ClusterManager.OnClusterItemInfoWindowClickListener<HotelModel>,
    SortFilterFragment.OnFilterApplyListener, ActivityCallback, HotelListTrackingListener, StateSaver {

    lateinit var hotelListBinding: NewHotelListBinding
    var filtersApplied = false
    var isRefreshing = false
    var awaitingLocationPermission = false
    val hotelList: ArrayList<HotelModel> = ArrayList()
    val hotelListViewModel: HotelListViewModel by viewModels()

    var hotelListAdapter: HotelListAdapter? = null

    var apiSource: String = "hotel_list_api"

    val searchSharedVm: SearchSharedVm by viewModels()


    // Shows either the empty result view or the location permission prompt
    fun updateNoDataView() {
        hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
        hotelListBinding.shimmerLayout.root.visibility = View.GONE
        hotelListBinding.rvHotelListNested.root.visibility = View.GONE
        hotelListBinding.bottomBar.bottomBarLayout.visibility = View.GONE
        hotelListBinding.mapToggle.mapToggleLayout.visibility = View.GONE

        // Location permission and settings matter only for around-you searches. Other searches
        // always get the plain no-data view.
        if ( !isAroundYouSearch()) {
            hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifImage(this, R.drawable.ic_no_data_found, hotelListBinding.noDataLayout.root.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))
            if (filtersApplied) {
                // Clear filters is offered only when filters caused the empty result.
                hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.GONE
            }
            hideLoader()

        } else{
            // With permission granted and location enabled, an empty around-you result is a real
            // no-data case and is handled like a normal search.
            if (PermissionUtils.hasLocationPermission(this) && PermissionUtils.isLocationEnabled(this)) {
                hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
                hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
                GlideImageLoader.loadGifImage(this, R.drawable.ic_no_data_found, hotelListBinding.noDataLayout.root.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))
                if (filtersApplied) {
                    hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.VISIBLE
                } else {
                    hotelListBinding.noDataLayout.root.findViewById<Button>(ViewIds.btn_clear_filters).visibility = View.GONE
                }
                hideLoader()
            } else {
                // While a permission answer is pending, the shimmer stays visible even when the
                // permission prompt is also shown.
                if (awaitingLocationPermission) {
                    // The prompt is shown here only when checkPermission with false returns true.
                    // Otherwise only the shimmer is left visible.
                    if (isAroundYouSearch() && PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, false) ){
                        hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
                        hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                        hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                        hideLoader()
                        updateLocationPermissionText()
                    }
                    setShimmerVisible(true)
                } else {
                    // Without a pending request, the permission prompt replaces the empty-result
                    // view and the shimmer is hidden.
                    setShimmerVisible(false)
                    hotelListBinding.noDataLayout.root.visibility = View.VISIBLE
                    hotelListBinding.noDataLayout.noPermissionLayout.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                    hotelListBinding.noDataLayout.root.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                    hideLoader()
                    updateLocationPermissionText()
                }
            }
        }
    }

    override fun onClusterItemSelected(item: HotelModel?) {
        showHotelOnMap(item)
    }

    fun hideLoader() {
        hotelListBinding.loaderLayout.loaderView.visibility = View.GONE
    }

    public override fun onResumeFragments() {
        super.onResumeFragments()
    }

    override fun onSortBy(selectedSortBy: TreeSet<String>) {
        // An empty selection is ignored and the current sort and results are kept.
        if (selectedSortBy.isNotEmpty()) {
            hotelListViewModel.sortFilterModel.mSelectedSortByTypes.clear()
            hotelListViewModel.sortFilterModel.mSelectedSortByTypes.addAll(selectedSortBy)
            // TreeSet iterates in natural String order, so the first entry alphabetically becomes
            // the sort key. For example, {"price", "rating"} gives "price".
            hotelListViewModel.sortFilterModel.mSortBy = selectedSortBy.first()
            apiSource = "hotel_list_api"
            // The list is cleared and pagination reset so the fetch starts from the first page
            // instead of appending to the old order.
            hotelList.clear()
            // The adapter is rebuilt for the newly sorted results
            hotelListAdapter?.release()
            hotelListAdapter = null
            setShimmerVisible(true)
            hotelListViewModel.resetPagination()
            hotelListViewModel.fetchDataFromApi(apiSource)
        }
    }

    class HotelClusterRenderer(
        context: NewHotelListActivity, map: GoogleMap?,
        clusterManager: ClusterManager<HotelModel>
    ) : ClusterRendererBase<HotelModel>(context, map, clusterManager) {
        val activityContext: Context

        override fun configureMarker(item: HotelModel, options: MarkerOptions) {
            val statusText: String
            val res: Int
            val mPriceModel = item.mPriceModel
            // A missing price model, an empty currency symbol or a zero total tariff all count as
            // sold out and get the grey pin. Any other case gets a priced red pin.
            if (mPriceModel == null || TextUtils.isEmpty(mPriceModel.currencySymbol) || mPriceModel.totalTarrif == 0f) {
                statusText = "Sold Out"
                res = R.drawable.map_marker_pin_grey
            } else {
                val totalTariff = mPriceModel.totalTarrif
                val amountAfterRedCash = mPriceModel.mPriceAfterRedCash
                // The red-cash price is shown only when it is positive and differs from the total.
                // For example, total 500 and after red cash 450 shows 450, while after red cash 0
                // or 500 shows 500.
                statusText = if (amountAfterRedCash > 0 && totalTariff != amountAfterRedCash) {
                    try {
                        // If formatting throws, the raw float is appended instead, for example the
                        // symbol followed by "450.0".
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(amountAfterRedCash, activityContext)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                    }
                } else {
                    try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(mPriceModel.totalTarrif, activityContext)
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    }
                }
                res = R.drawable.map_marker_pin_red
            }
            // The title and icon must be set before the base class configures the marker.
            options.title(statusText)
            val icon = BitmapDescriptorFactory.fromResource(res)
            options.icon(icon)
            super.configureMarker(item, options)
        }

        init {

            // The activity is kept so currency formatting can use it while markers are rendered.
            activityContext = context
        }
    }

    class MarkerInfoWindowAdapter(val fallbackText: String?, val layoutInflater: LayoutInflater) :
        GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            val view = layoutInflater.inflate(R.layout.layout_map_marker_info_window, null)
            val titleView = view.findViewById<TextView>(R.id.tvTitle)
            val triangleView = view.findViewById<ImageView>(R.id.tvTriangle)

            // An empty title or the exact "Sold Out" string set in configureMarker gets the
            // sold-out styling and shows fallbackText, or an empty string when that is null.
            // Changing the marker title text in one place without the other breaks this match.
            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                titleView.text = fallbackText?:""
                titleView.setBackgroundResource(R.drawable.selector_map_sold_out)
                triangleView.setImageResource(R.drawable.selector_map_sold_out_triangle)
            }
            else {
                titleView.text = marker.title
                titleView.setBackgroundResource(R.drawable.selector_map_price)
                triangleView.setImageResource(R.drawable.selector_map_price_triangle)
            }

            return view
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }

    }
}
