/*
 * Shows the loyalty banner for guests by loading each value from the LoyaltyViewModel's
 * toastMessage into the banner image and fetching banners as soon as observers are set up. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy, and each
 * BannerEvent posted in that time triggers another fetch.
 */
package com.belmelio.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belmelio.app.R
import com.belmelio.app.databinding.FragmentLoyaltyGuestBannerBinding
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BannerEvent
import unnamed.GlideImageLoader

@AndroidEntryPoint
class LoyaltyGuestBannerFragment : BaseViewBindingFragmentHilt<FragmentLoyaltyGuestBannerBinding>() {

    lateinit var loyaltyViewModel: LoyaltyViewModel

    /** The banner's placeholder and image for LoyaltyBannerImageLoader; null while none is set. */
    var bannerViews: unnamed.LoyaltyBannerViews? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyGuestBannerBinding {
        return FragmentLoyaltyGuestBannerBinding::inflate
    }

    override fun setupObservers() {
        // ViewModelProvider scoped to this fragment returns the same ViewModel on later calls, so
        // running setup again keeps the existing instance.
        if (!::loyaltyViewModel.isInitialized) {
            loyaltyViewModel = ViewModelProvider(this).get(LoyaltyViewModel::class.java)
        }
        if (::loyaltyViewModel.isInitialized) {
            loyaltyViewModel.apply {
                // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
                // the binding is not touched after that; each value is loaded as a rounded image,
                // with the loyalty card placeholder passed in.
                toastMessage.observe(viewLifecycleOwner) {
                    GlideImageLoader.loadRoundedImage(
                        it, binding.ivLoyaltyGuestBanner,
                        R.drawable.vector_my_rewards_loyalty_card_placeholder
                    )
                }
                // The fetch runs in the ViewModel's scope, so it is cancelled when the ViewModel
                // is cleared, not when the view goes away.
                viewModelScope.launch {
                    fetchLoyaltyBanners()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy means events are delivered even while
        // the fragment has no view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(banner: BannerEvent) {
        // Events can arrive before setupObservers has run; without this check, reading the
        // lateinit property would throw.
        if (::loyaltyViewModel.isInitialized) {
            loyaltyViewModel.apply {
                viewModelScope.launch {
                    fetchLoyaltyBanners()
                }
            }
        }
    }
}
