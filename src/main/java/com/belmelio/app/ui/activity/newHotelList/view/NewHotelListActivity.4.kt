package com.belmelio.app.ui.activity.newHotelList.view

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belmelio.app.ui.dialog.HotelListBrandTypeBottomSheet
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.SortFilterFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityCallback
import unnamed.AnalyticsUtils
import unnamed.AppUtil
import unnamed.ErrorLogger
import unnamed.HotelListAdapter
import unnamed.HotelListTrackingListener
import unnamed.LocationUpdatesHelper
import unnamed.MapClusterCallbacks
import unnamed.NewHotelListBinding
import unnamed.OnItemClickListener
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.StateSaver

/*
 * This file holds part of the NewHotelListActivity class: restoring the last known
 * location, the search query sheet refresh, the brand type sheet, the location
 * turn-on flow and the empty state.
 * Members it uses from other parts of the class:
 *   fun checkLocationPermission()
 *   fun isAroundYouSearch(): Boolean
 *   fun onHotelItemClick(adapter: RecyclerView.Adapter<*>?, view: View, position: Int)
 *   val hotelListViewModel: HotelListViewModel
 */

@AndroidEntryPoint
class NewHotelListActivity : BaseAppCompatActivity(),
    HotelListAdapter.BrandListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener,
    HotelListAdapter.WishlistListener,
    LocationUpdatesHelper.Callback,
    PlaceSelectionListener,
    MapClusterCallbacks.OnClusterItemClickListener,
    MapClusterCallbacks.OnClusterClickListener,
    MapClusterCallbacks.OnInfoWindowClickListener,
    SortFilterFragment.OnFilterApplyListener,
    ActivityCallback,
    HotelListTrackingListener, StateSaver {

    lateinit var hotelListBinding: NewHotelListBinding

    var emptyStateShown = false
    var activityResultHandler: LocationUpdatesHelper? = null

    fun restoreLastLocation() {
        try {
            // Only fills the location when none is held yet, so an existing value is never
            // overwritten.
            if (hotelListViewModel.redClubPriceFragment == null) {
                val isLocationPermGranted = PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )
                if (isLocationPermGranted) {
                    // Index 0 is read as latitude and index 1 as longitude; any exception here is
                    // caught and only logged.
                    val latLngList = PermissionUtils.getLatLngList(this)
                    if (latLngList.isNotEmpty()) {
                        val latLng = Location("")
                        latLng.latitude = latLngList[0]
                        latLng.longitude = latLngList[1]
                        hotelListViewModel.redClubPriceFragment = latLng
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged only when prefs exist and Crashlytics is enabled; otherwise they
            // are silently dropped.
            prefs?.let {
                if (it.isCrashlyticsEnabled) {
                    ErrorLogger().logError(AppUtil.getClassTag(this), "exception", e)
                }
            }
        }
    }

    override fun onSearchDataReceived(bundle: Bundle) {
        // Looks the sheet up by tag; when it is not showing, nothing happens and the bundle is
        // unused.
        val dialog = supportFragmentManager.findFragmentByTag("SearchQueryBottomSheetDialog")
                as? SearchQueryBottomSheetDialog
        dialog?.refresh()
    }

    override fun onBrandSelected(
        title: String?,
        description: String?,
        type: String?,
        view: View,
        position: Int
    ) {
        try {
            // Skips building the sheet once the activity is inactive or closing; the second check
            // before show covers the same states again.
            if (!isActive || isFinishing || isDestroyed) return
            val sheet = HotelListBrandTypeBottomSheet.newInstance(
                title.orEmpty(),
                description.orEmpty(),
                type.orEmpty(),
                object : HotelListBrandTypeBottomSheet.BrandTypeClickListener {
                    // Confirm and dismiss both open the tapped hotel, so the sheet never stops the
                    // hotel from opening.
                    override fun onConfirm() {
                        onHotelItemClick(
                            hotelListBinding.hotelRecyclerView.adapter,
                            view,
                            position
                        )
                    }

                    override fun onDismissRequested() {
                        onHotelItemClick(
                            hotelListBinding.hotelRecyclerView.adapter,
                            view,
                            position
                        )
                    }
                })
            // Back press and outside taps can't close the sheet, so closing it goes through the
            // listener.
            sheet.isCancelable = false
            if (!isDestroyed && !isFinishing) {
                sheet.show(supportFragmentManager, HotelListBrandTypeBottomSheet::class.java.name)
            }
        } catch (e: Exception) {
            prefs?.let {
                if (it.isCrashlyticsEnabled) {
                    ErrorLogger().logError(AppUtil.getClassTag(this), e.message, e)
                }
            }
        }
    }

    fun onLocationTurnOnClicked() {
        when (isAroundYouSearch()) {
            true -> {
                val isLocationPermGranted = PermissionUtils.hasPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    false
                )

                // The prompt shows only for an around-you search that already has fine location
                // permission.
                if (isLocationPermGranted) {
                    hotelListBinding.locationPrompt.visibility = View.VISIBLE
                    hotelListBinding.locationPrompt.animateIn()
                }
            }
        }
        // Runs whatever the search type or permission; does nothing when the helper is null.
        activityResultHandler?.requestLocationUpdates()

        try {
            val eventMap = hashMapOf<String, Any?>()
            // The event is sent with no properties.
            AnalyticsUtils.trackCleverTapEvent("search_page_location_turnon_clicked", eventMap)
        } catch (e: Exception) {
            prefs?.let {
                if (it.isCrashlyticsEnabled) {
                    ErrorLogger().logError(AppUtil.getClassTag(this), e.message, e)
                }
            }
        }
    }

    fun refreshEmptyState() {
        if (hotelListViewModel.isRateReviewVisible.isNotEmpty()) {
            // A logged-in user with results only clears the flag and leaves the views as they are.
            if (prefs.loginUser != null && prefs.isLoggedIn) {
                emptyStateShown = false
            } else {
                hotelListBinding.emptyStateContainer.emptyStateView.visibility = View.GONE
                emptyStateShown = true
                hotelListBinding.bannerContainer.bannerView.visibility = View.GONE
                checkLocationPermission()
            }
        } else {
            // No results: the flag is set and location permission is checked again.
            emptyStateShown = true
            checkLocationPermission()
        }
    }
}
