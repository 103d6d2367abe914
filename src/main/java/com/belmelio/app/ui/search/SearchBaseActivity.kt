/*
 * Drives a search screen whose typed queries come back as Google Places or red-place suggestions,
 * and whose submitted search either opens a follow-up screen or hands the chosen area back to the
 * caller. Observers on searchSharedVm and commonVm do the work: results flow into
 * showSearchResults, which fills the adapter and switches between the shimmer, no-data, area-list
 * and suggestion views. A search tap goes through maybeShowBottomSheet, which may first show a
 * location prompt, and then reaches submitSearch. A place-detail response writes its coordinates
 * into the booking or long-stay session and then triggers a place-log call. The lateinit bindings
 * are assigned only in initViews, so any observer or click that touches them needs initViews to
 * have run first.
 */
package com.belmelio.app.ui.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.gson.JsonObject
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.bl.framework.vm.CommonAppViewModel
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.apparea.GoogleRedPlaceListModel
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivitySearchCityBinding as ActivitySearchBinding
import unnamed.CommonIntent
import unnamed.AppPreferences
import unnamed.DateUtils
import unnamed.TranslationCallback
import unnamed.HomeSearchAction
import unnamed.LabelLoader
import unnamed.SearchResultCallback
import unnamed.LocationUpdatesHelper
import unnamed.Logger3
import unnamed.PermissionUtils
import unnamed.Resource
import unnamed.SearchAreaAdapter
import unnamed.SearchConstants
import unnamed.SearchTextWatcher
import unnamed.DeviceLocPermissionBinding as ViewDeviceLocPermissionBinding
import unnamed.LocationPermissionBinding as ViewLocPermissionBinding
import unnamed.SearchDateBinding as ViewSearchDateBinding
import unnamed.AppUtil.decryptWithPassword as decrypt
import unnamed.setEditTextRegexFilter
import unnamed.StringUtils2
import unnamed.setOnSingleClickListener
import unnamed.setVisible
import unnamed.AppUtil
import unnamed.AnalyticsUtils3
import unnamed.LocationUtils
/**
 * An open base for the search screens. It acts as the room picker's listener, and
 * onBottomSheetDismissed implements SearchResultCallback, which lets the location bottom sheet
 * hand its outcome back here.
 */
open class SearchBaseActivity : Hilt_SearchBaseActivity(), RoomNumberPickerFragment.RoomNumberListener,
    SearchResultCallback {

    /**
     * Assigned from viewBinding.searchDate in initViews. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewSearchDateBinding: ViewSearchDateBinding
    var lastSearchTime: Long = 0L
    lateinit var viewDeviceLocPermissionBinding: ViewDeviceLocPermissionBinding
    lateinit var viewBinding: ActivitySearchBinding
    /**
     * Read only by fetchLocation. While it is null, fetchLocation runs checkLocationPermission
     * instead of reporting a place.
     */
    var currentLocation: Location? = null
    /**
     * Every use goes through ?., so when this is null, permission grants, pauses and activity
     * results skip location updates without an error.
     */
    var locationTracker: LocationUpdatesHelper? = null
    var searchTimer: Timer? = null
    lateinit var viewLocPermissionBinding: ViewLocPermissionBinding
    val logTag = "SearchBaseActivity"

    /**
     * All three view models are scoped to this activity, so dialogs and fragments that ask for the
     * same activity-scoped instance share their state.
     */
    val searchSharedVm: SearchSharedVm by viewModels()
    val timeStampVm: TimeStampVm by viewModels()
    val commonVm: CommonAppViewModel by viewModels()

    /**
     * This starts at 500 ms and onCreate overwrites it from preferences. The two delayed
     * checkLocationPermission posts in observeViewModel also use it as their delay.
     */
    var autocompleteDelay: Long = 500L
    val mainHandler = Handler(Looper.getMainLooper())
    val permissionRequestCode = 4
    /**
     * Set to SOURCE_REDPLACE or SOURCE_GOOGLE by the last non-empty result shown. Search actions 3
     * and 4 read it to choose between an area-detail lookup by slug and a Google place-detail
     * lookup.
     */
    var searchSource = ""
    val locationCheckRunnable = Runnable {
        if (!isFinishing && resumed) {
            checkLocationPermission()
        }
    }

    /**
     * Observers are registered before anything else, so results that arrive early still reach the
     * views. A failure while registering is only logged, and only when crash logging is on.
     */
    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            observeViewModel()
            observeSearchResults()
        } catch (ioe: Exception) {
            pref
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ioe.message}", ioe)
        }
        // load debounce delay from prefs
        autocompleteDelay = pref.prefs.getLong("pref_google_search_autocomplete_delay", 500L)
        // This makes sure a Places session token exists before the first fetchPlaceDetails call
        // reads it from preferences.
        refreshGooglePlaceToken()
    }

    override public fun onResume() {
        super.onResume()
        //here we validate if the status changed after opening location settings
        if (pref.prefs.getBoolean("enable_btn_clicked", false)) {
            pref.setEnableBtnClicked(false)
            // The prompt is hidden only when both the permission and GPS are on. If either is
            // still off, the prompt stays as it was.
            if (PermissionUtils.hasLocationPermission(this@SearchBaseActivity) && LocationUtils.isGpsEnabled(this@SearchBaseActivity)) {
                viewLocPermissionBinding.permissionLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Updates stop on every pause. In the code shown, nothing here restarts them on resume; they
     * restart only through checkLocationPermission or a permission grant.
     */
    final override fun onPause() {
        super.onPause()
        if (locationTracker != null) {
            locationTracker?.stopLocationUpdates()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded with its request code and the tracker decides whether it
        // applies. Nothing happens while the tracker is null.
        locationTracker?.onActivityResult(requestCode, resultCode)
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // Only the first grant result is checked, because a single location permission is
            // requested. An empty array, such as a cancelled request, counts as denied.
            val locationPermissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (locationPermissionGranted) {
                // Without a tracker, a grant neither starts updates nor hides the permission
                // layout.
                if (locationTracker != null) {
                    locationTracker?.requestLocationUpdates()
                    Logger3.log(logTag, "Location Permission Granted")
                    viewLocPermissionBinding.permissionLayout.setVisibility(View.GONE)
                }
            } else {
                Logger3.log(logTag, "Location Permission Denied")
                // The flag is set when maybeShowBottomSheet used the system dialog on the first
                // count. A denial then continues the search with redirect true instead of showing
                // the denied dialog, so the user is not blocked.
                if (searchSharedVm.nativePermissionRequested) {
                    submitSearch(true)
                } else
                    PermissionUtils.showPermissionDeniedDialog(this@SearchBaseActivity, "ad_enable_location_service")
            }
        } catch (ioe: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ioe.message}", ioe)
        }
    }

    /**
     * Called from fetchLocation's callback on the red-place, non-long-stay path of submitSearch.
     * The keyword and search id are saved before the nearby search opens, and the close-all result
     * is then set for the caller.
     */
    fun onLocationFetched(city: String?, area: String?, subArea: String?, latitude: String?, longitude: String?) {
        saveSearchPrefs()
        application as BelmeLioApp
        BelmeLioApp.openNearbySearch(this@SearchBaseActivity, city, area, subArea, latitude, longitude, true)
        setCloseAllResult()
    }

    /**
     * The flag is set before the check so that onResume knows to re-check after the user comes
     * back from settings or the dialog.
     */
    private fun checkLocationPermission() {
        pref.setEnableBtnClicked(true)
        try {
            if (PermissionUtils.checkPermission(this@SearchBaseActivity, Manifest.permission.ACCESS_FINE_LOCATION, true)) {
                locationTracker?.requestLocationUpdates()
            } else {
                // When the check fails, the in-page prompt appears only if the location-permission
                // setting is on. Otherwise the failure shows nothing here.
                if (pref.isLocationPermissionEnabled())
                    viewLocPermissionBinding.permissionLayout.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
        }
    }

    /**
     * Handles both the red-place list and the nearby red-place result. If the field was cleared
     * before the answer arrived, the stale answer is dropped and only the area list is hidden.
     */
    fun handleRedPlaceResult(model: GoogleRedPlaceListModel?) {
        try {
            if (viewSearchDateBinding.searchEt.text.toString().isEmpty()) {
                setAreaListVisible(false)
            } else if (pref.getSearchType() == 1) {
                if (model != null && !model.redPlaceList.isNullOrEmpty()) {
                    // Red-place items are tagged "9", while observeSearchResults tags Google
                    // predictions "8", so each shown item carries the list it came from.
                    model.redPlaceList?.forEach { it.source = "9" }
                    // The cast expects redPlaceList to be an ArrayList. Any other List type throws
                    // ClassCastException, which the catch below logs.
                    showSearchResults(model.redPlaceList as ArrayList<AreaItemInterface?>, true)
                    searchSource = SearchConstants.SOURCE_REDPLACE
                    return
                }
                lifecycleScope.launch {
                    // A null keyword is sent as an empty query string.
                    commonVm.fetchGoogleAutocomplete(searchSharedVm.searchKeyword ?: "")
                }
            } else {
                if (model != null && !model.redPlaceList.isNullOrEmpty()) {
                    model.redPlaceList?.forEach { it.source = "9" }
                    showSearchResults(model.redPlaceList as ArrayList<AreaItemInterface?>, true)
                    searchSource = SearchConstants.SOURCE_REDPLACE
                    return
                }
                // If there are no red places and the search type is not 1, the default list is
                // shown and the shimmer is stopped, with no second lookup.
                searchSharedVm.showDefaultList()
                setShimmerVisible(false)
            }
        } catch (e: Exception) {
            pref
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
        }
    }

    private fun observeViewModel() {
        // Area name and types come from mBooking, the coordinates from the session (long-stay or
        // booking) that the placeDetailResult observer fills before posting this value. An empty
        // query leaves the map empty, so nothing is logged.
        searchSharedVm.placeDetailLiveData.observe(this@SearchBaseActivity) { response ->
            val query = searchSharedVm.searchKeyword ?: ""
            // A missing place id is sent as an empty string, while the session's area name and
            // coordinates still go out.
            val placeId = response.result.mPlaceId ?: ""
            val areaName = mBooking.mAreaName ?: ""
            // Long-stay mode reads the long-stay session's coordinates and any other mode reads
            // mBooking's. A null value becomes "".
            val latitude = (if (searchSharedVm.isLongStayValue) searchSharedVm.longStaySession.latitudeLongStay else mBooking.latitude) ?: ""
            val longitude = (if (searchSharedVm.isLongStayValue) searchSharedVm.longStaySession.longitudeLongStay else mBooking.longitude) ?: ""
            val placeTypes = mBooking.mPlaceType ?: ArrayList()
            val model = commonVm
            // The map holds the single "place_detail" JSON object. Whenever it is left empty, no
            // PlaceLog request is made.
            var map = HashMap<String, Any>()
            if (query.isEmpty()) {
                map = HashMap()
            } else {
                val types = ArrayList<String>()
                for (type in placeTypes) {
                    // Null types keep their position as empty strings, so ["locality", null] joins
                    // to "locality,".
                    types.add(type ?: "")
                }
                try {
                    val placeDetail = JsonObject()
                    placeDetail.addProperty("place_id", placeId)
                    placeDetail.addProperty("description", areaName)
                    placeDetail.addProperty("latitude", latitude)
                    placeDetail.addProperty("longitude", longitude)
                    placeDetail.addProperty("place_type", TextUtils.join(",", types))
                    if (!TextUtils.isEmpty(query)) {
                        placeDetail.addProperty("user_query", query)
                    }
                    map["place_detail"] = placeDetail
                } catch (e: Exception) {
                    // If the JSON cannot be built, the map is reset to empty, so a half-built
                    // entry is never logged.
                    if (model.pref.isCrashlyticsEnabled())
                        Logger3.logError(AppUtil.classTag(model), "exception == ${e.message}", e)
                    map = HashMap()
                }
            }
            if (map.isNotEmpty()) {
                commonVm.fetchPlace(CommonIntent.PlaceLog, params = map)
            }
        }

        // Shows the no-data view and hides the shimmer, the suggestion list and the area list in
        // one step.
        searchSharedVm.noDataLiveData.observe(this@SearchBaseActivity) {
            viewBinding.noDataFoundView.setVisible(true)
            setShimmerVisible(false)
            setUserSearchVisible(false)
            setAreaListVisible(false)
        }

        searchSharedVm.showMessageLiveData.observe(this@SearchBaseActivity) {
            // The dialog gets an empty title and the view model's current errorMessage, read when
            // the event fires.
            showErrorDialog(this@SearchBaseActivity, "", searchSharedVm.errorMessage)
        }

        searchSharedVm.longStayModeLiveData.observe(this@SearchBaseActivity) {
            // In long-stay mode the date group, the check-in and check-out cells and the rooms
            // cell are all hidden. The device-location texts are refreshed for the new mode.
            viewSearchDateBinding.dateGroupView.visibility =
                if (searchSharedVm.isLongStayValue) View.GONE else View.VISIBLE
            viewSearchDateBinding.checkInDateGv.visibility =
                if (searchSharedVm.isLongStayValue) View.GONE else View.VISIBLE
            viewSearchDateBinding.checkOutDateGv.visibility =
                if (searchSharedVm.isLongStayValue) View.GONE else View.VISIBLE
            viewSearchDateBinding.roomGuestGv.visibility =
                if (searchSharedVm.isLongStayValue) View.GONE else View.VISIBLE
            viewDeviceLocPermissionBinding.turnOnDeviceLocTv.text = searchSharedVm.deviceLocTitle
            viewDeviceLocPermissionBinding.turnOnDeviceLocBtn.text = searchSharedVm.deviceLocButtonText
        }

        searchSharedVm.checkLocationLiveData.observe(this@SearchBaseActivity) {
            // Each emission posts its own delayed check and none is cancelled. At run time, the
            // check is skipped if the screen is finishing or no longer resumed.
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing && resumed) {
                    checkLocationPermission()
                }
            }, autocompleteDelay)
        }

        searchSharedVm.placeIdLiveData.observe(this@SearchBaseActivity) { placeId ->
            fetchPlaceDetails(placeId)
        }

        // A value of false reaches this observer after a place-detail success, so the search
        // continues without saving a recent search.
        searchSharedVm.searchClickLiveData.observe(this@SearchBaseActivity) { redirect ->
            maybeShowBottomSheet(redirect)
        }

        searchSharedVm.searchActionLiveData.observe(this@SearchBaseActivity) { action ->
            try {
                // Action 0 submits at once without saving. Action 1 goes through the prompt with
                // redirect true. Action 2 is a near-me search, and the remaining codes resolve the
                // chosen area first.
                when (action) {
                    0 -> submitSearch(false)
                    1 -> maybeShowBottomSheet(true)
                    2 -> {
                        searchSharedVm.prepareSearch()
                        // In a near-me search that is not long-stay, nothing happens here.
                        if (searchSharedVm.isNearMeSearch()) {
                            if (searchSharedVm.isLongStayValue) {
                                saveSearchPrefs()
                                application as BelmeLioApp
                                BelmeLioApp.openLongStayArea(
                                    this@SearchBaseActivity,
                                    LongStaySession.get().mAreaNameLongStay,
                                    LongStaySession.get().mAreaSlugLongStay
                                )
                            }
                        } else {
                            maybeShowBottomSheet(true)
                        }
                    }
                    3, 4 -> {
                        // Results from red places are resolved by slug through the area-detail
                        // call. Google results are resolved through the place-detail call instead.
                        if (searchSource == SearchConstants.SOURCE_REDPLACE) {
                            // When no area was picked, the slug stored in the long-stay session or
                            // in mBooking stands in for it.
                            if (!searchSharedVm.hasSelectedArea()) {
                                if (searchSharedVm.isLongStayValue) {
                                    fetchAreaDetail(longStaySession.mAreaSlugLongStay ?: "")
                                } else {
                                    fetchAreaDetail(mBooking.mAreaSlug ?: "")
                                }
                            } else {
                                fetchAreaDetail(searchSharedVm.selectedArea?.getItemSlug() ?: "")
                            }
                            // The prompt step starts right after the area-detail request, without
                            // waiting for its answer.
                            maybeShowBottomSheet(false)
                        } else {
                            // The wait dialog is shown before the detail request. The
                            // googlePlaceDetailResult observer dismisses it on success or error.
                            showWaitDialog(false)
                            if (!searchSharedVm.hasSelectedArea()) {
                                if (searchSharedVm.isLongStayValue) {
                                    fetchPlaceDetails(longStaySession.mAreaSlugLongStay)
                                } else {
                                    fetchPlaceDetails(mBooking.mAreaSlug)
                                }
                            } else {
                                fetchPlaceDetails(searchSharedVm.selectedArea?.getItemSlug() ?: "")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled())
                    Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
            }
        }

        searchSharedVm.clearSearchLiveData.observe(this@SearchBaseActivity) {
            setAreaListVisible(true)
            viewBinding.userSearchRv.setVisible(false)
            // The adapter may still be null if initViews has not posted it, and then only the
            // views are switched.
            val adapter = searchSharedVm.getSearchAdapter()
            if (adapter != null) {
                try {
                    adapter.suggestionList.clear()
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }
        }

        searchSharedVm.areaListVisibleLiveData.observe(this@SearchBaseActivity) { visible ->
            setAreaListVisible(visible)
        }

        searchSharedVm.adapterLiveData.observe(this@SearchBaseActivity) { adapter ->
            if (adapter != null) {
                // Each new adapter gets a fresh LinearLayoutManager, so scroll position does not
                // carry over between adapters.
                viewBinding.userSearchRv.layoutManager = LinearLayoutManager(this@SearchBaseActivity)
                viewBinding.userSearchRv.adapter = adapter
            }
        }

        searchSharedVm.suggestionsLiveData.observe(this@SearchBaseActivity) { list ->
            mBooking.mSearchFlowType = "User Inputted"
            searchSharedVm.isSuggestionEmpty = list == null || list.isEmpty()
            // The !! requires the adapter posted by initViews to exist already, and throws
            // otherwise. The call is outside the try below.
            val adapter = searchSharedVm.getSearchAdapter()!!
            try {
                adapter.suggestionList.clear()
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
            }
            // An empty or null list triggers the delayed permission check. A non-empty list
            // replaces the shown suggestions, because isSearchSrvCall is false.
            if (list == null || list.isEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isFinishing && resumed) {
                        checkLocationPermission()
                    }
                }, autocompleteDelay)
            } else {
                showSearchResults(list, false)
            }
        }

        searchSharedVm.redPlaceQueryLiveData.observe(this@SearchBaseActivity) { query ->
            lifecycleScope.launch(Dispatchers.Default) {
                // The red-place fetch runs on Dispatchers.Default. It is still tied to
                // lifecycleScope, so it is cancelled when the activity is destroyed.
                commonVm.fetchRedPlaces(query)
            }
        }
    }

    fun submitSearch(redirect: Boolean) {
        // Only a redirecting search saves a recent search.
        if (redirect) {
            val vm: SearchSharedVm = searchSharedVm
            try {
                // The save runs in a new scope that is not tied to the activity's lifecycle. The
                // try covers only starting the coroutine, not errors thrown inside
                // saveRecentSearch.
                CoroutineScope(Dispatchers.IO).launch {
                    vm.saveRecentSearch()
                }
            } catch (ex: Exception) {
                val vmPref = vm.appPreferences
                if (vmPref != null && vmPref.isCrashlyticsEnabled()) {
                    Logger3.logError(AppUtil.classTag(vm), ex.message, ex)
                }
            }
        }
        // A near-me search never reaches the area branch below. Long-stay mode opens the hotel
        // list, and any other mode simply returns.
        if (searchSharedVm.isNearMeSearch()) {
            if (searchSharedVm.isLongStayValue) {
                saveSearchPrefs()
                application as BelmeLioApp
                BelmeLioApp.openHotelList(
                    this@SearchBaseActivity,
                    "search_screen"
                )
            }
            return
        }
        // If none of these conditions holds, submitSearch ends with no navigation and no result.
        if (searchSharedVm.areaSelectedLiveData.value == true || searchSharedVm.isLongStayValue
            || searchSharedVm.redPlaceEnabled.value == true || searchSharedVm.isFromHomeScreen()
            || searchSharedVm.isFromMapScreen() || searchSharedVm.isFromDeepLink()
        ) {
            // The engine type is compared without regard to case. The casts assume that any
            // "RedPlaces" item is a GoogleRedPlaceModel.
            if (searchSharedVm.selectedArea != null && "RedPlaces".equals(
                    searchSharedVm.selectedArea?.getSearchEngineType(),
                    true
                )
            ) {
                mBooking.mRedPlaceCity =
                    (searchSharedVm.selectedArea as GoogleRedPlaceModel).mCity ?: ""
                mBooking.mRedPlaceArea =
                    (searchSharedVm.selectedArea as GoogleRedPlaceModel).mArea ?: ""
                mBooking.mRedPlaceSubArea =
                    (searchSharedVm.selectedArea as GoogleRedPlaceModel).mSubArea ?: ""
            }
            // When red places are enabled, the search navigates from here. When they are not, the
            // chosen area goes back to the caller in the else branch.
            val redPlaceEnabled = searchSharedVm.redPlaceEnabled.value == true
            if (redPlaceEnabled) {
                if (searchSharedVm.isLongStayValue) {
                    val longStayProperties = HashMap<String, String>()
                    longStayProperties["Category"] = "KOOLKOST"
                    AnalyticsUtils3.trackCleverTapEvent(
                        "search_button_click",
                        longStayProperties
                    )
                    // Long-stay search type 2 opens a single property's detail page. Any other
                    // type opens the long-stay list.
                    if (longStaySession.mSearchTypeLongStay == 2) {
                        val model: PropertyModel? =
                            dbHelper.getProperty(
                                longStaySession.mAreaSlugLongStay
                            )
                        saveSearchPrefs()
                        // The stored property is preferred because it supplies the hotel name. If
                        // it is missing, the session slug is used with an empty name. If both are
                        // missing, nothing opens.
                        if (model?.mSlug != null) {
                            val i =
                                Intent(this@SearchBaseActivity, LongStayDetailPageActivity::class.java)
                            i.putExtra("slug", model.mSlug ?: "")
                            i.putExtra("extra_from_search", true)
                            i.putExtra("type", 0)
                            i.putExtra("hotel_name", model.mName ?: "")
                            startActivity(i)
                            setCloseAllResult()
                        } else if (longStaySession.mAreaSlugLongStay != null) {
                            val i =
                                Intent(
                                    this@SearchBaseActivity,
                                    LongStayDetailPageActivity::class.java
                                )
                            i.putExtra(
                                "slug",
                                longStaySession.mAreaSlugLongStay ?: ""
                            )
                            i.putExtra("extra_from_search", true)
                            i.putExtra("type", 0)
                            i.putExtra("hotel_name", "")
                            startActivity(i)
                            setCloseAllResult()
                        }
                    } else {
                        saveSearchPrefs()
                        val i = Intent(this@SearchBaseActivity, LongStayListActivity::class.java)
                        i.putExtra("Source", "search_screen")
                        startActivity(i)
                        setCloseAllResult()
                    }
                } else {
                    // The device's current position is reverse-geocoded and then opens the nearby
                    // search. With no known position, fetchLocation only re-checks the permission.
                    fetchLocation { city, area, subArea, latitude, longitude ->
                        onLocationFetched(city, area, subArea, latitude, longitude)
                    }
                }
            } else {
                // The search id is saved with the stored expiry time, which is 0 if none was
                // saved.
                pref.setSearchId(pref.prefs.getLong("pref_search_id_expiry_time", 0L), searchSharedVm.searchId ?: "")
                longStaySession.isTemplateDeepLink = true
                mBooking.isTemplateDeepLink = true
                // Started on its own (the list's "Change", the points page): no caller takes the
                // result, so the search opens what the home would open for it (HomeSearchAction).
                if (searchSharedVm.fromSearchBox.value == true && callingActivity == null) {
                    doOnIO(HomeSearchAction(this))
                    return
                }
                val returnIntent = Intent()
                returnIntent.putExtra("extra_open_hotel_detail_4_search", false)
                // selectedArea may be null, and then the caller gets a null extra.
                returnIntent.putExtra("hotel_area_item", searchSharedVm.selectedArea)
                returnIntent.putExtra("extra_home_filter_value", searchSharedVm.homeFilterValue)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    /**
     * Showing the shimmer hides the no-data view, the suggestion list and the area list. The
     * helpers only pass false to each other, so these calls never recurse.
     */
    fun setShimmerVisible(visible: Boolean): Unit = with(viewBinding) {
        val shimmerLayout = searchShimmerView
        if (visible) {
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
        searchShimmerView.setVisible(visible)
        if (visible) {
            setNoDataVisible(false)
            setUserSearchVisible(false)
            setAreaListVisible(false)
        }
    }

    /**
     * A prompt appears when GPS is off or the fine-location permission is missing. Nothing here
     * hides a prompt once both are present.
     */
    fun updateLocationPrompt(updatedList: ArrayList<AreaItemInterface?>?) = with(viewBinding) {
        try {
            val lm = getSystemService(LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || ContextCompat.checkSelfPermission(
                    this@SearchBaseActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Long-stay mode uses the device-location view. Other modes use the permission
                // layout, and only when the location-permission setting is on.
                if (searchSharedVm.isLongStayValue) {
                    viewDeviceLocPermissionBinding.llTurnOnDeviceLoc.setVisibility(View.VISIBLE)
                } else {
                    Logger3.log(logTag, "Global Setting,Location Permission Status : ${pref.isLocationPermissionEnabled()}")
                    if (pref.isLocationPermissionEnabled()) {
                        viewLocPermissionBinding.permissionLayout.setVisibility(View.VISIBLE)
                    }
                }
            }
            setAreaListVisible(false)
            // An empty or null list shows the no-data view. A non-empty list tells the view model
            // that results were shown.
            if (updatedList == null || updatedList.isEmpty()) {
                noDataFoundView.visibility = View.VISIBLE
            } else {
                searchSharedVm.onResultsShown()
                noDataFoundView.visibility = View.GONE
            }
        } catch (ioe: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ioe.message}", ioe)
        }
    }

    fun setClickListeners() {
        viewSearchDateBinding.backIv.setOnClickListener {
            onBackPressed()
        }

        viewLocPermissionBinding.locPermButton.setOnClickListener {
            checkLocationPermission()
        }

        viewDeviceLocPermissionBinding.turnOnDeviceLocBtn.setOnClickListener {
            checkLocationPermission()
        }

        // Setting empty text fires the SearchTextWatcher like any other edit.
        viewSearchDateBinding.clearIv.setOnClickListener {
            viewSearchDateBinding.searchEt.setText("")
        }

        viewSearchDateBinding.checkInDateGv.setOnSingleClickListener {
            openDatePicker()
        }
        viewSearchDateBinding.checkOutDateGv.setOnSingleClickListener {
            openDatePicker()
        }

        viewSearchDateBinding.roomGuestGv.setOnSingleClickListener {
            try {
                val roomNumberFragment = RoomNumberPickerFragment.newInstance()

                // isVisible is always false on the new instance, so it does not prevent a second
                // picker. Only the activity state checks can stop the show.
                if (supportFragmentManager != null && !isDestroyed && !roomNumberFragment.isVisible && !isFinishing)
                    roomNumberFragment.show(
                        supportFragmentManager,
                        "RoomNumberPickerFragment"
                    )

                // show() commits the fragment transaction asynchronously, so the listener is set
                // before the picker attaches and can call back.
                roomNumberFragment.listener = this@SearchBaseActivity
                AnalyticsUtils3.trackCleverTapEvent("homepage_roomnum_clicked", HashMap<String, String>())
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled())
                    Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
            }
        }
    }

    /**
     * An empty slug makes no request, and nothing else runs in that case either.
     */
    fun fetchAreaDetail(placeId: String) {
        if (placeId.isNotEmpty()) {
            commonVm.fetchPlace(CommonIntent.AreaDetail, slug = placeId)
        }
    }

    /**
     * Showing the area list hides the no-data view and the shimmer. Hiding it changes nothing
     * else.
     */
    fun setAreaListVisible(visible: Boolean): Unit = with(viewBinding) {
        val listView = areaListRv
        listView.setVisible(visible)
        if (visible) {
            setNoDataVisible(false)
            setShimmerVisible(false)
        }
    }

    /**
     * Showing the no-data view also stops the shimmer. The suggestion list is left as it is.
     */
    fun setNoDataVisible(visible: Boolean): Unit = with(viewBinding) {
        val emptyStateView = noDataFoundView
        emptyStateView.setVisible(visible)
        if (visible)
            setShimmerVisible(false)
    }

    fun updateDateViews() {
        try {
            val checkInString = mBooking.checkInDate
            val checkOutString = mBooking.checkOutDate
            // Dates are stored as dd-MM-yyyy and shown as day, short month and year. The second
            // line under each shows the full weekday name.
            val checkInDayOfTheWeek =
                DateUtils.formatDate(checkInString, "dd-MM-yyyy", "dd MMM, yyyy")
            val checkOutDayOfTheWeek =
                DateUtils.formatDate(checkOutString, "dd-MM-yyyy", "dd MMM, yyyy")
            viewSearchDateBinding.checkInDateTv.text = checkInDayOfTheWeek
            viewSearchDateBinding.checkInDayTv.text =
                DateUtils.formatDate(checkInString, "dd-MM-yyyy", "EEEE")
            viewSearchDateBinding.checkOutDateTv.text = checkOutDayOfTheWeek
            viewSearchDateBinding.checkOutDayTv.text =
                DateUtils.formatDate(checkOutString, "dd-MM-yyyy", "EEEE")
            // The check-out time comes first in the call. The nights label is appended with no
            // space in between.
            val duration = "${
                DateUtils.daysBetween(mBooking.mCheckOutTime, mBooking.mCheckInTime)
            }${searchSharedVm.nightsLabel}"
            viewSearchDateBinding.nightsTv.text = duration
            viewSearchDateBinding.dateGroupView.visibility = if (
                searchSharedVm.isLongStayValue
            ) View.GONE else View.VISIBLE
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
        }
    }

    /**
     * Showing the suggestion list stops the shimmer. The area list and the no-data view are left
     * as they are.
     */
    fun setUserSearchVisible(visible: Boolean): Unit = with(viewBinding) {
        val userSearchView = userSearchRv
        userSearchView.setVisible(visible)
        if (visible) {
            setShimmerVisible(false)
        }
    }

    fun maybeShowBottomSheet(redirect: Boolean) {
        // Uses a default of 2. An admin label overrides it only when the label is numeric and
        // differs from its own key, because a label equal to its key counts as unset.
        var minLimitForPopUps = 2
        val kg = searchSharedVm.dbHelper

        if (kg != null) {
            val minLimitForPopUpsFromAdmin = kg.getLabel("permission_bottomSheet_minLimit")
            if (!minLimitForPopUpsFromAdmin.equals("permission_bottomSheet_minLimit", true)
                && StringUtils2.isNumeric(minLimitForPopUpsFromAdmin)
            ) {
                try {
                    minLimitForPopUps = minLimitForPopUpsFromAdmin.toInt()
                } catch (e: Exception) {
                    Logger3.log("TAG", "Exception: $e")
                    minLimitForPopUps = 2 //Default Minimum Limit
                }
            }
        }
        Logger3.log("TAG", "MinimumCount On Admin : $minLimitForPopUps")

        var maxLimitForPopUps = 5
        val maxKg = searchSharedVm.dbHelper

        if (maxKg != null) {
            val maxLimitForPopUpsFromAdmin = maxKg.getLabel("permission_bottomsheet_count")

            // Unlike the minimum, this has no numeric check. A non-numeric label fails toInt and
            // keeps the default of 5.
            if (!maxLimitForPopUpsFromAdmin.equals("permission_bottomsheet_count", true)) {
                try {
                    maxLimitForPopUps = maxLimitForPopUpsFromAdmin.toInt()
                } catch (e: Exception) {
                    Logger3.log("TAG", "Exception: $e")
                }
            }
            Logger3.log("TAG", "MaximumCount On Admin : $maxLimitForPopUps")
        }

        // The maximum becomes inclusive plus one. With the defaults, counts 1 to 2 may prompt,
        // counts 3 to 5 search and add one, and count 6 searches and resets to 1.
        maxLimitForPopUps = maxLimitForPopUps + 1
        // The stored count starts at 1. It changes only on the prompt path, on the steps above the
        // minimum, or when it resets.
        val appOpenCount = pref.prefs.getInt("pref_app_bottomsheet_count", 1)

        try {
            if (pref.isLocationPermissionEnabled()) {
                if (appOpenCount <= maxLimitForPopUps) {
                    if (appOpenCount <= minLimitForPopUps) {

                        // If the permission and GPS are already on, the search runs at once and
                        // the count is not changed.
                        if (PermissionUtils.hasLocationPermission(this@SearchBaseActivity) && LocationUtils.isGpsEnabled(this@SearchBaseActivity)) {
                            submitSearch(redirect)
                        } else if (BelmeLioApp.defaultEnabled) {

                            // The flag is cleared so that later taps skip the prompt while it
                            // stays false. They then search directly without changing the count.
                            BelmeLioApp.defaultEnabled = false

                            // The first time the native system dialog is used instead of the bottom sheet
                            if (1 == appOpenCount && !pref.prefs.getBoolean("pref_is_native_popup_popedup`", false)) {
                                // The flag is stored before the request, so the system dialog is
                                // used at most once. Later prompts show the bottom sheet instead.
                                pref.prefs.edit().putBoolean("pref_is_native_popup_popedup`", true).apply()
                                // The permission result for this request goes on to
                                // submitSearch(true) even when denied, because of this flag.
                                searchSharedVm.nativePermissionRequested = true
                                PermissionUtils.checkPermission(this@SearchBaseActivity, Manifest.permission.ACCESS_FINE_LOCATION, true)
                            } else {

                                if (!isDestroyed && !isFinishing) {

                                    val bottomSheet = LocationPermissionBottomSheet()
                                    val bundle = Bundle()
                                    // The sheet carries redirect so that onBottomSheetDismissed
                                    // can pass it back into submitSearch.
                                    bundle.putBoolean("save_history_status", redirect)
                                    bottomSheet.setArguments(bundle)
                                    bottomSheet.show(supportFragmentManager, "")
                                }
                            }
                            // When a prompt is shown, submitSearch is not called here. The search
                            // resumes from the permission result or from the sheet's dismissal.
                            pref.setAppBottomSheetCount(appOpenCount + 1)
                        } else {
                            submitSearch(redirect)
                        }
                    } else {
                        if (appOpenCount < maxLimitForPopUps) {
                            submitSearch(redirect)
                            pref.setAppBottomSheetCount(appOpenCount + 1)
                        } else {
                            submitSearch(redirect)
                            pref.setAppBottomSheetCount(1)
                        }
                    }
                } else {
                    // A count above the limit, such as one left from a higher earlier maximum,
                    // searches and restarts the cycle at 1.
                    submitSearch(redirect)
                    pref.setAppBottomSheetCount(1)
                }
            } else {
                // With the location-permission setting off, no prompt is shown and the count is
                // never touched.
                submitSearch(redirect)
            }
        } catch (ioe: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ioe.message}", ioe)
        }
    }

    /**
     * Must run before any observer or click handler that reads the three lateinit bindings below.
     */
    fun initViews() {
        viewSearchDateBinding = viewBinding.searchDate
        viewDeviceLocPermissionBinding = viewBinding.deviceLocPermission
        viewLocPermissionBinding = viewBinding.locPermission

        // The watcher receives this activity and is attached to the search field.
        viewSearchDateBinding.searchEt.addTextChangedListener(SearchTextWatcher(this@SearchBaseActivity))

        // to add regex filter to edittext
        setEditTextRegexFilter(
            viewSearchDateBinding.searchEt,
            dbHelper,
            "search_special_character_regex"
        )

        // The device-location block is visible only in long-stay mode. Other modes use the
        // permission layout instead.
        viewDeviceLocPermissionBinding.llTurnOnDeviceLoc.setVisible(searchSharedVm.isLongStayValue)

        showSoftKeyboard(viewSearchDateBinding.searchEt)

        val vm = searchSharedVm
        // The adapter starts empty. Suggestions arrive later through showSearchResults.
        val emptyList = arrayListOf<AreaItemInterface>()
        val adapter = SearchAreaAdapter(
            emptyList,
            vm,
            vm.searchKeyword ?: ""
        )
        // The adapter is handed over through LiveData, so the adapterLiveData observer attaches it
        // to the RecyclerView on the main thread.
        vm.postOnMain {
            vm.adapterLiveData.value = adapter
        }

        viewSearchDateBinding.searchEt.hint = searchSharedVm.searchHint
        viewBinding.noDataFoundView.text = searchSharedVm.noDataText
        // Only an explicit true counts as long-stay. A null value takes the non-long-stay branch.
        if (searchSharedVm.longStayModeLiveData != null && searchSharedVm.longStayModeLiveData.value == true) {
            viewDeviceLocPermissionBinding.turnOnDeviceLocTv.text = searchSharedVm.deviceLocTitle
            viewDeviceLocPermissionBinding.turnOnDeviceLocBtn.text = searchSharedVm.deviceLocButtonText
        } else {
            val button = viewLocPermissionBinding.locPermButton

            updateLocationPrompt(viewLocPermissionBinding.locPermText, button)
        }
    }

    /**
     * Both sessions are marked and the result is set, but the activity is not finished here.
     */
    fun setCloseAllResult() {
        longStaySession.isTemplateDeepLink = true
        mBooking.isTemplateDeepLink = true
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_CLOSE_ALL_SEARCH_SCREEN", true)
        // Set the result with RESULT_CANCELED
        setResult(Activity.RESULT_CANCELED, returnIntent)
    }

    final override fun onRoomNumbersChosen() {

        // The analytics event and the label refresh happen only when the search actually changed.
        if (mBooking.mIsSearchChanged) {
            val properties = HashMap<String, String>()
            properties["rooms"] =
                "${mBooking.mNumOfRooms}"
            AnalyticsUtils3.trackCleverTapEvent(
                "homepage_roomnum_selected",
                properties
            )
            refreshGuestRoomSummary()
        }
    }

    fun saveSearchPrefs() {
        pref.setSearchKeyword(searchSharedVm.searchKeyword ?: "")
        // The search id is stored with the saved expiry time, which is 0 if none was saved.
        pref.setSearchId(pref.prefs.getLong("pref_search_id_expiry_time", 0L), searchSharedVm.searchId ?: "")
    }

    // Renews the Google Places session token once the stored one has expired
    fun refreshGooglePlaceToken() {
        // The expiry defaults to 2 minutes. A label overrides it only when it is numeric and
        // differs from its own key.
        val timeStampInMinutesStr = dbHelper.getLabel("google_place_token_expiry_time_mins")
        var expiryInMinutes = 2
        if (!timeStampInMinutesStr.equals("google_place_token_expiry_time_mins", true) && StringUtils2.isNumeric(timeStampInMinutesStr))
            expiryInMinutes = timeStampInMinutesStr.toInt()

        val googlePlaceTokenInPrefs = pref.prefs.getString("pref_google_place_token", "")
        // An empty or missing token is always replaced, whatever its timestamp.
        if (!googlePlaceTokenInPrefs.isNullOrEmpty()) {
            val savedTimestamp = pref.prefs.getLong(
                "pref_google_place_timestamp",
                0L
            )
            // With 2 minutes the limit is 2 × 60 × 1000 = 120000 ms, so a token saved 90000 ms ago
            // is kept.
            if (System.currentTimeMillis() - savedTimestamp <= expiryInMinutes * 60L * 1000L) {
                return
            }
        }
        // The token is stored as the string form of a new AutocompleteSessionToken, together with
        // the current time as its timestamp.
        val newToken = AutocompleteSessionToken.newInstance().toString()
        pref.prefs.edit().putString(
            "pref_google_place_token",
            newToken
        ).apply()
        pref.prefs.edit().putLong(
            "pref_google_place_timestamp",
            System.currentTimeMillis()
        ).apply()
    }

    fun refreshGuestRoomSummary() {
        try {
            // The labels arrive through a callback, so the texts update only when it fires.
            LabelLoader.fetchLabels(this@SearchBaseActivity, arrayListOf("guests", "sh_rooms"), object : TranslationCallback {
                override fun onTranslationsLoaded(dict: HashMap<String, String>?) {
                    val guestVal = mBooking.mNumOfGuests
                    val guestName = dict?.get("guests") ?: ""

                    // %02d pads to two digits, so 3 guests becomes "03 " followed by the label. A
                    // missing label leaves "03 ".
                    val guestCount = String.format("%02d %s", guestVal, guestName)
                    viewSearchDateBinding.guestsTv.text =
                        guestCount
                    val roomVal = mBooking.mNumOfRooms
                    val roomName = dict?.get("sh_rooms") ?: ""
                    val roomCount = String.format("%02d %s", roomVal, roomName)
                    viewSearchDateBinding.roomsTv.text =
                        roomCount
                    viewSearchDateBinding.dateGroupView.visibility =
                        if (searchSharedVm.isLongStayValue) View.GONE else View.VISIBLE
                }

                override fun onTranslated(label: String?) {}
            })

        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
        }
    }

    fun openDatePicker() {
        try {
            val properties = HashMap<String, String>()
            properties["source"] = "homepage"
            properties["Check in date"] =
                AnalyticsUtils3.valueOrNullString(mBooking.checkInDate)
            properties["Check out date"] =
                AnalyticsUtils3.valueOrNullString(mBooking.checkOutDate)
            properties["Search ID"] =
                AnalyticsUtils3.valueOrNullString(pref.getSearchId())
            properties["hotel code"] =
                AnalyticsUtils3.valueOrNullString(pref.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent(
                "calender_clicked",
                properties
            )

            // The picker opens with an empty Bundle, after the analytics event is sent.
            val bottomSheet = DatePickerBottomSheetDialog.Factory.newInstance(Bundle())
            bottomSheet.show(supportFragmentManager, DatePickerBottomSheetDialog::class.simpleName)
        } catch (ex: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ex.message}", ex)
        }
    }

    /**
     * Called when the location bottom sheet closes.
     */
    final override fun onBottomSheetDismissed(locPermission: Boolean?, isAreaClick: Boolean?) {
        // An area click flips nativePermissionRequested instead of searching. When both arguments
        // are null, nothing happens.
        if (isAreaClick != null && isAreaClick) {
            searchSharedVm.nativePermissionRequested = !searchSharedVm.nativePermissionRequested
        } else if (locPermission != null) {
            // locPermission is passed on as the redirect flag of submitSearch.
            submitSearch(locPermission)
        }
    }

    fun showSearchResults(
        updatedList: ArrayList<AreaItemInterface?>,
        isSearchSrvCall: Boolean?
    ) {
        try {
            val noOfModels =
                updatedList.size
            val bundle = Bundle()
            // The event text holds the raw item count, for example "search result: 3", with null
            // entries included.
            bundle.putString(
                "item_name",
                "search result: $noOfModels"
            )
            AnalyticsUtils3.sendFirebaseEvent(
                bundle,
                "view_search_results"
            )
            // Only false replaces the list. A null or true value goes to the append branch.
            if (false == isSearchSrvCall) {
                // The adapter is cleared here and again below before the new items are added.
                val currentAdapter = searchSharedVm.getSearchAdapter()
                if (currentAdapter != null) {
                    try {
                        currentAdapter.suggestionList.clear()
                        currentAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
                searchSharedVm.getSearchAdapter()?.let {
                    try {
                        if (updatedList.isEmpty()) {
                            it.suggestionList.clear()
                        } else {
                            val filteredList = ArrayList<AreaItemInterface?>()
                            filteredList.addAll(updatedList)
                            it.suggestionList.clear()
                            // Null entries are dropped. hasMoreItems is set only when the new list
                            // has items.
                            it.suggestionList.addAll(filteredList.filterNotNull())
                            it.hasMoreItems = true
                        }
                        // Every shown suggestion is also added to the adapter's
                        // searchVm.suggestions.
                        it.searchVm.suggestions.addAll(it.suggestionList)
                        it.notifyDataSetChanged()
                    } catch (e: Exception) {
                    }
                }
            } else {
                if (updatedList.isNotEmpty()) {
                    // The append passes false as the second argument. The error paths in
                    // observeSearchResults pass true with an empty list.
                    searchSharedVm.getSearchAdapter()?.appendSuggestions(ArrayList(updatedList.filterNotNull()), false)
                }
            }

            // After any result, the area list is hidden and the suggestion list shown.
            // updateLocationPrompt then decides between no-data and results.
            setAreaListVisible(false)
            setUserSearchVisible(true)
            updateLocationPrompt(updatedList)
            setShimmerVisible(false)
            searchSharedVm.updateSearchResults(updatedList)
        } catch (ioe: Exception) {
            if (pref.isCrashlyticsEnabled())
                Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${ioe.message}", ioe)
        }
    }

    fun observeSearchResults() {
        // Handles Google autocomplete answers. An error appends an empty list with true, and a
        // success with predictions appends them through showSearchResults.
        commonVm.googlePlaceListResult.observe(this@SearchBaseActivity) { result ->
            if (result is Resource.Error) {
                dismissProgressDialog()
                searchSharedVm.getSearchAdapter()?.appendSuggestions(ArrayList(), true)
            } else if (result != Resource.Loading && result is Resource.Success<*>) {
                dismissProgressDialog()
                val model = result.data as GoogleRedPlaceListModel?
                try {
                    // An answer that arrives after the field was cleared only hides the area list.
                    if (viewSearchDateBinding.searchEt.text.toString().isEmpty()) {
                        setAreaListVisible(false)
                    } else {
                        if (model != null && !model.predictions.isNullOrEmpty()) {
                            searchSource = SearchConstants.SOURCE_GOOGLE
                            model.predictions?.forEach { it.source = "8" }
                            showSearchResults(model.predictions as ArrayList<AreaItemInterface?>, true)
                            // return@observe leaves only this lambda, so the no-data step below is
                            // skipped when predictions were shown.
                            return@observe
                        }
                        setShimmerVisible(false)
                        // The no-data view appears only if the adapter has no items at all, so
                        // older suggestions stay on screen.
                        if (searchSharedVm.adapterLiveData.value != null) {
                            if (searchSharedVm.adapterLiveData.value!!.itemCount <= 0) {
                                setNoDataVisible(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    pref
                    if (pref.isCrashlyticsEnabled())
                        Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
                }
            }
        }

        commonVm.googlePlaceDetailResult.observe(this@SearchBaseActivity) { result ->
            if (result is Resource.Error) {
                // The token is cleared and regenerated after every detail answer, success or
                // error. Each finished lookup closes its Places session.
                pref.prefs.edit().putString("pref_google_place_token", "").apply()
                refreshGooglePlaceToken()
                dismissProgressDialog()
            } else if (result != Resource.Loading && result is Resource.Success<*>) {
                pref.prefs.edit().putString("pref_google_place_token", "").apply()
                refreshGooglePlaceToken()
                dismissProgressDialog()
                val vm = searchSharedVm
                val response = result.data as GooglePlaceDetailResponse?
                val vmPref = vm.appPreferences
                try {
                    if (response?.result != null) {
                        val geometry = response.result.geometry
                        if (geometry != null && geometry.location != null) {
                            // Long-stay mode stores the coordinates and name in the long-stay
                            // session. Other modes also store the place types in the booking
                            // session, which the place log reads later.
                            if (vm.isLongStayValue) {
                                val session = vm.longStaySession
                                val placeResult = response.result
                                val location = placeResult.geometry.location
                                session.latitudeLongStay = location.lat
                                session.longitudeLongStay = location.lng
                                session.mAreaDetailLongStay = placeResult.name
                            } else {
                                val booking = vm.bookingSession
                                val placeResult = response.result
                                booking.mAreaDetail = placeResult.name
                                val location = placeResult.geometry.location
                                booking.latitude = location.lat
                                booking.longitude = location.lng
                                booking.mPlaceType = placeResult.types
                            }
                            // Posting false sends the search through maybeShowBottomSheet without
                            // a recent-search save.
                            vm.postOnMain {
                                vm.searchClickLiveData.value = false
                            }
                            // With searchApiType 3 the place is not logged. Otherwise
                            // placeDetailLiveData triggers the PlaceLog call, which reads the
                            // fields written just above.
                            if (vmPref!!.getSearchType() != 3) {
                                val placeId = response.result.mPlaceId
                                if (!placeId.isNullOrEmpty()) {
                                    vm.postOnMain {
                                        vm.placeDetailLiveData.value = response
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    if (vmPref != null && vmPref.isCrashlyticsEnabled()) {
                        Logger3.logError(AppUtil.classTag(vm), e.message, e)
                    }
                }
            }
        }

        // Handles red-place lists, and the nearby list just below is handled the same way. On
        // error the adapter gets an empty append with true.
        commonVm.redPlaceListResult.observe(this@SearchBaseActivity) { result ->
            if (result is Resource.Error) {
                searchSharedVm.getSearchAdapter()?.appendSuggestions(ArrayList(), true)
                dismissProgressDialog()
            } else if (result != Resource.Loading && result is Resource.Success<*>) {
                dismissProgressDialog()
                handleRedPlaceResult(result.data as GoogleRedPlaceListModel?)
            }
        }

        commonVm.nearbyRedPlaceResult.observe(this@SearchBaseActivity) { result ->
            if (result is Resource.Error) {
                searchSharedVm.getSearchAdapter()?.appendSuggestions(ArrayList(), true)
                dismissProgressDialog()
            } else if (result != Resource.Loading && result is Resource.Success<*>) {
                dismissProgressDialog()
                handleRedPlaceResult(result.data as GoogleRedPlaceListModel?)
            }
        }

        // Generic action results only close the progress dialog, whether they succeed or fail.
        commonVm.actionResult.observe(this@SearchBaseActivity) { result ->
            if (result is Resource.Error) {
                dismissProgressDialog()
            } else if (result != Resource.Loading && result is Resource.Success<*>) {
                dismissProgressDialog()
            }
        }
    }

    fun fetchPlaceDetails(placeId: String) {
        val model = commonVm
        // An empty token is left out of the request instead of being sent.
        val sessionToken = pref.prefs.getString("pref_google_place_token", "")
        val map = HashMap<String, Any>()
        val modelPref = model.pref
        try {
            if (!sessionToken.isNullOrEmpty()) {
                map["sessionToken"] = sessionToken
            }
            val googlePlaceApiKey = modelPref.prefs.getString("pref_google_autocomplete_key", "")
            // The key is read from preferences and decrypted. If that fails, "key" is left out and
            // the error is logged.
            val apiKey = decrypt(googlePlaceApiKey, "DECRYPTION_KEY_PLACEHOLDER".toByteArray(Charsets.UTF_8))
            map["key"] = apiKey ?: ""
        } catch (e: Exception) {
            if (modelPref != null && modelPref.isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(model), e.message, e)
            }
        }
        map["placeid"] = placeId
        // The fields parameter limits the response to the name, id, geometry and types that the
        // detail observer reads.
        map["fields"] = "name,place_id,geometry,type"
        // The request headers are built from two stored labels and sent with the PlaceDetail call.
        val extras = commonVm.buildRequestHeaders(dbHelper.getLabel("lbl_gpak_pk"), dbHelper.getLabel("lbl_gpak_sh"))
        if (map.isNotEmpty()) {
            commonVm.fetchPlace(CommonIntent.PlaceDetail, params = map, extras = extras)
        }
    }

    /**
     * The device position the tracker last reported, with its city, area and sub-area from the
     * geocoder (null where the geocoder has none). Without a position, the location is asked for
     * instead and nothing is reported.
     */
    fun fetchLocation(onFetched: (String?, String?, String?, String?, String?) -> Unit) {
        val location = currentLocation
        if (location == null) {
            checkLocationPermission()
            return
        }
        lifecycleScope.launch {
            val address = withContext(Dispatchers.IO) {
                try {
                    // The lookup runs on the IO dispatcher and asks for one address. Any failure
                    // becomes null, so the callback still runs with null names.
                    Geocoder(this@SearchBaseActivity, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                } catch (e: Exception) {
                    if (pref.isCrashlyticsEnabled())
                        Logger3.logError(AppUtil.classTag(this@SearchBaseActivity), "exception - ${e.message}", e)
                    null
                }
            }
            val city: String? = address?.locality
            val area: String? = address?.subLocality
            val subArea: String? = address?.thoroughfare
            // The coordinates are passed as the Double.toString text of the tracked position.
            onFetched(city, area, subArea, location.latitude.toString(), location.longitude.toString())
        }
    }

    companion object {
        // The search screens' request/result code default (ActivityCallbackObserver's search cases).
        const val defaultCode = 0

        /** A location-permission button's tap (ClickDispatcher8 kind 18): the permission check, then location updates. */
        @JvmStatic
        fun handleUpdate(activity: SearchBaseActivity) = activity.checkLocationPermission()
    }
}
