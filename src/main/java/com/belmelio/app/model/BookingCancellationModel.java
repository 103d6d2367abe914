/*
 * Holds the figures of a booking cancellation. Gson fills the annotated fields from JSON. The
 * fields without @SerializedName, such as bookingDate, hotelName, the check-in and check-out
 * dates, bookingSalt and the two addon fields, can be matched by Gson only through their Java
 * names.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class BookingCancellationModel {

    public static final String PAYMENT_PAY_AT_HOTEL = "pay_at_hotel";

    @SerializedName("booking_id")
    public String bookingId;


    public String bookingDate;

    @SerializedName("hotel_code")
    public String mHotelCode;
    public String hotelName;

    public String checkInDate;
    public String checkOutDate;

    /**
     * The float amounts default to 0 when their key is absent, so 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("amount_paid")
    public float amountPaid;

    @SerializedName("amount_refund")
    public float amountRefund;

    //cancellation charges
    @SerializedName("cancellation_charges")
    public float cancellationCharges;

    //redcash amount that would be refunded
    @SerializedName("redcash_refundable")
    public float redcashRefundable;

    //redcash percent that would be refunded
    @SerializedName("redcash_refundable_percent")
    public int redcashRefundablePercent;

    //redcash applied
    @SerializedName("redcash_applied")
    public float redCashApplied;

    //promo code applied
    @SerializedName("promo_code")
    public String promoCode;
    //promo amount
    @SerializedName("promo_code_amount")
    public float promoCodeAmount;

    //amount booked
    @SerializedName("booking_amount")
    public String bookingAmount;

    /**
     * bookingAmount above is a String, unlike these float amounts, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("payment_model")
    public String paymentModel;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    public String bookingSalt;


    public double cancellationAddonAmt;

    /**
     * Starts false and has no JSON key of its own, so it stays false unless code sets it or a key
     * named cancellationAddonAvailable appears.
     */
    public boolean cancellationAddonAvailable=false;


    @SerializedName("refund_amount_title")
    public String refundAmountTitle;
}
