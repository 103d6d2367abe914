/*
 * Represents one site locale. It is filled either by Gson from the keys on its fields or from a
 * row of the locale table, and it is written back to that table as ContentValues. The column
 * constants, CREATE_TABLE, the Cursor constructor and getContentValues must stay in step: a column
 * added to one has to be added to all four for its value to survive a save and reload. Equality
 * and hashing depend only on mLanguageName.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocaleData implements Serializable {

    public static final String CN_LANGUAGE_NAME = "cn_language";

    public static final String CN_LOCALE_NAME = "cn_locale";

    public static final String CN_COUNTRY_NAME = "cn_country";

    public static final String CN_BASE_PATH_NAME = "cn_base_path";

    public static final String CN_DOMAIN_NAME = "cn_domain";

    public static final String CN_CURRENCY = "cn_currency";

    public static final String CN_FLAG = "cn_flag";

    public static final String CN_CONTACT = "cn_contact_number";

    public static final String CN_CONTACT_WHATSAPP = "cn_contact_whatsapp";

    public static final String CN_KOOLKOST_ENABLE = "koolkost_enable";

    public static final String CN_CONTACT_EMAIL = "contact_email";

    public static final String CN_NATIONALITY_ID = "nationality_id";

    public static final String TABLE_NAME = "table_locale";

    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + CN_LANGUAGE_NAME + " TEXT, " + CN_LOCALE_NAME + " TEXT, " + CN_COUNTRY_NAME + " TEXT, " + CN_BASE_PATH_NAME + " TEXT, " + CN_DOMAIN_NAME + " TEXT, " + CN_CURRENCY + " TEXT, " + CN_FLAG + " TEXT, " + CN_CONTACT + " TEXT, " + CN_CONTACT_WHATSAPP + " TEXT," + CN_KOOLKOST_ENABLE + " TEXT," + CN_CONTACT_EMAIL + " TEXT," + CN_NATIONALITY_ID + " TEXT);";

    /**
     * mLanguageName is filled from the country_name key, and mCountryName from the country key.
     */
    @SerializedName("country_name")
    public String mLanguageName;

    @SerializedName("locale")
    public String mLocaleName;

    @SerializedName("country")
    public String mCountryName;

    /**
     * The JSON key is spelled localeForContect and must match the response exactly for this field
     * to be filled.
     */
    @SerializedName("localeForContect")
    public String mBasePathName;

    @SerializedName("domain")
    public String mDomainName;

    @SerializedName("contact_number")
    public String mContactNumber;

    @SerializedName("contact_whatsapp")
    public String mWhatsappNumber;

    @SerializedName("currency")
    public String mCurrency;

    @SerializedName("flag_image")
    public String mFlagImage;

    @SerializedName("contact_email")
    public String mContactEmail;

    @SerializedName("country_id")
    public String mNationalityId;

    @SerializedName("koolkost_enable")
    public boolean mKoolkostEnable;

    /**
     * Reads the current row of a cursor that is expected to be positioned on a row and to include
     * every column named here. Each value is looked up by column name, so the column order in the
     * query does not matter.
     */
    public LocaleData(Cursor cursor) {
        mLanguageName = cursor.getString(cursor.getColumnIndex(CN_LANGUAGE_NAME));
        mLocaleName = cursor.getString(cursor.getColumnIndex(CN_LOCALE_NAME));
        mCountryName = cursor.getString(cursor.getColumnIndex(CN_COUNTRY_NAME));
        mBasePathName = cursor.getString(cursor.getColumnIndex(CN_BASE_PATH_NAME));
        mDomainName = cursor.getString(cursor.getColumnIndex(CN_DOMAIN_NAME));
        mContactNumber = cursor.getString(cursor.getColumnIndex(CN_CONTACT));
        mWhatsappNumber = cursor.getString(cursor.getColumnIndex(CN_CONTACT_WHATSAPP));
        mCurrency = cursor.getString(cursor.getColumnIndex(CN_CURRENCY));
        mFlagImage = cursor.getString(cursor.getColumnIndex(CN_FLAG));
        mContactEmail = cursor.getString(cursor.getColumnIndex(CN_CONTACT_EMAIL));
        mNationalityId = cursor.getString(cursor.getColumnIndex(CN_NATIONALITY_ID));
        // The koolkost column holds text. Any value other than "0" (case ignored) turns the flag
        // on, while null leaves it at its default of false.
        String koolkostEnable = cursor.getString(cursor.getColumnIndex(CN_KOOLKOST_ENABLE));
        if (koolkostEnable != null) {
            mKoolkostEnable = !koolkostEnable.equalsIgnoreCase("0");
        }
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        cv.put(CN_LANGUAGE_NAME, mLanguageName);
        cv.put(CN_LOCALE_NAME, mLocaleName);
        cv.put(CN_COUNTRY_NAME, mCountryName);
        cv.put(CN_BASE_PATH_NAME, mBasePathName);
        cv.put(CN_DOMAIN_NAME, mDomainName);
        cv.put(CN_CURRENCY, mCurrency);
        cv.put(CN_FLAG, mFlagImage);
        cv.put(CN_CONTACT, mContactNumber);
        cv.put(CN_CONTACT_WHATSAPP, mWhatsappNumber);
        cv.put(CN_CONTACT_EMAIL, mContactEmail);
        // The boolean goes into a TEXT column, and the Cursor constructor reads it back as text,
        // where only "0" counts as disabled.
        cv.put(CN_KOOLKOST_ENABLE, mKoolkostEnable);
        cv.put(CN_NATIONALITY_ID, mNationalityId);
        return cv;
    }

    /**
     * Leaves every field at its default, for Gson or other code to fill.
     */
    public LocaleData() {

    }

    /**
     * Two entries are equal when their mLanguageName strings match, whatever their other fields
     * hold. The argument is cast to LocaleData.
     */
    @Override
    public boolean equals(Object obj) {
        return mLanguageName.equals(((LocaleData) obj).mLanguageName);
    }

    /**
     * Hashes the same single field that equals compares, using 0 for a null name, so hash-based
     * collections group entries by mLanguageName.
     */
    @Override
    public int hashCode() {
        return mLanguageName == null ? 0 : mLanguageName.hashCode();
    }

    public String getLanguage() {
        return mLanguageName;
    }

    public String getLocale() {
        return mLocaleName;
    }

    public String getCountry() {
        return mCountryName;
    }

    public String getBasePath() {
        return mBasePathName;
    }

    /**
     * Always returns null. Contact numbers in this class are kept only in the mContactNumber and
     * mWhatsappNumber fields.
     */
    public List<String> getContactNumbers() {

        return null;
    }

    public String getDomain() {
        return mDomainName;
    }

    public String getContactEmail() {
        return mContactEmail;
    }

    public boolean isKoolkost() {
        return mKoolkostEnable;
    }
}
