package com.belmelio.app.ui.activity

import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.content.Intent
import android.os.Bundle
import com.belmelio.app.R
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.MoreFragment
import com.belmelio.app.ui.fragment.OfferListFragment
import com.belmelio.app.ui.fragment.booking.NewBookingsFragment
import com.belmelio.app.ui.fragment.dialog.FeedbackDialogFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BookingSessionHolder
import unnamed.DeepLinkRouter

/**
 * The main screen: a bottom bar of tabs (home, offers, bookings, Red Club, more) over
 * R.id.content_frame, where MainBaseActivity.showFragment shows each tab's fragment (Red Club and
 * more open screens of their own). A link in the intent (handed on by SplashActivity) is routed
 * once the home tab is up.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @JvmField
    var bottomNavigation: BottomNavigationView? = null

    /** The hotel home, when the new home is off; deep links replace it (DeepLinkRouter). */
    @JvmField
    var mainFragment: MainFragment? = null

    @JvmField
    var offerListFragment: OfferListFragment? = null

    /** Set before the bookings tab is selected, so that it opens on the long-stay bookings. */
    @JvmField
    var openLongStayBookings = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        bottomNavigation?.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_search -> showHome()
                R.id.action_offers -> showFragment(offerListFragment ?: OfferListFragment().also { offerListFragment = it })
                R.id.action_bookings -> showFragment(NewBookingsFragment())
                // The Red Club page, as the More tab's Red Club row opens it: a member's profile, else the landing.
                R.id.action_red_club -> startActivity(Intent(this, LoyaltyLandingActivity::class.java))
                // The More screen is an activity of its own.
                R.id.action_help -> startActivity(Intent(this, MoreFragment::class.java))
            }
            true
        }
        if (savedInstanceState == null) {
            showHome()
        }
        intent?.data?.let { DeepLinkRouter.handleDeepLink(this, it, null) }
        // A chat push (BelmelioMessagingService, AppUtils3.handlePushNotification) opens the chat
        // of its channel, with the ChannelUrl it carries under "data".
        if (intent?.getBooleanExtra("is-sendbird-chat", false) == true) {
            startActivity(Intent(this, GroupChannelActivity::class.java).putExtra("data", intent.getSerializableExtra("data")))
        }
        // A customer-chat push (BelmelioMessagingService type 2, handed on by SplashActivity) opens
        // the guest chat, as the help screens' chat buttons do.
        if (intent?.getBooleanExtra("extra_customer_chat", false) == true) {
            HaptikSDK.loadGuestConversation {}
        }
    }

    /**
     * Back from a booking (BookingVoucherActivity marks it on the booking session), the feedback
     * dialog asks about it; the dialog clears the mark.
     */
    override fun onResume() {
        super.onResume()
        val session = BookingSessionHolder.getInstance().bookingSessionModel
        if (session.mIsBookingCreated) {
            FeedbackDialogFragment().also { it.bookingId = session.mBookingIdForFeedback }.show(supportFragmentManager, "Feedback Dialog")
        }
    }

    /**
     * The home tab: NewHomeFragment when the new home is on, else MainFragment.
     */
    fun showHome() {
        val home: BaseFragment = if (preferences.isNewHomeEnabled()) {
            NewHomeFragment()
        } else {
            mainFragment ?: MainFragment().also { mainFragment = it }
        }
        showFragment(home)
    }

    /** The tabs' fragments redraw their own labels. */
    override fun refreshLabels(forceRefresh: Boolean) {}

    fun replaceFragment(fragment: BaseFragment) {
        showFragment(fragment)
    }

    fun hideProgress() {
        dismissProgressDialog()
    }

    /**
     * The booking summary of an incomplete booking whose availability answer came back
     * (CallbackDispatcher2 kind 0), as the incomplete-booking link opens it.
     */
    fun openBookingSummary(hotelAvailability: HotelAvailabilityModel) {
        DeepLinkRouter.openIncompleteBooking(this, hotelAvailability)
    }
}
