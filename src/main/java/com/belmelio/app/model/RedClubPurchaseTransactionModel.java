/*
 * Reads one purchase record from JSON into public string fields whose names match their keys.
 * Nothing is converted or checked, so every value, numbers and dates included, stays as text and
 * is null when its key is missing.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class RedClubPurchaseTransactionModel {

    @SerializedName("user_id")
    public String user_id;
    @SerializedName("purchase_at")
    public String purchase_at;
    @SerializedName("id")
    public String id;
    @SerializedName("club_membership_id")
    public String club_membership_id;
    @SerializedName("purchase_value")
    public String purchase_value;
    @SerializedName("default_currency")
    public String default_currency;
    @SerializedName("promo_campaign_id")
    public String promo_campaign_id;
    @SerializedName("user_currency")
    public String user_currency;
    @SerializedName("plan")
    public String plan;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("status")
    public String status;
    @SerializedName("currency_symbol")
    public String currency_symbol;
    @SerializedName("purchase_date")
    public String purchase_date;
}
