/*
 * Builds the bank transfer pay-now section of the payment screen on top of the shared payment view
 * model. Once setupViews passes its attachment check, it initialises the shared view model and
 * starts bankTransferPayNowTask while the fragment is started. It then hands each of the view
 * model's LiveData streams to a handler object built over this fragment. Taps on the arrow, the
 * blocked-payment view and the action view go to shared listener classes with a numeric code, and
 * each tap on the pay-now button builds a fresh submitter. updateStatusIcon swaps the arrow image
 * for a drawable that the view model picks from the given state.
 */
package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.setVisible
import unnamed.setOnSingleClickListener
import androidx.lifecycle.Observer
import unnamed.BankTransferModelSubmitter
import unnamed.BankTransferPayNowCallback
import unnamed.BankTransferSummaryObserver
import unnamed.BankTransferToggleListener
import unnamed.BankTransferVisibilityAction
import unnamed.ClickDispatcher8
import unnamed.DispatchingClickListener
import unnamed.GroupVisibilityObserver
import unnamed.ScreenClickListener
import unnamed.bankTransferPayNowTask
import unnamed.paymentStateHandler
import unnamed.pnItemsHandler

@AndroidEntryPoint
class BankTransferPayNowFragment :
    Hilt_BankTransferPayNowFragment() {

    /**
     * Starts collapsed; isToggled below is its read-only alias.
     */
    var isExpanded = false
    var selectedText = ""

    /** Why the section can't be used now (its view state's error text; empty when it can). */
    var errorMessage = ""

    /** The shared dispatchers' names for the view model and the open flag (ScreenClickListener, ClickDispatcher8). */
    val pnSharedViewModel get() = sharedViewModel
    val isToggled get() = isExpanded

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragHorizontalPaymentTypeBinding
        get() = FragHorizontalPaymentTypeBinding::inflate

    override fun setupViews() {
        // Nothing is wired unless the fragment is attached to a live activity and is not being
        // detached or removed, so a late call registers no observers or listeners.
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            initSharedViewModel()
            // Uses the fragment's lifecycleScope rather than the view's, so the task pauses below
            // STARTED and is cancelled only when the fragment itself is destroyed.
            lifecycleScope.launchWhenStarted {
                bankTransferPayNowTask()
            }
            sharedViewModel?.blockedLiveData?.observe(this){
                paymentStateHandler(it)
            }
            sharedViewModel?.bankTransferSummaryLiveData?.observe(this, Observer(BankTransferSummaryObserver(this)))
            sharedViewModel?.pnFlag?.observe(this, Observer(BankTransferToggleListener(this)))
            sharedViewModel?.bankTransferVisibilityLiveData?.observe(this, Observer(BankTransferVisibilityAction(this)))
            sharedViewModel?.bankChannelSelected?.observe(this, Observer(GroupVisibilityObserver(this)))
            sharedViewModel?.payNowCallbackLiveData?.observe(this) { BankTransferPayNowCallback(this).invoke(it) }
            sharedViewModel?.pnItemsLiveData?.observe(this){
                pnItemsHandler(it)
            }
            // The codes differ per fragment: the pay-later section builds these same three
            // listener classes with 8, 9 and 14.
            binding?.arrowImg1?.setOnClickListener(ScreenClickListener(this, 7))
            binding?.viewBlockedPayment?.setOnClickListener(DispatchingClickListener(this, 8))
            binding?.paymentActionView?.setOnClickListener(ClickDispatcher8(this, 13))
            binding?.payNowButton?.setOnSingleClickListener(1000L) { BankTransferModelSubmitter(this).invoke() }
            dbHelper.setTextLabel(binding?.payNowButton,"confirm")
            // The section's group holds pay at store's button too (PayAtStoreFragment): only this one shows here.
            binding?.confirmButton?.setVisible(false)
            dbHelper.setTextLabel(binding?.blockedWarning?.titleText,"temprory_block_msg")
            dbHelper.setTextLabel(binding?.blockedWarning?.subtitleText,"try_after_some_time")

        }
    }
    companion object {
        const val DEFAULT_MODE = 0

        // Shows the arrow drawable that matches the given state
        @JvmStatic
        fun BankTransferPayNowFragment.updateStatusIcon(
            isHidden: Boolean?
        ) {
            // Leaves the current icon in place when the binding is gone or the view model returns
            // no drawable; a null isHidden is passed on unchanged.
            binding?.let { binding ->
                val arrowDrawable = sharedViewModel?.getArrowDrawable(binding.root.context, isHidden)
                if (arrowDrawable != null) {
                    this.binding?.arrowImg1?.setImageDrawable(arrowDrawable)
                }
            }
        }

    }
}
