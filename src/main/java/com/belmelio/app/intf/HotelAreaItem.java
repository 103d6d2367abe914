/*
 * Parcelable contract exposing a hotel area's city, name, slug, search engine type, area type and
 * country.
 */
package com.belmelio.app.intf;

import android.os.Parcelable;

public interface HotelAreaItem extends Parcelable {
    String getCityName();

    String getHotelAreaName();

    String getHotelAreaSlug();

    String getSearchEngineType();

    int getAreaType();

    String getCountryName();
}
