/*
 * Holds one rating record that Gson fills from JSON through the SerializedName keys, and lets
 * Android pass it between components as a Parcel. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor reads them back as constructor arguments in that same order,
 * so the two must always change together. Strings go straight through writeString and readString,
 * which carry null themselves. The nested ReviewOption list is written as a presence flag, a size,
 * and then a flag plus the element's own data for each entry.
 */
package com.belmelio.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON, or a null value
 * in the parcel, leaves that field null instead of failing.
 */
data class RatingModel(
    @SerializedName("booking_id")
    val bookingId: Int? = null,
    @SerializedName("comments")
    val comments: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("helpfull")
    val helpfull: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("locale")
    val locale: String? = null,
    @SerializedName("negative_phrase")
    val negativePhrase: Boolean? = null,
    @SerializedName("non_helpfull")
    val nonHelpfull: Int? = null,
    @SerializedName("ota_booking_id")
    val otaBookingId: String? = null,
    @SerializedName("positive_score")
    val positiveScore: Double? = null,
    @SerializedName("publish")
    val publish: Boolean? = null,
    @SerializedName("publish_anonymous")
    val publishAnonymous: Boolean? = null,
    @SerializedName("publish_date")
    val publishDate: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("reviewOption")
    val reviewOption: List<ReviewOption?>? = null,
    @SerializedName("site_id")
    val siteId: Int? = null,
    @SerializedName("sync_to_ty")
    val syncToTy: Boolean? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("upload_image_anonymous")
    val uploadImageAnonymous: Boolean? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("user_name")
    val userName: String? = null,
    @SerializedName("star_text")
    val starText: String? = null

) : Parcelable {
    // Nullable values are stored as a presence flag (0 or 1) followed by the value itself.
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else if (readInt() != 0) true else false },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readDouble() },
        parcel.run { if (readInt() == 0) null else if (readInt() != 0) true else false },
        parcel.run { if (readInt() == 0) null else if (readInt() != 0) true else false },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run {
            // A leading 0 means the whole reviewOption list was null; otherwise the size comes
            // next, followed by one entry per element.
            if (readInt() == 0) null
            else {
                val listSize = readInt()
                var newList = ArrayList<ReviewOption?>(listSize)
                for (i in 0 until listSize) {
                    // A 0 flag restores a null element. Otherwise ReviewOption.createFromParcel
                    // reads three strings from this same parcel and moves its position forward.
                    // For example, a list [option, null] is read as 1, 2, 1, three strings, 0.
                    if (readInt() == 0) newList.add(null) else newList.add(
                        ReviewOption.createFromParcel(
                            this
                        )
                    )
                }
                // This list is the value of the run block, so it becomes the reviewOption
                // argument.
                newList
            }
        },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else if (readInt() != 0) true else false },
        parcel.readString(),
        parcel.run { if (readInt() == 0) null else if (readInt() != 0) true else false },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // Each write here must sit at the same position as its read in the Parcel constructor. If a
    // field is added or moved in only one of the two places, every later read gets the wrong
    // bytes. For example, bookingId 42 writes 1 then 42, while a null bookingId writes only 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run { if (bookingId == null) writeInt(0) else { writeInt(1); writeInt(bookingId) } }
        parcel.writeString(comments)
        parcel.writeString(createdAt)
        parcel.writeString(deviceType)
        parcel.run { if (helpfull == null) writeInt(0) else { writeInt(1); writeInt(helpfull) } }
        parcel.run { if (id == null) writeInt(0) else { writeInt(1); writeInt(id) } }
        parcel.writeString(locale)
        // Booleans take two ints: true is written as 1,1, false as 1,0, and null as just 0. The
        // reader treats any nonzero second int as true.
        parcel.run { if (negativePhrase == null) writeInt(0) else { writeInt(1); writeInt(if (negativePhrase) 1 else 0) } }

        parcel.run { if (nonHelpfull == null) writeInt(0) else { writeInt(1); writeInt(nonHelpfull) } }
        parcel.writeString(otaBookingId)
        parcel.run {
            if (positiveScore == null) writeInt(0) else {
                writeInt(1)
                // This is a double, so it has to be read back with readDouble, not readInt.
                writeDouble(positiveScore)
            }
        }
        parcel.run { if (publish == null) writeInt(0) else { writeInt(1); writeInt(if (publish) 1 else 0) } }
        parcel.run {
            if (publishAnonymous == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (publishAnonymous) 1 else 0)
            }
        }
        parcel.writeString(publishDate)
        parcel.run { if (rating == null) writeInt(0) else { writeInt(1); writeInt(rating) } }
        parcel.run {
            // A two-element list whose second entry is null writes 1, 2, 1, key, keyName, value,
            // 0.
            if (reviewOption == null) writeInt(0) else {
                writeInt(1)
                writeInt(reviewOption.size)
                for (i in reviewOption) {
                    if (i == null) writeInt(0) else {
                        writeInt(1)
                        // The element writes its own fields into this same parcel, right after its
                        // presence flag.
                        i.writeToParcel(this, flags)
                    }
                }
            }
        }

        parcel.run { if (siteId == null) writeInt(0) else { writeInt(1); writeInt(siteId) } }
        parcel.run {
            if (syncToTy == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (syncToTy) 1 else 0)
            }
        }
        parcel.writeString(updatedAt)
        parcel.run {
            if (uploadImageAnonymous == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (uploadImageAnonymous) 1 else 0)
            }
        }
        parcel.run { if (userId == null) writeInt(0) else { writeInt(1); writeInt(userId) } }
        parcel.writeString(userName)
        // starText is written last, so it matches the final readString in the constructor.
        parcel.writeString(starText)
    }

    // Returns 0 because neither class writes file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Because the companion is named CREATOR, Android can find it as the static CREATOR field that
    // every Parcelable needs.
    companion object CREATOR : Parcelable.Creator<RatingModel> {
        override fun createFromParcel(parcel: Parcel): RatingModel {
            return RatingModel(parcel)
        }

        /**
         * Gives back a typed array with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RatingModel?> {
            return arrayOfNulls(size)
        }
    }

    // One key, key name and value triple. It is parcelled as three strings with no presence flags,
    // because writeString already handles null.
    data class ReviewOption(
        @SerializedName("key")
        val `key`: String? = null,
        @SerializedName("key_name")
        val keyName: String? = null,
        @SerializedName("value")
        val value: String? = null
    ) : Parcelable {
        /**
         * Reads the strings back in the order key, keyName, value, which is the order
         * writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Writes no flag of its own; the parent's list loop writes the presence flag before
         * calling this.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(`key`)
            parcel.writeString(keyName)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The parent's Parcel constructor calls this companion directly for each non-null list
         * element.
         */
        companion object CREATOR : Parcelable.Creator<ReviewOption> {
            override fun createFromParcel(parcel: Parcel): ReviewOption {
                return ReviewOption(parcel)
            }

            override fun newArray(size: Int): Array<ReviewOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
