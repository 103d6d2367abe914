/*
 * Builds the credit card payment section. After the attachment check it initialises the shared
 * view model and subscribes a CreditCardPaymentCollector to view state while the view is started.
 * It routes taps on the whole layout to CreditCardClickHandler and hides the arrow.
 */
package com.belmelio.app.ui.pp

import unnamed.CreditCardClickHandler
import unnamed.CreditCardPaymentCollector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.belmelio.app.databinding.FragHorizontalPaymentTypeBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.setOnSingleClickListener
import unnamed.setVisible

@AndroidEntryPoint
class CreditCardPaymentFragment :
    Hilt_CreditCardPaymentFragment() {

    var selectedText = ""

    /** Why the card can't be used now (its view state's error text; empty when it can). */
    var errorMessage = ""

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragHorizontalPaymentTypeBinding
        get() = FragHorizontalPaymentTypeBinding::inflate

    override fun setupViews() {
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            initSharedViewModel()
            // Scoped to viewLifecycleOwner, unlike the sibling sections, so collection stops when
            // the view is destroyed even if the fragment lives on.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                CreditCardPaymentCollector(this@CreditCardPaymentFragment).subscribeViewState()
            }
            binding?.layout?.setOnSingleClickListener(1000L, CreditCardClickHandler(this))
            binding?.arrowImg1?.setVisible(false)
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
