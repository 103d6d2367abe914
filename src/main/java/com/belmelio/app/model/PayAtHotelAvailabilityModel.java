/*
 * Reports whether paying at the hotel is offered, with a reason text and code bound from JSON; the
 * constants are reason-code values to compare mReasonCode against.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class PayAtHotelAvailabilityModel {

    public static final String REASON_SAME_CHECK_IN_DATE = "same_checkin_date_blacklisted";
    public static final String REASON_SITE_BLACKLISTED = "site_blacklisted";
    public static final String REASON_ROOM_PAH_NOT_AVAILABLE = "room_pah_not_avail";

    @SerializedName("pay_at_hotel")
    public boolean mIsPayLaterAvailable;

    @SerializedName("reason")
    public String mReason;

    @SerializedName("reason_code")
    public String mReasonCode;

    /**
     * Built this way, both reason fields stay null.
     */
    public PayAtHotelAvailabilityModel(boolean isPayLaterAvailable) {
        mIsPayLaterAvailable = isPayLaterAvailable;
    }
}
