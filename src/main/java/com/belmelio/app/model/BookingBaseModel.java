/*
 * Holds one page of bookings from JSON. The list starts empty, so a missing "bookings" key leaves
 * an empty list rather than null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookingBaseModel {

    @SerializedName("next_page")
    public int mNextPage;
    @SerializedName("total_pages")
    public int mTotalPages;
    @SerializedName("bookings")
    public List<BookingModel> mBookings = new ArrayList<>();

}
