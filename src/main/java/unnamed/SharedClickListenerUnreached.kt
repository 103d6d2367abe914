package unnamed

// Kind 2 of SharedClickListener: HomeFragment's "playground" slide animation (isPlaygroundEnabled,
// homeBinding.animatedView, SlideInListener, DisplayUtils: HomeFragment has no playground view or
// flag). Nothing builds SharedClickListener(this, 2). Kept verbatim for home; not compiled.

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.addarrivalplanmodel.ArrivalDataBooking
import com.belmelio.app.ui.activity.loyaltycard.LoyaltyProgram
import com.belmelio.app.ui.dialog.AddArrivalPlanBottomSheet
import com.belmelio.app.ui.dialog.CancellationBottomSheet
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.CancellationProtectionFragment
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.dialog.RatePreviousStayDialogNew
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeRecepientDetailsBottomSheetDialog
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.onboarding.VerifyOtpActivity
import com.belmelio.app.ui.onboarding.VerifyPhoneNumberActivity
import com.belmelio.app.ui.reward.AllReferralRewardsActivity
import com.belmelio.app.ui.reward.CrossBundlingRewardDialogFragment
import com.belmelio.app.ui.search.SearchCityActivity
import com.belmelio.app.ui.sendbirdgc.VocCategoryDialog
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import kotlinx.coroutines.launch
import org.json.JSONObject

class SharedClickListenerUnreached(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as HomeFragment).run {
                val animator: ObjectAnimator
                // With playground on, the view slides back to offset 0. With it off, it shifts
                // 60dp left (for example, -120px at density 2). Both animations take 500ms, and
                // each attaches a different end listener.
                if (isPlaygroundEnabled) {
                    val xTransformation: Int = DisplayUtils.dpToPx(0f, activity).toInt()
                    animator = ObjectAnimator.ofFloat(
                        homeBinding.animatedView, "translationX",
                        xTransformation.toFloat()
                    )
                    animator.setDuration(500)
                    animator.addListener(SlideInListener(this))
                } else {
                    val xTransformation: Int = DisplayUtils.dpToPx(-60f, activity).toInt()
                    animator = ObjectAnimator.ofFloat(
                        homeBinding.animatedView, "translationX",
                        xTransformation.toFloat()
                    )
                    animator.setDuration(500)
                    animator.addListener(HomeAnimatorListener(this))
                }
                animator.start()
            }
        }
    }
}
