/*
 * Holds the server's booking confirmation reply as Gson-mapped public fields: the JSON key success
 * fills message, alongside status, redirect data, salt, subscription and membership ids, and the
 * user's id in the inner User.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class HotelBookingConfirmationModel {

    @SerializedName("success")
    public String message;

    @SerializedName("status")
    public int status;

    @SerializedName("redirect_url")
    public String redirectUrl;

    @SerializedName("redirect")
    public boolean redirectFlag;

    @SerializedName("salt")
    public String salt;

    @SerializedName("user_booking_subscription_id")
    public String mBookingSubscriptionId;

    @SerializedName("user_club_membership_id")
    public String mMemberId;
    @SerializedName("user")
    public User user;

    public class User {
        @SerializedName("id")
        public String userId;
    }


}
