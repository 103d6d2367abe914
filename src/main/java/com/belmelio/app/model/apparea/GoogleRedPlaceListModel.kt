/*
 * Wraps a response that Gson parses into two place lists, under the predictions and list keys,
 * plus a source string. Equality and hashing are written out by hand over those three fields.
 */
package com.belmelio.app.model.apparea

import com.google.gson.annotations.SerializedName

data class GoogleRedPlaceListModel(
        @SerializedName("predictions")
        var predictions: List<GoogleRedPlaceModel>? = emptyList(),
        @SerializedName("list")
        var redPlaceList: List<GoogleRedPlaceModel>? = emptyList(),
        @SerializedName("source")
        var source: String? = null
) {
        override fun toString(): String {
                return "GoogleRedPlaceListModel(predictions=$predictions, redPlaceList=$redPlaceList, source=$source)"
        }

        /**
         * List equality compares elements position by position, so the same places in a different
         * order make two models unequal.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GoogleRedPlaceListModel) return false
                if (this.predictions != other.predictions) return false
                if (this.redPlaceList != other.redPlaceList) return false
                if (this.source != other.source) return false
                return true
        }

        override fun hashCode(): Int {
                // A null list or a null source adds 0 to the hash through the nullable hashCode
                // extension, so a model with all three fields null hashes to 0.
                var result = predictions.hashCode()
                result = result * 31 + redPlaceList.hashCode()
                result = result * 31 + source.hashCode()
                return result
        }
}
