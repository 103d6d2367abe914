package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped. The JSON key "name" lands in title. belmelioSiteId is boxed, so it stays null when
 * absent, while id falls back to 0.
 */
public class CancellationPolicyModel {

    @SerializedName("id")
    public int id;
    @SerializedName("belmelio_site_id")
    public Integer belmelioSiteId;
    @SerializedName("name")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("content_2")
    public String content2;
    @SerializedName("content_3")
    public String content3;
    @SerializedName("content_4")
    public String content4;
    @SerializedName("content_5")
    public String content5;
    @SerializedName("content_6")
    public String content6;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("page_type")
    public String pageType;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

}
