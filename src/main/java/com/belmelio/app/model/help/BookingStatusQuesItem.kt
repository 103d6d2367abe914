/*
 * Models a help question with its answer, action, id, category and booking-status lists, built
 * either from constructor values or from a database row, and passed around as a Parcelable.
 */
package com.belmelio.app.model.help

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import unnamed.ResponseDataHolder

data class BookingStatusQuesItem(
  var ques_booking_status_mapping: List<String>? = null,
  var question: String = "",
  var answer: String = "",
  var action: String = "",
  var id: Int = 0,
  var category: List<String>? = null
) : ResponseDataHolder<BookingStatusQuesItem>, Parcelable {

  /**
   * Copies the row's question, answer, action and id; the category and status columns stay raw
   * strings below, so both lists remain null.
   */
  constructor(cursor: Cursor) : this() {
    question = cursor.getString(cursor.getColumnIndex("cn_question"))

    answer = cursor.getString(cursor.getColumnIndex("cn_answer"))
    action = cursor.getString(cursor.getColumnIndex("cn_action"))
    id = cursor.getInt(cursor.getColumnIndex("cn_booking_id"))
    categoryString = cursor.getString(cursor.getColumnIndex("cn_category"))
    bookingStatusMapingString = cursor.getString(cursor.getColumnIndex("cn_booking_status"))

  }

  /**
   * Secondary constructor bodies run after these initialisers, so cursor values aren't reset;
   * being outside the primary constructor, these two are ignored by equality, copy and the Parcel.
   */
  var categoryString: String = ""
  var bookingStatusMapingString: String = ""
    private set

  override fun retrieveResponseData(): BookingStatusQuesItem {
    return this
  }

  /**
   * Only the six constructor fields are written, in exactly the order createFromParcel reads them.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(ques_booking_status_mapping)
    parcel.writeString(question)
    parcel.writeString(answer)
    parcel.writeString(action)
    parcel.writeInt(id)
    parcel.writeStringList(category)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookingStatusQuesItem> {
    override fun createFromParcel(parcel: Parcel): BookingStatusQuesItem {
      // Strings written here are never null, so the !! reads hold.
      return BookingStatusQuesItem(
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()
      )
    }

    override fun newArray(size: Int): Array<BookingStatusQuesItem?> {
      return arrayOfNulls(size)
    }
  }
}
