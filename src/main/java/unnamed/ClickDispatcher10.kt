/*
 * Handles clicks for many unrelated screens in one listener. The integer clickId, fixed at
 * construction, picks a branch, and target is cast to the type that branch expects. Each branch
 * then calls that screen's own members to dismiss a dialog, open a bottom sheet, send an analytics
 * event, start a view-model fetch, or change search and chat state. The caller must pair each
 * clickId with the matching target type, or the cast throws ClassCastException when the click
 * arrives. No state is kept between clicks beyond the two constructor fields.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import com.belmelio.app.R
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.dialog.FacilitiesBottomSheetDialog
import com.belmelio.app.ui.dialog.MultiFactorAuthenticationDialog
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import com.belmelio.app.ui.dialog.RoomBreakfastDialog
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.BottomPopUpFilterFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.MarketingPromotionFragment
import com.belmelio.app.ui.fragment.TodayCheckinDataFragment
import com.belmelio.app.ui.fragment.dialog.BelmelioFeedbackDialog
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyTnCBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment
import com.belmelio.app.ui.onboarding.SetUpProfileActivity
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.reward.AllLoyaltyRewardFragment
import com.belmelio.app.ui.search.SearchBaseActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.launch

/**
 * One instance serves one view, and target and clickId must be given as a matching pair because
 * onClick casts target without a type check.
 */
class ClickDispatcher10(
    @JvmField val target: Any,
    @JvmField val clickId: Int,
) : View.OnClickListener {
    /**
     * The view argument may be null; branches 9 and 12 check it before use, while branch 21
     * asserts it is non-null.
     */
    override fun onClick(view: View?) {
        // Each branch casts inside apply, so the unqualified names that follow resolve against the
        // cast target first.
        when (clickId) {
            0 -> {
                (target as MultiFactorAuthenticationDialog).apply {
                    dismiss()
                    // The dialog is dismissed first, then the listener gets the inverse of
                    // isMfaEnabled, so true is sent as false; nothing is sent when isMfaEnabled is
                    // null.
                    isMfaEnabled?.let { listener.onResult(!it) }
                }
            }
            1 -> {
                (target as BelmelioPolicyBottomSheetDialog).apply {
                    dismiss()
                }
            }
            2 -> {
                (target as RoomBreakfastDialog).apply {
                    // The purpose is set before the listener call and the dismiss, so anything
                    // that reads it during those calls sees the skipped value.
                    breakfastNudgeClickedPurpose = "skipped"

                    listener?.onSkipClicked()
                    dismiss()
                }
            }
            3 -> {
                (target as ApartmentFragment).apply {
                    // Records that the check-in time picker was opened; the validity flag is
                    // passed as null when arrivalData is null.
                    trackTimeSelection("check_in", "open", arrivalData?.isArrivalCheckinValid)
                    showArrivalTimePopup(true)
                }
            }
            4 -> {
                (target as MainFragment).apply {
                    // The third argument true goes to PermissionUtils.checkPermission, and the
                    // call is placed only when that check returns true.
                    if (PermissionUtils.checkPermission(
                            activity,
                            Manifest.permission.CALL_PHONE,
                            true
                        )
                    ) {
                        callCustomerCare()
                    }
                }
            }
            5 -> {
                (target as MarketingPromotionFragment).apply {
                    // Without an activity the whole branch does nothing, because the deep-link
                    // routing at the end needs one.
                    if (activity != null) {
                        banner?.let { mBanner ->
                            if (mBanner.mIsBannerClickable && !TextUtils.isEmpty(mBanner.mTargetLink)) {
                                // Tracking failures are caught and only logged, so an analytics
                                // error never stops the navigation that follows.
                                try {
                                    val map = HashMap<String, Any?>()
                                    map["banner_key"] = mBanner.mBannerKey
                                    // Rank is always 1 and the source is always homepage for this
                                    // banner.
                                    map["rank"] = 1
                                    map["source"] = "homepage"
                                    // The multibrand key is added only when preferences exist,
                                    // with A when enabled and B when disabled, so null preferences
                                    // leave the key out of the event.
                                    preferences?.let { prefs ->
                                        if (prefs.isMultiBrandEnabled()) {
                                            map["multibrand_abtest"] = "A"
                                        } else {
                                            map["multibrand_abtest"] = "B"
                                        }
                                    }
                                    AnalyticsUtils3.trackCleverTapEvent("marketing_banner_clicked", map)
                                } catch (e: Exception) {
                                    // The exception is logged only when Crashlytics is enabled;
                                    // otherwise it is dropped silently.
                                    if (preferences?.isCrashlyticsEnabled() == true) {
                                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                                    }
                                }

                                // The target link becomes the data of an intent with no action or
                                // component, and DeepLinkRouter receives it with homepage as the
                                // source.
                                val uri = Uri.parse(mBanner.mTargetLink)
                                val openURL = Intent()
                                openURL.data = uri
                                DeepLinkRouter.handleIntent(activity, openURL, "homepage")
                            }
                        }
                    }
                }
            }
            6 -> {
                (target as TodayCheckinDataFragment).apply {
                    refreshCheckinData()
                }
            }
            7 -> {
                (target as BelmelioFeedbackDialog).apply {
                    dismiss()
                }
            }
            8 -> {
                (target as ChangeRecepientDetailsBottomSheetDialog).apply {
                    dismiss()
                }
            }
            9 -> {
                (target as FacilitiesFragment).apply {
                    // Block repeated taps for a short while
                    if (view != null) {
                        // Here clickability is switched off for 500 ms, whereas branch 12 toggles
                        // isEnabled instead.
                        view.isClickable = false
                        view.postDelayed({ view.isClickable = true }, 500L)
                    }
                    try {
                        // The sheet is shown only while the fragment is attached and not detached
                        // or being removed, since parentFragmentManager throws
                        // IllegalStateException when the fragment has no manager.
                        if (activity != null && isAdded && !isDetached && !isRemoving) {
                            FacilitiesBottomSheetDialog().show(
                                parentFragmentManager,
                                FacilitiesBottomSheetDialog::class.simpleName
                            )
                        }
                    } catch (e: Exception) {
                        if (pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                    // Tracking sits outside the show guard, so the event is sent even when the
                    // sheet was not shown.
                    val viewModel = hdSharedViewModel
                    val mHotel = viewModel.appConfig
                    try {
                        // A null property code goes through valueOrNullString before being sent
                        // under the hotel code key.
                        AnalyticsUtils3.trackCleverTapEvent("hotelpage_facilities_clicked", hashMapOf<String, Any?>("hotel code" to AnalyticsUtils3.valueOrNullString(mHotel?.propertyCode)))
                    } catch (e: Exception) {
                        // The Crashlytics flag is read from appConfig here, so when appConfig is
                        // null errors are not logged.
                        if (mHotel?.isCrashlyticsEnabled() == true)
                            ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                    }
                }
            }
            10 -> {
                (target as NewHomeFragment).apply {
                    // The page link is built from the preferred locale, the region that dbHelper
                    // looks up for the domain name, and the domain name appended as the last query
                    // value.
                    val deeplink =
                        ("https://www.hotel-booking.example/" + "${pref.locale}-${dbHelper.getLocaleRegion(pref.getDomainName())}/assured-stay-launch?app_type=mobile&domain_name=").toString() +
                            pref.getDomainName()
                    // The view model's translation is used unless homeViewModel is null or returns
                    // null, in which case the label comes from dbHelper.
                    val title = homeViewModel?.translate("lbl_red_assured_heading") ?: dbHelper.getLabel("lbl_red_assured_heading")
                    val bottomSheet = AddonInfoBottonSheetDialog()

                    // The sheet receives the title, the insurance category and the built link
                    // under html_url; image_url, content and tnc are passed empty.
                    val args = Bundle()
                    args.putString("title", title)
                    args.putString("image_url", "")
                    args.putString("content", "")
                    args.putString("category", "insurance")
                    args.putString("tnc", "")
                    args.putString("html_url", deeplink)

                    bottomSheet.arguments = args
                    bottomSheet.isCancelable = true
                    // Showing through childFragmentManager makes the sheet a child of this
                    // fragment, tagged with an empty string.
                    bottomSheet.show(childFragmentManager, "")
                }
            }
            11 -> {
                (target as LoyaltyPointsActivity).apply {
                    // Page and view model are copied into locals before the launch, so the
                    // coroutine fetches the page that was current at click time.
                    val page = currentPage
                    val loyaltyViewModel = viewModel
                    // The fetch runs in viewModelScope, so it follows the view model's lifetime
                    // and is cancelled when the view model is cleared.
                    loyaltyViewModel.viewModelScope.launch {
                        loyaltyViewModel.fetchRecentTransactions(page)
                    }
                }
            }
            12 -> {
                (target as LoyaltyFaqFragment).apply {
                    // Block repeated taps for a short while
                    if (view != null) {
                        // Disabling the view for 500 ms keeps fast repeated taps from stacking
                        // several terms sheets.
                        view.isEnabled = false
                        view.postDelayed({ view.isEnabled = true }, 500L)
                    }
                    // A null or empty tncLabel means no sheet opens.
                    if (!TextUtils.isEmpty(tncLabel)) {
                        // The sheet title reuses the subtitle text shown on this screen.
                        val title = binding?.subtitleView?.text.toString()
                        val pendingSource = tncLabel;

                        val bottomSheet = LoyaltyTnCBottomSheetDialog()
                        val args = Bundle()
                        args.putString("title", title)
                        args.putString("tnc", pendingSource)
                        bottomSheet.arguments = args
                        bottomSheet.isCancelable = true
                        // The fragment tag is derived from the sheet class through
                        // AppUtil.classTag.
                        bottomSheet.show(childFragmentManager, AppUtil.classTag(LoyaltyTnCBottomSheetDialog))
                    }
                }
            }
            13 -> {
                (target as SetUpProfileActivity).apply {
                    onBackPressed()
                }
            }
            14 -> {
                (target as VerifyOtpActivity).apply {
                    // Leaves the OTP step by handing this activity to AppUtils.returnToMain.
                    AppUtils.returnToMain(this)
                }
            }
            15 -> {
                (target as VerifyPhoneNumberActivity).apply {
                    // Clearing the text and hiding the close icon together reset the phone input
                    // to its empty look.
                    mBinding.etPhoneNumber.setText("")
                    mBinding.ivClose.setVisible(false)
                }
            }
            16 -> {
                (target as PayAtStoreFragment).apply {
                    // The toggle state is built from the inverse of isBlockingVisible; nothing
                    // happens when sharedViewModel is null.
                    sharedViewModel?.let { model ->
                        model.updateState(PayAtStoreToggle(model, !isBlockingVisible))
                    }
                }
            }
            17 -> {
                (target as ProfileActivity).apply {
                    refreshProfile()
                }
            }
            18 -> {
                (target as AllLoyaltyRewardFragment).apply {
                    try {
                        // This uses the same attachment guard as branch 9, but the filter sheet
                        // goes on the activity's fragment manager rather than this fragment's.
                        if (activity != null && isAdded && !isDetached && !isRemoving) {
                            val sheetFragment = BottomPopUpFilterFragment()
                            // This fragment is the selection listener, and its current filterType
                            // is passed under selected_type.
                            sheetFragment.selectionListener = this
                            sheetFragment.filterSource = "user_rewards"
                            val bundle = Bundle()
                            bundle.putString("selected_type", this.filterType)
                            sheetFragment.arguments = bundle
                            sheetFragment.show(requireActivity().supportFragmentManager, "BottomPopUpFilterFragment")
                        }
                    } catch (e: Exception) {
                        if (preferences?.isCrashlyticsEnabled() == true)
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }
            19 -> {
                (target as SearchBaseActivity).apply {
                    // Nothing runs once the activity is finishing or destroyed.
                    if (!isDestroyed && !isFinishing) {
                        onBackPressed()
                        // The keyboard task is posted with zero delay, so it runs on a later pass
                        // of the current looper, after onBackPressed has returned.
                        Handler().postDelayed(HideKeyboardTask(this), 0)
                    }
                }
            }
            20 -> {
                (target as SearchResultViewHolder).apply {
                    // Both types are set before search() so the near-me search sees them.
                    searchVm.locationSelectedType = "default"
                    searchVm.searchViewType = "search_view_near_me"
                    searchVm.search()
                }
            }
            21 -> {
                (target as GroupChannelActivity).apply {
                    val popupMenu =
                        PopupMenu(this, view!!)
                    val inflater = menuInflater
                    inflater.inflate(R.menu.sendbird_menu, popupMenu.menu)
                    // Item 0 is treated as the block option and item 1 as the push option, so the
                    // order of items in the menu resource decides which is which; when
                    // groupChannel is null, both keep their inflated titles.
                    val optBlock = popupMenu.menu.getItem(0)
                    val optPush = popupMenu.menu.getItem(1)

                    // Set Appropriate Titles
                    channelObj.groupChannel?.let { channel ->

                        // Block option title should change when its on or off.
                        if (channel.isFrozen) {
                            // A frozen channel offers unblock and hides the push option, so mute
                            // cannot be changed while the chat is blocked.
                            optBlock.title = dbHelper.getLocalizedString("unblock_chat")
                            optPush.isVisible = false
                        } else
                            optBlock.title = dbHelper.getLocalizedString("block_chat")

                        // Title for push notification
                        if (GroupChannel.PushTriggerOption.OFF === channel.myPushTriggerOption) {
                            // A push trigger of OFF means notifications are muted, so the item
                            // offers to unmute; any other trigger offers mute.
                            optPush.setTitle(dbHelper.getLocalizedString("unmute_notification"))
                        } else {
                            optPush.setTitle(dbHelper.getLocalizedString("mute_notification"))
                        }
                    }

                    // Handle Click Action
                    popupMenu.setOnMenuItemClickListener(ListenerAdapter2(this, 18))

                    // Show the popup, anchored to the tapped icon (PopupMenu.show throws
                    // IllegalStateException without an anchor).
                    popupMenu.show()
                }
            }
            else -> {
                (target as GroupChatFragment).apply {
                    // Every clickId above 21 or below 0 lands here, so target must then be a
                    // GroupChatFragment (its reply cross, 22). This drops the reply's parent message
                    // and hides it (GroupChatClickListener shows them) and returns to the input.
                    threadParentMessage = null
                    // The text is cleared as well as hidden, so the next reply does not show stale
                    // parent text.
                    threadParentText?.text = ""
                    threadParentText?.visibility = View.GONE
                    crossThreadedImage?.visibility = View.GONE
                    // Focus returns to the message field, so the user can keep typing after
                    // cancelling the reply.
                    messageEditText?.requestFocus()
                }
            }
        }
    }
}
