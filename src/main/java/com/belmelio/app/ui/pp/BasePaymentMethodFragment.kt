package com.belmelio.app.ui.pp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.ui.fragment.RdBaseFragment

/**
 * The base of the pay-now page's payment-method sections (card, bank transfer, pay later; written:
 * the class was missing): an RdBaseFragment whose binding comes from the section's bindingInflater.
 */
abstract class BasePaymentMethodFragment<VB : ViewBinding> : RdBaseFragment<VB>() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun inflateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, VB> = bindingInflater
}
