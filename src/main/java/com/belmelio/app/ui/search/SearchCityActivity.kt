/*
 * Runs the city search screen. onCreate copies the launching intent into the shared search
 * ViewModel, sets up views, location updates and click listeners, and observes province, sub-city
 * and area-slug LiveData. onStart loads search results on the first start only, requests area data
 * when none is cached locally, and requests the hotel list with the stored timestamp unless that
 * timestamp changed and hotel items are already cached. onActivityResult takes the category
 * screen's answer and decides which result, with or without data, goes back to the caller before
 * closing. Exceptions in onResume and onStart are caught and logged only when crash reporting is
 * enabled.
 */
package com.belmelio.app.ui.search

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ActivitySearchCityBinding
import unnamed.AppUtil
import unnamed.CitySelectedHandler
import unnamed.ErrorLogger2
import unnamed.HomeSearchAction
import unnamed.LocationUpdatesHelper
import unnamed.onAreaApiSuccess
import unnamed.SearchCityStateHandler
import unnamed.SearchLocationListener
import unnamed.SearchResultsUpdater
import unnamed.SmallSwitchingObserver
import unnamed.StateSaver
import unnamed.SwitchingObserver
import unnamed.TextHelpers
import unnamed.UiState2
import androidx.lifecycle.Observer

@AndroidEntryPoint
class SearchCityActivity : Hilt_SearchCityActivity(), StateSaver {

    @JvmField
    var hasPendingRefresh = false

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The bundle is unused; saving state only re-runs onResume to refresh the date and guest/room
     * views.
     */
    override fun saveState(bundle: Bundle) {
        onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 116 is handled; other request codes go no further than super.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            // The city's area was chosen on the category screen; with no caller to take it, the
            // search opens it here (as submitSearch does).
            if (searchSharedVm.fromSearchBox.value == true && callingActivity == null) {
                doOnIO(HomeSearchAction(this))
                return
            }
            // check if there are suggestion that is being loaded in the specified search
            val isSuggestionLoadingCompleted = searchSharedVm.isSuggestionLoading.value?.not()
                    ?: true
            // The caller gets a bare RESULT_OK only when suggestions are done, location is not
            // loading, and long-stay, category, near-me and home filters are all off; if any one
            // of these fails, the category screen's intent goes back as the result data.
            if (isSuggestionLoadingCompleted && !searchSharedVm.isLongStayValue() && !searchSharedVm.isCategoryEnabledValue() && !searchSharedVm.isNearMeEnabledValue() && !searchSharedVm.isHomeFilterAppliedValue() && searchSharedVm.isLocationLoading.value != true) {
                setResult(RESULT_OK)
            } else {
                setResult(RESULT_OK, data)
            }
            // setResult must come before this, since going back finishes the activity and carries
            // the result already set; it also records the location input.
            onBackPressed()
        } else if (requestCode == 116) {
            // A non-OK answer closes this screen only when the extra is present and true; a
            // missing extra or false leaves it open.
            if (data != null && data.hasExtra("EXTRA_CLOSE_ALL_SEARCH_SCREEN")) {
                if (data.getBooleanExtra("EXTRA_CLOSE_ALL_SEARCH_SCREEN", false)) finish()
            }
        }
    }

    override fun onBackPressed() {
        // Tracked before super, which finishes the activity.
        searchSharedVm.trackLocationInputted()
        super.onBackPressed()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        viewBinding = ActivitySearchCityBinding.inflate(layoutInflater)
        setContentView(viewBinding.rootView)
        // Set here and cleared in onStart, so loadSearchResults runs once per creation, not on
        // every restart.
        searchSharedVm.isFirstLoad = true
        searchSharedVm.handleIntentExtras(intent)
        // initialize all views
        initViews()
        // initialize the location listener
        locationTracker = LocationUpdatesHelper(this, SearchLocationListener(this))
        // set the listeners
        setClickListeners()
        timeStampVm.provinceListLiveData.observe(this@SearchCityActivity,
                                                 Observer(SearchCityStateHandler(this@SearchCityActivity)))
        searchSharedVm.subCityLiveData.observe(this@SearchCityActivity,
                                               Observer { SearchResultsUpdater(this@SearchCityActivity).invoke(it) })
        searchSharedVm.areaSlugLiveData.observe(this@SearchCityActivity,
                                                Observer { CitySelectedHandler(this@SearchCityActivity).invoke(it) })

    }

    override fun onResume() {
        super.onResume()
        // A failure while refreshing these views is swallowed; it is logged only if crash
        // reporting is enabled.
        try {
            updateDateViews()
            refreshGuestRoomSummary()
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                val classTag = AppUtil.classTag(this)
                TextHelpers.appendMessageAndLog(e, StringBuilder("Search Hotel Activity onResume- "), classTag, e)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            if (searchSharedVm.isFirstLoad) {
                searchSharedVm.isFirstLoad = false
                loadSearchResults()
            }
            val sharedVm = searchSharedVm
            // Two levels of catch: a failing hasProvinces call yields false directly, while a
            // failure reaching the repository is logged first, then yields false. Either way the
            // area list is requested below.
            val isAreaDataCached = try {
                val repository = sharedVm.dbRepository
                try {
                    repository.areaDataDbSource.hasProvinces()
                } catch (e: Exception) {
                    false
                }
            } catch (e: Exception) {
                sharedVm.appPreferences.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(sharedVm), e.message, e)
                    }
                }
                false
            }
            // Start loading the area items list if no results in local cache.
            if (!isAreaDataCached) {
                val initialArgs = timeStampVm.buildAreaParams()
                // An empty parameter map means no area request is sent.
                if (initialArgs.isNotEmpty()) {
                    timeStampVm.dispatchIntent(UiState2.Idle, initialArgs, true)
                }
            }
            // If the timestamp changed and hotel items exist locally, onStart stops here and skips
            // the timestamp request; an unchanged timestamp, an empty table or a failed check all
            // fall through to it.
            if (pref.isHotelListTimestampChanged()) {
                val repository = searchSharedVm.dbRepository
                val isHotelItemCached = try {
                    repository.hotelItemDbSource.hasItems()
                } catch (e: Exception) {
                    false
                }
                if (isHotelItemCached) {
                    return
                }
            }
            val timestampArgs = HashMap<String, Any?>()
            // getString falls back to "1" when no timestamp is stored, so the !! does not fail for
            // a missing key.
            timestampArgs["timestamp"] = timeStampVm.pref.prefs.getString("pref_hotel_list_timestamp", "1")!!
            if (timestampArgs.isNotEmpty()) {
                timeStampVm.dispatchIntent(UiState2.Loading, timestampArgs, false)
            }
        } catch (e: Exception) {
            if (pref.isCrashlyticsEnabled()) {
                ErrorLogger2()
                val classTag = AppUtil.classTag(this)
                TextHelpers.appendMessageAndLog(e, StringBuilder("exception - "), classTag, e)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard for whichever view holds focus when the screen stops.
        hideKeyboard(currentFocus)
    }

    /**
     * Turns on the shimmer and starts onAreaApiSuccess in the ViewModel's scope; nothing here
     * turns the shimmer off again.
     */
    fun loadSearchResults() {
        setShimmerVisible(true)
        searchSharedVm.apply {
            // The try covers only starting the coroutine; an exception thrown inside
            // onAreaApiSuccess is not caught by this block.
            try {
                // start the job.
                viewModelScope.launch {
                    onAreaApiSuccess()
                }
            } catch (e: Exception) {
                appPreferences.let {
                    if (it.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }
}
