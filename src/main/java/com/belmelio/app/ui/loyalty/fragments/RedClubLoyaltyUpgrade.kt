/*
 * Shows a Red Club upgrade card filled with loyalty data from a view model shared at activity
 * scope. setUpViews gets that view model only while the fragment is attached, then passes each
 * emitted value to RedClubUpgradeBinder. Tapping the book/buy button hides the card and the whole
 * root.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentRedClubLoyaltyUpgradeBinding
import unnamed.RedClubUpgradeBinder
import androidx.lifecycle.ViewModelProvider
import unnamed.setVisible

@AndroidEntryPoint
class RedClubLoyaltyUpgrade :
    Hilt_RedClubLoyaltyUpgrade<FragmentRedClubLoyaltyUpgradeBinding>() {


    lateinit var sharedViewModel: LoyaltySharedViewModel

    companion object {
        const val defaultCode = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRedClubLoyaltyUpgradeBinding {
        return FragmentRedClubLoyaltyUpgradeBinding::inflate
    }

    override fun setUpViews() {
        // These checks guard requireActivity, which throws when the fragment has no activity; if
        // any check fails, sharedViewModel stays unset.
        if (activity != null && isAdded && !isDetached && !isRemoving) {
            sharedViewModel = ViewModelProvider(requireActivity())[LoyaltySharedViewModel::class.java]
        }
        // The isInitialized check is needed because reading an unset lateinit property throws.
        if (this::sharedViewModel.isInitialized) {

            // The fragment itself is the lifecycle owner here, so updates follow the fragment's
            // lifecycle rather than its view's.
            sharedViewModel.redClubLoyaltyData.observe(this,
                Observer(RedClubUpgradeBinder(this)))
        }
        // without the shared view model the whole view is hidden
        else
        {
            binding?.root?.setVisible(false)
        }
        binding?.btnBookBuy?.setOnClickListener {
            binding?.cardUpgradeContainer?.setVisible(false)
            binding?.root?.setVisible(false)
        }

    }

}
