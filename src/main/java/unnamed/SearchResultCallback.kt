package unnamed

/**
 * The search screens' side of LocationPermissionBottomSheet: told on every dismissal of the sheet
 * (and when the permission is denied) with the sheet's save-history flag and its action flag.
 */
interface SearchResultCallback {
    fun onBottomSheetDismissed(isLocationTurnedOn: Boolean?, isCancelButtonClicked: Boolean?)
}
