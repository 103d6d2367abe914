package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import unnamed.VerticalPaymentTypeBinding as FragVerticalPaymentTypeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BookNowPayLaterPaymentFragment :
    Hilt_BookNowPayLaterPaymentFragment() {

    var isExpanded = false
    var selectedText = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragVerticalPaymentTypeBinding
        get() = FragVerticalPaymentTypeBinding::inflate

    override fun setupViews() {
        // Views are only wired while the fragment is attached and not being removed.
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            initSharedViewModel()
            // Suspends below STARTED and is cancelled with lifecycleScope.
            lifecycleScope.launchWhenStarted {
                PaymentViewStateCoroutine()
            }
            // Each observer is bound to the fragment's lifecycle, not the view's.
            sharedViewModel?.paymentMethodsLiveData?.observe(this,::PaymentListInitializer)
            sharedViewModel?.hotelCode?.observe(this,::PaymentFragmentCallback)
            sharedViewModel?.payLaterSummaryLiveData?.observe(this,::PaymentLoadingObserver)
            sharedViewModel?.payLaterVisibilityLiveData?.observe(this,::PaymentVisibilityAction)
            sharedViewModel?.selectedItemsLiveData?.observe(this,::PaymentMapHandler)
            sharedViewModel?.walletBalanceLiveData?.observe(this, ::WalletBalanceHandler)
            binding?.arrowImg?.setOnClickListener(::ScreenClickListener)
            binding?.paymentTypeImg?.setOnClickListener(::DispatchingClickListener)
            binding?.paymentTypeTv?.setOnClickListener(::ClickDispatcher8)
        }
    }
    companion object {
        const val DEFAULT_MODE = 0

        // Shows the arrow drawable that matches the given state
        @JvmStatic
        fun BookNowPayLaterPaymentFragment.updateStatusIcon(
            isHidden: Boolean?
        ) {
            // Does nothing when the binding is gone.
            binding?.let { binding ->
                val arrowDrawable = sharedViewModel?.getArrowDrawable(binding.root.context, isHidden)
                // A null drawable keeps the current arrow.
                if (arrowDrawable != null) {
                    binding.arrowImg.setImageDrawable(arrowDrawable)
                }
            }
        }

    }
}
