package com.belmelio.app.longstay.view.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.model.InAppPopupDataModel
import com.belmelio.app.model.Country
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.ArrayList
import unnamed.AddonsSheet
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.BaseActivity2
import unnamed.BookingAmounts
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.DataLoader
import unnamed.EventHandler
import unnamed.LogTagProvider
import unnamed.Logger3
import unnamed.StringUtils2
import unnamed.UiUtils

import unnamed.DbHelper
/**
 * The activity registers itself for clicks, checkbox changes, spinner selection, layout changes,
 * add-on events and booking callbacks, so each override below must first tell its source apart.
 */
open class KoolKostReviewBookingActivity : BaseActivity2(),
                                      View.OnClickListener,
                                      CompoundButton.OnCheckedChangeListener,
                                      AdapterView.OnItemSelectedListener,
                                      DataLoader.LoadCallback,
                                      ViewTreeObserver.OnGlobalLayoutListener,
                                      TravelPurposeWidget.IntentSelectListener, AddonsFragment.AddOnsListener,
                                      AddonsSheet.AddonsListener,
                                      BookingListener {
    var isPayNowAvailable: Boolean = false
    lateinit var countrySpinner: Spinner
    var hotelUrl: String? = null
    lateinit var countryCodeSpinner: Spinner
    lateinit var containerLayout: LinearLayout
    var roomType: RoomPriceModel.RoomType? = null
    var checkInDate: String? = null
    lateinit var hygienePassCheckBox: CheckBox
    lateinit var payNowButton: Button
    lateinit var extraBedText: TextView
    lateinit var summaryText: TextView
    lateinit var booking: HotelAvailabilityModel.Booking
    lateinit var headerView: View
    lateinit var phoneInput: EditText
    lateinit var addonsLayout: LinearLayout
    var hotelActualName: String? = null
    lateinit var bookingAddOnLayout: RelativeLayout
    var pahAvailable: Boolean = false
    var isBookingFormValid: Boolean = false
    var incompleteBooking: IncompleteBookingModel? = null
    var continueDialog: Dialog? = null
    /**
     * Despite the name, this holds the keyboard-visible result computed in onGlobalLayout.
     */
    var isDialogShown: Boolean = false
    lateinit var footerLayout: ConstraintLayout
    lateinit var dialCodeView: TextView
    var nightCount: Int = 0
    var hotelCity: String? = null
    var isBookingForOther: Boolean = false
    lateinit var scrollView: NestedScrollView
    var roomCount: Int = 0
    lateinit var payAtHotelButton: PayAtHotelButton
    var captchaView: CaptchaView? = null
    var isLoggedIn: Boolean = false
    var ratePlan: RatePlan? = null
    /**
     * Must be set before any pay-now or pay-at-hotel event and before onPause runs with incomplete
     * bookings, because those paths dereference it with !!.
     */
    var addOns: ArrayList<AddOn>? = null
    var addonsSummary: String? = ""
    var promoCode: String? = ""
    var currencyLabel: String? = ""
    var infoText: String? = ""

    @EventHandler
    open fun onEvent(event: MessageEvent) {
        if (event.from== "BottomSheetPayNow"){
            if (validateBookingForm()) {
                // With no add-ons, the add-on id is set to -1 and the flow goes straight to
                // payment. Otherwise the add-ons container is opened first.
                if (!addOns!!.isEmpty()) {
                    addOnsContainer(false, false)
                } else {
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id = -1
                    payableAmountView()
                }
            } else {
                // When validation fails, a visible captcha is reset so it must be solved again.
                if (captchaView != null && AppUtil.isVisible(captchaView as CaptchaView)) {
                    captchaView!!.reset()
                }
            }
        }else if (event.from== "BottomSheetPah"){
            if (validateBookingForm()) {
                if (!addOns!!.isEmpty()) {
                    // Only the pay-at-hotel path checks the captcha before opening add-ons. An
                    // unsolved captcha takes focus and the add-ons container is not opened.
                    if (captchaView != null && AppUtil.isVisible(captchaView as CaptchaView)) {
                        if (!captchaView!!.isValidate) {
                            captchaView!!.requestFocus()
                            newPromoFlowActive()
                        } else {
                            addOnsContainer(true, false)
                        }
                    } else {
                        addOnsContainer(true, false)
                    }
                } else {
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =
                        -1
                    onPayButtonClicked()
                }
            } else {
                if (captchaView != null && AppUtil.isVisible(captchaView as CaptchaView)) {
                    captchaView!!.reset()
                }
            }
        }else{
            // The price display is refreshed for every add-on event before the counter is
            // adjusted.
            updatePriceDisplay()
            // The null check guards only the first equals. The second equals still runs on a null
            // value, and Kotlin's nullable equals returns false there, so a null
            // from_remaining_addons leaves nightCount unchanged.
            if (event.from_remaining_addons != null && (event.from_remaining_addons.equals(
                    "plus_remaining_addons",
                    ignoreCase = true
                )) ||
                (event.from_remaining_addons.equals("is_checked_remaining_addons", ignoreCase = true))
            ) {
                nightCount++
            } else if (event.from_remaining_addons != null && (event.from_remaining_addons.equals(
                    "minus_remaining_addons",
                    ignoreCase = true
                )) ||
                (event.from_remaining_addons.equals("unchecked_remaining_addons", ignoreCase = true))
            ) {
                nightCount--
            } else if ((event.from_remaining_addons != null) and (event.from_remaining_addons.equals(
                    "check_counter_remaining_addons",
                    ignoreCase = true
                )) ) {
                // A counter event sets an absolute value, while the plus and minus events adjust
                // it by one. Whichever of these events arrives, the button state below is
                // recomputed from the result.
                nightCount = event.counter
            }
            if (continueDialog != null) {
                // Zero or a negative count disables the continue button and greys it out. Any
                // positive count re-enables it and restores the red background.
                if (nightCount<=0){
                    continueDialog!!.findViewById<View>(R.id.btn_continue).isClickable =false;
                    continueDialog!!.findViewById<View>(R.id.btn_continue).isEnabled =false;
                    continueDialog!!.findViewById<View>(R.id.btn_continue).setBackgroundColor(Color.parseColor("#99D3D3D3"))
                }else {
                    continueDialog!!.findViewById<View>(R.id.btn_continue).isClickable=true;
                    continueDialog!!.findViewById<View>(R.id.btn_continue).isEnabled =true;
                    continueDialog!!.findViewById<View>(R.id.btn_continue).setBackgroundResource(R.drawable.round_rect_red)
                }
            }
            // Analytics are sent only when the event carries a non-empty map and at least one
            // add-on is loaded.
            if (event.map != null && event.map.size > 0) {
                val map = event.map
                if (addOns != null && addOns!!.size > 0) {
                    if (map.size > 0) {
                        AnalyticsUtils3.trackCleverTapEvent("ancillary_products_received", map)
                    }
                }
            }
        }
    }

    // Treats the keyboard as shown when it covers more than 15% of the root view height.
    final override fun onGlobalLayout() {
        val r = Rect()
        scrollView.getWindowVisibleDisplayFrame(r)
        val screenHeight = scrollView.getRootView().height

        // For example, a root height of 2000 with a visible bottom of 1400 gives 600. That is
        // above 300 (15%), so the keyboard counts as shown.
        val keypadHeight = screenHeight - r.bottom
        Logger3.log("onGlobalLayout", "keypadHeight = $keypadHeight")
        isDialogShown = keypadHeight > screenHeight * 0.15
        Logger3.log("mIsKeyboardVisible", isDialogShown.toString() + "")

    }


    final override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent === countryCodeSpinner) {
            // Changing the dial code clears any phone error and resets a visible captcha.
            val code = parent.getItemAtPosition(position) as CountryModel
            dialCodeView.text = code.countryCodeStr
            phoneInput.error = null
            if (captchaView != null) {
                if (AppUtil.isVisible(captchaView as CaptchaView)) {
                    captchaView!!.reset()
                }
            }
        } else  if (parent === countrySpinner) {
            val country = parent.getItemAtPosition(position) as Country
            extraBedText.text = country.name

            BelmeLioApp.launchCount = country.id
            if (captchaView != null) {
                if (AppUtil.isVisible(captchaView as CaptchaView)) {
                    captchaView!!.reset()
                }
            }
            // The cast throws if the tag holds anything other than an Int. Because the tag is
            // reset to 0 just below, the tag value of 10 checks the box and sets the membership
            // flow only on the first selection after it was set.
            if (countrySpinner.tag != null && (countrySpinner.tag as Int) == 10) {
                hygienePassCheckBox.isChecked = true
                BelmeLioApp.isMembershipFlow = true
            }
            countrySpinner.tag = 0
            // The session count follows the selected country only while a deep link is pending.
            if (BelmeLioApp.pendingDeepLinkFlag) {
                BelmeLioApp.sessionCount = country.id
            }
            val name = country.name
            val map = hashMapOf("type" to "selected")
            LogTagProvider.trackEvent(name, map, "country", "nationality_selected", map)

        }
    }

    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("accommodation_type")) {
                currencyLabel = intent.getStringExtra("accommodation_type")
            }
            if (intent.hasExtra("extra_hotel_data")) {
                val bookingModel =
                    intent.getSerializableExtra("extra_hotel_data") as HotelAvailabilityModel?
                pahAvailable = intent.getBooleanExtra("extra_pah_availability", true)
                isPayNowAvailable = intent.getBooleanExtra("extra_pay_now_availability", true)
                // Both availability flags default to true when the extras are absent.
                if (!pahAvailable) {
                    payAtHotelButton.visibility = View.GONE
                } else {
                    payAtHotelButton.visibility = View.VISIBLE
                }
                if (isPayNowAvailable) {
                    payNowButton.visibility = View.VISIBLE
                    addonsLayout.visibility = View.VISIBLE
                } else {
                    payNowButton.visibility = View.GONE
                    addonsLayout.visibility = View.GONE
                }
                // When neither payment option is available, pay now and the add-ons layout are
                // forced visible, so the screen never ends up with no payment button.
                if (!isPayNowAvailable && !pahAvailable) {
                    payNowButton.visibility = View.VISIBLE
                    addonsLayout.visibility = View.VISIBLE
                }
                checkInDate = intent.getStringExtra("extra_room_token")
                isLoggedIn = intent.getBooleanExtra("new_user", false)
                ratePlan = intent.getSerializableExtra("extra_room_type") as RatePlan?
                roomType =
                    intent.getSerializableExtra("extra_room_type_complete") as RoomPriceModel.RoomType?
                roomCount = intent.getIntExtra("EXTRA_PARTIAL_PAYMENT", 0)
                isBookingForOther = intent.getBooleanExtra("EXTRA_IS_ABANDON_BOOKING", false)
                intent.getBooleanExtra("EXTRA_IS_RED_CASH_EARNED", false)
                intent.getBooleanExtra("EXTRA_IS_RED_CASH_USED", false)

                if (intent.hasExtra("hotel_url")) {
                    hotelUrl = intent.getStringExtra("hotel_url")
                }
                if (intent.hasExtra("hotel_url_deeplink")) {
                    hotelCity = intent.getStringExtra("hotel_url_deeplink")
                }

                if (bookingModel != null) {
                    if (bookingModel.mBooking != null) {
                        addonsSummary = bookingModel.mBooking.mSiteLeadImage
                        bindBooking(bookingModel.mBooking)
                        val inappData: ArrayList<InAppPopupDataModel>?
                        inappData = BookingCache.getInAppPopups()
                        if (inappData != null) {
                            if (inappData.size > 0) {
                                // Only the first two popups are checked against this hotel's slug,
                                // and at most one is removed. The list is written back whenever it
                                // is non-empty, even if nothing was removed.
                                if (inappData[0].slug
                                                ==bookingModel.mBooking.mHotelSlug) {
                                    inappData.removeAt(0)
                                } else if (inappData.size > 1 && inappData[1].slug
                                    == bookingModel.mBooking.mHotelSlug
                                ) {
                                    inappData.removeAt(1)
                                }
                                BookingCache.setInAppPopups(inappData)
                            }
                        }
                        var redClubMemberShipId: String? = ""
                        var userClubMembershipId: String? = ""
                        var incompleteBooking: IncompleteBookingModel? = null
                        val orderBookings =
                            BookingCache.getIncompleteBookings()
                        if (orderBookings != null) {
                            if (orderBookings.size > 0) {
                                // Only the first incomplete booking is consulted. Its club
                                // membership ids are carried over only when it has a non-empty
                                // membership id and its booking id matches this one, ignoring
                                // case.
                                incompleteBooking = orderBookings[0]
                                if (incompleteBooking != null) {
                                    if (incompleteBooking.redClubMemberShipId != null && incompleteBooking.redClubMemberShipId.length> 0) {
                                        if (incompleteBooking.dataModel.mBooking.mId.equals(
                                                bookingModel.mBooking.mId,ignoreCase = true
                                            )
                                        ) {
                                            redClubMemberShipId = incompleteBooking.redClubMemberShipId
                                            userClubMembershipId = incompleteBooking.userClubMembershipId
                                        }
                                    }
                                }
                                if (incompleteBooking != null && TextUtils.isEmpty(incompleteBooking.hotelImg).not()) {
                                    addonsSummary = incompleteBooking.hotelImg
                                }
                            }
                        }
                        if (bookingModel.mBooking != null) {
                            addonsSummary = bookingModel.mBooking.mSiteLeadImage
                        }
                        val incompleteBookingModel = IncompleteBookingModel()
                        incompleteBookingModel.bookingId = bookingModel.mBooking.mId
                        incompleteBookingModel.salt = bookingModel.mBooking.mSalt
                        incompleteBookingModel.comingFrom = 0
                        incompleteBookingModel.setNewUser(isLoggedIn)
                        incompleteBookingModel.hotelActualName = this.hotelActualName
                        incompleteBookingModel.setmHotelUrl(this.hotelUrl)
                        incompleteBookingModel.setmSelectedRoom(ratePlan)
                        incompleteBookingModel.setmRoomType(roomType)
                        incompleteBookingModel.isPayLaterAvailable = pahAvailable
                        incompleteBookingModel.hotelName = bookingModel.mBooking.mHotelName
                        incompleteBookingModel.priceToBePaid =
                            bookingModel.mBooking.display_final_net_amount
                        incompleteBookingModel.roomToken = checkInDate
                        incompleteBookingModel.dataModel = bookingModel
                        incompleteBookingModel.userTempCurrency = BookingCache.getUserTempCurrency()
                        incompleteBookingModel.userTempDomain = BookingCache.getUserTempDomain()
                        incompleteBookingModel.redClubMemberShipId = redClubMemberShipId
                        incompleteBookingModel.userClubMembershipId = userClubMembershipId
                        incompleteBookingModel.totalDiscountPercent =
                            bookingModel.mBooking.totalDiscountPercent
                        incompleteBookingModel.propertyActualPrice =
                            bookingModel.mBooking.mMrpAmount
                        incompleteBookingModel.hotelImg = addonsSummary
                        incompleteBookingModel.propertySiteId =
                            bookingModel.mBooking.mSiteId
                        // The promo code is compared with a localized string, so the match depends
                        // on the current locale's text.
                        if (promoCode.equals(
                                getString(R.string.homepage_completebooking),
                                ignoreCase = true
                            )
                        ) {
                            if (incompleteBooking != null) {
                                incompleteBookingModel.isRedClubChecked = incompleteBooking.isRedClubChecked
                            }
                            BookingAmounts.taxAmount =0.0
                            BookingAmounts.selectedAddOnSummary = getString(R.string.homepage_completebooking)
                            if (booking.is_partial_payment) {
                                BookingAmounts.tipAmount = incompleteBookingModel.dataModel.mBooking.mDisplayNetAmount.toDouble()
                            } else {
                                BookingAmounts.tipAmount = (incompleteBookingModel.dataModel.mBooking.mDisplayNetAmount.toDouble() +
                                        BookingAmounts.taxAmount)
                            }

                        } else {
                            BookingAmounts.selectedAddOnSummary = ""
                        }
                        incompleteBookingModel.endTime =
                            StringUtils2.convertToEndTime(bookingModel.mBooking.mCheckInDate)
                        // The incomplete booking is saved before the suspended-account check, so
                        // it is kept even when the alert is shown. The early return then skips the
                        // summary-model block below and the reset of selectedAddOnSummary at the
                        // end.
                        BookingCache.saveIncompleteBooking(incompleteBookingModel)
                        if (booking.isAccountSuspended) {
                            UiUtils.showAlertDialog(
                                this@KoolKostReviewBookingActivity,
                                "",
                                DbHelper.getInstance(BelmeLioApp.appContext).getLabel("suspend_acc_msg"),
                                true,
                                null, false
                            )
                            return
                        }
                    }
                }
                if (bookingModel != null && bookingModel.mBooking != null) {
                    // This second save runs only when a summary is available and the room is not a
                    // sale room. Unlike the block above, it reads the last incomplete booking,
                    // stores partialPayment, and saves through saveBookingModel.
                    if (BookingCache.isSummaryAvailable()) {
                        if(roomType!=null&& !roomType!!.mSaleRoom){
                            var redClubMemberShipId: String? = ""
                            var userClubMembershipId: String? = ""
                            var incompleteBooking: IncompleteBookingModel? = null
                            // Here the last incomplete booking is used, where the block above used
                            // the first. Membership ids follow the same non-empty and matching-id
                            // rule.
                            if (BookingCache.getLastIncompleteBooking() != null) {
                                incompleteBooking = BookingCache.getLastIncompleteBooking()
                                if (incompleteBooking != null) {
                                    if (incompleteBooking.redClubMemberShipId != null && incompleteBooking.redClubMemberShipId.length> 0) {
                                        if (incompleteBooking.dataModel.mBooking.mId.equals(
                                                bookingModel.mBooking.mId,ignoreCase = true
                                            )
                                        ) {
                                            redClubMemberShipId = incompleteBooking.redClubMemberShipId
                                            userClubMembershipId = incompleteBooking.userClubMembershipId
                                        }
                                    }
                                }
                                if (incompleteBooking != null && TextUtils.isEmpty(incompleteBooking.hotelImg).not()) {
                                    addonsSummary = incompleteBooking.hotelImg
                                }
                            }
                            if (bookingModel.mBooking != null) {
                                addonsSummary = bookingModel.mBooking.mSiteLeadImage
                            }
                            val incompleteBookingModel = IncompleteBookingModel()
                            incompleteBookingModel.bookingId = bookingModel.mBooking.mId
                            incompleteBookingModel.salt = bookingModel.mBooking.mSalt
                            incompleteBookingModel.comingFrom = 0
                            incompleteBookingModel.setNewUser(isLoggedIn)
                            incompleteBookingModel.hotelActualName = this.hotelActualName
                            incompleteBookingModel.setmHotelUrl(this.hotelUrl)
                            incompleteBookingModel.setmSelectedRoom(ratePlan)
                            incompleteBookingModel.setmRoomType(roomType)
                            incompleteBookingModel.isPayLaterAvailable = pahAvailable
                            incompleteBookingModel.partialPayment = roomCount
                            incompleteBookingModel.hotelName = bookingModel.mBooking.mHotelName
                            incompleteBookingModel.priceToBePaid =
                                bookingModel.mBooking.display_final_net_amount
                            incompleteBookingModel.roomToken = checkInDate
                            incompleteBookingModel.dataModel = bookingModel
                            incompleteBookingModel.userTempCurrency =
                                BookingCache.getUserTempCurrency()
                            incompleteBookingModel.userTempDomain = BookingCache.getUserTempDomain()
                            incompleteBookingModel.redClubMemberShipId = redClubMemberShipId
                            incompleteBookingModel.userClubMembershipId = userClubMembershipId
                            incompleteBookingModel.totalDiscountPercent =
                                bookingModel.mBooking.totalDiscountPercent
                            incompleteBookingModel.propertyActualPrice =
                                bookingModel.mBooking.mMrpAmount
                            incompleteBookingModel.hotelImg = addonsSummary
                            incompleteBookingModel.propertySiteId =
                                bookingModel.mBooking.mSiteId
                            if (promoCode.equals(
                                    getString(R.string.homepage_completebooking),
                                    true
                                )
                            ) {
                                if (incompleteBooking != null) {
                                    incompleteBookingModel.isRedClubChecked =
                                        incompleteBooking.isRedClubChecked
                                }
                            }
                            incompleteBookingModel.endTime =
                                StringUtils2.convertToEndTime(bookingModel.mBooking.mCheckInDate)
                            // The welcome flag is set only when this summary model is saved.
                            BelmeLioApp.isWelcomeShown = true
                            BookingCache.saveBookingModel(incompleteBookingModel)
                        }
                    }
                }


            }
            // This runs on every path except the suspended-account return, so a summary set in the
            // complete-booking branch is cleared before the method ends.
            BookingAmounts.selectedAddOnSummary = ""

        }
    }

    final override fun onPause() {
        super.onPause()
        val orderBookings = BookingCache.getIncompleteBookings()
        if (orderBookings != null && orderBookings.size > 0) {
            // The first incomplete booking also replaces the incompleteBooking field. addOns must
            // be non-null here whenever incomplete bookings exist, or the dereference throws.
            incompleteBooking = orderBookings[0]
            if (incompleteBooking != null && addOns!!.size > 0) {
                incompleteBooking!!.addOnsList = addOns
                if (addOns!!.size > 0) {
                    // The last add-on in the list is recorded as the selected tip add-on.
                    incompleteBooking!!.tipAddOnSelectedId = addOns!![addOns!!.size - 1].getSite_add_on_id()
                }
                // Selecting any add-on, whether checked or with a food quantity above zero, drops
                // the stored discount percent to 0.
                for (addon in addOns!!) {
                    if (addon.isChecked() || addon.foodQuantity > 0) {
                        incompleteBooking!!.totalDiscountPercent = 0
                        break
                    }
                }
                // With partial payment, tax is subtracted before saving. For example, a tip of
                // 150000.0 and tax of 15000.0 store "135000.0". Double.toString always keeps the
                // decimal part.
                if (booking.is_partial_payment) {
                    incompleteBooking!!.dataModel.mBooking.mDisplayNetAmount =
                        (BookingAmounts.tipAmount-(BookingAmounts.taxAmount)).toString()
                } else {
                    incompleteBooking!!.dataModel.mBooking.mDisplayNetAmount =BookingAmounts.tipAmount.toString()
                }
                BookingCache.saveIncompleteBooking(incompleteBooking!!)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // The long-stay flag is set again on every resume, including the first.
        BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = true
    }
}
