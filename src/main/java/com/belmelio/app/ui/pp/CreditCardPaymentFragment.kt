package com.belmelio.app.ui.pp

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

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragHorizontalPaymentTypeBinding
        get() = FragHorizontalPaymentTypeBinding::inflate

    override fun setupViews() {
        // Views are only wired while the fragment is attached and not being removed.
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null) {
            initSharedViewModel()
            lifecycleScope.launchWhenStarted {
                CreditCardPaymentCollector()
            }
            // Taps within 1000 ms are debounced to one.
            binding?.layout?.setOnSingleClickListener(debounceTime = 1000L,::CreditCardClickHandler)
            // The arrow stays hidden for this method.
            binding?.arrowImg1?.setVisible(false)
        }
    }
    companion object {
        const val DEFAULT_MODE = 0
    }
}
