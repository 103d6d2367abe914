/*
 * Holds the sort and filter choices for long-stay search: a price range with its start bounds,
 * sort key and order, sets of selected amenities, guests, genders, add-ons and areas, and a
 * hygiene-pass filter. reset and resetSort restore defaults, with the sort default depending on
 * the session's search type. updateFilterCount rebuilds appliedFilterCount from the current
 * selections, so it must be called again after they change.
 */
package com.belmelio.app.longstay.model

import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.FilterType
import com.belmelio.app.model.PopularCityAreaListModel
import java.util.HashMap
import java.util.TreeSet

class LongStaySortFilterModel {

    var mMinPrice = 0.0
    /**
     * Start bounds that reset copies back into mMinPrice and mMaxPrice; resetPrice ignores them
     * and sets both prices to zero.
     */
    var mMinStartValue = 0.0
    var mMaxPrice = 0.0
    var mMaxStartValue = 0.0
    var mIsPriceFilterApplied = false
    var mCurrencySymbol: String? = null
    var mCurrency: String? = null
    var mSortBy: String = "popular"
    var mOrderBy: String = "asc"
    var mSortIdx = 0
    /**
     * Index restored by resetSort; updateFilterCount counts sorting as a filter only when mSortIdx
     * differs from it.
     */
    var mDefaultSortIdx = 0

    var mInterval = 10f

    var mSelectedAmenitiesFilters: MutableSet<String> = TreeSet()
    var mSelectedSortByTypes: MutableSet<String> = TreeSet()
    var mSelectedGenderTypes: MutableSet<String> = TreeSet()
    var mSelectedGuestTypes: MutableSet<String> = TreeSet()
    var mSelectedAddOnFilters: MutableSet<String> = TreeSet()
    var mSelectedPopularArea: MutableSet<PopularCityAreaListModel> = TreeSet()
    var selectedFilter: HashMap<String, Any> = HashMap()

    var mGenderValue = DEFAULT_GENDER
    var mGenderIdx = 0
    var mGuestValue = DEFAULT_GUEST
    var mGuestIdx = 0
    var appliedFilterCount = 0
    var priceBandFilter = false
    var mPah = false
    var mPopularCityBk: String? = null
    var mAmenitiesBk: String? = null
    var mGuestBk: String? = null
    var mGenderBk: String? = null
    var addOnBk: String = ""
    var hygienePassBk: String? = null
    var hygeinePassFilter: FilterType? = null

    /**
     * Empties every selection set and selectedFilter and sets the count to zero; gender and guest
     * indices stay as they are, and only their values return to the defaults.
     */
    fun reset() {
        mMinPrice = mMinStartValue
        mMaxPrice = mMaxStartValue
        mSelectedSortByTypes.clear()
        mSelectedGenderTypes.clear()
        mSelectedGuestTypes.clear()
        mSelectedAddOnFilters.clear()
        mSelectedPopularArea.clear()
        selectedFilter.clear()
        resetSort()
        resetGender()
        resetGuest()
        addOnBk = ""
        // Runs after resetSort, so reset always leaves the order ascending, even when resetSort
        // chose descending.
        mOrderBy = "asc"
        mPah = false
        priceBandFilter = false
        mSelectedAmenitiesFilters.clear()
        appliedFilterCount = 0
        // Only an existing hygiene filter is switched off; a null filter stays null.
        hygeinePassFilter?.value = "false"
    }

    fun resetPrice() {
        mMinPrice = 0.0
        mMaxPrice = 0.0
        mIsPriceFilterApplied = false
    }

    fun resetSort() {
        // Search type 0 sorts by distance ascending; any other type sorts by popularity
        // descending.
        if (LongStaySession.get().mSearchTypeLongStay == 0) {
            mSortBy = "distanceonly"
            mOrderBy = "asc"
        } else {
            mSortBy = "popular"
            mOrderBy = "desc"
        }
        mSortIdx = mDefaultSortIdx
    }

    private fun resetGender() {

        mGenderValue = DEFAULT_GENDER
    }

    private fun resetGuest() {

        mGuestValue = DEFAULT_GUEST
    }

    /**
     * Compares only prices, start bounds, currency symbol, the three indices, and sort key and
     * order; the selection sets, currency, count and hygiene filter are ignored.
     */
    override fun equals(o: Any?): Boolean {
        if (o != null && o is LongStaySortFilterModel) {
            return mMinPrice == o.mMinPrice && mMinStartValue == o.mMinStartValue && mMaxPrice == o.mMaxPrice && mMaxStartValue == o.mMaxStartValue && mCurrencySymbol == o.mCurrencySymbol && mSortIdx == o.mSortIdx && mGenderIdx == o.mGenderIdx && mGuestIdx == o.mGuestIdx && mSortBy == o.mSortBy && mOrderBy == o.mOrderBy
        }
        return false
    }

    override fun toString(): String {
        return "Min Price: ${mMinPrice}Max Price: $mMaxPrice Min Start Value: $mMinStartValue Max Start Value: $mMaxStartValue" +
                " Sort Idx: $mSortIdx Gender idx: $mGenderIdx Guest idx: $mGuestIdx" + " Sort By: $mSortBy Order by: $mOrderBy"
    }

    /**
     * Each category adds at most one, however many items it holds, so two amenities plus one
     * popular area give 2; guest and gender also need a non-default value and a key unlike
     * addOnBk.
     */
    fun updateFilterCount() {
        appliedFilterCount = 0
        if (mSelectedAmenitiesFilters.isNotEmpty()) {
            ++appliedFilterCount
        }
        if (mSelectedAddOnFilters.isNotEmpty()) {
            ++appliedFilterCount
        }
        if (mSelectedGuestTypes.isNotEmpty() && mGuestValue != DEFAULT_GUEST && mGuestBk != addOnBk) {
            ++appliedFilterCount
        }
        if (mSelectedGenderTypes.isNotEmpty() && mGenderValue != DEFAULT_GENDER && mGenderBk != addOnBk) {
            ++appliedFilterCount
        }
        if (mSortIdx != mDefaultSortIdx) {
            ++appliedFilterCount
        }
        if (mSelectedPopularArea.isNotEmpty()) {
            ++appliedFilterCount
        }
        hygeinePassFilter?.apply {
            // Matches "true" in any letter case; a null value is not counted.
            if (value?.equals("true", ignoreCase = true) == true) {
                ++appliedFilterCount
            }
        }
    }

    companion object {
        /**
         * Values that reset restores and updateFilterCount treats as no selection.
         */
        const val DEFAULT_GENDER = "999"
        const val DEFAULT_GUEST = "999"
    }
}
