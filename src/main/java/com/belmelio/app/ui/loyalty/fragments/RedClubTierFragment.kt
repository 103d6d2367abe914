/*
 * Hosts the Red Club tier page. It binds loyalty data from an activity-scoped view model and, as a
 * banner click listener, sends an analytics event when the Red Club banner is tapped. setupViews
 * fetches the view model once and passes each emitted value to RedClubTierBinder2.
 * onRedClubBannerClick builds event properties from preferences and hands them to
 * trackCleverTapEvent.
 */
package com.belmelio.app.ui.loyalty.fragments

import unnamed.AnalyticsUtils3
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragRedClubTierVpBinding
import unnamed.RedClubBannerClickListener
import unnamed.RedClubTierBinder2
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class RedClubTierFragment : Hilt_RedClubTierFragment<FragRedClubTierVpBinding>(),
    RedClubBannerClickListener {


    lateinit var viewModel: LoyaltyViewModel


    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragRedClubTierVpBinding {
        return FragRedClubTierVpBinding::inflate
    }

    override fun onRedClubBannerClick() {
        val eventProps = HashMap<String, Any>()
        eventProps["source"] = "homepage_banner"
        // rns_stayed is added only when the stored value is non-null, so otherwise the key is left
        // out rather than set to null.
        if (preferences.getRedClubRoomNightsStayed() != null) {
            eventProps["rns_stayed"] = preferences.getRedClubRoomNightsStayed()
        }
        // Enabled multi-brand maps to group A and disabled maps to B, so disabled gives
        // multibrand_abtest = B.
        if (preferences.isMultiBrandEnabled()) {
            eventProps["multibrand_abtest"] = "A"
        } else {
            eventProps["multibrand_abtest"] = "B"
        }

        // Missing pricing values become empty strings, so these two keys are always present.
        eventProps["redclub_pricing_abtest"] = preferences.getRedClubPricingAbGroup() ?: ""
        eventProps["redclub_pricing_factor"] = preferences.getRedClubPricingFactor() ?: ""

        AnalyticsUtils3.trackCleverTapEvent("redclub profilepage", eventProps)
    }

    override fun setupViews() {
        binding?.apply {

        }

        // The lookup is skipped when an earlier setupViews call already set the property.
        if (!this::viewModel.isInitialized) {
            viewModel = ViewModelProvider(requireActivity())[LoyaltyViewModel::class.java]
        }

        // After the block above, this check always passes, because requireActivity throws rather
        // than leaving the property unset.
        if (this::viewModel.isInitialized) {
            // The observer is bound to the view lifecycle, so it is removed when the view is
            // destroyed.
            viewModel.redClubLoyaltyData.observe(
                viewLifecycleOwner,
                Observer { RedClubTierBinder2(this).invoke(it) }
            )
        }
    }

}
