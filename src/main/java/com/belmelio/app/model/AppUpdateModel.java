/*
 * Gson target for an update check: mandatory and recommended flags plus an update message.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdateModel {

    @SerializedName("mandatory")
    public boolean mIsMandatory;

    @SerializedName("recommended")
    public boolean mIsRecommended;

    @SerializedName("update_message")
    public String mUpdateMessage;
}
