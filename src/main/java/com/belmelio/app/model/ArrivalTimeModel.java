/*
 * Gson target for arrival time slot strings. When the JSON lacks the key, the constructor's empty
 * list is kept.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ArrivalTimeModel {

    @SerializedName("arrival_time_slots")
    public List<String> arrivalTimeSlots;

    public ArrivalTimeModel() {
        arrivalTimeSlots = new ArrayList<>();
    }
}
