/*
 * Serializable add-on type mapped by Gson from display_key, backend_key and is_popular. @Expose
 * keeps these fields when Gson handles only exposed fields.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddOnType implements Serializable {
    @Expose
    @SerializedName("display_key")
    public String displayKey;
    @Expose
    @SerializedName("backend_key")
    public String backendKey;
    @Expose
    @SerializedName("is_popular")
    public boolean isPopular;
}
