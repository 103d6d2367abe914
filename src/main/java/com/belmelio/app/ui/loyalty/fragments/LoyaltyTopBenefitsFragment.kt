/*
 * Shows the top loyalty benefits in a list whose layout comes from inflateTopBenefitsBinding.
 * setupViews first fetches the view model, then gives the list an adapter and layout manager, then
 * observes the current tier, and last starts the benefits load. The view model field must be set
 * first because both the observer and the load use it.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import unnamed.FragmentLoyaltyTopBenefitsBinding
import androidx.lifecycle.Observer
import unnamed.TopBenefitsAdapter
import unnamed.TopBenefitsUpdater
import androidx.lifecycle.ViewModelProvider

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoyaltyTopBenefitsFragment :
    Hilt_LoyaltyTopBenefitsFragment<FragmentLoyaltyTopBenefitsBinding>() {

    var benefitsAdapter: TopBenefitsAdapter? = null
    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    var snapHelper: PagerSnapHelper? = null

    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyTopBenefitsBinding {
        return ::inflateTopBenefitsBinding
    }

    override fun setupViews() {
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        loyaltyDataStoreVM =
            ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)
        if (activity != null) {
            activity?.let { local ->
                if (!(local.isDestroyed) && !(local.isFinishing)) {
                    benefitsAdapter = TopBenefitsAdapter()

                    val linearLayoutManager = LinearLayoutManager(activity)
                    // START_POSITION is 0, the value of LinearLayoutManager.HORIZONTAL, so the
                    // list scrolls sideways.
                    linearLayoutManager.orientation = START_POSITION
                    binding?.rcvTopBenefits?.layoutManager =
                        linearLayoutManager
                    binding?.rcvTopBenefits?.adapter =
                        benefitsAdapter
                }
            }
        }
        // The observer is tied to the view lifecycle, so updates stop once the fragment's view is
        // destroyed. Each new tier value goes to a TopBenefitsUpdater that holds this fragment.
        loyaltyDataStoreVM.currentTier.observe(
            this.viewLifecycleOwner,
            Observer(
                TopBenefitsUpdater(this)
            )
        )
        val model = loyaltyDataStoreVM
        // Loads the top benefits within the view model's own coroutine scope.
        model.getLoyaltyTopBenefitsList()
    }

    companion object {
        const val START_POSITION = 0
    }
}
