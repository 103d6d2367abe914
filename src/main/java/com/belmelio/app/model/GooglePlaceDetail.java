/*
 * Mirrors a place detail result with a name, types, a place id and a geometry whose location holds
 * latitude and longitude.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GooglePlaceDetail {

    public String name;
    public ArrayList<String> types;
    public Geometry geometry;

    @SerializedName("place_id")
    public String mPlaceId;

    public class Geometry {
        public LatLong location;
    }

    public class LatLong {
        /**
         * Coordinates are strings and need parsing before numeric use.
         */
        public String lat;
        public String lng;
    }

}
