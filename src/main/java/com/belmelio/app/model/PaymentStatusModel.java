/*
 * Carries the payment status and any error message that Gson reads from a payment status response.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * that will contain payment status
 */
public class PaymentStatusModel {

    @SerializedName( "payment_status" )
    public String mPaymentStatus;

    @SerializedName( "error_message" )
    public String mErrorMessage;

}
