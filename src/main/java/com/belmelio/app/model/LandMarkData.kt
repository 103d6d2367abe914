/*
 * Landmark name and its distance as text, mapped by Gson; either may be null.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class LandMarkData(

        @SerializedName("distance")
        val distance:String?="",
        @SerializedName("name")
        val name:String?=""

)
