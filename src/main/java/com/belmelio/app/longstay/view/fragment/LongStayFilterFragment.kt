/*
 * Shows a bottom-sheet filter dialog for long-stay listings and rebuilds its price range, amenity,
 * hygiene, guest-type, gender, sort and nearby-location controls from a Bundle packed by
 * FilterArgsFactory.newInstance. onCreate makes an empty LongStaySortFilterModel and onCreateView
 * binds the fixed views. onViewCreated then restores earlier selections from the arguments into
 * TreeSets, inflates one row per server option and writes the preselected keys and values into the
 * model and its selectedFilter map. Seekbar callbacks and selectGuestType keep the model current
 * while the user edits, and onStart sizes the window and sets the localized labels. Apply or reset
 * records analytics, passes the model to OnFilterAppliedListener and then dismisses.
 */
package com.belmelio.app.longstay.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.model.LongStaySortFilterModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.FilterResponseModel
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.KoolKostFilter
import com.belmelio.app.model.PopularCityAreaListModel
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import unnamed.AmenityCheckListener
import unnamed.AnalyticsUtils3
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtils
import unnamed.DbHelper
import unnamed.ErrorLogger2
import unnamed.FilterCheckedChangeListener
import unnamed.FilterRadioClickListener
import unnamed.FilterClickListener2 as GenderTypeClickListener
import unnamed.GuestTypeClickListener
import unnamed.LabelUpdatable
import unnamed.PopularCityCheckListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener

/**
 * The fragment is its own click, show and seekbar listener. Every view wired in onCreateView
 * therefore calls back into onClick, onShow, valueChanged or finalValue on this instance.
 */
class LongStayFilterFragment : DialogFragment(), LabelUpdatable,
    View.OnClickListener,
    DialogInterface.OnShowListener,
    OnRangeSeekbarChangeListener, OnRangeSeekbarFinalValueListener {

    companion object {
        const val initialValue: Int = 0
    }

    /**
     * Checks the given radio, records it as selectedGuestButton, and copies the backend key, index
     * and value of the guest filter at position into the model. guestTypeFilters must already be
     * loaded and position must be in range, or the !! access throws. selectedFilter is changed
     * only when selectedGuestTypes is non-empty. A value other than "999" is stored under the
     * backend key, or under "new_syariah" if the key is null. "999" removes that key instead.
     */
    fun selectGuestType(button: RadioButton?, position: Int) {
        button?.isChecked = true
        selectedGuestButton = button
        sortFilterModel.mGuestBk = guestTypeFilters!![position].backendKey
        sortFilterModel.mGuestIdx = position
        sortFilterModel.mGuestValue = guestTypeFilters!![position].value
        if(!selectedGuestTypes.isEmpty()){
            if(sortFilterModel.mGuestValue != "999") {
                sortFilterModel.selectedFilter.put(sortFilterModel.mGuestBk ?: "new_syariah", sortFilterModel.mGuestValue)
            } else {
                if(sortFilterModel.selectedFilter.containsKey(sortFilterModel.mGuestBk)){
                    sortFilterModel.selectedFilter.remove(sortFilterModel.mGuestBk)
                }
            }
        }
    }

    /**
     * DbHelper instance assigned in onCreate. refreshLabels, bindFilterTitles and the row labels
     * all read it, so none of them may run before onCreate.
     */
    lateinit var localizer: DbHelper
    /**
     * These option lists come from the kkFilter of the FilterResponseModel in onViewCreated. They
     * stay null when there is no kkFilter or when reading it throws, and a null list hides its
     * section.
     */
    var genderFilters: ArrayList<FilterType>? = null
    var sortByFilters: ArrayList<FilterType>? = null
    var amenitiesFilters: ArrayList<FilterType>? = null
    /**
     * Supplies the title, label and new badge for the hygiene row. Whether that row is checked
     * comes from selectedHygieneFilter instead.
     */
    var hygienePassFilter: FilterType? = null
    var mainContentLayout: View? = null
    var noDataText: TextView? = null
    var genderFilterText: TextView? = null
    var guestFilterText: TextView? = null
    var sortByText: TextView? = null
    var nearbyLocationText: TextView? = null
    var nearbyLocationWarningText: TextView? = null
    var amenitiesFilterText: TextView? = null
    var guestFilterLayout: LinearLayout? = null
    var genderFilterLayout: LinearLayout? = null
    var hygieneFilterLayout: LinearLayout? = null
    var nearbyLocationLayout: LinearLayout? = null
    var amenitiesFilterLayout: LinearLayout? = null
    /**
     * Holds the radio that onViewCreated checked for this group. The gender and sort groups have
     * matching fields further down.
     */
    var selectedGuestButton: RadioButton? = null
    var closeButton: ImageButton? = null
    var sortByLayout: LinearLayout? = null
    var priceRangeSeekbar: CrystalRangeSeekbar? = null
    var paymentAllText: TextView? = null
    var paymentPahText: TextView? = null
    var priceLayout: RelativeLayout? = null
    var minPriceText: TextView? = null
    var maxPriceText: TextView? = null
    var applyButton: Button? = null
    var resetButton: Button? = null
    var selectedGenderButton: RadioButton? = null
    var selectedSortByButton: RadioButton? = null
    /**
     * Selections rebuilt from the arguments in onViewCreated. A TreeSet keeps the strings sorted
     * and drops duplicates.
     */
    var selectedAmenities = TreeSet<String>()
    var paymentAllButton: RadioButton? = null
    var paymentPahButton: RadioButton? = null
    /**
     * onViewCreated reduces this set to a single value: either the one found in selectedFilterMap
     * or "999".
     */
    var selectedGuestTypes = TreeSet<String>()
    var selectedGenders = TreeSet<String>()
    var selectedHygieneFilter: FilterType? = null
    var guestTypeFilters: ArrayList<FilterType>? = null
    var selectedSortBy = TreeSet<String>()
    var nearbyLocations: ArrayList<PopularCityAreaListModel>? = null
    /**
     * This TreeSet has no comparator, so adding to it uses the natural ordering of
     * PopularCityAreaListModel. Rows are matched against it by slug.
     */
    var selectedPopularAreas = TreeSet<PopularCityAreaListModel>()
    var separator: View? = null
    var priceRangeText: TextView? = null
    var filterTitleText: TextView? = null
    var paymentMethodText: TextView? = null
    var belmelioTypeText: TextView? = null
    var propertyCategoryText: TextView? = null

    /**
     * The previous selectedFilter map, taken from the arguments. onViewCreated looks up the
     * backend keys of the first guest filter and the first gender filter in it to choose the
     * preselected value.
     */
    var selectedFilterMap: HashMap<String, Any>? = null

    /**
     * Receives the model on apply or reset. When it is null, applyFilters skips analytics and the
     * callback but still dismisses.
     */
    var listener: OnFilterAppliedListener? = null
    /**
     * Created empty in onCreate and filled from the arguments in onViewCreated. The seekbar
     * callbacks and selectGuestType update it, and applyFilters hands it to the listener.
     */
    lateinit var sortFilterModel: LongStaySortFilterModel

    /**
     * Sets the gender, sort, amenity and guest headings from the server title keys. refreshLabels
     * runs later in onStart and sets genderFilterText again to gender_kk, so that heading ends up
     * with the fixed label.
     */
    fun bindFilterTitles(kkFilter: KoolKostFilter) {
        localizer.setTextLabel(genderFilterText, kkFilter.genderFilter.titleName)
        localizer.setTextLabel(sortByText, kkFilter.sortFilter.titleName)
        localizer.setTextLabel(amenitiesFilterText, kkFilter.amenitiesFilter.titleName)
        localizer.setTextLabel(guestFilterText, kkFilter.guestTypeFilter.titleName)

    }

    /**
     * Callback implemented by the host. applyFilters always passes false as filterReset and passes
     * its isReset flag as forcedApply.
     */
    fun interface OnFilterAppliedListener {
        fun onFilterApplied(filterReset: Boolean, forcedApply: Boolean, model: LongStaySortFilterModel?)
    }

    object FilterArgsFactory {
        @JvmStatic
        fun newInstance(model: LongStaySortFilterModel, filterResponseModel: FilterResponseModel): LongStayFilterFragment {
            val filterFragment = LongStayFilterFragment()
            val args = Bundle()
            // mMinPrice and mMaxPrice become the seekbar limits. mMinStartValue and mMaxStartValue
            // become the starting thumb positions.
            args.putDouble("extra_min_price", model.mMinPrice)
            args.putDouble("extra_max_price", model.mMaxPrice)
            args.putDouble("extra_min_start_price", model.mMinStartValue)
            args.putDouble("extra_max_start_price", model.mMaxStartValue)
            args.putString("extra_sort_type", model.mSortBy)
            args.putString("extra_currency_symbol", model.mCurrencySymbol)
            args.putBoolean("extra_price_filter_applied", model.mIsPriceFilterApplied)
            args.putSerializable("extra_belmelio_types", filterResponseModel)
            args.putSerializable("extra_selected_amenities", model.mSelectedAmenitiesFilters.toTypedArray<String>())
            args.putSerializable("extra_sort_type_filter", model.mSelectedSortByTypes.toTypedArray<String>())
            args.putSerializable("extra_selected_gender_types", model.mSelectedGenderTypes.toTypedArray<String>())
            args.putSerializable("extra_selected_filter", model.hygeinePassFilter)
            args.putSerializable("extra_selected_guest_filter", model.mSelectedGuestTypes.toTypedArray<String>())
            args.putSerializable("extra_selected_filter_list", model.selectedFilter)
            args.putSerializable("extra_popular_city_area_location_filter",model.mSelectedPopularArea.toTypedArray())
            filterFragment.arguments = args
            return filterFragment
        }
    }

    /**
     * onStart calls this every time the dialog starts, after onCreateView has found the views, so
     * these fixed texts are reapplied on each start.
     */
    override fun refreshLabels(forceRefresh: Boolean) {
        localizer.setTextLabel(noDataText, "ad_no_data_found")
        localizer.setTextLabel(applyButton, "pm_apply")
        localizer.setTextLabel(resetButton, "ht_clear_all")
        localizer.setTextLabel(belmelioTypeText, "belmeLio_type")
        localizer.setTextLabel(propertyCategoryText, "addOnspropertytype")
        localizer.setTextLabel(priceRangeText, "ht_price_range")
        localizer.setTextLabel(paymentAllText, "sec_all")
        localizer.setTextLabel(paymentPahText, "pm_pay_at_hotel")
        localizer.setTextLabel(paymentMethodText, "rc_payment_method")
        localizer.setTextLabel(genderFilterText, "gender_kk")
        localizer.setTextLabel(filterTitleText, "ad_filters")
        localizer.setTextLabel(nearbyLocationText, "filter_near_by_location")
        localizer.setTextLabel(nearbyLocationWarningText, "filter_near_by_location_warning")
    }

    /**
     * Updates only the two price texts while a thumb moves; finalValue stores the range in the
     * model. There is no space between symbol and amount when the preferred currency is IDR, and
     * one space otherwise. The ISO code is the model's mCurrency, or the preference when that is
     * null. Example: symbol "$" with USD at 150 shows "$", " " and formatCurrency(150.0, "USD")
     * joined. Nothing happens if either text view was not found.
     */
    override fun valueChanged(minValue: Number, maxValue: Number) {
        if (minPriceText != null && maxPriceText != null) {
            val currency = if ("idr".equals(AppPreferences.getInstance(context).currencyUpper, true)) "" else " "
            val currencyISO = if (sortFilterModel.mCurrency != null) sortFilterModel.mCurrency else AppPreferences.getInstance(
                context
            ).currencyUpper
            minPriceText!!.text = TextUtils.concat(
                sortFilterModel.mCurrencySymbol, currency, AppUtils.formatCurrency(
                    minValue.toDouble(),
                    currencyISO
                )
            )
            maxPriceText!!.text = TextUtils.concat(
                sortFilterModel.mCurrencySymbol, currency, AppUtils.formatCurrency(
                    maxValue.toDouble(),
                    currencyISO
                )
            )
        }
    }

    /**
     * Stores the released range after cutting both ends to whole numbers, so 100000.7 becomes
     * 100000. If both ends equal the current mMinPrice and mMaxPrice, the price is reset and
     * marked not applied. Example: with limits 100000–5000000, releasing at 100000 and 5000000
     * resets, while 250000–5000000 is stored and marked applied. Stored values overwrite mMinPrice
     * and mMaxPrice, which also served as the seekbar limits, so the next release is compared
     * against them.
     */
    override fun finalValue(minValue: Number, maxValue: Number) {
        val min = minValue.toLong()
        val max = maxValue.toLong()

        if (min.toDouble() == sortFilterModel.mMinPrice && max.toDouble() == sortFilterModel.mMaxPrice) {
            sortFilterModel.resetPrice()
            sortFilterModel.mIsPriceFilterApplied = false
        } else {
            sortFilterModel.mMinPrice = min.toDouble()
            sortFilterModel.mMaxPrice = max.toDouble()
            sortFilterModel.mIsPriceFilterApplied = true
        }
    }
    /**
     * Collects the slug of each selected area, using "" for a null slug. It returns an empty list
     * before onCreate has set the model, or when nothing is selected. A new list is built on every
     * call.
     */
    fun getSelectedLocationSlugs(): ArrayList<String>{
        val selectedLocations = ArrayList<String>()
        if (::sortFilterModel.isInitialized && sortFilterModel.mSelectedPopularArea != null) {
            if(!sortFilterModel.mSelectedPopularArea.isEmpty()) {
                sortFilterModel.mSelectedPopularArea.forEach { locationModel ->
                    selectedLocations.add(locationModel.slug ?: "")
                }
            }
        }
        return selectedLocations
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        // In A/B group B the host must be NewHotelListActivity; otherwise it must be
        // HotelListActivity. Only with that host, and only while it is not finishing, is the main
        // content made visible and onShow called directly to expand the sheet. This direct call
        // does not depend on a show listener being attached.
        val newListOrBozzEnableCondition = if (AppPreferences.getInstance(activity).isAbGroupB) activity is NewHotelListActivity else activity is HotelListActivity
        if (activity != null && !activity.isFinishing && newListOrBozzEnableCondition) {
            mainContentLayout!!.visibility = View.VISIBLE
            onShow(dialog!!)
        }
    }

    /**
     * The cross button only dismisses and reports nothing. Apply reports the current model with
     * isReset false. Reset clears the model and then reports it with isReset true.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ib_cross -> {
                dismiss()
            }
            R.id.btn_apply -> applyFilters(false)
            R.id.btn_reset -> {
                AnalyticsUtils3.trackSimpleEvent("Reset Filter Clicked")
                AnalyticsUtils3.trackCleverTapEvent("reset_filter_applied", HashMap<String, Any>())

                // reset() runs before applyFilters, so the filter count, the filter_applied
                // analytics and the listener all see the cleared values.
                sortFilterModel.reset()
                applyFilters(true)

            }
        }
    }

    /**
     * Runs before onCreateView and onViewCreated, so localizer and the empty model exist by the
     * time views are bound and filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localizer = DbHelper.getInstance(activity)
        selectedFilterMap = HashMap()
        sortFilterModel = LongStaySortFilterModel()
    }

    /**
     * Only a BottomSheetDialog gets this fragment as its show listener. For any other dialog,
     * onShow runs only through the direct call in onActivityCreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener(this)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only looks up and wires the fixed views; option rows are inflated later in
        // onViewCreated. Later code uses !! on many of these fields, so the layout must contain
        // those ids.
        val view = inflater.inflate(R.layout.layout_filter_longstay, container, false)


        mainContentLayout = view.findViewById(R.id.ll_main_content)
        noDataText = view.findViewById(R.id.txt_no_data)


        genderFilterLayout = view.findViewById(R.id.ll_gender_filter)
        hygieneFilterLayout = view.findViewById(R.id.ll_hygiene_filter)
        genderFilterText = view.findViewById(R.id.txt_gender_filter)
        guestFilterLayout = view.findViewById(R.id.ll_guest_filter)
        guestFilterText = view.findViewById(R.id.txt_guest_filter)
        amenitiesFilterLayout = view.findViewById(R.id.cb_amenities_filter)
        amenitiesFilterText = view.findViewById(R.id.txt_ameneties_filter)
        nearbyLocationText = view.findViewById(R.id.txt_nearby_location_filter)
        nearbyLocationLayout = view.findViewById(R.id.ll_nearby_location_filter)
        nearbyLocationWarningText = view.findViewById(R.id.txt_nearby_location_warning)
        val nearByLocSeperator = view.findViewById<View>(R.id.nearByLocSeperator)
        applyButton = view.findViewById(R.id.btn_apply)
        resetButton = view.findViewById(R.id.btn_reset)

        separator = view.findViewById(R.id.sep1)
        priceRangeText = view.findViewById(R.id.txt_price_range)
        priceRangeSeekbar = view.findViewById(R.id.range_seek_bar)
        priceLayout = view.findViewById(R.id.ll_price)
        minPriceText = view.findViewById(R.id.txt_min_price_value)
        maxPriceText = view.findViewById(R.id.txt_max_price_value)
        belmelioTypeText = view.findViewById(R.id.txt_belmelio_type)
        val belmelioTypeLayout: LinearLayout? = view.findViewById(R.id.ll_belmelio_type)
        propertyCategoryText = view.findViewById(R.id.txt_property_cat_type)

        sortByText = view.findViewById(R.id.txt_sort_by)
        sortByLayout = view.findViewById(R.id.ll_sort_by)

        closeButton = view.findViewById(R.id.ib_cross)
        paymentMethodText = view.findViewById(R.id.txt_payment_method)
        paymentAllButton = view.findViewById(R.id.rb_payment_all)
        paymentPahButton = view.findViewById(R.id.rb_payment_pah)
        paymentAllText = view.findViewById(R.id.tv_payment_all)
        paymentPahText = view.findViewById(R.id.tv_payment_pah)
        filterTitleText = view.findViewById(R.id.txt_filter_title)

        paymentAllButton?.setOnClickListener(this)
        paymentPahButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)

        // Both seekbar callbacks point here: valueChanged refreshes the texts during a drag, and
        // finalValue writes the model when the thumb is released.
        priceRangeSeekbar?.setOnRangeSeekbarChangeListener(this)
        priceRangeSeekbar?.setOnRangeSeekbarFinalValueListener(this)
        priceRangeSeekbar?.setDataType(1)
        applyButton?.setOnClickListener(this)
        resetButton?.setOnClickListener(this)

        return view
    }

    /**
     * Looks up the sheet container by its material design id. It forces the expanded state and a
     * MATCH_PARENT height so the sheet opens fully instead of peeking. Nothing happens if the
     * dialog is not a BottomSheetDialog or the container is missing.
     */
    override fun onShow(dialog: DialogInterface) {
        if (dialog is BottomSheetDialog) {
            val sheetContainer = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheetContainer != null) {
                val sheetBehavior = BottomSheetBehavior.from(sheetContainer)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Lays the window out at full width and 80% of BelmeLioApp.screenHeight, anchored at the
     * bottom with a transparent background. For example, a 2400 px screen gives a 1920 px window.
     * Any exception is logged only when Crashlytics is enabled, and refreshLabels still runs
     * afterwards.
     */
    override fun onStart() {
        super.onStart()
        try {
            val dialog = dialog
            if (dialog != null && dialog.window != null) {
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (BelmeLioApp.screenHeight * 0.80f).toInt())
                dialog.window!!.setGravity(Gravity.BOTTOM)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        } catch (e: Exception) {
            val message = e.localizedMessage
            if (context != null && (AppPreferences.getInstance(context).isCrashlyticsEnabled())) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        refreshLabels(false)
    }

    /**
     * Does nothing without arguments. Otherwise it restores state and builds the sections in
     * order: price, server filters, amenities, hygiene, guest type, gender, sort and nearby
     * locations. Each option section is hidden when its list is null or empty, or when context is
     * null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Search type 0, or 3 or 4, selects the default sort mode used further down.
        val isMonthlySelected = LongStaySession.get().mSearchTypeLongStay == 0
        val isKoolKostSelected = LongStaySession.get().mSearchTypeLongStay == 3 || LongStaySession.get().mSearchTypeLongStay == 4
        val args = arguments
        if (args != null) {
            val minPrice = args.getDouble("extra_min_price")
            val maxPrice = args.getDouble("extra_max_price")
            val minStartValue = args.getDouble("extra_min_start_price")
            val maxStartValue = args.getDouble("extra_max_start_price")
            sortFilterModel.mCurrencySymbol = args.getString("extra_currency_symbol")
            sortFilterModel.mIsPriceFilterApplied = args.getBoolean("extra_price_filter_applied")
            sortFilterModel.mMinPrice = minPrice
            sortFilterModel.mMaxPrice = maxPrice
            sortFilterModel.mMinStartValue = minStartValue
            sortFilterModel.mMaxStartValue = maxStartValue
            // The casts below are non-null, so they expect every key written by
            // FilterArgsFactory.newInstance. A missing key makes the cast throw.
            selectedFilterMap = args.getSerializable("extra_selected_filter_list") as HashMap<String, Any>

            // Only String items are copied back into the set. Any other element in the array is
            // dropped without notice.
            val selectedSort = args.getSerializable("extra_sort_type_filter") as Array<*>
            selectedSortBy = TreeSet()
            for (item in selectedSort)
                if(item is String)
                    selectedSortBy.add(item)
            val amenitiesArgs = args.getSerializable("extra_selected_amenities") as Array<*>
            this.selectedAmenities = TreeSet()
            for (item in amenitiesArgs)
                if(item is String)
                    this.selectedAmenities.add(item)
            selectedHygieneFilter = args.getSerializable("extra_selected_filter") as FilterType?

            val selectedGuest = args.getSerializable("extra_selected_guest_filter") as Array<*>
            selectedGuestTypes = TreeSet()
            for (item in selectedGuest)
                if(item is String)
                    selectedGuestTypes.add(item)

            val genderArgs = args.getSerializable("extra_selected_gender_types") as Array<*>
            this.selectedGenders = TreeSet()
            for (item in genderArgs)
                if(item is String)
                    this.selectedGenders.add(item)

            val selectedNearbyLocations = args.getSerializable("extra_popular_city_area_location_filter") as Array<*>
            this.selectedPopularAreas = TreeSet()
            for (item in selectedNearbyLocations)
                if(item is PopularCityAreaListModel)
                    this.selectedPopularAreas.add(item)

            // The price section is shown only when the lower limit is at least 0 and the upper
            // limit is above 0. For example, 0 and 3000000 show it, while 0 and 0, or -1 and 500,
            // hide it.
            if (!(sortFilterModel.mMinPrice >= 0.0 && sortFilterModel.mMaxPrice > 0.0)) {
                separator!!.visibility = View.GONE
                priceRangeText!!.visibility = View.GONE
                priceRangeSeekbar!!.visibility = View.GONE
                priceLayout!!.visibility = View.GONE
            } else {
                separator!!.visibility = View.VISIBLE
                priceRangeText!!.visibility = View.VISIBLE
                priceRangeSeekbar!!.visibility = View.VISIBLE
                priceLayout!!.visibility = View.VISIBLE
                // Push the model's start values and price limits into the seekbar
                priceRangeSeekbar!!.setMinStartValue(sortFilterModel.mMinStartValue.toFloat())
                priceRangeSeekbar!!.setMinValue(sortFilterModel.mMinPrice.toFloat())
                priceRangeSeekbar!!.setMaxStartValue(sortFilterModel.mMaxStartValue.toFloat())
                priceRangeSeekbar!!.setMaxValue(sortFilterModel.mMaxPrice.toFloat())
                // apply() makes the seekbar take the limits and start values set just above.
                priceRangeSeekbar!!.apply()
                val currency = if ("idr".equals(AppPreferences.getInstance(context).currencyUpper, true)) "" else " "

                // The symbol is URL-decoded once and stored back, so later valueChanged calls show
                // the decoded form.
                sortFilterModel.mCurrencySymbol = AppUtils.urlDecode(sortFilterModel.mCurrencySymbol)
                val currencyISO = if (sortFilterModel.mCurrency != null) sortFilterModel.mCurrency else AppPreferences.getInstance(
                    context
                ).currencyUpper
                // The first texts show the full limits, not the start values. valueChanged
                // replaces them once a thumb moves.
                minPriceText!!.text = TextUtils.concat(
                    sortFilterModel.mCurrencySymbol, currency, AppUtils.formatCurrency(
                        sortFilterModel.mMinPrice,
                        currencyISO
                    )
                )
                maxPriceText!!.text = TextUtils.concat(
                    sortFilterModel.mCurrencySymbol, currency, AppUtils.formatCurrency(
                        sortFilterModel.mMaxPrice,
                        currencyISO
                    )
                )
            }

            // A failed cast or read is logged when Crashlytics is enabled and leaves the lists
            // null, which hides their sections below. nearbyLocations is read only if nothing
            // threw before that line.
            try {
                val model = args.getSerializable("extra_belmelio_types") as FilterResponseModel
                val kkFilter = model.kkFilter
                if(kkFilter != null) {
                    genderFilters = kkFilter.genderFilter.filterTypes
                    sortByFilters = kkFilter.sortFilter.filterTypes
                    amenitiesFilters = kkFilter.amenitiesFilter.filterTypes
                    hygienePassFilter = kkFilter.hygienePassFilter
                    guestTypeFilters = kkFilter.guestTypeFilter.filterTypes
                    bindFilterTitles(kkFilter)
                }
                nearbyLocations = model.mNearByLocationList
            } catch (e: Exception) {
                val message = e.localizedMessage
                if (context != null && (AppPreferences.getInstance(context).isCrashlyticsEnabled())) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            sortFilterModel.mSelectedAmenitiesFilters = selectedAmenities
            if (context != null && amenitiesFilters != null && !amenitiesFilters!!.isEmpty()) {
                amenitiesFilterLayout!!.visibility = View.VISIBLE
                amenitiesFilterText!!.visibility = View.VISIBLE


                for (i in amenitiesFilters!!.indices) {

                    val view = LayoutInflater.from(context).inflate(R.layout.layout_checkbox_with_title, null)
                    val txtFilterTitle = view.findViewById<TextView>(R.id.tv_filter_title)
                    val checkboxFilter = view.findViewById<CheckBox>(R.id.cb_filter)
                    // The tag holds the option value and the view id holds index i, the same index
                    // passed to AmenityCheckListener.
                    checkboxFilter.tag = amenitiesFilters!![i].value
                    txtFilterTitle.text = localizer.getLabel(amenitiesFilters!![i].displayKey)
                    checkboxFilter.id = i

                    if (selectedAmenities.contains(amenitiesFilters!![i].value)) {
                        checkboxFilter.isChecked = true
                        // When several amenities are preselected, mAmenitiesBk ends with the
                        // backend key of the last one in list order.
                        sortFilterModel.mAmenitiesBk = amenitiesFilters!![i].backendKey
                    }

                    amenitiesFilterLayout!!.addView(view)
                    // The listener is attached after the initial isChecked, so restoring a
                    // selection does not trigger it.
                    checkboxFilter.setOnCheckedChangeListener(AmenityCheckListener(this, i))
                    if (!selectedAmenities.isEmpty()) {
                        // When any amenity is selected, every listed amenity's backend key is set
                        // to true in selectedFilter, not only the checked ones.
                        sortFilterModel.selectedFilter[amenitiesFilters!![i].backendKey] =true
                    }
                }
            } else {
                amenitiesFilterLayout!!.visibility = View.GONE
                amenitiesFilterText!!.visibility = View.GONE
            }

            //Hygiene Pass
            if (selectedHygieneFilter != null && context != null) {

                sortFilterModel.hygeinePassFilter = selectedHygieneFilter
                val view = LayoutInflater.from(context).inflate(R.layout.view_hygiene_filter, null)
                val txtFilterTitle = view.findViewById<TextView>(R.id.txtFilterTitle)
                val txtNewLabel = view.findViewById<TextView>(R.id.txtNewLabel)
                val txtFilter = view.findViewById<TextView>(R.id.txtFilter)
                val checkboxFilter = view.findViewById<CheckBox>(R.id.cbFilter)
                txtFilterTitle.text = localizer.getLabel(hygienePassFilter!!.titleKey)
                txtFilter.text = localizer.getLabel(hygienePassFilter!!.displayKey)

                if (hygienePassFilter!!.isNew) {
                    txtNewLabel.visibility = View.VISIBLE
                    localizer.setTextLabel(txtNewLabel, "ly_new")
                } else {
                    txtNewLabel.visibility = View.GONE
                }
                try {
                    // parseBoolean returns true only for "true" in any letter case, and false for
                    // any other text or null. So "TRUE" checks the box and "1" does not.
                    val checked = java.lang.Boolean.parseBoolean(selectedHygieneFilter!!.value)
                    sortFilterModel.hygienePassBk = selectedHygieneFilter!!.backendKey
                    checkboxFilter.isChecked = checked
                } catch (e: Exception) {
                }
                hygieneFilterLayout!!.addView(view)

                // The stored value goes into selectedFilter whether or not it parses as true.
                sortFilterModel.selectedFilter[selectedHygieneFilter!!.backendKey] = selectedHygieneFilter!!.value

                checkboxFilter.setOnCheckedChangeListener(FilterCheckedChangeListener(this, checkboxFilter, 0))

            }


            sortFilterModel.mSelectedGuestTypes = selectedGuestTypes
            if (context != null && guestTypeFilters != null && !guestTypeFilters!!.isEmpty()) {
                // With no previous selectedFilter map, an existing guest selection is replaced by
                // "999". Otherwise the value stored under the first guest filter's backend key
                // wins, and an empty set falls back to "999". Example: a map {k: "v"} with
                // guestTypeFilters[0].backendKey equal to k gives {"v"}.
                if(selectedGuestTypes.isNotEmpty() && (selectedFilterMap == null || selectedFilterMap!!.isEmpty())){
                    selectedGuestTypes.clear()
                    selectedGuestTypes.add("999")
                } else {
                    if(guestTypeFilters != null && !guestTypeFilters!!.isEmpty()) {
                        if (selectedFilterMap!!.containsKey(guestTypeFilters!![0].backendKey)) {
                            // The map value must be a String, or this cast throws
                            // ClassCastException.
                            val value: String = selectedFilterMap!![guestTypeFilters!![0].backendKey] as String
                            selectedGuestTypes.clear()
                            selectedGuestTypes.add((value))
                        } else if (selectedGuestTypes.isEmpty()){
                            selectedGuestTypes.clear()
                            selectedGuestTypes.add("999")
                        }
                    }
                }
                guestFilterLayout!!.visibility = View.VISIBLE
                guestFilterText!!.visibility = View.VISIBLE
                for (i in guestTypeFilters!!.indices) {

                    val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button_with_title, null)
                    val txtTitle = view.findViewById<TextView>(R.id.tv_filter_title)
                    val guestFilter = view.findViewById<RadioButton>(R.id.rb_filter)
                    guestFilter.tag = guestTypeFilters!![i].value
                    txtTitle.text = localizer.getLabel(guestTypeFilters!![i].displayKey)
                    guestFilter.id = i
                    guestFilterLayout!!.addView(view)
                    // Matches on the option value. Since the set is non-empty after the step
                    // above, selectGuestType also writes or removes the guest entry in
                    // selectedFilter.
                    if (selectedGuestTypes.contains(guestTypeFilters!![i].value)) {
                        selectGuestType(guestFilter, i)
                    }
                    // Attached after the initial selection. Guest rows pass 1 as the second
                    // argument, and gender rows pass 2 to their listener.
                    guestFilter.setOnClickListener(GuestTypeClickListener(i, 1, this))
                }
            } else {
                guestFilterLayout!!.visibility = View.GONE
                guestFilterText!!.visibility = View.GONE
            }


            sortFilterModel.mSelectedGenderTypes = selectedGenders
            if (context != null && genderFilters != null && !genderFilters!!.isEmpty()) {
                genderFilterLayout!!.visibility = View.VISIBLE
                genderFilterText!!.visibility = View.VISIBLE
                for (i in genderFilters!!.indices) {

                    val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button_with_title, null)
                    val txtTitle = view.findViewById<TextView>(R.id.tv_filter_title)
                    val genderFilter = view.findViewById<RadioButton>(R.id.rb_filter)
                    genderFilter.tag = genderFilters!![i].value
                    txtTitle.text = localizer.getLabel(genderFilters!![i].displayKey)
                    genderFilter.id = i
                    genderFilterLayout!!.addView(view)

                    // Uses the same logic as the guest types, keyed on the first gender filter's
                    // backend key, but it runs on every pass of the loop. After the first pass the
                    // set already holds a single value, so later passes leave it unchanged.
                    if (selectedGenders.isNotEmpty() && (selectedFilterMap == null || selectedFilterMap!!.isEmpty())) {
                        selectedGenders.clear()
                        selectedGenders.add("999")
                    } else {
                        if (genderFilters != null && !genderFilters!!.isEmpty()) {
                            if (selectedFilterMap!!.containsKey(genderFilters!![0].backendKey)) {
                                val value: String = selectedFilterMap!![genderFilters!![0].backendKey] as String
                                selectedGenders.clear()
                                selectedGenders.add(value)
                            } else if (selectedGenders.isEmpty()) {
                                selectedGenders.clear()
                                selectedGenders.add("999")
                            }
                        }
                    }

                    // Unlike the guest types, a gender match writes the model fields directly and
                    // does not touch selectedFilter.
                    if (selectedGenders.contains(genderFilters!![i].value)) {
                        genderFilter.isChecked = true
                        selectedGenderButton = genderFilter
                        sortFilterModel.mGenderBk = genderFilters!![i].backendKey
                        sortFilterModel.mGenderIdx = i
                        sortFilterModel.mGenderValue = genderFilters!![i].value
                    }
                    genderFilter.setOnClickListener(GenderTypeClickListener(i, 2, this))
                }
            } else {
                genderFilterLayout!!.visibility = View.GONE
                genderFilterText!!.visibility = View.GONE
            }
            // In default mode, distanceonly is shown and is the fallback choice. Otherwise
            // distanceonly rows are skipped and popular is the fallback.
            val isDefaultSortBarDisplay = isMonthlySelected || isKoolKostSelected
            sortFilterModel.mSelectedSortByTypes = selectedSortBy
            if (context != null && sortByFilters != null && !sortByFilters!!.isEmpty()) {
                sortByLayout!!.visibility = View.VISIBLE
                sortByText!!.visibility = View.VISIBLE
                for (i in sortByFilters!!.indices) {
                    // Skipped rows are never inflated, so the ids and indices of the rows that are
                    // shown can have gaps.
                    if (!isDefaultSortBarDisplay&& sortByFilters!![i].backendKey == "distanceonly") {
                        continue
                    }
                    // mDefaultSortIdx ends at the last matching row. In default mode both
                    // distanceonly and popular set it, so [popular, price, distanceonly] gives 2.
                    // Otherwise only popular sets it, giving 0 for the same list.
                    if (isDefaultSortBarDisplay && sortByFilters!![i].backendKey == "distanceonly") {
                        sortFilterModel.mDefaultSortIdx = i
                    } else {
                        if (sortByFilters!![i].backendKey == "popular") {
                            sortFilterModel.mDefaultSortIdx = i
                        }
                    }
                    val view = LayoutInflater.from(context).inflate(R.layout.layout_radio_button_with_title, null)
                    val txtTitle = view.findViewById<TextView>(R.id.tv_filter_title)
                    val sortByFilter = view.findViewById<RadioButton>(R.id.rb_filter)
                    // Sort rows use the backend key, both as their tag and when matching
                    // selectedSortBy. The other sections match on the option value instead.
                    sortByFilter.tag = sortByFilters!![i].backendKey
                    txtTitle.text = localizer.getLabel(sortByFilters!![i].displayKey)
                    sortByFilter.id = i
                    sortByLayout!!.addView(view)
                    if (selectedSortBy.contains(sortByFilters!![i].backendKey)) {
                        sortByFilter.isChecked = true
                        selectedSortByButton = sortByFilter
                        sortFilterModel.mSortBy = sortByFilters!![i].backendKey
                        sortFilterModel.mSortIdx = i
                    } else {
                        // When no sort was chosen before, the fallback key for the current mode is
                        // checked and stored as mSortBy and mSortIdx.
                        if (isDefaultSortBarDisplay && sortByFilters!![i].backendKey == "distanceonly" || !isDefaultSortBarDisplay && sortByFilters!![i].backendKey == "popular") {
                            if(selectedSortBy.isEmpty()){
                                sortFilterModel.mSortBy = sortByFilters!![i].backendKey
                                sortFilterModel.mSortIdx = i
                                sortByFilter.isChecked = true
                                selectedSortByButton = sortByFilter
                            }
                        }
                    }
                    sortByFilter.setOnClickListener(FilterRadioClickListener(this, i, 0))
                    // This is written on every pass, so sort_by ends up holding whatever mSortBy
                    // is after the loop.
                    sortFilterModel.selectedFilter["sort_by"] = sortFilterModel.mSortBy
                }
            } else {
                sortByLayout!!.visibility = View.GONE
                sortByText!!.visibility = View.GONE
            }


            sortFilterModel.mSelectedPopularArea = selectedPopularAreas
            if (context != null && nearbyLocations != null && !nearbyLocations!!.isEmpty()) {
                nearbyLocationLayout!!.visibility = View.VISIBLE
                nearbyLocationText!!.visibility = View.VISIBLE
                nearbyLocationWarningText!!.visibility = View.VISIBLE
                for (i in nearbyLocations!!.indices) {

                    val view = LayoutInflater.from(context).inflate(R.layout.layout_checkbox_with_title, null)
                    val txtFilterTitle = view.findViewById<TextView>(R.id.tv_filter_title)
                    val checkboxFilter = view.findViewById<CheckBox>(R.id.cb_filter)
                    checkboxFilter.tag = nearbyLocations!![i]
                    txtFilterTitle.text = localizer.getLabel(nearbyLocations!![i].name)
                    checkboxFilter.id = i
                    // Areas are matched by slug, so a selected area restored from the arguments as
                    // a separate object still checks its row. mPopularCityBk ends with the last
                    // matching slug.
                    selectedPopularAreas.forEach {
                        if(it.slug == nearbyLocations!![i].slug){
                            checkboxFilter.isChecked = true
                            sortFilterModel.mPopularCityBk = nearbyLocations!![i].slug
                        }
                    }

                    nearbyLocationLayout!!.addView(view)
                    checkboxFilter.setOnCheckedChangeListener(PopularCityCheckListener(this, i))
                    if (!selectedPopularAreas.isEmpty()) {
                        // multi_search is set to true whenever any area is selected, even if that
                        // area is not in the current list.
                        sortFilterModel.selectedFilter["multi_search"] =true
                    }
                }
            } else {
                nearbyLocationLayout!!.visibility = View.GONE
                nearbyLocationText!!.visibility = View.GONE
                nearbyLocationWarningText!!.visibility = View.GONE
            }

        }
    }

    /**
     * Builds a filter_applied event with category KOOLKOST and the model's sort, gender, guest and
     * price values. Optional entries are added only when present: the hygiene value, the joined
     * amenity values and the slug list. The event is sent before the model goes to the listener.
     */
    fun applyFilters(isReset: Boolean) {
        if (listener != null) {
            // The filter count is updated first, so the host receives a model with a current
            // count.
            sortFilterModel.updateFilterCount()

            val analyticsParams = hashMapOf<String, Any>("Category" to "KOOLKOST")
            analyticsParams["sort_type"] = sortFilterModel.mSortBy
            analyticsParams["gender"] = sortFilterModel.mGenderValue
            analyticsParams["syariah"] = sortFilterModel.mGuestValue
            analyticsParams["min_price"] = sortFilterModel.mMinPrice
            analyticsParams["max_price"] = sortFilterModel.mMaxPrice
            sortFilterModel.hygeinePassFilter?.let { analyticsParams["hygiene pass"] = it.value }

            if(!sortFilterModel.mSelectedAmenitiesFilters.isEmpty()){
                analyticsParams["amenities"] = sortFilterModel.mSelectedAmenitiesFilters.joinToString()
            }
            if(getSelectedLocationSlugs().isNotEmpty()){
                analyticsParams["location"] = getSelectedLocationSlugs()
            }
            AnalyticsUtils3.trackCleverTapEvent("filter_applied",analyticsParams)


            // filterReset is always false here, and isReset is passed as forcedApply.
            listener!!.onFilterApplied(false, isReset, sortFilterModel)
        }

        // Dismiss runs even when there is no listener. If dismissing throws, for example after the
        // state was saved, the error is only logged when Crashlytics is enabled.
        try {
            dismiss()
        } catch (e: Exception) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

    }
}
