/*
 * Sets up a loyalty profile screen: it fills text labels through dbHelper, gets an activity-scoped
 * LoyaltySharedViewModel and a fragment-scoped LoyaltyDataStoreViewModel, observes their data and
 * error streams for the life of the view, and attaches click listeners to three views. If the
 * fragment is not attached when setup runs, the root layout is hidden instead. A companion helper
 * loads either the active or the disabled icon for one tier card.
 */
package com.belmelio.app.ui.loyalty.fragments

import unnamed.setVisible
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClickDispatcher13
import unnamed.FragmentRedclubLoyaltyProfileBinding
import unnamed.GlideImageLoader
import unnamed.LoyaltyPage
import unnamed.LoyaltyProfileBinder
import unnamed.OnClickHandler
import unnamed.LoyaltyDataStoreHandler
import androidx.lifecycle.Observer
import unnamed.TierCardBinding
import unnamed.ViewClickDispatcher3
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class RedClubLoyaltyProfileFragment : Hilt_RedClubLoyaltyProfileFragment<FragmentRedclubLoyaltyProfileBinding>() {

    var sharedViewModel: LoyaltySharedViewModel? = null
    lateinit var loyaltyDataStoreVM: LoyaltyDataStoreViewModel
    var tierProgressBars: ArrayList<ProgressBar>? = null
    var selectedTier = 0
    var memberId = ""

    /**
     * Gives the superclass the generated binding's inflate function, which it uses to create the
     * binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentRedclubLoyaltyProfileBinding {
        return FragmentRedclubLoyaltyProfileBinding::inflate
    }

    override fun setUpViews() {
        // If the binding is null, no labels are set.
        binding?.let { mm ->
            dbHelper.setTextLabel(mm.txtPendingPaymentStatus, "lbl_redclub_purchase_pending")
            dbHelper.setTextLabel(mm.txtPendingPaymentDetail, "lbl_gc_details")
            dbHelper.setTextLabel(mm.tvTextPointsEarned, "lbl_redclub_points_earned")
            dbHelper.setTextLabel(mm.tvTextRoomNights, "lbl_redclub_room_night_stayed")
            dbHelper.setTextLabel(mm.tvTextRedclubSavings, "lbl_redclub_savings")
        }

        // requireActivity throws when the fragment is detached, so both view models are fetched
        // only while it is attached.
        if (activity != null && isAdded && !isDetached && !isRemoving) {
            val fragmentActivity = requireActivity()
            // The activity scope lets other fragments in the same activity share this view model
            // instance.
            sharedViewModel = ViewModelProvider(fragmentActivity).get(LoyaltySharedViewModel::class.java)
            loyaltyDataStoreVM = ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)
        }

        if (sharedViewModel != null && activity != null && isAdded && !isDetached && !isRemoving) {
            sharedViewModel?.let { vm ->
                vm.redClubLoyaltyData.observe(viewLifecycleOwner, Observer(LoyaltyProfileBinder(this)))
            }
            // Both observers are bound to viewLifecycleOwner, so they stop receiving updates once
            // the view is destroyed.
            loyaltyDataStoreVM.errorMessage.observe(viewLifecycleOwner, Observer(LoyaltyDataStoreHandler(this)))
        } else {
            // When the shared view model is missing or the fragment is detached, the whole screen
            // is hidden.
            val layout: ConstraintLayout? = binding?.rootLayout
            if (layout != null) {
                layout.setVisible(false)
            }
        }

        binding?.apply {
            // Each dispatcher receives this fragment and an int argument.
            llRedClubDetails.setOnClickListener(ViewClickDispatcher3(this@RedClubLoyaltyProfileFragment, 8))
            llRedClubLoyaltyStatus.setOnClickListener(ClickDispatcher13(this@RedClubLoyaltyProfileFragment, 9))
            cvLoyaltyPoints.setOnClickListener(OnClickHandler(this@RedClubLoyaltyProfileFragment, 3))
        }
    }

    companion object {
        const val DEFAULT_COUNT = 0

        // Loads the tier's active or inactive icon into its card.
        @JvmStatic
        fun launchContactAction(
            fragment: RedClubLoyaltyProfileFragment,
            position: Int,
            list: List<LoyaltyPage.RedClubTier>,
            viewBindings: ArrayList<TierCardBinding>,
            isActive: Boolean
        ) {
            // Returns early so that requireActivity cannot throw on a fragment that is detached or
            // being removed.
            if (fragment.activity == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) return
            if (isActive) {
                // position must be a valid index in both list and viewBindings.
                if (!list[position].tierIcon.isNullOrBlank()) {
                    GlideImageLoader.loadActivityImage(
                        fragment.requireActivity(),
                        list[position].tierIcon,
                        viewBindings[position].tierIcon
                    )
                    // The return keeps the inactive branch from running; an active tier with a
                    // blank tierIcon falls through, but the !isActive check then skips it, so
                    // nothing is loaded.
                    return
                }
            }
            if (!isActive) {
                // For example, isActive false with a blank tierIconDisabled loads nothing.
                if (!list[position].tierIconDisabled.isNullOrBlank()) {
                    GlideImageLoader.loadActivityImage(
                        fragment.requireActivity(),
                        list[position].tierIconDisabled,
                        viewBindings[position].tierIcon
                    )
                }
            }
        }
    }
}
