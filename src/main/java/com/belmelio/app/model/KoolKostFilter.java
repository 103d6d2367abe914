/*
 * Gson-mapped set of filter groups for a listing screen. Each public field is filled from the JSON
 * key named in its annotation, and a key absent from the response leaves that field null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KoolKostFilter implements Serializable {

    @SerializedName("amenities_filter")
    public FilterResponse amenitiesFilter;

    @SerializedName("guest_filter")
    public FilterResponse guestTypeFilter;

    @SerializedName("gender_filter")
    public FilterResponse genderFilter;

    @SerializedName("hygiene_pass_filter")
    public FilterType hygienePassFilter;

    @SerializedName("koolkost_sort_by")
    public FilterResponse sortFilter;

    @SerializedName("listing_bottom_filter")
    public FilterResponse extraFilter;

}
