/*
 * Builds a widget entry from the current cursor row and, through compareTo, sorts widgets by
 * weight with the smallest first. The column names are private to this class, so the cursor must
 * use exactly these four names.
 */
package com.belmelio.app.model;

import android.database.Cursor;

public class Widget implements Comparable<Widget> {

    private static final String CN_ID = "cn_id";
    private static final String CN_WEIGHTAGE = "cn_weight";
    private static final String CN_TITLE = "cn_title";
    private static final String CN_BRAND_TYPE = "cn_brand_type";

    private int widget_id;
    private int weightage;
    private String widget;
    private String brand_type;

    public Widget(Cursor cursor) {
        this.widget_id = cursor.getInt(cursor.getColumnIndex(CN_ID));
        this.weightage = cursor.getInt(cursor.getColumnIndex(CN_WEIGHTAGE));
        this.widget = cursor.getString(cursor.getColumnIndex(CN_TITLE));
        this.brand_type = cursor.getString(cursor.getColumnIndex(CN_BRAND_TYPE));
    }

    public void setWidget_id(int widget_id) {
        this.widget_id = widget_id;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public void setWeightage(int weightage) {
        this.weightage = weightage;
    }

    public int getWidget_id() {
        return widget_id;
    }

    public int getWeightage() {
        return weightage;
    }

    public String getWidget() {
        return widget;
    }

    /**
     * Returns the weight difference. Weights 3 and 1 give 2, so the weight-1 widget comes first in
     * an ascending sort.
     */
    @Override
    public int compareTo(Widget w) {
        return getWeightage() - w.getWeightage();
    }

    /**
     * brand_type has no setter and is set only by the cursor constructor.
     */
    public String getBrandType() {
        return brand_type;
    }
}
