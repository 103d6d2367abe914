/*
 * Shows one booking's details and the actions a guest can take on it. onCreate binds views and
 * reads intent extras, then fetchBookingDetails sends request 31. onSuccess decrypts the reply
 * into bookingDetail and calls populateBookingContent, which fills fields through
 * bindBookingDetails and setUpAddOns and then builds the add-on price rows. Network replies return
 * through onSuccess or onError, told apart by request id, and layout clicks go through onClick by
 * view id. State lives in many fields, including extras that make the first load press a button
 * for the guest, and in static AddOnAnalytics counters that onCreate resets.
 */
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
import unnamed.ClickDispatcher12
import unnamed.CallbackDispatcher2
import unnamed.Logger3
import unnamed.LabelUpdatable

import unnamed.AppUtil
import com.belmelio.app.model.OfflineBookingModel
import com.belmelio.app.network.ErrorModel
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.BookingCancelReasonAdapter
import unnamed.ErrorLogger2
import unnamed.StringUtils2
import unnamed.CommonUtils
import unnamed.UiState
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
import android.graphics.Color
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.belmelio.app.model.booking.BookingCancelInfoModel
import com.belmelio.app.model.booking.ChargesModel
import com.belmelio.app.ui.fragment.ApartmentFragment
import unnamed.DialogClickListener
import unnamed.GlideImageLoader
import unnamed.LongStayDetailsObserver
import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import com.belmelio.app.ui.dialog.UpgradeBookingDialog
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import unnamed.ActionRunnable
import unnamed.ApiRequest3
import unnamed.CallbackRunnable
import unnamed.ActivityRequestHelper
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import com.belmelio.app.ui.fragment.HygienePassFragment
import unnamed.ViewCacheHelper
import androidx.core.app.NotificationManagerCompat
import unnamed.VolleyNetworkManager
import com.belmelio.app.carlo.view.activity.CarloViewActivity
import com.belmelio.app.ui.activity.help.HelpActivity
import com.belmelio.app.ui.activity.help.ModifyBookingInfoActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import unnamed.BookingApiClient
import unnamed.CheckInController2
import unnamed.CheckInController
import unnamed.LabelLoader
import unnamed.TranslationCallback
import unnamed.SwitchRunnable2
import unnamed.TaskRunnable
import unnamed.DateUtils
import unnamed.BookingSessionHolder
import unnamed.CallbackAdapter2
import unnamed.ClickActionHandler
import unnamed.DispatchingCallback
import unnamed.LiveDataObserver
import androidx.lifecycle.ViewModelProvider
import android.os.Build
import android.text.Html
import com.google.gson.Gson
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.model.CreateLateCheckoutResponseModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.OnlineCheckinResponse
import unnamed.ApiResponse
import unnamed.AppPreferences
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.inappchatmodel.ChannelUrl
import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelActivity
import org.json.JSONObject
import unnamed.BookingApi2
/**
 * The screen is its own click listener. It also listens to the late-checkout dialog, the add-on
 * fragments, the cancel-reason list, the referral banner, the reward strip, label refreshes and
 * the cancellation sheet; each of those callbacks is one of the override methods below.
 */
open class BookingsDetailActivity :
    BaseActivity3(),
    View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener,
    AddonsFragment.AddOnsListener,
    BookingCancelReasonAdapter.QuestionSelectedListener,
    ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener,
    LabelUpdatable,
    CancellationBottomSheetDialog.Callback {
    /**
     * Read from the "todays_checkin" extra. When true, onBackPressed opens the main activity
     * before closing, and fetchBookingDetails sends the request variant that carries
     * master_confirmation_code_present.
     */
    @JvmField
    var isCheckedIn = false
    /**
     * Filled only by the request 9 reply in onSuccess, so it stays null until that reply lands;
     * the map row and the rebook button read it.
     */
    @JvmField
    var hotelDetail: HotelDetailModel? = null
    /**
     * Read from the "booking_id" extra and sent to the server by fetchBookingDetails. It also
     * forms the offline cache key in onError, and the online check-in screens receive it under the
     * "booking_salt" extra name.
     */
    @JvmField
    var bookingId: String? = null
    /**
     * Set true when a notification's "action" extra is "pay". populateBookingContent then either
     * clicks pay now itself (pay-at-hotel with an add-on amount still due) and clears the flag, or
     * runs CallbackRunnable with code 10 and leaves the flag set.
     */
    @JvmField
    var isRefundable = false
    @JvmField
    var headerLayout: RelativeLayout? = null
    @JvmField
    var priceValueLayout: ConstraintLayout? = null
    @JvmField
    var totalAmount = 0.0
    /**
     * Holds the "followup_email" extra as a string; only the exact text "true" makes the confirm
     * button send "followup_email" as its source instead of "my_booking".
     */
    @JvmField
    var bookingRef: String? = null
    @JvmField
    var contentRoot: ViewGroup? = null
    /**
     * Starts from the "upcoming_booking" extra and is set true by bindBookingDetails when the
     * status code reads Cancelled; nothing here sets it back to false. While true, the action
     * buttons and the add-on area are hidden and the amount-due row is not shown.
     */
    @JvmField
    var isCancelled = false
    @JvmField
    var mealCountText: TextView? = null
    /**
     * Set by a RESULT_OK from the modify screen (1112), by a consumed reward and by the cancel
     * reply (45). While true, onStart refetches the booking and onBackPressed reports RESULT_OK.
     */
    @JvmField
    var isCancelRequested = false
    /**
     * Comes from the "for-cancel" extra or a notification "action" of "cancel". On the next
     * populateBookingContent, a booking that is not cancelled gets the cancel row clicked once on
     * its behalf. The flag is cleared first, so a refetch does not click it again.
     */
    @JvmField
    var isPaymentComplete = false
    @JvmField
    var addOnsDivider: View? = null
    @JvmField
    var footerLayout: RelativeLayout? = null
    @JvmField
    var validateNameText: TextView? = null
    /**
     * Set true by any purchased add-on with sub_category 10 and never cleared here; it makes the
     * breakfast row read as included.
     */
    @JvmField
    var isModifiable = false
    @JvmField
    var paymentInfoLabel: TextView? = null
    @JvmField
    var paidAmountValue: TextView? = null
    @JvmField
    var paymentDivider: View? = null
    /**
     * The same list object as the booking's mAddonsData.add_ons, not a copy, so sorting it and any
     * flags the helpers set show through the booking too. onAddOnSelected uses its indexes as
     * adapter positions.
     */
    @JvmField
    var addOnList: ArrayList<AddOn>? = null
    @JvmField
    var dialogOkText: TextView? = null
    @JvmField
    var paymentLayout: LinearLayout? = null
    @JvmField
    var lateCheckoutLayout: LinearLayout? = null
    @JvmField
    var policyDivider: View? = null
    @JvmField
    var loyaltyDivider: View? = null
    @JvmField
    var creditCardFeeText: TextView? = null
    @JvmField
    var refundLayout: LinearLayout? = null
    /**
     * The parsed reply of request 31, or the offline copy built in onError. A failed decrypt or
     * parse in onSuccess leaves the previous value in place.
     */
    @JvmField
    var bookingDetail: BookingDetailModel? = null
    @JvmField
    var emailText: TextView? = null
    /**
     * Set true in onSaveInstanceState and false in onCreate and onStart. While true,
     * populateBookingContent does not show the upgrade dialog, because show() commits a fragment
     * transaction and that throws once the state is saved.
     */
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
    /**
     * The booking time in display format, or the raw server text when formatting fails;
     * openCancellationDialog passes it into the cancel info.
     */
    @JvmField
    var bookingTime: String? = null
    @JvmField
    var cancellationDivider: View? = null
    /**
     * Set true, together with cancelAmount, by a purchased add-on with sub_category 26. Both go
     * into the BookingCancelInfoModel built by openCancellationDialog.
     */
    @JvmField
    var isEditable = false
    @JvmField
    var taxLabel: TextView? = null
    /**
     * setUpAddOns schedules its delayed scroll to the add-ons only while this is false.
     */
    @JvmField
    var hasScrolled = false
    @JvmField
    var redCashLabel: TextView? = null
    /**
     * Set from bookingDetail.mBooking at the start of bindBookingDetails. Most methods read it
     * with !!, so they expect to run only after the first successful bind.
     */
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
    var apartmentRuleText: TextView? = null
    @JvmField
    var lateCheckoutDivider: View? = null
    @JvmField
    var discountPercentLabel: TextView? = null
    /**
     * The add-on fragment that setUpAddOns finds in the layout; null when the layout has none.
     * onAddOnSelected does nothing at all while it is null.
     */
    @JvmField
    var addOnsFragment: AddonsFragment? = null
    @JvmField
    var roomCountText: TextView? = null
    /**
     * Looked up only when markFirstRecommendedFavourite returns true, and also stored as
     * addOnsFragmentSecond.
     */
    @JvmField
    var recommendedAddOnsFragment: AddonsFragment? = null
    @JvmField
    var roomTypeText: TextView? = null
    /**
     * From the "booking_key" extra. When present, fetchBookingDetails calls the OTA endpoint with
     * plain query parameters and hides the guest info block.
     */
    @JvmField
    var bookingKey: String? = null
    @JvmField
    var checkOutDateText: TextView? = null
    @JvmField
    var bookingStatusText: TextView? = null
    @JvmField
    var totalAmountText: TextView? = null
    @JvmField
    var amountDueText: TextView? = null
    /**
     * Copied from mRoomCancellationPolicy when the policy row is shown; the policies row opens its
     * sheet only when this text is non-empty.
     */
    @JvmField
    var cancellationPolicy: String? = null
    @JvmField
    var paymentMethodText: TextView? = null
    @JvmField
    var lateCheckoutText: TextView? = null
    @JvmField
    var lateCheckoutPriceText: TextView? = null
    @JvmField
    var isPayAtHotel = false
    @JvmField
    var headerDivider: View? = null
    @JvmField
    var phoneText: TextView? = null
    /**
     * From the "EXTRA_BOOKING_DETAIL_SOURCE" extra. bindBookingDetails overwrites it with
     * "whatsappbusiness" for lc, ec or upgrade_room actions or any add-on id. The new value then
     * flows into later click analytics, the refund status screen, the upgrade dialog and, with
     * fromSearch, the pay-now source.
     */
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
    var refundStatusText: TextView? = null
    @JvmField
    var cancellationDateText: TextView? = null
    /**
     * From the "salt_id" extra; when it is absent but an upgrade id is set, populateBookingContent
     * fills it from bookingSaltNo. The upgrade dialog, the chat channel and the map screen read
     * it, while bookingSalt2 holds the salt from the server.
     */
    @JvmField
    var bookingSalt: String? = null
    /**
     * True when markFirstRecommendedFavourite flagged an add-on. It gates the second add-on list
     * and its refresh in onAddOnSelected.
     */
    @JvmField
    var hasRecommendedAddOns = false
    @JvmField
    var loadingMessage: String? = null
    @JvmField
    var priceDivider: View? = null
    @JvmField
    var contactDivider: View? = null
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
    /**
     * The "EXTRA_BOOKING_ACTION" extra, compared without case. "ec" and "lc" scroll to the add-ons
     * and can raise the employee toast, and "upgrade_room" can raise it too. Any non-empty value
     * is sent as action_type in the my_booking_details request.
     */
    @JvmField
    var actionType: String? = null
    @JvmField
    var loyaltyPlanText: TextView? = null
    @JvmField
    var contactLayout: LinearLayout? = null
    @JvmField
    var invoiceLayout: LinearLayout? = null
    @JvmField
    var addOnsSection: LinearLayout? = null
    @JvmField
    var offerText: TextView? = null
    @JvmField
    var savingsText: TextView? = null
    @JvmField
    var addOnButton: Button? = null
    @JvmField
    var couponText: TextView? = null
    /**
     * Set by onBannerEmpty; onCreate hides the referral banner container only if it is already
     * true at that point.
     */
    @JvmField
    var hasPendingAction = false
    @JvmField
    var advancePaymentText: TextView? = null
    @JvmField
    var clReviewButton: Button? = null
    @JvmField
    var mapImage: ImageView? = null
    @JvmField
    var addOnsMessage: TextView? = null
    /**
     * From the "from-deeplink" extra. It enables the notification "action" and "from-pah-nudge"
     * extras, the request variants with master_confirmation_code_present, and the
     * "App-notification" source in onResult.
     */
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
    /**
     * From the "from-pah-nudge" extra, read only for notifications. When true, the pay-now flow of
     * request 39 uses source instead of "mybookings".
     */
    @JvmField
    var fromSearch = false
    @JvmField
    var rescheduleText: TextView? = null
    @JvmField
    var rescheduleLayout: LinearLayout? = null
    @JvmField
    var addOnsScrollAnchor: LinearLayout? = null
    @JvmField
    var statusMessageText: TextView? = null
    @JvmField
    var chatLayout: LinearLayout? = null
    @JvmField
    var invoiceNumberText: TextView? = null
    /**
     * The "EXTRA_ADDON_ID" extra. setUpAddOns converts it with toInt and compares it with each
     * add-on's site_add_on_id to open that add-on's menu.
     */
    @JvmField
    var addOnId: String? = null
    @JvmField
    var isReviewSubmitted = false
    /**
     * Passed, together with notificationExtra, to buildCancelReasonParams. onResult "1" replaces
     * both, and onRetry, onConfirmed and openCancellationDialog reset them to -1 and "".
     */
    @JvmField
    var notificationId: Int? = -1
    @JvmField
    var notificationExtra: String? = ""
    @JvmField
    var isLongStay = false
    /**
     * The "sendbird_action" extra. When the chat showcase step runs in populateBookingContent,
     * "feedback" opens the chat at once and any other value posts ActionRunnable with code 14.
     */
    @JvmField
    var pendingNote: String? = ""
    /**
     * From the "is_sendbird_chat" extra; when true it forces the chat showcase step in
     * populateBookingContent even after the showcase preference is off. Its initial false is
     * written again by the forceChatFeedback initialiser.
     */
    @JvmField
    var cachedFlag: Boolean? = false
    /**
     * Takes cachedFlag's value when the object is built, which is false; later changes to
     * cachedFlag do not reach it.
     */
    @JvmField
    var copyBoolean: Boolean? = cachedFlag

    // The preferences (BaseActivity's) under the names the merged pieces read them by.
    val bookingCache: AppPreferences get() = preferences
    val mAppPreferences: AppPreferences get() = preferences
    val appPreferences: AppPreferences get() = preferences
    // Assigned by the pieces and declared by none of them.
    lateinit var amountPahValue: TextView
    /**
     * Bound in onCreate to the red point icon view.
     */
    var logoImage2: ImageView? = null
    /** From the "sendbird_action" extra: true for "feedback", false for "start". */
    var flagCopy = false
    /** The "room_upgrade_id" extra. */
    var loadingContainer: String? = null

    /**
     * Builds the add-on area from the booking's mAddonsData. It sorts the list, marks a
     * recommended one, fits prices to guests and nights, expands menus over the stay dates and
     * hands the list to one or two AddonsFragments. It also opens one add-on's menu when the
     * screen was opened with an add-on id. booking must already be set, which is why
     * bindBookingDetails calls it after that assignment; an empty or missing list hides the
     * section.
     */
    fun setUpAddOns() {
        // Starts hidden; updateActionButtons shows it again only when AddOnAnalytics.guestCount is
        // above zero.
        addOnButton!!.visibility = View.GONE
        AddOnAnalytics.addOnFlag = false

        val fragmentManager: FragmentManager = supportFragmentManager
        // The cast yields null when the layout has no fragment under that id, and a null fragment
        // sends the flow into hideActionButtons below.
        addOnsFragment = fragmentManager.findFragmentById(R.id.addOnsFragment) as AddonsFragment?
        dbHelper!!.setTextLabel(addOnButton, "ao_proceed")

        val addonsData: Data? = booking!!.mAddonsData

        if (addonsData != null && addonsData.add_ons != null && addonsData.add_ons!!.size > 0) {
            addOnList = addonsData.add_ons
            // Sorts in place with the RecommendationLastPurchase comparator, so the booking's own
            // list is reordered and both fragments get this order.
            Collections.sort(addOnList, AddOn.RecommendationLastPurchase())

            // Returns whether an add-on was marked recommended; only then is the second fragment
            // looked up and the recommended block prepared.
            hasRecommendedAddOns = AddOnSelectionUtil.markFirstRecommendedFavourite(addOnList!!)
            if (hasRecommendedAddOns) {
                recommendedAddOnsFragment =
                    fragmentManager.findFragmentById(R.id.recommendedAddOnsFragment) as AddonsFragment?
                addOnsFragmentSecond = recommendedAddOnsFragment
            }
            addOnsSection!!.visibility = View.VISIBLE

            dbHelper!!.setTextLabel(addOnsMessage, "ao_message")

            // Adjusts best-seller prices on the list itself, using adults per room and number of
            // nights, before any fragment sees the list.
            AddOnSelectionUtil.AddOnMenuHelper.applyBestSellerGuestPricing(
                addOnList!!,
                addonsData.adult_per_room,
                addonsData.num_of_nights
            )
            // Defaults to the raw check-in string, which is what gets used if parsing fails.
            var checkInDateString = booking!!.mCheckInDate
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            try {
                // add-on menus start from today when the stay has already begun
                val checkInDateObj = dateFormat.parse(booking!!.mCheckInDate)
                val currentDate = Calendar.getInstance().time
                // A stay already begun starts its menus today. "now" carries a time of day while
                // the parsed check-in is midnight, so on the check-in day itself the first arm
                // runs and still yields the same date; a future check-in keeps its own date.
                checkInDateString = if (currentDate.after(checkInDateObj)) {
                    dateFormat.format(currentDate)
                } else {
                    dateFormat.format(checkInDateObj)
                }
            } catch (e: ParseException) {
                if (bookingCache?.isLoggedIn == true) {
                    Logger3()
                    Logger3.logError(AppUtil.classTag(this), "exception", e)
                }
            }

            // Expands menus day by day from the chosen start to check-out, both read as
            // yyyy-MM-dd.
            AddOnSelectionUtil.AddOnMenuHelper.expandMenusByDate(
                addOnList as ArrayList<AddOn?>,
                dbHelper!!,
                checkInDateString,
                booking!!.mCheckOutDate,
                "yyyy-MM-dd"
            )

            // Sets up tip add-ons on the list, passing 0 as the first argument.
            AddOnAnalytics.setupTipAddOns(0, addOnList)
            val bm = booking

            // Without a booking salt the main fragment is not set up and the action buttons and
            // add-on section are hidden, though the recommended block below can still be set up.
            if (bm == null || addOnsFragment == null || TextUtils.isEmpty(bm.mBookingSalt)) {
                hideActionButtons()
            } else {
                addOnsFragment!!.addOnsListener = this
                AddOnAnalytics.addOnSource = "bookingdetail"
                // Both fragments get the same list, guest counts and salt; they differ only in the
                // list tag, "bookings_details" or "recommended".
                addOnsFragment!!.setupAddOns(
                    addOnList!!,
                    addonsData.adult_per_room,
                    addonsData.num_of_nights,
                    "bookings_details",
                    "bookingdetail",
                    bm.mBookingSalt
                )
                if (!TextUtils.isEmpty(bm.mHotelName) && !TextUtils.isEmpty(bm.mRoomType)) {
                    addOnsFragment!!.setBookingInfo(bm.mHotelName, bm.mRoomType)
                }
            }

            // Needs both the flag and the fragment; otherwise the recommended block is hidden and
            // the checkout button is refreshed from guestCount.
            if (hasRecommendedAddOns && recommendedAddOnsFragment != null) {
                dbHelper!!.setTextLabel(recommendationTitle, "ao_recommended")
                recommendationTitle!!.visibility = View.VISIBLE
                recommendedAddOnsFragment!!.addOnsListener = this
                AddOnAnalytics.addOnSource = "bookingdetail"
                recommendedAddOnsFragment!!.setupAddOns(
                    addOnList!!,
                    addonsData.adult_per_room,
                    addonsData.num_of_nights,
                    "recommended",
                    "bookingdetail",
                    booking!!.mBookingSalt
                )
                if (!TextUtils.isEmpty(booking!!.mHotelName) && !TextUtils.isEmpty(booking!!.mRoomType)) {
                    recommendedAddOnsFragment!!.setBookingInfo(booking!!.mHotelName, booking!!.mRoomType)
                }
            } else {
                recommendedAddonsLayout!!.visibility = View.GONE
                recommendationTitle!!.visibility = View.GONE

                updateActionButtons()
            }

            // For ec and lc actions the page scrolls to the add-ons 3000 ms later, after layout
            // has placed them. smoothScrollBy takes distances, not a target: with the anchor at y
            // 1200 and the page at scrollY 300, the page moves down by 900 and scrollX returns to
            // 0.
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
                            val targetY = addOnsScrollAnchor!!.y.toInt()
                            nestedScrollView!!.smoothScrollBy(
                                0 - nestedScrollView.scrollX,
                                targetY - nestedScrollView.scrollY
                            )
                        }, 3000L)
                    }
                }
            }
        } else {
            // With no add-ons the section and buttons are hidden, yet updateActionButtons can show
            // the checkout row again when guestCount is above zero.
            addOnsSection!!.visibility = View.GONE
            hideActionButtons()

            recommendedAddonsLayout!!.visibility = View.GONE
            recommendationTitle!!.visibility = View.GONE

            updateActionButtons()
        }

        // Clicks on this button go to a ClickDispatcher12 made with this activity and code 11, not
        // to onClick.
        addOnButton!!.setOnClickListener(ClickDispatcher12(this, 11))

        val loginUser: LoginUserModel? = bookingCache!!.loginUser
        // A logged-in, non-guest user whose employee role is 1 gets a toast instead of the add-on
        // menu when the screen was opened for a given add-on.
        if (loginUser != null && bookingCache!!.loginUser?.user != null && bookingCache!!.isLoggedIn && bookingCache!!.loginUser?.user?.mEmployeeRole == 1 && !bookingCache!!.isGuestSession && addOnId != null) {
            Toast.makeText(
                this,
                dbHelper!!.getLabel("bd_addons_error"),
                Toast.LENGTH_LONG
            ).show()
        } else {
            if (addOnId != null && addOnList != null) {
                var isAddOnFound = false
                // The first id match opens the menu, with source "whatsappbusiness", in the
                // fragment holding that add-on (recommended or main). If that fragment is null the
                // loop goes on without opening anything, but isAddOnFound still keeps the error
                // dialog away.
                for (addOn in addOnList!!) {
                    if (addOn.site_add_on_id == addOnId!!.toInt()) {
                        isAddOnFound = true
                        if (addOn.is_recommended && recommendedAddOnsFragment != null) {
                            recommendedAddOnsFragment!!.source = "whatsappbusiness"
                            recommendedAddOnsFragment!!.showAddOnMenu(addOn)
                            break
                        }
                        if (!addOn.is_recommended && addOnsFragment != null) {
                            addOnsFragment!!.source = "whatsappbusiness"
                            addOnsFragment!!.showAddOnMenu(addOn)
                            break
                        }
                    }
                }
                // The error dialog appears only when no add-on in the list has the given id.
                if (!isAddOnFound && addOnId != null) {
                    showHtmlDialog(dbHelper!!.getLabel("postcheckin_addon_error"))
                }
            }
        }
    }

    /**
     * Called when a cancel reason is picked; opens the price breakup dialog with the booking id
     * and the question id. A null question id throws at the !!, and nothing opens until
     * bookingDetail and its booking are loaded.
     */
    override fun onSelected(selectedQuestionID: Int?) {
        if (bookingDetail != null && bookingDetail!!.mBooking != null) {
            val dialogFrag = ExclusiveDealPriceBreakupDialog(isLongStay)
            val bundle = Bundle()
            bundle.putString("EXTRA_BOOKING_ID", bookingDetail!!.mBooking.mBookingId)
            bundle.putInt("EXTRA_SELCETED_QUES_ID", selectedQuestionID!!)
            dialogFrag.arguments = bundle
            // The dialog reports back through a CallbackDispatcher2 made with this activity and
            // code 9.
            dialogFrag.listener = CallbackDispatcher2(this, 9)
            dialogFrag.show(supportFragmentManager, "")
        }
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
        /**
         * Used as the log tag in the request 39 reply.
         */
        private const val TAG = "BookingsDetailActivity"
    }
    var statusView: TextView? = null
    var contactInfo: TextView? = null
    lateinit var bookingIdLabel: TextView
    var hotelAddressText: TextView? = null
    lateinit var paymentStatusLabel: TextView
    lateinit var paymentMethodLabel: TextView
    lateinit var bookingConditionTitle: TextView
    lateinit var refundableLabel: TextView
    lateinit var cancellationPolicyText: TextView
    /**
     * Created in onCreate. Its three LiveData streams are observed there, before onResult,
     * loadBookingDetails or trackBookingSalt send any state event.
     */
    lateinit var bdViewModel: BdViewModel
    lateinit var checkInLabel: TextView
    lateinit var helpLabel: TextView
    lateinit var footerText: TextView
    lateinit var checkOutLabel: TextView
    lateinit var dueDateText: TextView


    /**
     * Result from the cancellation sheet. extra "2" builds cancel-reason and tracking params and
     * sends the UiState.Empty event only when both maps are non-empty. extra "1" keeps the new
     * notification id and poId and reloads through the view model. Any other value does nothing,
     * and errors are only logged.
     */
    final override fun onResult(newNotificationId: Int?, extra: String, poId: String?, poIdType: String?) {
        try {
            if (extra == "2") {
                val params = this.bdViewModel.buildCancelReasonParams(poIdType, notificationExtra, notificationId)
                val source = if (isAppNotification) "App-notification" else ""
                val paramsTrack = BdViewModel.buildCancelParams(source, isLongStay)
                if (paramsTrack.isNotEmpty() && params.isNotEmpty()) this.bdViewModel.setStateEvent(UiState.Empty, paramsTrack, params)
            }

            else if (extra == "1") {
                notificationId = newNotificationId
                notificationExtra = poId
                loadBookingDetails()
            }
        } catch (e: Exception) {
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }
    var detailsLayout: LinearLayout? = null
    var loyaltyInfoText: TextView? = null
    var minuteLabel: TextView? = null
    var breakfastLabel: TextView? = null
    var passPurchaseText: TextView? = null
    lateinit var onlineCheckinButton: Button
    lateinit var contactText: TextView
    var cancelSavingsTitle: TextView? = null
    /**
     * From the "extra_is_offline_mode" extra. onError lets a network-unavailable failure of
     * request 31 fall back to the cached booking only when this is true.
     */
    var allowOfflineFallback = false
    lateinit var bannerContainer: FrameLayout

    /**
     * The server's id and salt, set in bindBookingDetails. Until that runs, loadBookingDetails and
     * trackBookingSalt send nothing, and pay now, confirm and help pass nulls.
     */
    var bookingId2: String? = null
    var bookingSalt2: String? = null
    /**
     * Fills the loyalty block with the guest's plan and RedCash percentages. It runs only when the
     * plan and the usable RedCash percent are present and the user is not a company employee;
     * otherwise the block is left as it is.
     */
    fun showLoyaltyBenefits(booking: BookingDetailModel.Booking?) {
        if (booking != null
            && booking.mUserCurrentLoyaltyPlan != null && booking.mRedCashUseable != null
            && !AppUtils.isCompanyEmployee(bookingCache)
        ) {
            this.loyaltyPlanWidget!!.visibility = View.GONE
            addonsContainer!!.visibility = View.VISIBLE
            this.hotelImage!!.visibility = View.GONE
            loyaltyCheckBox!!.visibility = View.GONE
            try {
                // "###" in the label becomes the plan name; a failure is only logged and the rest
                // still runs.
                this.footerText.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_congrats_lotyalty_msg").replace("###", booking.mUserCurrentLoyaltyPlan)
            } catch (e: Exception) {
                if (bookingCache?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            var earnStringRef = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_loyalty_earn_rdcash_booking")

            // Without an earn reward the earn text keeps whatever it held before.
            if (booking.mRedCashEarnReward != null) {
                earnStringRef = earnStringRef.replace("###", "${booking.mRedCashEarnReward}%")
                this.loyaltyInfoText!!.text = earnStringRef
            }
            var usableCashRef = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_loyalty_rdcash_booking")
            // When the two percents differ, the old one is shown struck through; for "20" and "15"
            // the strike text is "20%". They are compared as numbers, so "15" and "015" count as
            // equal.
            if (!TextUtils.isEmpty(booking.mRedCashUseableslashed) && !TextUtils.isEmpty(booking.mRedCashUseable)) {
                val slashedText = Integer.valueOf(booking.mRedCashUseableslashed)
                val usableText = Integer.valueOf(booking.mRedCashUseable)
                if (slashedText != usableText) this.slashedRedCashText!!.setStrikeText(
                    booking.mRedCashUseableslashed + "%"
                )
            }

            // The guard at the top already requires mRedCashUseable, so "###" becomes the percent
            // with a space on each side; for "15" that is " 15% ".
            usableCashRef = if (booking.mRedCashUseable != null) usableCashRef.replace(
                "###",
                " " + booking.mRedCashUseable + "% "
            ) else usableCashRef.replace("###", "")
            adultsText!!.text = usableCashRef
            this.minuteLabel!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bs_redcash_use") + " "

        }
    }

    /**
     * Despite the name, it does not call fetchBookingDetails. It shows the wait dialog and sends a
     * UiState.Success event with the booking params to bdViewModel, whose observers from onCreate
     * handle the reply. It needs bookingId2, so it does nothing before the first bind; the cancel
     * row and onResult "1" call it.
     */
    fun loadBookingDetails() {
        try {
            if (!TextUtils.isEmpty(bookingId2)) {
                this.showWaitDialog(false)
                val params = this.bdViewModel.buildBookingParams(bookingId2!!, isLongStay)
                this.bdViewModel.setStateEvent(UiState.Success, params, null)
            }
        } catch (e: Exception) {
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Shows the unclaimed-reward strip for the booking. A null or negative id returns at once;
     * with a valid id, a null isRewardUnclaimed throws at the !!, and false shows nothing.
     */
    fun showLoyaltyRewardWon(isRewardUnclaimed: Boolean?, userLoyaltyRewardId:Long?) {
        if (userLoyaltyRewardId == null || userLoyaltyRewardId < 0) {
            return
        }
        if (isRewardUnclaimed!!) {
            try {
                // An existing fragment in the container is reused; only a newly added one gets
                // this activity as its callback.
                var fragment = this.supportFragmentManager
                    .findFragmentById(R.id.frag_claim_won_reward) as LoyaltyRewardWonFragment?
                val bundle = Bundle()
                bundle.putString("booking_loyalty_reward_id", userLoyaltyRewardId.toString())
                bundle.putString("from_source", "booking detail")
                if (fragment == null) {
                    fragment = LoyaltyRewardWonFragment()
                    fragment.callback = this
                    this.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.frag_claim_won_reward, fragment)
                        .commit()
                }
                // The arguments are set after commit. For a new fragment this still works, because
                // commit runs later on the main thread, before the fragment attaches.
                fragment.setArguments(bundle)
                this.bannerContainer.visibility = View.VISIBLE
                val params = HashMap<String,String>()
                params["source"] = "booking detail"
                AnalyticsUtils3.trackCleverTapEvent("unclaimed_reward_strip_viewed", params)
            } catch (e: Exception) {
                if (bookingCache?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }



    /**
     * Sends the UiState.Canceled event with the server salt and the long-stay flag as "true" or
     * "false". With no salt the map stays empty and no event goes out. The cancellation policy row
     * calls it after showing the wait dialog.
     */
    fun trackBookingSalt() {
        try {
            val salt = this.bookingSalt2
            val params = HashMap<String?, Any?>()
            if (!salt.isNullOrEmpty()) {
                if (!salt.isNullOrEmpty()) params["salt"] = salt
                params["is_longstay"] = if (isLongStay) "true" else "false"
            }
            if (params.isNotEmpty()) this.bdViewModel.setStateEvent(UiState.Canceled, params, null)

        } catch (e: Exception) {
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Shows who runs the property. null does nothing. true shows the technology partner note, with
     * "#" replaced by the owner in parentheses ("X" gives "(X)") or by nothing. false shows the
     * prop_owned_by label, the name, ". " and the rd_manages_sales label, but only when a name is
     * given; otherwise it hides the panel.
     */
    fun updatePropertyOwnerInfo(isTechnologyPartner: Boolean?, ownerName: String?) {
        if (isTechnologyPartner == null) return
        if (isTechnologyPartner) {
            this.technologyPartnerLayout!!.visibility = View.VISIBLE
            this.detailsPanel!!.visibility = View.GONE
            val string =
                DbHelper.getInstance(BelmeLioApp.appContext).getLabel("technology_partner_info")
            val infoString = string.replace(
                "#",
                if (!ownerName.isNullOrEmpty()) "($ownerName)" else ""
            )
            this.htmlText!!.setTextHtmlWithNoTrailingSpace(infoString)
        } else {
            this.technologyPartnerLayout!!.visibility = View.GONE

            if (TextUtils.isEmpty(ownerName)) {
                this.detailsPanel!!.visibility = View.GONE
            } else {
                this.detailsPanel!!.visibility = View.VISIBLE
                this.hotelAddressText!!.text =
                    (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("prop_owned_by") + " " + ownerName +
                            ". " + DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rd_manages_sales"))
            }
        }

    }

    /**
     * Shows the total savings line only for a discount above zero, with "###" replaced by the
     * symbol, a space and the formatted amount. If formatting throws, the raw double is used, so
     * 250.0 stays "250.0".
     */
    fun showTotalSavings() {
        if (booking == null) return
        if (booking != null && booking!!.mCurrentDiscount > 0.0) {
            var totalSavings = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_total_savings")
            var savingsText = ""
            try {

                savingsText = (AppUtils.urlDecode(booking!!.mCurrencySymbol) + " " +
                        AppUtils.formatCurrency(booking!!.mCurrentDiscount, booking!!.mCurrency))
            } catch (e: Exception) {
                savingsText = AppUtils.urlDecode(booking!!.mCurrencySymbol) + " " + booking!!.mCurrentDiscount
            }

            totalSavings = totalSavings.replace("###", savingsText)
            this.mealCountText!!.text = totalSavings
            this.headerSpacer!!.visibility = View.VISIBLE
        }
    }


    /**
     * Rewrites every static label from the translation store. The lateinit views among them throw
     * if this runs before onCreate has bound them.
     */
    final override fun refreshLabels(forRtl: Boolean) {
        this.showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_details"))
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.bookingIdLabel, "bk_booking_id")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.dueDateText, "bk_hotel_details")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.paymentStatusLabel, "pm_status")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.contactText, "bk_room_type")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.checkInLabel, "pm_check_in")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.checkOutLabel, "pm_check_out")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.checkOutView, "ad_price_detail")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.paymentMethodLabel, "rc_payment_method")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.refundableLabel, "refundable")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.breakfastLabel, "bk_breakfast")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.departureText, "rc_membership")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.guestInfo, "pm_guest_name")
        this.bookingTitleView!!.setHint(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_email"))
        this.contactInfo!!.setHint(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_guest_name"))
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.bookingConditionTitle, "bk_belmelio_policy")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.cancellationPolicyText, "cn_cancellation_policy")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.cancelBookingLabel, "sh_cancel_booking")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.chooseRefundText, "lbl_select_refund_mode")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.breakfastText, "report_issue_request_service_title")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.payNowButton, "pm_pay_now")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.onlineCheckinButton, "bk_online_checkin")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.helpLabel, "acc_help")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.statusView, "ht_view_map")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.confirmBookingButton, "ad_confirm_booking")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.trackRefundButton, "track_refund")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(this.cancelSavingsTitle, "bk_cancel_booking_savings_title")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(modifyBookingText, "modify_booking")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(passPurchaseText, "bp_pass_purchase_amt")
    }

    /**
     * Handles failed requests by id, after dismissing the progress dialog. Failures of request 9
     * (hotel details) are dropped without a message, and a null model throws at the !!.
     */
    final override fun onError(model: ErrorModel?) {
        this.dismissProgressDialog()
        if (model!!.getRequestId() == 9) return
        when (model.getRequestId()) {

            31 -> {
                ViewAnimationHelper.fadeOutAndHide(
                    this.resources.getInteger(R.integer.anim_duration_medium),
                    this.bottomPadding
                )
                // The cache is used only when the network is missing and the offline extra is set.
                // The key is the booking id plus "_cb", so booking "ABC" reads "ABC_cb".
                if (model.getErrorId() == ErrorModel.NETWORK_UNAVAILABLE && allowOfflineFallback) {
                    val cache = bookingCache
                    if (cache != null && cache.offlineBookingMap.size > 0) {
                        // Fall back to the booking cached for offline use
                        if (cache.offlineBookingMap.containsKey("${bookingId}_cb")) {
                            val offlineBooking =
                                cache.offlineBookingMap["${bookingId}_cb"]
                            if (offlineBooking != null) {
                                // The cached booking is shown with the cancel, help, policy,
                                // price, terms and map sections hidden.
                                bookingDetail = BookingDetailModel(offlineBooking)
                                this.populateBookingContent()
                                this.cancellationLayout!!.visibility = View.GONE
                                this.cancelBookingLayout!!.visibility = View.GONE
                                this.cancelBookingView!!.visibility = View.GONE
                                this.cancellationPolicyView!!.visibility = View.GONE
                                this.detailsLayout!!.visibility = View.GONE
                                this.policyLayout!!.visibility = View.GONE
                                this.paymentInfoLayout!!.visibility = View.GONE
                                this.cancelSection!!.visibility = View.GONE
                                return
                            }
                        }
                        // A non-empty cache that lacks this booking ends here without the retry
                        // dialog; an empty cache falls through to it.
                        return
                    }
                }

                // The confirm action retries the fetch. Passing false as the last argument is part of
                // this call's contract with UiUtils.
                UiUtils.showHtmlDialogWithFlag(
                    this,
                    model.getErrorMsg(),
                    UiUtils.ConfirmCallback { fetchBookingDetails() },
                    false
                )
            }
            // No late checkout offer: the request button and the accepted note are hidden.
            108 -> {
                this.lateCheckoutModel = null
                this.requestLateCheckoutButton!!.visibility = View.GONE
                this.checkInView!!.visibility = View.GONE
            }
            45 -> UiUtils.showInfoDialog(
                this,
                model.getErrorMsg()
            )
            else -> UiUtils.showInfoDialog(this, model.getErrorMsg())
        }
    }
    /**
     * cancelNote takes the hotel name in bindBookingDetails, and cancelAmount takes the price of a
     * sub_category 26 add-on; both go into the cancel info.
     */
    var cancelNote: String? = null
    var cancelAmount: Double = 0.toDouble()
    /**
     * Set by updateGeneralQueryType.
     */
    var generalQueryType: String? = null
    var bookingStatus: TextView? = null
    var checkInTime: TextView? = null
    var checkOutTime: TextView? = null
    var nightText: TextView? = null

    var addOnsFragmentSecond: AddonsFragment? = null
    var thumbnailImage: ImageView? = null

    var cancellationPolicyLayout: ConstraintLayout? = null

    /**
     * Shows or hides the tier-upgrade and points strips from the booking's messages; a null
     * booking hides both.
     */
    fun updateBannerMessages(booking: BookingDetailModel.Booking?) {
        if (booking != null) {
            if (!TextUtils.isEmpty(booking.userTierUpdateMessage)) {
                redClubUpgradeLayout!!.visibility = View.VISIBLE
                taxText!!.text = booking.userTierUpdateMessage

                if (!TextUtils.isEmpty(booking.userTierUpdatedIcon)) {
                    GlideImageLoader.loadActivityPlaceholderImage(this, booking.userTierUpdatedIcon, thumbnailImage)
                    thumbnailImage!!.visibility = View.VISIBLE
                } else {
                    thumbnailImage!!.visibility = View.GONE
                }

            } else {
                redClubUpgradeLayout!!.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(booking.redPointEarnMessage)) {
                priceSection!!.visibility = View.VISIBLE
                emailText!!.text = booking.redPointEarnMessage

                // Earlier observers are removed before adding one, so repeated binds after
                // refetches leave a single LongStayDetailsObserver (code 4) on errorMessage
                // instead of stacking them.
                loyaltyViewModel!!.errorMessage.removeObservers(this)
                loyaltyViewModel!!.errorMessage.observe(this, LongStayDetailsObserver(this, 4))
                loyaltyViewModel!!.getRedPointIconData()

            } else {
                priceSection!!.visibility = View.GONE
            }

        } else {
            priceSection!!.visibility = View.GONE
            redClubUpgradeLayout!!.visibility = View.GONE
        }
    }

    /**
     * Runs only for a logged-in user: "booker_general_query" with at least one confirmed booking,
     * else "new_booker_general_query". Without login the value stays as it was, null at first.
     */
    fun updateGeneralQueryType() {
        bookingCache!!.let {
            if (it.isLoggedIn) {
                val loginUserModel = it.loginUser
                if (loginUserModel != null && loginUserModel.user != null && loginUserModel.confirmedBookings > 0) {
                    generalQueryType = "booker_general_query"
                } else {
                    generalQueryType = "new_booker_general_query"
                }
            }
        }
    }

    // Shows the track refund button when the booking asks for it; long stays get the orange style
    fun showTrackRefundButton(booking: BookingDetailModel.Booking?) {
        if (booking != null && booking.isTrackRefundStatusBtn) {
            trackRefundButton!!.visibility = View.VISIBLE

            if (isLongStay) {
                trackRefundButton!!.background = resources.getDrawable(R.drawable.shape_orange_border)
                trackRefundButton!!.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            }
        }
    }

    /**
     * Shows apartment steps, check-in, Wi-Fi, deposit and policies through ApartmentFragment. The
     * first call adds the fragment with all the data as arguments. Later calls, for example after
     * a refetch, copy the same data into its fields and call bindViews. With no bookingDetail the
     * new fragment gets empty arguments.
     */
    fun showApartmentFragment() {
        // Nothing is added or rebound unless UiUtils.isActivityAlive reports the activity
        // alive.
        if (UiUtils.isActivityAlive(this)) {

            val fragment = supportFragmentManager.findFragmentById(R.id.fl_frag_apartment) as ApartmentFragment?
            if (fragment == null) {
                val model = bookingDetail
                val bundle = Bundle()
                if (model != null) {
                    bundle.putSerializable("extra_arrival_data", model.mBooking?.arrivalTimeData)
                    bundle.putSerializable("extra_apartment_steps", model.mSite?.apartmentModel)
                    bundle.putSerializable("extra_online_check_in_data", model.mSite?.onlineCheckInData)
                    bundle.putSerializable("extra_site_deposit", model.mSite?.siteDeposit)
                    bundle.putSerializable("extra_check_out_time_data", model.mBooking?.checkoutTimeData)
                    bundle.putSerializable("extra_wifi_details", model.mSite?.wifiDetails)
                    bundle.putSerializable("extra_apartment_facilities", model.mSite?.apartmentFacilities)
                    bundle.putString("extra_phone_number", model.mSite?.phoneNumber)
                    bundle.putString("EXTRA_BOOKING_ID", model.mBooking?.mBookingId)
                    bundle.putString("booking_salt", model.mBooking?.mBookingSalt)
                    bundle.putString("extra_booking_status", model.mBooking?.mBookingStatus)
                    bundle.putString("extra_hotel_name", model.mBooking?.mHotelName)
                    bundle.putString("hotel_url", model.mSite?.mHotelSlug)
                    bundle.putBoolean("extra_is_offline_mode", model.isOfflineMode)
                    bundle.putBoolean("EXTRA_BOOKING_DETAIL_SOURCE", true)
                    bundle.putString("extra_hotel_code", model.mSite?.mHotelCode)
                    bundle.putString("extra_policies", model.mSite?.policies)
                    bundle.putInt("extra_booking_status_code", model.mBooking.bookingStatusCode)
                }
                val apartmentFragment: Fragment = ApartmentFragment()
                apartmentFragment.arguments = bundle
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.fl_frag_apartment, apartmentFragment)
                fragmentTransaction.commit()
                apartmentContainer!!.visibility = View.VISIBLE
            } else {
                val model = bookingDetail
                if (model != null) {
                    val mBooking = model.mBooking
                    fragment.arrivalData = mBooking?.arrivalTimeData
                    val mSite = model.mSite
                    fragment.apartmentModel = mSite?.apartmentModel
                    fragment.onlineCheckInData = mSite?.onlineCheckInData
                    fragment.siteDeposit = mSite?.siteDeposit
                    fragment.checkOutTimeData = mBooking?.checkoutTimeData
                    fragment.wifiDetails = mSite?.wifiDetails
                    fragment.apartmentFacilities = mSite?.apartmentFacilities
                    fragment.phoneNumber = mSite?.phoneNumber
                    fragment.bookingId = mBooking?.mBookingId
                    fragment.bookingStatus = mBooking?.mBookingStatus
                    fragment.hotelName = mBooking?.mHotelName
                    fragment.hotelSlug = mSite?.mHotelSlug
                    fragment.isOfflineMode = model.isOfflineMode
                    fragment.isBookingDetailSource = true
                    fragment.hotelCode = mSite?.mHotelCode
                    fragment.policies = mSite?.policies
                    // A missing booking gives status code 0 on the update path.
                    fragment.bookingStatusCode = mBooking?.bookingStatusCode ?: 0
                }
                fragment.bindViews()
            }
        }
    }

    /**
     * Opens the cancellation sheet with the given text and cancel info, with this activity as the
     * callback; nothing is shown while the activity is not alive.
     */
    fun showCancellationDialog(bookingData: String, screenTitle: String, cancellationNote: String, bookingCancelInfoModel: BookingCancelInfoModel?) {
        val cancellationDialog: CancellationBottomSheetDialog = CancellationBottomSheetDialog.Factory.newInstance(bookingData, screenTitle, cancellationNote, bookingCancelInfoModel, isLongStay, this)

        if (UiUtils.isActivityAlive(this)) {
            if (!cancellationDialog.isVisible && !cancellationDialog.isAdded)
                cancellationDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
        }
    }

    /**
     * The exit transition plays on every finish, including the back button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_activity_left_to_right,
                R.anim.anim_activity_right_to_left)
    }

    /**
     * Called by the cancellation sheet; drops the stored notification id and extra so a later
     * cancel starts without them.
     */
    override fun onRetry() {
        notificationExtra = ""
        notificationId = -1
    }

    /**
     * Refreshes the changed add-on's row in both lists and then the checkout button. Both
     * fragments were given addOnList, so the same index is the row in each, and an add-on not in
     * the list (-1) refreshes no row. When addOnsFragment is null nothing runs, not even
     * updateActionButtons.
     */
    override fun onAddOnSelected(addOn: AddOn) {
        addOnsFragment?.also { fragment ->

            val addOnIndex = addOnList!!.indexOf(addOn)

            if (addOnIndex > -1) {
                // update adapter at the position of selected add-on
                fragment.adapter?.notifyItemChanged(addOnIndex)
            }

            fragment.addOnsListener = this
            booking?.also {
                if (!TextUtils.isEmpty(it.mHotelName) && !TextUtils.isEmpty(it.mRoomType))
                    fragment.setBookingInfo(it.mHotelName, it.mRoomType)
            }

            if (hasRecommendedAddOns) {
                addOnsFragmentSecond?.also { secondFragment ->

                    if (addOnIndex > -1) {
                        // update adapter at the position of selected add-on
                        secondFragment.adapter?.notifyItemChanged(addOnIndex)
                    }

                    secondFragment.addOnsListener = this
                    booking?.also {
                        if (!TextUtils.isEmpty(it.mHotelName) && !TextUtils.isEmpty(it.mRoomType))
                            secondFragment.setBookingInfo(it.mHotelName, it.mRoomType)
                    }
                }
            }

            updateActionButtons()
        }
    }

    /**
     * Confirmation from the cancellation sheet: clears the notification data and reloads the
     * booking from the server.
     */
    override fun onConfirmed() {
        notificationExtra = ""
        notificationId = -1
        fetchBookingDetails()
    }

    /**
     * Shows and enables the checkout row when the static AddOnAnalytics.guestCount is above zero,
     * and hides and disables it otherwise. onCreate and the cancel reply set that count to 0, so
     * after either one the button stays hidden until the count rises again.
     */
    fun updateActionButtons() {
        if (AddOnAnalytics.guestCount > 0) {
            addOnButton!!.visibility = View.VISIBLE
            buttonRowLayout!!.visibility = View.VISIBLE
            addOnButton!!.isClickable = true
            addOnButton!!.isEnabled = true
            addOnButton!!.setBackgroundResource(R.drawable.round_rect_red)
        } else {
            addOnButton!!.visibility = View.GONE
            buttonRowLayout!!.visibility = View.GONE
            addOnButton!!.isClickable = false
            addOnButton!!.isEnabled = false
            addOnButton!!.setBackgroundColor(Color.parseColor("#99D3D3D3"))
        }
    }

    /**
     * A dialog closed only through its OK button; links in the HTML can be tapped. An empty
     * message leaves the layout's default text.
     */
    fun showHtmlDialog(message: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutView = View.inflate(this, R.layout.layout_dialog_content, null)
        dialogBuilder.setView(layoutView)
        val htmlTextView = layoutView.findViewById<HtmlTextView>(R.id.txt_message)
        if (!TextUtils.isEmpty(message)) {
            htmlTextView.setTextHtml(message)
        }
        htmlTextView.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.setRegularTextFont(htmlTextView)

        // Setup dialog events
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(DbHelper.getInstance(this).getLabel("ad_ok"), null)
        dialogBuilder.show()
    }

    /**
     * Hides the checkout row, the add-on container and the add-on section together.
     */
    fun hideActionButtons() {
        addOnButton!!.visibility = View.GONE
        buttonRowLayout!!.visibility = View.GONE
        paymentLayout!!.visibility = View.GONE
        addOnsSection!!.visibility = View.GONE
    }

    /**
     * The argument is the OTA flag from bindBookingDetails: true hides the refundable row and
     * false shows it.
     */
    fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            breakdownLayout!!.visibility = View.GONE
        } else {
            breakdownLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the cancellation sheet with this booking's id, salt, hotel name, displayed stay dates,
     * booking time and the sub_category 26 amount. The confirm text is the confirmation label with
     * "###" replaced by the read-policy label. A missing bookingDetail throws inside the try and
     * is only logged.
     */
    fun openCancellationDialog() {
        try {
            var screenData: String = dbHelper!!.getLabel("lbl_cn_confirmation")
            screenData = screenData.replace("###", dbHelper!!.getLabel("lbl_read_cn_policy"))

            val bookingInfoModel = BookingCancelInfoModel("",
                    bookingDetail!!.mBooking.mBookingId, "", "", "", ArrayList<ChargesModel>(),
                    bookingDetail!!.mBooking.mBookingSalt, cancelNote, checkInDate!!.text.toString(),
                    checkOutDate!!.text.toString(), bookingTime, isEditable, cancelAmount)
            val screenTitle = dbHelper!!.getLabel("cancel_the_booking")

            val bottomSheetDialog = CancellationBottomSheetDialog.Factory.newInstance("1", screenTitle, screenData, bookingInfoModel, isLongStay, this)

            // This activity is also the sheet's reason listener.
            bottomSheetDialog.reasonListener = this

            if (UiUtils.isActivityAlive(this)) {
                if (!bottomSheetDialog.isVisible && !bottomSheetDialog.isAdded)
                    bottomSheetDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
            }

            // Reset notification extra data
            notificationExtra = ""
            notificationId = -1
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled())
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
        }
    }
    /**
     * Set true by a room upgrade event. It keeps the upgrade dialog from opening again and feeds
     * the addon_checkout_buy analytics value.
     */
    var hasPurchasedAddOns  : Boolean = false
    lateinit var guestNameText        : TextView
    lateinit var amountPaidValue      : TextView
    lateinit var advancePaymentLayout : LinearLayout
    lateinit var amountPaidLayout     : LinearLayout
    lateinit var breakfastIncludedValue : TextView
    lateinit var bottomLayout         : View
    lateinit var addOnsContainer      : LinearLayout
    lateinit var detailsPanel         : View
    lateinit var guestLayout          : LinearLayout
    lateinit var advancePaymentLabel  : TextView
    lateinit var addOnsLayout         : LinearLayout
    lateinit var bottomDivider        : View
    lateinit var amountPaidLabel      : TextView
    lateinit var seasonText           : TextView
    lateinit var noteText             : TextView
    lateinit var amountPahLayout      : LinearLayout
    /**
     * Read only by populateBookingContent, as the salt for an upgrade opened without salt_id.
     */
    var bookingSaltNo       : String? = null
    lateinit var channelUrlText       : TextView
    lateinit var addOnsLabel          : TextView
    lateinit var advancePaymentValue  : TextView
    lateinit var scrollView           : NestedScrollView
    lateinit var cancelBookingLayout  : View
    lateinit var bookingContentView   : View
    lateinit var checkBox             : CheckBox
    /**
     * Copy of the "room_upgrade_id" extra; a non-empty value lets populateBookingContent open the
     * upgrade dialog.
     */
    var idfk                : String? = null
    lateinit var paymentDueText       : TextView
    lateinit var checkInButton        : Button
    lateinit var actionLayout         : LinearLayout
    lateinit var payNowButton         : Button
    lateinit var whatsAppText         : TextView
    /**
     * The progress overlay (rl_progress). fetchBookingDetails fades it in, and
     * populateBookingContent and onError fade it out.
     */
    lateinit var bottomPadding        : View
    lateinit var summaryText          : TextView
    lateinit var extraLayout          : LinearLayout
    lateinit var reservationStatusText : TextView

    /**
     * Turns the loaded bookingDetail into the screen. It hides the progress overlay, binds all
     * fields, runs the one-shot pay or cancel actions from the extras, asks for hotel details,
     * then builds the purchased add-on rows and the amount rows. It ends with the upgrade dialog,
     * the breakfast row and the chat entry. It runs on every request 31 reply and on the offline
     * fallback, so each part rebuilds or overwrites what an earlier call left.
     */
    fun populateBookingContent() {
        val duration = resources.getInteger(R.integer.anim_duration_medium)
        ViewAnimationHelper.fadeOutAndHide(duration, bottomPadding)
        bottomPadding.setBackgroundColor(Color.TRANSPARENT)
        bottomDivider.visibility = View.GONE
        val detail = bookingDetail
        if (detail != null) {
            val detailBooking = detail.mBooking
            if (detailBooking != null) {
                try {
                    val site = detail.mSite
                    if (site != null) {
                        val ownerName = site.hotelActualName
                        // Owner info comes from the site and the booking's technology-partner
                        // flag; a failure is logged and binding continues.
                        updatePropertyOwnerInfo(detailBooking.isTechnologyPartner, ownerName)
                    }
                } catch (e: Exception) {
                    Logger3.logError("BookingsDetailActivity", "exception- $e", e)
                    val appPreferences = mAppPreferences
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }

                // Populate Booking Details
                bindBookingDetails(bookingDetail!!)
                if (isPaymentComplete && !isCancelled) {
                    isPaymentComplete = false
                    onClick(cancelBookingLayout)
                } else if (isPaymentComplete) {
                    // For a booking that is already cancelled, the cancel click is replaced by
                    // CallbackRunnable code 10 on a one-thread executor with a main-thread
                    // handler. shutdown lets the queued task finish and only refuses new ones.
                    val executor: ExecutorService = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(CallbackRunnable(
                        10,
                        this
                        ,
                        handler
                    ))
                    executor.shutdown()
                }
                val currentBooking = bookingDetail!!.mBooking
                // The notification's pay request clicks pay now only for pay-at-hotel bookings
                // with add-on money still due, and clears the flag; any other case with the flag
                // set runs CallbackRunnable code 10.
                if (currentBooking.mAddOnsAmount != null
                    && currentBooking.mPaymentMethod.equals("Pay at Hotel", ignoreCase = true)
                    && currentBooking.mAddOnsAmount.overall_total_amount_to_be_paid > 0
                    && isRefundable
                ) {
                    onClick(payNowButton)
                    isRefundable = false
                } else if (isRefundable) {
                    val executor: ExecutorService = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(CallbackRunnable(
                        10,
                        this
                        ,
                        handler
                    ))
                    executor.shutdown()
                }

                // Fades the content in; onCreate kept the bottom layout hidden until this point.
                ViewAnimationHelper.fade(duration, scrollView)
                ViewAnimationHelper.fade(duration, bottomLayout)
                val hotelDetail = bookingDetail!!.mSite
                if (hotelDetail != null) {
                    val hotelSlug = hotelDetail.mHotelSlug
                    val model = ActivityRequestHelper(this)
                    Logger3.debug("HotelDetailController", "getHotelDetails")
                    // Hotel details are requested only when the booking has a site. The path is
                    // the hotel slug, and the query carries locale, currency, app_type=android,
                    // app_version=2.1.1 and version_code=630, for example
                    // ".../hotel/<slug>?locale=..&currency=..&app_type=android&app_version=2.1.1&version_code=630".
                    val builder = Uri.parse("https://search.hotels.example/api/v1/hotel").buildUpon()
                    builder.appendPath(hotelSlug)
                    val preferences = model.sessionManager
                    builder.appendQueryParameter("locale", preferences.locale)
                    builder.appendQueryParameter("currency", preferences.currencyUpper)
                    builder.appendQueryParameter("app_type", "android")
                    builder.appendQueryParameter("app_version", "2.1.1")
                    builder.appendQueryParameter("version_code", 630.toString())
                    // The reply comes back as request 9 and fills hotelDetail, which the rebook
                    // and map actions read.
                    model.fetchKeyAndSend(ApiRequest3(9, 0, builder.build().toString()), HotelDetailModel::class.java)
                }
            }
        }
        // Read after bindBookingDetails, so this is the booking just bound.
        val booking = this.booking
        if (booking != null) {
            val addOns = booking.purchased_add_ons
            if (addOns != null && addOns.add_ons != null && booking.purchased_add_ons
                    .add_ons.size > 0
            ) {
                val tf = Typeface.createFromAsset(assets, "Lato-Regular.ttf")
                // One layout-params object with weight 1 serves both text views of every row, so
                // each row splits its width evenly between name and price.
                val textViewlayoutWeightQuantity = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
                )
                actionLayout.visibility = View.VISIBLE
                // Old rows are removed first so refetches do not repeat them.
                addOnsLayout.removeAllViews()
                // One row per purchased add-on: name with its multipliers on the left, price on the right
                for (addOn in booking.purchased_add_ons.add_ons) {
                    // A sub_category 10 add-on marks the booking modifiable, which turns breakfast
                    // to included further down.
                    if (addOn.sub_category == 10) {
                        isModifiable = true
                    }
                    val addOnsLayout = LinearLayout(this)
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        2f
                    )
                    addOnsLayout.orientation = LinearLayout.HORIZONTAL
                    addOnsLayout.setPadding(0, UiUtils.dpToPx(7f, this).toInt(), 0, 0)
                    addOnsLayout.layoutParams = layoutParams
                    val addOnNameView = TextView(this)
                    addOnNameView.typeface = tf
                    addOnNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    addOnNameView.gravity = Gravity.START
                    addOnNameView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    val addOnName = StringBuilder()
                    addOnName.append(addOn.name)
                    addOnName.append("(")
                    // Builds "name(" + multipliers + ")" in the order rooms, nights, guests,
                    // joined by " X ". For 2 rooms, 3 nights and 4 guests with all three flags the
                    // text is "<name>(2 <rooms> X 3 <nights> X 4 <guests>)"; with only the night
                    // flag it is "<name>(3 <nights>)".
                    if (addOn.is_pax_multiply && addOn.is_night_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply && addOn.is_night_multiply) {
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_night_multiply && addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                        addOnName.append(" X ")
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                    } else if (addOn.is_pax_multiply) {
                        addOnName.append(booking.mGuestCount)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.guestsLabel(
                            booking.mGuestCount,
                            dbHelper!!
                        ))
                    } else if (addOn.is_night_multiply) {
                        addOnName.append(booking.mNights)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.nightsLabel(
                            booking.mNights,
                            dbHelper!!
                        ))
                    } else if (addOn.is_room_multiply) {
                        addOnName.append(booking.mRooms)
                        addOnName.append(" ")
                        addOnName.append(AddOnAnalytics.roomsLabel(booking.mRooms, dbHelper!!))
                    }
                    addOnName.append(")")
                    // Catalogue add-ons show their quantity, for 2 "<name>(X2)". Add-ons with no
                    // multiplier show the quantity; sub_category 10 shows nights X guests instead,
                    // and check-box add-ons show the plain name. All other add-ons use the text
                    // built above.
                    if (addOn.catalogue_enable) {
                        addOnNameView.text = addOn.name + "(X" + addOn.quantity + ")"
                    } else if (!addOn.is_pax_multiply && !addOn.is_night_multiply && !addOn.is_room_multiply) {
                        if (!addOn.check_box) {
                            if (addOn.sub_category == 10) {
                                val stayDetails = booking.purchased_add_ons
                                addOnNameView.text = addOn.name +
                                        "(" + booking.mNights + " " + AddOnAnalytics.nightsLabel(
                                    booking.mNights,
                                    dbHelper!!
                                ) + " X " + booking.mGuestCount + " " + AddOnAnalytics.guestsLabel(
                                    booking.mGuestCount,
                                    dbHelper!!
                                ) + ")"
                            } else {
                                addOnNameView.text = addOn.name + "(X" + addOn.quantity + ")"
                            }
                        } else {
                            addOnNameView.text = addOn.name
                        }
                    } else {
                        addOnNameView.text = addOnName
                    }
                    val addOnPriceView = TextView(this)
                    // A zero or negative price shows the free label.
                    if (addOn.price > 0) {
                        addOnPriceView.text = AppUtils.urlDecode(booking.mCurrencySymbol) + " " + AppUtils.formatCurrency(
                            addOn.price, booking
                                .mCurrency
                        )
                    } else {
                        addOnPriceView.text = dbHelper!!.getLabel("rco_free")
                    }
                    addOnPriceView.typeface = tf
                    addOnPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    addOnPriceView.gravity = Gravity.END
                    addOnPriceView.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary1))
                    addOnsLayout.addView(addOnNameView, textViewlayoutWeightQuantity)
                    addOnsLayout.addView(addOnPriceView, textViewlayoutWeightQuantity)
                    this.addOnsLayout.addView(addOnsLayout)
                    // When several sub_category 26 add-ons exist, the last one's price becomes the
                    // cancel amount.
                    if (addOn.sub_category == 26) {
                        isEditable = true
                        cancelAmount = addOn.price
                    }
                }
            }
        }
        // The overall add-on total. A NumberFormatException falls back to the raw number; any
        // other exception is logged and leaves the amount empty.
        var amount = ""
        if (booking != null) {
            val addOnsAmount = booking.mAddOnsAmount
            if (addOnsAmount != null) {
                try {
                    amount = AppUtils.formatCurrency(
                        addOnsAmount.overall_total_amount,
                        booking
                            .mCurrency
                    )
                } catch (ne: NumberFormatException) {
                    amount = "" + booking.mAddOnsAmount.overall_total_amount
                } catch (e: Exception) {
                    Logger3.logError("BookingsDetailActivity", "Exception- $e", e)
                    val appPreferences = mAppPreferences
                    if (appPreferences != null && appPreferences.isLoggedIn) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                    }
                }
            }
        }
        if (booking != null) {
            // Symbol, a space and the amount; the partial-payment and add-on branches below can
            // replace it.
            paymentDueText.text = TextUtils.concat(
                AppUtils.urlDecode(booking.mCurrencySymbol), " ", amount
            )
        }
        // Any accommodation type (long-stay bookings) hides check-in, online check-in and the
        // total payable row; other bookings get the total payable label.
        if (booking != null && booking.accommodation_type != null) {
            checkInButton.visibility = View.GONE
            onlineCheckinButton.visibility = View.GONE
            extraLayout.visibility = View.GONE
        } else {
            dbHelper!!.setTextLabel(seasonText, "pm_total_amount")
        }
        // Partial payment: the advance row shows what was paid, the payable row what is still due
        // at the property, and the summary the overall total. These three join symbol and amount
        // without a space, unlike the default total above.
        if (booking != null && booking.is_partial_payment) {
            addOnsContainer.visibility = View.VISIBLE
            var propertyName = booking.accommodation_type
            // "LongStay" is shown as "Hotel", so the label reads "<amount to be paid at> Hotel".
            if (propertyName != null && propertyName
                    .equals("LongStay", ignoreCase = true)
            ) {
                propertyName = "Hotel"
            }
            advancePaymentLayout.visibility = View.VISIBLE
            dbHelper!!.setTextLabel(advancePaymentLabel, "bs_advance_payment")
            seasonText.text = dbHelper!!.getLabel("bs_amount_to_paid_hotel") + " " + propertyName
            seasonText.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            extraLayout.visibility = View.VISIBLE
            var total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount
                            .overall_total_amount_paid, booking.mCurrency
                    )
            advancePaymentValue.text = total_price
            total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount
                            .overall_total_amount_to_be_paid, booking.mCurrency
                    )
            paymentDueText.text = total_price
            paymentDueText.setTextColor(resources.getColor(R.color.kool_kost_theme_color))
            total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                    AppUtils.formatCurrency(
                        booking.mAddOnsAmount.overall_total_amount, booking.mCurrency
                    )
            summaryText.setText(total_price)
            dbHelper!!.setTextLabel(totalAmountBookingLabel, "ao_total_amt")
        } else if (booking != null) {
            val addOns = booking.purchased_add_ons
            if (addOns != null && addOns.add_ons != null && !booking.is_partial_payment) {
                addOnsContainer.visibility = View.VISIBLE
                var totalPrice = ""
                var total_price_to_be_paid = ""
                var priceValue = ""
                try {
                    totalPrice = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            AppUtils.formatCurrency(
                                booking.mAddOnsAmount.overall_total_amount, booking
                                    .mCurrency
                            )
                    total_price_to_be_paid =
                        AppUtils.urlDecode(booking.mCurrencySymbol) +
                                AppUtils.formatCurrency(
                                    booking.mAddOnsAmount
                                        .overall_total_amount_to_be_paid, booking.mCurrency
                                )
                    priceValue = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            AppUtils.formatCurrency(
                                booking.mAddOnsAmount.overall_total_amount_paid,
                                booking.mCurrency
                            )
                } catch (ne: NumberFormatException) {
                    // A NumberFormatException leaves the amounts unformatted after the symbol.
                    totalPrice =
                        AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount
                    total_price_to_be_paid = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            booking.mAddOnsAmount.overall_total_amount_to_be_paid
                    priceValue = AppUtils.urlDecode(booking.mCurrencySymbol) +
                            booking.mAddOnsAmount.overall_total_amount_paid
                }
                dbHelper!!.setTextLabel(addOnsLabel, "ao_addons")
                dbHelper!!.setTextLabel(totalAmountBookingLabel, "ao_total_amt")
                summaryText.text = totalPrice
                val paymentMode = booking.mPaymentMethod
                if (paymentMode != null && paymentMode.equals("pay at hotel", ignoreCase = true)) {
                    amountPaidLayout.visibility = View.GONE
                    extraLayout.visibility = View.GONE
                } else {
                    amountPaidLayout.visibility = View.VISIBLE
                    if (booking.purchased_add_ons.payment_type != null &&
                        booking
                            .purchased_add_ons.payment_type
                            .equals("pay_at_hotel", ignoreCase = true)
                    ) {
                        if (booking.mStatus == null || booking.mStatus.equals("cancelled", ignoreCase = true)) noteText.visibility =
                            View.GONE else {
                            noteText.visibility = View.VISIBLE
                            dbHelper!!.setTextLabel(noteText, "ao_please_pay")
                        }
                        dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                        dbHelper!!.setTextLabel(seasonText, "ao_amt_pah")
                        paymentDueText.text = total_price_to_be_paid
                        amountPaidValue.text = priceValue
                        extraLayout.visibility = View.VISIBLE
                    } else {
                        dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                        amountPaidValue.text = totalPrice
                        extraLayout.visibility = View.GONE
                    }
                }
            }
        }
        // Runs after the branches above and can override them. The total row shows only for a
        // total above zero, the amount-due row only when something is still due and the booking is
        // not cancelled, and the paid row only for a paid amount above zero.
        if (booking != null) {
            val addOnsAmount1 = booking.mAddOnsAmount
            if (addOnsAmount1 != null) {
                if (addOnsAmount1.overall_total_amount > 0) {
                    var total_price = ""
                    try {
                        total_price = AppUtils.urlDecode(booking.mCurrencySymbol) +
                                AppUtils.formatCurrency(
                                    booking.mAddOnsAmount.overall_total_amount, booking
                                        .mCurrency
                                )
                    } catch (ne: NumberFormatException) {
                        total_price =
                            AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount
                    }
                    dbHelper!!.setTextLabel(totalAmountBookingLabel, "ao_total_amt")
                    summaryText.text = total_price
                    addOnsContainer.visibility = View.VISIBLE
                } else addOnsContainer.visibility = View.GONE
                if (booking.mAddOnsAmount.overall_total_amount_to_be_paid > 0 && !isCancelled) {
                    var overall_total_amount_to_be_paid = ""
                    try {
                        overall_total_amount_to_be_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) +
                                    AppUtils.formatCurrency(
                                        booking.mAddOnsAmount
                                            .overall_total_amount_to_be_paid, booking
                                            .mCurrency
                                    )
                    } catch (ne: NumberFormatException) {
                        overall_total_amount_to_be_paid = AppUtils.urlDecode(booking
                            .mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount_to_be_paid
                    }
                    dbHelper!!.setTextLabel(noteText, "ao_please_pay")
                    dbHelper!!.setTextLabel(whatsAppText, "ao_amt_pah")
                    reservationStatusText.text = overall_total_amount_to_be_paid
                    amountPahLayout.visibility = View.VISIBLE
                    reservationStatusText.visibility = View.VISIBLE
                    whatsAppText.visibility = View.VISIBLE
                } else amountPahLayout.visibility = View.GONE
                // Whatever the branches above chose, the please-pay note ends up visible only for
                // bookings not paid at the hotel that still owe an add-on amount.
                if (!booking.mPaymentMethod.equals(
                        "Pay at Hotel",
                        ignoreCase = true
                    ) && !(booking.mAddOnsAmount
                        .overall_total_amount_to_be_paid <= 0)
                ) noteText.visibility = View.VISIBLE else noteText.visibility = View.GONE
                if (booking.mAddOnsAmount.overall_total_amount_paid > 0) {
                    var overall_total_amount_paid = ""
                    try {
                        overall_total_amount_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) +
                                    AppUtils.formatCurrency(
                                        booking.mAddOnsAmount.overall_total_amount_paid,
                                        booking.mCurrency
                                    )
                    } catch (ne: NumberFormatException) {
                        overall_total_amount_paid =
                            AppUtils.urlDecode(booking.mCurrencySymbol) + booking.mAddOnsAmount.overall_total_amount_paid
                    }
                    dbHelper!!.setTextLabel(amountPaidLabel, "cn_amt_paid")
                    amountPaidValue.text = overall_total_amount_paid
                    amountPaidLayout.visibility = View.VISIBLE
                } else amountPaidLayout.visibility = View.GONE
            }
        }
        // An upgrade opened without a salt_id extra takes its salt from bookingSaltNo.
        if (idfk != null && bookingSalt == null) {
            bookingSalt = bookingSaltNo
        }

        // Employees (role 1, logged in, not guest) who open an upgrade_room link get a toast.
        // Otherwise the upgrade dialog opens only for an uncancelled booking with both salt and
        // upgrade id, no upgrade already bought on this screen, no saved state pending, and an
        // activity that is not finishing.
        if ((mAppPreferences.loginUser != null) && (mAppPreferences.loginUser?.user != null)
            && (mAppPreferences.isLoggedIn && (mAppPreferences.loginUser?.user?.mEmployeeRole == 1)
                    && !mAppPreferences.isGuestSession) && (actionType != null) && "upgrade_room".equals(
                actionType,
                ignoreCase = true
            )
        ) {
            Toast.makeText(this, dbHelper!!.getLabel("bd_addons_error"), Toast.LENGTH_LONG)
                .show()
        } else if (!hasPurchasedAddOns && (booking != null) && (supportFragmentManager != null) && !getString(
                R.string
                    .cancelled
            ).equals(booking.mStatus, ignoreCase = true) && !bookingSalt.isNullOrEmpty() && !idfk.isNullOrEmpty() && !isFinishing && !hasPendingChange
        ) {
            val mBooking = bookingDetail!!.mBooking
            var diff = 0L
            try {
                val advancedDays = SimpleDateFormat("yyyy-MM-dd").parse(mBooking.mCheckInDate)
                val c = Calendar.getInstance()
                val today = c.time
                // Days from now until check-in. TimeUnit.DAYS.convert truncates, so 2.6 days
                // becomes 2; a past check-in becomes 0, and an unparseable date keeps 0.
                val difference = advancedDays.time - today.time
                diff = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
                if (diff < 0) diff = 0
            } catch (e: ParseException) {
                val appPreferences = mAppPreferences
                if (appPreferences != null && appPreferences.isLoggedIn) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            val eventProperties = HashMap<String, Any?>()
            eventProperties["Advanced Days"] = diff
            eventProperties["Check in date"] = mBooking.mCheckInDate
            eventProperties["Check out date"] = mBooking.mCheckOutDate
            eventProperties["Hotel name"] = mBooking.mHotelName
            eventProperties["Payment Method"] = mBooking.mPaymentMethod
            eventProperties["Hotel Price"] = mBooking.mGrossAmount
            eventProperties["Hotel Price Currency"] = mBooking.mCurrency
            eventProperties["Redclub Applied"] = mBooking.mIsRedCashUsed
            eventProperties["Booking ID"] = mBooking.mBookingId
            AnalyticsUtils3.trackCleverTapEvent(
                "upgraderoom_push_notification_clicked",
                eventProperties
            )
            // The source extra may be null, so an empty string is passed instead.
            UpgradeBookingDialog.newInstance(bookingSalt!!, idfk!!, source ?: "")
                .show(supportFragmentManager, "UpgradeBookingDialog")
        }

        // With no booking, only isModifiable can make breakfast read as included. A sub-category
        // 10 add-on, through isModifiable, also makes breakfast read as included.
        if ((booking != null && booking.mBreakfastCount > 0) || isModifiable) dbHelper!!.setTextLabel(
            breakfastIncludedValue,
            "pm_included"
        ) else dbHelper!!.setTextLabel(breakfastIncludedValue, "bk_not_included")

        // In-app chat details
        val chatDetail = bookingDetail
        // Shows the in-app chat entry when the booking enables it, and keeps the channel url in a
        // view, where openChatChannel reads it back.
        if (chatDetail != null) {
            val chatBooking = chatDetail.mBooking
            if (chatBooking != null) {
                val isInAppChatEnabled = chatBooking.isInAppChatEnabled
                val channelName = chatBooking.channel_url
                if (isInAppChatEnabled) {
                    guestLayout.visibility = View.VISIBLE
                    channelUrlText.text = channelName
                    // The showcase step runs while the preference is unset or true, or whenever
                    // the screen came from a chat link.
                    if (mAppPreferences.prefs
                            .getBoolean(
                                "show_app_chat_shhowcase_booking_detail",
                                true
                            ) || cachedFlag!!
                    ) {
                        // "feedback" opens the chat at once. "start" and any other value post
                        // ActionRunnable code 14 to this thread's looper, so it runs after the
                        // current work.
                        if (pendingNote.equals("feedback", ignoreCase = true)) openChatChannel() else if (pendingNote.equals(
                                "start",
                                ignoreCase = true
                            )
                        ) Handler(Looper.myLooper()!!)
                            .post(ActionRunnable(this, 14)) else Handler(
                            Looper.myLooper()!!
                        )
                            .post(ActionRunnable(this, 14))
                    }
                } else {
                    guestLayout.visibility = View.GONE
                }
            }
        }
    }

    // Views
    lateinit var bookingModifyLayout: LinearLayout
    lateinit var confirmBookingButton: Button

    lateinit var hotelImage: ImageView
    lateinit var hotelImage2: ImageView
    lateinit var hotelNameText: TextView

    lateinit var addressText: TextView
    lateinit var bookingIdText: TextView
    lateinit var redClubAmountText: TextView
    lateinit var depositText: TextView
    lateinit var amountText: TextView
    lateinit var checkInDate: TextView
    lateinit var checkOutDate: TextView
    lateinit var checkInDateText: TextView

    lateinit var guestCountText: TextView
    lateinit var statusText: TextView
    lateinit var roomValue: TextView
    lateinit var bookingDateText: TextView
    lateinit var gstText: TextView

    lateinit var addressText2: TextView
    lateinit var mobileText: TextView
    lateinit var occupancyText: TextView
    lateinit var bookingPassPriceValue: TextView
    lateinit var refundAmountText: TextView

    lateinit var actionsLayout: LinearLayout
    lateinit var breakdownLayout: LinearLayout
    lateinit var notesLayout: LinearLayout
    lateinit var feesLayout: LinearLayout
    lateinit var discountLayout: LinearLayout

    lateinit var childrenText: TextView
    lateinit var contactEmailText: TextView

    lateinit var cancelBookingView: View

    lateinit var cancellationPolicyView: View
    lateinit var dividerTwo: View

    lateinit var bottomSpacer: View
    lateinit var addOnCard: CardView
    lateinit var apartmentContainer: FrameLayout

    lateinit var bankDetailsLayout: View
    lateinit var bankDetailsActionText: TextView
    lateinit var technologyPartnerLayout: RelativeLayout
    lateinit var logoImage: ImageView
    lateinit var bookingSummaryLayout: ConstraintLayout
    lateinit var loyaltyCheckBox: CheckBox
    lateinit var slashedRedCashText: StrikeThroughTextView
    /**
     * Set to an empty list in onCreate; its emptiness feeds the addon_checkout_buy analytics
     * value.
     */
    lateinit var bookingAddOns: ArrayList<BookingAddOn>
    lateinit var trackRefundButton: Button



    /**
     * Copies one BookingDetailModel into the views: status, dates, rooms, guests, prices, refunds,
     * discounts, buttons for the booking's state, address and policy, plus the screen-visit
     * analytics event. It sets booking first, then calls setUpAddOns, showLoyaltyBenefits,
     * updateTaxAmount, showTotalSavings, updateBannerMessages and, for apartments,
     * showApartmentFragment. Data-dependent rows are shown or hidden on each call, so a refetch
     * redraws them.
     */
    fun bindBookingDetails(bookingModel: BookingDetailModel) {
        booking = bookingModel.mBooking
        GlideImageLoader.loadPdpImageCached(this, bookingModel.mImage, hotelImage2, isLongStay)

        var address = ""

        booking?.let {
            showLoyaltyBenefits(it)
            // Employees (role 1, logged in, not guest) opening an ec or lc action get a toast; the
            // add-ons are still set up.
            if (appPreferences.loginUser != null && appPreferences.loginUser?.user != null &&
                    appPreferences.isLoggedIn && appPreferences.loginUser?.user?.mEmployeeRole == 1 &&
                    !appPreferences.isGuestSession) {
                if (actionType != null) {
                    if ("lc".equals(actionType, ignoreCase = true) ||
                            "ec".equals(actionType, ignoreCase = true)) {
                        Toast.makeText(this, dbHelper!!.getLabel("bd_addons_error"),
                                Toast.LENGTH_LONG).show()
                    }
                }

            }


            setUpAddOns()

            booking?.apply {
                // The server's id and salt, which the view-model calls and several buttons use
                // instead of the extras.
                bookingId2 = mBookingId
                bookingSalt2 = mBookingSalt
                statusText.text = mStatus
                bookingIdText.text = mBookingId
                depositText.text = mRoomType
                showLoyaltyRewardWon(bookingLoyaltyReward, bookingLoyaltyRewardId)

                // With a status code, colour and dot follow bookingStatusCode: -1 orange; 0 and 1
                // green with the upcoming or confirmed label; 2 green and 3 red with the
                // capitalised server text. Any other code keeps the server text with the colour
                // already on the view. Without a status code the server text is shown in orange.
                if (!TextUtils.isEmpty(mStatusCode)) {
                    statusText.text = AppUtils.capitalizeWords(mStatus)
                    when (bookingStatusCode) {
                        -1 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_orange))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0)
                        }
                        0 -> {
                            dbHelper!!.setTextLabel(statusText, "us_upcoming_bookings")
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        1 -> {
                            dbHelper!!.setTextLabel(statusText, "bk_confirmed")
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        2 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_light_green))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0)
                        }
                        3 -> {
                            statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_red))
                            statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_red, 0, 0, 0)
                        }
                    }
                    // The cancelled flag follows the status code text, not the displayed status.
                    if ("Cancelled".equals(mStatusCode, ignoreCase = true)) {
                        isCancelled = true
                    }
                } else {
                    statusText.text = AppUtils.capitalizeWords(mStatus)
                    statusText.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_orange))
                    statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0)
                }

                try {
                    bookingTime = CommonUtils.formatDisplayDate(mBookingTime)
                } catch (e: Exception) {
                    bookingTime = mBookingTime
                }
                cancelNote = mHotelName
                hotelNameText.text = mHotelName

                if (!TextUtils.isEmpty(mCheckInDate)) {
                    try {
                        checkInDate.text = CommonUtils.formatDisplayDate(mCheckInDate)
                    } catch (e: Exception) {
                        Logger3.debug("BookingsDetailActivity", "exception- $e")
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                        }
                    }

                }

                if (!TextUtils.isEmpty(mCheckOutDate)) {
                    try {
                        checkOutDate.text = CommonUtils.formatDisplayDate(mCheckOutDate)
                    } catch (e: Exception) {
                        Logger3.debug("BookingsDetailActivity", "exception- $e")
                        if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                        }
                    }

                }

                // Overwritten a few lines below by the singular or plural form.
                roomValue.text = mRooms.toString() + " " + dbHelper!!.getLabel("sh_rooms")
                contactEmailText.text = mEmail
                guestNameText.text = mGuestName
                // A number without "+" is shown with one in front; a null number leaves the view
                // unchanged.
                if (mMobileNumber != null && mMobileNumber.contains("+")) {
                    mobileText.text = mMobileNumber
                } else if (mMobileNumber != null) {
                    mobileText.text = "+" + mMobileNumber
                }
                // Plural only above one room: 1 gives "1 <room>", 2 gives "2 <rooms>".
                if (mRooms > 1) {
                    roomValue.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_rooms"))
                } else {
                    roomValue.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_room"))
                }
                guestCountText.text = TextUtils.concat(mGuestCount.toString(), " ", dbHelper!!.getLabel("guests"))
                // Reads "<rooms> <room> x <nights> <nights label>", always with the singular room
                // label.
                bookingDateText.text = TextUtils.concat(mRooms.toString(), " ", dbHelper!!.getLabel("sh_room"), " x ", mNights.toString(), " ", dbHelper!!.getLabel("pm_nights"))


                // An empty, "0" or "0.0" price shows the included label; a value that fails to
                // parse is shown raw after the symbol.
                if (!TextUtils.isEmpty(mAmountMRP) && !mAmountMRP.equals("0", ignoreCase = true) && !mAmountMRP.equals("0.0", ignoreCase = true)) {
                    try {
                        val currency = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(mAmountMRP.toDouble(), mCurrency)
                        amountText.text = currency
                    } catch (e: Exception) {
                        val currency = AppUtils.urlDecode(mCurrencySymbol) + " " + mAmountMRP
                        amountText.text = currency
                    }

                } else {
                    amountText.text = dbHelper!!.getLabel("pm_included")
                }

                updateTaxAmount(bookingModel)

                // The membership purchase row shows, prefixed with "+", only when there is both an
                // amount and a membership id.
                if (mRedClubPurchaseAmount != null && !TextUtils.isEmpty(bookingModel.mRedClubMembershipId)) {
                    try {
                        val redClubAmount = AppUtils.urlDecode(mCurrencySymbol) + AppUtils.formatCurrency(mRedClubPurchaseAmount.toDouble(), mCurrency)
                        redClubAmountText.text = TextUtils.concat("+", redClubAmount)
                    } catch (e: Exception) {
                        val redClubAmount = AppUtils.urlDecode(mCurrencySymbol) + mRedClubPurchaseAmount
                        redClubAmountText.text = TextUtils.concat("+", redClubAmount)
                    }

                    bottomSpacer.visibility = View.VISIBLE
                } else {
                    bottomSpacer.visibility = View.GONE
                }

                // A refund of "0" or "0.0" hides the row. When given, refundAmountTitle serves as
                // the label key for the title.
                if (refundAmount != null && !refundAmount.equals("0") && !refundAmount.equals("0.0")) {
                    try {
                        var refund = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(refundAmount.toDouble(), mCurrency)
                        if (!appPreferences.isLoggedIn) {
                            refund = AppUtils.urlDecode(mCurrencySymbol) + " " + AppUtils.formatCurrency(refundAmount.toDouble(), mCurrency)
                        }
                        refundAmountText.text = refund
                    } catch (e: Exception) {
                        val refund = AppUtils.urlDecode(mCurrencySymbol) + " " + refundAmount
                        refundAmountText.text = refund
                    }

                    val voucherTitle = refundAmountTitle
                    if(voucherTitle != null && !TextUtils.isEmpty(voucherTitle)) {
                        dbHelper!!.setTextLabel(occupancyText, refundAmountTitle)
                    } else {
                        dbHelper!!.setTextLabel(occupancyText, "bk_refund_amount")
                    }
                    feesLayout.visibility    = View.VISIBLE
                    refundAmountText.visibility    = View.VISIBLE
                } else {
                    feesLayout.visibility    = View.GONE
                    refundAmountText.visibility    = View.GONE
                }

                // One row per discount entry. The key is a label key, and the value is shown as a
                // negative amount, "-" plus the symbol plus the formatted value.
                discountLayout.removeAllViews()
                if(booking != null) {
                    val ds = booking!!.discountDetails
                    if (ds != null && !ds.isEmpty()) {
                        for (detail in booking!!.discountDetails) {
                            val rowView = LayoutInflater.from(this@BookingsDetailActivity).inflate(R.layout.voucher_discount_row, null)
                            val txtTitle = rowView.findViewById<TextView>(R.id.txt_discount_title)
                            val txtValue = rowView.findViewById<TextView>(R.id.txt_discount_value)
                            dbHelper!!.setTextLabel(txtTitle, detail.key)
                            try {
                                val currency = AppUtils.urlDecode(mCurrencySymbol) + AppUtils.formatCurrency(detail.value.toDouble(), mCurrency)
                                txtValue.text = TextUtils.concat("-", currency)
                            } catch (e: Exception) {
                                val currency = AppUtils.urlDecode(mCurrencySymbol) + detail.value
                                txtValue.text = TextUtils.concat("-", currency)
                            }

                            discountLayout.addView(rowView)
                        }
                    }
                }

                // The pass price uses the display currency symbol and the user's formatting,
                // prefixed with "+".
                if (mPassPurchaseAmount > 0) {
                    bookingContentView.visibility = View.VISIBLE
                    try {
                        val passPrice = AppUtils.urlDecode(mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this@BookingsDetailActivity, mPassPurchaseAmount)
                        bookingPassPriceValue.text = TextUtils.concat("+", passPrice)
                    } catch (e: Exception) {
                        val passPrice = AppUtils.urlDecode(mDisplayCurrencySymbol) + mPassPurchaseAmount
                        bookingPassPriceValue.text = TextUtils.concat("+", passPrice)
                    }

                } else {
                    bookingContentView.visibility = View.GONE
                }

                // A cancelled booking hides all actions and shows the refund amount area. The
                // refund-mode row appears when bank details or a refund voucher are required and a
                // voucher is present. Bank details, refund tracking and refund status follow, and
                // the add-on area is hidden last.
                if (isCancelled) {
                    cancelBookingLayout.visibility = View.GONE
                    cancelBookingView.visibility = View.GONE
                    actionsLayout.visibility = View.GONE
                    breakdownLayout.visibility = View.GONE
                    feesLayout.visibility = View.VISIBLE
                    bookingModifyLayout.visibility = View.GONE
                    payNowButton.visibility = View.GONE
                    confirmBookingButton.visibility = View.GONE
                    trackRefundButton.visibility = View.GONE
                    onlineCheckinButton.visibility = View.GONE
                    if((mIsBankDetailsrequired || mIsRefundVoucher) && bookingDetail!!.refundVoucher != null) {
                        dividerTwo.visibility = View.VISIBLE
                    } else {
                        dividerTwo.visibility = View.GONE
                    }

                    if (bookingDetail != null && bookingDetail!!.mBankDetail != null) {
                        bankDetailsLayout.visibility = View.VISIBLE

                        if (bookingDetail!!.mBankDetail.editDetail == true) {
                            dbHelper!!.setTextLabel(bankDetailsActionText, "bk_edit_bank_details")
                        } else {
                            dbHelper!!.setTextLabel(bankDetailsActionText, "bk_view_bank_details")
                        }
                    } else {
                        bankDetailsLayout.visibility = View.GONE
                    }

                    showTrackRefundButton(this)
                    bookingDetail?.let {
                        showRefundStatus(it.bookingRefund)
                    }

                    hideActionButtons()
                } else {
                    // For an active booking each button starts hidden and is shown only by its own
                    // server flag, so a refetch can take buttons away.
                    dividerTwo.visibility = View.GONE
                    actionsLayout.visibility = View.VISIBLE
                    setContentVisible(misOTABooking)
                    feesLayout.visibility = View.GONE

                    payNowButton.visibility = View.GONE
                    confirmBookingButton.visibility = View.GONE
                    trackRefundButton.visibility = View.GONE

                    if (mHasPayNowButton) {
                        payNowButton.visibility = View.VISIBLE
                    }

                    if (mHasConfirmBookingButton) {
                        confirmBookingButton.visibility = View.VISIBLE
                    }

                    if (isOnlineCheckInButtonVisible) {
                        onlineCheckinButton.visibility = View.VISIBLE
                        // The tag carries the enabled flag; a disabled button stays visible with a
                        // grey background.
                        onlineCheckinButton.setTag(isOnlineCheckInButtonEnabled)
                        if (isOnlineCheckInButtonEnabled) {
                            onlineCheckinButton.setTextColor(ContextCompat.getColor(this@BookingsDetailActivity, R.color.color_white))
                            onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_red)
                        } else {
                            onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_grey)
                        }
                    } else {
                        onlineCheckinButton.visibility = View.GONE
                    }

                    if (mHasCancelBookingButton) {
                        cancelBookingLayout.visibility = View.VISIBLE
                        cancelBookingView.visibility = View.VISIBLE
                    } else {
                        cancelBookingLayout.visibility = View.GONE
                        cancelBookingView.visibility = View.GONE
                    }

                    if (mBookingModifiedAllowed) {
                        bookingModifyLayout.visibility = View.VISIBLE
                    } else {
                        bookingModifyLayout.visibility = View.GONE
                    }

                }

                if (hasReBookButton) {
                    checkInButton.visibility = View.VISIBLE
                } else {
                    checkInButton.visibility = View.GONE
                }

                // The payment method row shows the channel name, or the company label for invoice
                // and credit billing. With none of these, the row keeps its earlier visibility.
                if (!TextUtils.isEmpty(booking!!.mPaymentChannelName)) {
                    checkInDateText.text = mPaymentChannelName
                    notesLayout.visibility = View.VISIBLE
                } else if (!StringUtils2.isBlank(booking!!.mBillingType) && booking!!.mBillingType.equals("invoice")) {
                    dbHelper!!.setTextLabel(checkInDateText, "bk_bill_to_company")
                    notesLayout.visibility = View.VISIBLE
                } else if (!StringUtils2.isBlank(booking!!.mBillingType) && booking!!.mBillingType.equals("credit")) {
                    dbHelper!!.setTextLabel(checkInDateText, "bk_paid_by_company")
                    notesLayout.visibility = View.VISIBLE
                }

                if(booking != null && booking!!.mBusinessDiscountPercentage > 0) {
                    addressText2.visibility = View.VISIBLE
                    // "#" becomes the percentage, and the discount and tax parts of the combined
                    // sentence are made bold.
                    val corporateDiscountString = dbHelper!!.getLabel("corporate_discount_percentage").replace("#", booking!!.mBusinessDiscountPercentage.toString())
                    val myBookingsString = dbHelper!!.getLabel("corporate_included_for")
                    val taxText = dbHelper!!.getLabel("corporate_buss_booking_text")
                    val spannableString = UiUtils.boldSubstrings("$corporateDiscountString $myBookingsString $taxText", corporateDiscountString, taxText)
                    addressText2.text = spannableString
                } else {
                    addressText2.visibility = View.GONE
                }

                if (!mNonRefundable) {
                    dbHelper!!.setTextLabel(childrenText, "ad_yes")
                } else {
                    dbHelper!!.setTextLabel(childrenText, "ad_no")
                }

                // Builds the screen-visit analytics event. Any failure inside is only logged, and
                // the rest of the bind continues.
                try {
                    val bookings = HashMap<String, Any>()
                    bookings.put("Booking ID", AnalyticsUtils3.valueOrNullString(mBookingId))
                    bookings.put("status", AnalyticsUtils3.valueOrNullString(mBookingStatus))
                    bookings.put("Hotel name", AnalyticsUtils3.valueOrNullString(mHotelName))
                    bookings.put("check in", AnalyticsUtils3.valueOrNullString(mCheckInDate))
                    bookings.put("checkout", AnalyticsUtils3.valueOrNullString(mCheckOutDate))
                    bookings.put("Property_Membership", AnalyticsUtils3.valueOrNullString(kkPlanType))
                    bookings.put("Property Type", AnalyticsUtils3.valueOrNullString(accommodation_type))
                    bookings.put("refund initiated", isTrackRefundStatusBtn)
                    bookings.put("rooms", mRooms)
                    bookings.put("Total amount", AnalyticsUtils3.valueOrNullString(mGrossAmount))
                    // && binds tighter than ||, so an add-on id alone is enough here. The new
                    // source stays on the field after this event.
                    if (actionType != null && ("lc".equals(actionType, ignoreCase = true) ||
                                    "ec".equals(actionType, ignoreCase = true) ||
                                    "upgrade_room".equals(actionType, ignoreCase = true)) || addOnId != null) {
                        source = "whatsappbusiness"
                        bookings.put("addon_checkout_buy", hasPurchasedAddOns || !bookingAddOns.isEmpty())
                    }

                    val site = bookingDetail!!.mSite
                    site?.apply {
                        bookings.put("hotel code", AnalyticsUtils3.valueOrNullString(mHotelCode))
                    }

                    bookings.put("source", AnalyticsUtils3.valueOrNullString(source))
                    if(booking != null) {
                        val bookingVoucherAddSync = booking!!.purchased_add_ons
                        if(bookingVoucherAddSync != null) {
                            //Add add ons details
                            AddOnAnalytics.putSelectedAddOns(bookings, bookingVoucherAddSync!!.add_ons)
                            bookings.putAll(bookings)
                        }
                    }

                    // Both fragment results are overwritten by the mAddonsData check below, which
                    // uses the same AddonWidget_viewed key, so that check decides the value sent.
                    if(booking != null && this@BookingsDetailActivity.addOnsFragment != null) {
                        val addOnsMap = HashMap<String, Any>()
                        if (this@BookingsDetailActivity.addOnsFragment!!.addOns.size <= 0) {
                            addOnsMap.put("AddonWidget_viewed", false)
                        } else {
                            addOnsMap.put("AddonWidget_viewed", true)
                        }

                        bookings.putAll(addOnsMap)
                    }

                    if(booking != null && this@BookingsDetailActivity.addOnsFragmentSecond != null) {
                        val addOnsMap = HashMap<String, Any>()
                        if (this@BookingsDetailActivity.addOnsFragmentSecond!!.addOns.size <= 0) {
                            addOnsMap.put("AddonWidget_viewed", false)
                        } else {
                            addOnsMap.put("AddonWidget_viewed", true)
                        }

                        bookings.putAll(addOnsMap)
                    }

                    val addOnsData = if(booking != null) mAddonsData else null
                    if(booking != null && addOnsData != null && addOnsData!!.add_ons != null
                            && !booking!!.mAddonsData.add_ons.isEmpty()) {
                        for (addOn in booking!!.mAddonsData.add_ons) {
                            if(addOn.is_recommended) {
                                bookings.put("AddonWidget_" + addOn.name + "_recommended", false)
                            }
                        }
                        bookings.put("AddonWidget_viewed", true)
                    } else {
                        bookings.put("AddonWidget_viewed", false)
                    }

                    bookings.put("unclaimedRewardStrip_visible", bookingLoyaltyReward)
                    bookings.put("Notification toggle", NotificationManagerCompat.from(this@BookingsDetailActivity).areNotificationsEnabled())

                    // Other deposit statuses add no key.
                    if(booking != null && booking!!.isApartment && bookingModel.mSite != null && bookingModel.mSite!!.siteDeposit != null) {
                        // Security deposit status: 3 refunded, 4 partially refunded, 5 no refund
                        var refundStatus = ""
                        if(bookingModel.mSite!!.siteDeposit.securityDepositStatus == 3) {
                            refundStatus = "refunded"
                        } else if(bookingModel.mSite!!.siteDeposit.securityDepositStatus == 4) {
                            refundStatus = "partially_refunded"
                        } else if(bookingModel.mSite!!.siteDeposit.securityDepositStatus == 5) {
                            refundStatus = "no_refund"
                        }
                        if(!TextUtils.isEmpty(refundStatus)) {
                            bookings.put("security_refund_status", refundStatus)
                        }
                    }

                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_screen_visited", bookings)
                } catch (e: Exception) {
                    Logger3.debug("BookingsDetailActivity", "exception: $e")
                    if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this@BookingsDetailActivity), e?.message, e)
                    }
                }

                showTotalSavings()


                // The fragment is added with the banner key as its tag and replaces any earlier
                // one in the container.
                if(bookingDetail != null && !TextUtils.isEmpty(bookingDetail!!.hygieneBannerKey)) {
                    val fragment = HygienePassFragment.newInstance(bookingDetail!!.hygieneBannerKey)
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(R.id.viewHygienePassFragment, fragment, bookingDetail!!.hygieneBannerKey)
                    transaction.commit()
                }

                // A missing status code counts as -1; apartments show their fragment unless the
                // code is 3 or -1.
                val bookingStatus = bookingModel?.mBooking?.bookingStatusCode ?: -1
                if (bookingModel?.mSite != null && booking != null && booking!!.isApartment && bookingStatus != 3 && bookingStatus != -1) {
                        showApartmentFragment()
                } else {
                    apartmentContainer.visibility = View.GONE
                }
            }

            updateBannerMessages(booking)
        }

        // Joins street 1, street 2, city, zip, state and country with ", ": for "A", "B", "C",
        // "Z", "S", "N" the result is "A, B, C, Z, S, N". The replace turns each ", ," into ",".
        bookingModel.mSite?.apply {
            if (!TextUtils.isEmpty(mStreet1)) {
                address += mStreet1
            }

            if (!TextUtils.isEmpty(mStreet2)) {
                if (!TextUtils.isEmpty(address)) {
                    address = ViewCacheHelper.concatTwo(address, ", ").append(mStreet2).toString()
                } else {
                    address = mStreet2
                }
            }

            var address2 = "$mCity, $mZipCode"
            address2 += ", $mState, $mCountry"
            address = "$address, $address2"

            if (!TextUtils.isEmpty(address)) {
                address = address.replace(", ,", ",")
            }
            addressText.text = address
        }

        booking?.apply {
            // The policy row shows only for non-long-stay bookings that have a room policy.
            if (mRoomCancellationPolicy != null && !mRoomCancellationPolicy.isEmpty() && !isLongStay) {
                cancellationPolicyView.visibility = View.VISIBLE
                cancellationPolicy = mRoomCancellationPolicy
            } else {
                cancellationPolicyView.visibility = View.GONE
            }
        }


        dbHelper!!.setTextLabel(checkInButton, "bk_re_book")

    }


    /**
     * Shows the cancellation sheet with only the policy text and no cancel info, and only while a
     * network connection is reported.
     */
    fun showCancellationDialog(cancellationPolicy: String, isNonRefundable: String, nonRefundableReason: String) {

        val callback: CancellationBottomSheetDialog.Callback? = CancellationBottomSheetDialog.pendingCallback

        val cancellationDialog: CancellationBottomSheetDialog =
            CancellationBottomSheetDialog.Factory.newInstance(
                cancellationPolicy,
                "",
                "",
                null,
                isLongStay,
                this
            )


        if (VolleyNetworkManager.isNetworkConnected(this) && !cancellationDialog.isVisible && !cancellationDialog.isAdded) {
            cancellationDialog.show(supportFragmentManager, "CancellationBottomSheetDialog")
        }
    }

    /**
     * Only RESULT_OK is acted on. 555 (refund details, refund status and refund mode), 1545
     * (online check-in) and 4326 reload the booking; 1112 (modify booking) marks a change and
     * leaves the screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                555 -> fetchBookingDetails()
                1112 -> {
                    isCancelRequested = true
                    onBackPressed()
                }
                1545, 4326 -> fetchBookingDetails()
            }// Fetch booking details again to load all the updated data(if any) into UI
        }
    }

    /**
     * A screen opened for today's check-in also opens the main activity before closing. After a
     * cancel, modify or consumed reward, RESULT_OK goes back to the caller.
     */
    override fun onBackPressed() {
        if (isCheckedIn) {
            (application as BelmeLioApp).openMainActivity(this)
        }
        if(isCancelRequested) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
    lateinit var bookingTitleView: TextView
    lateinit var adultsText: TextView
    lateinit var amenitiesText: TextView
    lateinit var helpTitleView: TextView
    lateinit var cancelPolicyLabel: TextView
    lateinit var addOnErrorText: TextView
    lateinit var htmlText: HtmlTextView
    @JvmField var bookingNote: String? = null
    @JvmField var carloState: String? = null

    /**
     * Handles every view that registered this activity as listener. It first collects common
     * analytics properties, then acts by view id, and finally sends the event named in track, if
     * one was set. A missing booking makes the property step throw, and the partial map is still
     * used.
     */
    override fun onClick(view: View) {
        var track = ""
        val mProperties = HashMap<String, Any?>()
        try {
            mProperties["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelName)
            mProperties["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingId2)
            mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelCode)
            mProperties["Property Type"] = AnalyticsUtils3.valueOrNullString(booking!!.accommodation_type)
            mProperties["Property_Membership"] = AnalyticsUtils3.valueOrNullString(booking!!.kkPlanType)
            mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelCode)
        } catch (e: java.lang.Exception) {
            Logger3.debug("BookingsDetailActivity", "exception: $e")
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        when (view.id) {
            // The map row opens the voucher detail screen with hotelDetail from request 9, which
            // may still be null; chat extras are added only when in-app chat is on.
            R.id.btn_location -> {
                val intent = Intent(this, BookingVoucherDetailActivity::class.java)
                intent.putExtra("extra_hotel_data", hotelDetail)
                intent.putExtra("extra_hotel_address", addressText.text)
                intent.putExtra("extra_booking_id", bookingIdText.text)
                if (booking != null) {
                    Logger3.info("BookingsDetailActivity", "Booking mId: =>" + booking!!.mId);
                    intent.putExtra("extra_hotel_id", booking!!.mId)
                }
                if (booking!=null && booking!!.isInAppChatEnabled){
                    if (!bookingSalt.isNullOrEmpty()) {
                        Logger3.info("BookingsDetailActivity", "Booking Salt: =>" + bookingSalt);
                        intent.putExtra("extra_booking_salt", bookingSalt)
                    }

                    if (!booking!!.channel_url.isNullOrEmpty()) {
                        Logger3.info("BookingsDetailActivity", "Booking channel url: =>" + booking!!.channel_url);
                        intent.putExtra("extra_is_app_chat_channel_url", booking!!.channel_url)

                    }
                    Logger3.info("BookingsDetailActivity", "InAppChatEnabledStatus: =>" + booking!!.isInAppChatEnabled);
                    intent.putExtra("extra_is_app_chat_enabled", booking!!.isInAppChatEnabled)

                    Logger3.info("BookingsDetailActivity", "Booking chat feedback: =>" + booking!!.showChatFeedback);
                    intent.putExtra("extra_chat_feedback", booking!!.showChatFeedback)

                }
                startActivity(intent)
                overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)

                if(booking!=null && booking!!.isApartment){
                    AnalyticsUtils3.trackUpcomingBookingClick("view_map", "booking_detail")
                }
            }
            R.id.btn_pay_now -> {
                // Needs the server id and the booking's pay-now flag;
                // BookingApiClient.fetchBooking is then called with the server salt behind the
                // wait dialog.
                if (!TextUtils.isEmpty(bookingId2) && booking!!.mHasPayNowButton) {
                    showWaitDialog(false)
                    val apiClient = BookingApiClient(this)
                    apiClient.fetchBooking(bookingSalt2)
                }
                track = "bookingdetails_paynow_clicked"
            }
            R.id.btn_confirm -> {
                if (!TextUtils.isEmpty(bookingId2)) {
                    showWaitDialog(true)
                    val conf = CheckInController2(this)

                    // Only the text "true" from the follow-up email extra switches the source.
                    if (bookingRef != null && (bookingRef=="true") ) {
                        conf.doCheckInWithConfirmation(bookingId2, "followup_email")
                    }
                    else {
                        conf.doCheckInWithConfirmation(bookingId2, "my_booking");
                    }
                }
                track = "bookingdetails_confirm_booking_clicked"
            }
            R.id.ll_help -> {
                if (!isFinishing()) {
                   // Bookings with an accommodation type (category "KOOLKOST") may go to the Carlo
                   // self-service screen, and all others to help (category "HOTELS"). The
                   // expression's final value is the category sent in the help analytics.
                   val hmsload = if (booking !=null && booking!!.accommodation_type!= null) {
                        carloState = null

                        if(bookingDetail!=null && bookingDetail!!.mBooking != null){
                            // The states are checked in turn and a later match replaces an earlier
                            // one, so the last true condition wins; a booking that passes both the
                            // checkin and the during_stay tests ends as "during_stay". The tests
                            // use the Carlo keys from preferences, the booking status, the
                            // checked-in flag and today's date against the stay dates.
                            if(preferences.getCarloKeys() !=null && preferences.getCarloKeys()!!.carloAarr != null){
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) == 0 && preferences.getCarloKeys()!!.carloAarr.recentlyBooked && !bookingDetail!!.mBooking.mIsCheckedIn){
                                    carloState = "recently_booked"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) == 0 && preferences.getCarloKeys()!!.carloAarr.checkin ){
                                    carloState = "checkin"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckInDate) < 0 && preferences.getCarloKeys()!!.carloAarr.preCheckin ){
                                    carloState = "pre_checkin"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) < 0 && preferences.getCarloKeys()!!.carloAarr.duringStay && bookingDetail!!.mBooking.mIsCheckedIn ){
                                    carloState = "during_stay"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) > 0 && preferences.getCarloKeys()!!.carloAarr.postCheckout && bookingDetail!!.mBooking.mIsCheckedIn  ){
                                    carloState = "post_checkout"
                                }
                                if(getString(R.string.confirmed).equals(bookingDetail!!.mBooking.mBookingStatus, true) &&
                                    DateUtils.compareDates(DateUtils.currentDateTime(),bookingDetail!!.mBooking.mCheckOutDate) == 0 && preferences.getCarloKeys()!!.carloAarr.pendingCheckout && bookingDetail!!.mBooking.mIsCheckedIn  ){
                                    carloState = "pending_checkout"
                                }
                                if(getString(R.string.cancelled).equals(bookingDetail!!.mBooking.mBookingStatus, true)  && preferences.getCarloKeys()!!.carloAarr.postCancellation ){
                                    carloState = "post_cancellation"
                                }
                                // No matching state opens the help screen, and the block below
                                // then does nothing.
                                if(carloState == null){
                                    openHelpActivity()
                                }
                            }else{
                                openHelpActivity()
                            }
                        }else{
                            openHelpActivity()
                        }
                        // Self-service opens only for a state found above; otherwise help opened.
                        if (carloState != null) {
                        val intent = Intent(this, CarloViewActivity::class.java)
                        intent.putExtra("carlos_key", carloState)
                        intent.putExtra("carlos_booking_id", bookingId2)
                        if(bookingDetail != null && bookingDetail!!.mBooking != null && bookingDetail!!.mBooking.mBookingStatus!= null){
                            intent.putExtra("carlos_booking_status",bookingDetail!!.mBooking.mBookingStatus)
                            intent.putExtra("carlos_checkin",bookingDetail!!.mBooking.mCheckInDate)
                            intent.putExtra("carlos_checkout",bookingDetail!!.mBooking.mCheckOutDate)
                            intent.putExtra("carlos_is_checkin",bookingDetail!!.mBooking.mIsCheckedIn)
                        }else if(bookingDetail != null && bookingDetail!!.mBooking != null && bookingDetail!!.mBooking.mStatus!= null){
                            intent.putExtra("carlos_status",bookingDetail!!.mBooking.mStatus)
                        }

                         intent.putExtra("carlos_coming_from", "bookings_details")
                        startActivity(intent)
                        }
                        "KOOLKOST"
                    }else{
                        val intent = Intent(this, HelpActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("EXTRA_BOOKING_ID", bookingId2)
                        intent.putExtra("coming_from_other_booking", true)
                        intent.putExtra("confirmed_booking", true)
                        startActivity(intent)
                        "HOTELS"
                    }
                    // The help event is sent on both paths, after the screen has started.
                    val helpProperties = HashMap<String, Any?>()
                    helpProperties["Booking ID"] = AnalyticsUtils3.valueOrNullString(booking!!.mBookingId)
                    helpProperties["Hotel name"] = AnalyticsUtils3.valueOrNullString(booking!!.mHotelName)
                    helpProperties["Check in date"] = AnalyticsUtils3.valueOrNullString(booking!!.mCheckInDate)
                    helpProperties["Check out date"] = AnalyticsUtils3.valueOrNullString(booking!!.mCheckOutDate)
                    helpProperties["Hotel Price"] = AnalyticsUtils3.valueOrNullString(booking!!.mGrossAmount)
                    helpProperties["Hotel Price Currency"] = AnalyticsUtils3.valueOrNullString(booking!!.mCurrency)
                    if (bookingDetail!=null) {
                        if(bookingDetail!!.mSite!=null){
                            helpProperties["property_city"] = AnalyticsUtils3.valueOrNullString(bookingDetail!!.mSite.mCity)
                            helpProperties["property_country"] = AnalyticsUtils3.valueOrNullString(bookingDetail!!.mSite.mCountry)
                        }
                    }
                    helpProperties["Payment Method"] = AnalyticsUtils3.valueOrNullString(booking!!.mPaymentMethod)
                    helpProperties["Category"] = hmsload
                    helpProperties["Booking Status"] = AnalyticsUtils3.valueOrNullString(booking!!.mBookingStatus)
                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_help_clicked", helpProperties)
                }
            }
            R.id.btn_online_checkin, R.id.tv_online_check_in -> {
                // Hotels can check in online when the booking's flag is on; apartments only when
                // the site's apartmentOnlineCheckIn is true. When check-in is not allowed,
                // TaskRunnable code 18 runs on a one-thread executor instead.
                var isOnlineCheckInBtnEnabled: Boolean =false
                if(booking !=null){
                    isOnlineCheckInBtnEnabled = true

                    if(!booking!!.isOnlineCheckInButtonEnabled || booking!!.isApartment){
                        isOnlineCheckInBtnEnabled = booking!!.isApartment && bookingDetail != null && bookingDetail!!.mSite !=null && bookingDetail!!.mSite.onlineCheckInData != null && bookingDetail!!.mSite.onlineCheckInData.apartmentOnlineCheckIn != null && bookingDetail!!.mSite.onlineCheckInData.apartmentOnlineCheckIn == true
                    }
                }


                if (booking != null && isOnlineCheckInBtnEnabled) {
                    if(booking!!.isApartment){
                        AnalyticsUtils3.trackUpcomingBookingClick("check_in", "booking_detail")
                    }
                    showWaitDialog(false)
                    val controller = CheckInController(this)
                    // The reply arrives as request 130 in onSuccess.
                    controller.fetchTodayCheckIn(bookingId2)
                }

                else {
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute(TaskRunnable(18, this, handler))
                    executor.shutdown()
                }
                track = "bookingdetails_onlinecheckin_clicked"
            }
            R.id.btn_rebook -> {
                // Rebook needs hotelDetail with a slug, so it does nothing until request 9 has
                // returned.
                hotelDetail?.let {
                    if (!TextUtils.isEmpty(hotelDetail?.slug)) {
                        BelmeLioApp.AppLaunchHelper.openHotelDetailByArea(
                            this,
                            hotelDetail?.slug
                        )
                    }
                }
                track = "bookingdetails_rebook_clicked"
            }
            R.id.ll_policies -> {
                if (!TextUtils.isEmpty(cancellationPolicy)) {
                    // Loads the policy header text, then opens the policy sheet. When the text
                    // arrives, the cancellation policy row is disabled for 500 ms, and no sheet
                    // opens once the activity is finishing or destroyed.
                    LabelLoader.fetchLabel(
                        this@BookingsDetailActivity,
                        "bk_belmelio_policy",
                        object : TranslationCallback {
                            override fun onTranslated(html: String) {
                                cancellationPolicyView.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed(object :
                                    Runnable {
                                    override fun run() {
                                        cancellationPolicyView.isEnabled = true
                                    }
                                }, 500)
                                if (!isFinishing && !isDestroyed) {
                                    BelmelioPolicyBottomSheetDialog.newInstance(
                                        html,
                                        cancellationPolicy
                                    ).show(
                                        supportFragmentManager,
                                        ""
                                    )
                                }
                            }
                            override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
                        }
                    )

                }
                track = "bookingdetails_reddoorzpolicy_clicked"
            }
            R.id.ll_cancellation_policy -> {
                showWaitDialog(false)
                // The view model's reply to this event handles the rest; the click event itself is
                // sent right away.
                trackBookingSalt()
                track = "bookingdetails_cancellationpolicy_clicked"
            }
            R.id.ll_modify_booking -> {
                // Server text that blocks changes is shown in a dialog. Otherwise the modify
                // screen opens for result 1112, only with a network connection, and only this path
                // sets the analytics event.
                var modifyBookingText = booking!!.blockModificationText
                if(modifyBookingText!=null && !modifyBookingText.isEmpty()){
                    showHtmlDialog(modifyBookingText)
                } else {
                    mProperties["Check in date"] = booking!!.mCheckInDate
                    mProperties["Check out date"] = booking!!.mCheckOutDate
                    mProperties["rooms"] = booking!!.mRooms
                    mProperties["status"] = booking!!.mStatus
                    val intent = Intent(this, ModifyBookingInfoActivity::class.java)
                    intent.putStringArrayListExtra(
                        "extra_modify_dated_tnc",
                        booking!!.mBookingModifiedTerms
                    )
                    intent.putExtra("booking_salt", booking!!.mBookingSalt)
                    intent.putExtra("extra_checkin_date", booking!!.mCheckInDate)
                    intent.putExtra("extra_hotel_name", booking!!.mHotelName)
                    intent.putExtra("extra_checkout_date", booking!!.mCheckOutDate)
                    intent.putExtra(
                        "is-pah",
                        booking!!.mPaymentMethod!!.equals("Pay at Hotel", ignoreCase = true)
                    )
                    intent.putExtra("extra_nights_count", booking!!.mNights)
                    if (VolleyNetworkManager.isNetworkConnected(this)) {
                        startActivityForResult(
                            intent,
                            1112
                        )
                    }
                    track = "bookingdetails_modifybooking_clicked"
                }
            }
            R.id.ll_cancel_booking -> {
                try {
                    // The cancel row is disabled, and SwitchRunnable2 code 10 is posted to it for
                    // 500 ms later.
                    cancelBookingLayout.isEnabled = false
                    cancelBookingLayout.postDelayed(SwitchRunnable2(this, 10), 500)
                    val bookingDetailObj = bookingDetail!!.mSite
                    if(bookingDetailObj!= null) mProperties["hotel code"] = AnalyticsUtils3.valueOrNullString(bookingDetailObj.mHotelCode)
                    track = "bookingdetails_cancelbooking_clicked"
                    mProperties["source"] = AnalyticsUtils3.valueOrNullString(source)

                    val mBookingObj = bookingDetail!!.mBooking
                    // Pay-at-hotel bookings with add-on money still due open the cancellation
                    // sheet here; all others go through the view-model request in
                    // loadBookingDetails.
                    if (mBookingObj.mAddOnsAmount!=null && mBookingObj.mPaymentMethod!!.equals("Pay at Hotel", ignoreCase = true)
                        && bookingDetail!!.mBooking.mAddOnsAmount.overall_total_amount_to_be_paid > 0.0) {
                        openCancellationDialog()
                    } else {
                        loadBookingDetails()
                    }

                }catch (e:java.lang.Exception) {
                    if (
                        preferences != null && preferences.isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
            }
            R.id.ll_refund_mode_required -> {
                // A null bookingDetail throws here; the refund voucher becomes the refund mode
                // screen's data.
                openRefundMode(bookingDetail!!.refundVoucher)
            }
            R.id.btnRequestLateCheckout -> {
                // Only the analytics call is guarded. The dialog below is shown even if
                // lateCheckoutModel is null.
                try {
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Request Late Checkout Clicked",
                        lateCheckoutModel!!.bookingSalt
                    )

                } catch (e: Exception) {
                    Logger3.debug("BookingsDetailActivity", "exception- $e")
                    if (
                        preferences != null && preferences.isCrashlyticsEnabled()
                    ) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
                val fragment =
                    LateCheckoutDialogFragment()
                fragment.booking = lateCheckoutModel
                fragment.listener = this
                fragment.show(
                    supportFragmentManager,
                    "LateCheckoutDialogFragment"
                )
            }
            R.id.ll_view_bank_details_required -> {
                // The bank details screen returns 555, which reloads the booking.
                val intent =
                    Intent(this, BookingRefundDetailActivity::class.java)
                intent.putExtra(
                    "booking_salt",
                    booking!!.mBookingSalt
                );
                bookingDetail?.mSite?.let { intent.putExtra("extra_country", it.mCountry) }
                bookingDetail?.mBankDetail?.let {
                    intent.putExtra(
                        "bank_details",
                        bookingDetail?.mBankDetail
                    )
                }
                startActivityForResult(intent, 555)
            }
            R.id.ll_request_issue -> {
                openChatChannel()
            }
            R.id.btnTrackRefund -> {
                if (booking != null) {
                    AnalyticsUtils3.trackCleverTapEvent("bookingdetails_trackrefund_clicked", HashMap<String,Any?>())

                    val intent = Intent(this, BookingRefundStatusActivity::class.java)
                    intent.putExtra("booking_salt", booking!!.mBookingSalt)
                    intent.putExtra("EXTRA_BOOKING_ID", booking!!.mBookingId)
                    intent.putExtra("check in", booking!!.mCheckInDate)
                    intent.putExtra("No of Rooms", booking!!.mRooms)
                    intent.putExtra("source", source)
                    intent.putExtra("Booking ID", if (bookingId == null) "" else bookingId)
                    val status = booking!!.mBookingStatus
                    // Bookings that are not cancelled ask the refund status screen for refund
                    // info.
                    if (status != null && !status.equals("Cancelled", ignoreCase = true)) {
                        intent.putExtra("for-refund-info", true)
                    }
                    startActivityForResult(intent, 555)
                }
            }

        }
        // Bookings with an accommodation type are tagged "KOOLKOST" on every tracked click.
        if(booking !=null && booking!!.accommodation_type!= null){
            mProperties["Category"] = "KOOLKOST"
        }
        if(track.isNotEmpty()) {
            AnalyticsUtils3.trackCleverTapEvent(track, mProperties)
        }
    }
    lateinit var refundAmountValue: TextView
    lateinit var serviceChargeLabel: TextView
    lateinit var taxText: TextView
    lateinit var discountText: TextView
    lateinit var cancelSection: RelativeLayout
    lateinit var priceSection: ConstraintLayout
    lateinit var totalAmountBookingLabel: TextView
    /**
     * Its tag holds the booking salt while an offer can be requested, and "" after the request.
     */
    lateinit var requestLateCheckoutButton: Button
    lateinit var contentContainer: ViewGroup
    lateinit var modifyBookingLayout: LinearLayout
    lateinit var bookingIdStatusText: TextView
    lateinit var policyLayout: LinearLayout
    lateinit var paymentInfoLayout: LinearLayout
    lateinit var cancelBookingLabel: TextView
    lateinit var guestInfo: TextView
    lateinit var recommendationTitle: TextView
    lateinit var cancellationLayout: LinearLayout
    /**
     * The late checkout accepted note, filled by request 108.
     */
    lateinit var checkInView: TextView
    /**
     * Created in onCreate; updateBannerMessages observes its errorMessage.
     */
    lateinit var loyaltyViewModel: LoyaltyDataStoreViewModel
    lateinit var breakfastText: TextView
    lateinit var recommendedAddonsLayout: LinearLayout
    lateinit var headerSpacer: View
    lateinit var departureText: TextView
    lateinit var bookingPassPriceTitle: TextView
    lateinit var optOutAddOns: ArrayList<OptOutAddons>
    lateinit var checkOutView: TextView
    lateinit var bookingIdText2: TextView
    lateinit var nightCountText: TextView
    lateinit var loyaltyPlanWidget: LoyaltyPlanInfoWidget
    lateinit var chooseRefundText: TextView
    lateinit var addonsContainer: ConstraintLayout
    lateinit var policiesView: View
    lateinit var modifyBookingText: TextView
    lateinit var redClubUpgradeLayout: ConstraintLayout
    lateinit var buttonRowLayout: LinearLayout

    /**
     * Sets up the screen: view models and observers, view binding, click listeners, intent extras,
     * the first fetch, then styling. The fetch comes after the extras because fetchBookingDetails
     * reads bookingId, bookingKey, actionType, isLongStay, isAppNotification and isCheckedIn.
     * Without a "booking_id" extra nothing is fetched.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_detail)
        setupToolbar(false, true)
        loyaltyViewModel =
            ViewModelProvider(this).get(LoyaltyDataStoreViewModel::class.java)

        bdViewModel = ViewModelProvider(this).get(BdViewModel::class.java)

        // Three bdViewModel streams are observed with helpers built from this activity and a code;
        // the events that feed them come from onResult, loadBookingDetails and trackBookingSalt.
        bdViewModel.cancelResult.observe(this, LiveDataObserver(this, 3))

        bdViewModel.bookingCancellationInfo.observe(this, CallbackAdapter2(this, 4))

        bdViewModel.cancellationPolicy.observe(this, DispatchingCallback(this, 3))


        hasPendingChange = false
        bookingAddOns = ArrayList()
        optOutAddOns = ArrayList()
        if (hasPendingAction) {
            findViewById<View>(R.id.referralBannerCont).visibility = View.GONE
        }

        // Field names often differ from the ids they are bound to (guestCountText is
        // txt_night_value, dueDateText is txt_details_title), so go by the id when changing layout
        // code.
        hotelAddressText = findViewById(R.id.tvHotelActualName)
        recommendationTitle = findViewById(R.id.tvRecommendationTitle)
        checkInView = findViewById(R.id.tvLateCheckoutAccepted)
        requestLateCheckoutButton = findViewById(R.id.btnRequestLateCheckout)
        hotelImage2 = findViewById(R.id.img_hotel)
        dueDateText = findViewById(R.id.txt_details_title)
        hotelNameText = findViewById(R.id.txt_hotel_name)
        addressText = findViewById(R.id.txt_hotel_address)
        bookingIdLabel = findViewById(R.id.txt_booking_id_title)
        bookingIdText = findViewById(R.id.txt_booking_id_value)
        paymentStatusLabel = findViewById(R.id.txt_status_title)
        statusText = findViewById(R.id.txt_status_value)
        contactText = findViewById(R.id.txt_room_type_title)
        depositText = findViewById(R.id.txt_room_type_value)
        checkInLabel = findViewById(R.id.txt_check_in_title)
        checkInDate = findViewById(R.id.txt_check_in_date)
        checkOutLabel = findViewById(R.id.txt_check_out_title)
        checkOutDate = findViewById(R.id.txt_check_out_date)
        roomValue = findViewById(R.id.txt_room_value)
        guestCountText = findViewById(R.id.txt_night_value)

        checkOutView = findViewById(R.id.txt_price_detail)
        bookingDateText = findViewById(R.id.txt_mrp_title)
        amountText = findViewById(R.id.txt_mrp_value)
        serviceChargeLabel = findViewById(R.id.txt_taxes_title)
        nightCountText = findViewById(R.id.txt_taxes_value)
        discountLayout = findViewById(R.id.ll_discount)
        seasonText = findViewById(R.id.txt_total_payable_title)
        paymentDueText = findViewById(R.id.txt_total_payable_value)
        technologyPartnerLayout = findViewById(R.id.rlTechnologyPartner)
        htmlText = findViewById(R.id.tvTechnologyPartner)
        guestInfo = findViewById(R.id.txt_guest_info)
        // txt_email is bound here and again as contactEmailText, so the email hint from
        // refreshLabels and the email text from the bind share one view.
        bookingTitleView = findViewById(R.id.txt_email)
        gstText = findViewById(R.id.txt_guest_name)
        mobileText = findViewById(R.id.txt_phone)
        policiesView = findViewById(R.id.ll_policies)
        bookingConditionTitle = findViewById(R.id.txt_booking_condition_title)
        cancellationPolicyText = findViewById(R.id.txt_cancellation_policy)
        cancellationPolicyView = findViewById(R.id.ll_cancellation_policy)
        cancelBookingLabel = findViewById(R.id.txt_cancel_booking)
        cancelBookingView = findViewById(R.id.ll_cancel_booking)
        chooseRefundText = findViewById(R.id.txt_choose_refund_required)
        // dividerTwo is the clickable refund mode row, which onClick matches as
        // ll_refund_mode_required.
        dividerTwo = findViewById(R.id.ll_refund_mode_required)
        bankDetailsActionText = findViewById(R.id.txt_view_bank_details_required)
        bankDetailsLayout = findViewById(R.id.ll_view_bank_details_required)
        helpLabel = findViewById(R.id.txt_help)
        cancellationLayout = findViewById(R.id.ll_help)
        advancePaymentLayout = findViewById(R.id.ll_advance_payment)
        advancePaymentLabel = findViewById(R.id.tv_advance_payment_label)
        advancePaymentValue = findViewById(R.id.tv_advance_payment_value)
        refundAmountValue = findViewById(R.id.txt_refund_amount_value)
        occupancyText = findViewById(R.id.txt_refund_amount_title)
        feesLayout = findViewById(R.id.ll_refund_amount)
        amountPahValue = findViewById(R.id.txt_amount_pah_value)
        whatsAppText = findViewById(R.id.txt_amount_pah_title)
        amountPahLayout = findViewById(R.id.ll_amount_pah)
        discountText = findViewById(R.id.txt_payent_method_title)
        checkInDateText = findViewById(R.id.txt_payent_method_value)
        notesLayout = findViewById(R.id.ll_payment_method)
        refundableLabel = findViewById(R.id.txt_refundable_title)
        childrenText = findViewById(R.id.txt_refundable_value)
        breakdownLayout = findViewById(R.id.ll_refundable)
        breakfastLabel = findViewById(R.id.txt_breakfast_included_title)
        breakfastIncludedValue = findViewById(R.id.txt_breakfast_included_value)
        actionsLayout = findViewById(R.id.ll_breakfast_included)
        bottomSpacer = findViewById(R.id.ll_redclub_membership_price)
        departureText = findViewById(R.id.txt_redclub_membership_price_title)
        contactEmailText = findViewById(R.id.txt_email)
        actionLayout = findViewById(R.id.ll_add_ons_flow)
        addOnsContainer = findViewById(R.id.ll_total_amount_booking)
        addOnsLayout = findViewById(R.id.llAddOnsCont)
        buttonRowLayout = findViewById(R.id.ll_checkout_btn_cont)
        amountPaidLayout = findViewById(R.id.ll_amount_paid)
        paymentLayout = findViewById(R.id.ll_add_ons_cont)
        recommendedAddonsLayout = findViewById(R.id.llRecommendedAddonsCont)
        totalAmountBookingLabel = findViewById(R.id.tv_total_amount_booking_label)
        summaryText = findViewById(R.id.tv_total_amount_booking_value)
        amountPaidLabel = findViewById(R.id.tv_amount_paid_label)
        amountPaidValue = findViewById(R.id.tv_amount_paid_value)
        addOnsLabel = findViewById(R.id.tv_add_ons)
        noteText = findViewById(R.id.tv_pay_at_hotel_msg)
        extraLayout = findViewById(R.id.ll_total_amount)
        payNowButton = findViewById(R.id.btn_pay_now)
        confirmBookingButton = findViewById(R.id.btn_confirm)

        trackRefundButton = findViewById(R.id.btnTrackRefund)
        addOnCard = findViewById(R.id.trackRefundView)
        bookingSummaryLayout = findViewById(R.id.trackRefundCl)
        bookingIdText2 = findViewById(R.id.bookingIdTv)
        bookingIdStatusText = findViewById(R.id.bookingIdStatus)
        logoImage = findViewById(R.id.trackRefundIv)
        // showRefundStatus writes through these aliases of the refund card and its status text.
        refundCard = addOnCard
        refundTextView = bookingIdStatusText


        onlineCheckinButton = findViewById(R.id.btn_online_checkin)
        checkInButton = findViewById(R.id.btn_rebook)
        statusView = findViewById(R.id.btn_location)
        bottomLayout = findViewById(R.id.ll_bottom_layout)
        bottomPadding = findViewById(R.id.rl_progress)
        scrollView = findViewById(R.id.scroll_view)

        addOnButton = findViewById(R.id.bt_proceed_to_checkout)
        addOnsSection = findViewById(R.id.ll_addons_scrolling_cont)
        // The same view as paymentLayout; setUpAddOns scrolls to its y position.
        addOnsScrollAnchor = findViewById(R.id.ll_add_ons_cont)
        addOnsMessage = findViewById(R.id.tv_addons_scrolling_label)
        headerSpacer = findViewById(R.id.llSavings)
        cancelSavingsTitle = findViewById(R.id.savingsTitleTV)
        mealCountText = findViewById(R.id.savingsTV)
        bottomDivider = findViewById(R.id.whiteOverlayView)

        addressText2 = findViewById(R.id.txt_business_account_discount)

        modifyBookingLayout = findViewById(R.id.ll_modify_booking)
        modifyBookingText = findViewById(R.id.txt_modify_booking)
        // The same views under the second names the rest of the screen reads them by.
        guestNameText = findViewById(R.id.txt_guest_name)
        reservationStatusText = findViewById(R.id.txt_amount_pah_value)
        refundAmountText = findViewById(R.id.txt_refund_amount_value)
        cancelBookingLayout = findViewById(R.id.ll_cancel_booking)
        bookingModifyLayout = findViewById(R.id.ll_modify_booking)
        redClubAmountText = findViewById(R.id.txt_redclub_membership_price_value)
        paymentMethodLabel = findViewById(R.id.txt_payment_method)
        bookingStatus = findViewById(R.id.txt_status_value)
        hotelImage = findViewById(R.id.ivPlan)
        footerText = findViewById(R.id.tvPlanAmt)
        addOnErrorText = findViewById(R.id.tvPlanInfo1)
        amenitiesText = findViewById(R.id.tvPlanInfo2)

        loyaltyCheckBox = findViewById(R.id.checkBoxPlan)
        slashedRedCashText = findViewById(R.id.tvStrikePlanAmt)
        adultsText = findViewById(R.id.contentTxtFirst)
        addonsContainer = findViewById(R.id.clLoyalty)
        loyaltyPlanWidget = findViewById(R.id.loyaltyPlanRootLyt)

        // The widget's tag is set to the booking details string.
        loyaltyPlanWidget.setTag(this.getString(R.string.bookingdetails))


        detailsPanel = findViewById(R.id.rlHotelActualName)
        bannerContainer = findViewById(R.id.frag_claim_won_reward)
        guestLayout = findViewById(R.id.ll_request_issue)
        channelUrlText = findViewById(R.id.channel_url)
        breakfastText = findViewById(R.id.txt_request_issue_title)
        apartmentContainer = findViewById(R.id.fl_frag_apartment)
        detailsLayout = findViewById(R.id.ll_room_type)
        val breakdownView = findViewById<LinearLayout>(R.id.ll_mrp)
        val bookingTypeView = findViewById<LinearLayout>(R.id.ll_taxes)
        policyLayout = findViewById(R.id.ll_price_detail)
        paymentInfoLayout = findViewById(R.id.ll_tnc)
        cancelSection = findViewById(R.id.map)
        redClubUpgradeLayout = findViewById(R.id.clRedClubLoyaltyUpgrade)
        taxText = findViewById(R.id.tvUpgrade)
        thumbnailImage = findViewById(R.id.ivRedClubTierIcon)
        priceSection = findViewById(R.id.clRedClubLoyaltyPoint)
        logoImage2 = findViewById(R.id.ivRedClubPointIcon)
        emailText = findViewById(R.id.tvPointCredit)

        requestLateCheckoutButton.setOnClickListener(this)
        policiesView.setOnClickListener(this)
        cancellationPolicyView.setOnClickListener(this)
        cancelBookingView.setOnClickListener(this)
        cancellationLayout.setOnClickListener(this)
        payNowButton.setOnClickListener(this)
        confirmBookingButton.setOnClickListener(this)
        trackRefundButton.setOnClickListener(this)
        onlineCheckinButton.setOnClickListener(this)
        checkInButton.setOnClickListener(this)
        dividerTwo.setOnClickListener(this)
        bankDetailsLayout.setOnClickListener(this)
        statusView!!.setOnClickListener(this)
        // The add-on section's clicks go to a ClickActionHandler made with this activity and code
        // 14, not to onClick.
        addOnsSection!!.setOnClickListener(ClickActionHandler(this, 14))
        // Hidden until populateBookingContent fades it in.
        bottomLayout.visibility = View.GONE
        modifyBookingLayout.setOnClickListener(this)

        bookingContentView = findViewById(R.id.bookingPassPriceLL)
        bookingPassPriceTitle = findViewById(R.id.bookingPassPriceTitleTV)
        bookingPassPriceValue = findViewById(R.id.bookingPassPriceValueTV)
        contentContainer = findViewById(R.id.enableNotificationContainer)
        guestLayout.setOnClickListener(this)

        // Reset the shared price state before a booking is loaded
        AddOnAnalytics.tipAmount = 0.0
        AddOnAnalytics.taxAmount = 0.0
        AddOnAnalytics.guestCount = 0

        val bundle: Intent? = intent
        // Without a booking id the screen stays empty and only a warning is logged.
        if (null == bundle || !bundle.hasExtra("booking_id")) {
            Logger3.warn("BookingsDetailActivity", "Bundle is null or booking id is not provided!")
        } else {
            if (bundle.hasExtra("booking_key"))
                bookingKey = bundle.getStringExtra("booking_key")
            if (bundle.hasExtra("is_sendbird_chat")) {
                cachedFlag = bundle.getBooleanExtra("is_sendbird_chat", false)
                // Only a chat link carries sendbird_action, and only "feedback" or "start" change
                // flagCopy.
                if (cachedFlag == true && bundle.hasExtra("sendbird_action")) {
                    pendingNote = bundle.getStringExtra("sendbird_action")
                    if (pendingNote.equals("feedback", ignoreCase = true))
                        flagCopy = true
                    if (pendingNote.equals("start", ignoreCase = true))
                        flagCopy = false

                }
            }
            if (bundle.hasExtra("followup_email")) {
                bookingRef = bundle.getStringExtra("followup_email")
            }

            if (bundle.hasExtra("salt_id")) {
                bookingSalt = bundle.getStringExtra("salt_id")
            }
            if (bundle.hasExtra("room_upgrade_id")) {
                loadingContainer = bundle.getStringExtra("room_upgrade_id")
                idfk = loadingContainer
            }
            if (bundle.hasExtra("extra_is_koolkost"))
                isLongStay = bundle.getBooleanExtra("extra_is_koolkost", false)

            // The "upcoming_booking" extra sets the cancelled flag.
            isCancelled = bundle.getBooleanExtra("upcoming_booking", false)
            isCheckedIn = bundle.getBooleanExtra("todays_checkin", false)
            if (bundle.hasExtra("action_confirm_booking"))
                bundle.getBooleanExtra("action_confirm_booking", false)
            if (bundle.hasExtra("from-deeplink")) {
                isAppNotification = bundle.getBooleanExtra("from-deeplink", false)
            }
            if (bundle.hasExtra("has-checkin")) {
                bundle.getBooleanExtra("has-checkin", false)
            }
            if (bundle.hasExtra("for-cancel")) {
                isPaymentComplete = bundle.getBooleanExtra("for-cancel", false)
            }
            // Notification actions are compared case-sensitively: "cancel" triggers the cancel
            // click after load, and "pay" triggers the pay flow.
            if (isAppNotification) {
                if (bundle.hasExtra("action")) {
                    val notifAction = bundle.getStringExtra("action")
                    if (notifAction.equals("cancel"))
                        isPaymentComplete = true
                    else if (notifAction.equals("pay"))
                        isRefundable = true
                }

                if (bundle.hasExtra("from-pah-nudge")) {
                    fromSearch = bundle.getBooleanExtra("from-pah-nudge", false)
                }
            }
            if (bundle.hasExtra("EXTRA_BOOKING_DETAIL_SOURCE")) {
                source = bundle.getStringExtra("EXTRA_BOOKING_DETAIL_SOURCE")
            }
            if (bundle.hasExtra("EXTRA_BOOKING_ACTION")) {
                actionType = bundle.getStringExtra("EXTRA_BOOKING_ACTION")
            }
            if (bundle.hasExtra("EXTRA_ADDON_ID")) {
                addOnId = bundle.getStringExtra("EXTRA_ADDON_ID")
            }
            if (bundle.hasExtra("extra_is_offline_mode")) {
                allowOfflineFallback = bundle.getBooleanExtra("extra_is_offline_mode", false)
            }
            bookingId = bundle.getStringExtra("booking_id")
            fetchBookingDetails()
        }

        UiUtils.styleValue(titleView)
        UiUtils.styleTitle(bookingIdLabel)
        UiUtils.styleTitle(paymentStatusLabel)
        UiUtils.styleValue(statusText)
        UiUtils.styleTitle(dueDateText)
        UiUtils.styleValue(hotelNameText)
        UiUtils.styleValue(addressText)
        UiUtils.styleTitle(checkInLabel)
        UiUtils.styleValue(checkInDate)
        UiUtils.styleTitle(checkOutLabel)
        UiUtils.styleValue(checkOutDate)
        UiUtils.styleValue(roomValue)
        UiUtils.styleValue(guestCountText)
        UiUtils.styleTitle(guestInfo)
        UiUtils.styleValue(gstText)
        UiUtils.styleValue(bookingTitleView)
        UiUtils.styleValue(mobileText)
        UiUtils.styleTitle(statusView)
        UiUtils.styleTitle(checkOutView)
        UiUtils.styleValue(contactText)
        UiUtils.styleValue(depositText)
        UiUtils.styleValue(nightCountText)
        UiUtils.styleValue(serviceChargeLabel)
        UiUtils.styleTitle(seasonText)
        UiUtils.styleTitle(paymentDueText)
        UiUtils.styleValue(bookingDateText)
        UiUtils.styleValue(amountText)
        UiUtils.styleValue(hotelAddressText)
        UiUtils.styleButton(payNowButton)
        UiUtils.styleButton(onlineCheckinButton)
        UiUtils.styleValue(checkInView)
        UiUtils.styleSecondaryButton(requestLateCheckoutButton)
        UiUtils.styleValue(checkInDateText)
        UiUtils.styleValue(discountText)
        UiUtils.styleValue(breakfastLabel)
        UiUtils.styleValue(breakfastIncludedValue)
        UiUtils.styleTitle(refundAmountValue)
        UiUtils.styleTitle(occupancyText)
        UiUtils.styleValue(contactEmailText)
        UiUtils.styleValue(departureText)
        UiUtils.styleTitle(breakfastText)


        try {
            // Puts the arrow at the end of each row title; a failure is logged and the screen
            // still opens.
            val drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_next)
            bookingConditionTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            cancellationPolicyText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            cancelBookingLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            helpLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            chooseRefundText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

            bankDetailsActionText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            modifyBookingText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            breakfastText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )

        } catch (e: Exception) {
            Logger3.logError("BookingsDetailActivity", "exception: $e", null)
            bookingCache?.let {
                if (it.isCrashlyticsEnabled())
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        // Shows the loyalty plan widget only when the user has loyalty bookings remaining and the
        // shared booking session is not in the long-stay flow.
        bookingCache?.let {
            if (null != it.loginUser && null != it.loginUser?.user && it.loginUser!!.user.mLoyaltyRemainingBookingCount > 0) {
                if (!BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow)
                    loyaltyPlanWidget.updateVisibility()
            }
        }


    }

    var refundCard: CardView? = null
    var bookingInfoLayout: ConstraintLayout? = null
    var refundTextView: TextView? = null
    var lateCheckoutModel: AvailableLateCheckoutBookingModel? = null

    var htlName: String? = null

    /**
     * From here until onStart, populateBookingContent skips the upgrade dialog, even when a reply
     * arrives late.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        hasPendingChange = true
    }

    /**
     * EventBus delivers these only between onStart and onStop. An event from AddonsFragment shows
     * the add-on section again, and a room upgrade marks add-ons as purchased and refetches the
     * booking. Every event refreshes the checkout button.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        if ("AddonsFragment".equals(event.from, ignoreCase = true)) {
            dbHelper!!.setTextLabel(addOnsMessage, "ao_message")
            addOnsSection!!.visibility = View.VISIBLE
        }
        if (event.isRoomUpgrade) {
            hasPurchasedAddOns = true
            showWaitDialog(false)
            fetchBookingDetails()
        }
        updateActionButtons()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.showNotificationPrompt(this, contentContainer, "Booking details")
        AppUtils.trackNotificationEnabled(this, "Booking details")
    }

    override fun onStart() {
        super.onStart()

        // Registration pairs with the unregister in onStop.
        EventBus.getDefault().register(this)
        AnalyticsUtils3.trackScreenOpen(this, "Booking detail screen")

        hasPendingChange = false

        // A cancel, modify or reward completed while the screen was stopped is shown by refetching
        // when it returns.
        if (isCancelRequested) {
            fetchBookingDetails()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        AnalyticsUtils3.trackScreenClose(this, "Booking detail screen")
    }

    /**
     * Shows the refund card for a refund that has a booking id, with colour and icon from the
     * status: success green, auto refund orange, initiate red, failure red. Any other status gets
     * the clock icon and keeps the previous colour. With no refund or no id the card is hidden.
     * Errors are logged only for logged-in users.
     */
    fun showRefundStatus(bookingRefund: BookingDetailModel.BookingRefund?) {
        try {
            if (bookingRefund != null && !TextUtils.isEmpty(
                    bookingRefund.bookingId
                )
            ) {
                // Show booking ID
                val bookingIdLabel = dbHelper!!.getLabel("bk_booking_id")
                // R.string.coloned joins the label and the id, which is converted with toString.
                bookingIdText2.text = getString(
                    R.string.coloned, bookingIdLabel,
                    bookingRefund.bookingId.toString()
                )

                // Show refund text
                refundTextView!!.text = bookingRefund.bookingText

                refundCard!!.visibility = View.VISIBLE

                // The refund status is checked first, so a successful auto refund shows as
                // success.
                if ("success".equals(bookingRefund.refundStatus, ignoreCase = true)) {
                    // refund success
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_green
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = ContextCompat.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_check_green_refund
                    )
                    logoImage!!.background = assetDrawable
                } else if ("auto_refund".equals(bookingRefund.refundType, ignoreCase = true)) {
                    // waiting
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_orange
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = ContextCompat.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_clock_refund
                    )
                    logoImage!!.background = assetDrawable
                } else if ("initiate".equals(
                        bookingRefund.refundStatus,
                        ignoreCase = true
                    )
                ) {
                    // initiated
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_red
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable =
                        ContextCompat.getDrawable(logoImage!!.context!!, R.drawable.ic_refund_alert)
                    logoImage!!.background = assetDrawable
                } else if ("failure".equals(
                        bookingRefund.refundStatus,
                        ignoreCase = true
                    )
                ) {
                    // failed
                    bookingSummaryLayout!!.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.refund_red
                        )
                    )
                    logoImage!!.background = null
                    val assetDrawable = ContextCompat.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_refund_failed
                    )
                    logoImage!!.background = assetDrawable
                } else {
                    // waiting
                    val assetDrawable = ContextCompat.getDrawable(
                        logoImage!!.context!!,
                        R.drawable.ic_clock_refund
                    )
                    logoImage!!.background = assetDrawable
                }
            } else {
                // hide things
                refundCard!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            val preferences = preferences
            if (preferences != null && preferences.isLoggedIn) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Handles successful replies by request id, then dismisses the progress dialog in every case
     * except the early returns of request 39. Request 45 also triggers a reload.
     */
    override fun onSuccess(response: ApiResponse) {
        when (response.requestId) {
            // property info
            9 -> {
                hotelDetail = response.data as HotelDetailModel?
            }

            // encrypted booking detail
            31 -> {
                val dataResponse = response.data as DataModelResponse?
                if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                    try {
                        // The reply is encrypted: it is decrypted with preferences.getTmpData()
                        // and parsed with Gson. On failure bookingDetail keeps its old value, and
                        // the screen is populated from it anyway.
                        val plainText = AppUtil.decryptAndDecode(dataResponse.data, preferences.getTmpData())

                        bookingDetail = Gson().fromJson(
                            plainText,
                            BookingDetailModel::class.java
                        )
                    } catch (e: Exception) {
                        val preferences = preferences
                        if (preferences != null && preferences.isLoggedIn) {
                            ErrorLogger2.logException(e, AppUtil.classTag(this))
                        }
                    }
                }

                populateBookingContent()
            }

            // encrypted booking form, continues to payment
            39 -> {
                // Decrypts the booking form, copies the guest into the shared booking session and
                // opens pay now. Nothing opens when the guest details are missing.
                val dataResponse = response.data as DataModelResponse?
                var parsedModel: HotelAvailabilityModel? = null
                if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                    try {
                        val plainText = AppUtil.decryptAndDecode(dataResponse.data, preferences.getTmpData())
                        parsedModel = Gson().fromJson(plainText, HotelAvailabilityModel::class.java)
                    } catch (e: Exception) {
                        val preferences = preferences
                        if (preferences != null && preferences.isLoggedIn) {
                            ErrorLogger2.logException(e, AppUtil.classTag(this))
                        }
                    }
                }
                // A null model or booking ends the whole callback here, after dismissing the
                // progress dialog. That skips the cancellation check below.
                val hotelAvailabilityModel = parsedModel ?: run { dismissProgressDialog(); return }
                val mBookingDetailsModel = hotelAvailabilityModel.mBooking ?: run { dismissProgressDialog(); return }
                try {
                    updatePropertyOwnerInfo(
                        mBookingDetailsModel.isTechnologyPartner,
                        hotelAvailabilityModel.mBooking.hotelActualName
                    )
                } catch (exp: Exception) {
                    Logger3.debug(TAG, "exception- $exp")
                    val preferences = preferences
                    if (preferences != null && preferences.isLoggedIn) {
                        ErrorLogger2.logError(AppUtil.classTag(this), exp.message, exp)
                    }
                }

                hotelAvailabilityModel.mBooking.mGuestDetail?.let {
                    val guestPref = it
                    val bookingSessionModel1 =
                        BookingSessionHolder.getInstance().bookingSessionModel
                    bookingSessionModel1.mTitle = guestPref.mTitle
                    bookingSessionModel1.mFirstName = guestPref.mFirstName
                    bookingSessionModel1.mLastName = guestPref.mLastName
                    bookingSessionModel1.mCompletePhoneNumber = guestPref.mPhone

                    // from response mBooking
                    bookingSessionModel1.mGuestEmail = hotelAvailabilityModel.mBooking.mEmail
                    // The amount passed on is the net amount, or the amount with add-ons when that
                    // is above zero. For net "1200" and 1500 with add-ons, the charge is the
                    // symbol plus 1500 formatted for the user, and the shared amount is 1500 as
                    // text.
                    var toShareNetDisplayAmount = hotelAvailabilityModel.mBooking.mDisplayNetAmount
                    //payment amount without addon
                    bookingSessionModel1.mPaymentAmount = toShareNetDisplayAmount
                    var charge =
                        hotelAvailabilityModel.mBooking.mDisplayNetAmount

                    try {
                        if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon > 0) {
                            toShareNetDisplayAmount =
                                hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon.toString()
                            charge = AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(
                                this,
                                hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                                    .toDouble()
                            )
                        } else {
                            charge = AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(
                                this,
                                hotelAvailabilityModel.mBooking.mDisplayNetAmount
                                    .toDouble()
                            )
                        }
                    } catch (e: NumberFormatException) {
                        if (hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                                .toDouble() > 0
                        ) {
                            charge =
                                AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmtWithAddon
                        } else {
                            charge =
                                AppUtils.urlDecode(hotelAvailabilityModel.mBooking.mDisplayCurrencySymbol) + hotelAvailabilityModel.mBooking.mDisplayNetAmount
                        }
                    }
                    val bookingSessionModel =
                        BookingSessionHolder.getInstance().bookingSessionModel
                    // The add-on id is kept only when add-ons change the amount; otherwise it is
                    // -1.
                    if (hotelAvailabilityModel.mBooking
                            .mDisplayNetAmtWithAddon > 0
                    ) {
                        bookingSessionModel.booking_add_on_id =
                            hotelAvailabilityModel.mBooking.mBookingAddOnId
                    } else {
                        bookingSessionModel.booking_add_on_id = -1
                    }
                    val userClubMembershipId: String? =
                        if (hotelAvailabilityModel.userClubMembership != null && !TextUtils.isEmpty(
                                hotelAvailabilityModel.userClubMembership.userClubMembershipId
                            )
                        ) {
                            hotelAvailabilityModel.userClubMembership.userClubMembershipId
                        } else {
                            null
                        }

                    // The search source is used only for the pay-at-hotel nudge; every other
                    // payment reports "mybookings".
                    val paymentSource = if (fromSearch) source else "mybookings"
                    val app = application as BelmeLioApp
                    val booking = hotelAvailabilityModel.mBooking
                    app.openPayNow(
                        this,
                        booking.mSalt,
                        charge,
                        booking.mCurrencyName,
                        paymentSource,
                        booking,
                        userClubMembershipId, fromSearch, toShareNetDisplayAmount
                    )
                }
            }

            // late checkout created
            47 -> {
                // Request 47: the confirm and track-refund buttons are hidden, and a success with
                // a message shows it in an OK dialog; a failing show is only logged.
                confirmBookingButton!!.visibility = View.GONE
                trackRefundButton!!.visibility = View.GONE

                // CreateLateCheckoutResponseModel
                val model = response.data as CreateLateCheckoutResponseModel
                if (!TextUtils.isEmpty(model.status) && model.status.equals(
                        "success",
                        ignoreCase = true
                    ) && !TextUtils.isEmpty(model.message)
                ) {
                    val message: String = model.message!!
                    val parent = DbHelper.getInstance(this)
                    val chooseSortBuilder =
                        AlertDialog.Builder(this)
                    chooseSortBuilder.setMessage(message)
                    chooseSortBuilder.setPositiveButton(
                        parent.getLabel("ad_ok"),
                        null
                    )
                    try {
                        chooseSortBuilder.show()
                    } catch (e: Exception) {
                        val preferences = AppPreferences.getInstance(this)
                        if (preferences.isLoggedIn) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }

            // late checkout availability
            108 -> {
                val model = response.data as AvailableLateCheckoutBookingModel?
                if (model != null && !TextUtils.isEmpty(model.bookingSalt)) {
                    // The two tokens are regex-replaced with bold values; extra charge "X" becomes
                    // "<b>X</b>". Before a request the button carries the salt in its tag. After
                    // one, the button is hidden and the accepted note renders the HTML, in legacy
                    // mode on Android N and later.
                    if (model.isBeforeLateCheckout) {  // Non-tapped
                        model.beforeRequestText =
                            model.beforeRequestText
                                .replace(
                                    "late_checkout_extra_amount".toRegex(),
                                    "<b>" + model.extraCharge + "</b>"
                                ).replace(
                                    "late_checkout_extended_time".toRegex(),
                                    "<b>" + model.checkoutTime + "</b>"
                                )
                        requestLateCheckoutButton!!.setText(dbHelper!!.getLabel("request_for_late_checkout"))
                        requestLateCheckoutButton!!.visibility = View.VISIBLE
                        requestLateCheckoutButton!!.tag = model.bookingSalt
                        checkInView!!.visibility = View.GONE
                    } else {    // Tapped
                        model.afterRequestText =
                            model.afterRequestText.replace(
                                "late_checkout_extra_amount".toRegex(),
                                "<b>" + model.extraCharge + "</b>"
                            )
                        // because there will be no clickable part now.
                        requestLateCheckoutButton!!.visibility = View.GONE
                        requestLateCheckoutButton!!.tag = ""
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            checkInView!!.text = Html.fromHtml(model.afterRequestText, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            checkInView!!.text =
                                Html.fromHtml(model.afterRequestText)
                        }
                        checkInView!!.visibility = View.VISIBLE
                    }
                    // onClick hands this model to the late checkout dialog.
                    lateCheckoutModel = model
                } else {
                    lateCheckoutModel = null
                    requestLateCheckoutButton!!.visibility = View.GONE
                    checkInView!!.visibility = View.GONE
                }
            }

            // online check-in
            130 -> {
                // Success shows the server message. Otherwise an existing guest record opens the
                // details screen and a missing one opens the form, both for result 1545, which
                // reloads the booking.
                val checkinResponse = response.data as OnlineCheckinResponse

                if (checkinResponse.success) {
                    UiUtils.showInfoDialog(this, checkinResponse.msg)
                } else {
                    var checkinIntent: Intent? = null
                    if (checkinResponse.guestDetaills != null) {
                        checkinIntent = Intent(this, OnlineCheckinDetailsActivity::class.java)
                        checkinIntent.putExtra("extra-checkin", checkinResponse.guestDetaills)
                        checkinIntent.putExtra("booking_salt", bookingId)
                    } else {
                        checkinIntent = Intent(this, OnlineCheckinFormActivity::class.java)
                        if (!TextUtils.isEmpty(bookingId)) {
                            checkinIntent.putExtra("booking_salt", bookingId)
                        }
                    }

                    if (bookingDetail != null && bookingDetail!!.mSite != null) {
                        checkinIntent.putExtra(
                            "extra_hotel_code",
                            bookingDetail!!.mSite.mHotelCode
                        )
                    }
                    checkinIntent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "booking detail")
                    startActivityForResult(checkinIntent, 1545)
                }
            }
        }
        // Runs for every request id, including ones not handled above.
        dismissProgressDialog()

        // booking cancelled: reload the details
        if (response.requestId == 45) {
            isCancelRequested = true
            AddOnAnalytics.guestCount = 0

            showWaitDialog(false)
            fetchBookingDetails()
        }


    }
	var footerView: TextView? = null


    // Initialising this flag also resets cachedFlag to false.
    var forceChatFeedback: Boolean? = false.also { cachedFlag = it }

	/**
	 * Opens the booking's chat. The channel data carries the extra salt or else the server salt,
	 * the channel url held in its view, and feedback turned on when forced or when the booking
	 * asks for it. A stored url other than "false" opens the group channel; otherwise the
	 * instructions screen opens. booking must be bound, since its fields are read with !!.
	 */
	fun openChatChannel() {
        val channelUrl = ChannelUrl()
		channelUrl.setSaltStr(bookingSalt ?: bookingSalt2)
        channelUrl.setChannelStr(channelUrlText.text.toString())
        if (forceChatFeedback!!) {
            channelUrl?.setShowfeedback(true)
        } else {
            channelUrl?.setShowfeedback(booking!!.showChatFeedback)
        }
        channelUrl?.setBookingId(booking!!.mBookingId)
		channelUrl?.setHotelCode(booking!!.mId)

		channelUrl?.setPropertyName(booking!!.mHotelName)

		try {
			val eventProps = HashMap<String, String>()
			eventProps["Hotel name"] =
				AnalyticsUtils3.valueOrNullString(booking?.mHotelName)

			eventProps["Check in date"] =
				AnalyticsUtils3.valueOrNullString(booking?.mCheckInDate)

			eventProps["Check out date"] =
				AnalyticsUtils3.valueOrNullString(booking?.mCheckOutDate)

			eventProps["Booking ID"] =
				AnalyticsUtils3.valueOrNullString(booking?.mBookingId)

			eventProps["hotel code"] =
				AnalyticsUtils3.valueOrNullString(booking?.mHotelCode)

			eventProps["source"] =
				AnalyticsUtils3.valueOrNullString("booking_list")
			// The source sent here is always "booking_list".
			AnalyticsUtils3.trackCleverTapEvent("Belmelio Chat opened", eventProps)
		} catch (e: Exception) {
			if (this!!.preferences != null && this!!.preferences!!.isCrashlyticsEnabled()) ErrorLogger2.logError(
				AppUtil.classTag(this),
				e?.message,
				e
			)
		}

        if (channelUrlText.text.toString() != "false" && !channelUrlText.text.toString().isEmpty()) {
            val intent = Intent(this, GroupChannelActivity::class.java)
            intent.putExtra("data", channelUrl)
            startActivity(intent)
        } else {
            val intent = Intent(this, VocInstructionsActivity::class.java)
            intent.putExtra("data", channelUrl)
            startActivity(intent)
        }
	}

	/**
	 * Shows the tax amount and picks its label. Countries in the "countries_dont_hv_all_inclusive"
	 * label, split on commas and compared without case, get the service-charge-only label: for
	 * "AA,BB" and site country "bb" the key is "service_charge". Entries are not trimmed, so a
	 * space after a comma keeps that country from matching. The amount comes from the booking
	 * field, not the argument.
	 */
	fun updateTaxAmount(bookingDetail: BookingDetailModel?) {
		var serviceCharges = true
		if (dbHelper != null && bookingDetail != null && bookingDetail.mSite != null
			&& !TextUtils.isEmpty(
				bookingDetail.mSite.mCountry
			)
		) {
			val countriesDontServiceCharge =
				dbHelper!!.getLabel("countries_dont_hv_all_inclusive")
			if (!TextUtils.isEmpty(countriesDontServiceCharge)) {
				val splitCountries: Array<String> =
					if (countriesDontServiceCharge.contains(",")) countriesDontServiceCharge.split(",").toTypedArray() else arrayOf(countriesDontServiceCharge)
				for (c in splitCountries) {
                    if (bookingDetail.mSite.mCountry.equals(c, true)) {
						serviceCharges = false
                        break
                    }
                }
			}
		}

		// "0" or "0.0" shows the included label; other values are formatted, or shown raw after
		// the symbol if formatting throws.
		var nightCount = if (!TextUtils.isEmpty(booking!!.mTaxAmount) && (booking!!.mTaxAmount == "0" || booking!!.mTaxAmount == "0.0")) {
			dbHelper!!.getLabel("pm_included")
		} else try {
            AppUtils.urlDecode(booking!!.mCurrencySymbol)+" "+ AppUtils.formatCurrency(booking!!.mTaxAmount.toDouble(),booking!!.mCurrency)
        } catch (e: Exception) {
            AppUtils.urlDecode(booking!!.mCurrencySymbol)+" "+ booking!!.mTaxAmount
        }
        if (TextUtils.isEmpty(nightCount)) nightCount = ""
		nightCountText!!.text = nightCount
		dbHelper!!.setTextLabel(
			serviceChargeLabel, if (serviceCharges) "pm_taxes_and_service_charge" else "service_charge"
		)
	}

    /**
     * The help screen for this booking (the plain help path of ll_help), for the Carlo states that
     * the help config leaves off.
     */
    fun openHelpActivity() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a HelpActivity already in the task and closes the screens
        // above it.
        val intent = Intent(this, HelpActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("EXTRA_BOOKING_ID", bookingId2)
        intent.putExtra("coming_from_other_booking", true)
        intent.putExtra("confirmed_booking", true)
        startActivity(intent)
    }

    /**
     * Requests the booking as request 31; the result arrives in onSuccess or onError. A booking
     * key uses the OTA endpoint with plain query parameters. Otherwise the booking, action, locale
     * and app fields go as JSON, encrypted with the stored value, in one "data" parameter.
     * Notifications and today's check-ins add master_confirmation_code_present, and only the other
     * branch sends is_longstay.
     */
    fun fetchBookingDetails() {
        ViewAnimationHelper.fade(
            resources.getInteger(R.integer.anim_duration_medium),
            bottomPadding
        )
        // With a booking key the booking is fetched from the OTA endpoint.
        if(!TextUtils.isEmpty(bookingKey)) {
            ViewAnimationHelper.fade(
                resources.getInteger(R.integer.anim_duration_medium),
                bottomPadding
            )
            val bookingApi = BookingApi2(this)
            val context: Context? = bookingApi.context
            if (isAppNotification) {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v12/ota_booking_details")
                    .buildUpon()
                builder.appendQueryParameter("booking_id", bookingId)
                builder.appendQueryParameter("booking_key", bookingKey)
                builder.appendQueryParameter("locale", appPreferences.locale)
                builder.appendQueryParameter("master_confirmation_code_present", "true")
                builder.appendQueryParameter("app_version", "2.1.1")
                builder.appendQueryParameter("app_type", "android")
                bookingApi.fetchKeyAndSend(ApiRequest3(31, 0, builder.build().toString()), BookingDetailModel::class.java)
            } else {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v12/ota_booking_details")
                    .buildUpon()
                builder.appendQueryParameter("booking_id", bookingId)
                builder.appendQueryParameter("booking_key", bookingKey)
                builder.appendQueryParameter("locale", appPreferences.locale)
                builder.appendQueryParameter("app_version", "2.1.1")
                builder.appendQueryParameter("app_type", "android")
                bookingApi.fetchKeyAndSend(ApiRequest3(31, 0, builder.build().toString()), BookingDetailModel::class.java)
            }
            // OTA bookings hide the guest info block.
            findViewById<LinearLayout>(R.id.ll_guest_info_parent).visibility = View.GONE
        } else{
            ViewAnimationHelper.fade(
                resources.getInteger(R.integer.anim_duration_medium),
                bottomPadding
            )
            val bookingApi = BookingApi2(this)
            val context: Context? = bookingApi.context
            if (!isAppNotification && !isCheckedIn) {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v18/my_booking_details")
                    .buildUpon()
                val data = JSONObject()
                try {
                    data.put("booking_id", bookingId)
                    if (actionType != null && !actionType!!.isEmpty()) {
                        data.put("action_type", actionType)
                    }
                    data.put("locale", appPreferences.locale)
                    data.put("app_version", "2.1.1")
                    data.put("app_type", "android")
                    if (isLongStay) {
                        data.put("is_longstay", "true")
                    }
                    builder.appendQueryParameter("data",
                        AppUtil.encryptAndEncode(data.toString(), AppPreferences.getInstance(context).getTmpData()))
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(bookingApi), e.message, e)
                    }
                }
                bookingApi.fetchKeyAndSend(ApiRequest3(31, 0, builder.build().toString()), DataModelResponse::class.java)
            } else {
                val appPreferences = AppPreferences.getInstance(context)
                val builder = Uri.parse("https://m-bookings.example/api/v18/my_booking_details")
                    .buildUpon()
                val data = JSONObject()
                try {
                    data.put("booking_id", bookingId)
                    if (actionType != null && !actionType!!.isEmpty()) {
                        data.put("action_type", actionType)
                    }
                    data.put("locale", appPreferences.locale)
                    data.put("master_confirmation_code_present", "true")
                    data.put("app_version", "2.1.1")
                    data.put("app_type", "android")
                    builder.appendQueryParameter("data",
                        AppUtil.encryptAndEncode(data.toString(), AppPreferences.getInstance(context).getTmpData()))
                } catch (e: Exception) {
                    if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                        ErrorLogger2()
                        ErrorLogger2.logError(AppUtil.classTag(bookingApi), e.message, e)
                    }
                }
                bookingApi.fetchKeyAndSend(ApiRequest3(31, 0, builder.build().toString()), DataModelResponse::class.java)
            }
        }
    }

	final override fun onDismissed() {
	}

	final override fun onBannerLoaded() {
	}

	/**
	 * Read only in onCreate, to hide the referral banner container.
	 */
	final override fun onBannerEmpty() {
		hasPendingAction = true

	}

	/**
	 * A refresh reloads the whole booking.
	 */
	final override fun onRefresh() {
		fetchBookingDetails()
	}
    /**
     * A consumed reward marks the booking changed, so onStart refetches and back reports
     * RESULT_OK.
     */
    final override fun onRewardConsumed(status: Boolean) {
		if (status) {
			isCancelRequested = true
        }
    }

	final override fun onCheckoutConfirmed() {

	}
    /**
     * Nothing happens when booking is null or when the booking salt is empty.
     */
    fun openRefundMode(responseData: BookingCancellationResponseData) {
		booking?.let {
			if (!TextUtils.isEmpty(it.mBookingSalt)) {
				val intent = Intent(this, RefundModeActivity::class.java).apply {
                    putExtra("cancelled_booking_refund_data", responseData)
                    putExtra("is_from_long_stay_flow", isLongStay)
                    putExtra("booking_salt", it.mBookingSalt)
					bookingDetail?.let { detail ->
                        detail.mSite?.let { site -> putExtra("extra_country", site.mCountry) }
					}
                    bookingDetail?.let { detail ->
                        detail.mBankDetail?.let { bankDetail -> putExtra("bank_details", bankDetail) }
                    }
				}

                // The refund mode screen returns 555, which reloads the booking.
                startActivityForResult(intent, 555)

            }

        }
	}
}
