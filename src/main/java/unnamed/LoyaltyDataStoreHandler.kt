package unnamed

import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment

/**
 * Observer of LoyaltyDataStoreViewModel.errorMessage on the Red Club profile: that live value
 * carries the red point icon's URL once getRedPointIconData has read it (FacilityIconUpdater posts
 * it), and the profile shows it beside the point balance.
 */
class LoyaltyDataStoreHandler(val fragment: RedClubLoyaltyProfileFragment) : (String?) -> Unit {
    override fun invoke(iconUrl: String?) {
        if (iconUrl.isNullOrBlank()) return
        // Glide needs a live activity, so a late value while the fragment is leaving is dropped.
        if (fragment.activity == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) return
        GlideImageLoader.loadActivityImage(fragment.requireActivity(), iconUrl, fragment.binding?.imgLoyaltyIcon)
    }
}
