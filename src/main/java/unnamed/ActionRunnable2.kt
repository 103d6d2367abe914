package unnamed

import unnamed.ApiErrorReporter as NetworkStatusManager

import androidx.core.content.ContextCompat
import ai.haptik.android.wrapper.sdk.HaptikWebView
import android.text.TextUtils
import android.view.animation.DecelerateInterpolator
import androidx.activity.ComponentActivity
import com.fentavio.storyly.exoplayer2.core.drm.DefaultDrmSessionManager
import com.appsflyer.internal.AFc1wSDK
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.firebase.perf.metrics.AppStartTrace
import com.belmelio.app.R
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import android.app.Activity
import android.view.View
import java.util.Collections

/**
 * Runs one of several deferred actions on [target], selected by [kind].
 */
class ActionRunnable2(val target: Any, val kind: Int) : Runnable {
    /**
     * The cast must match kind, or a ClassCastException is thrown; kind 5 and any value outside
     * 0..18 fall through to the Activity branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val haptikWebView = target as HaptikWebView
                haptikWebView.onBackPressed()
            }
            1 -> (target as ComponentActivity).invalidateMenu()
            2 -> (target as androidx.emoji2.text.jlFRFHM5KJ.vZAIUmffYj).F8qdfC7KDZ()
            3 -> {
                val throwingHolder = target as ThrowingHolder
                throwingHolder.javaClass
                Collections.emptyList<Any>()
                // This branch always throws, and does so only after the cast succeeds.
                throw NullPointerException()
            }
            4 -> {
                val sessionHolder = target as DefaultDrmSessionManager.F8qdfC7KDZ
                // Release only once
                if (!sessionHolder.AIUCEZprXH) {
                    // When rFzCvy14g3 is null the call is skipped, but the holder is still removed
                    // and marked.
                    sessionHolder.rFzCvy14g3?.iQYRwilBue(sessionHolder.eeCMkibgkg)
                    sessionHolder.`this$0`.aNgOu9YURb.remove(sessionHolder)
                    // The flag is set last, so a repeated run of this branch does nothing.
                    sessionHolder.AIUCEZprXH = true
                }
            }
            6 -> {
                val bottomSheetContent = target as BottomSheetContent
                bottomSheetContent.behavior?.OHkyJggVkZ(4)
            }
            7 -> StoryItem.warmUp(target as StoryItem)
            8 -> {
                val animatedHolder = target as AnimatedHolder
                animatedHolder.view.animate().apply {
                    setInterpolator(DecelerateInterpolator())
                    // Fades out over half the holder's duration, for example 300 gives 150.
                    duration = animatedHolder.duration / 2
                    alpha(0f)
                }.start()
            }
            9 -> {
                val productCardView = target as ProductCardView
                productCardView.onLayerLoadFail.invoke()
            }
            10 -> {
                val progressHolder = target as ProgressHolder
                progressHolder.view.visibility = View.VISIBLE
            }
            11 -> AFc1wSDK.vZAIUmffYj(target as AFc1wSDK)
            12 -> (target as DefaultDrmSession).iQYRwilBue(null)
            13 -> (target as fe1).F8qdfC7KDZ(false)
            14 -> {
                val intentRequest = target as com.google.firebase.messaging.F8qdfC7KDZ.yUlEn2vg80
                val intent = intentRequest.yUlEn2vg80
                intent.action
                intentRequest.vZAIUmffYj.trySetResult(null)
            }
            15 -> {
                val appStartTrace = target as AppStartTrace
                appStartTrace.javaClass
                val newBuilder = dj7.SI4y45yAiz()
                newBuilder.uYAamOe9D4("_as")
                newBuilder.RWCR8ajbLh(appStartTrace.yUlEn2vg80().eeCMkibgkg)
                val appStartTimer = appStartTrace.yUlEn2vg80()
                val timer = appStartTrace.gdEqxjFvvW
                appStartTimer.javaClass
                // "_as" spans from the start timer to gdEqxjFvvW. The three child entries chain
                // start to IEIYunRczJ, IEIYunRczJ to XX5xSd87NT, and XX5xSd87NT to gdEqxjFvvW, so
                // they add up to the parent. For example, marks at 0, 40, 90 and 100 give 40 + 50
                // + 10 = 100.
                newBuilder.Z8vx41w3mY(timer.rFzCvy14g3 - appStartTimer.rFzCvy14g3)
                // Sized for the three child entries added below.
                val arrayList = ArrayList<dj7>(3)
                val newBuilder2 = dj7.SI4y45yAiz()
                newBuilder2.uYAamOe9D4("_astui")
                newBuilder2.RWCR8ajbLh(appStartTrace.yUlEn2vg80().eeCMkibgkg)
                val appStartTimer2 = appStartTrace.yUlEn2vg80()
                val timer2 = appStartTrace.IEIYunRczJ
                appStartTimer2.javaClass
                newBuilder2.Z8vx41w3mY(timer2.rFzCvy14g3 - appStartTimer2.rFzCvy14g3)
                arrayList.add(newBuilder2.aNgOu9YURb())
                val newBuilder3 = dj7.SI4y45yAiz()
                newBuilder3.uYAamOe9D4("_astfd")
                newBuilder3.RWCR8ajbLh(appStartTrace.IEIYunRczJ.eeCMkibgkg)
                val timer3 = appStartTrace.IEIYunRczJ
                val timer4 = appStartTrace.XX5xSd87NT
                timer3.javaClass
                newBuilder3.Z8vx41w3mY(timer4.rFzCvy14g3 - timer3.rFzCvy14g3)
                arrayList.add(newBuilder3.aNgOu9YURb())
                val newBuilder4 = dj7.SI4y45yAiz()
                newBuilder4.uYAamOe9D4("_asti")
                newBuilder4.RWCR8ajbLh(appStartTrace.XX5xSd87NT.eeCMkibgkg)
                val timer5 = appStartTrace.XX5xSd87NT
                val timer6 = appStartTrace.gdEqxjFvvW
                timer5.javaClass
                newBuilder4.Z8vx41w3mY(timer6.rFzCvy14g3 - timer5.rFzCvy14g3)
                arrayList.add(newBuilder4.aNgOu9YURb())
                newBuilder.gCVa3kcuVT()
                dj7.XX5xSd87NT(newBuilder.rFzCvy14g3, arrayList)
                val perfSession = appStartTrace.ujvFQ6t15P.yUlEn2vg80()
                newBuilder.gCVa3kcuVT()
                dj7.NMyv9ke6EP(newBuilder.rFzCvy14g3, perfSession)
                // Built only after the child entries and the session have been attached.
                val build = newBuilder.aNgOu9YURb()
                val processState = HP2cEIayWC.FOREGROUND_BACKGROUND
                appStartTrace.rFzCvy14g3.F8qdfC7KDZ(build, processState)
            }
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
            18 -> {
                val verifyPhoneNumberActivity = target as VerifyPhoneNumberActivity
                val layoutAddressForVerificationBinding =
                    verifyPhoneNumberActivity.mBinding
                val verifyOtpViewModel = verifyPhoneNumberActivity.verifyOtpViewModel
                layoutAddressForVerificationBinding.codeView.setText(
                    verifyOtpViewModel.code
                )
            }
            else -> {
                // A target that is not an Activity throws here.
                val activity = target as Activity
                val networkSnackbar = NetworkSnackbar.make(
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
                NetworkStatusManager.SecondaryCooldownTimer().start()
                // These flags are set after the snackbar and timer have started.
                NetworkStatusManager.networkState = "GOOD_NETWORK"
                NetworkStatusManager.isAlertShowing = true
                NetworkStatusManager.secondaryCooldownRunning = true
                // Falls back to an empty string when dbHelper or the label is missing.
                val str2 = NetworkStatusManager.dbHelper?.getLabel("good_connectivity") ?: ""
                AnalyticsUtils3.putAndSend(
                    "Network Status",
                    str2,
                    "Check Network Status"
                )
            }
        }
    }
}
