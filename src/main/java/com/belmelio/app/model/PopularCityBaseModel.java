/*
 * Wraps the cities array of a response as a list of PopularCityModel, which stays empty when the
 * key is absent.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PopularCityBaseModel {
    @SerializedName("cities")
    public List<PopularCityModel> mPopularCityList = new ArrayList<>();
}
