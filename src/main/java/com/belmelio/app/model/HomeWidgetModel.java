/*
 * Carries two widget lists and the SQL names for a table of widget title, id, brand type and
 * weight.
 */
package com.belmelio.app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeWidgetModel implements Serializable {


    public static final String TABLE_NAME = "table_home_widget_data";
    public static final String CN_TITLE = "cn_title";
    public static final String CN_ID = "cn_id";
    public static final String CN_BRAND_TYPE = "cn_brand_type";
    public static final String CN_WEIGHTAGE = "cn_weight";
    /**
     * The "if not exists" clause makes repeated runs on an existing database leave the table as it
     * is.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME +
            "(" +
            CN_TITLE + " TEXT, " +
            CN_ID + " INTEGER, " +
            CN_BRAND_TYPE + " TEXT, " +
            CN_WEIGHTAGE + " INTEGER);";
    private ArrayList<Widget> widgets;
    /**
     * Has a getter but no setter; nothing in this class assigns it.
     */
    private ArrayList<Widget> koolkost_widgets;


    public ArrayList<Widget> getKoolKostWidget() {
        return koolkost_widgets;
    }

    public ArrayList<Widget> getWidgets() {
        return widgets;
    }

    public void setWidgets(ArrayList<Widget> widgets) {
        this.widgets = widgets;
    }
}
