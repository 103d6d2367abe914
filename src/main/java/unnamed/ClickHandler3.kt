/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs a target
 * with an integer kind, and onClick casts the target to the type that kind expects before running
 * that screen's action. Several branches disable the tapped view for 500 ms so repeated taps are
 * ignored. Some branches pass the same target on to other dispatchers (kind 16 for an activity
 * result, 17 for popup menu items), so follow-up events come back to the same screen. Any kind
 * outside 0–12 treats the target as a GroupChatFragment.
 */
package unnamed

import unnamed.CallbackDispatcher2 as ResultCallbackDispatcher

import androidx.appcompat.widget.PopupMenu
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.fragment.dialog.PhoneVerifiedConfirmationDialog
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.gc.purchase.GiftCardReviewFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.EwalletFragment
import com.belmelio.app.ui.reward.CrossBundlingRewardDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

// Shared click listener; kind selects which screen's action runs on target.
class ClickHandler3(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The view parameter may be null. Most branches guard it, but kind 10 needs a non-null view,
     * and in the last branch a null view throws inside the try and is handled there.
     */
    override fun onClick(view: View?) {
        // Each kind is tied to one target type. A mismatched pair throws ClassCastException at the
        // cast, before any action runs.
        when (kind) {
            0 -> {
                (target as ModifyBookingPriceDialog).apply {
                    dismiss()
                }
            }
            1 -> {
                (target as PhoneVerifiedConfirmationDialog).apply {
                    dismiss()
                }
            }
            2 -> {
                val scrollTo =
                    (target as GiftCardDetailsFragment)
                // Forwards this click to the recipient country-code spinner, so tapping this view
                // opens that picker.
                scrollTo.binding.mSpnCountryCodeRecipient.performClick()
            }
            3 -> {
                (target as GiftCardReviewFragment).let {
                    if (view != null) {
                        view.isEnabled = false
                        // The posted runnable turns the view back on after 500 ms, so a double tap
                        // cannot open two sheets.
                        view.postDelayed({ view.isEnabled = true }, 500)
                    }
                    // Needs both the shared view model and its purchase model. If either is null,
                    // this throws after the button was already disabled.
                    val purchaseModel = it.sharedViewModel?.purchaseModel!!
                    val dialog = ChangeGcMessageBottomSheetDialog()
                    val bundle = Bundle()
                    bundle.putSerializable("gift_card_purchase_data", purchaseModel)
                    // The listener is set on the sheet class rather than on this dialog instance,
                    // so the review fragment that opened the sheet most recently is the one it
                    // refers to.
                    ChangeGcMessageBottomSheetDialog.listener = it
                    dialog.arguments = bundle
                    dialog.show(it.parentFragmentManager, dialog.tag)
                    val changeMessageAnalyticsMap = HashMap<String, String>()
                    changeMessageAnalyticsMap["type"] = AnalyticsUtils3.valueOrNullString("giftcard_message")
                    changeMessageAnalyticsMap["source"] = "giftcard_review"
                    AnalyticsUtils3.trackCleverTapEvent("giftcard change button clicked", changeMessageAnalyticsMap)
                }
            }
            4 -> {
                val buttonOK = target as ChangeRecepientDetailsBottomSheetDialog
                buttonOK.apply {
                    // The safe calls skip the model updates if the shared view model or purchase
                    // model is null. The prefix text, the listener call and dismiss still run in
                    // that case.
                    val purchaseModel = sharedViewModel?.purchaseModel
                    purchaseModel?.recepientName = binding.edtEnterRecepientName.text.toString()
                    sharedViewModel?.purchaseModel?.recepientEmail = binding.edtEnterRecepientEmail.text.toString()
                    sharedViewModel?.purchaseModel?.recepientPhone = binding.edtEnterRecepientPhone.text.toString()
                    // The same titleText fills both the visible prefix and the stored country
                    // code, so the two stay in step.
                    binding.txtPhonePrefix.setText(titleText)
                    sharedViewModel?.purchaseModel?.recipientCountryCode = titleText
                    // Called after the model fields are written, so anything it reads sees the new
                    // recipient values.
                    ChangeRecepientDetailsBottomSheetDialog.recipientChangeListener?.onRecipientChanged()
                    dismiss()
                }
            }
            5 -> {
                val openLoyaltyPages = target as NewHomeFragment
                val it = view
                openLoyaltyPages.apply {
                    if (it != null) {
                        // Blocks taps through isClickable rather than isEnabled, so the view does
                        // not change to a disabled look during the 500 ms.
                        it.isClickable = false
                        it.postDelayed({ it.isClickable = true }, 500)
                    }
                    // If there is no host activity, no page opens, but the analytics event below
                    // is still sent.
                    hostActivity?.let { hostActivity ->
                        val loyaltyPointsPage = Intent(hostActivity, LoyaltyPointsActivity::class.java)
                        hostActivity.startActivity(loyaltyPointsPage)
                    }
                    val loyaltyPointsAnalyticsMap = HashMap<String, String>()
                    loyaltyPointsAnalyticsMap["source"] = "homepage_top"
                    loyaltyPointsAnalyticsMap["multibrand_abtest"] = "A"
                    AnalyticsUtils3.trackCleverTapEvent("loyalty points page", loyaltyPointsAnalyticsMap)
                }
            }
            6 -> {
                val viewRedClubVoucher = target as LoyaltyLandingActivity
                view?.apply {
                    setEnabled(false)
                    postDelayed({ setEnabled(true) }, 500)
                }
                // A logged-in user reloads the landing data at once. Anyone else gets the login
                // intent, and dispatcher kind 16 sends its result back to this activity.
                if (viewRedClubVoucher.preferences.isLoggedIn) {
                    viewRedClubVoucher.loadLandingData()
                } else {
                    viewRedClubVoucher.activityResultLauncher.launch(
                        AppUtils.buildRedClubLoginIntent(viewRedClubVoucher, viewRedClubVoucher.preferences),
                        ResultCallbackDispatcher(viewRedClubVoucher, 16)
                    )
                }
            }
            7 -> {
                val share = target as LoyaltyRedClubVoucherActivity
                view?.apply {
                    isEnabled = false
                    postDelayed({ isEnabled = true }, 500)
                }
                share.apply {
                    // When the screen was opened from "landing", finishing returns to that screen.
                    // Otherwise a new landing screen starts with the purchase flag, the event is
                    // logged and this screen closes.
                    if (source == "landing") finish()
                    else {
                        val landingPage = Intent(share, LoyaltyLandingActivity::class.java)
                        landingPage.putExtra("extra_is_redclub_purchase", true)
                        startActivity(landingPage)
                        val redClubEventMap = HashMap<String, String?>()
                        redClubEventMap["source"] = "redclub_voucher"
                        // The rns_stayed key is left out when no room-night count is stored. The
                        // map takes nullable values, so the two pricing entries may be null.
                        if (preferences.getRedClubRoomNightsStayed() != null)
                            redClubEventMap["rns_stayed"] = preferences.getRedClubRoomNightsStayed().toString()
                        // Here the multibrand value depends on the preference, "A" when enabled
                        // and "B" otherwise, while kind 5 always sends "A".
                        if (preferences.isMultiBrandEnabled()) redClubEventMap["multibrand_abtest"] = "A"
                        else redClubEventMap["multibrand_abtest"] = "B"
                        redClubEventMap["redclub_pricing_abtest"] = preferences.getRedClubPricingAbTest()
                        redClubEventMap["redclub_pricing_factor"] = preferences.getRedClubPricingFactor()
                        AnalyticsUtils3.trackCleverTapEvent("redclub profilepage", redClubEventMap)
                        finish()
                    }
                }
            }
            8 -> {
                val skipLoyaltyOnBoarding = target as LoyaltyOnBoardingBottomSheetDialog
                // Records the skip before dismissing, while the sheet is still attached.
                skipLoyaltyOnBoarding.trackExploreClick("skip")
                skipLoyaltyOnBoarding.dismiss()
            }
            9 -> {
                val share = target as RedClubLoyaltyUpgrade
                view?.apply {
                    isEnabled = false
                    postDelayed({ isEnabled = true }, 500)
                }
                // Only raises the loading flag. With no shared view model, the click just disables
                // the button for 500 ms.
                share.sharedViewModel?.isLoading?.value = true
            }
            10 -> {
                val verifyPhoneNumberActivity = target as VerifyPhoneNumberActivity

                verifyPhoneNumberActivity.apply {
                    // Nothing happens for an invalid number. For a valid one, isForWhatsapp is set
                    // to true before the keyboard is hidden and the OTP is requested.
                    if (isPhoneValid()) {
                        verifyOtpViewModel.apply {
                            isForWhatsapp = true
                        }
                        hideKeyboard(view!!)
                        requestOtp(false)
                    }
                }
            }
            11 -> {
                (target as EwalletFragment).sharedViewModel?.apply {
                    // Passes the negation of dataLoaded as read at click time. For example,
                    // dataLoaded false gives true.
                    runOnUi(ToggleCallback(this,!target.dataLoaded ))
                }
            }
            12 -> {

                (target as CrossBundlingRewardDialogFragment).apply {
                    dismiss()

                    // These checks run after dismiss and guard requireActivity, which throws when
                    // the fragment has no activity.
                    if (activity != null && isAdded && !isDetached && !isRemoving) {
                        try {
                            val intent = Intent(requireActivity(), LoyaltyRewardListActivity::class.java)
                            intent.putExtra("source", source)
                            startActivity(intent)
                        } catch (e: Exception) {
                            // Failures are logged only when an app config exists and crash
                            // reporting is on. Otherwise they are dropped.
                            if (appConfig != null && appConfig?.isCrashlyticsEnabled() == true) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    }
                }

            }
            else -> {
                (target as GroupChatFragment).apply {
                    if (activity != null) {
                        // The cast result is unused, but it requires any non-null host to be a
                        // GroupChannelActivity, and it runs outside the try.
                        activity as GroupChannelActivity
                        GroupChannelActivity.trackChatButtonClick("gallery")
                    }
                    try {
                        // A null groupChannel counts as not frozen, because isFrozen != true is
                        // then true, so the menu still opens.
                        if (channelUrl.groupChannel?.isFrozen != true) {
                            context?.let { ctxt ->

                                PopupMenu(ctxt, view!!).apply {
                                    menuInflater.inflate(R.menu.image_menu, menu)
                                    // Menu item taps go back to this same fragment through
                                    // dispatcher kind 17.
                                    setOnMenuItemClickListener(DispatchingCallback2(target, 17))
                                    // A popup that is already showing is left as it is. With
                                    // no anchor, the exception show() throws is caught and logged.
                                    show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Same rule as kind 12: logged only when preferences exist and crash
                        // reporting is on.
                        if (preferences != null && preferences?.isCrashlyticsEnabled() == true) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }
}
