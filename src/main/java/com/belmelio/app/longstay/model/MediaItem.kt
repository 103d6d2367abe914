/*
 * Pairs a media resource string with a flag marking it as video.
 */
package com.belmelio.app.longstay.model

data class MediaItem(var res: String, var isVideoType: Boolean) {
    override fun toString(): String {
        return "MediaItem(res=$res, isVideoType=$isVideoType)"
    }
}
