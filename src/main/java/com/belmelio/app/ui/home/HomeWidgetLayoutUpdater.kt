/*
 * Rebuilds the home screen's content layout from a list of widgets each time it is invoked. The
 * list is sorted in place, the content layout is cleared, and each widget id is mapped to a view
 * the fragment already holds. That view is then appended through addViewToContainer or inserted at
 * a fixed index. Some ids also depend on preferences, login state, employee status, Play services
 * or API level, and a few commit child fragments into their container. Every view and flag is read
 * from the NewHomeFragment, and some are written back to it, so bindings not yet built are read as
 * null.
 */
package com.belmelio.app.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.belmelio.app.R
import com.google.android.gms.common.GoogleApiAvailability
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.Widget
import com.belmelio.app.ui.fragment.StorylyFragment
import com.belmelio.app.ui.fragment.WhatsNewFragment
import java.util.Collections
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.ErrorLogger2
import unnamed.FrameLayoutBinding
import unnamed.MediaCodecHelper
import unnamed.UiUtils

/**
 * Implementing Function0<Unit> lets an instance be passed anywhere a () -> Unit is expected and
 * run by calling it.
 */
class HomeWidgetLayoutUpdater(
    private val widgets: MutableList<Widget>?,
    private val fragment: NewHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        val widgetList = widgets

        // A null or empty list leaves the content layout untouched, and no tagline is added
        // either.
        if (widgetList != null && widgetList.size > 0) {

            if (widgetList.size > 1) {
                // The sort is in place and uses Widget's natural ordering, so the caller's list is
                // reordered too, and widgets are added in that sorted order.
                Collections.sort(widgetList)
            }

            val isAddedV1 = widgetList.isNotEmpty()

            if (isAddedV1) {
                // The layout is cleared before anything is added, so a repeated invocation starts
                // from an empty layout. Without this, the direct addView calls below would get
                // views that still have a parent, which Android rejects with an exception.
                fragment.binding?.contentLayout?.removeAllViews()
            }

            for (widget in widgetList) {
                var addedView: View? = null

                // Ids with no branch, such as 12, 17 or 30, add nothing and are skipped silently.
                when (widget.widget_id) {

                    1 -> {
                        addedView = fragment.amenitiesBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    2 -> {
                        addedView = fragment.rateYourStayBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    3 -> {
                        fragment.addViewToContainer(fragment.offerContainer)
                    }
                    4 -> {
                        fragment.addViewToContainer(fragment.checkinWidgetView)
                    }
                    5 -> {
                        fragment.addViewToContainer(fragment.recentPropertiesContainer)
                    }
                    6 -> {
                        fragment.addViewToContainer(fragment.recommendedPropertiesContainer)
                    }
                    7 -> {
                        fragment.addViewToContainer(fragment.nearByPropertiesContainer)
                    }
                    8 -> {
                        val weightage = widget.weightage
                        try {
                            // Weightage 1 pins the view to the top of the content
                            if (weightage == 1) {
                                // Index 0 places the view ahead of every widget added earlier in
                                // this loop, whatever the sort order was.
                                fragment.binding?.contentLayout?.addView(
                                    fragment.popularAreasContainer, 0
                                )
                            } else {
                                fragment.addViewToContainer(fragment.popularAreasContainer)
                            }
                        } catch (e: Exception) {
                            // Failures are logged only when the Crashlytics preference is on.
                            // Otherwise the exception is swallowed, and in both cases the loop
                            // goes on to the next widget.
                            if (fragment.pref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    9 -> {
                        fragment.addViewToContainer(fragment.testimonialContainer)
                    }
                    10 -> {
                        fragment.addViewToContainer(fragment.propertyCategoryContainer)
                    }
                    11 -> {
                        // The refer-and-earn container is added only when its preference is on;
                        // otherwise id 11 adds nothing.
                        if (fragment.pref.isReferAndEarnEnabled()) {
                            fragment.addViewToContainer(fragment.referEarnContainer)
                        }
                    }
                    13 -> {
                        fragment.addViewToContainer(fragment.flashSaleContainer)
                    }
                    14 -> {
                        val binding = fragment.binding
                        // This is computed before the add, so it equals the one-based position the
                        // deal-of-day view takes if it is appended. For example, three existing
                        // children give 4.
                        BelmeLioApp.retryCount = (binding?.contentLayout?.childCount ?: 0) + 1
                        BookingSessionHolder.getInstance().initialized = true
                        fragment.addViewToContainer(fragment.dealOfDayLayout)
                    }
                    15 -> {
                        fragment.addViewToContainer(fragment.extraContainer)
                    }
                    16 -> {
                        addedView = fragment.redClubWidgetBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    18 -> {
                        fragment.addViewToContainer(fragment.bottomFragmentContainer)
                    }
                    19 -> {
                        fragment.showBreakfastBanner()
                        addedView = fragment.breakfastBannerBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    20 -> {
                        fragment.addViewToContainer(fragment.underPricingContainer)
                    }
                    21 -> {
                        fragment.addViewToContainer(fragment.breakfastPriceView)
                    }
                    22 -> {
                        fragment.addViewToContainer(fragment.priceBandContainer)
                    }
                    23 -> {
                        fragment.addViewToContainer(fragment.koolkostContainer)
                    }
                    27 -> {
                        fragment.addViewToContainer(fragment.promoContainer)
                    }
                    29 -> {
                        try {
                            val weightage = widget.weightage
                            if (weightage == 2) {
                                // Index 1 makes the banner the second child. If the layout is
                                // still empty, that index is out of range, and the exception is
                                // caught and optionally logged below.
                                fragment.binding?.contentLayout?.addView(
                                    fragment.bannerHelper?.root, 1
                                )
                            } else {
                                addedView = fragment.bannerHelper?.root
                                fragment.addViewToContainer(addedView)
                            }
                        } catch (e: Exception) {
                            if (fragment.pref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    36 -> {

                        // Layout params are set before the add, so the widget enters the container
                        // already carrying 20dp side margins and a 24dp top margin.
                        if (fragment.redAssuredWidget != null) {
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val margin = UiUtils.dpToPx(20f, fragment.context).toInt()
                            params.marginStart = margin
                            params.marginEnd = margin
                            params.topMargin = UiUtils.dpToPx(24f, fragment.context).toInt()
                            fragment.redAssuredWidget?.layoutParams = params
                        }
                        if (fragment.redAssuredWidget != null) {
                            fragment.addViewToContainer(fragment.redAssuredWidget)
                            try {
                                if (fragment.redAssuredWidget != null)
                                    // The tag is read after the add, so it holds the child count
                                    // including this widget. If it was appended, that is its
                                    // one-based position; a null binding leaves the tag null.
                                    fragment.redAssuredWidget?.tag = fragment.binding?.contentLayout?.childCount
                            } catch (e: Exception) {
                                // The position tag is optional
                            }
                        }
                    }
                    37 -> {

                        addedView = fragment.partnerBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    40 -> {
                        fragment.addViewToContainer(fragment.wishlistContainer)
                    }
                    41 -> {
                        fragment.addViewToContainer(fragment.unclaimedRewardItemBinding?.root)
                        // The reward view stays in the layout but is hidden with GONE, so it takes
                        // no space until something else makes it visible.
                        fragment.unclaimedRewardItemBinding?.root?.visibility = View.GONE
                    }
                    42 -> {
                        try {
                            // These checks keep childFragmentManager and the transaction below
                            // from running while the fragment is detached or being removed, where
                            // they would fail.
                            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached
                                && !fragment.isRemoving && fragment.activity != null
                            ) {
                                val root = fragment.whatsNewContainer
                                if (root != null) {
                                    // Removing the container first and then adding it moves it to
                                    // the end of the layout, and it never has two parents at once.
                                    fragment.binding?.contentLayout?.removeView(root)
                                    fragment.binding?.contentLayout?.addView(fragment.whatsNewContainer)
                                    // A new WhatsNewFragment is committed into the container's id
                                    // only when the container does not already host one.
                                    if (fragment.childFragmentManager.findFragmentById(fragment.whatsNewContainer!!.id) == null) {
                                        val whatsNewFragment = WhatsNewFragment()
                                        fragment.childFragmentManager.beginTransaction()
                                            .add(fragment.whatsNewContainer!!.id, whatsNewFragment).commit()
                                    }
                                }
                            }
                        } catch (e: Exception) {

                            if (fragment.pref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    43 -> {
                        // Only when cancellation protection is enabled are margins set (20dp
                        // sides, 24dp top) and the container added.
                        if (fragment.cancellationProtectionEnabled) {
                            val targetRoot = fragment.cancellationProtectionContainer
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            val margin = UiUtils.dpToPx(20f, fragment.context).toInt()
                            params.marginStart = margin
                            params.marginEnd = margin
                            params.topMargin = UiUtils.dpToPx(24f, fragment.context).toInt()
                            targetRoot?.layoutParams = params
                            fragment.addViewToContainer(targetRoot)
                        }
                    }
                    44 -> {
                        // The container is always added, and only its visibility follows the
                        // gift-card flag, so it keeps its slot in the order even while hidden.
                        val isWidgetEnabled = fragment.isGiftCardPurchaseEnabled()
                        val binding = fragment.bottomContainer
                        fragment.addViewToContainer(binding)
                        if (isWidgetEnabled) {
                            fragment.bottomContainer?.visibility = View.VISIBLE
                        } else {
                            fragment.bottomContainer?.visibility = View.GONE
                        }
                    }
                    45 -> {

                        // A logged-in user with no score counts as 100 and sees nothing. A score
                        // of 80.0, for example, shows the profile-complete container.
                        if (fragment.pref.isLoggedIn && (fragment.pref.loginUser?.profileCompletionScore ?: 100.0) < 100) {
                            fragment.addViewToContainer(fragment.profileCompleteContainer)
                        }
                    }
                    46 -> {
                        try {
                            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached
                                && !fragment.isRemoving && fragment.hostActivity != null
                            ) {
                                // Shown only when the hide preference is false (absent means
                                // false), Google Play services are available, and the API level is 24 or
                                // higher.
                                if (!fragment.pref.prefs.getBoolean("pref_storyly_hide_enabled", false)) {
                                    val connectionState = GoogleApiAvailability.getInstance()
                                        .isGooglePlayServicesAvailable(fragment.requireContext())
                                    if (connectionState == 0) {

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // The storyly container is inflated once and kept on
                                            // the fragment, so later invocations reuse the same
                                            // FrameLayout.
                                            if (fragment.homeBannerBinding == null) {
                                                val inflate =
                                                    LayoutInflater.from(fragment.hostActivity)
                                                        .inflate(
                                                            R.layout.layout_fragment_storyly_container,
                                                            null,
                                                            false
                                                        ) as FrameLayout
                                                fragment.homeBannerBinding =
                                                    FrameLayoutBinding(inflate)
                                            }
                                            addedView = fragment.homeBannerBinding?.root
                                            fragment.addViewToContainer(addedView)
                                            // A StorylyFragment is committed only when none is
                                            // hosted at that id yet, so repeated invocations do
                                            // not stack copies.
                                            if ((fragment.childFragmentManager.findFragmentById(R.id.fragment_storyly_container)
                                                        as StorylyFragment?) == null
                                            ) {
                                                val fragment1 = StorylyFragment()
                                                fragment.childFragmentManager.beginTransaction()
                                                    .add(R.id.fragment_storyly_container, fragment1)
                                                    .commit()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            if (fragment.pref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                            // Any failure in this branch also takes the storyly container out of
                            // the layout, so a half-set-up view is not left showing.
                            try {
                                fragment.homeBannerBinding?.let {
                                    fragment.binding?.contentLayout?.removeView(it.root)

                                }
                            } catch (ex: Exception) {
                                if (fragment.pref.isCrashlyticsEnabled()) {
                                    ErrorLogger2.logError(
                                        MediaCodecHelper.resolveFragmentName(fragment), ex.message, ex
                                    )
                                }
                            }
                        }
                    }
                    47 -> {

                        addedView = fragment.lateCheckoutBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    48 -> {

                        addedView = fragment.rateStayBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    49 -> {

                        // The weightage is stored on the fragment before the employee check, so it
                        // is set even when no view is added.
                        fragment.widgetWeightage = widget.weightage


                        // Company employees get no view here. Others get the footer when a preferred
                        // city is stored, and the booking state view otherwise.
                        if (!AppUtils.isCompanyEmployee(fragment.pref)) {
                            if (!fragment.pref.getPreferredCity().isNullOrEmpty()) {
                                addedView = fragment.footerBinding?.root
                                fragment.addViewToContainer(addedView)
                            } else {
                                addedView = fragment.bookingStateHolder?.root
                                fragment.addViewToContainer(addedView)
                            }
                        }
                    }
                }
            }

            val homeViewModel = fragment.homeViewModel
            // A null label makes this false. When the view model exists but returns null, the
            // database label is not tried, unlike in defaultGuestCountFetcher.
            val isEnabled = "true".equals(
                if (homeViewModel != null) homeViewModel.translate("enable_home_bottom_view")
                else fragment.dbHelper.getLabel("enable_home_bottom_view"),
                ignoreCase = true
            )
            if (isEnabled) {
                // This runs after the loop, so when enabled the tagline is always the last view
                // added.
                fragment.addViewToContainer(fragment.taglineBinding?.root)
            }
        }
    }
}
