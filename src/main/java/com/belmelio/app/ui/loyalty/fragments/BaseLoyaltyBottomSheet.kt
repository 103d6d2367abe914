package com.belmelio.app.ui.loyalty.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.fragment.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil

/**
 * Base of the Red Club profile's parts (the profile, the upgrade card and the benefits): a
 * BaseFragment that owns its view binding, non-null from onCreateView until onDestroyView. Unlike
 * RdBaseFragment it has no payment view model, since these parts keep their own shared one.
 */
abstract class BaseLoyaltyBottomSheet<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null
    val binding: VB? get() = _binding

    @Inject
    lateinit var bookingSessionModel: BookingSessionModel

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setUpViews()

    fun doOnUI(func: () -> Any?) {
        AppUtil.createScope(Dispatchers.Main).launch { func() }
    }

    fun doOnIO(func: () -> Any?) {
        AppUtil.createScope(Dispatchers.IO).launch { func() }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = getBindingInflater().invoke(inflater, container, false)
        return requireNotNull(_binding).root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
