/*
 * Gson target for a predictions reply: the prediction list, an error message, and two fields
 * mapped by name.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePredictionsResponse {

    public List<RedPlaceModel> list;

    @SerializedName("error_message")
    public String errorMessage;

    @SerializedName("predictions")
    public List<GooglePrediction> predictions;

    public String source;

}
