/*
 * Response listing option items in data, with the signup reward amount and the club discount both
 * delivered as strings.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OptionItemResponse {
    public boolean success;

    public ArrayList<OptionItem> data;

    @SerializedName("signup_redcash_amount")
    public String signupRedcashAmount;

    @SerializedName("redclub_discount")
    public String redclubDiscount;
}
