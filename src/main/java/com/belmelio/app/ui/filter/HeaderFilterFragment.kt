/*
 * Hides the header filter's root view as soon as its views are set up. It takes FilterVm from the
 * host activity's ViewModelProvider, so it gets the same instance as any other caller scoped to
 * that activity.
 */
package com.belmelio.app.ui.filter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.belmelio.app.bl.framework.vm.filter.FilterVm
import com.belmelio.app.databinding.FragHeaderFilterBinding

import dagger.hilt.android.AndroidEntryPoint

import unnamed.setVisible

@AndroidEntryPoint
class HeaderFilterFragment : Hilt_HeaderFilterFragment<FragHeaderFilterBinding>() {

    lateinit var filterVm: FilterVm

    override fun setupViews() {
        // Scoping to the activity lets the view model outlive this fragment's view. The view model
        // is fetched before the binding check, so it is set even when there is no binding.
        filterVm = ViewModelProvider(activity!!).get(FilterVm::class.java)
        if (binding == null) return
        binding?.root?.setVisible(false)

        // ensures the view model has been initialised
        filterVm.javaClass
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragHeaderFilterBinding =
        FragHeaderFilterBinding::inflate

    fun setupObservers() {
        throw NullPointerException()
    }

}
