/*
 * Holds the values sent when a coupon code is applied. Gson reads and writes it using the
 * SerializedName keys. It is Parcelable, so it can be passed between Android components. The
 * parcel constructor must read values in exactly the order writeToParcel writes them, because a
 * Parcel carries no field names. Booleans travel as ints.
 */
package com.belmelio.app.promocode.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoCodeRequest(

        @field:SerializedName("salt")
        val mSalt: String,

        @field:SerializedName("coupon_code")
        var mCouponCode: String,

        @field:SerializedName("currency")
        val mCurrency: String,

        @field:SerializedName("app_version")
        val mAppVersion: String,

        @field:SerializedName("domain_name")
        val mDomainName: String,

        @field:SerializedName("locale")
        val mLocale: String,

        @field:SerializedName("is_residence_flow")
        val IsResidencyFlow: Boolean,

        @field:SerializedName("app_type")
        val mAppType: String,

        @field:SerializedName("membership_extending")
        val mExtendMembership: String,

        @field:SerializedName("is_longstay")
        val IsLongStay: Boolean,

        @field:SerializedName("is_abandoned_booking")
        val IsAbandonBooking: String?,

        @field:SerializedName("abandoned_source")
        val mAbandonSource: String?,

        @field:SerializedName("club_membership_flag")
        val  IsClubMemberShipFlag: Boolean,

        @field:SerializedName("user_club_domain")
        val mUserClubDomain: String?,

        @field:SerializedName("user_club_membership_id")
        val mUserClubMembershipId: String?,

        @field:SerializedName("user_booking_subscription_id")
        val mBookingSubscriptionId: String?,

        @field:SerializedName("user_red_loyalty_id")
        val mUserLoyaltyId: String?
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The !! on the first six strings
     * and on app type and membership extending matches their non-null types. The later nullable
     * strings are taken as read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mSalt)
        parcel.writeString(mCouponCode)
        parcel.writeString(mCurrency)
        parcel.writeString(mAppVersion)
        parcel.writeString(mDomainName)
        parcel.writeString(mLocale)
        // A true value is written as 1 and false as 0. The constructor treats any non-zero int as
        // true.
        parcel.writeInt(if (IsResidencyFlow) 1 else 0)
        parcel.writeString(mAppType)
        parcel.writeString(mExtendMembership)
        parcel.writeInt(if (IsLongStay) 1 else 0)
        // These nullable strings can be written as null, and readString returns them as null.
        parcel.writeString(IsAbandonBooking)
        parcel.writeString(mAbandonSource)
        parcel.writeInt(if (IsClubMemberShipFlag) 1 else 0)
        parcel.writeString(mUserClubDomain)
        parcel.writeString(mUserClubMembershipId)
        parcel.writeString(mBookingSubscriptionId)
        parcel.writeString(mUserLoyaltyId)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<PromoCodeRequest> {
        override fun createFromParcel(parcel: Parcel): PromoCodeRequest {
            return PromoCodeRequest(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PromoCodeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
