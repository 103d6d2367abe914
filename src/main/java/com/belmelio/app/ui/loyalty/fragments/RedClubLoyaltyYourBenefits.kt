/*
 * Shows the member's loyalty benefits. Rewards from the activity-scoped shared view model go to
 * BenefitsResultHandler, and the current tier from a fragment-scoped data store view model goes to
 * BenefitIconBinder. setUpViews registers both observers before asking the data store view model
 * for the top benefits list. setRootVisibility lets other code show or hide the whole view.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BenefitIconBinder
import unnamed.BenefitsResultHandler
import unnamed.FragmentRedClubLoyaltyYourBenefitsBinding
import androidx.lifecycle.ViewModelProvider
import unnamed.setVisible

import kotlinx.coroutines.launch
import unnamed.AppUtil
@AndroidEntryPoint
class RedClubLoyaltyYourBenefits :
    Hilt_RedClubLoyaltyYourBenefits<FragmentRedClubLoyaltyYourBenefitsBinding>() {

    lateinit var sharedViewModel: LoyaltySharedViewModel

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRedClubLoyaltyYourBenefitsBinding {
        return FragmentRedClubLoyaltyYourBenefitsBinding::inflate
    }

    override fun setUpViews() {
        if (activity != null && isAdded && !isDetached && !isRemoving) {
            sharedViewModel = ViewModelProvider(requireActivity())[LoyaltySharedViewModel::class.java]
            // Scoped to this fragment, unlike sharedViewModel, so its state is not shared with
            // other fragments of the activity.
            loyaltyDataStoreVM = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
        }
        if (this::sharedViewModel.isInitialized) {

            // With viewLifecycleOwner the observer is removed when the view is destroyed, so a
            // recreated view does not pile up observers.
            sharedViewModel.rewardsList.observe(viewLifecycleOwner,
                Observer { BenefitsResultHandler(this).invoke(it) })
        }
       loyaltyDataStoreVM.currentTier.observe(viewLifecycleOwner,
            Observer(BenefitIconBinder(this)))

        // The label text is looked up by key through dbHelper.
        dbHelper.setTextLabel(binding?.tvYourBenefits,"lbl_rc_your_benefits")
        // 3: context and start take their defaults
        loyaltyDataStoreVM.getLoyaltyTopBenefitsList()
    }

    /**
     * Toggles the root view only, and does nothing if the binding is null.
     */
    fun setRootVisibility(visible : Boolean)
    {
        binding?.root?.setVisible(visible)
    }

}
