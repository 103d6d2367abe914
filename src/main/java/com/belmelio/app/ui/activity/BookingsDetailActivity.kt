package com.belmelio.app.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Data
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.HotelDetailModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.ExclusiveDealPriceBreakupDialog
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import com.belmelio.app.ui.widget.StrikeThroughTextView
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import unnamed.AddOnAnalytics
import unnamed.AddOnSelectionUtil
import unnamed.BaseActivity3
import unnamed.CancelReasonAdapter
import unnamed.ClickDispatcher12
import unnamed.ListenerBridge
import unnamed.Logger3
import unnamed.ScreenLabelsListener

import unnamed.AppUtil
open class BookingsDetailActivity :
    BaseActivity3(),
    View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    AddonsFragment.AddOnsListener,
    CancelReasonAdapter.QuestionSelectedListener,
    ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener,
    ScreenLabelsListener,
    CancellationBottomSheetDialog.CancellationCallback {

    @JvmField
    var bottomDivider: View? = null
    @JvmField
    var bookingConditionTitle: TextView? = null
    @JvmField
    var bankDetailsActionText: TextView? = null
    @JvmField
    var bookingSummaryLayout: ConstraintLayout? = null
    @JvmField
    var isCheckedIn = false
    @JvmField
    var hotelDetail: HotelDetailModel? = null
    @JvmField
    var bookingIdText: TextView? = null
    @JvmField
    var bookingId: String? = null
    @JvmField
    var addOnErrorText: TextView? = null
    @JvmField
    var isRefundable = false
    @JvmField
    var cancelBookingLabel: TextView? = null
    @JvmField
    var helpLabel: TextView? = null
    @JvmField
    var headerLayout: RelativeLayout? = null
    @JvmField
    var priceValueLayout: ConstraintLayout? = null
    @JvmField
    var paymentStatusLabel: TextView? = null
    @JvmField
    var totalAmount = 0.0
    @JvmField
    var discountText: TextView? = null
    @JvmField
    var payNowButton: Button? = null
    @JvmField
    var bookingRef: String? = null
    @JvmField
    var guestCountText: TextView? = null
    @JvmField
    var checkInButton: Button? = null
    @JvmField
    var contentRoot: ViewGroup? = null
    @JvmField
    var isCancelled = false
    @JvmField
    var mealCountText: TextView? = null
    @JvmField
    var logoImage: ImageView? = null
    @JvmField
    var isCancelRequested = false
    @JvmField
    var contactText: TextView? = null
    @JvmField
    var policyLayout: LinearLayout? = null
    @JvmField
    var addressText: TextView? = null
    @JvmField
    var cancellationPolicyText: TextView? = null
    @JvmField
    var isPaymentComplete = false
    @JvmField
    var guestLayout: LinearLayout? = null
    @JvmField
    var amountText: TextView? = null
    @JvmField
    var addOnsDivider: View? = null
    @JvmField
    var dueDateText: TextView? = null
    @JvmField
    var footerLayout: RelativeLayout? = null
    @JvmField
    var depositText: TextView? = null
    @JvmField
    var refundableLabel: TextView? = null
    @JvmField
    var channelUrlText: TextView? = null
    @JvmField
    var paymentInfoLayout: LinearLayout? = null
    @JvmField
    var validateNameText: TextView? = null
    @JvmField
    var isModifiable = false
    @JvmField
    var paymentInfoLabel: TextView? = null
    @JvmField
    var paidAmountValue: TextView? = null
    @JvmField
    var checkInDate: String? = null
    @JvmField
    var paymentDivider: View? = null
    @JvmField
    var addOnList: ArrayList<AddOn>? = null
    @JvmField
    var bottomLayout: LinearLayout? = null
    @JvmField
    var dialogOkText: TextView? = null
    @JvmField
    var paymentLayout: LinearLayout? = null
    @JvmField
    var lateCheckoutLayout: LinearLayout? = null
    @JvmField
    var policyDivider: View? = null
    @JvmField
    var checkOutDate: String? = null
    @JvmField
    var cancellationLayout: LinearLayout? = null
    @JvmField
    var loyaltyDivider: View? = null
    @JvmField
    var hotelImage: ImageView? = null
    @JvmField
    var creditCardFeeText: TextView? = null
    @JvmField
    var refundLayout: LinearLayout? = null
    @JvmField
    var bookingDetail: BookingDetailModel? = null
    @JvmField
    var emailText: TextView? = null
    @JvmField
    var recommendationTitle: TextView? = null
    @JvmField
    var whatsAppText: TextView? = null
    @JvmField
    var footerText: TextView? = null
    @JvmField
    var hasPendingChange = false
    @JvmField
    var loyaltyLayout: LinearLayout? = null
    @JvmField
    var referralLayout: LinearLayout? = null
    @JvmField
    var referralLabel: TextView? = null
    @JvmField
    var statusIcon: ImageView? = null
    @JvmField
    var invoiceLabel: TextView? = null
    @JvmField
    var bookingTime: String? = null
    @JvmField
    var cancellationDivider: View? = null
    @JvmField
    var loyaltyViewModel: LoyaltyDataStoreViewModel? = null
    @JvmField
    var isEditable = false
    @JvmField
    var taxLabel: TextView? = null
    @JvmField
    var hasScrolled = false
    @JvmField
    var redCashLabel: TextView? = null
    @JvmField
    var recommendedAddonsLayout: LinearLayout? = null
    @JvmField
    var booking: BookingDetailModel.Booking? = null
    @JvmField
    var redCashValue: TextView? = null
    @JvmField
    var cancelBookingButton: Button? = null
    @JvmField
    var referralDivider: View? = null
    @JvmField
    var bookingPriceLabel: TextView? = null
    @JvmField
    var dialogCancelText: TextView? = null
    @JvmField
    var priceLayout: LinearLayout? = null
    @JvmField
    var addOnsLabel: TextView? = null
    @JvmField
    var apartmentRuleText: TextView? = null
    @JvmField
    var lateCheckoutDivider: View? = null
    @JvmField
    var discountPercentLabel: TextView? = null
    @JvmField
    var addOnsFragment: AddonsFragment? = null
    @JvmField
    var availableLateCheckout: AvailableLateCheckoutBookingModel? = null
    @JvmField
    var roomCountText: TextView? = null
    @JvmField
    var optOutAddOns: ArrayList<OptOutAddons>? = null
    @JvmField
    var bookingDateText: TextView? = null
    @JvmField
    var hotelNameText: TextView? = null
    @JvmField
    var recommendedAddOnsFragment: AddonsFragment? = null
    @JvmField
    var roomTypeText: TextView? = null
    @JvmField
    var bookingKey: String? = null
    @JvmField
    var checkInDateText: TextView? = null
    @JvmField
    var loyaltyPlanWidget: LoyaltyPlanInfoWidget? = null
    @JvmField
    var checkOutDateText: TextView? = null
    @JvmField
    var nightCountText: TextView? = null
    @JvmField
    var bookingStatusText: TextView? = null
    @JvmField
    var totalAmountText: TextView? = null
    @JvmField
    var amountDueText: TextView? = null
    @JvmField
    var discountLayout: LinearLayout? = null
    @JvmField
    var cancellationPolicy: String? = null
    @JvmField
    var paymentMethodText: TextView? = null
    @JvmField
    var lateCheckoutText: TextView? = null
    @JvmField
    var buttonRowLayout: ConstraintLayout? = null
    @JvmField
    var lateCheckoutPriceText: TextView? = null
    @JvmField
    var guestNameText: TextView? = null
    @JvmField
    var isPayAtHotel = false
    @JvmField
    var headerDivider: View? = null
    @JvmField
    var phoneText: TextView? = null
    @JvmField
    var source: String? = null
    @JvmField
    var basePriceText: TextView? = null
    @JvmField
    var taxValueText: TextView? = null
    @JvmField
    var addOnTotalText: TextView? = null
    @JvmField
    var tipValueText: TextView? = null
    @JvmField
    var redClubUpgradeLayout: ConstraintLayout? = null
    @JvmField
    var refundStatusText: TextView? = null
    @JvmField
    var scrollView: NestedScrollView? = null
    @JvmField
    var cancellationDateText: TextView? = null
    @JvmField
    var bookingSalt: String? = null
    @JvmField
    var hasRecommendedAddOns = false
    @JvmField
    var loadingMessage: String? = null
    @JvmField
    var priceDivider: View? = null
    @JvmField
    var contactDivider: View? = null
    @JvmField
    var loyaltyCheckBox: CheckBox? = null
    @JvmField
    var taxLayout: LinearLayout? = null
    @JvmField
    var hotelId: String? = null
    @JvmField
    var redCashLayout: LinearLayout? = null
    @JvmField
    var originalPriceText: StrikeThroughTextView? = null
    @JvmField
    var tipLayout: LinearLayout? = null
    @JvmField
    var cancellationReasonText: TextView? = null
    @JvmField
    var referenceId: String? = null
    @JvmField
    var loyaltyPointsText: TextView? = null
    @JvmField
    var actionType: String? = null
    @JvmField
    var loyaltyPlanText: TextView? = null
    @JvmField
    var requestLateCheckoutButton: Button? = null
    @JvmField
    var contactLayout: LinearLayout? = null
    @JvmField
    var apartmentContainer: FrameLayout? = null
    @JvmField
    var invoiceLayout: LinearLayout? = null
    @JvmField
    var addOnsSection: LinearLayout? = null
    @JvmField
    var offerText: TextView? = null
    @JvmField
    var savingsText: TextView? = null
    @JvmField
    var confirmBookingButton: Button? = null
    @JvmField
    var addOnButton: Button? = null
    @JvmField
    var couponText: TextView? = null
    @JvmField
    var hasPendingAction = false
    @JvmField
    var bannerContainer: FrameLayout? = null
    @JvmField
    var advancePaymentText: TextView? = null
    @JvmField
    var clReviewButton: Button? = null
    @JvmField
    var mapImage: ImageView? = null
    @JvmField
    var addOnsMessage: TextView? = null
    @JvmField
    var isAppNotification = false
    @JvmField
    var bookingCard: CardView? = null
    @JvmField
    var balanceText: TextView? = null
    @JvmField
    var earlyCheckInText: TextView? = null
    @JvmField
    var footerDivider: View? = null
    @JvmField
    var loyaltyBadgeImage: ImageView? = null
    @JvmField
    var propertyTypeText: TextView? = null
    @JvmField
    var policyText: TextView? = null
    @JvmField
    var fromSearch = false
    @JvmField
    var rescheduleText: TextView? = null
    @JvmField
    var rescheduleLayout: LinearLayout? = null
    @JvmField
    var addOnsScrollAnchor: LinearLayout? = null
    @JvmField
    var bookingAddOns: ArrayList<BookingAddOn>? = null
    @JvmField
    var statusMessageText: TextView? = null
    @JvmField
    var chatLayout: LinearLayout? = null
    @JvmField
    var invoiceNumberText: TextView? = null
    @JvmField
    var addOnId: String? = null
    @JvmField
    var isReviewSubmitted = false
    @JvmField
    var bdViewModel: BdViewModel? = null
    @JvmField
    var htmlText: HtmlTextView? = null
    /**
     * Starts at -1 rather than null, so a missing notification id reads as -1.
     */
    @JvmField
    var notificationId: Int? = -1
    @JvmField
    var notificationExtra: String? = ""
    @JvmField
    var isLongStay = false
    @JvmField
    var pendingNote: String? = ""
    @JvmField
    var cachedFlag: Boolean? = false
    /**
     * Takes cachedFlag's value once, at construction. Later assignments to cachedFlag do not
     * change this field.
     */
    @JvmField
    var copyBoolean: Boolean? = cachedFlag

    /**
     * Precondition: booking, bookingCache and the add-on views must already be set, since they are
     * dereferenced with !!. The add-on button is hidden first and stays hidden unless later code
     * shows it.
     */
    fun setUpAddOns() {
        addOnButton!!.visibility = View.GONE
        // The tracking flag is reset on every setup, so each call to setUpAddOns starts with
        // add-ons untracked.
        AddOnAnalytics.addOnsTracked = false

        val fragmentManager: FragmentManager = supportFragmentManager
        // findFragmentById returns null if the layout has no such fragment. The nullable cast
        // keeps that null instead of throwing.
        addOnsFragment = fragmentManager.findFragmentById(R.id.addOnsFragment) as AddonsFragment?
        dbHelper!!.setTextLabel(addOnButton, "ao_proceed")

        val addonsData: Data? = booking!!.mAddonsData

        if (addonsData != null && addonsData.add_ons != null && addonsData.add_ons!!.size > 0) {
            addOnList = addonsData.add_ons
            // Sorting has to come before markFirstRecommendedFavourite, which acts on the first
            // recommended entry in list order. addOnList is the same list object as
            // addonsData.add_ons, so the sort reorders that list in place.
            Collections.sort(addOnList, AddOn.RecommendationLastPurchase())

            // The recommended fragment is looked up only when a recommended favourite was marked.
            // Otherwise it stays at its previous value.
            hasRecommendedAddOns = AddOnSelectionUtil.markFirstRecommendedFavourite(addOnList)
            if (hasRecommendedAddOns) {
                recommendedAddOnsFragment =
                    fragmentManager.findFragmentById(R.id.recommendedAddOnsFragment) as AddonsFragment?
            }
            addOnsSection!!.visibility = View.VISIBLE

            dbHelper!!.setTextLabel(addOnsMessage, "ao_message")

            // Guest pricing is applied before the menus are expanded by date and before either
            // fragment binds the list, so both fragments get the adjusted entries.
            AddOnSelectionUtil.AddOnMenuHelper.applyBestSellerGuestPricing(
                addOnList,
                addonsData.adult_per_room,
                addonsData.num_of_nights
            )
            // If parsing fails, the catch leaves this as the raw booking check-in string, so menus
            // are expanded from the unparsed value.
            var checkInDateString = booking!!.mCheckInDate
            // This pattern must stay the same as the one passed to expandMenusByDate below,
            // because the string built here is read back with that pattern.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                // add-on menus start from today when the stay has already begun
                val checkInDateObj = dateFormat.parse(booking!!.mCheckInDate)
                val currentDate = Calendar.getInstance().time
                // The parsed check-in is midnight of that day and currentDate carries the time of
                // day, so on the check-in day itself after() is already true. Both branches then
                // format to the same day, and only later days move the start to today.
                checkInDateString = if (currentDate.after(checkInDateObj)) {
                    dateFormat.format(currentDate)
                } else {
                    dateFormat.format(checkInDateObj)
                }
            } catch (e: ParseException) {
                // Parse failures are logged only for a logged-in session, and are otherwise
                // ignored.
                if (bookingCache?.isLoggedIn == true) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), "exception", e)
                }
            }

            AddOnSelectionUtil.AddOnMenuHelper.expandMenusByDate(
                addOnList,
                dbHelper!!,
                checkInDateString,
                booking!!.mCheckOutDate,
                "yyyy-MM-dd"
            )

            AddOnAnalytics.setupTipAddOns(0, addOnList)
            // Holds booking in a local so the null check and the bind below use one reference.
            val bm = booking

            // With no booking, no add-ons fragment, or an empty or null salt, the main fragment is
            // left unbound and the action buttons are hidden.
            if (bm == null || addOnsFragment == null || TextUtils.isEmpty(bm.mBookingSalt)) {
                hideActionButtons()
            } else {
                addOnsFragment!!.listener = this
                AddOnAnalytics.sourceScreen = "bookingdetail"
                addOnsFragment!!.bindAddOns(
                    addOnList,
                    addonsData.adult_per_room,
                    addonsData.num_of_nights,
                    "bookings_details",
                    "bookingdetail",
                    bm.mBookingSalt
                )
                if (!TextUtils.isEmpty(bm.mHotelName) && !TextUtils.isEmpty(bm.mRoomType)) {
                    addOnsFragment!!.setHotelDetails(bm.mHotelName, bm.mRoomType)
                }
            }

            // updateActionButtons runs only when the recommended section is not shown. When
            // recommendations are shown, the buttons keep the state set above.
            if (hasRecommendedAddOns && recommendedAddOnsFragment != null) {
                dbHelper!!.setTextLabel(recommendationTitle, "ao_recommended")
                recommendationTitle!!.visibility = View.VISIBLE
                recommendedAddOnsFragment!!.listener = this
                AddOnAnalytics.sourceScreen = "bookingdetail"
                recommendedAddOnsFragment!!.bindAddOns(
                    addOnList,
                    addonsData.adult_per_room,
                    addonsData.num_of_nights,
                    "recommended",
                    "bookingdetail",
                    booking!!.mBookingSalt
                )
                if (!TextUtils.isEmpty(booking!!.mHotelName) && !TextUtils.isEmpty(booking!!.mRoomType)) {
                    recommendedAddOnsFragment!!.setHotelDetails(booking!!.mHotelName, booking!!.mRoomType)
                }
            } else {
                recommendedAddonsLayout!!.visibility = View.GONE
                recommendationTitle!!.visibility = View.GONE

                updateActionButtons()
            }

            // Only actionType "ec" or "lc", in any letter case, schedules the automatic scroll to
            // the add-ons section, and only while hasScrolled is false.
            if (actionType != null && (actionType!!.equals(
                    "ec",
                    ignoreCase = true
                ) || actionType!!.equals("lc", ignoreCase = true))
            ) {
                if (scrollView != null && addOnsSection != null) {
                    if (!hasScrolled) {
                        val handler = Handler()
                        handler.postDelayed({
                            val nestedScrollView = scrollView
                            // The anchor position is read when the runnable runs, 3000 ms after
                            // posting, not when setUpAddOns is called.
                            val targetY = addOnsScrollAnchor!!.y.toInt()
                            // The deltas bring scrollX to 0 and scrollY to the anchor's y relative
                            // to its parent. For example, with scrollY at 200 and the anchor at y
                            // 1200, this scrolls down by 1000.
                            nestedScrollView!!.smoothScrollBy(
                                0 - nestedScrollView.scrollX,
                                targetY - nestedScrollView.scrollY
                            )
                        }, 3000L)
                    }
                }
            }
        } else {
            // An empty or missing add-on list hides every add-on section. In this branch
            // hideActionButtons runs before updateActionButtons, so the update sees the hidden
            // state.
            addOnsSection!!.visibility = View.GONE
            hideActionButtons()

            recommendedAddonsLayout!!.visibility = View.GONE
            recommendationTitle!!.visibility = View.GONE

            updateActionButtons()
        }

        // The click listener is installed in both branches, even though the button was hidden at
        // the start.
        addOnButton!!.setOnClickListener(ClickDispatcher12(this, 11))

        val loginUser: LoginUserModel? = bookingCache!!.loginUser
        // For a logged-in, non-guest user with mEmployeeRole equal to 1 and a code applied, a
        // requested add-on is never opened. A toast is shown instead.
        if (loginUser != null && bookingCache!!.loginUser?.user != null && bookingCache!!.isCodeApplied && bookingCache!!.loginUser?.user?.mEmployeeRole == 1 && !bookingCache!!.isGuestSession && addOnId != null) {
            Toast.makeText(
                this,
                dbHelper!!.getLabel("bd_addons_error"),
                Toast.LENGTH_LONG
            ).show()
        } else {
            // Nothing is opened when addOnId is null or there is no add-on list, as in the
            // empty-menu branch.
            if (addOnId != null && addOnList != null) {
                var isAddOnFound = false
                // A matched add-on opens in the fragment that fits its is_recommended flag. If
                // that fragment is null, the loop goes on but isAddOnFound stays true, so no error
                // dialog is shown.
                for (addOn in addOnList!!) {
                    // addOnId must hold a decimal integer, because toInt() throws
                    // NumberFormatException otherwise.
                    if (addOn.site_add_on_id == addOnId!!.toInt()) {
                        isAddOnFound = true
                        if (addOn.is_recommended && recommendedAddOnsFragment != null) {
                            recommendedAddOnsFragment!!.source = "whatsappbusiness"
                            recommendedAddOnsFragment!!.openAddOn(addOn)
                            break
                        }
                        if (!addOn.is_recommended && addOnsFragment != null) {
                            addOnsFragment!!.source = "whatsappbusiness"
                            addOnsFragment!!.openAddOn(addOn)
                            break
                        }
                    }
                }
                // The error dialog appears only when no add-on in the list has the requested id.
                if (!isAddOnFound && addOnId != null) {
                    showHtmlDialog(dbHelper!!.getLabel("postcheckin_addon_error"))
                }
            }
        }
    }

    /**
     * Nothing is shown when bookingDetail or its booking is null. Otherwise selectedQuestionID
     * must be non-null, or the !! below throws.
     */
    override fun onSelected(selectedQuestionID: Int?) {
        if (bookingDetail != null && bookingDetail!!.mBooking != null) {
            val dialogFrag = ExclusiveDealPriceBreakupDialog(isLongStay)
            val bundle = Bundle()
            // Bundle lookups match the exact key string, so both keys must be kept exactly as
            // written for a reader of these arguments to find them.
            bundle.putString("EXTRA_BOOKING_ID", bookingDetail!!.mBooking.mBookingId)
            bundle.putInt("EXTRA_SELCETED_QUES_ID", selectedQuestionID!!)
            dialogFrag.arguments = bundle
            dialogFrag.listener = ListenerBridge(this, 9)
            // The empty tag means findFragmentByTag cannot pick out this dialog among others shown
            // the same way.
            dialogFrag.show(supportFragmentManager, "")
        }
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }
}
