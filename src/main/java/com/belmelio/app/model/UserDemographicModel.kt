/*
 * Gson-mapped profile data: a non-null field list plus name, icon, completion percentage and
 * additional discount, each nullable with a Kotlin default.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class UserDemographicModel(
    @SerializedName("field_list") val fieldList: ArrayList<FieldItem>,
    @SerializedName("full_name") val userName: String? = "",
    @SerializedName("profile_percentage") val profileTotalPercentage: Double? = 0.00,
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("additional_discount") val userAdditionalDiscount: Double? = 0.00
)
