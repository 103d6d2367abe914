package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.model.BookingSessionModel
import javax.inject.Inject

/**
 * Base of the home widgets that own a view binding and only observe their view model
 * (LoyaltyGuestBannerFragment): the binding is set from onCreateView until onDestroyView, and
 * setupObservers runs once the view exists.
 */
abstract class BaseViewBindingFragmentHilt<VB : ViewBinding> : BaseFragment() {

    @Inject
    lateinit var bookingSessionModel: BookingSessionModel

    private var _binding: VB? = null

    /** Throws outside onCreateView..onDestroyView. */
    val binding: VB get() = requireNotNull(_binding)

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setupObservers()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
