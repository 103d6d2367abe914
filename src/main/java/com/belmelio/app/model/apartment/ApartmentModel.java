package com.belmelio.app.model.apartment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The apartment part of a booking: where the guest meets the host.
 */
public class ApartmentModel implements Serializable {
    @SerializedName("meeting_point")
    public String meetingPoint;

    public String getMeetingPoint() {
        return meetingPoint;
    }
}
