/*
 * Maps one site-content entry from JSON and also stores it as a row in a local SQLite table. Only
 * name, content and content2 pass through the table: getContentValues writes those three plus a
 * data type the caller passes in, and the Cursor constructor reads the same three back. Fields
 * content3 to content12 therefore exist only on objects built from JSON and are lost after a round
 * trip through the database.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

public class SiteSettingsModel {

    public final static String TABLE_NAME = "table_site_settings";

    public final static String CN_NAME = "cn_name";
    public final static String CN_CONTENT = "cn_content";
    public final static String CN_CONTENT_2 = "cn_content_2";
    public final static String CN_DATA_TYPE = "cn_data_type";

    /**
     * No primary key or unique constraint, so inserting the same name twice keeps both rows.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( " +
            CN_NAME + " TEXT, "   +
            CN_CONTENT + " TEXT, "   +
            CN_CONTENT_2 + " TEXT, "  +
            CN_DATA_TYPE + " TEXT);";

    /**
     * Tags stored in CN_DATA_TYPE that tell the rows apart within the one table.
     */
    public final static String DATA_TYPE_ABOUT = "type_about";
    public final static String DATA_TYPE_POLICY = "type_policy";
    public final static String DATA_TYPE_TERMS = "type_terms";
    public final static String DATA_ABOUT_REDCASH = "type_about_redcash";


    /**
     * With only a Cursor constructor, Gson creates instances without running these initializers,
     * so fields missing from the JSON end up null; the empty-string defaults hold only on
     * Cursor-built objects.
     */
    @SerializedName("name")
    public String mName = "";

    @SerializedName("content")
    public String mContent = "";

    @SerializedName("content2")
    public String mContentDetail = "";

    @SerializedName("content3")
    public String mContentDetail3 = "";

    @SerializedName("content4")
    public String mContentDetail4 = "";

    @SerializedName("content5")
    public String mContentDetail5 = "";

    @SerializedName("content6")
    public String mContentDetail6 = "";

    @SerializedName("content7")
    public String mContentDetail7 = "";

    @SerializedName("content8")
    public String mContentDetail8 = "";

    @SerializedName("content9")
    public String mContentDetail9 = "";

    @SerializedName("content10")
    public String mContentDetail10 = "";

    @SerializedName("content11")
    public String mContentDetail11 = "";

    @SerializedName("content12")
    public String mContentDetail12 = "";

    /**
     * The cursor must already sit on a row, and the query must select all three columns, since
     * getColumnIndex gives -1 for a column it cannot find.
     */
    public SiteSettingsModel(Cursor cursor) {
        mName = cursor.getString(cursor.getColumnIndex(CN_NAME));
        mContent = cursor.getString(cursor.getColumnIndex(CN_CONTENT));
        mContentDetail = cursor.getString(cursor.getColumnIndex(CN_CONTENT_2));
    }

    /**
     * The object holds no data type of its own, so the caller supplies the tag; keys are the
     * table's column names and fit an insert into TABLE_NAME.
     */
    public ContentValues getContentValues(String dataType) {
        ContentValues cv = new ContentValues();
        cv.put(CN_NAME, mName);
        cv.put(CN_CONTENT, mContent);
        cv.put(CN_CONTENT_2, mContentDetail);
        cv.put(CN_DATA_TYPE, dataType);
        return cv;
    }

    public String getName() {
        return this.mName;
    }

    public String getContent() {
        return this.mContent;
    }

    public String getContentDetail() {
        return this.mContentDetail;
    }
}
