/*
 * Holds one FAQ entry with its answer, type flag, id, optional image and question text. It is
 * returned as its own response data and is Parcelable for passing between components. The parcel
 * layout is answer, flag, id, image, question, and Creator must read fields in exactly that order.
 */
package com.belmelio.app.model.help

import android.os.Parcel
import android.os.Parcelable
import unnamed.ResponseDataHolder

data class Question(val answer: String, val faq_type: Boolean, val id: Int, val image: String?,
                    val question: String): ResponseDataHolder<Question>, Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Question> = Question.Creator()
    }

    class Creator : Parcelable.Creator<Question> {
        override fun createFromParcel(source: Parcel): Question {
            // Any nonzero int becomes true. Answer and question are asserted non-null, while image
            // may be null.
            return Question(source.readString()!!, source.readInt() != 0, source.readInt(), source.readString(), source.readString()!!)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun retrieveResponseData(): Question {
        return this
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(answer)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt((if (faq_type) 1 else 0))
        dest.writeInt(id)
        dest.writeString(image)
        dest.writeString(question)
    }
}
