/*
 * Guest title, names and phone, mapped by Gson from snake_case keys and Serializable for Java
 * object streams.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestDetailModel implements Serializable {

    @SerializedName("title")
    public String mTitle;

    @SerializedName("first_name")
    public String mFirstName;

    @SerializedName("last_name")
    public String mLastName;

    @SerializedName("phone")
    public String mPhone;

}
