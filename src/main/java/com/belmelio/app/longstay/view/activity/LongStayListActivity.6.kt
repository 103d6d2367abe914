package com.belmelio.app.longstay.view.activity

import unnamed.AppUtilities
import ai.haptik.android.wrapper.sdk.model.Response
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Spinner
import com.belmelio.app.R
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PropertyModel
import com.belmelio.app.ui.activity.kkfeedback.KKFeedbackActivity
import org.json.JSONObject
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.CallbackRequestClickListener
import unnamed.ClickDispatcher4
import unnamed.ClusterManager2
import unnamed.CustomerCallClickListener
import unnamed.DispatchRunnable3
import unnamed.ErrorLogger2
import unnamed.FetchNearbyAreasAction
import unnamed.HotelCardBinding
import unnamed.HotelListViewModel4
import unnamed.HotelViewHolder
import unnamed.LiveDataObserver
import unnamed.LocationUpdatesHelper
import unnamed.LongStayClickListener
import unnamed.MenuToggleHandler
import unnamed.PlaceSelectionListener
import unnamed.PropertyListAdapter
import unnamed.StringUtils2
import unnamed.ViewAnimationHelper
import unnamed.ViewIds2

class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.OnPropertyClickListener,
    View.OnClickListener, LocationUpdatesHelper.Callback, HotelListViewModel4.HotelListCallback,
    LongStayFilterFragment.OnFilterAppliedListener, PlaceSelectionListener,
    ClusterManager2.InfoWindowAdapter, ClusterManager2.CameraIdleListener, ClusterManager2.ClusterClickListener,
    Function1<Response, Unit> {
    var checkInDate: String? = ""
    lateinit var longStayPropertiesListAdapter: PropertyListAdapter
    var mAreaDetail = ""
    lateinit var viewBinding: HotelCardBinding
    var hasMinPrice = false
    var isFirstLoad = true
    var isFirstPage = false
    var isLoading = false
    var location: LocationUpdatesHelper? = null
    /**
     * The cache is keyed by view id. It holds the country code spinner after its first lookup.
     */
    val markerViewCache = LinkedHashMap<Int, View>()
    var pageNumber = 0
    lateinit var mSortFilterModel: LongStaySortFilterModel
    lateinit var viewModel: HotelListViewModel4

    fun init() {
        viewBinding.actionMenu.menuIconView.setImageResource(R.drawable.icon_call)
        viewBinding.divider.setOnClickListener(LongStayClickListener(this, 0))
        viewBinding.actionMenu.setOnMenuToggleListener(MenuToggleHandler(this, 11))
        viewBinding.bookFab.setImageResource(R.drawable.ic_message_black_24dp)
        viewBinding.shareFab.setImageResource(R.drawable.icon_get_callback)
        viewBinding.addFab.setImageResource(R.drawable.icon_call_customer)
        viewBinding.shareFab.setOnClickListener(CallbackRequestClickListener(this, 9))
        viewBinding.addFab.setOnClickListener(CustomerCallClickListener(this, 6))
    }

    override fun invoke(response: Response) {
    }

    fun applyNearbyAreaSearch(model: String?, slug: String?) {
        val appPreferences = preferences!!
        var areaSlug = slug
        // A non-empty unique slug stored in the session takes precedence over the slug passed in.
        if (LongStaySession.get().mSearchAreaUniqueSlugLongStay != null && LongStaySession.get().mSearchAreaUniqueSlugLongStay.length > 0) {
            areaSlug = LongStaySession.get().mSearchAreaUniqueSlugLongStay
        }
        // The nearby-area lookup runs only when the area filter is active, the preference flag is
        // on and a slug is present.
        if (isAreaFilterActive && appPreferences.prefs.getBoolean("PREF_NEAR_BY_AREA_SEARCH_ENABLED", false) && !areaSlug.isNullOrEmpty()) {
            val observer = LiveDataObserver(this, 1)
            // This only turns a null slug into an empty one, so the action always gets a non-null
            // string.
            if (areaSlug == null) {
                areaSlug = ""
            }
            AppUtilities.launchWithResult(FetchNearbyAreasAction(areaSlug))
                .observe(this, observer)
        }
    }

    fun refreshHotelList() {
        // The progress bar is hidden on both paths.
        if (viewModel.isFirstLoad) {
            viewBinding.progressBar.visibility = View.GONE
            val hasQuery: Boolean
            // Search types 0, 3 and 4 query by the session's latitude and longitude. Every other
            // type builds a city query from the sort/filter model.
            if (!(LongStaySession.get().mSearchTypeLongStay == 0 || LongStaySession.get().mSearchTypeLongStay == 3 || LongStaySession.get().mSearchTypeLongStay == 4)) {
                hasQuery = viewModel.createCityQueryParam(mSortFilterModel)
            } else {
                val latitude = LongStaySession.get().latitudeLongStay
                val longitude = LongStaySession.get().longitudeLongStay
                hasQuery = viewModel.createDistanceOnlyQueryParam(latitude, longitude, mSortFilterModel)
            }
            if (hasQuery) {
                // The page is bumped only when a query was built, and before the request is made.
                // From the initial 0, the first load asks for page 1.
                pageNumber++
                viewModel.loadHotelList(pageNumber, this, this, this)
            }
        } else if (!viewModel.isFirstLoad) {
            viewBinding.progressBar.visibility = View.GONE
        }
    }

    fun showMapMarkerInfo(hotelModel: HotelModel?) {
        if (hotelModel != null) {
            val expand = viewBinding.contentContainer
            if (expand != null) {
                // The container is expanded only when it is not already visible, so tapping
                // another marker rebinds the card without re-running the animation.
                if (expand.visibility != View.VISIBLE) {
                    ViewAnimationHelper.expand(viewBinding.contentContainer)
                }
                HotelViewHolder(viewBinding.contentContainer.findViewById<View>(R.id.cv_hotel_map_item),
                    ClickDispatcher4(0, this, hotelModel)
                ).bind(this, hotelModel, checkInDate, -1, false)
                // Handler() with no arguments needs a Looper on the calling thread and throws
                // otherwise. Failures here are logged only for logged-in users.
                try {
                    Handler().post(DispatchRunnable3(11, this, hotelModel))
                } catch (e: Exception) {
                    if (preferences != null && preferences!!.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
            // Tracking errors are caught so that a marker tap never fails because of analytics.
            // The GA call below sits outside this guard.
            try {
                val jSONObject = JSONObject()
                jSONObject.put("Hotel name", hotelModel.mName)
                jSONObject.put("Location Selected", if (TextUtils.isEmpty(mAreaDetail)) "" else mAreaDetail)
                val hashMap = HashMap<String, String>()
                hashMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelModel.mName)
                hashMap["Location Selected"] =
                    AnalyticsUtils3.valueOrNullString(mAreaDetail)
                AnalyticsUtils3.trackCleverTapEvent(
                    "mapview_property_marker_click",
                    hashMap
                )
                AnalyticsUtils3.trackSimpleEvent("mapview_property_marker_click")
            } catch (e2: Exception) {
                if (preferences != null && preferences!!.isLoggedIn) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e2.message, e2)
                }
            }
            AnalyticsUtils3.sendGaCategoryAction(
                "Map View Screen",
                "Click on " + hotelModel.mName + " on map view screen"
            )
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location helper sees every result, including cancelled ones, before the RESULT_OK
        // check.
        if (location != null) {
            location!!.handleActivityResult(requestCode, resultCode)
        }
        // Any successful result clears the price and sort choices and hasMinPrice before the
        // request code is handled.
        if (resultCode == Activity.RESULT_OK) {
            mSortFilterModel.resetPrice()
            mSortFilterModel.resetSort()
            hasMinPrice = false
            isFirstLoad = false
            when (requestCode) {
                119 -> {
                    if (data?.hasExtra("date_changed") == true) {
                        val isDateChanged = data.getBooleanExtra(
                            "date_changed",
                            false
                        )
                        // A changed date restarts this screen with its own intent. The zero
                        // transitions make the relaunch appear in place.
                        if (isDateChanged) {
                            viewModel.updateLocalData()
                            finish()
                            startActivity(this.intent)
                            overridePendingTransition(
                                0,
                                0
                            )
                        }
                    }
                }
                // For search type 2 the list is left for the detail page. The session slug is used
                // with an empty hotel name when no stored property matches. If both are null, the
                // screen stays.
                110 -> if (LongStaySession.get().mSearchTypeLongStay == 2) {
                    val propertyModel: PropertyModel? =
                        dbHelper.getPropertyBySlug(LongStaySession.get().mAreaSlugLongStay)
                    if (propertyModel?.mSlug != null) {
                        val intent2 = Intent(this, LongStayDetailPageActivity::class.java)
                        intent2.putExtra("slug", propertyModel.mSlug)
                        intent2.putExtra("type", 0)
                        intent2.putExtra("hotel_name", propertyModel.mName)
                        startActivity(intent2)
                        finish()
                    } else if (LongStaySession.get().mAreaSlugLongStay != null) {
                        val intent3 = Intent(this, LongStayDetailPageActivity::class.java)
                        intent3.putExtra("slug", LongStaySession.get().mAreaSlugLongStay)
                        intent3.putExtra("type", 0)
                        intent3.putExtra("hotel_name", "")
                        startActivity(intent3)
                        finish()
                    }
                } else {
                    fetchPersonalizedWidgets()
                    applySearchArea()
                    saveSearchHistory()
                    val hashMap = HashMap<String, String>()
                    hashMap["Check in date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckInForEvent())
                    hashMap["Check out date"] = AnalyticsUtils3.valueOrNullString(LongStaySession.get().getLongStayCheckoutForEvent())
                    hashMap["source"] = "listingpage"
                    hashMap["Category"] = "KOOLKOST"
                    AnalyticsUtils3.trackCleverTapEvent("calender_selected", hashMap)
                    // The list is cleared before isFirstPage is set and loading starts, and the
                    // adapter is refreshed last.
                    resetPropertyList()
                    isFirstPage = true
                    showStayInfo()
                    loadProperties()
                    longStayPropertiesListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onBackPressed() {
        // While loading, back only hides the map view, and only if the activity is visible and not
        // finishing.
        if (isLoading) {
            if (isActivityVisible && !isFinishing) {
                hideMapView()
            }
        } else {
            // The deep-link flag is set before the activity is left.
            LongStaySession.get().isTemplateDeepLink = true
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llFlag -> {
                // The country code spinner is looked up once and cached
                val findViewById = markerViewCache[ViewIds2.spn_code] ?: findViewById<View>(ViewIds2.spn_code)
                    ?.also { markerViewCache.put(ViewIds2.spn_code, it) }
                (findViewById as Spinner).performClick()
            }
            R.id.kkFeedbackBnTxt -> {
                try {
                    // Feedback is not opened once this activity is finishing.
                    if (!isFinishing) {
                        val intent = Intent(this, KKFeedbackActivity::class.java)
                        intent.putExtra("source", "listingpage")
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Errors are logged only for logged-in users.
                    if (preferences?.isLoggedIn == true) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            R.id.imCancelBtn -> {
                viewBinding.header.closeButton.visibility = View.GONE
                preferences!!.clearAreaFilter()
            }
        }
    }

}
