/*
 * Names a SQLite table and its two text columns for key-value label rows; CREATE_TABLE builds the
 * schema statement from these constants.
 */
package com.belmelio.app.model;

public class LabelData {
    public static final String CN_KEY = "cn_key";
    public static final String CN_VALUE = "cn_value";
    public static final String TABLE_NAME = "table_label_data";
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " (" + CN_KEY + " TEXT, " + CN_VALUE + " TEXT);";
}
