/*
 * Gson target for a blog list response: the data array becomes TravelStoriesBlogModel items, and
 * success is kept as a String. The setters replace the list reference with the one given.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelStoriesBlogListModel implements Serializable{

    @SerializedName("data")
    List<TravelStoriesBlogModel> mdata;

    @SerializedName("success")
    String mStatus;

    public String getStatus() {
        return mStatus;
    }

    public List<TravelStoriesBlogModel> getdata() {
        return mdata;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setdata(List<TravelStoriesBlogModel> data) {
        this.mdata = data;
    }
}
