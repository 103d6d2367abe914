/*
 * Defines a locale table with five text columns and maps a JSON response holding contact numbers
 * and a list of locale rows. In each inner list, language, locale, country, base path and domain
 * sit at the positions given by the index constants. Each string getter here returns an empty
 * string, and getContactNumbers returns null.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LocaleContactBaseModel {

    public static final String CN_LANGUAGE_NAME = "cn_language";

    public static final String CN_LOCALE_NAME = "cn_locale";

    public static final String CN_COUNTRY_NAME = "cn_country";

    static final String CN_BASE_PATH_NAME = "cn_base_path";

    public static final String CN_DOMAIN_NAME = "cn_domain";

    /**
     * The same table name string that LocaleData uses, while this schema lists five columns
     * against LocaleData's twelve.
     */
    public static final String TABLE_NAME = "table_locale";

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + CN_LANGUAGE_NAME + " TEXT, " + CN_LOCALE_NAME + " TEXT, " + CN_COUNTRY_NAME + " TEXT, " + CN_BASE_PATH_NAME + " TEXT, " + CN_DOMAIN_NAME + " TEXT);";

    @SerializedName("contact_number")
    public String mContactNumber;

    @SerializedName("contact_whatsapp")
    public String mWhatsappNumber;

    /**
     * Starts as an empty list before any JSON is applied.
     */
    @SerializedName("locales")
    public List<List<String>> mLocales = new ArrayList<>();

    static final int LANGUAGE_INDEX = 0;

    static final int LOCALE_INDEX = 1;

    static final int COUNTRY_INDEX = 2;

    static final int BASE_PATH_INDEX = 3;

    static final int DOMAIN_INDEX = 4;

    public String getLanguage() {
        return "";
    }

    public String getLocale() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getBasePath() {
        return "";
    }

    public List<String> getContactNumbers() {
        return null;
    }

    public String getDomain() {
        return "";
    }
}
