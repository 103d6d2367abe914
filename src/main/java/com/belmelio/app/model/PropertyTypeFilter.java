/*
 * Serializable, Gson-bound group of filter types under a header title key; the filters list starts
 * out empty rather than null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PropertyTypeFilter implements Serializable {


    @Expose
    @SerializedName("header_title_key")
    public String headerTitleKey;

    @Expose
    @SerializedName("filters")
    public ArrayList<FilterType> filters=new ArrayList<>();


}
