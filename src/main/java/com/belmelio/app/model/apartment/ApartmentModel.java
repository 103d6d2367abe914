package com.belmelio.app.model.apartment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The apartment part of a booking: where the guest meets the host.
 */
public class ApartmentModel implements Serializable {
    @SerializedName("meeting_point")
    public String meetingPoint;

    /** The way from the meeting point to the apartment, step by step (the meeting-point sheet). */
    @SerializedName("apartment_steps")
    public ArrayList<ApartmentSteps> apartmentSteps;

    public String getMeetingPoint() {
        return meetingPoint;
    }
}
