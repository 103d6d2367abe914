package com.belmelio.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.ui.fragment.BaseFragment
import javax.inject.Inject

/**
 * A home widget fragment drawn from the stored banners (SpotLightFragment): it inflates its
 * binding, and fills it once the view exists (updateSpotlight). The Hilt graph sets
 * preferences, bookingSessionModel and dbHelper.
 */
abstract class ThemeFragment<VB : ViewBinding> : BaseFragment() {

    @Inject
    lateinit var bookingSessionModel: BookingSessionModel

    var binding: VB? = null

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB?

    /** Shows the widget for the stored banners, or hides it. */
    abstract fun updateSpotlight()

    open fun clearCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = bindingInflater.invoke(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSpotlight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
