/*
 * Extends HotelAvailabilityModel with a user_club_membership object whose only field is its id,
 * which is read as a string.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedClubAddMembershipResponseModel extends HotelAvailabilityModel {
    @SerializedName("user_club_membership")
    public UserClubMembership userClubMembership;

    public class UserClubMembership implements Serializable {
        @SerializedName("id")
        public String userClubMembershipId;
    }
}
