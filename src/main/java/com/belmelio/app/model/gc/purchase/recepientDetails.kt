/*
 * Holds a recipient's name, email and phone number as Gson reads them, each nullable and null by
 * default, and is Serializable for Java serialization.
 */
package com.belmelio.app.model.gc.purchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class recepientDetails(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null
): Serializable
