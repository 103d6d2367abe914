/*
 * Immutable value with banner image, content and title, all non-null strings.
 */
package com.belmelio.app.model

data class Instructions(val banner_img:String,val content:String,val title:String)
