/*
 * Routes every click that this one listener class handles to the handling for a single screen,
 * dialog or sheet. The constructor fixes both the object the click acts on and an integer action,
 * and onClick switches on that integer. Each branch casts the target to the one type it expects,
 * then starts a screen, shows or dismisses a dialog, swaps a fragment, or sends tracking events.
 * Branches share no state with each other, so any that don't rely on the view can be invoked
 * directly. The pairing of action number and target type must be kept at every construction site.
 */
package unnamed

import androidx.core.content.ContextCompat
import ai.haptik.android.wrapper.sdk.HaptikSDK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belmelio.app.R
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.WishListActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.fragment.HomeOfferFragment
import com.belmelio.app.ui.fragment.OfferListFragment
import com.belmelio.app.ui.fragment.ProfileCompleteFragment
import com.belmelio.app.ui.fragment.ReferAndEarnFragment
import com.belmelio.app.ui.fragment.SalePropertyDataFragment
import com.belmelio.app.ui.fragment.WishListFragment
import com.belmelio.app.ui.fragment.dialog.BookingPriceBreakUpDialog
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.ModifyBookingPriceDialog
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GcWriteMessageFragment
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.belmelio.app.ui.gc.purchase.GiftCardLandingPageActivity
import com.belmelio.app.ui.gc.purchase.GiftCardReviewFragment
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcBottomSheetDialog
import com.belmelio.app.ui.gc.purchase.bottomSheets.ChangeGcMessageBottomSheetDialog
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.reward.ScratchRewardDialogFragment
import com.belmelio.app.ui.reward.UnclaimedReferralRewardsActivity
import com.belmelio.app.util.RoundRectCornerImageView

/**
 * Shared click listener: [action] selects which screen's click handling runs on [target].
 */
class ViewClickDispatcher(@JvmField val target: Any, @JvmField val action: Int) : View.OnClickListener {
    /**
     * The clicked view is used only by actions 9 and 12. Every branch casts target with an
     * unchecked `as`, so a target of the wrong type throws ClassCastException instead of doing
     * nothing.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Switching to the offers tab happens only when the host is MainActivity. Under any
            // other host the click does nothing.
            0 -> {
                val fragment = target as HomeOfferFragment
                if (fragment.activity is MainActivity) {
                    // The source is set on the shared OfferListFragment value before the tab
                    // changes, so the offers screen can read it as soon as it is selected.
                    OfferListFragment.sourceValue = "footer"
                    val mainActivity = fragment.activity as? MainActivity
                    mainActivity?.bottomNavigation?.selectedItemId = R.id.action_offers
                }
            }
            1 -> {
                val fragment = target as ProfileCompleteFragment
                // A fragment that is detached, being removed or not yet added still fails this
                // check even when its activity is non-null. In that case neither the events nor
                // the navigation happen.
                val isValid = fragment.activity != null && fragment.isAdded && !fragment.isDetached && !fragment.isRemoving
                if (isValid && fragment.activity != null) {
                    val eventProp = HashMap<String, String>()
                    // The source depends only on the host. The hotel detail activity gives
                    // "hoteldetail", and every other host, including MainActivity, gives
                    // "homepage".
                    if (fragment.activity is HdActivity) {
                        eventProp["source"] = "hoteldetail"
                    } else {
                        eventProp["source"] = "homepage"
                    }
                    AnalyticsUtils3.trackCleverTapEvent("profilepage_edit_button_clicked", eventProp)
                    AnalyticsUtils3.trackSimpleEvent("profilepage_edit_button_clicked")
                    val profileIntent = Intent(fragment.activity, ProfileActivity::class.java)
                    fragment.activity?.startActivity(profileIntent)
                }
            }
            2 -> {
                val fragment = target as ReferAndEarnFragment
                // The result comes back to this fragment's onActivityResult with request code 40,
                // not to the host activity.
                fragment.startActivityForResult(
                    Intent(fragment.activity, UnclaimedReferralRewardsActivity::class.java),
                    40
                )
            }
            3 -> {
                val fragment = target as SalePropertyDataFragment
                // The deal click is recorded before navigation, so it is counted even if starting
                // the next screen fails.
                fragment.trackDealClicked()
                val mIntent = Intent(fragment.activity, HdActivity::class.java)
                mIntent.putExtra("extra_image_url", fragment.hotelModel.mImage)
                mIntent.putExtra("extra_hotel_name", fragment.hotelModel.mName)
                mIntent.putExtra("extra_hotel_slug", fragment.hotelModel.mSlug)
                mIntent.putExtra("extra_hotel_rating", fragment.hotelModel.mRating)
                mIntent.putExtra("extra_hotel_rating_text", fragment.hotelModel.mRatingText)
                mIntent.putExtra("extra_from_list_page", true)
                mIntent.putExtra("extra_recent_property", false)
                mIntent.putExtra("extra_recent_property_price", "")
                // The source type is fixed to "deal of day", so the detail screen can tell this
                // entry point from list-page entries, which also set extra_from_list_page.
                mIntent.putExtra("extra_hotel_source_type", "deal of day")
                // The cached deal image is the shared element of the scene transition.
                // requireActivity throws if the fragment has no activity at this point.
                val options = ActivityTransitionOptions.makeSceneTransition(
                    fragment.requireActivity(), fragment.findCachedView(ViewIds2.img_hotel_dod) as RoundRectCornerImageView
                )
                ContextCompat.startActivity(fragment.requireActivity(), mIntent, options.toBundle())
            }
            4 -> {
                val fragment = target as WishListFragment
                // The fragment, not its activity, receives the result with request code 22.
                fragment.startActivityForResult(
                    Intent(fragment.requireActivity(), WishListActivity::class.java),
                    22
                )
            }
            5 -> {
                val fragment = target as ExclusiveDealPriceBreakupDialog
                // The dialog is dismissed before the listener is checked, so it closes even when
                // no listener is set.
                fragment.dismiss()
                val listener = fragment.listener
                if (null != listener) {

                    val bookingId = fragment.bookingId
                    val questionId = fragment.selectedQuestionId

                    // the listener wraps the booking details screen that opened this dialog
                    val activity = (listener as CallbackDispatcher2).owner as BookingsDetailActivity

                    // The event properties come from the booking held by the booking details
                    // screen, not from the dialog. A missing booking or field is passed through
                    // valueOrNullString instead of being left out.
                    var eventProp: HashMap<String, String?> = HashMap()
                    eventProp["Booking ID"] = AnalyticsUtils3.valueOrNullString(activity.booking?.mBookingId)
                    eventProp["hotel code"] = AnalyticsUtils3.valueOrNullString(activity.booking?.mHotelCode)
                    eventProp["Hotel name"] = AnalyticsUtils3.valueOrNullString(activity.booking?.mHotelName)
                    eventProp["Property Type"] = AnalyticsUtils3.valueOrNullString(activity.booking?.accommodation_type)
                    eventProp["Property_Membership"] = AnalyticsUtils3.valueOrNullString(activity.booking?.kkPlanType)
                    eventProp["Category"] = AppUtils.getStayTypeLabel(activity.isLongStay)
                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_cancelbooking_confirmbooking_clicked", eventProp)


                    // This map is the request sent to the view model. question_id is included only
                    // when a question was selected. For example, selectedQuestionId 3 adds "3",
                    // while null leaves the key out.
                    val initialMap = HashMap<String, String?>()
                    initialMap["booking_id"] = bookingId
                    questionId?.let { initialMap["question_id"] = it.toString() }
                    initialMap["currency"] = activity.preferences.currencyUpper

                    // The answer comes to the screen's cancellation-info observer (CallbackAdapter2 4).
                    activity.showWaitDialog(false)
                    // The map is copied into a HashMap<String?, Any?> because setStateEvent takes
                    // that wider type.
                    activity.bdViewModel.setStateEvent(UiState.Success, HashMap<String?, Any?>(initialMap), null)
                }
            }
            6 -> {
                val modifyBookingPriceDialog = target as ModifyBookingPriceDialog
                // The breakup dialog gets extra_is_from_modify = true and the old booking, so it
                // shows the original booking's prices rather than the modified ones.
                val fragment = BookingPriceBreakUpDialog()
                val bundle01 = Bundle()
                bundle01.putBoolean(
                    "extra_is_from_modify",
                    true
                )
                fragment.arguments = bundle01
                fragment.booking = modifyBookingPriceDialog.modifiedBooking?.oldBooking
                // Showing it with the modify dialog's childFragmentManager nests it inside that
                // dialog instead of the activity.
                fragment.show(
                    modifyBookingPriceDialog.childFragmentManager,
                    "BookingPriceBreakUpDialog"
                )
            }
            7 -> {
                // Generic close action for any BottomSheetDialog passed as the target.
                val dialog = target as BottomSheetDialog
                dialog.dismiss()
            }
            8 -> {
                val activity = target as CreateGiftCardActivity
                // The next step depends on the fragment now in the container. Details leads to
                // write-message, write-message leads to review, and any other fragment makes the
                // click do nothing.
                val currentFragment =activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
                if(currentFragment is GiftCardDetailsFragment ) {
                    // Without a purchase model the details step neither navigates nor calls
                    // launch.
                    activity.gcSharedViewModel.purchaseModel?.let {
                        val fragment = GcWriteMessageFragment()
                        val bundle01 = Bundle()
                        bundle01.putSerializable(
                            "gift_card_purchase_data", it
                        )
                        fragment.arguments = bundle01
                        activity.replaceFragment(fragment)
                        // The message at the moment of leaving details is saved here. The
                        // write-message branch compares against it to detect edits.
                        activity.gcSharedViewModel.placeholderMessage =
                            activity.gcSharedViewModel.purchaseModel!!.message
                        CreateGiftCardActivity.launch(null, "detailspage")
                    }
                }else if (currentFragment is GcWriteMessageFragment){
                    activity.gcSharedViewModel.purchaseModel?.let {
                        val fragment = GiftCardReviewFragment()
                        val bundle01 = Bundle()
                        bundle01.putSerializable(
                            "gift_card_purchase_data", it
                        )
                        fragment.arguments = bundle01
                        activity.replaceFragment(fragment)
                    }
                    // This gives true when the saved message differs from the current one ignoring
                    // case, false when it matches, and null when nothing was saved. For example,
                    // "Happy day" against "happy DAY" gives false.
                    val placeholderMessage = activity.gcSharedViewModel.placeholderMessage?.let {
                        !it.equals(activity.gcSharedViewModel.purchaseModel?.message, true)
                    }
                    // Unlike the details branch, launch runs here even when there is no purchase
                    // model.
                    CreateGiftCardActivity.launch(placeholderMessage, "write_message")
                }
            }
            9 -> {
                val fragment = target as GiftCardDetailsFragment
                view?.let {
                    // The button stays disabled for 500 ms, so a fast second tap can't open a
                    // second sheet.
                    it.isEnabled = false
                    it.postDelayed({ it.isEnabled = true }, 500)
                }

                val templateModel = fragment.selectedTemplate
                val bundle = Bundle()
                val bottomSheetDialog = ChangeGcBottomSheetDialog()
                bundle.putSerializable("get_gift_card_list", templateModel)
                // The listener is set through the class rather than the new instance, so whichever
                // fragment set it last receives the callbacks. It must be assigned before show.
                ChangeGcBottomSheetDialog.listener = fragment
                bottomSheetDialog.arguments = bundle
                bottomSheetDialog.show(fragment.parentFragmentManager, bottomSheetDialog.tag)

                val eventProperties = HashMap<String, String>()
                eventProperties["type"] = "giftcard_type"
                eventProperties["source"] = "giftcard_details"
                AnalyticsUtils3.trackCleverTapEvent("giftcard change button clicked", eventProperties)
            }
            10->{
                val activity = target as GiftCardLandingPageActivity
                // All three conditions must hold to open gift card creation: logged in, a stored
                // login user, and a user inside it. Otherwise the login screen opens with the
                // "GiftCard" source.
                when (activity.preferences.isLoggedIn && activity.preferences.loginUser != null
                        && activity.preferences.loginUser?.user != null) {
                    true ->{
                        activity.startActivity(Intent(activity, CreateGiftCardActivity::class.java))
                    }
                    else ->{
                        AppUtils.openLoginScreen("GiftCard", activity, true, false, activity.preferences)
                    }
                }
                // The tracking call runs after either path, so logged-out taps are counted too.
                val eventMap = hashMapOf<String, String>()
                AnalyticsUtils3.putAndTrack(
                    "buy_gift_card",
                    eventMap,
                    "type",
                    "giftcard homepage button clicked",
                    eventMap
                )
            }
            11->{
                val fragment = target as ChangeGcMessageBottomSheetDialog
                fragment.dismiss()
            }
            12->{
                val fragment = target as HdBottomFragment
                fragment.onSelectRoomClick(view!!)
            }
            14->{
                val fragment = target as NewHomeFragment
                // Without a context nothing is tracked or opened.
                if (fragment.context != null) {
                    val properties = hashMapOf<String, Any?>("source" to "homepage_banner")
                    // rns_stayed is added only when the stored count is non-null. The remaining
                    // properties are always set, with multibrand_abtest fixed to "A".
                    if (fragment.preferences.getRedClubRoomNightsStayed() != null) {
                        properties["rns_stayed"] = fragment.preferences.getRedClubRoomNightsStayed()
                    }
                    properties["multibrand_abtest"] = "A"
                    properties["redclub_pricing_abtest"] = fragment.preferences.getRedClubPricingAbGroup()
                    properties["redclub_pricing_factor"] = fragment.preferences.getRedClubPricingFactor()
                    val isMember = fragment.preferences.redClubMembershipId
                    // A null or empty membership id counts as a non-member, who gets the "explore
                    // redclub viewed" event. Any other id gets "redclub profilepage". Both cases
                    // then open the loyalty landing screen.
                    if (isMember.isNullOrEmpty()) {
                        AnalyticsUtils3.trackCleverTapEvent("explore redclub viewed", properties)
                    } else {
                        AnalyticsUtils3.trackCleverTapEvent("redclub profilepage", properties)
                    }
                    val intentRedclub = Intent(fragment.context, LoyaltyLandingActivity::class.java)
                    fragment.startActivity(intentRedclub)
                }
            }
            15->{
                val fragment = target as LoyaltyBuyRedClubBottomSheetDialog
                val tierId = fragment.tier?.id
                // The membership request is sent only for a tier id that is neither null nor
                // empty. buy_now is tracked in every case.
                if (tierId != null && !TextUtils.isEmpty(tierId)) {
                    fragment.rcViewModel.addRedClubTierMembership("", fragment.tier?.id,
                        "", "", "", "", "")
                }
                fragment.trackDialogEvent("buy_now")
            }
            13 -> {
                val fragment = target as HdRedClubPriceFragment
                // The details dialog is driven by the shared view model's second room type and
                // hotel id, with the "continueWithoutRedClub" tag.
                fragment.hdSharedViewModel.showMoreInfoDialog(
                    fragment.hdSharedViewModel.secondRoomType,
                    fragment.hdSharedViewModel.hotelId,
                    "continueWithoutRedClub"
                )
            }
            16 -> {
                val activity = target as EWalletOptionDetailActivity
                // The confirmation is shown only while the activity is attached, not destroyed and
                // not finishing.
                if (activity.isAttachedFlag && (!activity.isDestroyed && !activity.isFinishing)) {
                    // The dialog text is the confirmation message and the wallet name joined by
                    // one space.
                    UiUtils.showHtmlDialogWithFlag(activity,
                        activity.unlinkConfirmationMessage + " " + activity.walletResponse?.name,
                        ReferralListener(activity, 20), true)
                }
            }
            17 -> {
                val activity = target as PpStepsActivity
                // A finishing activity ignores the click. The availability value is read once and
                // used by both branches.
                if (activity.isFinishing.not()) {
                    val availabilityModel = activity.ppSharedVm.availability.value
                    // Chat or help is offered only to logged-in users outside the long-stay flow.
                    // Every other case goes to the Carlo screen.
                    if (!activity.mBooking.isLongStayFlow && activity.preferences.isLoggedIn) {
                        val chatEnabledFlag = activity.preferences.isChatEnabled()
                        // The chat opens only while the settings turn it on (pref_chat_enabled);
                        // otherwise the help screen opens.
                        if (chatEnabledFlag) {
                            val haptikSDK = HaptikSDK
                            haptikSDK.loadGuestConversation(activity)
                        } else {
                            val helpIntent = Intent(activity, HelpActivity::class.java)
                            // Booking id and master confirmation code come from the availability
                            // booking and are null when no availability is loaded.
                            helpIntent.putExtra(
                                "EXTRA_BOOKING_ID",
                                availabilityModel?.mBooking?.mId
                            )
                            helpIntent.putExtra(
                                "EXTRA_MASTER_CONFIRMATION_CODE",
                                availabilityModel?.mBooking?.mMasterConfirmationCode
                            )
                            helpIntent.putExtra("coming_from_other_booking", true)
                            helpIntent.putExtra(
                                "confirmed_booking",
                                false
                            )
                            activity.startActivity(helpIntent)
                        }
                    } else {
                        val carloIntent = Intent(activity, CarloViewActivity::class.java)
                        // The default key applies unless a later case overrides it.
                        // unconfirmedBooking == true wins over login state. Otherwise a logged-in
                        // user object with at least one confirmed booking gives
                        // "booker_general_query". For example, confirmedBookings 0 keeps the
                        // default.
                        var flag = "new_booker_general_query"
                        activity.ppSharedVm.prefs.let { prefs ->
                            when {
                                prefs.getCarloKeys()?.carloAarr?.unconfirmedBooking == true -> flag =
                                    "unconfirmed_booking"
                                prefs.isLoggedIn -> {
                                    // A missing login user leaves the let block early, so the
                                    // default key stays.
                                    val loginModel: LoginUserModel = prefs.loginUser ?: return@let
                                    if (loginModel.user != null && loginModel.confirmedBookings > 0) flag =
                                        "booker_general_query"
                                }
                            }
                        }
                        carloIntent.putExtra("carlos_key", flag)
                        carloIntent.putExtra("carlos_booking_id",
                            availabilityModel?.mBooking?.mId)
                        // Status, check-in, check-out and checked-in extras are added only when a
                        // booking with a non-null status exists. Otherwise only the id, key and
                        // source are sent.
                        if (availabilityModel != null && availabilityModel.mBooking != null) {
                            val bookingStatus = availabilityModel.mBooking.mBookingStatus
                            if (bookingStatus != null) {
                                carloIntent.putExtra("carlos_booking_status",
                                    bookingStatus)
                                carloIntent.putExtra("carlos_checkin",
                                    availabilityModel.mBooking.mCheckInDate)
                                carloIntent.putExtra("carlos_checkout",
                                    availabilityModel.mBooking.mCheckOutDate)
                                carloIntent.putExtra("carlos_is_checkin",
                                    availabilityModel.mBooking.mIsCheckedIn)
                            }
                        }
                        carloIntent.putExtra("carlos_coming_from",
                            "pending_booking")
                        activity.startActivity(carloIntent)
                    }
                }
            }
            else -> {
                // Every action not matched above, including negative values and numbers above 17,
                // is treated as closing the scratch reward dialog.
                val fragment = target as ScratchRewardDialogFragment
                fragment.dismiss()
            }
        }
    }
}
