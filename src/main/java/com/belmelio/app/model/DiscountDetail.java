/*
 * Holds one discount entry as a key, a value and a default label parsed from JSON; it is
 * Serializable, so Java serialization can write it.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DiscountDetail implements Serializable {
    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;
    @SerializedName("default_label")
    public String defaultLabel;
}
