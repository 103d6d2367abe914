/*
 * Gson target for length-of-stay data: minimum and maximum stay, two flags, and a value kept as
 * text with its currency.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class LOSData {

    @SerializedName("min_los")
    public int minLOS;

    @SerializedName("max_los")
    public int maxLOS;

    @SerializedName("flat")
    public boolean flat;


    @SerializedName("min")
    public boolean min;

    @SerializedName("value")
    public String value;

    @SerializedName("currency")
    public String currency;

}
