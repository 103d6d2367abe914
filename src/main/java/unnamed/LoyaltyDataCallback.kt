/*
 * Fills the loyalty landing screen from a possibly null RedClubLoyaltyData when invoked. Members
 * with a non-empty tier get profile, upgrade and benefits fragments, the shared view model gets
 * the data and the tier list is loaded; otherwise the landing view is shown. Tier, points,
 * how-it-works and FAQ fragments are then added to their containers unless already there, each in
 * its own try so one failure does not stop the rest. Stored preferences and the data then decide
 * whether the on-boarding sheet or the purchase success dialog appears.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyIntroduceFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits

/**
 * Implements Function1 so it can be called like a lambda; the activity is held to reach its
 * fragment manager, bindings, view models and preferences.
 */
class LoyaltyDataCallback(val activity: LoyaltyLandingActivity) : Function1<RedClubLoyaltyData?, Unit> {
    override fun invoke(loyaltyData: RedClubLoyaltyData?) {
        val landingTAG = "landing"
        // Becomes "profile" only for data with a non-empty tier and is passed to a newly created
        // tier fragment as loyalty_source.
        var source = landingTAG
        if (loyaltyData != null) {
            if (!TextUtils.isEmpty(loyaltyData.tier)) {
                source = "profile"
                activity.binding.secondContainer.visibility = View.VISIBLE
                // A failure is logged only when Crashlytics is enabled and is otherwise dropped,
                // so the later containers are still filled.
                try {
                    val fragment =
                        activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyHeaderTop)
                    // A fragment of this type already in the container is left alone, so repeated
                    // invocations do not stack a second header.
                    if (fragment !is RedClubLoyaltyProfileFragment) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            add(R.id.containerLoyaltyHeaderTop, RedClubLoyaltyProfileFragment())
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    if (activity.appConfig.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(activity.TAG, e.message, e)
                    }
                }

                try {
                    val fragment2 =
                        activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyUpgradeView)
                    if (fragment2 !is RedClubLoyaltyUpgrade) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            add(R.id.containerLoyaltyUpgradeView, RedClubLoyaltyUpgrade())
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    if (activity.appConfig.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(activity.TAG, e.message, e)
                    }
                }
                try {
                    val fragment3 =
                        activity.supportFragmentManager.findFragmentById(R.id.containerYourBenefitsView)

                    if (fragment3 !is RedClubLoyaltyYourBenefits) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            add(R.id.containerYourBenefitsView, RedClubLoyaltyYourBenefits())
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    if (activity.appConfig.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(activity.TAG, e.message, e)
                    }
                }

                // The shared view model is updated only in this branch; with an empty tier it
                // keeps its previous value.
                activity.loyaltySharedViewModel.redClubLoyaltyData.value = loyaltyData
                activity.binding.btnBookNextStay.visibility = View.GONE
                activity.binding.bottomDescriptionVG.visibility = View.GONE
                // Runs after the shared value is set, for members with a tier only.
                activity.loyaltyDataStoreVM.loadRedClubTierList()
            } else {
                // Non-null data whose tier is null or "" is handled the same as no data at all.
                LoyaltyLandingActivity.showLanding(activity)
            }
            // Runs for any non-null data, with or without a tier, so the label is set even when
            // the button was just hidden.
            if (activity.pref.isLoyaltyEnabled) {
                activity.dbHelper.setTextLabel(
                    activity.binding.btnBookNextStay,
                    "lbl_book_next_stay"
                )
            }
        } else {
            LoyaltyLandingActivity.showLanding(activity)
        }
        // Called on every path, whether or not data arrived.
        putBooleanPref(activity.pref.prefs, "pref_show_loyalty_landing", false)
        // Null when there is no data or no tier.
        activity.loyaltyViewModel.pendingMessage = loyaltyData?.tier

        // Example: tier "Diamond" skips this branch and hides firstContainer, since the match
        // ignores case; tier "gold", an empty tier or null data add the tier fragment and show the
        // container.
        if (TextUtils.isEmpty(loyaltyData?.tier) || !loyaltyData?.tier.equals(
                "diamond",
                ignoreCase = true
            )
        ) {
            try {
                // A tier fragment already in the container is reused unchanged; only a new one
                // gets the loyalty_source argument, so an existing fragment keeps its earlier
                // source.
                val fragment =
                    activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyRedClubTier) as? LoyaltyRedClubTiersFragment
                        ?: LoyaltyRedClubTiersFragment().apply {
                            arguments = Bundle().apply {
                                putString("loyalty_source", source)
                            }
                        }
                // Prevents adding a reused fragment a second time; a freshly created one is not
                // yet added and goes through.
                if (!fragment.isAdded) {
                    activity.supportFragmentManager.beginTransaction().apply {
                        add(R.id.containerLoyaltyRedClubTier, fragment)
                        commit()
                    }
                }
            } catch (e: Exception) {
                if (activity.appConfig.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(activity.TAG, e.message, e)
                }
            }
            activity.binding.firstContainer.visibility = View.VISIBLE
        } else {
            activity.binding.firstContainer.visibility = View.GONE
        }

        // The points fragment takes no arguments; a found one is added only if not yet added, and
        // the run branch adds a new one when the container holds no LoyaltyPointsFragment.
        try {
            (activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyHowToUse) as? LoyaltyPointsFragment)
                ?.let { fragment ->
                    if (!fragment.isAdded) {
                        activity.supportFragmentManager.beginTransaction().apply {
                            add(R.id.containerLoyaltyHowToUse, fragment)
                            commit()
                        }
                    }
                } ?: run {
                activity.supportFragmentManager.beginTransaction().apply {
                    add(R.id.containerLoyaltyHowToUse, LoyaltyPointsFragment())
                    commit()
                }
            }
        } catch (e: Exception) {
            if (activity.appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(activity.TAG, e.message, e)
            }
        }


        try {
            // A new how-it-works fragment is given show_title true; a found one is reused as is.
            val fragment =
                activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyHowItWorks) as? LoyaltyIntroduceFragment
                    ?: LoyaltyIntroduceFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("show_title", true)
                        }
                    }
            if (!fragment.isAdded) {
                activity.supportFragmentManager.beginTransaction().apply {
                    add(R.id.containerLoyaltyHowItWorks, fragment)
                    commit()
                }
            }
        } catch (e: Exception) {
            if (activity.appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(activity.TAG, e.message, e)
            }
        }


        try {
            // The FAQ fragment always gets arg_source "landing", whatever source was computed
            // above.
            val fragment =
                activity.supportFragmentManager.findFragmentById(R.id.containerLoyaltyFaqs) as? LoyaltyFaqFragment
                    ?: LoyaltyFaqFragment().apply {
                        arguments = Bundle().apply {
                            putString("arg_source", landingTAG)
                        }
                    }

            if (!fragment.isAdded) {
                activity.supportFragmentManager.beginTransaction().apply {
                    add(R.id.containerLoyaltyFaqs, fragment)
                    commit()
                }
            }
        } catch (e: Exception) {
            if (activity.appConfig.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(activity.TAG, e.message, e)
            }
        }


            // Needs the on-boarding flag to read true (its default when unset), a missing or empty
            // tier, and an activity that is neither destroyed nor finishing, so the sheet is never
            // shown on an activity that is going away.
            if (activity.pref.prefs.getBoolean(
                    "pref_show_loyalty_on_boarding",
                    true
                ) && TextUtils.isEmpty(loyaltyData?.tier) && !activity.isDestroyed && !activity.isFinishing
            ) {
                // Written false before show() is called, so later invocations skip this branch.
                putBooleanPref(activity.pref.prefs, "pref_show_loyalty_on_boarding", false)
                LoyaltyOnBoardingBottomSheetDialog().show(
                    activity.supportFragmentManager,
                    LoyaltyOnBoardingBottomSheetDialog.TAG
                )
            }
            // showAnimation == true also means loyaltyData is non-null, so tierName and tierIcon
            // can be read directly; isEnrolled must be exactly true, so null counts as not
            // enrolled.
            if (loyaltyData?.showAnimation == true && activity.loyaltySharedViewModel.isEnrolled == true) {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    LoyaltyPurchaseSuccessDialog().apply {
                        arguments = Bundle().apply {
                            putString("source", "")
                            // A missing tier name or icon is passed as an empty string rather than
                            // left out.
                            putString("tier_name", loyaltyData.tierName ?: "")
                            putString("tier_icon", loyaltyData.tierIcon ?: "")
                        }
                    }.show(
                        activity.supportFragmentManager,
                        LoyaltyPurchaseSuccessDialog.TAG
                    )
                    // Called only on the path where the dialog was just shown.
                    activity.loyaltyViewModel.updateLoyaltySuccessMarkAnimation()
                }
            }
        }

}
