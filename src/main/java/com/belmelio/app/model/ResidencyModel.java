/*
 * A PropertyModel whose property type the no-argument, String and flag constructors set to
 * PROP_TYPE_RESIDENCY, each after the superclass constructor runs. The Cursor and Parcel
 * constructors leave propertyType as PropertyModel sets it.
 */
package com.belmelio.app.model;

import android.database.Cursor;
import android.os.Parcel;

public class ResidencyModel extends PropertyModel {

    public ResidencyModel() {
        propertyType = "PROP_TYPE_RESIDENCY";
    }

    public ResidencyModel(String cursor ) {
        super(cursor);
        propertyType = "PROP_TYPE_RESIDENCY";
    }

    public ResidencyModel(Cursor cursor) {
        super(cursor);
    }

    public ResidencyModel(boolean newProperty, boolean cleornagemoSavedProperty, boolean recrecentlyViewedProperty, boolean instant_booking, boolean comingSoon) {
        super(newProperty, cleornagemoSavedProperty, recrecentlyViewedProperty, instant_booking, comingSoon);
        propertyType = "PROP_TYPE_RESIDENCY";
    }

    public ResidencyModel(Parcel in) {
        super(in);
    }
}
