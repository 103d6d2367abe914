/*
 * Holds the server's reply to a cancellation request, as parsed by Gson, and is Serializable so it
 * can be passed whole between components. Primitive fields default to false or 0.0 when their key
 * is absent.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookingCancellationResponseData implements Serializable {

    @SerializedName("belmelio_booking_id")
    public String mBookingId;
    @SerializedName("status")
    public String mStatus;

    @SerializedName("is_refund_coupon_voucher")
    public boolean mIsRefundVoucherReq;

    @SerializedName("is_bank_details_required")
    public boolean mIsBankDetailsrequired;

    @SerializedName("refund_amount")
    public double mRefundAmount;

    @SerializedName("refund_to_coupon_amount")
    public double mRefundToCouponAmount;

    @SerializedName("refund_to_coupon_percentage")
    public double refundPercent;

    @SerializedName("country")
    public String country;

    @SerializedName("currency_symbol")
    public String currency;

    public String image;

    @SerializedName("coupan_code")
    public String coupanCode;


    /**
     * A constant for the success status text. No code in this class compares mStatus with it.
     */
    public static final String STATUS_SUCCESS = "success";
}
