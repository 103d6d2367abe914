package unnamed

// Kinds of ViewClickDispatcher3 that nothing in the tree builds and whose screens lack what they
// read: 6 HdBottomFragment (HdSharedViewModel has no runAction/HdSharedViewModelAction), 9
// VerifyPhoneNumberActivity's SMS-reader OTP request (isInputValid, OtpReaderClient, requestOtp,
// phoneInput, autoReadEnabled: the written screen requests its OTP itself). Kept verbatim for their
// screens' owners; not compiled (left-out.txt).

import android.content.Intent
import android.os.Bundle
import android.view.View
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

class ViewClickDispatcher3Unreached(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            6 -> {
                val fragment = target as HdBottomFragment
                val sharedViewModel = fragment.hdSharedViewModel
                sharedViewModel.runAction(HdSharedViewModelAction(sharedViewModel))
            }
            9 -> {
                val activity = target as VerifyPhoneNumberActivity
                // When the input is invalid, nothing runs, including the OTP request.
                if (activity.isInputValid()) {
                    // The reader is started before the OTP request is sent; a failed start goes to
                    // FailureListenerDispatcher with kind 15.
                    val client = OtpReaderClient(activity)
                    val task = client.start()
                    val callback = OtpReaderStartedCallback(activity)
                    task.addOnSuccessListener(SuccessListenerAdapter(callback))
                        .addOnFailureListener(FailureListenerDispatcher(activity, 15))
                    // A null view throws here, after the reader has already been started.
                    val clickedView = view!!
                    val verifyOtpViewModel = activity.verifyOtpViewModel
                    verifyOtpViewModel.autoReadEnabled = false
                    activity.hideKeyboard(clickedView)
                    activity.requestOtp(activity.phoneInput.getFullNumber())
                }
            }
        }
    }
}
