/*
 * One area entry: full and popular sub-area lists, area and city names and slugs, and two sub-area
 * display flags.
 */
package com.belmelio.app.model;

import java.util.ArrayList;

public class AreaListItem {
    public ArrayList<HotelAreaSubCategory> mSubAreaList;
    public ArrayList<HotelAreaSubCategory> mPopularSubAreaList;
    public String mAreaName;
    public boolean mHasAllSubAreas;
    public boolean mAllSubAreasShown;
    public String mAreaSlug;
    public String mCitySlug;
    public String mCityName;

    /**
     * Both lists start empty rather than null.
     */
    public AreaListItem() {
        mSubAreaList = new ArrayList<>();
        mPopularSubAreaList = new ArrayList<>();
    }
}
