package com.belmelio.app.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.model.AvailableLateCheckoutBookingModel
import com.belmelio.app.model.BookingDetailModel
import com.belmelio.app.model.OfflineBookingModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.booking.CancellationBottomSheetDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.LateCheckoutDialogFragment
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.LoyaltyPlanInfoWidget
import com.belmelio.app.ui.widget.StrikeThroughTextView
import unnamed.AnalyticsUtils3
import unnamed.AppUtils
import unnamed.BaseActivity3
import unnamed.BookingCancelReasonAdapter
import unnamed.ErrorLogger2
import unnamed.RetryAction2
import unnamed.ScreenLabelsListener
import unnamed.StringUtils2
import unnamed.UiState
import unnamed.UiUtils
import unnamed.ViewAnimationHelper
import unnamed.AppUtil

import com.belmelio.app.app.BelmeLioApp
import unnamed.DbHelper
open class BookingsDetailActivity : BaseActivity3(), View.OnClickListener,
    LateCheckoutDialogFragment.LateCheckoutListener, AddonsFragment.AddOnsListener,
    BookingCancelReasonAdapter.QuestionSelectedListener, ReferralBannerFragment.ReferralListener,
    LoyaltyRewardWonFragment.RewardConsumedListener,
    ScreenLabelsListener,
    CancellationBottomSheetDialog.Callback2 {
    var bottomPadding: View? = null
    var statusView: TextView? = null
    var discountText: TextView? = null
    var departureText: TextView? = null
    var guestInfo: TextView? = null
    var contactInfo: TextView? = null
    lateinit var bookingIdLabel: TextView
    var bookingTitleView: TextView? = null
    var checkInView: TextView? = null
    var checkOutView: TextView? = null
    var hotelImage: ImageView? = null
    var logoImage: ImageView? = null
    var hotelAddressText: TextView? = null
    lateinit var paymentStatusLabel: TextView
    lateinit var paymentMethodLabel: TextView
    lateinit var bookingConditionTitle: TextView
    lateinit var refundableLabel: TextView
    lateinit var cancellationPolicyText: TextView
    lateinit var bdViewModel: BdViewModel
    lateinit var checkInLabel: TextView
    lateinit var helpLabel: TextView
    lateinit var footerText: TextView
    lateinit var checkOutLabel: TextView
    lateinit var dueDateText: TextView


    final override fun onResult(newNotificationId: Int?, extra: String, poId: String?, poIdType: String?) {
        try {
            if (extra == "2") {
                val params = this.bdViewModel.getMarkSeenParams(poIdType, notificationExtra, notificationId)
                val source = if (isAppNotification) "App-notification" else ""
                val paramsTrack = this.bdViewModel.getTrackingParams(source, isLongStay)
                // MarkSeen is sent only when both the tracking and the mark-seen maps are
                // non-empty. These maps are built from the stored notificationExtra and
                // notificationId, not from this call's arguments.
                if (paramsTrack.isNotEmpty() && params.isNotEmpty()) this.bdViewModel.sendRequest(UiState.MarkSeen, paramsTrack, params)
            }

            else if (extra == "1") {
                // For extra "1", the new id and poId are saved before the reload, so a later "2"
                // result marks the new notification as seen. Any other extra value is ignored.
                notificationId = newNotificationId
                notificationExtra = poId
                loadBookingDetails()
            }
        } catch (e: Exception) {
            // Failures here are swallowed. They are logged only when the cache has logging
            // enabled, and are silent otherwise.
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    var htmlText: HtmlTextView? = null
    var technologyPartnerLayout: RelativeLayout? = null
    var detailsPanel: View? = null
    var detailsLayout: LinearLayout? = null
    var cancellationPolicyView: View? = null
    var contentView: View? = null
    var headerSpacer: View? = null
    var slashedRedCashText: StrikeThroughTextView? = null
    var loyaltyInfoText: TextView? = null
    var adultsText: TextView? = null
    var minuteLabel: TextView? = null
    var loyaltyCheckBox: CheckBox? = null
    var mealCountText: TextView? = null
    var breakfastLabel: TextView? = null
    var cancelBookingLabel: TextView? = null
    var modifyBookingText: TextView? = null
    var chooseRefundText: TextView? = null
    var breakfastText: TextView? = null
    var passPurchaseText: TextView? = null
    var bookingSalt: String? = null
    var payNowButton: Button? = null
    lateinit var onlineCheckinButton: Button
    lateinit var contactText: TextView
    var requestLateCheckoutButton: Button? = null
    var addonsContainer: ConstraintLayout? = null
    var cancelBookingView: View? = null
    var cancelSavingsTitle: TextView? = null
    var confirmBookingButton: Button? = null
    var trackRefundButton: Button? = null
    var cancelBookingLayout: View? = null
    var policyLayout: LinearLayout? = null
    var cancellationLayout: LinearLayout? = null
    var paymentInfoLayout: LinearLayout? = null
    var cancelSection: RelativeLayout? = null
    var loyaltyPlanWidget: LoyaltyPlanInfoWidget? = null
    var isAppNotification : Boolean = false
    var bookingId: String? = null
    var booking: BookingDetailModel.Booking? = null
    var bookingRef: String? = null

    var bookingDetail: BookingDetailModel? = null

    var availableLateCheckout: AvailableLateCheckoutBookingModel? = null

    var isLongStay: Boolean = false
    var allowOfflineFallback = false
    lateinit var bannerContainer: FrameLayout
    /**
     * -1 is the starting value until a notification result supplies an id.
     */
    var notificationId: Int? = -1

    var bookingId2: String? = null
    var bookingSalt2: String? = null
    var notificationExtra: String? = ""
    fun showLoyaltyBenefits(booking: BookingDetailModel.Booking?) {
        // The loyalty section is skipped for company employees, and when the plan name or usable
        // RedCash is missing.
        if (booking != null
            && booking.mUserCurrentLoyaltyPlan != null && booking.mRedCashUseable != null
            && !AppUtils.isCompanyEmployee(bookingCache)
        ) {
            this.loyaltyPlanWidget!!.visibility = View.GONE
            addonsContainer!!.visibility = View.VISIBLE
            this.hotelImage!!.visibility = View.GONE
            loyaltyCheckBox!!.visibility = View.GONE
            try {
                this.footerText.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_congrats_lotyalty_msg").replace("###", booking.mUserCurrentLoyaltyPlan)
            } catch (e: Exception) {
                if (bookingCache?.isCrashlyticsEnabled() == true) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            var earnStringRef = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_loyalty_earn_rdcash_booking")

            if (booking.mRedCashEarnReward != null) {
                // Earn text is set only when a reward value exists. Otherwise loyaltyInfoText
                // keeps its previous text.
                earnStringRef = earnStringRef.replace("###", "${booking.mRedCashEarnReward}%")
                this.loyaltyInfoText!!.text = earnStringRef
            }
            var usableCashRef = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_loyalty_rdcash_booking")
            if (!TextUtils.isEmpty(booking.mRedCashUseableslashed) && !TextUtils.isEmpty(booking.mRedCashUseable)) {
                val slashedText = Integer.valueOf(booking.mRedCashUseableslashed)
                val usableText = Integer.valueOf(booking.mRedCashUseable)
                // In Kotlin, != on Integer compares by value, not by reference. The struck-through
                // percentage appears only when the two values differ, e.g. slashed "10" and usable
                // "5" shows "10%" struck through.
                if (slashedText != usableText) this.slashedRedCashText!!.setStrikeText(
                    booking.mRedCashUseableslashed + "%"
                )
            }

            // The placeholder gets padded on both sides, e.g. usable "5" gives " 5% " inside the
            // label.
            usableCashRef = if (booking.mRedCashUseable != null) usableCashRef.replace(
                "###",
                " " + booking.mRedCashUseable + "% "
            ) else usableCashRef.replace("###", "")
            adultsText!!.text = usableCashRef
            this.minuteLabel!!.text = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bs_redcash_use") + " "

        }
    }

    fun loadBookingDetails() {
        try {
            // Only bookingId2 drives the fetch. When it is null or empty, nothing is requested and
            // no progress dialog is shown.
            if (!TextUtils.isEmpty(bookingId2)) {
                this.showProgressDialog(false)
                val params = this.bdViewModel.getBookingDetailParams(bookingId2, isLongStay)
                this.bdViewModel.sendRequest(UiState.Empty, params, null)
            }
        } catch (e: Exception) {
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun showLoyaltyRewardWon(isRewardUnclaimed: Boolean?, userLoyaltyRewardId:Long?) {
        // A null or negative reward id means there is nothing to claim, so no strip is shown.
        if (userLoyaltyRewardId == null || userLoyaltyRewardId < 0) {
            return
        }
        if (isRewardUnclaimed!!) {
            try {
                var fragment = this.supportFragmentManager
                    .findFragmentById(R.id.frag_claim_won_reward) as LoyaltyRewardWonFragment?
                val bundle = Bundle()
                bundle.putString("booking_loyalty_reward_id", userLoyaltyRewardId.toString())
                bundle.putString("from_source", "booking detail")
                // An existing fragment in the container is reused. The callback is attached only
                // when a new fragment is created, while the arguments are replaced either way.
                if (fragment == null) {
                    fragment = LoyaltyRewardWonFragment()
                    fragment.callBack = this
                    this.supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.frag_claim_won_reward, fragment)
                        .commit()
                }
                fragment.setArguments(bundle)
                // The banner container is shown only after the fragment has been set up, so it
                // never appears empty on this path.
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



    fun trackBookingSalt() {
        try {
            val salt = this.bookingSalt2
            val params = HashMap<String, Any>()
            // Both salt and is_longstay are added only for a non-empty salt. With no salt the map
            // stays empty and nothing is sent.
            if (!salt.isNullOrEmpty()) {
                if (!salt.isNullOrEmpty()) params["salt"] = salt
                params["is_longstay"] = if (isLongStay) "true" else "false"
            }
            // This request goes out under UiState.Canceled.
            if (params.isNotEmpty()) this.bdViewModel.sendRequest(UiState.Canceled, params, null)

        } catch (e: Exception) {
            if (bookingCache?.isCrashlyticsEnabled() == true) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    fun updatePropertyOwnerInfo(isTechnologyPartner: Boolean?, ownerName: String?) {
        // A null flag leaves every owner view unchanged.
        if (isTechnologyPartner == null) return
        if (isTechnologyPartner) {
            this.technologyPartnerLayout!!.visibility = View.VISIBLE
            this.detailsPanel!!.visibility = View.GONE
            val string =
                DbHelper.getInstance(BelmeLioApp.appContext).getLabel("technology_partner_info")
            // "#" becomes "(ownerName)", or is removed when there is no owner name, e.g. "Acme"
            // gives "(Acme)".
            val infoString = string.replace(
                "#",
                if (!ownerName.isNullOrEmpty()) "($ownerName)" else ""
            )
            this.htmlText!!.setTextHtmlWithNoTrailingSpace(infoString)
        } else {
            this.technologyPartnerLayout!!.visibility = View.GONE

            // When the booking is not with a technology partner and has no owner name, the details
            // panel is hidden rather than showing a sentence with an empty name.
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

    fun showTotalSavings() {
        if (booking == null) return
        // Savings are shown only for a positive discount. With zero or a negative discount, the
        // text and spacer keep their current state.
        if (booking != null && booking!!.mCurrentDiscount > 0.0) {
            var totalSavings = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_total_savings")
            var savingsText = ""
            try {

                savingsText = (AppUtils.urlDecode(booking!!.mCurrencySymbol) + " " +
                        AppUtils.formatCurrency(booking!!.mCurrentDiscount, booking!!.mCurrency))
            } catch (e: Exception) {
                // If currency formatting throws, the raw discount number is shown after the
                // decoded symbol instead.
                savingsText = AppUtils.urlDecode(booking!!.mCurrencySymbol) + " " + booking!!.mCurrentDiscount
            }

            totalSavings = totalSavings.replace("###", savingsText)
            this.mealCountText!!.text = totalSavings
            this.headerSpacer!!.visibility = View.VISIBLE
        }
    }


    final override fun applyLocalizedLabels(forRtl: Boolean) {
        this.setScreenTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bk_details"))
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

    final override fun onApiError(model: ErrorModel) {
        this.fallbackProceedAction()
        // fallbackProceedAction runs for every error first, so request 9 still gets that cleanup
        // but then ends with no dialog or other handling.
        if (model.getRequestId() == 9) return
        when (model.getRequestId()) {

            31 -> {
                ViewAnimationHelper.fadeOutAndHide(
                    this.resources.getInteger(R.integer.anim_duration_medium),
                    this.bottomPadding
                )
                // The cached copy is used only when both conditions hold: the network is
                // unavailable and offline fallback is allowed. Any other failure of request 31
                // goes to the retry dialog below.
                if (model.getErrorId() == ErrorModel.NETWORK_UNAVAILABLE && allowOfflineFallback) {
                    val cache = bookingCache
                    // Once the offline cache has any entries, this branch always returns. If there
                    // is no entry for this booking, the screen stays as it is and no error dialog
                    // is shown.
                    if (cache != null && cache.getOfflineBookings().size > 0) {
                        // Fall back to the booking cached for offline use
                        if (cache.getOfflineBookings().containsKey("${bookingId}_cb")) {
                            val offlineBooking =
                                cache.getOfflineBookings()["${bookingId}_cb"] as OfflineBookingModel?
                            if (offlineBooking != null) {
                                // Cached bookings are stored under "<bookingId>_cb", keyed by
                                // bookingId rather than bookingId2. The sections hidden below are
                                // the ones an offline copy is not used for: cancellation, policy,
                                // details and payment info.
                                bookingDetail = BookingDetailModel(offlineBooking)
                                this.currentBooking()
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
                        return
                    }
                }

                // The retry action carries code 14. Passing false as the last argument is part of
                // this call's contract with UiUtils.
                UiUtils.showHtmlDialogWithFlag(
                    this,
                    model.getErrorMsg(),
                    RetryAction2(this, 14),
                    false
                )
            }
            108 -> {
                // Clearing the model along with hiding the button stops later code from offering a
                // late checkout that the server refused.
                this.availableLateCheckout = null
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
}
