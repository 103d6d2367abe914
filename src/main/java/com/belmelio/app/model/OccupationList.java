/*
 * Wraps the occupation names returned under the "occupation_list" key.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OccupationList {
    @SerializedName("occupation_list")
    public ArrayList<String> occupations;
}
