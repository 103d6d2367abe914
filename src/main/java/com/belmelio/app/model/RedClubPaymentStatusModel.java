/*
 * Reads a payment status reply from JSON: member id, membership id, payment status and error text,
 * all as strings. It returns itself through ResponseDataHolder.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import unnamed.ResponseDataHolder;

public class RedClubPaymentStatusModel implements ResponseDataHolder<RedClubPaymentStatusModel>{

    @SerializedName("member_id")
    public String mMemberId;

    @SerializedName("user_club_memebship_id")
    public String mUserClubMemberId;

    @SerializedName("payment_status")
    public String mPaymentStatus;

    @SerializedName("error")
    public String mErrorMessage;

    @Override
    public RedClubPaymentStatusModel retrieveResponseData() {
        return this;
    }
}
