/*
 * Gson-mapped token response pairing an access token and login message with a new-user flag that
 * defaults to false.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class UserAccessTokenModel (
    @SerializedName("access_token") val accessToken: String? = "",
    @SerializedName("fb_login_message") val fbLoginMessage: String? = "",
    @SerializedName("is_new_user") val isNewUser: Boolean = false
)
