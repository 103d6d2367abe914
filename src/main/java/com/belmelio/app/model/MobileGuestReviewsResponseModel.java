/*
 * Carries a guest-review response: a success flag, storage upload settings (base URL, provider,
 * AWS key, directory and region), the review id, a survey link and whether checkout is today.
 * Every field is marked @Expose, so each is included when Gson is limited to exposed fields.
 * retrieveResponseData returns this same object to meet the ResponseDataHolder contract.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.ResponseDataHolder;

public class MobileGuestReviewsResponseModel implements Serializable, ResponseDataHolder<MobileGuestReviewsResponseModel> {


    @Expose
    @SerializedName("success")
    public boolean success;

    @Expose
    @SerializedName("base_url")
    public String base_url;

    @Expose
    @SerializedName("provider")
    public String provider;

    @Expose
    @SerializedName("aws_key_id")
    public String aws_key_id;


    @Expose
    @SerializedName("aws_secret_key")
    public String aws_secret_key;


    @Expose
    @SerializedName("aws_directory")
    public String aws_directory;


    @Expose
    @SerializedName("aws_region")
    public String aws_region;


    @Expose
    @SerializedName("guest_review_id")
    public int guest_review_id;

    @Expose
    @SerializedName("survey_link")
    public String surveyLink;

    @Expose
    @SerializedName("is_today_check_out_date")
    public boolean is_today_check_out_date;

    @Override
    public MobileGuestReviewsResponseModel retrieveResponseData() {
        return this;
    }
}
