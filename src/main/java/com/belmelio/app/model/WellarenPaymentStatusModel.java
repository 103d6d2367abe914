/*
 * Carries the status string and salt that Gson reads from a payment status response.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * wellaren payment status
 */
public class WellarenPaymentStatusModel {
    @SerializedName("status")
    public String status;

    @SerializedName("salt")
    public String salt;
}
