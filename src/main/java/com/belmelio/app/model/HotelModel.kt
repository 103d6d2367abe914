/*
 * Hotel variant of PropertyModel. Each constructor forwards its arguments to the matching
 * superclass constructor, and all but the Parcel and Cursor ones then set propertyType to
 * "PROP_TYPE_HOTEL". The many overloads let callers pass only the flags they need. Parcelling adds
 * no state, so CREATOR rebuilds an instance from what PropertyModel writes.
 */
package com.belmelio.app.model

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable

class HotelModel : PropertyModel {

    constructor() : super() {
        propertyType = "PROP_TYPE_HOTEL"
    }

    /**
     * Does not assign propertyType here, so the value is whatever the superclass restores from the
     * parcel; CREATOR calls this constructor.
     */
    constructor(parcel: Parcel) : super(parcel)

    /**
     * Every parameter is optional, so omitted ones become 0 or false, but an explicit null fails
     * the !! below with a NullPointerException before the superclass runs.
     */
    constructor(
        from: Int? = 0,
        mIsBreakfastSale: Boolean? = false,
        isPremiumProp: Boolean? = false,
        isPremiumPlusProp: Boolean? = false,
        isKoolMarketProp: Boolean? = false,
        isGenderBased: Boolean? = false,
        isPriceBandBased: Boolean? = false,
        isLoyaltyBanner: Boolean? = false,
        isSignupOrRedclubBanner: Boolean? = false,
        isBlankView: Boolean? = false,
        isDOD: Boolean? = false,
        isMarketingPromotion: Boolean? = false,
        isPriceBandWidget: Boolean? = false,
        isPropUnderXPricing: Boolean? = false,
        isLocationProp: Boolean? = false,
        isKoolKostProp: Boolean? = false,
        isPreviouslyBooked: Boolean? = false,
        isTaxInfo: Boolean? = false,
        isEmptyFilter: Boolean? = false,
        isNoDataFound: Boolean? = false,
        isBookingPass: Boolean? = false,
        isLocationWidget: Boolean? = false,
        isGpsWidget: Boolean? = false,
        isPromoWidget: Boolean? = false,
        isSignUpWidget: Boolean? = false,
        isListingBottomView: Boolean? = false
    ) : super(
        from!!,
        mIsBreakfastSale!!,
        isPremiumProp!!,
        isPremiumPlusProp!!,
        isKoolMarketProp!!,
        isGenderBased!!,
        isPriceBandBased!!,
        isLoyaltyBanner!!,
        isSignupOrRedclubBanner!!,
        isBlankView!!,
        isDOD!!,
        isMarketingPromotion!!,
        isPriceBandWidget!!,
        isPropUnderXPricing!!,
        isLocationProp!!,
        isKoolKostProp!!,
        isPreviouslyBooked!!,
        isTaxInfo!!,
        isEmptyFilter!!,
        isNoDataFound!!,
        isBookingPass!!,
        isLocationWidget!!,
        isGpsWidget!!,
        isPromoWidget!!,
        isSignUpWidget!!,
        isListingBottomView!!
    ) {

        propertyType = "PROP_TYPE_HOTEL"
    }

    /**
     * Like the Parcel constructor, this leaves propertyType to the superclass constructor.
     */
    constructor(cursor: Cursor): super(cursor)


    constructor(slug: String) : super(slug) {
        propertyType = "PROP_TYPE_HOTEL"
    }


    constructor(isLoyaltyBanner: Boolean, isSignupOrRedclubBanner: Boolean, isBlankView: Boolean, isDOD: Boolean, isMarketingPromotion: Boolean) : super(isLoyaltyBanner, isSignupOrRedclubBanner, isBlankView, isDOD, isMarketingPromotion) {
        propertyType = "PROP_TYPE_HOTEL"
    }

    constructor(isPriceBandWidget: Boolean, isPropUnderXPricing: Boolean, isLocationProp: Boolean, isKoolKostProp: Boolean) : super(isPriceBandWidget, isPropUnderXPricing, isLocationProp, isKoolKostProp) {
        propertyType = "PROP_TYPE_HOTEL"
    }

    /**
     * Kotlin prefers overloads that need no default values, so HotelModel(3) reaches this one, not
     * the all-optional constructor with from = 3.
     */
    constructor(type: Int) : super(type) {
        propertyType = "PROP_TYPE_HOTEL"
    }
    constructor(isPreviouslyBooked: Boolean, isTaxInfo: Boolean) : super(isPreviouslyBooked, isTaxInfo) {
        propertyType = "PROP_TYPE_HOTEL"
    }

    constructor(isBreakfastSale: Boolean) : super(isBreakfastSale) {
        propertyType = "PROP_TYPE_HOTEL"
    }

    /**
     * Takes no breakfast-sale flag; the other flags pass through in the same order.
     */
    constructor(from:Int,isPremiumProp:Boolean,isPremiumPlusProp:Boolean,isKoolMarketProp:Boolean,isGenderBased:Boolean,isPriceBandBased:Boolean) : super(
        from,
        isPremiumProp,
        isPremiumPlusProp,
        isKoolMarketProp,
        isGenderBased,
        isPriceBandBased) {
        propertyType = "PROP_TYPE_HOTEL"
    }

    /**
     * 0 means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only superclass fields, which the Parcel constructor reads back through super in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelModel> {
            override fun createFromParcel(parcel: Parcel): HotelModel {
                return HotelModel(parcel)
            }

            // Returns a null-filled array that the framework then fills.
            override fun newArray(size: Int): Array<HotelModel?> {
                return arrayOfNulls(size)
            }

        }
    }

}
