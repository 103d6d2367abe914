/*
 * Describes one facility with a name, a title and three image strings. They are parsed from JSON
 * with empty-string defaults and restored from a facility table row by updateFacilityFromCursor.
 * JSON keys and column names do not line up one to one: the kost_image value is read from the
 * cn_facility_logo column, and the facility_img value from cn_facility_img.
 */
package com.belmelio.app.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Facility implements Serializable {
    @SerializedName("name")
    public String facilityName = "";
    @SerializedName("image")
    public String facilityIcon = "";
    @SerializedName("facility_img")
    public String facilityIconLongStay = "";
    @SerializedName("kost_image")
    public String longstayFacilityImg = "";
    @SerializedName("title")
    public String facilityTitle = "";

    public static final String CN_FACILITY_NAME = "cn_facility_name";
    public static final String CN_FACILITY_ICON = "cn_facility_icon";
    public static final String CN_FACILITY_LOGO = "cn_facility_logo";
    public static final String CN_FACILITY_ICON_LONG_STAY = "cn_facility_img";
    public static final String CN_FACILITY_TITLE = "cn_facility_title";

    public static final String TABLE_NAME = "table_facility_data";

    /**
     * The column order differs from the field order, which is harmless because rows are read by
     * column name.
     */
    public static final String CREATE_TABLE = ("create table if not exists " + TABLE_NAME + " ("
            + CN_FACILITY_NAME + " TEXT, "
            + CN_FACILITY_ICON_LONG_STAY + " TEXT, "
            + CN_FACILITY_LOGO + " TEXT, "
            + CN_FACILITY_ICON + " TEXT, "
            + CN_FACILITY_TITLE + " TEXT"
            + ");");

    /**
     * Overwrites all five fields in place rather than building a new object. The cursor must sit
     * on a row and include all five columns.
     */
    public void updateFacilityFromCursor(Cursor cursor){
        this.facilityName = cursor.getString(cursor.getColumnIndex(CN_FACILITY_NAME));
        this.facilityIcon = cursor.getString(cursor.getColumnIndex(CN_FACILITY_ICON));
        // longstayFacilityImg comes from the logo column, not from a column named after
        // kost_image.
        this.longstayFacilityImg = cursor.getString(cursor.getColumnIndex(CN_FACILITY_LOGO));
        this.facilityIconLongStay = cursor.getString(cursor.getColumnIndex(CN_FACILITY_ICON_LONG_STAY));
        this.facilityTitle = cursor.getString(cursor.getColumnIndex(CN_FACILITY_TITLE));
    }
}
