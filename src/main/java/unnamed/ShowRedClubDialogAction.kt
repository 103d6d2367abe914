/*
 * Opens the RedClub details dialog from the hotel detail price fragment, with the view model's
 * RedClub message and the detail page marked as its origin. Exceptions are caught and logged only
 * when Crashlytics is enabled.
 */
package unnamed

import android.os.Bundle
import com.belmelio.app.ui.fragment.dialog.RedClubDetailsDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment

class ShowRedClubDialogAction(val fragment: HdRedClubPriceFragment): Function0<Unit> {
    override fun invoke() {
        try {
            // Instantiate RedClub Details DialogFragment.
            if (!(fragment.activity == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving)) {
                val dialogFragment = RedClubDetailsDialog()

                // Pass the arguments.
                val args = Bundle()
                args.putString("args-rc-price", fragment.hdSharedViewModel.redClubMessage)
                args.putBoolean("args-rc-added", false)
                args.putBoolean("args-from-listing", false)
                args.putBoolean("args-from-bs", false)
                // Of the origin flags, only args-from-pdp is true.
                args.putBoolean("args-from-pdp", true)
                dialogFragment.setArguments(args)

                // Show the RedClub Details dialog.
                dialogFragment.show(fragment.childFragmentManager, RedClubDetailsDialog::class.java.name)
            }
        } catch (e: java.lang.Exception) {
            // With no preferences, or with Crashlytics off, the exception is swallowed without
            // logging.
            val preferences = fragment.preferences
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                Logger3.logError(AppUtil.classTag(fragment), e.message, e)
            }
        }
    }
}
