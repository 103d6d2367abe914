package com.belmelio.app.ui.activity.hotellist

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
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
import com.belmelio.app.ui.fragment.SortFilterFragment
import com.belmelio.app.util.CustomLinearLayoutManager
import unnamed.ActivityCallback
import unnamed.AppUtils
import unnamed.BannerListAdapter
import unnamed.ClusterManager2
import unnamed.ClusterRendererBase
import unnamed.GlideImageLoader
import unnamed.HotelItem
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.ListHost
import unnamed.LocationUpdatesHelper
import unnamed.MapController
import unnamed.Marker3
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlacePickListener
import unnamed.StateSaver
import unnamed.StringUtils2
import unnamed.ViewIds2
import unnamed.ViewIds

// This file shows part of the class HotelListActivity. This part covers the
// list's empty, permission and loading states, the marker rendering of hotels
// on the map and the marker info window.
// Members used here and declared elsewhere in the class:
//   fun updatePermissionMessages()
//   fun showHotelOnMap(model: HotelModel)
//   fun isDefaultSearchType(): Boolean
//   fun setShimmerVisible(visible: Boolean)
class HotelListActivity : Hilt_HotelListActivity(), HotelListAdapter.ListEventListener,
    HotelListAdapter.BrandDialogListener, BannerListAdapter.BannerListCallbacks,
    SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    HotelListAdapter.WishlistChangeListener, LocationUpdatesHelper.Callback,
    PlacePickListener, ClusterManager2.ItemClickCallback,
    ClusterManager2.ItemInfoClickCallback,
    ClusterManager2.GroupClickCallback, SortFilterFragment.OnFilterApplyListener,
    ActivityCallback, ListHost, StateSaver {
    val viewModel: HotelListViewModel by viewModels()

    lateinit var hotelListBinding: HotelListBinding
    var layoutManager: CustomLinearLayoutManager? = null

    var isLocationRequested = false

    var hasActiveFilters = false



    /**
     * The branch order matters. A non-default search always shows the no-data view, whatever the
     * permission state. The default search shows no-data only with permission granted and location
     * enabled. Otherwise it waits on a pending location request or shows the permission panel.
     */
    fun updateViewState() {
        // The no-data container is shown in every branch. The branches only choose which child
        // inside it is visible.
        hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
        hotelListBinding.includedToolbar.toolbarContent.visibility = View.GONE
        hotelListBinding.includedBottomBar.bottomBarContent.visibility = View.GONE

        hotelListBinding.includedHeader.countDownTimer.visibility = View.GONE
        hotelListBinding.footerText.visibility = View.GONE

        hotelListBinding.divider.visibility = View.GONE
        hotelListBinding.includedTimerLayout.timerLabel.visibility = View.GONE

        if (!isDefaultSearchType()) {
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifImage(this,
                R.drawable.ic_no_data_found, hotelListBinding.includedBanner.noDataContainer.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))

            // Clear-filters is offered only when filters are active, since clearing could then
            // bring results back.
            if (hasActiveFilters) {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.GONE
            }
            hideProgress()
        } else if (PermissionUtils.hasLocationPermission(this) && PermissionUtils.isLocationEnabled(this)) {
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.GONE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.VISIBLE
            GlideImageLoader.loadGifImage(this,
                R.drawable.ic_no_data_found, hotelListBinding.includedBanner.noDataContainer.findViewById<AppCompatImageView>(ViewIds2.iv_no_data_view))

            if (hasActiveFilters) {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.VISIBLE
            } else {
                hotelListBinding.includedBanner.noDataContainer.findViewById<Button>(ViewIds2.btn_clear_filters).visibility = View.GONE
            }
            hideProgress()
        } else if (isLocationRequested) {
            if (isDefaultSearchType() && PermissionUtils.getPermissionFlag(this, Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
                hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
                hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
                hideProgress()
                updatePermissionMessages()
            }
            // This runs even when the permission panel was just shown above, so both can be
            // visible together.
            setShimmerVisible(true)
        } else {
            // Without permission and no pending request, loading is stopped and the permission
            // panel replaces the no-data view.
            setShimmerVisible(false)
            hotelListBinding.includedBanner.noDataContainer.visibility = View.VISIBLE
            hotelListBinding.includedBanner.noPermissionContainer.findViewById<ConstraintLayout>(ViewIds.noPermissionViewConatinerCL).visibility = View.VISIBLE
            hotelListBinding.includedBanner.noDataContainer.findViewById<LinearLayout>(ViewIds.rl_no_data_view).visibility = View.GONE
            hideProgress()
            updatePermissionMessages()
        }
    }

    fun hideProgress() {
        hotelListBinding.includedEmptyState.loadingIndicator.visibility = View.GONE
    }

    override fun onHotelItemSelected(item: HotelItem) {
        // This assumes every item from the cluster manager is a HotelModel; any other HotelItem
        // throws ClassCastException.
        showHotelOnMap(item as HotelModel)
    }

    class MarkerInfoWindowAdapter(
        private val fallbackTitle: String?,
        private val layoutInflater: LayoutInflater
    ) : MapController.InfoViewAdapter {

        override fun getInfoWindow(marker: Marker3): View? {
            return null
        }

        override fun getInfoContents(marker: Marker3): View {
            val view = layoutInflater.inflate(R.layout.layout_map_marker_info_window, null)
            val title = view.findViewById<TextView>(R.id.tvTitle)
            val triangle = view.findViewById<ImageView>(R.id.tvTriangle)


            // An empty title or the exact "Sold Out" string set by HotelMarkerRenderer gets the
            // sold-out styling and shows fallbackTitle instead. An empty string is used when
            // fallbackTitle is null.
            if (TextUtils.isEmpty(marker.title) || "Sold Out" == marker.title) {
                title.text = fallbackTitle ?: ""
                title.setBackgroundResource(R.drawable.selector_map_sold_out)
                triangle.setImageResource(R.drawable.selector_map_sold_out_triangle)
            } else {
                title.text = marker.title
                title.setBackgroundResource(R.drawable.selector_map_price)
                triangle.setImageResource(R.drawable.selector_map_price_triangle)
            }

            return view
        }
    }

    class HotelMarkerRenderer(
        context: HotelListActivity,
        map: MapController?,
        clusterManager: ClusterManager2
    ) : ClusterRendererBase<HotelModel>(context, map, clusterManager) {
        private val context: Context

        init {
            this.context = context
        }

        override fun onBeforeClusterItemRendered(
            item: HotelModel,
            markerOptions: MarkerOptions
        ) {
            var title: String?
            var markerResourceId: Int

            val mPriceModel = item.mPriceModel
            // A price pin needs a price model, a non-empty currency symbol and a non-zero
            // totalTarrif. Anything else renders as a grey "Sold Out" pin, which the info window
            // adapter then restyles.
            if (mPriceModel != null && !TextUtils.isEmpty(mPriceModel.currencySymbol) && mPriceModel.totalTarrif != 0.0f) {
                // The red-cash price is shown only when it is positive and differs from the total.
                // For example, total 300000 and after red cash 250000 gives the symbol followed by
                // the formatted 250000. Otherwise the total is shown.
                if (mPriceModel.mPriceAfterRedCash > 0 && mPriceModel.totalTarrif != mPriceModel.mPriceAfterRedCash) {
                    // If formatting throws, the raw float is appended instead, so the title still
                    // carries a price, e.g. symbol + "250000.0".
                    title = try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                            mPriceModel.mPriceAfterRedCash, context
                        )
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.mPriceAfterRedCash
                    }
                    markerResourceId = R.drawable.map_marker_pin_red
                } else {
                    title = try {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + AppUtils.formatFloatCurrency(
                            mPriceModel.totalTarrif,
                            context
                        )
                    } catch (e: Exception) {
                        AppUtils.urlDecode(mPriceModel.currencySymbol) + mPriceModel.totalTarrif
                    }
                    markerResourceId = R.drawable.map_marker_pin_red
                }
            } else {
                title = "Sold Out"
                markerResourceId = R.drawable.map_marker_pin_grey
            }

            markerOptions.title(title)
            val markerIcon = StringUtils2.fromResource(markerResourceId)
            markerOptions.icon(markerIcon)
            // Title and icon are written into markerOptions before the base call, so they are
            // already set when it runs.
            super.onBeforeClusterItemRendered(item, markerOptions)
        }
    }




    override fun onResumeFragments() {
        super.onResumeFragments()
    }
}
