package unnamed

/**
 * Told when the user grants the call permission that a support call needs (written: the interface
 * was missing; HelpActivity, ModifyBookingInfoActivity and CarloViewActivity call it after their
 * permission request).
 */
interface PermissionCallback {
    fun onPermissionGranted()
}
