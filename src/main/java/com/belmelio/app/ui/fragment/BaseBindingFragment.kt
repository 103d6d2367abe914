package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.model.BookingSessionModel

/**
 * Base of the widget fragments that build their binding through bindingInflater (written: the base
 * was missing). The binding is set from onCreateView until onDestroyView; onBindingReady runs once
 * the view is created. Preferences and labels come from BaseFragment; bookingSessionModel is set by
 * the fragment component (FragmentComponentImpl).
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    var binding: VB? = null

    lateinit var bookingSessionModel: BookingSessionModel

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun onBindingReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater.invoke(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
