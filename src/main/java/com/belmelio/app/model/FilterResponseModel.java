/*
 * Collects the filter and sort options the filter JSON returns, each under its own key, as lists
 * of option types or as grouped filter objects. The three list fields with initializers start
 * empty, while the others stay null when their key is absent.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterResponseModel implements Serializable {

    @Expose
    @SerializedName("filter")
    public ArrayList<BelmeLioType> belmeLioTypes = new ArrayList<>();
    @SerializedName("add_on_filters")
    public ArrayList<AddOnType> addOnFilters = new ArrayList<>();
    @SerializedName("sort_by")
    public ArrayList<FilterType> sortByFilters = new ArrayList<>();
    /**
     * No initializer, so a caller must check for null before iterating.
     */
    @SerializedName("accommodation_preferences")
    public ArrayList<FilterType> accomodationPreferences;
    @SerializedName("deal_discount")
    public FilterResponse dealDiscountFilter;
    @SerializedName("kool_kost_filter")
    @Expose
    public KoolKostFilter kkFilter;
    @SerializedName("property_category_filter")
    public PropertyTypeFilter propertyCatTypeFilters;

    @SerializedName("top_property")
    public FilterType typeTopFilter;

    @SerializedName("hygiene_pass_filter")
    public FilterType newFilter;

    @SerializedName("hotel_facility")
    public FilterResponse hotelAmenitiesFilter;

    /**
     * Has no SerializedName, so Gson fills it only from a key spelled exactly like the field.
     */
    public ArrayList<PopularCityAreaListModel> mNearByLocationList;
}
