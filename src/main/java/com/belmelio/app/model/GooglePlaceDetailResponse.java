/*
 * Holds one place search result: an id, a description, coordinates as strings, a place id, a score
 * and a type, plus a nested detail object.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class GooglePlaceDetailResponse {
    public String id;
    public String description;
    public String latitude;
    public String longitude;
    @SerializedName("place_id")
    public String placeId;
    @SerializedName("_score")
    public String score;
    @SerializedName("place_type")
    public String placeType;

    /**
     * Null when the response carries no result object.
     */
    public GooglePlaceDetail result;
}
