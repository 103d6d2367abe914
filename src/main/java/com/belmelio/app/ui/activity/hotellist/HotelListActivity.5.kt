package com.belmelio.app.ui.activity.hotellist

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLngBounds
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.AddOnType
import com.belmelio.app.model.HotelModel
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.fragment.SortFilterFragment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import com.belmelio.app.ui.activity.hotellist.AddOnButtonBinder
import unnamed.AddOnFilterBinding
import unnamed.AnalyticsTracker
import unnamed.AppUtil
import unnamed.BannerListAdapter
import unnamed.BookingSessionHolder
import unnamed.ClusterManager2
import unnamed.DeepLinkUtils
import unnamed.DispatchClickListener
import unnamed.DispatchRunnable
import unnamed.HotelListAdapter
import unnamed.HotelListBinding
import unnamed.HotelListClickListener
import unnamed.HotelViewHolder
import unnamed.LocationUpdatesHelper
import unnamed.Logger3
import unnamed.MapCameraUpdate
import unnamed.MapCameraUpdates
import unnamed.MapEventListener
import unnamed.OnItemClickListener
import unnamed.PlaceSelectionListener
import unnamed.RdAppAreaRepository
import unnamed.StateSaver
import unnamed.ViewAnimationHelper

class HotelListActivity :
    Hilt_HotelListActivity(),
    HotelListAdapter.ListEventListener,
    HotelListAdapter.BrandDialogListener,
    BannerListAdapter.BannerListCallbacks,
    SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener,
    HotelListAdapter.WishlistChangeListener,
    LocationUpdatesHelper.Callback2,
    PlaceSelectionListener,
    ClusterManager2.OnClusterItemClickListener<HotelModel>,
    ClusterManager2.OnClusterItemInfoWindowClickListener<HotelModel>,
    ClusterManager2.OnClusterClickListener<HotelModel>,
    SortFilterFragment.OnFilterApplyListener,
    ActivityCallback,
    MapEventListener,
    StateSaver {

    lateinit var hotelListBinding: HotelListBinding
    lateinit var searchSharedVm: SearchSharedVm
    var currentPage = 0

    override fun onWishlistChanged(isWishlisted: Boolean) {
        if (isWishlisted) {
            appPreferences.setWishlistCount(appPreferences.wishlistCount + 1)
        } else {
            appPreferences.setWishlistCount(appPreferences.wishlistCount - 1)
        }
        getViewModel().wishlistCount = appPreferences.wishlistCount

        // Only the view-model copy is clamped to zero; the preference written above keeps whatever
        // the decrement produced, so unwishlisting at a stored count of 0 leaves -1 stored and 0
        // shown.
        if (getViewModel().wishlistCount < 0) {
            getViewModel().wishlistCount = 0
        }

        /* Show the updated wishlist count */
        hotelListBinding.includedTimerLayout.subtitleText.text = getViewModel().wishlistCount.toString()
        hotelListBinding.includedTimerLayout.subtitleText.visibility = View.VISIBLE

        if (isWishlisted) {
            ViewAnimationHelper.fadeInTextSlow(hotelListBinding.actionText)
        }
    }

    override fun onHotelSelected(hotelModel: HotelModel) {
        showHotelOnMap(hotelModel)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the closing slide animation replaces the default exit
        // animation.
        overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left)
    }

    override fun onBannerClicked() {
        try {
            val eventMap = HashMap<String, Any>()
            eventMap["rank"] = 1
            eventMap["Source"] = "listingpage"
            eventMap["widget_rank"] = 15
            AnalyticsTracker.trackEventMap("marketing_banner_clicked", eventMap)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isErrorLoggingEnabled) {
                    Logger3().logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        // The header banner deep-links with a null source; non-clickable banners or empty links do
        // nothing.
        appPreferences.headerBanner?.let { banner ->
            if (banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                try {
                    DeepLinkUtils.handleDeepLink(this, Uri.parse(banner.mTargetLink), null)
                } catch (e: Exception) {
                    appPreferences?.let { preferences ->
                        if (preferences.isErrorLoggingEnabled) {
                            Logger3().logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }

    fun restoreSearchArea() {
        val bookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        val type = bookingSessionModel.mSearchType

        // Search types 2, 3 and 4, and sessions with mSans set, keep their current area untouched.
        if (type != 2 && type != 3 && type != 4) {
            if (!bookingSessionModel.mSans) {
                searchSharedVm.longStay.setValue(false)
                if (bookingSessionModel.mSearchType == 0) {
                    // rdSearchDb is a lateinit injected field; reading it before injection would
                    // throw UninitializedPropertyAccessException.
                    if (this::rdSearchDb.isInitialized) {
                        searchSharedVm.setRank()
                    }
                } else {
                    val mSearchAreaUniqueSlug = bookingSessionModel.mSearchAreaUniqueSlug
                    if (!mSearchAreaUniqueSlug.isNullOrEmpty()) {
                        if (this::rdSearchDb.isInitialized) {
                            val areaEntity = rdSearchDb.getProvinceBySlug(mSearchAreaUniqueSlug)
                            if (areaEntity != null && this::searchSharedVm.isInitialized) {
                                searchSharedVm.onAreaItemClick(areaEntity)
                            }
                        }
                    }
                }
            }
        }
    }

    var mAreaDetails: String = ""
    fun openAreaDetails() {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        val propertyModel = LocalizedStrings.getPropertyByArea(model.mAreaName)
        propertyModel?.let {
            // The finish() override also plays the slide-out transition; nothing happens when no
            // property matches the area name.
            finish()
            (application as BelmeLioApp).openHotelDetail(this, it.mName, it.mSlug, it.mImage, it.mRating, it.mRatingText, true)
        }
    }

    @Inject
    lateinit var rdSearchDb: RdAppAreaRepository

    fun showAddOnFilters(addOnTypeList: List<AddOnType>) {
        // Clears old chips first so that calling this again replaces the row instead of appending
        // to it.
        hotelListBinding.includedTimerLayout.addOnFilters.removeAllViews()
        for (addOnType in addOnTypeList) {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent and not attached, so the layout params are set by hand
            // below.
            val binding = DataBindingUtil.inflate<AddOnFilterBinding>(inflater, R.layout.layout_new_add_on_filter, null as ViewGroup?, false)
            // Dispatchers.Main posts the launch rather than running it inline, so
            // AddOnButtonBinder runs after this loop and after the chip is added, tagged and
            // selected.
            CoroutineScope(Dispatchers.Main).launch {
                AddOnButtonBinder(binding, this@HotelListActivity, addOnType)
            }
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // These margins are in pixels, not dp.
            params.setMargins(0, 12, 12, 0)

            binding.root.layoutParams = params
            binding.button.tag = addOnType.backendKey
            binding.chip.tag = addOnType.backendKey

            // Only turns selection on; a freshly inflated button starts unselected, so keys not in
            // the filter stay off.
            if (getViewModel().searchFilter.mSelectedAddOnFilters.contains(addOnType.backendKey)) {
                binding.button.isSelected = true
            }

            hotelListBinding.includedTimerLayout.addOnFilters.addView(binding.chip as View?)
            binding.button.setOnClickListener(HotelListClickListener(this, 1))
        }
    }

    fun getCameraUpdate(bounds: LatLngBounds): MapCameraUpdate {
        val results = FloatArray(1)
        Location.distanceBetween(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude, bounds.northeast.longitude, results
        )
        // Corner-to-corner distance in metres, e.g. a box 30 km across gives 30000 and takes the
        // zoom-10 path, while 250000 fits the bounds.
        val diff = results[0]
        return if (diff < 100000) {
            // Bounds closer than 100 km: zoom to their centre instead of fitting them
            MapCameraUpdates.newLatLngZoom(bounds.center, 10f)
        } else {
            MapCameraUpdates.newLatLngBounds(bounds)
        }
    }

    override fun onBannerDismissed() {
        val source: String
        // Logged-out users are tagged "loginsignup"; logged-in non-members get "joinredclub" only
        // when the domain preference is on, otherwise an empty string.
        if (appPreferences.isLoggedIn) {
            source = if (appPreferences.isRedClubMember) "redclubdetail"
            else if (!appPreferences.isRedClubMember) {
                if (appPreferences.sharedPreferences.getBoolean("pref_user_redclub_domain_enabled", false)) "joinredclub" else ""
            } else ""
        } else source = "loginsignup"

        try {
            val eventMap = HashMap<String, String>()
            eventMap["type"] = AnalyticsTracker.returnNullOrString(source)
            AnalyticsTracker.trackEventMap("listingpage_banner_clicked", eventMap)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isErrorLoggingEnabled) {
                    Logger3().logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        appPreferences.listingBanner?.let { banner ->
            if (banner.mIsBannerClickable && !TextUtils.isEmpty(banner.mTargetLink)) {
                try {
                    // Unlike the header banner, this one passes "listingpage" as the deep-link
                    // source.
                    DeepLinkUtils.handleDeepLink(this, Uri.parse(banner.mTargetLink), "listingpage")
                } catch (e: Exception) {
                    appPreferences?.let { preferences ->
                        if (preferences.isErrorLoggingEnabled) {
                            Logger3().logError(AppUtil.classTag(this@HotelListActivity), e.message, e)
                        }
                    }
                }
            }
        }
    }

    fun showHotelOnMap(hotelModel: HotelModel?) {
        // When the layout has no timerContainer, the card is skipped and only the analytics below
        // are sent.
        hotelListBinding.timerContainer?.let { container ->
            /* Show 'selected' hotel in map */
            if (container.visibility != View.VISIBLE) {
                ViewAnimationHelper.expand(hotelListBinding.timerContainer)
            }

            HotelViewHolder(
                hotelListBinding.timerContainer.findViewById(R.id.lyot_hotel_map_item), DispatchClickListener(
                    3, hotelModel, this@HotelListActivity
                )
            ).bind(this@HotelListActivity, hotelModel, getViewModel().sourceTag, -1, false)

            try {
                // Posted to the current thread's looper, so the runnable runs after the card has
                // been bound.
                Handler().post(
                    DispatchRunnable(
                        12, this@HotelListActivity,
                        hotelModel
                    )
                )
            } catch (e: Exception) {
                appPreferences?.let { preferences ->
                    if (preferences.isErrorLoggingEnabled) {
                        Logger3().logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }

        try {
            val params = HashMap<String, String>()
            params["Hotel Name"] = AnalyticsTracker.returnNullOrString(hotelModel?.mName)
            params["Location Selected"] = AnalyticsTracker.returnNullOrString(mAreaDetails)
            AnalyticsTracker.trackEventMap("mapview_property_marker_click", params)
        } catch (e: Exception) {
            appPreferences?.let { preferences ->
                if (preferences.isErrorLoggingEnabled) {
                    Logger3().logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }

        // Sent outside the try block; a null hotel produces "Click on null".
        AnalyticsTracker.sendGaCategoryAction("Map View Screen", "Click on ${hotelModel?.mName} on map view screen")
    }

    fun isDefaultSearchType(): Boolean {
        val model = BookingSessionHolder.getInstance().bookingSessionModel
        return model.mSearchType == 0
    }

    override fun hideEmptyView() {
        // The header is hidden only when the countdown timer is already gone.
        if (hotelListBinding.countDownTimer.visibility == View.GONE) {
            hotelListBinding.headerLayout.visibility = View.GONE
        }
    }

    override fun saveState(bundle: Bundle) {
        // Writes nothing to the bundle; it only forwards calendar tracking to the search dialog,
        // and does nothing when that dialog is not shown.
        val dialog = supportFragmentManager.findFragmentByTag("SearchQueryBottomSheetDialog") as? SearchQueryBottomSheetDialog
        dialog?.trackCalendarSelection()
    }
}
