/*
 * Groups questions under a carlo_key and carlo_view pair, returns itself as response data, and
 * parcels the list as a count followed by each Question's fields.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable
import unnamed.ResponseDataHolder

data class CarloArr(
  val carlo_key: String,
  val carlo_view: String,
  val questions: List<Question>
) : ResponseDataHolder<CarloArr>, Parcelable {

  override fun retrieveResponseData(): CarloArr {
    return this
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(carlo_key)
    parcel.writeString(carlo_view)
    // The count goes first so the reader knows how many Question records follow, since each one is
    // written inline with no marker.
    parcel.writeInt(questions.size)
    questions.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CarloArr> {
    override fun createFromParcel(parcel: Parcel): CarloArr {
      return CarloArr(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Question>().apply {
          // A count of 2 makes Question.CREATOR consume two inline records before this returns.
          val tempSize = parcel.readInt()
          for (i in 0 until tempSize) {
            add(Question.CREATOR.createFromParcel(parcel))
          }
        }
      )
    }

    override fun newArray(size: Int): Array<CarloArr?> {
      return arrayOfNulls(size)
    }
  }
}
