/*
 * Result of a token status check read by Gson: a success flag with an optional message.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class CheckPGTokenStatus (

  @SerializedName("success"                           ) var success                           : Boolean?                         = false,
  @SerializedName("message"                           ) var message                           : String?                          = null
)
