/*
 * Maps one photo tab from JSON: the tab name plus a list of TabDetail entries, each pairing a tag
 * name with its Photo list.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * photo tag for hotel class
 */
public class PhotoTag implements Serializable {

    @SerializedName( "tab_name" )
    public String tabName;

    /**
     * A non-static inner class, so each TabDetail instance is tied to an enclosing PhotoTag.
     */
    public class TabDetail implements Serializable{
        @SerializedName( "tag_name" )
        public String  tagName;

        @SerializedName( "photos" )
        public ArrayList<Photo> photos;
    }

    @SerializedName( "values" )
    public ArrayList<TabDetail> tabDetails;

}
