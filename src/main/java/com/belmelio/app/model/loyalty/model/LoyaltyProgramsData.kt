/*
 * Aggregates a loyalty program's FAQ, how-it-works steps, point booster, tiers, top benefits,
 * icons and terms from Gson JSON, and flattens them into an Android Parcel for passing between
 * components. writeToParcel emits the fields in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence. Adding, removing or reordering a field therefore means
 * changing both methods together. The three lists use a flag, size and items layout, while the
 * booster and benefits objects go through writeValue.
 */
package com.belmelio.app.model.loyalty.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramsData(
    @SerializedName("faq")
    val faq: List<Faq>?,
    @SerializedName("how_it_works")
    val howItWorks: List<HowItWork>?,
    @SerializedName("point_booster")
    val pointBooster: PointBooster?,
    @SerializedName("redclub_tiers")
    val redclubTiers: List<RedclubTier>?,
    @SerializedName("top_benefits")
    val topBenefits: TopBenefits?,
    @SerializedName("club_icon")
    val clubIcon: String?,
    @SerializedName("red_point_icon")
    val redPointIcon: String?,
    @SerializedName("terms")
    val terms: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and items
        val faq = this.faq
        if (faq == null) {
            // A 0 flag on its own marks a null list, so an empty list (written as 1 then 0) is
            // restored as empty, not null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faq.size)
            for (item in faq) {
                // Faq is Serializable, so writeValue stores it with a type tag and uses Java
                // serialization.
                parcel.writeValue(item)
            }
        }
        val howItWorks = this.howItWorks
        if (howItWorks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(howItWorks.size)
            for (work in howItWorks) {
                // Items are written inline with no per-item marker, and the reader relies on the
                // size to know how many HowItWork records follow.
                work.writeToParcel(parcel, flags)
            }
        }
        // writeValue tags the value's type and accepts null, so readValue can restore it without a
        // separate presence flag.
        parcel.writeValue(pointBooster)
        val redclubTiers = this.redclubTiers
        if (redclubTiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redclubTiers.size)
            for (tier in redclubTiers) {
                tier.writeToParcel(parcel, flags)
            }
        }
        parcel.writeValue(topBenefits)
        parcel.writeString(clubIcon)
        parcel.writeString(redPointIcon)
        parcel.writeString(terms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyProgramsData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LoyaltyProgramsData {
            // Typed as Any? because readValue returns Any?, and the list is cast to List<Faq> when
            // the result is built.
            var faq: ArrayList<Any?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                faq = ArrayList(size)
                for (i in 0 until size) {
                    // The class loader lets readValue resolve the application's classes when it
                    // deserializes each item.
                    faq.add(parcel.readValue(LoyaltyProgramsData::class.java.classLoader))
                }
            }
            var howItWorks: ArrayList<HowItWork>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                howItWorks = ArrayList(size)
                for (i in 0 until size) {
                    howItWorks.add(HowItWork.CREATOR.createFromParcel(parcel))
                }
            }
            // Reads must follow the write sequence exactly, because one mismatched read shifts
            // every later field.
            val pointBooster = parcel.readValue(LoyaltyProgramsData::class.java.classLoader) as PointBooster?
            var redclubTiers: ArrayList<RedclubTier>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                redclubTiers = ArrayList(size)
                for (i in 0 until size) {
                    redclubTiers.add(RedclubTier.CREATOR.createFromParcel(parcel))
                }
            }
            val topBenefits = parcel.readValue(LoyaltyProgramsData::class.java.classLoader) as TopBenefits?
            val clubIcon = parcel.readString()
            val redPointIcon = parcel.readString()
            val terms = parcel.readString()
            return LoyaltyProgramsData(
                faq as List<Faq>?,
                howItWorks,
                pointBooster,
                redclubTiers,
                topBenefits,
                clubIcon,
                redPointIcon,
                terms
            )
        }

        override fun newArray(size: Int): Array<LoyaltyProgramsData?> {
            return arrayOfNulls(size)
        }
    }
}
