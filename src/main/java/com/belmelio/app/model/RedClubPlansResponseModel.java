/*
 * Holds a plans reply: an int selected value and timer, two amounts kept as strings, and two Plan
 * lists, one from plans and one from red_pass.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RedClubPlansResponseModel implements Serializable {

    public static final int DEFAULT  = 0;
    public static final int REDCLUB  = 1;
    public static final int REDPASS  = 2;

    @SerializedName("selected")
    public int selected;

    @SerializedName("timer")
    public int timer;

    @SerializedName("discounted_amount")
    public String discountedAmount;

    @SerializedName("rc_purchase_discount")
    public String rcPurchaseDiscount;

    /**
     * Neither list has an initializer, so each one is null when its key is missing from the JSON.
     */
    @SerializedName("plans")
    public ArrayList<Plan> redClubPlans;

    @SerializedName("red_pass")
    public ArrayList<Plan> redPass;
}
