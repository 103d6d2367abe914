/*
 * Gson wrapper that maps the "rd_site" JSON array to a list of LocaleData entries.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocaleContactListModel {

    @SerializedName("rd_site")
    public List<LocaleData> mLocales;
}
