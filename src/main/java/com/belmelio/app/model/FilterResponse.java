/*
 * Groups a list of filter options under a header title key; filterTypes starts empty when filters
 * is omitted.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterResponse implements Serializable {

    @SerializedName("header_title_key")
    public String titleName;
    @SerializedName("filters")
    public ArrayList<FilterType> filterTypes = new ArrayList<>();
}
