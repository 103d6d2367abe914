/*
 * Drives the e-wallet payment-type section inside a payment screen. setupViews runs only while the
 * fragment is attached, binds the shared view model and starts a coroutine subscription on the
 * view lifecycle. It then observes the shared LiveData streams for methods, toggle, visibility,
 * blocked state, Redclub items and balance, and attaches click handlers to the arrow, image and
 * title. The companion's updateImageDrawable swaps the arrow icon from the shared view model.
 * onDestroyView empties the per-view cache.
 */
package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import unnamed.VerticalPaymentTypeBinding
import unnamed.SwitchingObserver
import unnamed.SmallSwitchingObserver
import unnamed.EwalletAdapterSetter
import unnamed.EwalletLoadingObserver
import unnamed.EwalletObserver
import unnamed.EwalletStateObserver
import unnamed.EwalletRedclubObserver
import unnamed.SwitchObserverAdapter
import unnamed.ClickHandler3
import unnamed.ViewClickDispatcher3
import unnamed.ChangeObserver
import unnamed.BranchObserver
import unnamed.EwalletBalanceObserver
import unnamed.EwalletPhStateSubscription

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
@AndroidEntryPoint
class EwalletFragment : Hilt_EwalletFragment() {
    companion object {
        const val defaultCode = 0

        /**
         * Does nothing when the view binding is gone or the view model returns no drawable, so it
         * is harmless after the view is destroyed.
         */
        fun updateImageDrawable(fragment: EwalletFragment, b: Boolean?) {
            val fragmentBinding = fragment.binding

            if (fragmentBinding != null) {
                val sharedVM = fragment.sharedViewModel
                val arrowImageDrawable = sharedVM?.getArrowDrawable(fragmentBinding.root.context, b)
                if (arrowImageDrawable != null) {
                    fragmentBinding.arrowImg.setImageDrawable(arrowImageDrawable)
                }
            }
        }
    }

    var dataLoaded = false
    /**
     * Emptied in clearViewCache, which onDestroyView calls, so entries never outlive one view.
     */
    val cache = mutableMapOf<Any, Any>()
    var currentTitle: String = ""

    /** The shared dispatchers' name for the open flag (ViewClickDispatcher3 10). */
    val isWalletSelected get() = dataLoaded
    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> VerticalPaymentTypeBinding {
        return { layoutInflater, viewGroup, attachToParent -> VerticalPaymentTypeBinding.inflate(layoutInflater, viewGroup, attachToParent) }
    }


    override fun setupViews() {
        // Captured before the guard, so it may be null; every use below is null-safe.
        val viewBinding: VerticalPaymentTypeBinding? = binding
        // Returns before any observer or listener is registered when the fragment is not attached,
        // is detached, or is being removed.
        if (activity == null || !isAdded || isDetached || isRemoving || activity == null) return

        initSharedViewModel()
        // The coroutine runs in the view lifecycle's scope, so it is cancelled together with the
        // view.
        val fragmentScope = viewLifecycleOwner.lifecycleScope
        fragmentScope.launch(block = EwalletPhStateSubscription(this))

        // Every observer below is registered with the fragment's view lifecycle owner.
        sharedViewModel?.ewalletMethods?.observe(viewLifecycleOwner) { EwalletAdapterSetter(this@EwalletFragment).invoke(it) }
        sharedViewModel?.ewalletToggle?.observe(viewLifecycleOwner, androidx.lifecycle.Observer(EwalletLoadingObserver(this@EwalletFragment)))
        sharedViewModel?.ewalletVisibilityLiveData?.observe(viewLifecycleOwner, androidx.lifecycle.Observer(EwalletObserver(this@EwalletFragment)))
        sharedViewModel?.blockedLiveData?.observe(viewLifecycleOwner, ChangeObserver(EwalletStateObserver(this@EwalletFragment), 21))
        sharedViewModel?.redclubItemsLiveData?.observe(viewLifecycleOwner, ChangeObserver(EwalletRedclubObserver(this@EwalletFragment), 19))
        sharedViewModel?.walletBalanceLiveData?.observe(viewLifecycleOwner) { EwalletBalanceObserver(this@EwalletFragment).invoke(it) }

        viewBinding?.arrowImg?.setOnClickListener(ClickHandler3(this@EwalletFragment, 11))
        // The image and the title share dispatcher code 10, so tapping either one has the same
        // effect.
        viewBinding?.paymentTypeImg?.setOnClickListener(ViewClickDispatcher3(this@EwalletFragment, 10))
        viewBinding?.paymentTypeTv?.setOnClickListener(ViewClickDispatcher3(this@EwalletFragment, 10))


    }



    override fun clearViewCache()
    {
        cache.clear()
    }



    override fun onDestroyView()
    {
        super.onDestroyView()

        // Runs after super so the cache is cleared once the view teardown has finished.
        clearViewCache()
    }

}
