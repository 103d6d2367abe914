/*
 * Immutable review record of four strings, rating included, which Serializable allows through Java
 * object serialization.
 */
package com.belmelio.app.longstay.model

import java.io.Serializable

data class GuestReviewsModel (
    val comment : String ,
    val guest_name : String ,
    val rating : String ,
    val rating_text : String
        ) : Serializable
