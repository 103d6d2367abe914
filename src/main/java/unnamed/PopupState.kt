package unnamed

/**
 * The home popup waiting to be shown (HomeFragment): 0 none, 4 the abandoned-booking popup, 5 the
 * late checkout, 6 rate the previous stay. Kept for the process, so a rebuilt home screen still
 * knows it.
 */
object PopupState {
    @JvmField
    var pendingPopup = 0
}
