/*
 * Holds a mutable, nullable active flag and Long time, defaulting to false and zero.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class TimerModel (
     @SerializedName("active")
     var active : Boolean? = false,

     @SerializedName("time")
     var time : Long? = 0L
)
