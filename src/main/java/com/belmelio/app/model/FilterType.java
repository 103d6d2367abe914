/*
 * Describes one filter option with display, backend, title and header title keys, a value and two
 * flags. Every field carries @Expose, so it is read even by a Gson that requires the annotation.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FilterType implements Serializable {

    @Expose
    @SerializedName("display_key")
    public  String displayKey;
    @Expose
    @SerializedName("backend_key")
    public  String backendKey;
    @Expose
    @SerializedName("title_key")
    public String titleKey;
    @Expose
    @SerializedName("header_title_key")
    public String headerTitleKey;
    @Expose
    @SerializedName("value")
    public String value;
    @Expose
    @SerializedName("is_new")
    public boolean isNew;
    @Expose
    @SerializedName("place_holder")
    public boolean placeholder;

    /**
     * Omits headerTitleKey and placeholder, so two options that differ only in those fields print
     * identically.
     */
    @Override
    public String toString() {
        return "FilterType{" +
                "displayKey='" + displayKey + '\'' +
                ", backendKey='" + backendKey + '\'' +
                ", titleKey='" + titleKey + '\'' +
                ", value='" + value + '\'' +
                ", isNew=" + isNew +
                '}';
    }
}
