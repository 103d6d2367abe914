/*
 * Holds four string values that Gson reads from the site_icon, site_short_description, site_value
 * and site_key JSON keys, and is Serializable so instances can be passed whole.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BelmeLioType implements Serializable {
    @Expose
    @SerializedName("site_icon")
    public String siteIcon;

    @Expose
    @SerializedName("site_short_description")
    public String siteShortDescription;

    @Expose
    @SerializedName("site_value")
    public String value;

    @Expose
    @SerializedName("site_key")
    public String key;

}
