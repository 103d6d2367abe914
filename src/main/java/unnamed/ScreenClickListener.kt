/*
 * Sends a click to one of many screen actions, chosen by the integer kind given at construction.
 * The target is cast to the class that kind expects, so a mismatched pair throws
 * ClassCastException when clicked. Kinds 0 through 11 each have their own branch, and any other
 * value falls through to the search reset. The branches dismiss or finish the target, advance a
 * pager, slide a view, toggle a flag through a shared view model, or start another activity with
 * extras.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.PnSharedViewModel
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.home.HomeOnBoardingActivity
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyTnCBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.reward.LoyaltyRewardListActivity
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.search.SearchBaseActivity

/**
 * Each instance serves one action, so the caller must pair kind and target correctly. The target
 * is held strongly for as long as the listener lives.
 */
class ScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as GiftCardLandingPageActivity).finish()
            }
            1 -> {
                (target as ChangeGcMessageBottomSheetDialog).dismiss()
            }
            2 -> {
                val t = target as HdRedClubPriceFragment
                // If the binding or the layout is null, this does nothing.
                t.binding?.includedInfo?.demographicLayout?.let { it.setVisible(false) }
            }
            3 -> {
                val t = target as HomeOnBoardingActivity
                val binding = t.viewBinding
                val currentItem: Int = binding.viewPager.getCurrentItem()
                val pages = t.preferences.getHomeOnBoarding()
                // Example: with 3 onboarding pages, a click on item 2 (the last) finishes with a
                // fade. A click on item 0 or 1 moves the pager forward by one.
                if (currentItem + 1 == pages.size) {
                    t.finishAfterTransition()
                    t.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
                } else {
                    val binding2 = t.viewBinding
                    val viewPager: ViewPager2 = binding2.viewPager
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1)
                }
            }
            4 -> {
                val t = target as NewHomeFragment
                val move: ObjectAnimator
                // When collapsed, the spin-and-win layout slides back to translationX 0. Otherwise
                // it slides to -60 dp. Both moves take 500 ms, each with its own listener.
                if (t.isSpinAndWinCollapsed) {
                    val spinAndWinView = t.view?.findViewById<View>(R.id.spinAndWinLyt)
                    move = ObjectAnimator.ofFloat(
                        spinAndWinView,
                        "translationX",
                        UiUtils.convertDpToPixel(0F, t.activity)
                    )
                    move.duration = 500
                    move.addListener(HomeFragmentAnimatorListener(t))
                } else {
                    val spinAndWinView = t.view?.findViewById<View>(R.id.spinAndWinLyt)
                    move = ObjectAnimator.ofFloat(
                        spinAndWinView,
                        "translationX",
                        UiUtils.convertDpToPixel(-60F, t.activity)
                    )
                    move.duration = 500
                    move.addListener(HomeFragmentAnimListener(t))
                }
                move.start()
            }
            5 -> {
                (target as LoyaltyTnCBottomSheetDialog).dismiss()
            }
            6 -> {
                val t = target as LoyaltyLandingHeaderFragment
                // The clicked view is disabled at once, and a ViewStateRunnable for it is posted
                // 500 ms later, so it takes no further clicks before then.
                if (view != null) {
                    view.isEnabled = false
                    view.postDelayed(ViewStateRunnable(2, view), 500)
                }
                // The activity starts only when the host activity exists and is neither destroyed
                // nor finishing. The member id extra comes from statusText.
                if (t.activity != null && t.activity?.isDestroyed == false && t.activity?.isFinishing == false
                ) {
                    val intent = Intent(t.activity!!, PpStepsActivity::class.java)
                    intent.putExtra("extra_member_id", t.statusText)
                    intent.putExtra("extra-move-to-home", false)
                    intent.putExtra("extra_is_red_club_voucher", true)
                    intent.putExtra("param_redclub_purchase_move", true)
                    t.context?.startActivity(intent)
                }
            }
            7 -> {
                val t = target as BankTransferPayNowFragment
                val model: PnSharedViewModel? = t.sharedViewModel
                if (model != null) {
                    // The new flag is the inverse of the fragment's current isExpanded, so each
                    // click flips it through the shared model. With no model, nothing happens.
                    val expand = !t.isExpanded
                    model.updateState(SetPnFlagAction(model, expand))
                }
            }
            8 -> {
                val t = target as BookNowPayLaterPaymentFragment
                val model: PnSharedViewModel? = t.sharedViewModel
                if (model != null) {
                    // This is the same toggle as kind 7, but it goes through a different update
                    // action class.
                    val expand = !t.isExpanded
                    model.updateState(PnSharedBooleanSetter(model, expand))
                }
            }
            9 -> (target as EWalletOptionDetailActivity).onBackPressed()
            10 -> {
                val t = target as PpStepsActivity
                // If the shared model holds no gift card voucher, nothing opens.
                val model: GiftCardVoucherModel? = t.ppSharedVm.giftCardVoucher.value
                if (model != null) {
                    val intent = Intent(t, GcDetailsActivity::class.java)
                    intent.putExtra("extra_gift_card_voucher", model)
                    intent.putExtra("key-source", "bank_transfer_steps")
                    t.startActivity(intent)
                }
            }
            11 -> {
                val t = target as ScratchRewardDialogFragment
                // This runs only while the fragment is attached to an activity and is not being
                // removed. Dismiss and launch share one try block, so a failure after dismissing
                // is only logged, and only when Crashlytics is enabled in the config.
                if (t.activity != null && t.isAdded && !t.isDetached && !t.isRemoving) {
                    try {
                        t.dismiss()
                        val intent = Intent(t.requireActivity(), LoyaltyRewardListActivity::class.java)
                        intent.putExtra("source", t.source)
                        t.startActivity(intent)
                    } catch (ex: Exception) {
                        val settings = t.appConfig
                        if (settings != null && settings.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(t), ex.message, ex)
                        }
                    }
                }
            }
            else -> {
                // This is the fallback for every kind not listed above. It clears the search text
                // and resets the search state fully, then clears results and suggestions, shows
                // the area list and hides the keyboard.
                val t = target as SearchBaseActivity
                val viewSearchDateBinding = t.viewSearchDateBinding
                viewSearchDateBinding.searchEt.setText("")
                val searchSharedVm: SearchSharedVm = t.searchSharedVm
                val isFullReset = true
                // The full reset is applied before the results are cleared, and both go through
                // updateSearchState in that order.
                searchSharedVm.updateSearchState(ResetSearchUpdate(searchSharedVm, isFullReset))
                searchSharedVm.updateSearchState(ClearSearchResultsUpdate(searchSharedVm))
                searchSharedVm.suggestions.clear()
                t.setAreaListVisible(true)
                val viewSearchDateBinding1 = t.viewSearchDateBinding
                t.hideKeyboard(viewSearchDateBinding1.searchEt)
            }
        }
    }
}
