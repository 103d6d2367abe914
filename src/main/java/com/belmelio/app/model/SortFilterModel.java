/*
 * Holds the current sort and filter choices for a property search: price range, sort field and
 * order, payment and type indexes, boolean filters and sets of selected filter keys. reset
 * restores every choice to its default, using the start values as the price range and the booking
 * session's search type to choose the sort. updateFilterCount rebuilds appliedFilterCount from the
 * current state, so it must run after changes for the count to match them. equals compares a fixed
 * subset of fields and reads several strings that must be non-null on this object.
 */
package com.belmelio.app.model;

import java.util.Set;
import java.util.TreeSet;

import unnamed.BookingSessionHolder;

public class SortFilterModel {
    public double mMinPrice;
    public double mMaxPrice;public String propertyCatTag = "";
    /**
     * Start values bound the price range; reset copies them into mMinPrice and mMaxPrice, while
     * resetPrice sets both prices to zero instead.
     */
    public double mMinStartValue;
    public double mMaxStartValue;

    public String mCurrencySymbol;
    public String mCurrency;

    /**
     * Only updateFilterCount and reset change this; setting a filter field alone leaves it stale.
     */
    public int appliedFilterCount;

    public String mAccomodatinoPreferenceValue;

    /**
     * Counted as applied when its value equals "true" ignoring case; reset sets the value to
     * "false" but leaves a null filter null.
     */
    public FilterType newFilter;
    public FilterType topPropertyFilter;

    public static final int BELMELIO_TYPE_ALL = 0;


    public static final int PAYMENT_TYPE_ALL = 0;
    public static final int PAYMENT_TYPE_PAH = 1;

    public static final int ACCOMODATINO_PREFERENCE_ALL=0;


    public int mDealDiscountTypeIdx;

    public int mBelmeLioTypeIdx = BELMELIO_TYPE_ALL;
    public int mPaymentTypeIdx = PAYMENT_TYPE_ALL;
    public Boolean koolKostFilter=false;

    public Boolean breakfastFilter=false;

    public Boolean propUnderXpricingFilter=false;
    public Boolean priceBandFilter=false;

    public boolean mPah = false;
    public boolean mPropertyTypeFamily = false;

    public String mSortBy = "popular";
    public String mOrderBy = "asc";

    public float mInterval = 10.0F;
    /**
     * The sort counts as one applied filter whenever mSortIdx differs from mDefaultSortIdx;
     * resetSort copies the default back.
     */
    public int mSortIdx;
    public int mDefaultSortIdx;

    public boolean mIsPriceFilterApplied;

    public String mDealDiscountValue;
    public static final int DEAL_DISCOUNT_TYPE_ALL = 0;

    /**
     * These backup strings start null, and reset sets only mAccomodatinoPreferenceBk, to an empty
     * string.
     */
    public String mAccomodatinoPreferenceBk;
    public String hotelAmenitiesBk;
    public String propertyCatTypeBk;
    public String mDealDiscountBk;


    public String selectedAccomodationPreferenceValue;

    public static final int PROPERTY_TYPE_ALL = 0;
    public static final int PROPERTY_TYPE_FAMILY = 1;
    public static final int PROPERTY_TYPE_COUPLE = 2;
    public static final int PROPERTY_TYPE_BUSINESS = 3;

    /**
     * TreeSets keep keys sorted and unique, so adding the same key twice adds nothing to the
     * count, and toString prints them in sorted order.
     */
    public Set<String> mSelectedAddOnFilters = new TreeSet<>();
    public Set<String> mSelectedBelmelioTypes = new TreeSet<>();
    public Set<String> mSelectedSortByTypes = new TreeSet<>();
    public Set<String> mSelectedAccomodationPreference = new TreeSet<>();
    public Set<String> mSelectedDealDiscountTypes = new TreeSet<>();
    public Set<String>  mSelectedHotelAmenitiesFilters = new TreeSet<>();
    public Set<String>  mSelectedPropertyCatTypeFilters = new TreeSet<>();

    /**
     * mDealDiscountValue is left null here; only reset assigns it, while the accommodation
     * preference starts at "all".
     */
    public SortFilterModel() {
        mDealDiscountTypeIdx = DEAL_DISCOUNT_TYPE_ALL;
        mAccomodatinoPreferenceValue="all";
        selectedAccomodationPreferenceValue = null;
    }

    /**
     * Ignores the selected sets, the payment index, the boolean filters and the count, so two
     * models that differ only there compare equal. The string fields compared here are
     * dereferenced on this object and must be set; hotelAmenitiesBk and propertyCatTypeBk start
     * null and reset never assigns them.
     */
    public boolean equals(Object that) {
        if (that == null) return false;
        if (!(that instanceof SortFilterModel)) return false;
        SortFilterModel tempSortFilterModel = (SortFilterModel) that;
        return mMinPrice == tempSortFilterModel.mMinPrice
                && mMinStartValue == tempSortFilterModel.mMinStartValue
                && mMaxPrice == tempSortFilterModel.mMaxPrice
                && mMaxStartValue == tempSortFilterModel.mMaxStartValue
                && mCurrencySymbol.equals(tempSortFilterModel.mCurrencySymbol)
                && mBelmeLioTypeIdx == tempSortFilterModel.mBelmeLioTypeIdx
                && mPropertyTypeFamily == tempSortFilterModel.mPropertyTypeFamily
                && mSortIdx == tempSortFilterModel.mSortIdx
                && mSortBy.equals(tempSortFilterModel.mSortBy)
                && mOrderBy.equals(tempSortFilterModel.mOrderBy)
                && mDealDiscountTypeIdx == tempSortFilterModel.mDealDiscountTypeIdx
                && mDealDiscountValue.equals(tempSortFilterModel.mDealDiscountValue)
                && mAccomodatinoPreferenceValue.equals(tempSortFilterModel.mAccomodatinoPreferenceValue)
                && hotelAmenitiesBk.equals(tempSortFilterModel.hotelAmenitiesBk)
                && propertyCatTypeBk.equals(tempSortFilterModel.propertyCatTypeBk);
    }

    /**
     * Leaves mIsPriceFilterApplied, the currency fields, mInterval, mDealDiscountTypeIdx,
     * mDefaultSortIdx and the amenity, property-type and deal backup strings as they are.
     */
    public void reset() {
        // For example, start values 100 and 900 give a price range of 100 to 900 after reset.
        mMinPrice = mMinStartValue;
        mMaxPrice = mMaxStartValue;
        mPropertyTypeFamily = false;
        mBelmeLioTypeIdx = BELMELIO_TYPE_ALL;
        resetDealDiscountFilter();//reset deal and discount
        mSelectedSortByTypes.clear();
        mSelectedAccomodationPreference.clear();
        resetAccomodationPreferenceFilter();//reset accommodation preference
        selectedAccomodationPreferenceValue = null;
        mAccomodatinoPreferenceBk = "";//clear preference value
        resetSort();
        // Runs after resetSort and overrides its order: with a nonzero search type resetSort picks
        // popular and desc, and this line turns it into popular and asc.
        mOrderBy = "asc";

        mPah = false;

        mPaymentTypeIdx = PAYMENT_TYPE_ALL;

        koolKostFilter=false;
        breakfastFilter=false;
        propUnderXpricingFilter=false;
        priceBandFilter=false;
        mSelectedBelmelioTypes.clear();
        mSelectedAddOnFilters.clear();
        mSelectedHotelAmenitiesFilters.clear();
        mSelectedPropertyCatTypeFilters.clear();
        mSelectedDealDiscountTypes.clear();
        // Set to zero directly; this matches what updateFilterCount would compute, since every
        // field it counts was just reset.
        appliedFilterCount = 0;

        if(newFilter!=null){
            newFilter.value = "false";
        }
        if (topPropertyFilter!=null)
        {
            topPropertyFilter.value = "false";
        }
        propertyCatTag="";
    }

    public void resetSort() {
        // Depends on the booking session being available. mSearchType 0 gives distanceonly
        // ascending; any other value gives popular descending.
        if (BookingSessionHolder.getInstance().getBookingSessionModel().mSearchType == 0) {
            mSortBy = "distanceonly";
            mOrderBy = "asc";
        } else {
            mSortBy = "popular";
            mOrderBy = "desc";

        }
        mSortIdx = mDefaultSortIdx;
    }

    /**
     * Unlike reset, zeroes the range instead of restoring start values, and clears
     * mIsPriceFilterApplied, which reset leaves alone.
     */
    public void resetPrice() {
        mMinPrice = 0;
        mMaxPrice = 0;
        mIsPriceFilterApplied = false;
    }

    private void resetDealDiscountFilter() {
        mDealDiscountValue = "all_deal_discount";
    }

    private void resetAccomodationPreferenceFilter() {
        mAccomodatinoPreferenceValue = "all";
    }

    @Override
    public String toString() {
        // Some labels have no leading space, so values run together, as in "Min Price: 10.0Max
        // Price: 50.0"; a null topPropertyFilter prints as "null".
        return new StringBuilder().append("Min Price: ").append(String.valueOf(mMinPrice))
                .append("Max Price: ").append(String.valueOf(mMaxPrice))
                .append(" Min Start Value: ").append(String.valueOf(mMinStartValue))
                .append(" Max Start Value: ").append(String.valueOf(mMaxStartValue))
                .append(" BelmeLioType Idx: ").append(String.valueOf(mBelmeLioTypeIdx))
                .append(" Property Type Family: ").append(String.valueOf(mPropertyTypeFamily))
                .append(" Sort Idx: ").append(String.valueOf(mSortIdx))
                .append(" Sort By: ").append(mSortBy)
                .append(" Order by: ").append(mOrderBy)
                .append(" Deal and discount Idx: ").append(String.valueOf(mDealDiscountTypeIdx))
                .append(" Deal Discount By: ").append(mDealDiscountValue)
                .append(" Accomodation Preference: ").append(mAccomodatinoPreferenceValue)
                .append("Hotel amenities By: ").append(mSelectedHotelAmenitiesFilters.toString())
                .append("Property Type Filters : ").append(mSelectedPropertyCatTypeFilters.toString())

                .append("Top Property by: ").append(String.valueOf(topPropertyFilter))
                .toString();
    }

    /**
     * Starts from zero each time, so calling it twice gives the same count. Example: pay at hotel
     * chosen, two amenities selected and a changed sort gives 1 + 2 + 1 = 4.
     */
    public void updateFilterCount()
    {
        appliedFilterCount = 0;

        if(mPaymentTypeIdx != PAYMENT_TYPE_ALL)
        {
            appliedFilterCount += 1;
        }

        if(mBelmeLioTypeIdx != BELMELIO_TYPE_ALL)
        {
            appliedFilterCount += 1;
        }

        // Each selected add-on, amenity or property type counts separately, while deal and
        // accommodation choices count once at most.
        if(!mSelectedAddOnFilters.isEmpty())
        {
            appliedFilterCount += mSelectedAddOnFilters.size();
        }
        if(!mSelectedHotelAmenitiesFilters.isEmpty())
        {
            appliedFilterCount += mSelectedHotelAmenitiesFilters.size();
        }

        if(!mSelectedPropertyCatTypeFilters.isEmpty())
        {
            appliedFilterCount += mSelectedPropertyCatTypeFilters.size();
        }

        if(mSortIdx != mDefaultSortIdx)
        {
            appliedFilterCount += 1;
        }

        // Needs both a non-empty set and a value other than all_deal_discount; mDealDiscountValue
        // must be set before the set has entries, since it is dereferenced then.
        if(!mSelectedDealDiscountTypes.isEmpty()&&!mDealDiscountValue.equalsIgnoreCase("all_deal_discount"))
        {
            appliedFilterCount += 1;
        }

        // As with deals, an empty set or the "all" value means nothing is counted here.
        if(!mSelectedAccomodationPreference.isEmpty()&&!mAccomodatinoPreferenceValue.equalsIgnoreCase("all"))
        {
            appliedFilterCount += 1;
        }
        // A non-null filter must also have a non-null value, since equalsIgnoreCase is called on
        // it.
        if(newFilter!=null&&newFilter.value.equalsIgnoreCase("true"))
        {
            appliedFilterCount+=1;
        }
        if(topPropertyFilter!=null&&topPropertyFilter.value.equalsIgnoreCase("true"))
        {
            appliedFilterCount+=1;
        }
    }
}
