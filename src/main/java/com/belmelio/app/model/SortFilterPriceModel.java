/*
 * Carries the lowest and highest price, the currency symbol and a step interval from a response,
 * as floats mapped by Gson.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class SortFilterPriceModel {

    @SerializedName("min_price")
    public float mMinPrice;

    @SerializedName("max_price")
    public float mMaxPrice;

    @SerializedName("currency_symbol")
    public String mCurrencySymbol;

    @SerializedName("interval")
    public float mInterval;
}
