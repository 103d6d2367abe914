package com.belmelio.app.longstay.view.activity

import unnamed.ErrorLogger2
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.LatLngBounds
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.ui.search.SearchCityActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import unnamed.ActivityLongStayListBinding
import unnamed.BookingSessionHolder
import unnamed.DateUtils
import unnamed.HotelListViewModel
import unnamed.LongStayListRefresher
import unnamed.MapController
import unnamed.MarkerClusterManager
import unnamed.PlaceSelectionCallback
import unnamed.PropertyListAdapter
import unnamed.ViewAnimationHelper
import unnamed.setOnScrolledToEndListener
import unnamed.setVisible

import unnamed.AppUtil
import unnamed.AnalyticsUtils3
import unnamed.GlideImageLoader
import unnamed.Logger3
/**
 * Long-stay property listing that loads pages of hotels and switches between a list and a
 * clustered map. It receives the adapter, filter, place and cluster callbacks itself.
 */
@AndroidEntryPoint
class LongStayListActivity : Hilt_LongStayListActivity(),
    PropertyListAdapter.PropertyClickListener,
    View.OnClickListener,
    LongStayListRefresher.Callback,
    HotelListViewModel.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener,
    PlaceSelectionCallback,
    MarkerClusterManager.OnClusterClickListener<HotelModel>,
    MarkerClusterManager.OnClusterItemClickListener<HotelModel>,
    MarkerClusterManager.OnClusterItemInfoWindowClickListener<HotelModel>, Function1<Boolean, Unit> {

    lateinit var viewModel: HotelListViewModel

    private var googleMap: MapController? = null
    private var currentLatitude = 0.0

    lateinit var viewBinding: ActivityLongStayListBinding
    private var mNoData = false
    private var minPrice = 0.0
    private var pageNumber = 0
    private var isLoading = false
    private var hasMoreResults = false

    private var personalizedPropExtra: PersonalizedPropExtra?=  null
    lateinit var mHotelList: ArrayList<HotelModel>
    private var clusterManager: MarkerClusterManager<HotelModel>? = null
    private var fromScreen = ""
    private var mAreaDetail = ""

    private fun openSearchCity() {
        // When opened from the search screen, this only finishes and returns there. Otherwise it
        // opens the city search in long-stay mode first. Both paths close this screen.
        if (!"search_screen".equals(fromScreen, ignoreCase = true)) {
            val intent = Intent(this@LongStayListActivity, SearchCityActivity::class.java).apply {
                putExtra("from_long_stay", true)
            }
            startActivity(intent)
        }
        finish()
    }

    override fun onHotelItemClick(item: HotelModel) {
        openHotelDetail(item)
    }

    private fun trackNoPropertyView() {
        val longStaySession = LongStaySession.get()

        val map = hashMapOf<String, Any>()
        // Missing check-in or check-out values are sent as empty strings, so every event property
        // has a value.
        map["Check in date"] = if(longStaySession.getLongStayCheckInForEvent()!=null) longStaySession.getLongStayCheckInForEvent() else ""
        map["Check out date"] = if(longStaySession.getLongStayCheckoutForEvent()!=null)longStaySession.getLongStayCheckoutForEvent() else ""
        // Advanced days is computed only when a check-in is set, counting from now to the stored
        // check-in date.
        map["Advanced days"] = if(longStaySession.getLongStayCheckIn()!=null) DateUtils.daysBetween(Calendar.getInstance().timeInMillis, longStaySession.mLongStayCheckInDate) else ""
        map["Login status"] = preferences.getLoginStatus()
        val bookingModel = BookingSessionHolder.getInstance().bookingSessionModel
        // Search type 4 is reported as RedPlaces and 3 as GoogleAPI. Every other value, including
        // unknown ones, falls back to BelmeLio.
        map["Search Engine"] = when(bookingModel.mSearchType) {
            4 -> "RedPlaces"
            3 -> "GoogleAPI"
            else -> "BelmeLio"
        }
        map["Category"] = "KOOLKOST"
        AnalyticsUtils3.trackCleverTapEvent("Listing Page - No property", map)
    }

    private fun updateNoDataLayout(show: Boolean) {
        viewBinding.noDataLayout.rlNoData.setVisible(show)
        viewBinding.noDataLayout.rlNoData.findViewById<ImageView>(R.id.iv_no_data)
        GlideImageLoader.loadGifImage(this, R.drawable.ic_no_data, viewBinding.noDataLayout.imgNoData)
        // While the no-data view is shown, the divider, tax note and filter/map bar are hidden,
        // and they come back when it is dismissed.
        viewBinding.searchBarCl.findViewById<View>(R.id.viewDashLine).setVisible(!show)
        viewBinding.searchBarCl.findViewById<TextView>(R.id.txt_tax_info).setVisible(!show)
        viewBinding.root.findViewById<View>(R.id.layout_filter_map_view).setVisible(!show)

        // The extra no-data section is shown only when more results are available.
        if (hasMoreResults) {
            viewBinding.noDataLayout.noDataExtra.visibility = View.VISIBLE
        } else {
            viewBinding.noDataLayout.noDataExtra.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        // This activity serves as all three callbacks for the first page load.
        viewModel.loadHotelList(pageNumber, this, this, this)

        viewBinding.rvPropertiesList.setOnScrolledToEndListener { mNoData }
    }

    private fun animateMapListToggle() {

        val listMapFlipper = ViewAnimationHelper.createFlipper(viewBinding.searchBarCl, viewBinding.loadingContainer, isLoading)
        listMapFlipper.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // isLoading is flipped when the animation starts, so here and in onAnimationEnd
                // true means the map is being shown and false means the list. The flipper above
                // was built from the value before the flip.
                isLoading = !isLoading

                if (isLoading) {
                    clusterManager?.let {
                        // With an empty list the camera is not moved at all.
                        if (mHotelList.isNotEmpty()) {
                            val builder = LatLngBounds.Builder()
                            for (item in mHotelList) {
                                // Only hotels with a non-empty area slug count toward the camera
                                // bounds.
                                if (!TextUtils.isEmpty(item.hotelAreaSlug)) {
                                    clusterManager?.addItem(item)
                                    builder.include(item.position)
                                }
                            }
                            clusterManager?.clearItems()
                            // LatLngBounds.Builder.build() throws IllegalStateException when no
                            // point was included, e.g. when every hotel has an empty area slug.
                            // The catch then only logs, and the camera stays where it was.
                            try {
                                val bounds = builder.build()
                                val cameraUpdate = getCameraUpdateForBounds(bounds)
                                googleMap?.moveCamera(cameraUpdate)
                            } catch (e: Exception) {
                                Logger3.logError("updateMapItems", "Error while building LatLngBounds", null)
                            }
                        }

                    }
                } else {
                    clusterManager?.cluster()
                    // The content container is faded out only when it is visible, so a hidden one
                    // is not animated again.
                    if (viewBinding.contentContainer.visibility == View.VISIBLE) {
                        ViewAnimationHelper.fadeOutAndGone(viewBinding.contentContainer)
                    }
                }
            }

            override fun onAnimationEnd(animation: Animation) {
                // Not loading means the toggle ended on the list view. Sort and add-on filters are
                // re-enabled and the label offers the map again.
                if (!isLoading) {
                    // Switched to List view
                    dbHelper.setLocalizedText(viewBinding.root.findViewById<TextView>(R.id.txt_map_list), "ht_map")
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).isEnabled = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).isEnabled = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).visibility = View.VISIBLE
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).isSelected = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).visibility = View.VISIBLE
                    viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.VISIBLE
                    val map = hashMapOf<String, Any>()
                    AnalyticsUtils3.trackCleverTapEvent("listingpage_list_view", map)
                } else {
                    dbHelper.setLocalizedText(viewBinding.root.findViewById<TextView>(R.id.txt_map_list), "ht_list")
                    // Switched to Map view
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).isEnabled = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).isEnabled = false
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_sort_filter).visibility = View.GONE
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_map_list).isSelected = true
                    viewBinding.root.findViewById<LinearLayout>(R.id.ll_add_ons_filter).visibility = View.GONE
                    viewBinding.root.findViewById<ImageView>(R.id.iv_arrow_right).visibility = View.GONE
                    // An analytics failure is caught here so onMapViewShown() still runs. The
                    // error is logged only when logging is enabled.
                    try {
                        val map = hashMapOf<String, Any>()
                        map["Category"] = "KOOLKOST"
                        val areaString = AnalyticsUtils3.valueOrNullString(mAreaDetail)
                        map["Location Selected"] = areaString
                        AnalyticsUtils3.trackCleverTapEvent("listingpage_map_view", map)
                    } catch (e: Exception) {
                        if (preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2.logError(AppUtil.classTag(this@LongStayListActivity), e.message, e)
                        }
                    }
                    onMapViewShown()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        viewBinding.rootLayout.startAnimation(listMapFlipper)
    }
}
