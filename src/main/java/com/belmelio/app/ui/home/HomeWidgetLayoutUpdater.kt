package com.belmelio.app.ui.home

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.Widget
import com.belmelio.app.ui.fragment.StorylyFragment
import com.belmelio.app.ui.fragment.WhatsNewFragment
import java.util.Collections
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.ConnectivityHelper
import unnamed.ErrorLogger2
import unnamed.FrameLayoutBinding
import unnamed.LogTagProvider
import unnamed.MediaCodecHelper
import unnamed.ScreenBinding
import unnamed.UiUtils

/**
 * Rebuilds the home content layout from the widget list, adding one view per known widget_id in
 * list order. Ids without a branch add nothing.
 */
class HomeWidgetLayoutUpdater(
    private val widgets: MutableList<Widget>?,
    private val fragment: NewHomeFragment
) : Function0<Unit> {

    override fun invoke() {
        val widgetList = widgets

        // A null or empty list leaves the current content untouched, including the tagline view.
        if (widgetList != null && widgetList.size > 0) {

            if (widgetList.size > 1) {
                // Sorts the caller's list in place by Widget's natural ordering. That order
                // decides where each appended view lands.
                Collections.sort(widgetList)
            }

            val isAddedV1 = widgetList.isNotEmpty()

            // Clears the old children first, so each run rebuilds the layout rather than stacking
            // onto the previous one.
            if (isAddedV1) {
                (fragment.binding as? ScreenBinding)?.contentLayout?.removeAllViews()
            }

            for (widget in widgetList) {
                var addedView: View? = null

                when (widget.widget_id) {

                    1 -> {
                        addedView = fragment.amenitiesBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    2 -> {
                        addedView = fragment.widget2Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    3 -> {
                        fragment.addViewToContainer(fragment.widget3View)
                    }
                    4 -> {
                        fragment.addViewToContainer(fragment.checkinWidgetView)
                    }
                    5 -> {
                        fragment.addViewToContainer(fragment.widget5View)
                    }
                    6 -> {
                        fragment.addViewToContainer(fragment.widget6View)
                    }
                    7 -> {
                        fragment.addViewToContainer(fragment.widget7View)
                    }
                    8 -> {
                        // Weightage 1 inserts at index 0, ahead of everything added so far. Any
                        // other value appends in sorted position. If addView throws (for example,
                        // the view still has a parent), the error is logged and the loop goes on.
                        val weightage = widget.weightage
                        try {
                            // Weightage 1 pins the view to the top of the content
                            if (weightage == 1) {
                                (fragment.binding as? ScreenBinding)?.contentLayout?.addView(
                                    fragment.widget8View, 0
                                )
                            } else {
                                fragment.addViewToContainer(fragment.widget8View)
                            }
                        } catch (e: Exception) {
                            if (LogTagProvider.isLoggable(fragment)) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    9 -> {
                        fragment.addViewToContainer(fragment.widget9View)
                    }
                    10 -> {
                        addedView = fragment.widget10Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    11 -> {
                        if (fragment.getPref().isLocaleChanged) {
                            fragment.addViewToContainer(fragment.widget11View)
                        }
                    }
                    13 -> {
                        fragment.addViewToContainer(fragment.widget13View)
                    }
                    14 -> {
                        val binding = fragment.binding as? ScreenBinding
                        // Records the 1-based position this widget is about to take. With 3
                        // children already present, the value becomes 4. With no content layout,
                        // it is 1.
                        BelmeLioApp.retryCount =
                            if (binding?.contentLayout != null) binding.contentLayout!!.childCount + 1 else 1
                        BookingSessionHolder.getInstance().isInitialized = true
                        fragment.addViewToContainer(fragment.widget14View)
                    }
                    15 -> {
                        fragment.addViewToContainer(fragment.widget15View)
                    }
                    16 -> {
                        addedView = fragment.widget16Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    18 -> {
                        fragment.addViewToContainer(fragment.bottomFragmentContainer)
                    }
                    19 -> {
                        fragment.showBreakfastBanner()
                        addedView = fragment.breakfastBinding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    20 -> {
                        fragment.addViewToContainer(fragment.widget20View)
                    }
                    21 -> {
                        fragment.addViewToContainer(fragment.breakfastPriceView)
                    }
                    22 -> {
                        fragment.addViewToContainer(fragment.widget22View)
                    }
                    23 -> {
                        fragment.addViewToContainer(fragment.widget23View)
                    }
                    27 -> {
                        fragment.addViewToContainer(fragment.widget27View)
                    }
                    29 -> {
                        try {
                            val weightage = widget.weightage
                            // Weightage 2 inserts the banner at index 1, the second slot. This
                            // needs at least one child already present. Otherwise addView throws
                            // and the catch below only logs it.
                            if (weightage == 2) {
                                (fragment.binding as? ScreenBinding)?.contentLayout?.addView(
                                    fragment.bannerHelper?.root, 1
                                )
                            } else {
                                addedView = fragment.bannerHelper?.root
                                fragment.addViewToContainer(addedView)
                            }
                        } catch (e: Exception) {
                            if (LogTagProvider.isLoggable(fragment)) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    36 -> {

                        // Uses full width with 20dp start and end margins and a 24dp top margin,
                        // set before the view is added.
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
                                    // Tags the view with the child count taken after adding it.
                                    // When it was appended, this is its 1-based position. For
                                    // example, it becomes 3 after two earlier children.
                                    fragment.redAssuredWidget?.tag = (fragment.binding as? ScreenBinding)?.contentLayout?.childCount
                            } catch (e: Exception) {
                                // The position tag is optional
                            }
                        }
                    }
                    37 -> {

                        addedView = fragment.widget37Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    40 -> {
                        fragment.addViewToContainer(fragment.widget40View)
                    }
                    41 -> {
                        fragment.addViewToContainer(fragment.widget41Binding?.root)
                        // Added and then hidden, so the view holds its sorted slot and can be
                        // shown later without being inserted again.
                        fragment.widget41Binding?.root?.visibility = View.GONE
                    }
                    42 -> {
                        try {
                            // Child fragment transactions only run while the fragment is added,
                            // not detached and not being removed.
                            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached
                                && !fragment.isRemoving && fragment.activity != null
                            ) {
                                val root = fragment.whatsNewContainer
                                if (root != null) {
                                    (fragment.binding as? ScreenBinding)?.contentLayout?.removeView(root)
                                    (fragment.binding as? ScreenBinding)?.contentLayout?.addView(fragment.whatsNewContainer)
                                    // A new WhatsNewFragment is committed on every run into the
                                    // container's id.
                                    val whatsNewFragment = WhatsNewFragment()
                                    fragment.childFragmentManager.beginTransaction()
                                        .add(fragment.whatsNewContainer!!.id, whatsNewFragment).commit()
                                }
                            }
                        } catch (e: Exception) {

                            if (LogTagProvider.isLoggable(fragment)) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                        }
                    }
                    43 -> {
                        if (fragment.isWidget43Enabled) {
                            val targetRoot = fragment.widget43View
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            // Same margins as widget 36: 20dp on both sides and 24dp on top.
                            val margin = UiUtils.dpToPx(20f, fragment.context).toInt()
                            params.marginStart = margin
                            params.marginEnd = margin
                            params.topMargin = UiUtils.dpToPx(24f, fragment.context).toInt()
                            targetRoot?.layoutParams = params
                            fragment.addViewToContainer(targetRoot)
                        }
                    }
                    44 -> {
                        val isWidgetEnabled = fragment.isGiftCardPurchaseEnabled()
                        val binding = fragment.bottomContainer
                        // Always added so the slot is kept. Only its visibility follows the gift
                        // card flag.
                        fragment.addViewToContainer(binding)
                        if (isWidgetEnabled) {
                            fragment.bottomContainer?.visibility = View.VISIBLE
                        } else {
                            fragment.bottomContainer?.visibility = View.GONE
                        }
                    }
                    45 -> {

                        if (fragment.getPref().hasPendingActions()) {
                            fragment.addViewToContainer(fragment.widget45View)
                        }
                    }
                    46 -> {
                        try {
                            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached
                                && !fragment.isRemoving && fragment.hostActivity != null
                            ) {
                                fragment.getPref()
                                // Shown only when the hide preference is false (absent means
                                // false), the connection state is 0, and the API level is 24 or
                                // higher.
                                if (!fragment.getPref().sharedPreferences.getBoolean("pref_storyly_hide_enabled", false)) {
                                    val connectionState = ConnectivityHelper.instance
                                        .getConnectionState(fragment.hostActivity)
                                    if (connectionState == 0) {

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // Inflated once and reused on later runs.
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
                                            // Skips the commit when a StorylyFragment is already
                                            // hosted in the container. This prevents a duplicate
                                            // on rebuild.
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
                            if (LogTagProvider.isLoggable(fragment)) {
                                ErrorLogger2.logError(
                                    MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                )
                            }
                            // After a failure, the banner root is taken out so a partly set-up
                            // container does not stay on screen.
                            try {
                                fragment.homeBannerBinding?.let {
                                    (fragment.binding as? ScreenBinding)?.contentLayout?.removeView(it.root)

                                }
                            } catch (ex: Exception) {
                                if (LogTagProvider.isLoggable(fragment)) {
                                    ErrorLogger2.logError(
                                        MediaCodecHelper.resolveFragmentName(fragment), e.message, e
                                    )
                                }
                            }
                        }
                    }
                    47 -> {

                        addedView = fragment.widget47Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    48 -> {

                        addedView = fragment.widget48Binding?.root
                        fragment.addViewToContainer(addedView)
                    }
                    49 -> {

                        // Stored even when no view is added below.
                        fragment.widgetWeightage = widget.weightage


                        // Company employees get no view here. Others get the footer when a widget
                        // session is active with a non-empty id, and the booking state view
                        // otherwise.
                        if (!AppUtils.isCompanyEmployee(fragment.getPref())) {
                            if (fragment.getPref().isWidgetSessionActive() && !fragment.getPref()
                                    .getWidgetSessionId().isNullOrEmpty()
                            ) {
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
            // Reads the flag from the view model's translation, or from dbHelper when there is no
            // view model. It matches "true" ignoring case, and a null value counts as false.
            val isEnabled = "true".equals(
                if (homeViewModel != null) homeViewModel.translate("enable_home_bottom_view")
                else fragment.dbHelper.getString("enable_home_bottom_view"),
                ignoreCase = true
            )
            // Added after the loop, so the tagline always comes after every widget view.
            if (isEnabled) {
                fragment.addViewToContainer(fragment.taglineBinding?.root)
            }
        }
    }
}
