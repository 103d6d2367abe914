/*
 * Drives a search screen where typing looks up hotel areas, hotels and places, and the chosen
 * result is written into the current booking session. A debounced text watcher starts
 * SearchQueryTask against the local database. An empty local result falls back to remote
 * autocomplete, whose responses come back through onSuccess keyed by request id. onAreaSelected
 * copies the picked item into either the booking session or the long-stay session, chosen by
 * isLongStay, and handleSearchAction then routes by search type to place-detail requests, saving
 * the recent search, and a location-permission flow. That flow may end in completeSelection, which
 * for some launch sources returns the area as the activity result and finishes. The permission
 * state is carried across location callbacks, permission results and a bottom sheet by
 * permissionFlowPending.
 */
package com.belmelio.app.ui.activity.search

import unnamed.setVisible
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.intf.HotelAreaItem
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.GooglePlaceDetailResponse
import com.belmelio.app.model.GooglePrediction
import com.belmelio.app.model.GooglePredictionsResponse
import com.belmelio.app.model.HotelAreaCategory
import com.belmelio.app.model.HotelAreaSubCategory
import com.belmelio.app.model.HotelCityModel
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.model.RecentLongStayModel
import com.belmelio.app.model.RecentSearchModel
import com.belmelio.app.model.RedPlaceModel
import com.belmelio.app.model.TranslationData
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.dialog.LocationPermissionBottomSheet
import com.belmelio.app.util.extension.AppSK
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ApiRequest3
import unnamed.ApiResponse
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.HideKeyboardTask
import unnamed.LocationUpdatesHelper
import unnamed.Logger3
import unnamed.PermissionUtils
import unnamed.PlaceSearchTask
import unnamed.RecentSearchSaver
import unnamed.SearchResultCallback
import unnamed.TaggedRunnable
import unnamed.TaskExecutor
import unnamed.setEditTextRegexFilter

import unnamed.UiUtils
import unnamed.LocationUtils
import unnamed.DateUtils
/**
 * The activity registers itself as searchInput's text watcher and as click listener for its
 * buttons. The text callbacks, the bottom-sheet callback and the permission-result callback are
 * final, so subclasses keep the debounce and permission flow and only fill in the abstract hooks
 * or override the open display methods.
 */
abstract class SearchHotelBaseActivity : BaseActivity(), View.OnClickListener, SearchResultCallback {
    var locationIcon: ImageView? = null
    /**
     * Set by SearchQueryTask's init to the keyword being searched. It is read later for no-result
     * analytics, for the Google autocomplete fallback and as user_query in the place-detail
     * request.
     */
    @JvmField var searchKeyword: String? = null
    var noDataText: TextView? = null
    /**
     * Trimmed text of the last query long enough to be searched.
     */
    var queryText: String? = null
    var locationPermissionText: TextView? = null
    var nearMeText: TextView? = null
    var magnifyIcon: ImageView? = null
    /**
     * Last item passed to onAreaSelected. completeSelection returns it in the result intent, and
     * it is cast to RedPlaceModel when its searchEngineType is "RedPlaces".
     */
    var selectedArea: HotelAreaItem? = null
    var searchInput: EditText? = null
    var locationPermissionLayout: ConstraintLayout? = null
    var deviceLocationButton: Button? = null
    /**
     * When true, onAreaSelected skips writing session fields, and handleSearchAction fetches
     * details by selectedArea's slug instead of the session's slug.
     */
    var hasSelectedArea = false
    var searchBackButton: ImageView? = null
    var allCitiesLayout: LinearLayout? = null
    /**
     * Cancelled before each new search and when non-empty results are shown.
     */
    var searchTimer: Timer? = null
    var locationHelper: LocationUpdatesHelper? = null
    var deviceLocationText: TextView? = null
    /**
     * Holds the current local search so that a running one can be cancelled before the next
     * starts; a cancelled task's onPostExecute returns without touching the UI.
     */
    var searchTask: SearchQueryTask? = null
    var allCitiesTitle: TextView? = null
    var topSearchView: View? = null
    var clearButton: ImageView? = null
    /**
     * Location reported by the last onLocationChanged; updates are stopped after each report.
     */
    @JvmField var lastLocation: Location? = null
    var turnOnDeviceLocLayout: LinearLayout? = null
    /**
     * Launch-source flags below are read from intent extras in onCreate and stay false when the
     * extra is absent. completeSelection uses them to choose between opening the long-stay list,
     * returning a result, or doing nothing.
     */
    var fromPromoCode = false
    @JvmField var placeSearchManager: PlaceSearchTask? = null
    var locationPermissionButton: Button? = null
    var fromHomeSearchWidget = false
    var isLongStay = false
    var fromHygieneList = false
    var showBreakfastHotels = false
    var showSaleHotels = false
    val logTag = "SearchHotelBaseActivity"
    /**
     * Milliseconds SearchQueryTask waits after an empty local result before the remote fallback;
     * onCreate replaces the 500 default with the stored preference.
     */
    @JvmField var autocompleteDelay: Long = 500L
    /**
     * Time of the last non-blank edit, compared by textChangeRunnable.
     */
    @JvmField var lastTextChangeTime: Long = 0L
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so posted runnables may touch views.
     */
    val handler: Handler = Handler()
    /**
     * Either "google" or "redplace", whichever response last filled the list, and empty before
     * any. handleSearchAction checks it for "redplace" to decide whether to wait for the detail
     * response.
     */
    var lastResultType = ""
    /**
     * Set only when checkLocationPermissionFlow opens the system permission prompt. While it is
     * true, a location update, a denial or a refused permission goes on to
     * completeSelection(true). Cancelling the bottom sheet clears it.
     */
    var permissionFlowPending = false

    /**
     * Text that trims to nothing posts nothing. Each other edit records its time and posts
     * textChangeRunnable 500 ms later. onTextChanged, called earlier for the same edit, has
     * already removed the previous post, so only the last edit of a burst runs. Example: edits at
     * t=0 and t=300 leave one run at t=800.
     */
    final override fun afterTextChanged(et: Editable?) {
        if (et.toString().trim { it <= ' ' }.length > 0) {
            lastTextChangeTime = System.currentTimeMillis()
            handler.postDelayed(textChangeRunnable, 500)
        }
    }

    /**
     * Removing the pending search here, before afterTextChanged posts a new one, is what turns the
     * post into a debounce.
     */
    final override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(textChangeRunnable)
    }

    /**
     * Runs on the main thread after the 500 ms debounce. It cancels any earlier work, then either
     * resets the screen (text empty or under four characters) or starts a new local search for the
     * trimmed text.
     */
    val textChangeRunnable: Runnable = object : Runnable {
        override fun run() {
            // The run happens 500 ms after its post, so this holds unless lastTextChangeTime moved
            // within the last 250 ms without the post being removed. Example: posted at t=0 and
            // run at t=500, it passes because 500 > 0 + 250.
            if (System.currentTimeMillis() > lastTextChangeTime + 250) {
                if (searchTimer != null) {
                    searchTimer!!.cancel()
                }
                // Cancels an earlier local search so its results cannot replace those for the
                // newer text.
                if (searchTask != null && searchTask!!.status == AsyncTask.Status.RUNNING) {
                    searchTask!!.cancel(true)
                    searchTask = null
                }
                // These lines hide the top view and the all-cities title, then showTopSearchView
                // makes both visible again in this class. The final state therefore depends on any
                // subclass override.
                if (searchInput == null || searchInput!!.text == null || TextUtils.isEmpty(searchInput!!.text)) {
                    topSearchView!!.visibility = View.GONE
                    setAllCitiesVisible(false)
                    clearButton!!.visibility = View.GONE
                    noDataText!!.visibility = View.GONE
                    showTopSearchView()
                    clearSearchResults()
                } else {
                    // With the search-option feature off, the clear button is shown for any text.
                    // With it on, only long-stay shows it here, matching onCreate, which hid it
                    // for the other case.
                    if (!AppUtils.isSearchOptionFeatureOn(this@SearchHotelBaseActivity, dbHelper)) {
                        if (clearButton!!.visibility != View.VISIBLE) clearButton!!.visibility = View.VISIBLE
                    } else if (isLongStay) {
                        clearButton!!.visibility = View.VISIBLE
                    }
                    // Keywords shorter than four characters are not searched
                    if (4 > searchInput!!.text.toString().trim { it <= ' ' }.length) {
                        noDataText!!.visibility = View.GONE
                        topSearchView!!.visibility = View.GONE
                        setAllCitiesVisible(false)
                        showTopSearchView()
                        clearSearchResults()
                    } else {
                        queryText = searchInput!!.text.toString().trim { it <= ' ' }
                        searchTimer = Timer()
                        searchTimer!!.schedule(SearchDelayTimerTask(), 100)
                        showSearchProgress()
                        val query = queryText
                        if (searchTask != null && searchTask!!.status == AsyncTask.Status.RUNNING) {
                            searchTask!!.cancel(true)
                            searchTask = null
                        }
                        // The task's init copies query into searchKeyword before execute, so the
                        // fallback and analytics see this keyword rather than an older one.
                        searchTask = SearchQueryTask(query)
                        searchTask!!.execute()
                    }
                }
            }
        }
    }
    /**
     * Passed to every PlaceSearchTask this class creates; both start empty.
     */
    @JvmField var placesSessionId: String? = ""
    @JvmField var placesSource: String? = ""
    /**
     * Called from onEvent after the base labels for the event's key are applied, including for
     * keys the base ignores.
     */
    abstract fun onTranslationUpdated(data: TranslationData)
    /**
     * Called when the field is empty, too short or cleared by the clear button.
     */
    abstract fun clearSearchResults()
    /**
     * Called when a search starts and again from SearchQueryTask.onPreExecute.
     */
    abstract fun showSearchProgress()
    /**
     * Every view looked up here is later used with !!, so the layout in place after super.onCreate
     * must contain each of these ids. The intent flags are read before the location helper and the
     * styling branch below, because both depend on isLongStay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nearMeText = findViewById(R.id.txt_near_me)
        locationIcon = findViewById(R.id.img_icon)
        deviceLocationText = findViewById(R.id.tvDeviceLoc)
        deviceLocationButton = findViewById(R.id.btnDeviceLoc)
        deviceLocationButton!!.setOnClickListener(this)
        turnOnDeviceLocLayout = findViewById(R.id.llTurnOnDeviceLoc)
        locationPermissionLayout = findViewById(R.id.widgetLocPermissionCl)
        val locationPermImg = findViewById<ImageView>(R.id.widgetIconIV)
        locationPermissionText = findViewById(R.id.locPermTv)
        locationPermissionButton = findViewById(R.id.locPermBtn)
        locationPermissionButton!!.setOnClickListener(this)
        searchInput = findViewById(R.id.et_search)
        searchInput!!.addTextChangedListener(this)
        // Input is filtered with a pattern stored under the label key
        // "search_special_character_regex".
        setEditTextRegexFilter(searchInput!!, dbHelper, "search_special_character_regex")
        showSoftKeyboard(searchInput)
        clearButton = findViewById(R.id.btn_clear)
        allCitiesTitle = findViewById(R.id.allCitiesTitle)
        magnifyIcon = findViewById(R.id.magnify_icon)
        allCitiesLayout = findViewById(R.id.allCitiesTitleLayout)
        searchBackButton = findViewById(R.id.btn_search_back)
        searchBackButton!!.setImageResource(R.drawable.ic_black_back)
        searchBackButton!!.setOnClickListener(this)
        clearButton!!.setOnClickListener(this)
        noDataText = findViewById(R.id.txt_no_data)
        topSearchView = findViewById(R.id.view_top_search)
        // Each extra is read only if present, so a missing extra leaves its flag false.
        if (intent != null && intent.hasExtra("extra_from_home_search_widget")) {
            fromHomeSearchWidget = intent.getBooleanExtra("extra_from_home_search_widget", false)
        }
        if (intent != null && intent.hasExtra("SHOW_BREAKFAST_HOTEL_LIST")) {
            showBreakfastHotels = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
        }
        if (intent != null && intent.hasExtra("extra_from_promo_code_activity")) {
            fromPromoCode = intent.getBooleanExtra("extra_from_promo_code_activity", false)
        }
        if (intent != null && intent.hasExtra("SHOW_HOTEL_LIST_FROM_HYGIENE")) {
            fromHygieneList = intent.getBooleanExtra("SHOW_HOTEL_LIST_FROM_HYGIENE", false)
        }
        if (intent != null && intent.hasExtra("SHOW_SALE_HOTEL_LIST")) {
            showSaleHotels = intent.getBooleanExtra("SHOW_SALE_HOTEL_LIST", false)
        }
        if (intent != null && intent.hasExtra("from_long_stay")) {
            isLongStay = intent.getBooleanExtra("from_long_stay", false)
        }
        // Both callbacks split on isLongStay. The long-stay screen uses turnOnDeviceLocLayout, and
        // the other screen uses locationPermissionLayout together with the pending permission
        // flow.
        locationHelper = LocationUpdatesHelper(this, object : LocationUpdatesHelper.Callback2 {
            // Hides the prompt, lets a pending flow finish through proceedAfterPermission, then
            // stops updates, so each request is handled once.
            override fun onLocationChanged(location: Location) {
                val searchBaseActivity: SearchHotelBaseActivity = this@SearchHotelBaseActivity
                searchBaseActivity.lastLocation = location
                if (searchBaseActivity.isLongStay) {
                    searchBaseActivity.turnOnDeviceLocLayout!!.visibility = View.GONE
                } else {
                    searchBaseActivity.locationPermissionLayout!!.visibility = View.GONE
                    if (searchBaseActivity.permissionFlowPending) {
                        proceedAfterPermission(searchBaseActivity)
                    }
                }
                searchBaseActivity.locationHelper!!.stopLocationUpdates()
            }

            // Long-stay shows its turn-on layout. Otherwise a pending flow still completes without
            // a location. If neither applies, the prompt appears only while the global
            // location-permission setting is enabled.
            override fun onPermissionDenied() {
                val searchBaseActivity: SearchHotelBaseActivity = this@SearchHotelBaseActivity
                if (searchBaseActivity.isLongStay) {
                    searchBaseActivity.turnOnDeviceLocLayout!!.visibility = View.VISIBLE
                } else if (searchBaseActivity.permissionFlowPending) {
                    proceedAfterPermission(searchBaseActivity)
                } else if (searchBaseActivity.preferences.isLocationPermissionEnabled()) {
                    searchBaseActivity.locationPermissionLayout!!.visibility = View.VISIBLE
                }
            }
        })
        // The autocomplete delay comes from a stored preference with a fallback of 500 ms, and
        // feeds SearchQueryTask's delayed remote fallback.
        if (preferences != null) {
            autocompleteDelay = preferences.prefs.getLong("pref_google_search_autocomplete_delay", 500L)
        }
        // Long-stay hides the magnifier and uses its own near-me icon and button background. The
        // other mode shows the magnifier and hides the clear button only when the search-option
        // feature is on.
        if (isLongStay) {
            magnifyIcon!!.visibility = View.GONE
            locationIcon!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_near_me_orange))
            deviceLocationButton!!.setBackgroundResource(R.drawable.shape_koolkost_tag)
        } else {
            if (AppUtils.isSearchOptionFeatureOn(this, dbHelper)) {
                clearButton!!.visibility = View.GONE
                magnifyIcon!!.visibility = View.VISIBLE
            } else {
                magnifyIcon!!.visibility = View.GONE
            }
            locationIcon!!.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_near_me))
        }
        // Registered here and unregistered in onStop; onStart registers again after each stop, so
        // translation events keep arriving whenever the activity is visible.
        EventBus.getDefault().register(this)
        // Created here with the current session id and source. Code paths that find it null build
        // a new one the same way.
        placeSearchManager = PlaceSearchTask(this, placesSessionId, placesSource)
        // Posted to the main looper, so it runs after onCreate and the rest of the start-up
        // callbacks already queued.
        Handler(Looper.getMainLooper()).post(
            TaggedRunnable(
                this,
                17
            )
        )
    }

    /**
     * Runs only when the "enable_btn_clicked" preference is set. It resets the prompt-shown flag,
     * and hides the permission layout once both the permission and GPS are on.
     */
    override fun onResume() {
        super.onResume()
        if (preferences.prefs.getBoolean("enable_btn_clicked", false)) {
            preferences.setLocationPromptShown(false)
            if (PermissionUtils.hasLocationPermission(this) && LocationUtils.isGpsEnabled(this)) {
                locationPermissionLayout!!.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onCreate already registered before the first onStart, and EventBus throws when a
        // subscriber registers twice, so this check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Stops location updates whenever the screen leaves the foreground; the location buttons start
     * them again.
     */
    override fun onPause() {
        super.onPause()
        locationHelper?.stopLocationUpdates()
    }

    /**
     * Receives TranslationData posted on EventBus while registered. Null events are ignored. Keys
     * not listed here update nothing in the base class but are still passed to
     * onTranslationUpdated.
     */
    @Subscribe
    fun onEvent(data: TranslationData?) {
        if (data != null) {
            when (data.key) {
                "ios_find_belmelio" -> showTitle(data.value)
                "turn_on" -> deviceLocationText!!.text = data.value
                "ad_no_data_found" -> noDataText!!.text = data.value
                "sh_search_city", "rd_search_placeholder" -> searchInput!!.setHint(data.value)
                "turn_on_label" -> deviceLocationButton!!.text = data.value
            }
            onTranslationUpdated(data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the request and result codes on so locationHelper can react to screens it
        // started.
        locationHelper?.onActivityResult(requestCode, resultCode)
    }

    /**
     * The hint is "rd_search_placeholder" only when the search-option feature is on and the screen
     * is not long-stay; every other case uses "sh_search_city". Long-stay sets its turn-on texts
     * directly, and the other mode delegates the permission prompt texts.
     */
    override fun refreshLabels(languageChanged: Boolean) {
        showTitle(dbHelper.getLabel("ios_find_belmelio"))
        if (AppUtils.isSearchOptionFeatureOn(this, dbHelper)) {
            if (!isLongStay)
                searchInput!!.setHint(dbHelper.getLabel("rd_search_placeholder"))
            else searchInput!!.setHint(dbHelper.getLabel("sh_search_city"))
        } else searchInput!!.setHint(dbHelper.getLabel("sh_search_city"))
        noDataText!!.text = dbHelper.getLabel("ad_no_data_found")
        if (isLongStay) {
            deviceLocationText!!.text = dbHelper.getLabel("turn_on")
            deviceLocationButton!!.text = dbHelper.getLabel("turn_on_label")
        } else {
            updateLocationPrompt(locationPermissionText!!, locationPermissionButton!!)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // setText("") fires the text watcher, but afterTextChanged posts nothing for empty
            // text, so results are cleared and the top view shown directly here.
            R.id.btn_clear -> {
                searchInput!!.setText("")
                clearSearchResults()
                showTopSearchView()
                hideKeyboard(searchInput)
            }

            R.id.btn_search_back -> {
                if (UiUtils.isActivityAlive(this)) {
                    onBackPressed()
                    // A zero delay still queues the keyboard hiding after onBackPressed returns.
                    Handler().postDelayed(HideKeyboardTask(this), 0)
                }
            }

            // Both location buttons follow the same path. If checkPermission reports the
            // permission, updates start and onLocationChanged hides the prompt. Otherwise the
            // prompt stays visible, and for the non-long-stay screen only while the global setting
            // is enabled.
            R.id.locPermBtn, R.id.btnDeviceLoc -> {
                if (!isFinishing && resumed) {
                    preferences.setLocationPromptShown(true)
                    if (PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, true)
                    ) {
                        locationHelper?.requestLocationUpdates()
                    } else {
                        if (isLongStay) {
                            turnOnDeviceLocLayout!!.visibility = View.VISIBLE
                        } else {
                            Logger3.log(
                                logTag,
                                "Location Permission Global Setting : " + preferences.isLocationPermissionEnabled()
                            )
                            if (preferences.isLocationPermissionEnabled()) {
                                locationPermissionLayout!!.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancel takes priority over the location result. With no cancel and a null result, nothing
     * happens. Otherwise the result decides whether completeSelection saves the recent search.
     */
    final override fun onBottomSheetDismissed(isLocationTurnedOn: Boolean?, isCancelButtonClicked: Boolean?) {
        Logger3.log(logTag, "BottomSheetCrossClicked: ")
        if (isCancelButtonClicked!=null && isCancelButtonClicked)
            // Cancel clears the pending flag, and the selection is not finished on this path.
            permissionFlowPending = false
        else if (isLocationTurnedOn!=null)
            // The sheet was opened with the tracking flag in its "save_history_status" argument;
            // the value passed back here takes that flag's place.
            completeSelection(isLocationTurnedOn)
    }

    /**
     * requestCode is not checked, so any permission result is judged by its first grant entry. An
     * empty grantResults array counts as denied.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Granting starts location updates. The update then reaches onLocationChanged, which
        // completes a pending selection.
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (locationHelper != null) {
                locationHelper!!.requestLocationUpdates()
                Logger3.log(logTag, "Location Permission Granted")
                if (isLongStay) {
                    turnOnDeviceLocLayout!!.visibility = View.GONE
                } else {
                    locationPermissionLayout!!.visibility = View.GONE
                }
            }
        } else {
            if (isLongStay) {
                turnOnDeviceLocLayout!!.visibility = View.VISIBLE
            }
            Logger3.log(logTag, "Location Permission Denied")
            // A refused system prompt that came from the selection flow still finishes the
            // selection with tracking on. Without a pending flow, a dialog pointing to the
            // location setting is shown.
            if (permissionFlowPending) {
                completeSelection(true)
            } else
                PermissionUtils.showPermissionDeniedDialog(this, "ad_enable_location_service")
        }
    }


    /**
     * Dispatches on the request id. 90 brings Google predictions, 122 the app's own place results,
     * 91 the detail of a picked place, and 123 only closes the progress dialog. Other ids do
     * nothing beyond the dismissal.
     */
    override fun onSuccess(sc: ApiResponse) {
        dismissProgressDialog()
        val bookingSession: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        when (sc.requestId) {

            // If the field was emptied while the request was in flight, the response is dropped
            // and the top view stays hidden.
            90 -> {
                if (searchInput!!.text == null
                    || TextUtils.isEmpty(searchInput!!.text.toString().trim { it <= ' ' })
                ) {
                    topSearchView!!.visibility = View.GONE
                    setAllCitiesVisible(false)
                    return
                }
                val data = sc.data as GooglePredictionsResponse?
                val predictionsList = data?.predictions
                // Analytics records the empty answer. The results are still passed on, so
                // showSearchResults shows the no-data text.
                if (data == null || predictionsList == null || predictionsList.size == 0) {
                    AnalyticsUtils3.sendGaCategoryLabelAction(
                        "Location Inputted - No Result",
                        "Search Keyword",
                        searchKeyword
                    )
                }
                showSearchResults(data?.predictions)
                lastResultType = "google"
            }
            122 -> {
                if (searchInput!!.text == null
                    || TextUtils.isEmpty(searchInput!!.text.toString().trim { it <= ' ' })
                ) {
                    topSearchView!!.visibility = View.GONE
                    setAllCitiesVisible(false)
                    return
                }
                val data = sc.data as GooglePredictionsResponse?
                if (preferences.getSearchType() == 1) {
                    if (placeSearchManager == null) placeSearchManager =
                        PlaceSearchTask(this, placesSessionId, placesSource)
                    if (data == null || data.list == null || data.list!!.size == 0) placeSearchManager!!.fetchAutocomplete(
                        searchKeyword
                    ) else {
                        showSearchResults(data.list)
                        lastResultType = "redplace"
                    }
                } else {
                    if (data == null || data.list == null || data.list!!.size == 0) {
                        AnalyticsUtils3.sendGaCategoryLabelAction(
                            "Location Inputted - No Result",
                            "Search Keyword",
                            searchKeyword
                        )
                    }
                    showSearchResults(data?.list)
                    lastResultType = "redplace"
                }
            }
            // Runs only when the response carries coordinates. The name and location go to the
            // long-stay session or the booking session, and then the permission flow runs without
            // recent-search tracking.
            91 -> {
                dismissProgressDialog()
                val data = sc.data as GooglePlaceDetailResponse?
                if (data != null
                    && data.result != null
                    && data.result!!.geometry != null
                    && data.result!!.geometry!!.location != null
                ) {
                    if (isLongStay) {
                        LongStaySession.get().latitudeLongStay = data.result!!.geometry!!.location!!.lat
                        LongStaySession.get().longitudeLongStay = data.result!!.geometry!!.location!!.lng
                        LongStaySession.get()!!.mAreaDetailLongStay = data.result!!.name
                    } else {
                        bookingSession.mAreaDetail = data.result!!.name
                        bookingSession.latitude = data.result!!.geometry!!.location!!.lat
                        bookingSession.longitude = data.result!!.geometry!!.location!!.lng
                        bookingSession.mPlaceType = data.result!!.types
                    }
                    checkLocationPermissionFlow(false)
                    // Except for search type 3, the picked place is also sent to the server as
                    // request 124. This happens whether or not the flow above has already finished
                    // the activity.
                    if (preferences.getSearchType() != 3) {
                        if (placeSearchManager == null) placeSearchManager =
                            PlaceSearchTask(this, placesSessionId, placesSource)
                        val placeSearchTask = placeSearchManager!!
                        val suggestionKeyword = searchKeyword
                        val placeId = data.result!!.mPlaceId
                        // The description sent is the session's mAreaName, not the detail name
                        // just stored in mAreaDetail.
                        val areaName = bookingSession.mAreaName
                        val destLat = bookingSession.latitude
                        val destLong = bookingSession.longitude
                        val placeTypeList = bookingSession.mPlaceType
                        val context = placeSearchTask.context
                        val placeTypes = ArrayList<String>()
                        val builder = Uri.parse("https://search.example/api/v2/place_details").buildUpon()
                        val request = ApiRequest3(124, 1, builder.build().toString())
                        // Copies the session's place types, turning null entries into "". Example:
                        // ["locality", null] is joined below as "locality,". A null list yields an
                        // empty string.
                        for (placeType in placeTypeList ?: placeTypes) {
                            placeTypes.add(placeType ?: "")
                        }
                        try {
                            request.addParam(AppPreferences.getInstance(context).locale, "locale")
                            request.addParam(AppPreferences.getInstance(context).getDomainName(), "domain_name")
                            request.addParam("android", "app_type")
                            val placeDetail = JSONObject()
                            placeDetail.put("place_id", placeId)
                            placeDetail.put("description", areaName)
                            placeDetail.put("latitude", destLat)
                            placeDetail.put("longitude", destLong)
                            placeDetail.put("place_type", TextUtils.join(",", placeTypes))
                            // Include the typed keyword so the search keyword can be tracked
                            if (!TextUtils.isEmpty(suggestionKeyword)) {
                                placeDetail.put("user_query", suggestionKeyword)
                            }
                            request.addParam(placeDetail, "place_detail")
                            request.addHeader("auth_token", AppSK.keys.decodeRedPlaceAt())
                            placeSearchTask.executeWithVerificationKey(request)
                        } catch (e: Exception) {
                            // Failures while building or sending the request are only logged, and
                            // only when crash reporting is enabled.
                            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(AppUtil.classTag(placeSearchTask), e.message, e)
                            }
                        }
                    }
                }
            }
            123 -> dismissProgressDialog()
        }
    }

    /**
     * A failed request only closes the progress dialog and leaves the list as it was.
     */
    override fun onError(model: ErrorModel?) {
        dismissProgressDialog()
        dismissProgressDialog()
    }

    /**
     * Open so subclasses can show more; in this class it shows the top view and the all-cities
     * title together.
     */
    open fun showTopSearchView() {
        topSearchView!!.visibility = View.VISIBLE
        setAllCitiesVisible(true)
    }

    /**
     * A layout without the all-cities title simply skips the change.
     */
    fun setAllCitiesVisible(visible: Boolean) {
        val layout = allCitiesLayout
        if (layout != null) {
            layout.setVisible(visible)
        }
    }

    /**
     * Base display step for results from every source. It shows the location prompt when GPS or
     * the fine-location permission is missing, hides the top view, and toggles the no-data text.
     * Subclasses that override it to fill the list may call it for this shared state.
     */
    open fun showSearchResults(areas: List<HotelAreaItem>?) {
        var isLocationEnable = false
        try {
            // A failure while reading the GPS provider is logged and treated as disabled.
            val lm = getSystemService(LOCATION_SERVICE) as LocationManager?
            if (lm != null) {
                isLocationEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
            isLocationEnable = false
        }

        if (!isLocationEnable
            || ContextCompat.checkSelfPermission(
                this@SearchHotelBaseActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (isLongStay) {
                turnOnDeviceLocLayout!!.visibility = View.VISIBLE
            } else {
                Logger3.log(
                    logTag,
                    "Global Setting,Location Permission Status : " + preferences.isLocationPermissionEnabled()
                )
                // The non-long-stay prompt appears only while the global location-permission
                // setting is enabled.
                if (preferences.isLocationPermissionEnabled()) {
                    locationPermissionLayout!!.visibility = View.VISIBLE
                }
            }
        }
        topSearchView!!.visibility = View.GONE
        setAllCitiesVisible(false)
        if (areas == null || areas.isEmpty()) {
            noDataText!!.visibility = View.VISIBLE
        } else {
            // A non-empty list cancels the search timer; an empty or null list only shows the
            // no-data text.
            searchTimer?.cancel()
            noDataText!!.visibility = View.GONE
        }
    }

    /**
     * With tracking on, the search is saved first: long-stay updates the city's timestamp (using
     * the string "null" when the slug is null) and its recent list, while the other mode saves on
     * TaskExecutor. Then fromPromoCode opens the long-stay list only for long-stay. Any other
     * listed flag returns the selected area and finishes. With no flag set, the activity stays
     * open.
     */
    private fun completeSelection(isTrackLocationInputted: Boolean){
        if(isTrackLocationInputted) {
            if (isLongStay) {
                dbHelper.updateCityLsTimestamp(
                    LongStaySession.get().mAreaSlugLongStay
                        ?: "null",
                    DateUtils.currentDateTime()
                )
                LongStaySession.get().updateLongStayRecentSearch(this)
            } else
                TaskExecutor.execute(RecentSearchSaver(this))
        }

        if (fromPromoCode) {
            if (isLongStay) {
                (application as BelmeLioApp).openLongStayList(this, "search_screen")
            }
        } else if (fromHomeSearchWidget || isLongStay || showBreakfastHotels || showSaleHotels || fromHygieneList) {
            // The RedPlaces check ignores case, and in that case selectedArea must be a
            // RedPlaceModel for the casts to succeed.
            if (selectedArea != null && selectedArea!!.searchEngineType.equals("RedPlaces",true)) {
                val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
                bookingSession.mRedPlaceCity = (selectedArea as RedPlaceModel).redPlaceCityName
                bookingSession.mRedPlaceArea = (selectedArea as RedPlaceModel).redPlaceAreaName
                bookingSession.mRedPlaceSubArea = (selectedArea as RedPlaceModel).redPlaceSubAreaName
            }
            // Both sessions are flagged before the result is set, so whoever receives the result
            // sees the flag in either mode.
            BookingSessionHolder.getInstance().bookingSessionModel.isTemplateDeepLink = true
            LongStaySession.get().isTemplateDeepLink = true
            val results = Intent()
            results.putExtra("extra_open_hotel_detail_4_search", false)
            results.putExtra("hotel_area_item", selectedArea)
            setResult(Activity.RESULT_OK, results)
            finish()
        }
    }

    /**
     * Decides whether to ask for location before finishing the selection. It uses a counter kept
     * in preferences and admin-set limits, and it only prompts while
     * BelmeLioApp.defaultEnabled is set. Every branch that does not prompt calls
     * completeSelection at once.
     */
    private fun checkLocationPermissionFlow(isTrackLocationInputted: Boolean) {
        Logger3.log(logTag, "Global Setting Location Permission Status : " + preferences.isLocationPermissionEnabled())
        Logger3.log(logTag, "Visible-Value: " + preferences.prefs.getInt("pref_app_bottomsheet_count", 1))
        Logger3.log(logTag, "Roomly Permission Session: " + BelmeLioApp.defaultEnabled)
        // A label equal to its own key counts as unset. Unset or non-numeric limits fall back to 2
        // (minimum) and 5 (maximum).
        val minLimitLabel = dbHelper.getLabel("permission_bottomSheet_minLimit")
        val minCount: Int
        if (!minLimitLabel.equals("permission_bottomSheet_minLimit", ignoreCase = true)) {
            minCount = try {
                Integer.parseInt(minLimitLabel)
            } catch (e: Exception) {
                Logger3.log(logTag, "Exception: $e")
                2
            }
        } else {
            minCount = 2
        }
        Logger3.log(logTag, "MinimumCount On Admin : $minCount")
        val maxLimitLabel = dbHelper.getLabel("permission_bottomsheet_count")
        val maxCount: Int
        if (!maxLimitLabel.equals("permission_bottomsheet_count", ignoreCase = true)) {
            maxCount = try {
                Integer.parseInt(maxLimitLabel)
            } catch (e: Exception) {
                Logger3.log(logTag, "Exception: $e")
                5
            }
        } else {
            maxCount = 5
        }
        Logger3.log(logTag, "MaximumCount On Admin : $maxCount")
        // Worked cycle with min 2 and max 5, so 6 is the largest allowed count. Counts 1 and 2 may
        // prompt. Counts 3 to 5 complete and increment. Count 6, or anything above it, completes
        // and resets to 1. The prompt branch raises the count only when it actually prompts.
        val maxAllowedCount = maxCount + 1
        val visibleCount = preferences.prefs.getInt("pref_app_bottomsheet_count", 1)
        // With the global setting off, the selection completes at once and the counter is left
        // alone.
        if (preferences.isLocationPermissionEnabled()) {
            if (visibleCount <= maxAllowedCount) {
                if (visibleCount <= minCount) {
                    // Permission and GPS both already on means no prompt is needed and the count
                    // is not raised.
                    if (PermissionUtils.hasLocationPermission(this) && LocationUtils.isGpsEnabled(this)) {
                        completeSelection(isTrackLocationInputted)
                    } else if (BelmeLioApp.defaultEnabled) {
                        // Cleared before prompting, so at most one prompt appears until
                        // defaultEnabled is set again. Neither prompt path completes the selection
                        // here: the permission result, the location callbacks or the bottom-sheet
                        // dismissal do it later.
                        BelmeLioApp.defaultEnabled = false
                        // The native permission dialog is shown once, later prompts use the bottom sheet
                        if (1 == visibleCount && !preferences.prefs.getBoolean("pref_is_native_popup_popedup`", false)) {
                            preferences.prefs.edit().putBoolean("pref_is_native_popup_popedup`", true).apply()
                            // Marks the flow so that onRequestPermissionsResult or the location
                            // callbacks call completeSelection(true) once the user answers.
                            permissionFlowPending = true
                            PermissionUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, true)
                        } else if (UiUtils.isActivityAlive(this)) {
                            val bottomSheet = LocationPermissionBottomSheet()
                            val bundle = Bundle()
                            // The tracking flag rides in the sheet's arguments, and
                            // onBottomSheetDismissed receives a value in its place.
                            bundle.putBoolean("save_history_status", isTrackLocationInputted)
                            bottomSheet.arguments = bundle
                            bottomSheet.show(supportFragmentManager, "")
                        }
                        preferences.setBottomSheetCount(visibleCount + 1)
                    } else {
                        completeSelection(isTrackLocationInputted)
                    }
                } else if (visibleCount < maxAllowedCount) {
                    completeSelection(isTrackLocationInputted)
                    preferences.setBottomSheetCount(visibleCount + 1)
                } else {
                    completeSelection(isTrackLocationInputted)
                    preferences.setBottomSheetCount(1)
                }
            } else {
                completeSelection(isTrackLocationInputted)
                preferences.setBottomSheetCount(1)
            }
        } else {
            completeSelection(isTrackLocationInputted)
        }
    }

    /**
     * actionType comes from mapAreaToSearchType. 0 completes without tracking. 1 runs the
     * permission flow with tracking. 2 saves the recent search itself and then runs the flow
     * without tracking. 3 and 4 fetch place details first.
     */
    fun handleSearchAction(actionType: Int, bookingSession: BookingSessionModel) {
        when (actionType) {
            0 -> completeSelection(false)
            1 -> checkLocationPermissionFlow(true)
            2 -> {
                if (isLongStay) {
                    LongStaySession.get().updateLongStayRecentSearch(this)
                } else {
                    TaskExecutor.execute(RecentSearchSaver(this))
                }
                // For a promo-code launch the permission flow is skipped; only long-stay opens the
                // list.
                if (fromPromoCode) {
                    if (isLongStay) {
                        val app = application as BelmeLioApp
                        val areaName = LongStaySession.get().mAreaNameLongStay
                        val areaSlug = LongStaySession.get().mAreaSlugLongStay
                        app.openLongStayList(this, "search_screen")
                    }
                } else {
                    checkLocationPermissionFlow(false)
                }
            }
            3, 4 -> {
                if (placeSearchManager == null) {
                    placeSearchManager = PlaceSearchTask(this, placesSessionId, placesSource)
                }
                // The branch follows lastResultType, not actionType. For "redplace" results the
                // flow runs right after the detail request. Otherwise a wait dialog is shown, and
                // onSuccess for request 91 runs the flow once the details arrive.
                if (lastResultType == "redplace") {
                    if (!hasSelectedArea) {
                        if (isLongStay) {
                            placeSearchManager!!.fetchPlaceDetails(LongStaySession.get().mAreaSlugLongStay)
                        } else {
                            placeSearchManager!!.fetchPlaceDetails(bookingSession.mAreaSlug)
                        }
                    } else {
                        placeSearchManager!!.fetchPlaceDetails(selectedArea!!.hotelAreaSlug)
                    }
                    checkLocationPermissionFlow(false)
                } else {
                    showWaitDialog(true)
                    if (!hasSelectedArea) {
                        if (isLongStay) {
                            placeSearchManager!!.fetchPlaceDetails(LongStaySession.get().mAreaSlugLongStay)
                        } else {
                            placeSearchManager!!.fetchPlaceDetails(bookingSession.mAreaSlug)
                        }
                    } else {
                        placeSearchManager!!.fetchPlaceDetails(selectedArea!!.hotelAreaSlug)
                    }
                }
            }
        }
    }

    /**
     * A null item is ignored. Unless hasSelectedArea is set, the item's fields are written to the
     * session for the current mode, and they must be in place before handleSearchAction, which
     * reads mAreaSlug. The dispatch at the end runs in both cases.
     */
    fun onAreaSelected(selected: HotelAreaItem?) {
        if (selected == null) {
            return
        }
        selectedArea = selected
        if (!hasSelectedArea) {
            val bookingSession: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
            bookingSession.locationSelected = selected.hotelAreaName
            if (isLongStay) {
                LongStaySession.get().mSearchTypeLongStay = 1
            } else {
                bookingSession.mSearchType = 1
            }

            // Branches on areaType using the codes listed in the analytics mapping below. 8 is the
            // popular-city area list, which has no label there.
            when (selected.areaType) {
                4 -> {
                    // The flow type is written only when empty, so a value set earlier in the
                    // session is kept. Each branch below does the same.
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Recent Searches"
                    if (isLongStay) {
                        val recentLongStay = selected as RecentLongStayModel
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaNameLongStay = recentLongStay.hotelAreaName
                        LongStaySession.get()!!.mAreaDetailLongStay = recentLongStay.hotelAreaName
                        LongStaySession.get()!!.mAreaSlugLongStay = recentLongStay.hotelAreaSlug
                        LongStaySession.get()!!.mCitySlugLongStay = recentLongStay.citySlug
                        LongStaySession.get()!!.mCountryNameLongStay = recentLongStay.countryName
                        LongStaySession.get().mSearchTypeLongStay = if (recentLongStay.isHotelSearch) 2 else 1
                        // Category for a recent non-hotel search: an area slug equal to the city
                        // slug (ignoring case) means "city". A slug found as a sub-category means
                        // "sub_area" with its category slug. Anything else means "area" with its
                        // own slug. Hotel searches clear the category.
                        if (LongStaySession.get().mSearchTypeLongStay != 2) {
                            if (LongStaySession.get().mAreaSlugLongStay
                                    .equals(LongStaySession.get().mCitySlugLongStay, ignoreCase = true)
                            ) {
                                LongStaySession.get()!!.mSearchCategoryLongStay = "city"
                                LongStaySession.get()!!.mSearchAreaSlugLongStay = LongStaySession.get().mAreaSlugLongStay
                            } else {
                                val subCategory = dbHelper.getHotelAreaSubCategoryBySlug(LongStaySession.get().mAreaSlugLongStay)
                                if (subCategory != null) {
                                    LongStaySession.get()!!.mSearchCategoryLongStay = "sub_area"
                                    LongStaySession.get()!!.mSearchAreaSlugLongStay = subCategory.categorySlug
                                } else {
                                    LongStaySession.get()!!.mSearchCategoryLongStay = "area"
                                    LongStaySession.get()!!.mSearchAreaSlugLongStay = LongStaySession.get().mAreaSlugLongStay
                                }
                            }
                        } else {
                            LongStaySession.get()!!.mSearchCategoryLongStay = ""
                        }
                    } else {
                        val mRecentSearch: RecentSearchModel = selected as RecentSearchModel
                        bookingSession.mAreaName = mRecentSearch.hotelAreaName
                        if (!isLongStay) {
                            bookingSession.mAreaDetail = mRecentSearch.hotelAreaName
                        }
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mAreaSlug = mRecentSearch.hotelAreaSlug
                        bookingSession.mCitySlug = mRecentSearch.citySlug
                        bookingSession.mCountryName = mRecentSearch.countryName
                        val type = if (mRecentSearch.isHotelSearch) 2 else 1
                        bookingSession.mSearchType = type
                        if (type != 2) {
                            if (bookingSession.mCitySlug != null && bookingSession.mCitySlug.equals(
                                    bookingSession.mAreaSlug,
                                    true
                                )
                            ) {
                                bookingSession.mSearchCategory = "city"
                                bookingSession.mSearchAreaSlug = bookingSession.mAreaSlug
                            } else {
                                val subCategory = dbHelper.getHotelAreaSubCategoryBySlug(bookingSession.mAreaSlug)
                                if (subCategory != null) {
                                    bookingSession.mSearchCategory = "sub_area"
                                    bookingSession.mSearchAreaSlug = subCategory.categorySlug
                                } else if (!mRecentSearch.searchAreaSlug.isNullOrEmpty()) {
                                    bookingSession.mSearchCategory = "sub_area"
                                    bookingSession.mSearchAreaSlug = mRecentSearch.searchAreaSlug
                                } else {
                                    bookingSession.mSearchCategory = "area"
                                    bookingSession.mSearchAreaSlug = bookingSession.mAreaSlug
                                }
                            }
                        } else {
                            bookingSession.mSearchCategory = ""
                            bookingSession.mSearchAreaSlug = ""
                        }
                    }

                    // Reports the recent selection with its engine, type and name. Any error is
                    // only logged when crash reporting is on, so it never blocks the selection.
                    try {
                        var locationType = ""
                        when (selected.areaType) {
                            0 -> locationType = "City"
                            1 -> locationType = "Area"
                            2 -> locationType = "Sub Area"
                            3 -> locationType = "Hotel"
                            4 -> locationType = "Recent"
                            5 -> locationType = "nearby"
                            6 -> locationType = "google"
                            7 -> locationType = "redplace"
                        }
                        val jsonObject = HashMap<String, Any>()
                        jsonObject["Search Engine"] = AnalyticsUtils3.valueOrNullString(selected.searchEngineType)
                        jsonObject["Location type"] = AnalyticsUtils3.valueOrNullString(locationType)
                        jsonObject["Location Input Method"] = "List"
                        jsonObject["Location Selected"] = AnalyticsUtils3.valueOrNullString(selected.hotelAreaName)
                        jsonObject["Login status"] = preferences.getLoginStatus()
                        jsonObject["source"] = BelmeLioApp.lastBrandSlug
                        trackLocationInputted(jsonObject)
                        AnalyticsUtils3.sendGaCategoryLabelAction(
                            "Recently-Viewed-Click",
                            selected.hotelAreaName,
                            "Hotel name"
                        )
                    } catch (e: Exception) {
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
                // A city is stored as both city and area, with city, area and search-area slugs
                // all equal to the city's slug.
                0 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Guided Search"
                    val city = selected as HotelCityModel
                    if (!isLongStay) {
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mAreaName = city.hotelAreaName
                        bookingSession.mAreaDetail = bookingSession.mAreaName
                        bookingSession.mCountryName = city.countryName
                        bookingSession.mSearchCategory = "city"
                        bookingSession.mCitySlug = city.hotelAreaSlug
                        bookingSession.mAreaSlug = bookingSession.mCitySlug
                        bookingSession.mSearchAreaSlug = bookingSession.mAreaSlug
                    } else {
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaNameLongStay = city.hotelAreaName
                        LongStaySession.get()!!.mAreaDetailLongStay = LongStaySession.get().mAreaNameLongStay
                        LongStaySession.get()!!.mCountryNameLongStay = city.countryName
                        LongStaySession.get()!!.mSearchCategoryLongStay = "city"
                        LongStaySession.get()!!.mCitySlugLongStay = city.hotelAreaSlug
                        LongStaySession.get()!!.mAreaSlugLongStay = LongStaySession.get().mCitySlugLongStay
                        LongStaySession.get()!!.mSearchAreaSlugLongStay = LongStaySession.get().mAreaSlugLongStay
                    }
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select " + selected.hotelAreaName + " city on list view screen"
                    )
                }
                // Area detail gets ", " plus the city name unless the area name already ends with
                // it. Example: "Old Town" in "Riverside" becomes "Old Town, Riverside", while "Old
                // Town Riverside" stays as it is. An empty city name keeps the plain name.
                1 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Guided Search"
                    val mHotelArea = selected as HotelAreaCategory
                    if (!isLongStay) {
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mAreaSlug = mHotelArea.hotelAreaSlug
                        bookingSession.mCitySlug = mHotelArea.citySlug
                        bookingSession.mCountryName = mHotelArea.countryName
                        bookingSession.mAreaName = mHotelArea.hotelAreaName
                        bookingSession.mSearchCategory = "area"
                        bookingSession.mSearchAreaSlug = bookingSession.mAreaSlug
                    } else {
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaSlugLongStay = mHotelArea.hotelAreaSlug
                        LongStaySession.get()!!.mCitySlugLongStay = mHotelArea.citySlug
                        LongStaySession.get()!!.mCountryNameLongStay = mHotelArea.countryName
                        LongStaySession.get()!!.mAreaNameLongStay = mHotelArea.hotelAreaName
                        LongStaySession.get()!!.mSearchCategoryLongStay = "area"
                        LongStaySession.get()!!.mSearchAreaSlugLongStay = LongStaySession.get().mAreaSlugLongStay
                    }
                    val cityName = mHotelArea.cityName
                    // Only one of the two detail blocks can apply: the first reads and writes the
                    // booking session when not long-stay, the second the long-stay session when
                    // long-stay.
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(bookingSession.mAreaName)
                        && !bookingSession.mAreaName!!
                            .endsWith(cityName!!) && !isLongStay
                    ) bookingSession.mAreaDetail =
                        mHotelArea.hotelAreaName + ", " + cityName else if (!isLongStay) bookingSession.mAreaDetail =
                        bookingSession.mAreaName
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(LongStaySession.get().mAreaNameLongStay)
                        && !LongStaySession.get()!!.mAreaNameLongStay!!
                            .endsWith(cityName!!) && isLongStay
                    ) LongStaySession.get()!!.mAreaDetailLongStay =
                        mHotelArea.hotelAreaName + ", " + cityName else if (isLongStay) LongStaySession.get()!!.mAreaDetailLongStay =
                        LongStaySession.get().mAreaNameLongStay
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select main area " + selected.hotelAreaName + " on list view screen"
                    )
                }
                // For a sub-area the search-area slug is the item's categorySlug, not its own
                // slug.
                2 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Guided Search"
                    val subCategory = selected as HotelAreaSubCategory
                    if (!isLongStay) {
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mAreaSlug = subCategory.hotelAreaSlug
                        bookingSession.mCitySlug = subCategory.citySlug
                        bookingSession.mAreaName = subCategory.hotelAreaName
                        bookingSession.mSearchCategory = "sub_area"
                        bookingSession.mSearchAreaSlug = subCategory.categorySlug
                        bookingSession.mCountryName = subCategory.countryName
                    } else {
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaSlugLongStay = subCategory.hotelAreaSlug
                        LongStaySession.get()!!.mCitySlugLongStay = subCategory.citySlug
                        LongStaySession.get()!!.mAreaNameLongStay = subCategory.hotelAreaName
                        LongStaySession.get()!!.mSearchCategoryLongStay = "sub_area"
                        LongStaySession.get()!!.mSearchAreaSlugLongStay = subCategory.categorySlug
                        LongStaySession.get()!!.mCountryNameLongStay = subCategory.countryName
                    }
                    val cityName = subCategory.cityName
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(bookingSession.mAreaName)
                        && !bookingSession.mAreaName!!
                            .endsWith(cityName!!) && !isLongStay
                    ) bookingSession.mAreaDetail =
                        subCategory.hotelAreaName + ", " + cityName else if (!isLongStay) bookingSession.mAreaDetail =
                        bookingSession.mAreaName
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(LongStaySession.get().mAreaNameLongStay)
                        && !LongStaySession.get()!!.mAreaNameLongStay!!
                            .endsWith(cityName!!) && isLongStay
                    ) LongStaySession.get()!!.mAreaDetailLongStay =
                        subCategory.hotelAreaName + ", " + cityName else if (isLongStay) LongStaySession.get()!!.mAreaDetailLongStay =
                        LongStaySession.get().mAreaNameLongStay
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select sub area " + selected.hotelAreaName + " on list view screen"
                    )
                }
                // Search type 2 marks a hotel search. A non-empty city slug is copied to the
                // backup field before the area slug is replaced, and category and search-area are
                // cleared.
                3 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Guided Search"
                    if (isLongStay) {
                        val property = selected as PropertyModel
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get().mSearchTypeLongStay = 2
                        LongStaySession.get()!!.mAreaNameLongStay = property.hotelAreaName
                        LongStaySession.get()!!.mAreaDetailLongStay = LongStaySession.get().mAreaNameLongStay
                        if (!TextUtils.isEmpty(
                                LongStaySession.get().mCitySlugLongStay
                            )
                        ) LongStaySession.get()
                            .mCitySlugBackupLongStay = LongStaySession.get().mCitySlugLongStay
                        LongStaySession.get()!!.mAreaSlugLongStay = property.hotelAreaSlug
                        LongStaySession.get()!!.mSearchCategoryLongStay = ""
                    } else {
                        val hotel = selected as HotelModel
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mSearchType = 2
                        bookingSession.mAreaName = hotel.hotelAreaName
                        bookingSession.mAreaDetail = bookingSession.mAreaName
                        if (!TextUtils.isEmpty(bookingSession.mCitySlug)) bookingSession.mCitySlugBackup =
                            bookingSession.mCitySlug
                        bookingSession.mAreaSlug = hotel.hotelAreaSlug
                        bookingSession.mSearchCategory = ""
                        bookingSession.mSearchAreaSlug = ""
                    }
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select property " + selected.hotelAreaName + " on list view screen"
                    )
                }
                // Search type 4. Coordinates, place types and description are copied only when
                // both latitude and longitude are present.
                7 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "User Inputted"
                    if (!isLongStay) {
                        bookingSession.mAreaSlug = selected.hotelAreaSlug
                        bookingSession.mAreaName = selected.hotelAreaName
                        bookingSession.mSearchType = 4
                    }
                    if (isLongStay) {
                        LongStaySession.get()!!.mAreaSlugLongStay = selected.hotelAreaSlug
                        LongStaySession.get()!!.mAreaNameLongStay = selected.hotelAreaName
                        LongStaySession.get().mSearchTypeLongStay = 4
                    }
                    if (selected is RedPlaceModel) {
                        val model: RedPlaceModel = selected
                        if (model.latitude != null && model.longitude != null) {
                            if (!isLongStay) {
                                bookingSession.latitude = model.latitude
                                bookingSession.longitude = model.longitude
                            }
                            if (isLongStay) {
                                LongStaySession.get()!!.latitudeLongStay = model.latitude
                                LongStaySession.get()!!.longitudeLongStay = model.longitude
                                LongStaySession.get()!!.mAreaSlugLongStay = model.hotelAreaName
                            }
                            if (model.mPlaceype != null) {
                                // Splits the comma list and drops trailing empty parts. Example:
                                // "a,b," gives [a, b], while "a,,b" keeps the middle "".
                                bookingSession.mPlaceType = ArrayList(model.mPlaceype.split(",").dropLastWhile { it.isEmpty() })
                            }
                            if (model.description != null) {
                                if (!isLongStay) {
                                    bookingSession.mAreaDetail = model.description
                                }
                                if (isLongStay) {
                                    LongStaySession.get()!!.mAreaDetailLongStay = model.description
                                }
                            }
                        }
                    }
                }
                // Near me uses search type 0 and clears city slug, category and country, so the
                // search relies on the device location.
                5 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "User Inputted"
                    if (!isLongStay) {
                        bookingSession.mAreaDetail = dbHelper.getLabel("belmelio_near_me")
                        bookingSession.mSearchType = 0
                        bookingSession.mCitySlug = ""
                        bookingSession.mSearchCategory = ""
                        bookingSession.mCountryName = ""
                        bookingSession.mDomainName = selected.countryName
                    }
                    if (isLongStay) {
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaDetailLongStay = dbHelper.getLabel("belmelio_near_me")
                        LongStaySession.get().mSearchTypeLongStay = 0
                        LongStaySession.get()!!.mCitySlugLongStay = ""
                    }
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select roomly around you option on list view screen"
                    )
                }
                // Google predictions use search type 3 and fill coordinates the same way as the
                // branch for areaType 7.
                6 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "User Inputted"
                    if (!isLongStay) {
                        bookingSession.mSearchType = 3
                        bookingSession.mAreaSlug = selected.hotelAreaSlug
                        bookingSession.mAreaName = selected.hotelAreaName
                    }
                    if (isLongStay) {
                        LongStaySession.get().mSearchTypeLongStay = 3
                        LongStaySession.get()!!.mAreaSlugLongStay = selected.hotelAreaSlug
                        LongStaySession.get()!!.mAreaNameLongStay = selected.hotelAreaName
                    }
                    if (selected is GooglePrediction) {
                        val model: GooglePrediction = selected
                        if (model.latitude != null && model.longitude != null) {
                            if (!isLongStay) {
                                bookingSession.latitude = model.latitude
                                bookingSession.longitude = model.longitude
                            }
                            if (isLongStay) {
                                LongStaySession.get()!!.latitudeLongStay = model.latitude
                                LongStaySession.get()!!.longitudeLongStay = model.longitude
                                LongStaySession.get()!!.mAreaSlugLongStay = model.hotelAreaName
                            }
                            if (model.mPlaceype != null) {
                                bookingSession.mPlaceType = ArrayList(model.mPlaceype.split(",").dropLastWhile { it.isEmpty() })
                            }
                            if (model.description != null) {
                                if (!isLongStay) {
                                    bookingSession.mAreaDetail = model.description
                                }
                                if (isLongStay) {
                                    LongStaySession.get()!!.mAreaDetailLongStay = model.description
                                }
                            }
                        }
                    }
                }
                // Popular-city areas use popularCityName for the detail suffix and do not set a
                // city slug.
                8 -> {
                    if (TextUtils.isEmpty(BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType)) BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                        "Guided Search"
                    val mHotelArea =
                        selected as PopularCityAreaListModel
                    if (!isLongStay) {
                        bookingSession.mDomainName = selected.countryName
                        bookingSession.mAreaSlug = mHotelArea.hotelAreaSlug
                        bookingSession.mCountryName = mHotelArea.countryName
                        bookingSession.mAreaName = mHotelArea.hotelAreaName
                        bookingSession.mSearchCategory = "area"
                        bookingSession.mSearchAreaSlug = bookingSession.mAreaSlug
                    } else {
                        LongStaySession.get().mDomainNameLongStay = selected.countryName
                        LongStaySession.get()!!.mAreaSlugLongStay = mHotelArea.hotelAreaSlug
                        LongStaySession.get()!!.mCountryNameLongStay = mHotelArea.countryName
                        LongStaySession.get()!!.mAreaNameLongStay = mHotelArea.hotelAreaName
                        LongStaySession.get()!!.mSearchCategoryLongStay = "area"
                        LongStaySession.get()!!.mSearchAreaSlugLongStay = LongStaySession.get().mAreaSlugLongStay
                    }
                    val cityName = mHotelArea.popularCityName
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(bookingSession.mAreaName)
                        && !bookingSession.mAreaName!!
                            .endsWith(cityName!!) && !isLongStay
                    ) bookingSession.mAreaDetail =
                        mHotelArea.hotelAreaName + ", " + cityName else if (!isLongStay) bookingSession.mAreaDetail =
                        bookingSession.mAreaName
                    if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(LongStaySession.get().mAreaNameLongStay)
                        && !LongStaySession.get()!!.mAreaNameLongStay!!
                            .endsWith(cityName!!) && isLongStay
                    ) LongStaySession.get()!!.mAreaDetailLongStay =
                        mHotelArea.hotelAreaName + ", " + cityName else if (isLongStay) LongStaySession.get()!!.mAreaDetailLongStay =
                        LongStaySession.get().mAreaNameLongStay
                    AnalyticsUtils3.sendGaCategoryAction(
                        "List View Screen",
                        "Select main area " + selected.hotelAreaName + " on list view screen"
                    )
                }
            }
        }
        // Read again here because the branch above may not have run when hasSelectedArea is set.
        val bookingSession: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
        handleSearchAction(mapAreaToSearchType(selected), bookingSession)
        AnalyticsUtils3.sendGaCategoryLabelAction("Trigger_Type", "Becoming shopper", "Homepage_Search")
    }


    /**
     * Maps areaType to the action code for handleSearchAction. Hotel (3) gives 2, near me (5)
     * gives 0, Google (6) gives 3, red place (7) gives 4, and every other type gives 1. A recent
     * item (4) gives 2 for a hotel search and 1 otherwise; it must be a RecentLongStayModel in
     * long-stay and a RecentSearchModel otherwise.
     */
    fun mapAreaToSearchType(selected: HotelAreaItem): Int {
        return when (selected.areaType) {
            3 -> 2
            4 -> {
                if (isLongStay) if ((selected as RecentLongStayModel).isHotelSearch) 2 else 1 else if ((selected as RecentSearchModel).isHotelSearch) 2 else 1
            }
            5 -> 0
            6 -> 3
            7 -> 4
            else -> 1
        }
    }

    /**
     * Mutates the given map: it adds stay dates, category and, for hotels, the search-option flag
     * and is_recent, then sends it to analytics. Any exception, including a null map or a missing
     * key read with !!, is caught and only logged, which skips the remaining calls.
     */
    fun trackLocationInputted(properties: HashMap<String, Any>?) {
        try {
            properties!!["Engagement_Type"] = "Shopper"
            if (isLongStay) {
                val longStay = LongStaySession.get()
                if (longStay != null) {
                    properties["Check in date"] = AnalyticsUtils3.valueOrNullString(
                        longStay.longStayCheckIn
                    )
                    properties["Check out date"] = AnalyticsUtils3.valueOrNullString(
                        longStay.longStayCheckout
                    )
                }
                properties["Category"] = "KOOLKOST"
            } else {
                val bookingSessionModel: BookingSessionModel? = BookingSessionHolder.getInstance().bookingSessionModel
                if (bookingSessionModel != null) {
                    properties["Check in date"] =
                        AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkInDate)
                    properties["Check out date"] =
                        AnalyticsUtils3.valueOrNullString(bookingSessionModel.checkOutDate)
                }
                properties["Category"] = "HOTELS"
                if (AppUtils.isSearchOptionFeatureOn(this, dbHelper)) {
                    properties["search_improvement_abtest"] = "A"
                } else {
                    properties["search_improvement_abtest"] = "B"
                }
                // "Recent" as Location type matches here because the comparison ignores case, so
                // selections from the recent list get is_recent true.
                if (properties["Location type"] != null && properties["Location type"].toString()
                        .equals(
                            "recent",
                            ignoreCase = true
                        ) || properties["Location Input Method"] != null && properties["Location Input Method"].toString()
                        .equals("recent", ignoreCase = true)) {
                    properties["is_recent"] = true
                } else {
                    properties["is_recent"] = false
                }
            }
            properties["is_new_search_flow"] = false
            AnalyticsUtils3.trackCleverTapEvent("Location Inputted", properties)
            // The three values are copied into static fields of the application class, as read
            // from the map.
            BelmeLioApp.pendingCampaign = properties["Location Selected"]!!.toString()
            BelmeLioApp.lastCutOffText = properties["Location Input Method"]!!.toString()
            BelmeLioApp.lastVoucherCode = properties["Location type"]!!.toString()
            AnalyticsUtils3.trackEventMap("Location Inputted", properties)
            AnalyticsUtils3.trackShopperEvent(
                "Location Inputted",
                "Home Screen", preferences
            )
        } catch (e: Exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                val errorLogger: ErrorLogger2 = ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * The init writes the outer searchKeyword as soon as the task is constructed, not when it
     * executes. A query exception in doInBackground returns null, which onPostExecute treats like
     * an empty result.
     */
    inner class SearchQueryTask(searchKeyword: String?) :
        AsyncTask<Void?, Void?, List<HotelAreaItem>?>() {
        /** The screen this search runs for (PlaceSearchRunnable reads its fields). */
        @JvmField val activity: SearchHotelBaseActivity = this@SearchHotelBaseActivity

        init {
            this@SearchHotelBaseActivity.searchKeyword = searchKeyword
        }

        override fun doInBackground(vararg params: Void?): List<HotelAreaItem>? {
            try {
                return dbHelper.searchAreas(this@SearchHotelBaseActivity.searchKeyword, isLongStay) as List<HotelAreaItem>?
            } catch (ignored: Exception) {
            }
            return null
        }

        override fun onPostExecute(areas: List<HotelAreaItem>?) {
            super.onPostExecute(areas)
            Logger3.log(logTag, "onPostExecute")
            // A cancelled task shows nothing, so an older search cannot replace newer results.
            if (isCancelled()) {
                return
            }
            // An empty or failed local search falls back to remote autocomplete after
            // autocompleteDelay (PlaceSearchRunnable): search types 0 and 3 ask Google, 1 and 2 the
            // app's place API, 4 fetches nothing.
            if (areas == null || areas.isEmpty()) {
                Handler().postDelayed(
                    PlaceSearchRunnable(this),
                    autocompleteDelay
                )
            } else {
                // A non-empty local result always sets the flow type, unlike onAreaSelected, which
                // keeps an existing one. The event name carries the count, for example "search
                // result: 3".
                BookingSessionHolder.getInstance().bookingSessionModel.mSearchFlowType =
                    "User Inputted"
                val bundle: Bundle = Bundle()
                bundle.putString("item_name", "search result: " + areas.size)
                AnalyticsUtils3.sendFirebaseEvent(bundle, "view_search_results")
                showSearchResults(areas)
            }
        }

        /**
         * Runs on the main thread right before the background query starts.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            showSearchProgress()
            Logger3.log(logTag, "onPreExecute")
        }
    }

    class SearchDelayTimerTask : TimerTask() {
        override fun run() {}
    }

    companion object {
        @JvmField
        val DEFAULT_SEARCH_TYPE = 0

        /**
         * Static entry used by the location callbacks. It finishes the selection with
         * recent-search tracking on, and a null activity makes the !! throw.
         */
        @JvmStatic
        fun proceedAfterPermission(activity: SearchHotelBaseActivity?){
            activity!!.completeSelection(true)
        }
    }
}
