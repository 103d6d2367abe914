/*
 * Holds sort and filter state (named FilterData entries, full and selected price bounds, currency
 * text, an interval, a price-filter flag and a count) and moves it through Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and clone1
 * gives a copy with its own map.
 */
package com.belmelio.app.model.filter

import android.os.Parcel
import android.os.Parcelable

data class NewSortFilterModel(
    var filterMap: HashMap<String, FilterData>? = HashMap(),
    var maxPrice: Double? = (0).toDouble(),
    var minPrice: Double? = (0).toDouble(),
    var selectedMaxPrice: Double? = (0).toDouble(),
    var selectedMinPrice: Double? = (0).toDouble(),
    var currencySymbol: String? = "",
    var currency: String? = "",
    var interval: Float? = (0).toFloat(),
    var mIsPriceFilterApplied: Boolean? = false,
    var filterCount: Int? = 0
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The map's layout is a presence flag, then its size, then each key and that FilterData's
        // own parcel form, so two entries give 1, 2, key, data, key, data, and null gives only 0.
        if (filterMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterMap!!.size)
            filterMap!!.forEach { (k, v) ->
                parcel.writeString(k)
                v.writeToParcel(parcel, flags)
            }
        }
        // The other nullable numbers follow the same scheme: 0 alone for null, or else 1 and the
        // value, so a maxPrice of 500.0 writes 1, 500.0.
        if (maxPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(maxPrice!!)
        }

        if (minPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(minPrice!!)
        }

        if (selectedMaxPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(selectedMaxPrice!!)
        }

        if (selectedMinPrice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(selectedMinPrice!!)
        }
        // The two strings carry no flag because writeString stores null itself and readString
        // returns it.
        parcel.writeString(currencySymbol)
        parcel.writeString(currency)
        if (interval == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(interval!!)
        }

        if (mIsPriceFilterApplied == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The Boolean becomes a second int, so true writes 1, 1 and false writes 1, 0.
            parcel.writeInt(if (mIsPriceFilterApplied!!) 1 else 0)
        }

        if (filterCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(filterCount!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read below must match the write order above, or every later value lands on the wrong
     * field.
     */
    companion object CREATOR : Parcelable.Creator<NewSortFilterModel> {
        override fun createFromParcel(parcel: Parcel): NewSortFilterModel {
            // Each nullable value is preceded by a presence flag (0 = null)
            val filterMap: HashMap<String, FilterData>? = if (parcel.readInt() == 0) {
                null
            } else {
                // The stored size drives the loop, so exactly that many key and FilterData pairs
                // are consumed.
                val size = parcel.readInt()
                val map = HashMap<String, FilterData>(size)
                var i = 0
                while (i != size) {
                    map[parcel.readString()!!] = FilterData.CREATOR.createFromParcel(parcel)
                    i++
                }
                map
            }
            val maxPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val minPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val selectedMaxPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val selectedMinPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
            val currencySymbol = parcel.readString()
            val currency = parcel.readString()
            val interval = if (parcel.readInt() == 0) null else parcel.readFloat()
            val isPriceFilterApplied = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // This is the same flag check, with the test written the other way round.
            val filterCount = if (parcel.readInt() != 0) parcel.readInt() else null
            return NewSortFilterModel(filterMap, maxPrice, minPrice, selectedMaxPrice, selectedMinPrice,
                currencySymbol, currency, interval, isPriceFilterApplied, filterCount)
        }

        override fun newArray(size: Int): Array<NewSortFilterModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The new HashMap copies only the entries, so the FilterData values stay shared with this
     * instance, and currency is passed as an empty string rather than copied.
     */
    fun clone1():NewSortFilterModel{
        return NewSortFilterModel(HashMap(filterMap), maxPrice, minPrice, selectedMaxPrice,selectedMinPrice, currencySymbol, "",interval,mIsPriceFilterApplied,filterCount)
    }
}
