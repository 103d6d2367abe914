/*
 * Runs one of several deferred UI actions picked by an integer kind. Kind 16 fills and preselects
 * the recipient country spinner on a bottom sheet. Kind 17 sets up the home screen's bottom bar
 * and star icon, and kind 18 copies a verification country code into a text field. Any other kind
 * shows a good-connectivity snackbar and updates shared state on NetworkStatusManager. Each branch
 * casts target to its own type, so a kind paired with the wrong target fails with
 * ClassCastException.
 */
package unnamed

import unnamed.ApiErrorReporter as NetworkStatusManager

import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.belmelio.app.R
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import android.app.Activity
import android.view.View

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class ActionRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val changeRecepientDetailsBottomSheetDialog =
                    target as ChangeRecepientDetailsBottomSheetDialog
                // The country list is built synchronously inside this call, and the same list
                // backs both the adapter and the index search below.
                val countries =
                    CountryListLoader(changeRecepientDetailsBottomSheetDialog.requireActivity()).loadInBackground()
                val countryAdapter = CountryAdapter(countries)
                val layoutChangeRecepientDetailsBinding =
                    changeRecepientDetailsBottomSheetDialog.binding
                layoutChangeRecepientDetailsBinding.mSpnCountryCodeRecipient.adapter =
                    countryAdapter
                // Preselect the recipient's country, if it is in the list
                var selectedIndex = 0
                // selectedIndex stays 0 for a null or empty list, or when no code matches; if
                // several entries match, the later one wins because the loop keeps overwriting it.
                if (countries?.isNotEmpty() == true) {
                    for (countryModel in countries) {
                        if (countryModel.countryCodeStr.equals(changeRecepientDetailsBottomSheetDialog.sharedViewModel?.purchaseModel?.recipientCountryCode)) {
                            selectedIndex = countries.indexOf(countryModel)
                        }
                    }
                }
                val layoutChangeRecepientDetailsBinding2 =
                    changeRecepientDetailsBottomSheetDialog.binding
                layoutChangeRecepientDetailsBinding2.mSpnCountryCodeRecipient.setSelection(
                    selectedIndex
                )
            }
            17 -> {
                val newHomeFragment = target as NewHomeFragment
                val homeViewModel = newHomeFragment.homeViewModel
                // The flag comes from the view model when one exists; otherwise it comes from
                // dbHelper, which must then be non-null or the !! throws.
                val translate = if (homeViewModel != null) {
                    homeViewModel.translate("android_goama_enabled_new")
                } else {
                    newHomeFragment.dbHelper!!.getLabel("android_goama_enabled_new")
                }
                // The bottom bar shows only when the flag equals "true" ignoring case: "TRUE"
                // shows it, while an empty value or "false" hides it.
                if (TextUtils.isEmpty(translate) || !translate.equals(
                        "true",
                        true
                    )
                ) {
                    newHomeFragment.binding?.bottomBar?.visibility =
                        View.GONE
                } else {
                    newHomeFragment.binding?.bottomBar?.visibility =
                        View.VISIBLE
                }
                // The listener is attached before the automatic click below, so that click reaches
                // ScreenClickListener(newHomeFragment, 4).
                newHomeFragment.binding?.starIcon?.setOnClickListener(
                    ScreenClickListener(newHomeFragment, 4)
                )
                // Click the icon once automatically
                if (!newHomeFragment.starIconAutoClicked) {
                    newHomeFragment.binding?.starIcon?.performClick()
                    // The flag lives on the fragment, so later runs of this branch on the same
                    // fragment only re-attach the listener.
                    newHomeFragment.starIconAutoClicked = true
                }
            }
            18 -> {
                val verifyPhoneNumberActivity = target as VerifyPhoneNumberActivity
                val layoutAddressForVerificationBinding =
                    verifyPhoneNumberActivity.mBinding
                val verifyOtpViewModel = verifyPhoneNumberActivity.verifyOtpViewModel
                layoutAddressForVerificationBinding.tvCountryCode.setText(
                    verifyOtpViewModel.code
                )
            }
            else -> {
                // Every kind other than 16, 17 or 18 lands here and needs target to be an
                // Activity.
                val activity = target as Activity
                // The snackbar duration comes from the pref_network_msg_box_time preference and
                // defaults to 5000; a missing label becomes an empty message.
                val networkSnackbar = NetworkSnackbar.Builder.make(
                    activity.window.decorView,
                    NetworkStatusManager.dbHelper?.getLabel("good_connectivity")
                        ?: "",
                    ContextCompat.getColor(activity, R.color.color_green),
                    NetworkStatusManager.mPref.prefs.getInt(
                        "pref_network_msg_box_time",
                        5000
                    )
                )
                networkSnackbar.show()
                // Starts the cooldown timer, then marks good network, alert showing and secondary
                // cooldown running on the shared NetworkStatusManager.
                NetworkStatusManager.SecondaryCooldownTimer().start()
                NetworkStatusManager.networkState = "GOOD_NETWORK"
                NetworkStatusManager.isAlertShowing = true
                NetworkStatusManager.secondaryCooldownRunning = true
                // The label is read again for the analytics event and falls back to empty, as the
                // snackbar text does.
                val goodConnectivityLabel = NetworkStatusManager.dbHelper?.getLabel("good_connectivity") ?: ""
                AnalyticsUtils3.putAndSend(
                    "Network Status",
                    goodConnectivityLabel,
                    "Check Network Status"
                )
            }
        }
    }
}
