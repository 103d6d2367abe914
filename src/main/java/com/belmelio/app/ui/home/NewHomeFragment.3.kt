package com.belmelio.app.ui.home

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
import com.belmelio.app.ui.fragment.IncompleteBookingWidgetFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import unnamed.BannerHelper
import unnamed.CheckInLoader
import unnamed.ColorResolver
import unnamed.DialogListenerHost
import unnamed.DrawableUtils2
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import unnamed.HomeOverlay
import unnamed.InitialsDrawable
import unnamed.LogTagProvider
import unnamed.MediaCodecHelper
import unnamed.OnItemClickListener
import unnamed.PartnerBinding
import unnamed.RateStayBinding
import unnamed.RedClubWidgetBinding
import unnamed.ReferralRewardsViewModel
import unnamed.ServiceSectionBinding
import unnamed.TagUtil
import unnamed.TaglineBinding

@AndroidEntryPoint
class NewHomeFragment : Hilt_NewHomeFragment(),
    View.OnClickListener,
    OnItemClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    IncompleteBookingWidgetFragment.VisibilityListener,
    DialogListenerHost.InboxCountListener,
    ReferralRewardsViewModel.ReferralCallback,
    ScratchRewardDialogFragment.TokenCallback {

    @JvmField
    var pendingDeepLink: String? = null

    @JvmField
    var homeViewModel: HomeFragmentVm? = null

    @JvmField
    var binding: HomeOverlay? = null

    @JvmField
    var isNearMeActive = false

    /**
     * Section bindings stay null until their sections exist; each label update below is skipped
     * for a null binding.
     */
    @JvmField
    var priceBanner: RateStayBinding? = null
    @JvmField
    var rateUsViewContainer: FragmentContainerView? = null
    @JvmField
    var rateUsView: FragmentContainerView? = null
    @JvmField
    var rateUsBinding: PartnerBinding? = null
    @JvmField
    var bannerHelper: BannerHelper? = null
    @JvmField
    var serviceBinding: ServiceSectionBinding? = null
    @JvmField
    var tagline: TaglineBinding? = null
    @JvmField
    var redClubBinding: RedClubWidgetBinding? = null

    /**
     * Refreshes the header avatar and every translated label on the home screen. When allData is
     * true, it also ends the loading state and reloads check-in data.
     */
    override fun refreshContent(allData: Boolean) {
        // The initials avatar is built only for a logged-in user while the fragment is attached
        // and not being removed, since it needs the activity's assets and resources; in every
        // other case the generic profile icon is shown instead.
        if (pref.isLoggedIn && activity != null && isAdded && !isDetached && !isRemoving) {
            try {
                val loginModel = pref.loginUserModel
                val name = loginModel.firstName ?: ""
                // The avatar text is the first character of the first name, uppercased with the
                // device locale, so "maria" gives "M". A missing or empty first name gives empty
                // text.
                val networkName = if (name.isNotEmpty()) {
                    name.substring(0, 1).uppercase(Locale.getDefault())
                } else {
                    ""
                }

                // The font is loaded from the app's assets on every refresh; if the file cannot be
                // opened, the exception lands in the catch below.
                val face = Typeface.createFromAsset(activity?.assets, "Lato-Bold.ttf")
                // Round placeholder avatar showing the first letter of the user's first name
                val builder = InitialsDrawable.Builder()
                builder.textColor = Color.BLACK
                builder.font = face
                builder.fontSize = 24
                builder.isBold = true
                builder.isCentered = true
                val backgroundColor = ColorResolver.resolveColor(
                    getMainActivity(),
                    R.color.user_profile_bg
                )
                builder.shape = OvalShape()
                builder.color = backgroundColor
                builder.text = networkName
                val textDrawable = InitialsDrawable(builder)

                val imageUrl = pref.userImage
                // With a stored image URL, the initials drawable is passed to the loader along
                // with the URL. Without one, it is set directly.
                if (imageUrl.isNotEmpty()) {
                    // The background is cleared in both branches so that only the image or
                    // initials drawable shows.
                    screenBinding?.headerImage?.background = null
                    GlideImageLoader.loadImageWithListener(
                        activity,
                        pref.userImage,
                        screenBinding?.headerImage,
                        textDrawable
                    )
                } else {
                    screenBinding?.headerImage?.background = null
                    screenBinding?.headerImage?.setImageDrawable(textDrawable)
                }
            } catch (e: Exception) {
                if (LogTagProvider.isLoggable(this)) {
                    ErrorLogger2()
                    ErrorLogger2.logError(TagUtil.classTag(this), "exception", e)
                }
            }
        } else {
            screenBinding?.headerImage?.background = null
            screenBinding?.headerImage?.setImageDrawable(
                DrawableUtils2.getDrawable(hostActivity, R.drawable.ic_new_profile_icon)
            )
        }

        // Labels come from the view model when attached, otherwise from the local translation store
        screenBinding?.actionText?.text = homeViewModel.let {
            if (it != null) it.translate("search_box_label") else dbHelper.translate("search_box_label")
        }

        binding?.snackBar?.refreshLabels(allData)

        priceBanner?.txtRateStay?.text = homeViewModel.let {
            if (it != null) it.translate("hm_rate_your_stay") else dbHelper.translate("hm_rate_your_stay")
        }

        serviceBinding?.wifiText?.text = homeViewModel.let {
            if (it != null) it.translate("hm_free_wifi") else dbHelper.translate("hm_free_wifi")
        }
        serviceBinding?.satelliteText?.text = homeViewModel.let {
            if (it != null) it.translate("hm_satellite_television")
            else dbHelper.translate("hm_satellite_television")
        }
        serviceBinding?.mineralWaterText?.text = homeViewModel.let {
            if (it != null) it.translate("hm_mineral_water") else dbHelper.translate("hm_mineral_water")
        }
        serviceBinding?.linenText?.text = homeViewModel.let {
            if (it != null) it.translate("ad_clean_linen") else dbHelper.translate("ad_clean_linen")
        }
        serviceBinding?.bathroomText?.text = homeViewModel.let {
            if (it != null) it.translate("ad_bathroom") else dbHelper.translate("ad_bathroom")
        }
        serviceBinding?.promiseText?.text = homeViewModel.let {
            if (it != null) it.translate("hm_belmelio_promise_caps")
            else dbHelper.translate("hm_belmelio_promise_caps")
        }
        serviceBinding?.toiletriesText?.text = homeViewModel.let {
            if (it != null) it.translate("hm_toiletries") else dbHelper.translate("hm_toiletries")
        }

        redClubBinding?.renewNowText?.text = homeViewModel.let {
            if (it != null) it.translate("rc_renew_now") else dbHelper.translate("rc_renew_now")
        }
        redClubBinding?.renewTagText?.text = homeViewModel.let {
            if (it != null) it.translate("rc_home_renewtag") else dbHelper.translate("rc_home_renewtag")
        }

        bannerHelper?.titleView?.text = homeViewModel.let {
            if (it != null) it.translate("recent_search") else dbHelper.translate("recent_search")
        }

        rateUsBinding?.headingText?.text = homeViewModel.let {
            if (it != null) it.translate("partner_heading") else dbHelper.translate("partner_heading")
        }
        rateUsBinding?.subheadingText?.text = homeViewModel.let {
            if (it != null) it.translate("partner_subheading") else dbHelper.translate("partner_subheading")
        }
        rateUsBinding?.profitDescText?.text = homeViewModel.let {
            if (it != null) it.translate("partner_profit_desc") else dbHelper.translate("partner_profit_desc")
        }
        // The alternate heading uses the same translation key as the main heading.
        rateUsBinding?.headingAltText?.text = homeViewModel.let {
            if (it != null) it.translate("partner_heading") else dbHelper.translate("partner_heading")
        }

        applyNearMeSearch()

        // The tagline texts are set only when the tagline binding exists.
        tagline?.let { taglineBinding ->
            taglineBinding.titleText.text = homeViewModel.let {
                if (it != null) it.translate("rd_tagline_title") else dbHelper.translate("rd_tagline_title")
            }
            taglineBinding.summaryText.text = homeViewModel.let {
                if (it != null) it.translate("rd_tagline_summary") else dbHelper.translate("rd_tagline_summary")
            }
        }

        // Label-only refreshes pass false and leave the loading state and check-in data untouched.
        if (allData) {
            setLoading(false)
            CheckInLoader(this).reload()
            loadCheckInData()
        }
    }

    fun addViewToContainer(view: View?) {
        // A null view is ignored.
        view ?: return
        // Adding a view that already has a parent makes the container throw; that failure is
        // logged rather than propagated.
        try {
            screenBinding?.contentLayout?.addView(view)
        } catch (e: Exception) {
            if (LogTagProvider.isLoggable(this)) {
                ErrorLogger2.logError(MediaCodecHelper.resolveFragmentName(this), e.message, e)
            }
        }
    }

}
