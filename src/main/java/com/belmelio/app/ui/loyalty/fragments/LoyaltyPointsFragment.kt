/*
 * Sets up a loyalty points screen from a fragment-scoped view model. On setup it observes the
 * reward list and loyalty icon with handlers bound to this fragment, launches a booster-list
 * coroutine, then requests icon data. The observers use the view's lifecycle, so they detach when
 * the view is destroyed.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belmelio.app.databinding.FragmentLoyaltyPointsBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.LoyaltyBoosterListCoroutine
import unnamed.LoyaltyIconHandler
import unnamed.LoyaltyPointsBinder as RewardListHandler

@AndroidEntryPoint
class LoyaltyPointsFragment :
    Hilt_LoyaltyPointsFragment<FragmentLoyaltyPointsBinding>() {

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel

    override fun setupViews() {
        // ViewModelProvider(this) ties the view model to this fragment, so the instance is kept
        // across configuration changes.
        loyaltyDataStoreVM = ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)

        loyaltyDataStoreVM.rewardList.observe(viewLifecycleOwner, Observer(RewardListHandler(this)))
        loyaltyDataStoreVM.loyaltyIcon.observe(viewLifecycleOwner, Observer(LoyaltyIconHandler(this)))

        // Runs in the view model's scope, not the view's, so the coroutine continues after
        // onDestroyView until the view model is cleared.
        loyaltyDataStoreVM.viewModelScope.launch(
            block = { LoyaltyBoosterListCoroutine(loyaltyDataStoreVM)() }
        )

        loyaltyDataStoreVM.loadLoyaltyIconData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyPointsBinding {
        // The inflate reference matches the (inflater, parent, attach) signature the base class
        // expects.
        return FragmentLoyaltyPointsBinding::inflate
    }
}
