/*
 * Holds a guest's online check-in details, which Gson reads from snake_case keys, and moves them
 * between Android components as a Parcelable. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, with the nested Picture written as its own Parcelable in
 * the middle. The two sequences must stay in step. Adding, removing or reordering a field on one
 * side only shifts every later value into the wrong field.
 */
package com.belmelio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnlineCheckinDetail implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("country")
    public String country;

    @SerializedName("booking_salt")
    public String bookingSalt;

    @SerializedName("city")
    public String city;

    @SerializedName("id_proof_type")
    public String idProofPype;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("picture")
    public Picture picture;

    @SerializedName("nationality")
    public String nationality;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("id_proof_number")
    public String idProofNumber;

    @SerializedName("special_req")
    public String specialReq;

    @SerializedName("email")
    public String email;

    /**
     * Each read must match writeToParcel position for position. For example, picture is the eighth
     * value on both sides, between createdAt and nationality.
     */
    public OnlineCheckinDetail(Parcel parcel) {
        id = parcel.readString();
        country = parcel.readString();
        bookingSalt = parcel.readString();
        city = parcel.readString();
        idProofPype = parcel.readString();
        lastName = parcel.readString();
        createdAt = parcel.readString();
        // Passes Picture's class loader so the nested CREATOR can be found; a null picture,
        // written as null by writeParcelable, reads back as null.
        picture = parcel.readParcelable(Picture.class.getClassLoader());
        nationality = parcel.readString();
        mobileNumber = parcel.readString();
        firstName = parcel.readString();
        idProofNumber = parcel.readString();
        specialReq = parcel.readString();
        email = parcel.readString();
    }

    public static final Creator<OnlineCheckinDetail> CREATOR = new Creator<OnlineCheckinDetail>() {
        @Override
        public OnlineCheckinDetail createFromParcel(Parcel in) {
            return new OnlineCheckinDetail(in);
        }

        @Override
        public OnlineCheckinDetail[] newArray(int size) {
            return new OnlineCheckinDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(country);
        parcel.writeString(bookingSalt);
        parcel.writeString(city);
        parcel.writeString(idProofPype);
        parcel.writeString(lastName);
        parcel.writeString(createdAt);
        parcel.writeParcelable(picture, i);
        parcel.writeString(nationality);
        parcel.writeString(mobileNumber);
        parcel.writeString(firstName);
        parcel.writeString(idProofNumber);
        parcel.writeString(specialReq);
        parcel.writeString(email);
    }

    /**
     * Nested image holder parcelled as its own object; url is the only value it writes and reads.
     */
    public static class Picture implements Parcelable {
        public String url;

        public Picture(Parcel parcel) {
            url = parcel.readString();
        }

        public static final Creator<Picture> CREATOR = new Creator<Picture>() {
            @Override
            public Picture createFromParcel(Parcel in) {
                return new Picture(in);
            }

            @Override
            public Picture[] newArray(int size) {
                return new Picture[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(url);
        }
    }
}
