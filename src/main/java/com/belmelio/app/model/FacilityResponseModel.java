/*
 * Holds the facility list that Gson reads from the icon_images JSON array.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilityResponseModel {
    @SerializedName("icon_images")
    public ArrayList<Facility> facilities;
}
