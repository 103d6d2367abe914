/*
 * Holds a single nullable video link that can be reassigned after construction.
 */
package com.belmelio.app.longstay.model

data class ResidencyVideo(
    var video_link:String?
)
