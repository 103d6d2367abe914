/*
 * Routes a click to one of fifteen handlers chosen by kind, casting target to the type that
 * handler expects, so a kind paired with the wrong target throws ClassCastException. Kinds 0 to 13
 * each have their own branch, and every other value falls to the group chat handler. Most branches
 * log analytics, dismiss a dialog, or forward to a view model, activity or fragment method. The
 * two button handlers also disable the clicked view and post a runnable for it 500 ms later.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.fragment.dialog.PhoneVerifiedConfirmationDialog
import com.belmelio.app.ui.fragment.dialog.BelmelioAlertDialogNew
import com.belmelio.app.ui.gc.purchase.GiftCardReviewFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.pp.EwalletFragment
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment

/**
 * Click listener shared by several screens; [kind] selects the handler run on [target].
 */
class ViewClickDispatcher3(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Records the booking's hotel, dates and id under display-name keys before
                // dismissing, so the cancel event carries the booking context.
                val dialog = target as ModifyBookingPriceDialog
                val map = HashMap<String, Any?>()
                map["Hotel name"] = dialog.hotelName
                map["Check out date"] = dialog.checkOutDate
                map["Check in date"] = dialog.checkInDate
                map["Booking ID"] = dialog.bookingId
                AnalyticsUtils3.trackCleverTapEvent("bookingmodification_cancel_clicked", map)
                dialog.dismiss()
            }
            1 -> {
                val dialog = target as PhoneVerifiedConfirmationDialog
                val listener = dialog.viewModel
                // With no view model the click does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onResult(true)
                    dialog.dismiss()
                }
            }
            2 -> {
                val dialog = target as BelmelioAlertDialogNew
                // The dialog is dismissed even when no listener is set.
                dialog.listener?.onConfirm()
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as GiftCardReviewFragment
                // The button is disabled at once and a runnable for it runs 500 ms later, so taps
                // in between are not delivered to it.
                if (view != null) {
                    view.isEnabled = false
                    view.postDelayed(EnableViewRunnable(0, view), 500L)
                }
                // The !! throws NullPointerException when the shared view model or its purchase
                // model is null, before any dialog is created.
                val model: GiftCardPurchaseModel = fragment.sharedViewModel?.purchaseModel!!
                val dialog = ChangeRecepientDetailsBottomSheetDialog()
                val bundle = Bundle()
                bundle.putSerializable("gift_card_purchase_data", model)
                // The listener is set on the dialog class rather than the instance, so the latest
                // fragment to open it receives recipient changes.
                ChangeRecepientDetailsBottomSheetDialog.recipientChangeListener = fragment
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, dialog.tag)
                val map = HashMap<String, Any?>()
                // Only the type value goes through valueOrNullString; the source is a fixed
                // string.
                map["type"] = AnalyticsUtils3.valueOrNullString("recipient_details")
                map["source"] = "giftcard_review"
                AnalyticsUtils3.trackCleverTapEvent("giftcard change button clicked", map)
            }
            4 -> {
                val dialog = target as ChangeGcBottomSheetDialog
                dialog.dismiss()
            }
            5 -> {
                val dialog = target as ChangeRecepientDetailsBottomSheetDialog
                // Reuses the save button's own click handling by firing a click on it.
                dialog.binding.txtSave.performClick()
            }
            6 -> {
                val fragment = target as HdBottomFragment
                val sharedViewModel = fragment.hdSharedViewModel
                sharedViewModel.doOnIO(HdSharedViewModelAction(sharedViewModel))
            }
            7 -> {
                val dialog = target as LoyaltyOnBoardingBottomSheetDialog
                dialog.trackExploreClick("close")
                dialog.dismiss()
            }
            8 -> {
                val fragment = target as RedClubLoyaltyProfileFragment
                if (view != null) {
                    view.isEnabled = false
                    view.postDelayed(EnableViewRunnable(1, view), 500L)
                }
                // PpStepsActivity is started only while the host activity exists and is neither
                // destroyed nor finishing; a null context starts nothing.
                if (fragment.activity != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        val intent = Intent(fragment.activity!!, PpStepsActivity::class.java)
                        // Extras carry the member id plus three flags: extra-move-to-home false
                        // and two voucher flags true.
                        intent.putExtra("extra_member_id", fragment.memberId)
                        intent.putExtra("extra-move-to-home", false)
                        intent.putExtra("extra_is_red_club_voucher", true)
                        intent.putExtra("param_redclub_purchase_move", true)
                        fragment.context?.startActivity(intent)
                    }
                }
            }
            9 -> {
                val activity = target as VerifyPhoneNumberActivity
                // Nothing happens unless the phone number is valid. Then the SMS retriever starts,
                // reporting success through OtpReaderStartedCallback and failure through
                // FailureListenerDispatcher kind 15.
                if (activity.isPhoneValid()) {
                    val client = SmsRetriever.getClient(activity)
                    val task = client.startSmsRetriever()
                    val callback = OtpReaderStartedCallback(activity)
                    task.addOnSuccessListener(SuccessListenerAdapter(callback))
                        .addOnFailureListener(FailureListenerDispatcher(activity, 15))
                    // view!! throws if the click arrives with a null view, after the retriever has
                    // already started.
                    val clickedView = view!!
                    val verifyOtpViewModel = activity.verifyOtpViewModel
                    verifyOtpViewModel.autoReadEnabled = false
                    activity.hideKeyboard(clickedView)
                    activity.requestOtp(false)
                }
            }
            10 -> {
                val fragment = target as EwalletFragment
                val sharedViewModel = fragment.sharedViewModel
                if (sharedViewModel != null) {
                    // The toggle's new value is the inverse of dataLoaded: true when data has not
                    // been loaded.
                    val selected = !fragment.dataLoaded
                    sharedViewModel.updateState(ToggleCallback(sharedViewModel, selected))
                }
            }
            11 -> {
                val fragment = target as LoyaltyRewardWonFragment
                val activity = fragment.activity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    // The fragment removes itself with a committed transaction on its host
                    // activity's manager; without a host nothing happens.
                    if (supportFragmentManager != null) {
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(fragment)
                        transaction.commit()
                    }
                }
            }
            12 -> {
                val viewHolder = target as SearchResultViewHolder
                val searchSharedVm = viewHolder.searchVm
                // Mode and source are set before the near-me search so it runs with them.
                searchSharedVm.locationSelectedType = "default"
                val sharedVm = viewHolder.searchVm
                sharedVm.searchViewType = "search_view_near_me"
                sharedVm.search()
            }
            13 -> {
                val activity = target as VocInstructionsActivity
                activity.onBackPressed()
            }
            else -> {
                // Any kind outside 0 to 13, including negative values, lands here.
                val fragment = target as GroupChatFragment
                try {
                    fragment.newMessageText?.visibility = View.GONE
                    // When more messages remain, loading restarts from Long.MAX_VALUE with the
                    // channel url; otherwise the list only scrolls to position 0.
                    if (fragment.messageCollection?.hasNext() == true) {
                        fragment.loadChannelMessages(Long.MAX_VALUE, fragment.groupChannel?.url)
                    } else {
                        fragment.recyclerView?.scrollToPosition(0)
                    }
                } catch (e: Exception) {
                    // Errors are logged only when preferences exist and Crashlytics is enabled;
                    // otherwise the exception is dropped silently.
                    val preferences = fragment.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(fragment), e.message, e)
                    }
                }
            }
        }
    }
}
