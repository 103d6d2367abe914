/*
 * Serializable Gson model for a booking that may get a late checkout: dates, booking id, city,
 * hotel name and image, extra charge, checkout time, and the before and after texts.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AvailableLateCheckoutBookingModel implements Serializable {
    /**
     * Fixed so that stored Java-serialized instances still load after compatible field changes.
     */
    private static final long serialVersionUID = 6098788751415128538L;

    @Expose
    @SerializedName("check_in_date")
    public String checkInDate;

    @Expose
    @SerializedName("check_out_date")
    public String checkOutDate;

    /**
     * Boxed, so it stays null when the key is absent.
     */
    @Expose
    @SerializedName("before_application")
    public Boolean isBeforeLateCheckout;

    /**
     * Filled from the booking_id key.
     */
    @Expose
    @SerializedName("booking_id")
    public String bookingSalt;

    @Expose
    @SerializedName("city")
    public String city;

    @Expose
    @SerializedName("hotel_name")
    public String hotelName;

    @Expose
    @SerializedName("lead_img")
    public String hotelImage;

    @Expose
    @SerializedName("extra_charge")
    public String extraCharge;

    @Expose
    @SerializedName("widged_text")
    public String beforeRequestText;

    @Expose
    @SerializedName("widged_after_text")
    public String afterRequestText;

    @Expose
    @SerializedName("checkout_time")
    public String checkoutTime;

    public AvailableLateCheckoutBookingModel() {
    }
}
