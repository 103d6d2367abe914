/*
 * Shows the pay-at-store payment option and drives it from the shared view model. Once the
 * fragment is attached, setupViews prepares the shared view model, starts a view-state coroutine
 * and subscribes one handler per LiveData stream, each handler receiving this fragment. It then
 * wires the click listeners and sets text labels by key.
 */
package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import unnamed.setVisible
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DispatchingClickListener
import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding
import unnamed.ClickDispatcher8
import unnamed.PayAtStoreBankHandler
import unnamed.PayAtStoreBlockedHandler
import unnamed.PayAtStoreClickHandler
import unnamed.PayAtStoreEventCallback
import unnamed.PayAtStorePromoHandler
import unnamed.PayAtStoreTimerHandler
import unnamed.PayAtStoreToggleListener
import unnamed.PayAtStoreViewStateCoroutine
import unnamed.PayAtStoreVisibilityHandler
import unnamed.ClickDispatcher10
import unnamed.setOnSingleClickListener

@AndroidEntryPoint
class PayAtStoreFragment : Hilt_PayAtStoreFragment() {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun applyPaymentIcon(payAtStoreFragment: PayAtStoreFragment, useStates: Boolean?) {
            payAtStoreFragment.binding?.let {
                payAtStoreFragment.sharedViewModel?.getArrowDrawable(it.root.context, useStates)
                    ?.let { drawable ->
                        it.paymentIcon.setImageDrawable(drawable)
                    }
            }
        }
    }

    /**
     * Hands over the generated inflate function by reference, matching the inflater, parent and
     * attach-flag signature.
     */
    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragHorizontalPaymentTypeBinding =
        FragHorizontalPaymentTypeBinding::inflate

    var isBlockingVisible: Boolean = false

    var errorMessage = ""

    /** The shared dispatchers' name for the open flag (ClickDispatcher8 15). */
    val isToggled get() = isBlockingVisible

    override fun setupViews() {
        val binding = binding
        // Bails out before anything is registered when the fragment has no activity, is detached
        // or is being removed.
        if (activity == null || !isAdded || isDetached || isRemoving || activity == null) return

        // Must come before the observers below: they reach the shared view model through safe
        // calls, so if it is still null every subscription is skipped without error.
        initSharedViewModel()

        // The coroutine runs only while the fragment is at least started and is suspended below
        // that state.
        lifecycleScope.launchWhenStarted(
            PayAtStoreViewStateCoroutine(
                this
            )
        )

        // Observers are tied to the fragment's own lifecycle, so they are removed when the
        // fragment is destroyed.
        sharedViewModel?.blockedLiveData?.observe(
            this,
            Observer(PayAtStoreBlockedHandler(this))
        )

        sharedViewModel?.timerLiveData?.observe(this, Observer(PayAtStoreTimerHandler(this)))

        sharedViewModel?.payAtStoreToggle?.observe(
            this,
            Observer(PayAtStoreToggleListener(this))
        )

        sharedViewModel?.statusLiveData?.observe(
            this,
            Observer(PayAtStoreVisibilityHandler(this))
        )


        sharedViewModel?.storeChannelSelected?.observe(this, Observer(PayAtStoreBankHandler(this)))

        sharedViewModel?.helpTextLiveData?.observe(this, Observer(PayAtStorePromoHandler(this)))

        // Unlike the other streams, a new callback is created for every emitted value.
        sharedViewModel?.giftItemsLiveData?.observe(this, Observer { PayAtStoreEventCallback(this).invoke(it) })

        binding?.apply {
            paymentIcon?.setOnClickListener(DispatchingClickListener(this@PayAtStoreFragment, 10))
            secondaryView?.setOnClickListener(ClickDispatcher8(this@PayAtStoreFragment, 15))
            tertiaryView?.setOnClickListener(ClickDispatcher10(this@PayAtStoreFragment, 16))
            // Ignores repeated taps within one second
            confirmButton?.setOnSingleClickListener(
                1000L,
                PayAtStoreClickHandler(this@PayAtStoreFragment)
            )
            // The section's group holds bank transfer's button too (BankTransferPayNowFragment): only this one shows here.
            payNowButton?.setVisible(false)
        }

        dbHelper.setTextLabel(binding?.confirmButton, "confirm")

        dbHelper.setTextLabel(
            binding?.blockedWarning?.titleText,
            "temprory_block_msg"
        )
        dbHelper.setTextLabel(
            binding?.blockedWarning?.subtitleText,
            "try_after_some_time"
        )
    }
}
