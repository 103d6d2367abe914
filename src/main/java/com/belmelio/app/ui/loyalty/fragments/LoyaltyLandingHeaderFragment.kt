/*
 * Builds the loyalty landing header. It requests two label keys from LabelLoader while the host
 * activity is live and observes the loyalty icon and red club profile data from two
 * fragment-scoped view models. It then starts the icon load and the profile request, and gives two
 * clickable rows listeners with different integer codes. Both view models are assigned before
 * their observers are registered. The loads are started only after the observers exist.
 */
package com.belmelio.app.ui.loyalty.fragments

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.databinding.FragmentLoyaltyLandingHeaderBinding
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DispatchingClickListener
import unnamed.LabelLoader
import unnamed.LandingHeaderLabelUpdater
import unnamed.LoyaltyStatusLambda
import unnamed.MembershipStatusUpdater
import unnamed.ScreenClickListener

@AndroidEntryPoint
class LoyaltyLandingHeaderFragment :
    Hilt_LoyaltyLandingHeaderFragment<FragmentLoyaltyLandingHeaderBinding>() {

    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    var viewModel: LoyaltyViewModel? = null
    @JvmField
    var statusText: String = ""

    override fun setupViews() {
        // takeIf skips the whole label block when binding is null or the fragment has no activity.
        binding?.takeIf { activity != null }?.let { bin ->
            val currentActivity: Activity? = activity
            // Labels are only requested while the host activity is still alive
            if (currentActivity != null && !currentActivity.isDestroyed && !currentActivity.isFinishing) {
                // The callback is given both the current binding and this fragment.
                LabelLoader.fetchLabels(
                    activity!!,
                    arrayListOf(
                        "lbl_redclub_purchase_pending",
                        "lbl_redclub_header"
                    ),
                    LandingHeaderLabelUpdater(bin, this)

                )
            }
        }

        loyaltyDataStoreVM = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
        // viewModel is nullable, so later uses go through ?. and are skipped if it is null.
        viewModel = ViewModelProvider(this)[LoyaltyViewModel::class.java]
        // These observers use viewLifecycleOwner as owner, so a registration
        // lasts until the fragment view is destroyed.
        loyaltyDataStoreVM.loyaltyIcon.observe(viewLifecycleOwner, Observer(LoyaltyStatusLambda(this)))
        // Unlike the icon observer, this lambda builds a new MembershipStatusUpdater for each
        // emitted value and invokes it.
        viewModel?.redClubLoyaltyData?.observe(viewLifecycleOwner, Observer { MembershipStatusUpdater(this).invoke(it) })
        loyaltyDataStoreVM.loadLoyaltyIconData()

        // apply makes this the binding inside the block, hence the labelled this@ reference to
        // pass the fragment.
        binding?.apply {
            // The pending payment row gets code 6 and the red club details row code 5, each paired
            // with this fragment.
            llPendingPaymentStatus.setOnClickListener(ScreenClickListener(this@LoyaltyLandingHeaderFragment, 6))

            llRedClubDetails.setOnClickListener(DispatchingClickListener(this@LoyaltyLandingHeaderFragment, 5))
        }
        //fetching red club profile data
        viewModel?.getRedClubProfileData()

    }


    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyLandingHeaderBinding =
        FragmentLoyaltyLandingHeaderBinding::inflate

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
