package com.belmelio.app.longstay.view.activity

import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import com.belmelio.app.longstay.model.GenderModel
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment
import com.belmelio.app.model.HotelModel
import com.belmelio.app.model.PersonalizedWidget
import com.belmelio.app.model.data.PersonalizedPropExtra
import com.belmelio.app.util.CrashlyticsCustomException
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import unnamed.AppDispatchers
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.ClusterManager2
import unnamed.ErrorLogger2
import unnamed.HotelCardBinding
import unnamed.HotelListViewModel
import unnamed.LocationUpdatesHelper
import unnamed.MiscUtils2
import unnamed.PermissionUtils
import unnamed.PlaceSelectionListener
import unnamed.PropertyListAdapter
import unnamed.RefreshHotelsTask
import unnamed.ViewIds2
import unnamed.ViewIds

import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
import kotlinx.coroutines.launch
@Suppress("NAME_SHADOWING")
@AndroidEntryPoint
class LongStayListActivity : Hilt_LongStayListActivity(), PropertyListAdapter.PropertyClickListener, View.OnClickListener, LocationUpdatesHelper.Callback, HotelListViewModel.HotelListCallback, LongStayFilterFragment.OnFilterAppliedListener, PlaceSelectionListener, ClusterManager2.OnClusterClickListener,
    ClusterManager2.OnClusterItemClickListener,
    ClusterManager2.OnClusterItemInfoWindowClickListener, Function1<Any?, Unit> {

    //  Long stay Starts Here
    private lateinit var viewBinding: HotelCardBinding
    private var categoryId: String? = null
    private var personalizedPropExtra: PersonalizedPropExtra? = null
    private var priceBandList: ArrayList<ArrayList<String>>? = null
    private var personalizedWidget: PersonalizedWidget? = null
    private var minPrice = 0.0
    private var maxPrice2 = 0.0
    var isFilterApplied = false
    private var isPremium = false

    private lateinit var mSortFilterModel: LongStaySortFilterModel
    private lateinit var longStayPropertiesListAdapter: PropertyListAdapter
    private var checkInDate: String = ""
    private var checkOutDate: String = ""
    private var locationType: String = ""
    private var genderList: ArrayList<GenderModel> = ArrayList()

    private var lc: LocationUpdatesHelper? = null

    private var isLoading = false
    private var genderType = ""

    lateinit var viewModel: HotelListViewModel

    override fun onDestroy() {
        super.onDestroy()

        lc?.release()
        lc = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first requested permission is checked. Fine location is handled here, and any
        // other permission falls through to the call permission branches below.
        if (permissions.isNotEmpty() && permissions[0] == android.Manifest.permission.ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lc?.requestLocationUpdates()
            } else {
                // When location is denied, the settings dialog is offered and the list is still
                // refreshed without a location.
                try {
                    lc?.showLocationSettingsDialog()

                    dismissProgressDialog()

                    refreshPropertiesList()
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callCustomerCare()
        } else {
            // A denied call permission is remembered as disabled.
            AppPreferences.getInstance(this).setCallPermissionEnabled(false)
            PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions")
        }
    }

    override fun onResume() {
        super.onResume()

        val feedbackShowStatus: String? = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("show_feedback_banner")
        // A missing key or a failed read counts as shown, so the banner then depends only on the
        // remote flag.
        val isFeedbackBannerShown: Boolean = try {
            preferences.prefs.getBoolean("PARAM_KK_FEEDBACK_BANNER", true)
        } catch (e: Exception) {
            if (preferences.isCrashlyticsEnabled()) {
                MiscUtils2.logException(preferences, "exception", e)
            }
            true
        }
        if (isFeedbackBannerShown && feedbackShowStatus.equals("true", ignoreCase = true)) {
            viewBinding.header.feedbackBanner.visibility = View.VISIBLE
            viewBinding.header.feedbackAction.setOnClickListener(this)
        } else {
            viewBinding.header.feedbackBanner.visibility = View.GONE
        }

        updateAreaDetailText()

        val viewModel = viewModel
        val dataVersion = viewModel.localData

        // Without stored data nothing is refreshed here. Otherwise the list reloads only when the
        // session's check-in, check-out, guest count or room count differs from the values the
        // shown results were built for.
        if (dataVersion != null) {
            if (dataVersion.screenCheckInDate == LongStaySession.get().longStayCheckIn &&
                dataVersion.screenCheckOutDate == LongStaySession.get().longStayCheckout &&
                dataVersion.screenGuestCount == LongStaySession.get().mNumOfGuests &&
                dataVersion.screenRoomCount == LongStaySession.get().mNumOfRoomsLongStay
            ) {
                //  Nothing to Do
            } else {
                AppUtil.createScope(AppDispatchers.main).launch(block = RefreshHotelsTask(viewModel, true, null))
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Updates stop while the screen is not visible. onDestroy releases the helper and drops
        // the reference.
        lc?.stopLocationUpdates()
    }

    fun setFilterItemsEnabled(enabled: Boolean) {
        val llMapList = ViewIds.ll_map_list
        // Only disabled controls are changed, so passing false never disables a control that is
        // already enabled.
        if (!viewBinding.filterBar.findViewById<LinearLayout>(llMapList).isEnabled) {
            viewBinding.filterBar.findViewById<LinearLayout>(llMapList).isEnabled = enabled
        }
        val llSortFilter = ViewIds.ll_sort_filter
        // While loading, the sort and add-on filters are left as they are.
        if (!viewBinding.filterBar.findViewById<LinearLayout>(llSortFilter).isEnabled && !isLoading) {
            viewBinding.filterBar.findViewById<LinearLayout>(llSortFilter).isEnabled = enabled
            viewBinding.filterBar.findViewById<LinearLayout>(ViewIds.ll_add_ons_filter).isEnabled = enabled
        }
    }

    fun insertHotelAt(hotelArrayList: java.util.ArrayList<HotelModel>, index: Int, addCondition: Boolean, hotelModel: HotelModel) {
        if (addCondition) {
            // An index at or past the end appends instead. For example, with 3 items and index 5,
            // the hotel goes to position 3. Nothing is added when addCondition is false.
            if (hotelArrayList.size > index) {
                hotelArrayList.add(index, hotelModel)
            } else {
                hotelArrayList.add(hotelModel)
            }
        }
    }

    fun loadProperties() {
        // Search type 0 uses the device location, and types 3 and 4 use the saved coordinates.
        // Every other type goes through the category branches.
        val isLocationSearch = LongStaySession.get().mSearchTypeLongStay == 0
        val isDistanceSearch = LongStaySession.get().mSearchTypeLongStay == 3 || LongStaySession.get().mSearchTypeLongStay == 4
        if (isLocationSearch) {
            val isGranted = PermissionUtils.checkPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION, true)
            // Location updates are requested only when the permission is already granted.
            // Otherwise the result arrives through onRequestPermissionsResult.
            if (isGranted) {
                lc?.requestLocationUpdates()
            }
        } else if (isDistanceSearch) {
            val latitude = LongStaySession.get().latitudeLongStay.toString()
            val longitude = LongStaySession.get().longitudeLongStay.toString()
            val isLoadData = viewModel.createDistanceOnlyQueryParam(latitude, longitude, mSortFilterModel)
            if (isLoadData) {
                setupRecyclerView()
            }
        } else {
            // While a load is running, only the loading view is shown and no new query is built.
            if (isLoading) {
                viewBinding.loadingContainer.visibility = View.VISIBLE
            } else {
                try {
                    var isLoadData: Boolean
                    // The branch order matters. "0" applies the screen's price range, and
                    // isPremium is checked before isFilterApplied, so a premium screen never gets
                    // the premium-plus flag even when a filter is applied.
                    if (categoryId == "0") {
                        // apply writes the price bounds into mSortFilterModel itself, so later
                        // queries built from it keep these bounds.
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel.apply {
                            mMinPrice = minPrice
                            mMaxPrice = maxPrice2
                        })
                    } else if (categoryId == "200" || isPremium) {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        // The flag is added after createCityQueryParam, into the query map that
                        // call just built. It is set even when isLoadData is false.
                        viewModel.queryParams["premium_property"] = "true"
                    } else if (categoryId == "201" || isFilterApplied) {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["premium_plus_property"] = "true"
                    } else if (categoryId == "202") {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["koolkost_filter"] = "true"
                    } else if (categoryId == "203" || categoryId == "303") {
                        isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        viewModel.queryParams["gender"] = genderType
                        // A gender category with no gender chosen builds the params but never
                        // loads the list.
                        if (genderType.isEmpty()) {
                            isLoadData = false
                        }
                    } else {
                        if (checkInDate.isNotEmpty()) {
                            isLoadData = viewModel.createPromotionQueryParam(checkInDate, locationType, checkOutDate, mSortFilterModel)
                        } else {
                            isLoadData = viewModel.createCityQueryParam(mSortFilterModel)
                        }
                        // Only this last branch shows an error dialog when no query could be
                        // built. The branches above fail silently.
                        if (!isLoadData) {
                            showMessageDialog(this, "", DbHelper.getInstance(BelmeLioApp.appContext).getLabel("oops_something_went_wrong"))
                        }
                    }
                    if (isLoadData) {
                        setupRecyclerView()
                    }
                } catch (e: Exception) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
        }
    }

    override fun onHotelListResult(type: Int, statusCode: Int?, message: String?) {
        // Type 1 means a load has started. The adapter is reset to an empty widget and the current
        // gender list before new results arrive. Any other type is treated as a failure.
        if (type == 1) {
            preferences.setListLoadStarted(true)
            priceBandList?.clear()
            personalizedWidget = null
            val propExtra = AppUtils.savePriceData(null, applicationContext)
            personalizedPropExtra = propExtra
            val adapter = longStayPropertiesListAdapter
            val selectedGroups = priceBandList!!
            // Reset the adapter's list data before the new results arrive
            val builder = adapter.builder
            builder.propExtra = propExtra
            builder.genders = genderList
            builder.widget = PersonalizedWidget()
            builder.selectedGroups = selectedGroups
            adapter.notifyDataSetChanged()
        } else {
            viewBinding.progressBar.visibility = View.GONE
            trackNoPropertyView()
            refreshPropertiesList()
            // A dialog is shown only for status 500 or 0. Other codes just refresh the list and
            // log.
            when (statusCode) {
                500 -> {
                    showMessageDialog(this, "", message)
                }
                0 -> {
                    showMessageDialog(this, "", message)
                }
            }
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logApiError(AppUtil.classTag(this), CrashlyticsCustomException("Error Fetching hotellist data=== $message and error id- $statusCode and error $type"))
            }
        }
    }

}
