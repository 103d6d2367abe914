/*
 * Groups the hotel lists that Gson reads from one response, with one list per JSON key, such as
 * breakfast_property or premium_plus_property. Each list starts empty, so a key that is absent
 * from the JSON leaves an empty list rather than null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * that will contain list of personalized properties
 */

public class PersonalizedWidget implements Serializable {

    @SerializedName( "user_booking_filter" )
    public List< HotelModel > userBookingFilterPropList = new ArrayList<>();
    @SerializedName( "breakfast_property" )
    public List< HotelModel > breakfastPropList = new ArrayList<>();
    @SerializedName( "koolkost_property" )
    public List< HotelModel > koolkostPropList = new ArrayList<>();
    @SerializedName( "promotion_property" )
    public List< HotelModel > promotedPropList = new ArrayList<>();
    @SerializedName( "premium_property" )
    public List< HotelModel > premiumPropertyList = new ArrayList<>();
    @SerializedName( "premium_plus_property" )
    public List< HotelModel > premiumPlusPropertyList = new ArrayList<>();
}
