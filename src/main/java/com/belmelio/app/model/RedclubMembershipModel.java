/*
 * Reads a membership reply from JSON: error, success, error code and salt as strings, and status
 * as an int that is 0 when absent.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class RedclubMembershipModel {

    @SerializedName("error")
    public String error;
    @SerializedName("status")
    public int status;
    @SerializedName("success")
    public String success;
    @SerializedName("error_code")
    public String error_code;
    @SerializedName("salt")
    public String salt;
}
