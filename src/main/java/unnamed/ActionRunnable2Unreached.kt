package unnamed

// Kinds of ActionRunnable2 that nothing in the tree posts and whose screens lack what they read: 16
// ChangeRecepientDetailsBottomSheetDialog's country spinner (AdapterFactory, layoutChangeRecepientDetailsBinding;
// the written sheet fills its own), 17 NewHomeFragment's Goama bar (starIconAutoClicked). Kept
// verbatim for their screens' owners; not compiled (left-out.txt).

import unnamed.ApiErrorReporter as NetworkStatusManager

import androidx.core.content.ContextCompat
import android.text.TextUtils
import com.belmelio.app.R
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import android.app.Activity
import android.view.View

class ActionRunnable2Unreached(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> {
                val changeRecepientDetailsBottomSheetDialog =
                    target as ChangeRecepientDetailsBottomSheetDialog
                val countries =
                    AdapterFactory(changeRecepientDetailsBottomSheetDialog.activity).countries
                val countryAdapter = CountryAdapter(countries)
                val layoutChangeRecepientDetailsBinding =
                    changeRecepientDetailsBottomSheetDialog.layoutChangeRecepientDetailsBinding
                layoutChangeRecepientDetailsBinding.countrySpinner.adapter =
                    countryAdapter
                // Preselect the recipient's country, if it is in the list
                var selectedIndex = 0
                // A null or empty list keeps index 0, the first row.
                if (countries?.isNotEmpty() == true) {
                    for (countryModel in countries) {
                        // There is no break, so with duplicate codes the last match wins. A null
                        // recipient code never matches, which leaves index 0.
                        if (countryModel.countryCodeStr.equals(changeRecepientDetailsBottomSheetDialog.sharedViewModel?.purchaseModel?.recipientCountryCode)) {
                            selectedIndex = countries.indexOf(countryModel)
                        }
                    }
                }
                val layoutChangeRecepientDetailsBinding2 =
                    changeRecepientDetailsBottomSheetDialog.layoutChangeRecepientDetailsBinding
                layoutChangeRecepientDetailsBinding2.countrySpinner.setSelection(
                    selectedIndex
                )
            }
            17 -> {
                val newHomeFragment = target as NewHomeFragment
                val homeViewModel = newHomeFragment.homeViewModel
                val translate = if (homeViewModel != null) {
                    homeViewModel.translate("android_goama_enabled_new")
                } else {
                    newHomeFragment.dbHelper!!.getLabel("android_goama_enabled_new")
                }
                // Only "true", in any letter case, shows the bar; null, empty or any other value
                // hides it.
                if (TextUtils.isEmpty(translate) || !translate.equals(
                        "true",
                        true
                    )
                ) {
                    (newHomeFragment.binding as ScreenBinding?)?.bottomBar?.visibility =
                        View.GONE
                } else {
                    (newHomeFragment.binding as ScreenBinding?)?.bottomBar?.visibility =
                        View.VISIBLE
                }
                (newHomeFragment.binding as ScreenBinding?)?.starIcon?.setOnClickListener(
                    ScreenClickListener(newHomeFragment, 4)
                )
                // Click the icon once automatically
                if (!newHomeFragment.starIconAutoClicked) {
                    (newHomeFragment.binding as ScreenBinding?)?.starIcon?.performClick()
                    // The flag is set even when the binding or icon is null, so no automatic click
                    // happens on a later run.
                    newHomeFragment.starIconAutoClicked = true
                }
            }
        }
    }
}
