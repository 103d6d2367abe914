/*
 * Builds the pay-later payment section on the shared payment view model, following the bank
 * transfer section's pattern but without a submit button. After the attachment check it
 * initialises the view model and runs a PaymentViewStateCoroutine while the fragment is started.
 * It feeds the pay-later methods, flag, visibility, instalment, selected-item and wallet-balance
 * streams to handler objects built over this fragment. The arrow, the type image and the type
 * label forward taps to shared listener classes with numeric codes, and updateStatusIcon sets the
 * arrow image from the view model.
 */
package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import unnamed.VerticalPaymentTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.Observer
import unnamed.ClickDispatcher8
import unnamed.DispatchingClickListener
import unnamed.PaymentFragmentCallback
import unnamed.PaymentListInitializer
import unnamed.PaymentLoadingObserver
import unnamed.PaymentMapHandler
import unnamed.PaymentVisibilityAction
import unnamed.ScreenClickListener
import unnamed.WalletBalanceHandler
import unnamed.PaymentViewStateCoroutine

@AndroidEntryPoint
class BookNowPayLaterPaymentFragment :
    Hilt_BookNowPayLaterPaymentFragment() {

    var isExpanded = false
    var selectedText = ""

    /** Why pay later can't be used now (its view state's error text; empty when it can). */
    var errorMessage = ""

    /** The shared dispatchers' names for the view model and the open flag (ScreenClickListener, ClickDispatcher8). */
    val pnSharedViewModel get() = sharedViewModel
    val isToggled get() = isExpanded

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VerticalPaymentTypeBinding
        get() = VerticalPaymentTypeBinding::inflate

    override fun setupViews() {
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            initSharedViewModel()
            lifecycleScope.launchWhenStarted {
                // The coroutine object is constructed with the fragment and invoked directly,
                // inside the fragment's lifecycleScope rather than the view's.
                PaymentViewStateCoroutine(this@BookNowPayLaterPaymentFragment)()
            }
            sharedViewModel?.payLaterMethods?.observe(this) { PaymentListInitializer(this).invoke(it) }
            sharedViewModel?.flagSetter?.observe(this, Observer(PaymentFragmentCallback(this)))
            sharedViewModel?.payLaterVisibilityLiveData?.observe(this, Observer(PaymentLoadingObserver(this)))
            sharedViewModel?.showInstallmentSectionLiveData?.observe(this, Observer(PaymentVisibilityAction(this)))
            sharedViewModel?.selectedItemsLiveData?.observe(this) { PaymentMapHandler(this).invoke(it) }
            // WalletBalanceHandler is passed as the observer itself, with no Observer wrapper or
            // lambda around it.
            sharedViewModel?.walletBalanceLiveData?.observe(this, WalletBalanceHandler(this))
            binding?.arrowImg?.setOnClickListener(ScreenClickListener(this, 8))
            binding?.paymentTypeImg?.setOnClickListener(DispatchingClickListener(this, 9))
            binding?.paymentTypeTv?.setOnClickListener(ClickDispatcher8(this, 14))
        }
    }
    companion object {
        const val DEFAULT_MODE = 0

        // Shows the arrow drawable that matches the given state
        @JvmStatic
        fun BookNowPayLaterPaymentFragment.updateStatusIcon(
            isHidden: Boolean?
        ) {
            binding?.let { binding ->
                val arrowDrawable = sharedViewModel?.getArrowDrawable(binding.root.context, isHidden)
                if (arrowDrawable != null) {
                    // arrowImg is reached without a safe call here, since let has already
                    // null-checked the binding.
                    binding.arrowImg.setImageDrawable(arrowDrawable)
                }
            }
        }

    }
}
