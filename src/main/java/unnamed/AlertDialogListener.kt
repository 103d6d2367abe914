package unnamed

/**
 * The action button of AlertDialogHelper's bottom sheet (the help question popups): called before
 * the sheet is dismissed.
 */
fun interface AlertDialogListener {
    fun onActionClicked()
}
