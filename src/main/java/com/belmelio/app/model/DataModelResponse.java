/*
 * Wraps a single "data" string from a JSON response and returns itself as its own payload through
 * ResponseDataHolder.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import unnamed.ResponseDataHolder;

public class DataModelResponse implements ResponseDataHolder<DataModelResponse> {

    @SerializedName("data")
    public String data;

    @Override
    public DataModelResponse retrieveResponseData() {
        return this;
    }
}
