/*
 * Carries two cut-off times parsed from JSON as floats and moves them to and from one row of a
 * SQLite table. getValues builds the row for an insert, and the Cursor constructor reads it back.
 * Both use the same private column names that CREATE_TABLE declares, so the three must stay in
 * step.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

public class CutOffTimeModel {
    @SerializedName("property_cut_off_time")
    public float mPropertyCutOffTime;
    @SerializedName("near_by_cut_off_time")
    public float mNearByCutOffTime;

    private static final String CN_PROPERTY_CUT_OFF_TIME = "cn_property_cut_off_time";
    private static final String CN_NEAR_BY_CUT_OFF_TIME = "cn_near_by_cut_off_time";
    public static final String TABLE_NAME = "table_cut_off_time";
    public static final String CREATE_TABLE = ("create table if not exists " + TABLE_NAME + " ( "
            + CN_PROPERTY_CUT_OFF_TIME + " NUMERIC, "
            + CN_NEAR_BY_CUT_OFF_TIME + " NUMERIC" + ");");

    /**
     * Under NUMERIC affinity a whole value such as 2.0 may be stored as the integer 2, and
     * getFloat still reads it back as 2.0.
     */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        values.put(CN_PROPERTY_CUT_OFF_TIME, mPropertyCutOffTime);
        values.put(CN_NEAR_BY_CUT_OFF_TIME, mNearByCutOffTime);
        return values;
    }


    /**
     * getColumnIndexOrThrow makes a cursor that lacks either column throw IllegalArgumentException
     * instead of reading index -1.
     */
    public CutOffTimeModel(Cursor cursor) {
        mPropertyCutOffTime = cursor.getFloat(cursor.getColumnIndexOrThrow(CN_PROPERTY_CUT_OFF_TIME));
        mNearByCutOffTime = cursor.getFloat(cursor.getColumnIndexOrThrow(CN_NEAR_BY_CUT_OFF_TIME));
    }

}
