/*
 * Drives a bottom sheet where the user edits a hotel search: area, dates, rooms and guests, and
 * travel type. onCreate keeps the child fragment manager, sets the style and reads the "Source"
 * argument. initViews then saves the previous search id, fills in missing session dates, copies
 * the session times into checkInTime and checkOutTime, and wires each control to an action object
 * or picker. A picked area is kept in selectedArea. updateAreaLabel shows it, and
 * updateNewBookingSessionData copies its fields into bookingSession by category type. Cancelling
 * or closing runs saveSearchAndExit, which writes the saved search id and times back.
 */
package com.belmelio.app.ui.dialog

import unnamed.ErrorLogger2
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.model.area.HotelItemEntity
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.bl.data.intf.AreaItemInterface
import com.belmelio.app.model.apparea.GoogleRedPlaceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateUtils
import com.belmelio.app.databinding.DialogSearchQueryBottomSheetBinding
import unnamed.idToSlug
import unnamed.setOnSingleClickListener as setThrottledClickListener
import java.util.Calendar

import unnamed.AppUtil
import unnamed.OpenDatePickerAction
import unnamed.RoomPickerShowAction
import unnamed.SearchDialogAction
import unnamed.AnalyticsUtils3
/**
 * The superclass is parameterized with this sheet's view binding type, and createBinding at the
 * end supplies the inflater for it.
 */
class SearchQueryBottomSheetDialog : Hilt_SearchQueryBottomSheetDialog<DialogSearchQueryBottomSheetBinding>() {


    /**
     * These are copies of bookingSession's check-in and check-out times, taken in initViews after
     * any -1 defaults are filled in. saveSearchAndExit writes them back, so any time changes made
     * to the session while the sheet is open are undone on cancel or close.
     */
    var checkInTime = 0L
    var checkOutTime = 0L
    /**
     * This is the "Source" argument, or null when the sheet has no arguments. saveSearchAndExit
     * only calls returnFromPromoCode when it equals "PromoCodeActivity", ignoring case.
     */
    var sourceScreen: String? = null

    /**
     * This is the area chosen in the picker. When it is null, updateAreaLabel and
     * updateNewBookingSessionData return at once. Its concrete class must match its
     * getCategoryType(), because both methods cast it by that value.
     */
    var selectedArea: AreaItemInterface? = null

    /**
     * This is lateinit and assigned in onCreate, so reading fm or opening the area picker before
     * onCreate throws.
     */
    private lateinit var childFragments: FragmentManager

    /** The manager the sheet's own pickers are shown with (its child fragment manager, set in onCreate). */
    val fm: FragmentManager get() = childFragments

    /** The sheet's log tag. */
    val simpleName: String get() = AppUtil.classTag(this)
    /**
     * This holds the search id that pref had when initViews ran, with null stored as an empty
     * string. saveSearchAndExit writes it back to pref.
     */
    private var preSearchId = ""
    /**
     * This map is emptied by clearCache whenever the sheet's view is destroyed.
     */
    private val entryCache = LinkedHashMap<Any, Any>()
    var isSearchPending = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragments = childFragmentManager
        // setStyle only takes effect before the dialog is created, so it has to be called here and
        // not in initViews.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFloatingDialogStyle)
        // With no arguments, sourceScreen stays null, and the promo code return in
        // saveSearchAndExit never fires.
        arguments?.run {
            sourceScreen = getString("Source")
        }
    }



    /**
     * A cancel, such as back or an outside tap, takes the same restore path as the close button.
     * It does not call dismiss, because cancelling already dismisses a DialogFragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        saveSearchAndExit()
    }

    // Restores the search state captured when the dialog was opened.
    fun saveSearchAndExit() {
        // This writes back the id captured in initViews, so a search id changed while the sheet
        // was open is replaced by the earlier one.
        pref.setPreSearchId(preSearchId)

        bookingSession.mCheckInTime = this@SearchQueryBottomSheetDialog.checkInTime
        bookingSession.mCheckOutTime = this@SearchQueryBottomSheetDialog.checkOutTime

        // requireActivity would throw when detached, so the null check comes first. The hand-off
        // also requires a live, non-finishing activity and a fragment that is still added, and it
        // only happens for the promo code source.
        if (activity != null) {
            val currentActivity = requireActivity()
            if (!currentActivity.isDestroyed && !currentActivity.isFinishing
                && activity != null && isAdded && !isDetached && !isRemoving
                && "PromoCodeActivity".equals(sourceScreen, ignoreCase = true)
            ) {
                (requireActivity().application as BelmeLioApp).returnFromPromoCode(requireActivity())
            }
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        // 0 = work, 1 = leisure, anything else = skipped
        @JvmStatic
        fun trackTravelIntent(createKey: Int) {
            // Exactly one of the three flags is true. For example, createKey 1 sends Work=false,
            // Leisure=true, skip=false, and any key other than 0 or 1 sends only skip=true.
            val map = HashMap<String, Boolean>()
            when (createKey) {
                0 -> {
                    map["Work"] = true
                    map["Leisure"] = false
                    map["skip"] = false
                }
                1 -> {
                    map["Work"] = false
                    map["Leisure"] = true
                    map["skip"] = false
                }
                else -> {
                    map["Work"] = false
                    map["Leisure"] = false
                    map["skip"] = true
                }
            }
            AnalyticsUtils3.trackCleverTapEvent("Travel_Intent", map)
        }
    }

    /**
     * Sends a calendar event with the session dates, the search id, the property code and the
     * fixed source "listingpage". Missing values go through valueOrNullString. The label refresh
     * sits after the try block, so it still runs when tracking throws.
     */
    fun trackCalendarSelection() {
        try {
            val map = HashMap<String, String>()
            map["Check in date"] = AnalyticsUtils3.valueOrNullString(bookingSession.checkInDate)
            map["Check out date"] = AnalyticsUtils3.valueOrNullString(bookingSession.checkOutDate)
            map["source"] = "listingpage"
            map["Search ID"] = AnalyticsUtils3.valueOrNullString(pref.getSearchId())
            map["hotel code"] = AnalyticsUtils3.valueOrNullString(pref.propertyCode)
            AnalyticsUtils3.trackCleverTapEvent("calender_selected", map)
        } catch (ee: Exception) {
            // Tracking failures are only logged, and only when crash logging is enabled in pref.
            if (pref.isCrashlyticsEnabled()) { ErrorLogger2.logError(AppUtil.classTag(this), ee.message, ee) }
        }
        updateDateLabel()
    }

    override fun initViews() {
        // The previous search id is captured before any control can change it, so
        // saveSearchAndExit has the value to restore.
        preSearchId = pref.getPreSearchId() ?: ""
        binding?.run {
            // Each label is looked up by its key through dbHelper and not taken from the layout.
            dbHelper.setTextLabel(
                this.btnSearch,
                "hm_search"
            )
            dbHelper.setTextLabel(
                this.tvTravelling,
                "hm_travelling_for"
            )
            dbHelper.setTextLabel(
                this.rbLeisure,
                "hm_leisure"
            )
            dbHelper.setTextLabel(
                this.rbWork,
                "hm_business"
            )
            dbHelper.setTextLabel(
                this.tvChangeSearch,
                "rc_changeyoursearch"
            )
        }
        updateRoomsLabel()
        binding?.run {
            val session = bookingSession
            // A stored "business" checks the work button and "leisure" checks the leisure button.
            // Any other value leaves both unchecked.
            if (pref.getTravelType() == "business") {
                binding?.rbWork?.isChecked = true
            } else if (pref.getTravelType() == "leisure") {
                binding?.rbLeisure?.isChecked = true
            }
            // -1 marks an unset time. Check-in defaults to the current moment and check-out to
            // DateUtils.nextDay of that check-in, so an empty session opens as a one-night stay
            // starting now.
            if (session.mCheckInTime == -1L) session.mCheckInTime =
                Calendar.getInstance().timeInMillis
            if (session.mCheckOutTime == -1L) session.mCheckOutTime =
                DateUtils.nextDay(session.mCheckInTime)
            // The copies are taken after the defaults are filled in, so a restore writes the
            // defaults back and never -1.
            checkInTime = session.mCheckInTime
            checkOutTime = session.mCheckOutTime
            // The area and date labels are set in a coroutine on the fragment's lifecycle scope,
            // so they run on the main thread and are dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                tvSelectArea.text = session.mAreaDetail
                updateDateLabel()
            }
        }
        binding?.run {
            // Every tap handler here uses a 1000L throttle interval, so repeated taps within it
            // are ignored. Close restores the saved state and then dismisses.
            ivClose.setThrottledClickListener(1000L) {
                saveSearchAndExit()
                dismiss()
            }
            // Search, room and date taps go to action objects that receive this dialog and work
            // through its public members and fm.
            btnSearch.setThrottledClickListener(1000L, SearchDialogAction(this@SearchQueryBottomSheetDialog))
            // Radio taps go through selectTravelType, which stores the choice and tracks it, and
            // not through a checked-change listener.
            rbWork.setOnClickListener {
                selectTravelType(true)
            }
            rbLeisure.setOnClickListener {
                selectTravelType(false)
            }
            viewRoom.setThrottledClickListener(1000L, RoomPickerShowAction(this@SearchQueryBottomSheetDialog))
            viewDate.setThrottledClickListener(1000L, OpenDatePickerAction(this@SearchQueryBottomSheetDialog))
            viewArea.setThrottledClickListener(1000L) {
                // The area picker is shown on the child manager, tagged with its class name.
                AreaBottomSheetDialog().show(
                    childFragments,
                    AreaBottomSheetDialog::class.java.simpleName
                )
            }
        }
    }

    /**
     * Builds a text like "2 rooms & 1 guest": "s" is added to the localized room or guest word
     * only when its count is above 1. For example, 2 rooms and 1 guest give the room word plus
     * "s", and the guest word stays bare. The counts are read before the dispatcher switches, and
     * the result is set back on the main thread. Without a context, nothing happens.
     */
    fun updateRoomsLabel() {
        if (context == null) return
        lifecycleScope.launch {
            val roomNo = bookingSession.mNumOfRooms
            val gustNo = bookingSession.mNumOfGuests
            val roomInfo = withContext(Dispatchers.Default) {
                var roomInfo = CachedTextLocalisation.ROOM
                if (roomNo > 1) {
                    roomInfo += "s"
                }
                "$roomNo $roomInfo"
            }
            val guestInfo = withContext(Dispatchers.Default) {
                var guestInfo = CachedTextLocalisation.GUEST
                if (gustNo > 1) {
                    guestInfo += "s"
                }
                "$gustNo $guestInfo"
            }
            binding?.tvRoom?.text = String.format("%s & %s", roomInfo, guestInfo)
        }
    }

    fun updateDateLabel() {
        // The session holds dates as "dd-MM-yyyy" strings, and each one is reformatted to the
        // "EEE, dd MMM" pattern (weekday, day, month) for the label.
        val checkInDateValue = bookingSession.checkInDate
        val checkOutDateValue = bookingSession.checkOutDate

        val checkInDate =
            DateUtils.formatDate(checkInDateValue, "dd-MM-yyyy", "EEE, dd MMM")
        val checkOutDate =
            DateUtils.formatDate(checkOutDateValue, "dd-MM-yyyy", "EEE, dd MMM")

        binding?.run {
            // The label is set in a lifecycle-scoped coroutine, so it is skipped once the
            // fragment's scope is gone.
            this@SearchQueryBottomSheetDialog.lifecycleScope.launch {
                tvDate.text = "$checkInDate - $checkOutDate"
            }
        }
    }


    fun updateAreaLabel() {

        // With no area picked, the label keeps whatever initViews or an earlier call put there.
        val item = selectedArea ?: return
        binding?.tvSelectArea?.apply {
            try {
                // The category value decides both the cast and the text. A mismatch throws
                // ClassCastException, which the catch below logs. Categories outside 1 to 10 leave
                // the text unchanged.
                when (item.getCategoryType()) {
                    1, 2, 3, 4, 10 -> {
                        // For the province-list categories, the seventh component is shown when it
                        // is non-empty, and the third component otherwise.
                        val entity = selectedArea as ProvinceListEntity
                        val areaName = entity.component3()
                        val detailName = entity.component7()
                        text = if (detailName.isNullOrEmpty()) {
                            areaName
                        } else {
                            detailName
                        }
                    }
                    5 -> {
                        text = (selectedArea as HotelItemEntity).getHotelAreaName()
                    }
                    6 -> {
                        // For a recent item, the first non-empty value among detailName and
                        // fullName is shown, and getHotelAreaName() is the last fallback.
                        val dd = (selectedArea as RecentItemEntity).run {
                            this.detailName.takeUnless {
                                it.isNullOrEmpty()
                            } ?: this.fullName.takeUnless {
                                it.isNullOrEmpty()
                            } ?: this.getHotelAreaName()
                        }
                        text = dd
                    }
                    7 -> {
                        // The "near me" label is read on the IO dispatcher, so the text changes
                        // later, after this method has returned.
                        lifecycleScope.launch {
                            text = withContext(Dispatchers.IO) {
                                dbHelper.getLabel("belmelio_near_me")
                            }
                        }
                    }
                    // For place categories, the first component is shown. A null first component
                    // leaves the previous text.
                    8, 9 -> {
                        (selectedArea as GoogleRedPlaceModel).component1()?.let { title ->
                            text = title
                        }
                    }
                }
            } catch (e: Exception) {
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@SearchQueryBottomSheetDialog), e.message, e)
                }
            }
        }
    }

    // Category types: 1 city, 2 district, 3 sub city, 4 area, 5 hotel, 6 recent,
    // 7 nearby, 8 google place, 9 red place, 10 main area.
    suspend fun updateNewBookingSessionData() {

        // With no area picked, the session is left untouched. mSearchType is set to 1 first, and
        // the hotel, recent, nearby and place branches then override it. Any exception inside the
        // branches is caught and logged, which can leave the session partly updated.
        val item = selectedArea ?: return
        bookingSession.mSearchType = 1
        bookingSession.apply {
            try {


                when (item.getCategoryType()) {
                    // For a city, mAreaDetail and mAreaName both take detailName when it is
                    // non-empty, and the hotel area name otherwise. The item slug fills the search
                    // area, city and area slugs alike. Province, district and sub city slugs are
                    // derived from their ids.
                    1 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as ProvinceListEntity
                        val itemDetail = item2.detailName
                        this.mAreaDetail =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else {
                                item2.getHotelAreaName()
                            }
                        this.mAreaName =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else {
                                item2.getHotelAreaName()
                            }
                        this.mDomainName = item2.getItemCountryName()
                        this.mCountryName = item2.countryName
                        this.mSearchCategory = "city"
                        this.mSearchAreaSlug = item2.getItemSlug()
                        this.mCitySlug = item2.getItemSlug()
                        this.mAreaSlug = this.mCitySlug
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        this.newSearchCategory = 1
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select city" + item.getHotelAreaName() + " city on list view screen"
                        )
                    }
                    // For a district, the city slug comes from cityId. The area name and category
                    // "district" are set before mAreaDetail, because the detail rule reads the new
                    // mAreaName.
                    2 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as ProvinceListEntity
                        this.mAreaSlug = item2.getItemSlug()
                        this.mDomainName = item2.getItemCountryName()
                        this.mCitySlug = idToSlug(item2.cityId)
                        this.mCountryName = item2.countryName
                        this.mAreaName = item2.getHotelAreaName()
                        this.mSearchCategory = "district"
                        this.mSearchAreaSlug = this.mAreaSlug
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        this.newSearchCategory = 2
                        val city = item2.getCityName()
                        val itemDetail = item2.detailName
                        // detailName wins when it is non-empty. Otherwise the city is appended
                        // unless the name already contains it. For example, name "North" with city
                        // "Port" gives "North, Port", while name "North Port" stays as it is. An
                        // empty city or name leaves just mAreaName.
                        this.mAreaDetail =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(this.mAreaName)) {
                                // The non-empty check just above means city is non-null at this
                                // point.
                                if (this.mAreaName.contains(city!!)) {
                                    this.mAreaName
                                } else {
                                    item2.getHotelAreaName() + ", " + city
                                }
                            } else {
                                this.mAreaName
                            }
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select district " + item.getHotelAreaName() + " on list view screen"
                        )
                    }
                    // For a sub city, the rule matches the district one, but the appended suffix
                    // is fullName and not the city name. item and item2 are the same object, so
                    // both give the same area name.
                    3 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as ProvinceListEntity
                        this.mAreaSlug = item2.getItemSlug()
                        this.mDomainName = item2.getItemCountryName()
                        this.mCitySlug = idToSlug(item2.cityId)
                        this.mCountryName = item2.countryName
                        this.mAreaName = item2.getHotelAreaName()
                        this.mSearchCategory = "sub_city"
                        this.mSearchAreaSlug = this.mAreaSlug
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        this.newSearchCategory = 3
                        val fullName = item2.fullName
                        val itemDetail = item2.detailName
                        this.mAreaDetail =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(this.mAreaName)) {
                                if (this.mAreaName.contains(fullName!!)) {
                                    this.mAreaName
                                } else {
                                    item.getHotelAreaName() + ", " + fullName
                                }
                            } else {
                                this.mAreaName
                            }
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select sub city " + item.getHotelAreaName() + " on list view screen"
                        )
                    }
                    // For an area, the fields and the detail rule are the same as for a district,
                    // but the category is "area" and the number is 4.
                    4 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as ProvinceListEntity
                        this.mAreaSlug = item2.getItemSlug()
                        this.mDomainName = item2.getItemCountryName()
                        this.mCitySlug = idToSlug(item2.cityId)
                        this.mCountryName = item2.countryName
                        this.mAreaName = item2.getHotelAreaName()
                        this.mSearchCategory = "area"
                        this.mSearchAreaSlug = this.mAreaSlug
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        this.newSearchCategory = 4
                        val city = item2.getCityName()
                        val itemDetail = item2.detailName
                        this.mAreaDetail =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(this.mAreaName)) {
                                if (this.mAreaName.contains(city!!)) {
                                    this.mAreaName
                                } else {
                                    item2.getHotelAreaName() + ", " + city
                                }
                            } else {
                                this.mAreaName
                            }
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select area " + item.getHotelAreaName() + " on list view screen"
                        )
                    }
                    // For a hotel, the search type becomes 2 and the category and unique slug are
                    // cleared. Ids and province, district and sub city slugs keep their earlier
                    // values.
                    5 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as HotelItemEntity
                        this.mSearchType = 2
                        this.mDomainName = item2.getItemCountryName()
                        this.mAreaName = item2.getHotelAreaName()
                        this.mAreaDetail = item2.getHotelAreaName()
                        // The backup is only overwritten by a non-empty city slug, so an empty
                        // slug cannot erase an earlier backup.
                        if (!TextUtils.isEmpty(this.mCitySlug)) {
                            this.mCitySlugBackup = this.mCitySlug
                        }
                        this.mAreaSlug = item2.getItemSlug()
                        this.mSearchCategory = ""
                        this.mSearchAreaUniqueSlug = ""
                        this.newSearchCategory = 5
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select property " + item.getHotelAreaName() + " on list view screen"
                        )
                    }
                    // For a recent item, the area and city slugs are rebuilt from their ids, while
                    // the search area slug takes the item's own slug.
                    6 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as RecentItemEntity
                        this.mAreaName = item2.getHotelAreaName()
                        this.mAreaDetail =
                            if (!item2.detailName.isNullOrEmpty()) {
                                item2.detailName
                            } else {
                                item2.getHotelAreaName()
                            }
                        this.mDomainName = item2.getItemCountryName()
                        this.mAreaSlug = idToSlug(item2.areaId)
                        this.mCitySlug = idToSlug(item2.cityId)
                        this.mCountryName = item2.countryName
                        this.mSearchAreaSlug = item2.getItemSlug()
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        // isHotelSearch is asserted non-null. It selects type 2 for a hotel and 1
                        // for an area.
                        this.mSearchType =
                            if (item2.isHotelSearch!!) 2
                            else 1
                        // For non-hotel recents, area types 1 to 4 map to the same category
                        // strings and numbers as the direct branches. Any other type leaves both
                        // fields at their earlier values.
                        if (this.mSearchType != 2) {
                            when (item2.getAreaType()) {
                                1 -> {
                                    this.mSearchCategory = "city"
                                    this.newSearchCategory = 1
                                }
                                2 -> {
                                    this.mSearchCategory = "district"
                                    this.newSearchCategory = 2
                                }
                                3 -> {
                                    this.mSearchCategory = "sub_city"
                                    this.newSearchCategory = 3
                                }
                                4 -> {
                                    this.mSearchCategory = "area"
                                    this.newSearchCategory = 4
                                }
                            }
                        }
                        // Area types 1 to 9 map to tracking names, and any other type sends an
                        // empty string.
                        val locationType = when (item.getAreaType()) {
                            1 -> "City"
                            2 -> "District"
                            3 -> "Sub City"
                            4 -> "Area"
                            5 -> "Hotel"
                            6 -> "Recent"
                            7 -> "nearby"
                            8 -> "google"
                            9 -> "redplace"
                            else -> ""
                        }
                        val map = HashMap<String, Any?>()
                        map["Search Engine"] = AnalyticsUtils3.valueOrNullString(item.getSearchEngineType())
                        map["Location type"] = AnalyticsUtils3.valueOrNullString(locationType)
                        map["Location Input Method"] = "List"
                        map["Location Selected"] = AnalyticsUtils3.valueOrNullString(item.getHotelAreaName())
                        map["Login status"] = pref.isLoggedIn
                        map["source"] = BelmeLioApp.lastBrandSlug
                        map["is_new_search_flow"] = true
                        // The event is sent in a lifecycle-scoped coroutine, so it is skipped if
                        // the fragment's scope is already gone.
                        lifecycleScope.launch {
                            AnalyticsUtils3.trackCleverTapEvent("location_selected", map)
                        }
                        AnalyticsUtils3.sendGaCategoryLabelAction(
                            "Recently-Viewed-Click",
                            item.getHotelAreaName(),
                            "Hotel name"
                        )
                    }
                    7 -> {
                        // This IO read is what suspends the method. The label is awaited before
                        // the search type and city are cleared.
                        this.mAreaDetail = withContext(Dispatchers.IO) {
                            dbHelper.getLabel("belmelio_near_me")
                        }
                        this.mSearchType = 0
                        this.newSearchCategory = 7
                        this.mCitySlug = ""
                        this.mCityId = ""
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select belmelio around you option on list view screen"
                        )
                    }
                    8, 9 -> {
                        // Components 1, 4, 5 and 6 give the address, longitude, latitude and place
                        // types. Category 8 sets search type 3, and 9 sets type 4.
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as GoogleRedPlaceModel
                        val place_formatted_address = item2.component1()
                        val lng = item2.component4()
                        val lat = item2.component5()
                        val place_type = item2.component6()
                        this.mAreaSlug = item.getItemSlug()
                        this.mAreaName = item.getHotelAreaName()
                        this.mSearchType =
                            if (item.getCategoryType() == 8) {
                                3
                            } else {
                                4
                            }
                        this.mSearchAreaUniqueSlug = ""
                        this.mCityId = ""
                        // This return leaves the whole method. When a coordinate is missing, the
                        // slug, name, type and cleared ids set above remain, but the coordinates,
                        // place types and detail are not updated.
                        if (lng == null || lat == null) {
                            return
                        }
                        this.latitude = lat
                        this.longitude = lng
                        if (place_type != null) {
                            // Place types are split on commas, and trailing empty pieces are
                            // dropped. For example, "a,b," gives [a, b], while "a,,b" keeps its
                            // empty middle entry.
                            this.mPlaceType =
                                ArrayList(
                                    listOf(
                                        *place_type.split(",".toRegex())
                                            .dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                    )
                                )
                        }
                        // A null address leaves mAreaDetail as it was.
                        place_formatted_address?.also { this.mAreaDetail = it }
                    }
                    // For a main area, the fields are the same as for type 4 with the fullName
                    // detail rule. The category string is also "area".
                    10 -> {
                        val item2 = this@SearchQueryBottomSheetDialog.selectedArea as ProvinceListEntity
                        this.mAreaSlug = item2.getItemSlug()
                        this.mDomainName = item2.getItemCountryName()
                        this.mCountryName = item2.countryName
                        this.mAreaName = item2.getHotelAreaName()
                        this.mSearchCategory = "area"
                        this.mSearchAreaSlug = this.mAreaSlug
                        this.mSearchAreaUniqueSlug = item2.uniqueSlug
                        this.mProvinceSlug = idToSlug(item2.provinceId)
                        this.mDistrictSlug = idToSlug(item2.districtId)
                        this.mSubCitySlug = idToSlug(item2.subCityId)
                        this.mCityId = item2.cityId
                        this.mProvinceId = item2.provinceId
                        this.mSubCityId = item2.subCityId
                        this.mDistrictId = item2.districtId
                        this.mAreaId = item2.areaId
                        val fullName = item2.fullName
                        val itemDetail = item2.detailName
                        this.mAreaDetail =
                            if (!itemDetail.isNullOrEmpty()) {
                                itemDetail
                            } else if (!TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(this.mAreaName)) {
                                if (this.mAreaName.contains(fullName!!)) {
                                    this.mAreaName
                                } else {
                                    item2.getHotelAreaName() + ", " + fullName
                                }
                            } else {
                                this.mAreaName
                            }
                        AnalyticsUtils3.sendGaCategoryAction(
                            "List View Screen",
                            "Select main area " + item.getHotelAreaName() + " on list view screen"
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged, and only when crash logging is enabled. The session
                // keeps whatever the branch had written before it threw.
                if (pref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this@SearchQueryBottomSheetDialog), e.message, e)
                }
            }
        }
    }

    fun selectTravelType(isBusiness: Boolean) {
        // This stores the change time, the type and the current session city slug together. The
        // radio is then checked directly, because taps on one button do not clear the other
        // through a listener.
        pref.setTravelTypeUpdatedAt(System.currentTimeMillis())
        pref.setTravelType(
            if (isBusiness) "business" else "leisure"
        )
        pref.setTravelTypeCitySlug(bookingSession.mCitySlug)
        (if (isBusiness) binding?.rbWork else binding?.rbLeisure)?.isChecked = true
        // Business is tracked as key 0 and leisure as key 1, matching trackTravelIntent.
        trackTravelIntent(if (isBusiness) 0 else 1)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied each time the view goes away, so it never outlives the view it was
        // filled for.
        clearCache()
    }

    override fun clearCache() {
        entryCache.clear()
    }

    /**
     * Supplies the generated binding's inflate function for the superclass to create the view
     * with.
     */
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSearchQueryBottomSheetBinding =
        DialogSearchQueryBottomSheetBinding::inflate



}
