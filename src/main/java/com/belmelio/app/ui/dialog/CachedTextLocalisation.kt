package com.belmelio.app.ui.dialog

/**
 * The room and guest words of the search sheet's "2 Rooms & 3 Guests" label (the sheet adds the
 * plural "s" itself).
 */
object CachedTextLocalisation {
    const val ROOM = "Room"
    const val GUEST = "Guest"
}
