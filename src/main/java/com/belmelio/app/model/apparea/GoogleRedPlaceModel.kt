/*
 * Holds one place entry that Gson reads from JSON keys and exposes through AreaItemInterface.
 * Whether source is null or empty decides the area type, search engine name and search category,
 * and source equal to "9" alone changes the category type. The Parcel constructor and
 * writeToParcel must keep the same field order, because a parcel is read back in the order it was
 * written.
 */
package com.belmelio.app.model.apparea

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.belmelio.app.bl.data.intf.AreaItemInterface

data class GoogleRedPlaceModel(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("place_id")
    var placeId: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("place_type")
    var mPlaceType: String? = null,
    @SerializedName("_score")
    var mScore: Double? = 0.0,
    @SerializedName("city")
    var mCity: String? = null,
    @SerializedName("area")
    var mArea: String? = null,
    @SerializedName("sub_area")
    var mSubArea: String? = null,
    @SerializedName("source")
    var source: String? = ""
) : AreaItemInterface, Parcelable {

    /**
     * Set once at construction to placeId when it is non-empty, else to id. Later changes to
     * either do not update it. Because it is declared in the body, it is not part of equals,
     * hashCode, copy or the parcel.
     */
    var mSlug = if (placeId.isNullOrEmpty()) id else placeId

    /**
     * Reads fields in writeToParcel's order. The int before the score is a presence flag, where 0
     * restores null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(mPlaceType)
        // Copied to a local so the smart cast to Double works on the var. Example: null writes
        // only 0, and 4.5 writes 1 then 4.5.
        val score = mScore
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(score)
        }
        parcel.writeString(mCity)
        parcel.writeString(mArea)
        parcel.writeString(mSubArea)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null or empty source gives 8, exactly "9" gives 9, and any other value such as "3" also
     * gives 8.
     */
    override fun getCategoryType(): Int {
        return if(source.isNullOrEmpty()){
            8
        }else if(source == "9"){
            9
        }else{
            8
        }
    }

    /**
     * Any non-empty source gives 9 here, so source "3" yields area type 9 but category type 8.
     */
    override fun getAreaType(): Int {
        return if(source.isNullOrEmpty()){
            8
        }else{
            9
        }
    }

    override fun getHotelAreaName(): String {

        return description ?: ""
    }

    override fun getCityName(): String {
        return mCity ?: ""
    }

    override fun getItemScore(): Double {
        return mScore ?: 0.0
    }

    /**
     * Uses placeId when it is non-empty, otherwise id, or "" when id is null. Example: placeId ""
     * with id "abc" gives "abc". It reads current values, unlike mSlug.
     */
    override fun getItemSlug(): String {
        return if (placeId.isNullOrEmpty()) id ?: "" else placeId
                ?: ""
    }

    override fun getItemUniqueSlug(): String {
        return if (placeId.isNullOrEmpty()) id ?: "" else placeId
                ?: ""
    }

    /**
     * The default "" and a null read from a parcel both count as empty and give "GoogleAPI".
     */
    override fun getSearchEngineType(): String {
        return if(source.isNullOrEmpty()){
            "GoogleAPI"
        }else{
            "RedPlaces"
        }
    }

    override fun getSearchCategoryType(): String {
        return if(source.isNullOrEmpty()){
            "GoogleAPI"
        }else{
            "RedPlaces"
        }
    }

    override fun toString(): String {
        return "GoogleRedPlaceModel(description=$description, id=$id, placeId=$placeId, longitude=$longitude, latitude=$latitude, mPlaceType=$mPlaceType, mScore=$mScore, mCity=$mCity, mArea=$mArea, mSubArea=$mSubArea, source=$source)"
    }

    override fun getItemCountryName(): String {
        return description ?: ""
    }

    override fun getSearchType(): Int {
        return 11
    }

    override fun getItemName(): String {
        return description ?: ""
    }

    companion object CREATOR : Parcelable.Creator<GoogleRedPlaceModel> {
        override fun createFromParcel(parcel: Parcel): GoogleRedPlaceModel {
            return GoogleRedPlaceModel(parcel)
        }

        override fun newArray(size: Int): Array<GoogleRedPlaceModel?> {
            return arrayOfNulls(size)
        }
    }


}
