/*
 * Holds an owner's name, profile picture string and list of WpcContent entries, all printed by
 * toString.
 */
package com.belmelio.app.longstay.model

data class OwnerDataModel(
    var owner_content: ArrayList<WpcContent>,
    var profile_picture: String?,
    var owner_name: String?
) {

    override fun toString(): String {
        return "OwnerDataModel(owner_content=$owner_content, profile_picture=$profile_picture, owner_name=$owner_name)"
    }
}
