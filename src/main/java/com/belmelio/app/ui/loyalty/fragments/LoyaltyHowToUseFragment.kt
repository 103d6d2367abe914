/*
 * Builds the loyalty how-to-use screen. setupViews gets a fragment-scoped
 * LoyaltyDataStoreViewModel, observes its rewardList and loyaltyIcon through LoyaltyInfoBinder and
 * LoyaltyIconLambda, then asks the view model to load both.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belmelio.app.databinding.FragmentLoyaltyHowToUseBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.LoyaltyIconLambda
import unnamed.LoyaltyInfoBinder

@AndroidEntryPoint
class LoyaltyHowToUseFragment :
    Hilt_LoyaltyHowToUseFragment<FragmentLoyaltyHowToUseBinding>() {

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel

    override fun setupViews() {

        // ViewModelProvider(this) scopes the view model to this fragment, so it is not shared with
        // other fragments.
        loyaltyDataStoreVM = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
        loyaltyDataStoreVM.rewardList.observe(viewLifecycleOwner, Observer(LoyaltyInfoBinder(this)))
        loyaltyDataStoreVM.loyaltyIcon.observe(viewLifecycleOwner, Observer(LoyaltyIconLambda(this)))
        loyaltyDataStoreVM.run {
            // fetchRewardList runs in a coroutine in viewModelScope, so it is cancelled when the
            // view model is cleared, not when the view is destroyed.
            viewModelScope.launch { fetchRewardList() }
        }
        // The icon load is called directly, with no coroutine launched here.
        loyaltyDataStoreVM.loadLoyaltyIconData()
    }

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyHowToUseBinding
    = FragmentLoyaltyHowToUseBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
