/*
 * Check-in API reply: a success flag, a message, and the guest details from "guest_details".
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class OnlineCheckinResponse {
    public boolean success;
    public String msg;
    @SerializedName("guest_details")
    public OnlineCheckinDetail guestDetaills;
}
