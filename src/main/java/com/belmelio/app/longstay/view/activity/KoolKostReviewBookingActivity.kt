package com.belmelio.app.longstay.view.activity

import android.app.Dialog
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.model.RatePlan
import com.belmelio.app.model.RoomPriceModel
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.util.ArrayList
import unnamed.AddonSelection
import unnamed.AppPreferences
import unnamed.BookingListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import unnamed.ButtonClickListener
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import unnamed.CountryListLoader
import unnamed.CountryAdapter
import unnamed.DatePickerListener
import unnamed.DbHelper
import unnamed.ErrorLogger2
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import unnamed.PayAtHotelController
import com.google.i18n.phonenumbers.PhoneNumberUtil
import unnamed.UiUtils
import unnamed.AppUtil
import androidx.core.content.ContextCompat
import android.text.Html
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AddOnsAdapter
import unnamed.AppUtils
import unnamed.BookingSessionHolder
import unnamed.ConfirmBookingClickListener
import unnamed.DialogKeyListener2
import unnamed.SkipAddonsListener
import unnamed.StringUtils2
import unnamed.DateUtils
import unnamed.CommonUtils
import unnamed.ConfigUtils
import unnamed.TaggedClickListener
import unnamed.ViewClickDispatcher2
import unnamed.highlightBoldColor
import unnamed.ApiClient2
import android.widget.Toast
import com.google.gson.GsonBuilder
import com.belmelio.app.addons.model.AddOn2
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import java.io.IOException
import java.util.HashMap
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.DelayedRunnable
import unnamed.CallbackAdapter
import unnamed.CurrencyFormatter
import unnamed.DismissClickListener
import unnamed.ApiErrorReporter
import unnamed.GlideImageLoader
import unnamed.HiltActivityBase
import unnamed.NumberChangeRequest
import unnamed.AnalyticsUtils3
import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import java.text.ParseException
import android.animation.Animator
import android.os.Bundle
import com.google.android.recaptcha.RecaptchaAction
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.ZeroPaymentModel
import unnamed.AddOnAnalytics
import unnamed.AddOnsDismissListener
import unnamed.BookingApiClient
import unnamed.ClickActionHandler
import unnamed.ActionDispatcher2
import unnamed.RetryAction2
import unnamed.ViewAnimationHelper
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import com.belmelio.app.model.Country
import com.belmelio.app.ui.pp.BookingPayNowActivity
import java.io.Serializable
import unnamed.Logger3
import unnamed.CountryListCallback
import unnamed.BookingApiClient2
import unnamed.ZeroPaymentHandler
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils
import com.appsflyer.AppsFlyerLib
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.GuestObject
import com.belmelio.app.model.ZeroPaymentObj
import com.belmelio.app.ui.dialog.BelmelioPolicyBottomSheetDialog
import com.belmelio.app.ui.fragment.dialog.BookingPriceBreakUpDialog
import me.toptas.fancyshowcase.FancyShowCaseView
import unnamed.AppUtils2
import unnamed.LabelLoader
import unnamed.TranslationCallback
import me.toptas.fancyshowcase.FocusShape
import unnamed.setVisible
import unnamed.isVisible
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import com.google.android.gms.tasks.Tasks
import unnamed.ClickDispatcher5
import unnamed.ClickUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import unnamed.DispatchingCallback2
import unnamed.EmptyTextWatcher
import unnamed.setInputLayoutRegexFilter
import unnamed.addSpaceRemover
import unnamed.LiveDataObserver
import unnamed.SortOptionAdapter
import unnamed.TaxValueClickListener
import unnamed.TotalPayableClickListener
import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.graphics.Rect
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.longstay.model.InAppPopupDataModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.belmelio.app.addons.model.AddOnRequestPayLoad
import com.belmelio.app.model.CheckPhoneVerificationModel
import com.belmelio.app.model.PayAtHotelAvailabilityModel
import com.belmelio.app.ui.activity.paylater.BookingArrivalTimeActivity
import com.belmelio.app.ui.fragment.dialog.OtpVerificationDialogFragment
import unnamed.AddOnsResponseCallback
import unnamed.ApiResponse
import unnamed.CommonController
import unnamed.DialogListener
import unnamed.MiscUtils
import unnamed.CountryListAdapter
import unnamed.refresh
import com.belmelio.app.ui.activity.BaseRCEActivity

/**
 * Implements the listener interfaces itself, so views, the loader, EventBus, the booking API
 * callbacks and the add-on adapters all call back into this one instance. The view fields below
 * are filled in onCreate and bindNamedViews, and any lateinit one throws if it is read before
 * then.
 */
open class KoolKostReviewBookingActivity : HiltActivityBase(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, DatePickerListener.BookingChangeListener,
    ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.IntentSelectListener, AddonsFragment.AddOnsListener,
    AddonSelection.AddonsListener, BookingListener, LoaderManager.LoaderCallbacks<List<CountryModel>>, AddOnsAdapter.AddOnListener {
    /**
     * The three *Pending flags tell refreshAddonFragments which AddonsFragment to refresh.
     * foodAddonsPending refreshes extraBedFragment. A flag may only be set once its fragment field
     * holds a fragment, because the refresh dereferences it with !!.
     */
    var foodAddonsPending = false
    var hotelCode: String? = null
    /**
     * Filled by onLoadFinished from CountryListLoader. prefillUserInfo looks up the user's dial
     * code in this list, so the field is null until the loader has delivered.
     */
    var countries: List<CountryModel>? = null
    var addressText: TextView? = null
    var dateLabelText: TextView? = null
    var hotelUrl: String? = null
    var hotelCity: String? = null
    var continueView: View? = null
    var nightsSummaryText: TextView? = null
    var currencyCode: String? = null
    var summaryCard: CardView? = null
    var salutationSpinner: Spinner? = null
    var bookingDateText: TextView? = null
    var foodAddons: ArrayList<AddOn>? = null
    var breakfastAddonsPending = false
    var promoCodeLayout: LinearLayout? = null
    var breakfastAddons: ArrayList<AddOn>? = null
    var currencyName: String? = null
    var payNowErrorView: TextView? = null
    /**
     * Holds the "extra_room_type_complete" intent extra. When it is set and mSaleRoom is false,
     * updateBookingData, onSuccess and onNewIntent also keep the general incomplete booking in
     * step with this booking.
     */
    var roomType: RoomPriceModel.RoomType? = null
    var payAtHotelErrorView: TextView? = null
    var payAtHotelDisabledReason: TextView? = null
    var bookingConditionCheckBox: CheckBox? = null
    var submitButton: Button? = null
    var extraAddonsPending = false
    var addonsFragment: AddonsFragment? = null
    var bookingInfoView: View? = null
    var secondaryPriceText: TextView? = null
    var isGuestFlow = false
    var breakfastAddonsFragment: AddonsFragment? = null
    var payNowRadio: AppCompatRadioButton? = null
    /**
     * Set by the continue-as-guest button and cleared by onPaymentLoginSuccess.
     * updateGuestSection, onPayButtonClicked and the "is_guest" pay-now extra branch on it.
     */
    var isGuestCheckout = false
    var discountView: TextView? = null
    var continueWithSamePriceButton: View? = null
    var formattedPrice: String? = null
    /**
     * The figure updatePriceDisplay last showed as payable: the advance for partial payments,
     * otherwise the booking plus add-ons. It is null until that method runs, and it is sent in
     * analytics and as EXTRA_TOTAL_PAYABLE_AMOUNT.
     */
    var totalPayableAmount: Double? = null
    /**
     * Counts the add-ons picked in the remaining add-ons dialog. showRemainingAddonsDialog resets
     * it to 0, and onEvent moves it up or down, or sets it to an event's counter. continueDialog's
     * continue button is enabled only while the count is above zero.
     */
    var nightCount: Int = 0
    var taxMessage: String? = null
    var couponStatusText: TextView? = null
    /**
     * Holds the "new_user" intent extra (onNewIntent) and is stored as each incomplete booking's
     * new-user flag. The login checks elsewhere read preferences.isLoggedIn instead.
     */
    var isLoggedIn = false
    var addonsTextView: TextView? = null
    /**
     * Taken from the booking's mIsPromoApplicableForNewUser in updateBookingData. When true,
     * proceedToPayment goes through checkLoginAndProceed first, and the phone check in onSuccess
     * 51 treats pay now as the new-user flow, which needs a solved captcha.
     */
    var isNewUser = false
    /**
     * Holds the "extra_room_token" intent extra and is stored as the incomplete booking's
     * roomToken.
     */
    var checkInDate: String? = null
    var breakfastText: TextView? = null
    var cancelButton: Button? = null
    /**
     * The Firebase Remote Config instance. onCreate sets its fetch interval and starts
     * fetchAndActivate.
     */
    lateinit var priceCalculator: FirebaseRemoteConfig
    var promoContainer: View? = null
    var capacityText: TextView? = null
    /**
     * The last decrypted add-on purchase reply. purchaseAddOns reads its totals and add-on id
     * straight after storing it.
     */
    var purchaseResponse: PurchaseAddonsResponse? = null
    /**
     * Holds the booking's mCreditCardMessage (set in updateBookingData), which applyPromoState
     * shows as the text of the card promo popup.
     */
    var checkOutDate: String? = null
    /**
     * proceedWithPhone sets this to "1" and bookingCode to "-1" before sending the OTP. The OTP
     * dialog in onSuccess 51 and the date-change request in onActivityResult read the two values
     * back.
     */
    var bookingReference: String? = null
    var advanceMessageText: TextView? = null
    /**
     * True while a code is applied (applyPromoState, promoCodeType) and false after
     * resetPromoCode. It decides whether the promo code, discount and message go into the next
     * screen's extras and whether analytics report the promo status as "Success".
     */
    var promoApplied = false
    var footerContainer: View? = null
    var fromCompleteBooking = false
    var promoMessageText: String? = null
    var bookingCode: String? = null
    /**
     * Holds the "EXTRA_IS_ABANDON_BOOKING" intent extra. It is one of the two flags that let
     * bindBookingDetails show the Red Cash note, and when it is true navigateToPayNow sends
     * promoCode as "key-source".
     */
    var isBookingForOther = false
    /**
     * Read by onPayButtonClicked: for a guest checkout with this set, the click re-requests
     * pay-at-hotel availability instead of moving on.
     */
    var guestDetailsFilled = false
    var extraBedFragment: AddonsFragment? = null
    var bookingAddOnsFragment: AddonsFragment? = null
    var bookingNoteText: TextView? = null
    var incompleteBooking: IncompleteBookingModel? = null
    var promoDiscount: String? = null
    var dialog: Dialog? = null
    var addonsLayoutTouched = false
    var notesText: TextView? = null
    /**
     * Holds the booking's display currency symbol (set in bindBookingDetails). navigateToPayNow
     * passes it on as "extra_currency_name", next to currencyName.
     */
    var captchaToken: String? = null
    var dateText: TextView? = null
    var breakfastLayout: LinearLayout? = null
    /**
     * bindBookingDetails sets this for company employees whose billing type is invoice, credit or
     * request_to_book, and clears it for any other billing type.
     */
    var billedByCompany = false
    var extraBedLayout: LinearLayout? = null
    var hotelId: Int = 0
    var bookingConditionsUrl: String? = null
    var reservationId: String? = null
    /**
     * Read only in bindBookingDetails, where it or isBookingForOther must be true for the Red Cash
     * note to show.
     */
    var isTaxIncluded = false
    var termsPosition: Int = 0
    var taxLabel: String? = null
    var corporateLabel: TextView? = null
    var infoIcon: ImageView? = null
    var captchaView: CaptchaView? = null
    var isBookingConfirmed = false
    var promoRemoveAction: TextView? = null
    var bookingInfoViewBottom: View? = null
    var nightPriceText: TextView? = null
    /**
     * The rate plan from the "extra_room_type" intent extra. When it is set, bindBooking builds
     * the rate text and the refundable banner from it instead of from the booking. Its tariffs
     * also go into the pay-now extras and analytics.
     */
    var ratePlan: RatePlan? = null
    /**
     * Holds onGlobalLayout's reading of whether the keyboard is up. The view_guest_info click
     * hides the keyboard and delays the showcase while it is true.
     */
    var isDialogShown: Boolean = false
    var isTermsAccepted: Boolean = false
    var extraAddons: ArrayList<AddOn>? = null
    /**
     * Holds the booking's mCreditCardLogo, which applyPromoState loads with Glide as the bank
     * image in its popup.
     */
    var couponText: String = ""
    /**
     * Compared with R.string.homepage_completebooking to detect the complete-booking flow. It is
     * also passed as the source code to the coupon, voucher and OTP calls, and as "key-source"
     * when booking for someone else.
     */
    var promoCode: String = ""
    @JvmField
    var lastAvailability: String = "false"
    /**
     * Reset to false before each phone-verification round. While it is true, a verified-phone
     * reply in onSuccess 51 returns without navigating.
     */
    var isLoading: Boolean = false
    /**
     * While true (its starting value), the 43 and 51 replies in onSuccess take the wait dialog
     * down.
     */
    var autoSelectAddons = true
    /**
     * Not an address. The pay-at-hotel, pay-now and sign-in clicks store a flow tag here
     * ("BookingPayAtHotel", "BookingPayNow", "BookingLogin"), and proceedWithPhone and the OTP
     * dialog receive that tag.
     */
    var guestEmail: String = ""
    /**
     * validateBookingForm copies this value into the session's mTitle.
     */
    var guestTitle: String = ""
    /**
     * Holds a hotel image URL: the booking's lead image, or the image of a stored incomplete
     * booking. onNewIntent saves it as the incomplete booking's hotelImg.
     */
    var addonsSummary: String = ""

    /** The screen reads its stored state (user, incomplete bookings, popups) as appPreferences, appPref, bookingCache and BookingCache: all are BaseActivity's AppPreferences. */
    val appPreferences: AppPreferences get() = preferences
    val bookingCache: AppPreferences get() = preferences
    val appPref: AppPreferences get() = preferences
    @Suppress("PropertyName")
    @get:JvmName("getBookingCacheAlias")
    val BookingCache: AppPreferences get() = preferences

    /** The label lookup (DbHelper.getLabel / setTextLabel). */
    val labelHelper: DbHelper get() = dbHelper

    /**
     * Asks for pay-at-hotel availability only when both the hotel code and the service are
     * non-empty. If either is null or empty, no request is sent and dismissProgressDialog() runs
     * instead.
     */
    fun applyVoucher(service: String?) {
        if (!TextUtils.isEmpty(hotelCode) && !TextUtils.isEmpty(service)) {
            PayAtHotelController(this).requestPayAtHotelAvailability(
                true, bookingCode, hotelCode, service, promoCode
            )
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * Receives the country dial-code list from the loader started in onCreate. It stores the list
     * for prefillUserInfo and fills the dial-code spinner. It then preselects the spinner from the
     * logged-in user's phone, or from the app's domain when there is no usable phone.
     */
    final override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>?) {
        @Suppress("UNCHECKED_CAST")
        val list = data
        countries = list

        // Setup country spinner
        val adapter = CountryAdapter(list)
        // The adapter is replaced only when there is none or the existing one is empty. A second
        // delivery therefore does not reset a filled spinner and its selection.
        if (countryCodeSpinner?.adapter == null) {
            countryCodeSpinner!!.adapter = adapter
        } else if (countryCodeSpinner!!.adapter!!.count <= 0) {
            countryCodeSpinner!!.adapter = adapter
        }

        // Auto-fill phone if available
        val model: LoginUserModel? = appPreferences.loginUser
        if (model != null && model.user != null) {
            // The phone must have at least five characters to be parsed. Shorter or empty phones,
            // and users without a profile, fall back to the domain's country.
            var userPhone = model.phone
            if (!TextUtils.isEmpty(userPhone) && userPhone.length >= 5) {
                try {
                    val phoneHelper = PhoneNumberUtil.getInstance()
                    try {
                        // PhoneNumberUtil.parse with a null region accepts only international
                        // numbers, so a missing "+" is added first. For example, "447911123456"
                        // becomes "+447911123456", which parses to country code 44 and national
                        // number 7911123456.
                        if (!userPhone.startsWith("+")) {
                            userPhone = "+$userPhone"
                        }
                        val phoneNumber: PhoneNumber = phoneHelper!!.parse(userPhone, null)
                        val countryCode = phoneNumber!!.countryCode
                        // indexOf matches through CountryModel.equals against a model built from
                        // the dial code alone. A dial code that is not in the list selects the
                        // fallback entry instead.
                        val indexOf = list!!.indexOf(CountryModel(countryCode))
                        if (indexOf != -1) {
                            countryCodeSpinner!!.setSelection(indexOf)
                        } else {
                            // Fall back to the default country entry
                            countryCodeSpinner!!.setSelection(95)
                        }
                        // The dial code and the national digits are written to separate views, and
                        // validateBookingForm joins them again as the complete number.
                        dialCodeView!!.text = "+$countryCode"
                        phoneInput!!.setText(phoneNumber.nationalNumber.toString())
                    } catch (e: NumberParseException) {
                        countryCodeSpinner!!.setSelection(95)
                        phoneInput!!.setText(userPhone)
                    }
                } catch (e: Exception) {
                    val prefs: AppPreferences? = appPreferences
                    if (prefs != null && prefs.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                    countryCodeSpinner!!.setSelection(95)
                }
            } else {
                UiUtils.selectCountry(countryCodeSpinner, appPreferences.getDomainName())
            }
        } else {
            UiUtils.selectCountry(countryCodeSpinner, appPreferences.getDomainName())
        }
    }

    /**
     * Shows a modal dialog whose message is rendered as HTML, with links that can be tapped.
     * Because setCancelable is false, back presses and outside taps do not close it; only its OK
     * button, labelled from "ad_ok", does. purchaseAddOns uses it for the server's refusal and
     * error messages.
     */
    fun showHtmlDialog(message: String?) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val view = View.inflate(this, R.layout.layout_dialog_content, null)

        // Find the message view
        val messageView = view.findViewById<HtmlTextView>(R.id.txt_message)
        // An empty message leaves the layout's own text in the view.
        if (!TextUtils.isEmpty(message)) messageView!!.setTextHtml(message)
        messageView.movementMethod = LinkMovementMethod.getInstance()
        UiUtils.setRegularTextFont(messageView)
        builder.setView(view)
        builder.setCancelable(false)
        val db = DbHelper.getInstance(this)
        builder.setPositiveButton(db!!.getLabel("ad_ok"), ButtonClickListener(this, 0))
        builder.show()
    }

    var bookingSalt: String? = null

    var payLaterAvailable = false

    var roomId = 0

    var guestCount = 0

    var hotelName: String? = null
    var discountLabel = ""

    var detailText: TextView? = null

    var redCashMessageView: TextView? = null
    var bookingSummaryView2: View? = null

    @JvmField
    var remainingAddonsDialog: Dialog? = null
    var billingButton: Button? = null

    /**
     * The rest of bindBooking: the booking's prices, promo and savings. Every view reference used here must already be set,
     * because each one is dereferenced with !!.
     */
    fun bindBookingDetails(booking: HotelAvailabilityModel.Booking) {
        this.booking = booking
        // The salt identifies the booking to the add-on, coupon, voucher and payment calls that
        // follow.
        bookingSalt = booking.mSalt
        // The all-inclusive label stays hidden for countries in the comma-separated localized list
        var notInclusiveCountry = true
        // Without a label helper or a booking country, none of this runs, and the all-inclusive
        // label keeps its previous visibility.
        if (dbHelper != null && !TextUtils.isEmpty(booking.mCountry)) {
            val keyCountriesNotInclusive = dbHelper!!.getLabel("countries_dont_hv_all_inclusive")
            if (!TextUtils.isEmpty(keyCountriesNotInclusive)) {
                val receivedKeysList: Array<String>
                // Example: the label "ID,MY," splits into ["ID", "MY"] because dropLastWhile
                // removes the trailing empty entry. A booking country of "my" then matches and
                // hides the label. Entries are compared as written, without trimming spaces.
                if (keyCountriesNotInclusive!!.contains(",")) {
                    receivedKeysList = keyCountriesNotInclusive.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                } else {
                    receivedKeysList = arrayOf(keyCountriesNotInclusive)
                }
                for (s in receivedKeysList) {
                    if (booking.mCountry.equals(s, ignoreCase = true)) {
                        notInclusiveCountry = false
                        break
                    }
                }
            }
            if (notInclusiveCountry) {
                allInclusiveLabel!!.visibility = View.VISIBLE
            } else {
                allInclusiveLabel!!.visibility = View.GONE
            }
        }

        currencySymbol = if (TextUtils.isEmpty(booking.mDisplayCurrencySymbol)) "" else booking.mDisplayCurrencySymbol

        // discountLabel and roundOffMessage take the pay-at-hotel round-off fields, and
        // openArrivalTimeScreen passes roundOffMessage on as "extra_pah_round_off_message".
        discountLabel = if (TextUtils.isEmpty(booking.pah_round_off_amount)) "" else booking.pah_round_off_amount

        roundOffMessage = if (TextUtils.isEmpty(booking.pah_round_off_message)) "" else booking.pah_round_off_message

        // Without an applied promo, promoDiscount keeps whatever value it already had.
        if (booking.mIsPromoCodeApplied) {
            promoDiscount = booking.mPromoAmount
        }

        // The savings note shows only for a positive number. A zero leaves the note as it was, a
        // non-numeric value is caught and logged below without changing the note, and an empty
        // value hides it.
        if (!TextUtils.isEmpty(booking.mTotalDiscount)) {
            try {
                if (java.lang.Double.parseDouble(booking.mTotalDiscount) > 0) {
                    val prefixLabel = dbHelper!!.getLabel("bs_savings_of")
                    val middleLabel = dbHelper!!.getLabel("bs_savings_on_this")
                    var savingsAmount: String
                    try {
                        // Example: the symbol "%24" url-decodes to "$", so a discount of 25 reads
                        // "$ " followed by formatCurrencyForUser's text for 25.0. If formatting
                        // throws, the raw "25" is used instead.
                        savingsAmount = AppUtils.urlDecode(booking.mDisplayCurrencySymbol) + " " + AppUtils.formatCurrencyForUser(
                            this, java.lang.Double.parseDouble(
                                booking.mTotalDiscount
                            )
                        )
                    } catch (e: Exception) {
                        savingsAmount = "" + AppUtils.urlDecode(booking.mDisplayCurrencySymbol).toString() + " " + booking.mTotalDiscount
                    }

                    // Html.fromHtml renders the <b> tag, so only the amount is bold between the
                    // two localized labels.
                    val highlightedText = "$prefixLabel <b>$savingsAmount</b> $middleLabel"
                    bookingNoteText!!.visibility = View.VISIBLE
                    bookingNoteText!!.text = Html.fromHtml(highlightedText)
                }
            } catch (e: Exception) {
                if (appPreferences != null && appPreferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

        } else {
            bookingNoteText!!.visibility = View.GONE
        }

        // captchaToken is where the display currency symbol is kept. navigateToPayNow sends it as
        // "extra_currency_name".
        captchaToken = booking.mDisplayCurrencySymbol
        currencyName = booking.mDisplayCurrencyName
        // The session's payment amount starts as the booking's net amount, before any add-ons are
        // counted.
        BookingSessionHolder.instance!!.bookingSessionModel.mPaymentAmount = booking.mDisplayNetAmount
        // updatePriceDisplay reads this.booking, which the first line of this method has already
        // set.
        updatePriceDisplay()
        // The coupon box is ticked for ordinary promo codes and for RedClub promo codes alike.
        couponCheckBox!!.isChecked =
            booking.mIsPromoCodeApplied || booking.mIsRedClubPromoCodeApplied
        if (!booking.mIsPromoCodeApplied && !booking.mIsRedClubPromoCodeApplied) {
            promoCodeLayout!!.visibility = View.GONE
            promoMessageView!!.visibility = View.GONE
            promoCodeInput!!.setText("")
            // resetPromoCode clears the applied state and puts the button back into "use code"
            // mode.
            resetPromoCode()
        } else {
            if (promoCode.equals(
                    getString(R.string.homepage_completebooking),
                    ignoreCase = true
                )
            ) {
                promoCodeLayout!!.visibility = View.VISIBLE
            }
            // The applied code fills the box, and the box is then disabled so it cannot be edited
            // while the code is applied. promoCodeType switches the button to remove mode, so the
            // next tap removes the code.
            if (!TextUtils.isEmpty(booking.mPromoCode)) {
                couponCheckBox!!.isChecked = true
                promoCodeInput!!.isEnabled = true
                promoCodeInput!!.setText(booking.mPromoCode)
            }
            promoCodeLayout!!.visibility = View.VISIBLE
            promoCodeInput!!.isEnabled = false
            promoMessageView!!.text = booking.mPromoCodeMessage
            promoMessageView!!.setTextColor(ContextCompat.getColor(this, R.color.color_green))
            promoCodeType()
        }

        if (!TextUtils.isEmpty(booking.mRedCashEarnedMessage)) {
            // The Red Cash note needs a message, one of the two flags and a non-null amount. Every
            // other combination clears and hides the note and both of its containers.
            if (this.isTaxIncluded || isBookingForOther) {
                if (booking.mRedCashEarnedMessage != null && booking.mWithRedCashEarnedAmount != null) {

                    bookingInfoView!!.visibility = View.VISIBLE
                    bookingSummaryView2!!.visibility = View.VISIBLE
                    redCashMessageView!!.visibility = View.VISIBLE
                    // When the amount text appears inside the message, highlightBoldColor marks it
                    // in red bold. Otherwise the message is shown plain.
                    if (booking.mRedCashEarnedMessage
                            .contains(booking.mWithRedCashEarnedAmount)) {
                        redCashMessageView!!.highlightBoldColor(
                            booking.mRedCashEarnedMessage, booking
                                .mWithRedCashEarnedAmount, R.color.color_red_2)
                    } else {
                        redCashMessageView!!.text = booking.mRedCashEarnedMessage
                    }
                } else {
                    redCashMessageView!!.text = ""
                    redCashMessageView!!.visibility = View.GONE
                    bookingInfoView!!.visibility = View.GONE
                    bookingSummaryView2!!.visibility = View.GONE
                }
            } else {
                redCashMessageView!!.text = ""
                redCashMessageView!!.visibility = View.GONE
                bookingInfoView!!.visibility = View.GONE
                bookingSummaryView2!!.visibility = View.GONE
            }

        } else {
            redCashMessageView!!.text = ""
            redCashMessageView!!.visibility = View.GONE
            bookingInfoView!!.visibility = View.GONE
            bookingSummaryView2!!.visibility = View.GONE
        }

        // This method shows the hygiene banner when the key is present but does not hide it for a
        // booking without the key.
        if (!TextUtils.isEmpty(booking.hygieneBannerKey)) {
            headerLayout!!.visibility = View.VISIBLE
        }

        // Company employees get the company layout. The welcome text replaces the "booking for"
        // title, because payNowErrorView and bookingForLabel are one view. Both radios turn
        // INVISIBLE, so they still take up their space in the layout.
        if(AppUtils.isCompanyEmployee(appPreferences)){
            // Each "#" in the welcome label is replaced by the logged-in user's first name. A
            // logged-in user is required here, because of loginUser!!.
            var welcomeMessage  = dbHelper!!.getLabel("bs_user_welcome").replace(
                "#",
                appPreferences!!.loginUser!!.firstName
            )
            payNowRadio!!.visibility = View.INVISIBLE
            bookingForOthersRadio!!.visibility = View.INVISIBLE
            payNowErrorView!!.text = welcomeMessage

            // Example: a percentage of 10.0 turns a "corporate_discount_percentage" text of "#
            // off" into "10.0 off", since Double.toString keeps the ".0". boldSubstrings then
            // bolds that piece and the business-booking text, leaving the middle label plain.
            var discountPercentage :Double?=0.0
            if(booking!=null){
                discountPercentage = booking!!.mBusinessDiscountPercentage
                if(discountPercentage !=null&&discountPercentage>0.0){
                    corporateDiscountText!!.visibility = View.VISIBLE
                    val welcomeCompanyMessageText= dbHelper!!.getLabel("corporate_discount_percentage").replace(
                        "#",
                        discountPercentage.toString()
                    )
                    val corporateExcludedForText= dbHelper!!.getLabel("corporate_included_for")
                    val corporateBussBookingText= dbHelper!!.getLabel("corporate_buss_booking_text")
                    val descForText=welcomeCompanyMessageText+" "+corporateExcludedForText+" "+corporateBussBookingText
                    val spannableString = UiUtils.boldSubstrings(descForText, welcomeCompanyMessageText, corporateBussBookingText)
                    corporateDiscountText!!.text = spannableString
                }
                else{
                    corporateDiscountText!!.visibility = View.GONE
                }

            }
            // Each of the three company billing types hides pay now and the add-ons row and shows
            // the single company button, with a different label per type. billingButton is the
            // same view as selectPaymentButton and payLaterButton.
            if(this.booking!=null&&
                this.booking!!.mBillingType.equals("invoice")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                dbHelper!!.setTextLabel(billingButton,"corporate_send_bill_to_company")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else if(this.booking!=null&&
                this.booking!!.mBillingType.equals("credit")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                dbHelper!!.setTextLabel(billingButton,"corporate_paid_by_company")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else if(this.booking!=null&&
                this.booking!!.mBillingType.equals("request_to_book")){
                bookingAddOnLayout!!.visibility = View.GONE
                billingButton!!.visibility = View.VISIBLE
                billingButton!!.text = dbHelper!!.getLabel("request_to_book")

                payNowButton!!.visibility = View.GONE
                addonsLayout!!.visibility = View.GONE

                billedByCompany = true
            }
            else{
                bookingAddOnLayout!!.visibility = View.VISIBLE
                billingButton!!.visibility = View.GONE
                billedByCompany = false
            }
            // Runs after billedByCompany and the buttons are set, so a fully discounted booking
            // can still swap them all for the confirm button.
            updatePaymentOptions()
            // With a company name, "###" in the over-limit description is replaced by that name.
            // Without one, the company row is hidden again.
            if(appPreferences!!.loginUser!!.companyName!=null){
                val limitRoomText= dbHelper!!.getLabel("corporate_overlimit_description").replace("###",
                    appPreferences!!.loginUser!!.companyName)
                nightsSummaryText!!.text = limitRoomText
            }
            else{
                bookingAddOnLayout!!.visibility = View.GONE
            }

        }
        else{
            // Users who are not company employees see both radios and no company row.
            payNowRadio!!.visibility = View.VISIBLE
            bookingForOthersRadio!!.visibility = View.VISIBLE
            bookingAddOnLayout!!.visibility = View.GONE
            billingButton!!.visibility = View.GONE
        }

        expandIcon!!.setOnClickListener(TaggedClickListener(this,5))

    }

    /**
     * Opens a bottom sheet that lists the add-ons the guest has not picked, with close, skip and
     * continue buttons. The two flags are only passed on to the skip and continue listeners.
     * categorizeAddOns passes its showCategorizeAddon and isLongStay flags here, so
     * isCaptchaEnabled is true on the pay-at-hotel path.
     */
    fun showRemainingAddonsDialog(
        addOns: ArrayList<AddOn>, isCaptchaEnabled: Boolean,
        isProgressiveBooking: Boolean,
    ) {
        // The picked counter starts at zero for each dialog. onEvent updates it as the adapter
        // reports picks.
        nightCount = 0

        // Kept in remainingAddonsDialog so that code outside this method can reach the open
        // dialog.
        remainingAddonsDialog = Dialog(this, R.style.DialogTheme)
        val dialog = remainingAddonsDialog!!

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_remaining_addons)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.WRAP_CONTENT
        )

        val rvAddons = dialog
            .findViewById<View>(R.id.rv_addons_list) as RecyclerView
        rvAddons.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        rvAddons.setHasFixedSize(true)
        val addOnsAdapter: AddOnsAdapter

        // The adapter receives this activity as its listener, so each pick in the sheet runs
        // onAddOnSelected and redraws the totals.
        addOnsAdapter = AddOnsAdapter(
            addOns, "remaining_addons", guestCount, roomId, this,
            "bookings_details", null, this, bookingSalt
        )
        rvAddons.adapter = addOnsAdapter
        dialog.show()
        dialog.setOnKeyListener(DialogKeyListener2(this, dialog))

        val title = dialog.findViewById<View>(R.id.tv_title) as TextView
        val lblTotalAmount = dialog.findViewById<View>(R.id.tv_total_amount_label) as TextView
        // secondaryPriceText now points at the dialog's total, so each updatePriceDisplay call
        // while the sheet is open writes the live total into it.
        secondaryPriceText = dialog.findViewById<View>(R.id.tv_total_amount_value) as TextView
        updatePriceDisplay()

        dbHelper!!.setTextLabel(lblTotalAmount, "pm_total_payable_amount")
        dbHelper!!.setTextLabel(title, "bs_popup_addon_heading")
        val imCloseAddOn = dialog.findViewById<View>(R.id.im_close) as ImageView
        val btSkip = dialog.findViewById<View>(R.id.bt_skip) as Button
        dbHelper!!.setTextLabel(btSkip, "hm_skip")
        val btContinue = dialog.findViewById<View>(R.id.btn_continue) as Button
        dbHelper!!.setTextLabel(btContinue, "ad_booking_continue")

        imCloseAddOn.setOnClickListener(
            ViewClickDispatcher2(
                this,
                7
            )
        )
        btSkip.setOnClickListener(SkipAddonsListener(this, isCaptchaEnabled))
        btContinue.setOnClickListener(
            ConfirmBookingClickListener(this, isCaptchaEnabled, isProgressiveBooking)
        )
    }

    /**
     * Binds a freshly loaded booking, reloads its add-ons, and copies the booking into both
     * incomplete-booking models so a resumed booking reopens with the latest salt, price and room.
     * The incompleteBooking field (set by onPause) is saved with saveIncompleteBooking, and the
     * passed model with saveKoolkostIncompleteBooking. Either model may be null and is then
     * skipped.
     */
    fun applyBookingModels(
        response: HotelAvailabilityModel?,
        bookingInfoModel: IncompleteBookingModel?,
    ) {
        if (response != null && response.mBooking != null) {
            bindBooking(response.mBooking!!)
            // fetchAddOns needs this.booking, which bindBooking has just set. Before that point it
            // returns without sending a request.
            fetchAddOns()

            if (incompleteBooking != null) {
                incompleteBooking!!.bookingId = response.mBooking!!.mId
                incompleteBooking!!.salt = response.mBooking!!.mSalt
                incompleteBooking!!.comingFrom = 0
                // isNewUser takes isLoggedIn, which holds the "new_user" extra, and roomToken
                // below takes checkInDate, which holds "extra_room_token".
                incompleteBooking!!.isNewUser = isLoggedIn
                incompleteBooking!!.hotelActualName = hotelName
                incompleteBooking!!.setmHotelUrl(hotelUrl)
                incompleteBooking!!.setmSelectedRoom(ratePlan)
                incompleteBooking!!.isPayLaterAvailable = payLaterAvailable
                incompleteBooking!!.hotelName = response.mBooking!!.mHotelName
                incompleteBooking!!.priceToBePaid = response.mBooking!!.display_final_net_amount
                incompleteBooking!!.roomToken = checkInDate
                incompleteBooking!!.dataModel = response
                incompleteBooking!!.totalDiscountPercent = response.mBooking!!
                    .totalDiscountPercent
                incompleteBooking!!.userTempCurrency = appPreferences!!.currencyUpper
                incompleteBooking!!.userTempDomain = appPreferences!!.getDomainName()
                incompleteBooking!!.endTime = StringUtils2.formatEndTime(response.mBooking!!.mCheckInDate)

                appPreferences!!.saveIncompleteBooking(incompleteBooking)
            }

            if (bookingInfoModel != null) {
                bookingInfoModel.bookingId = response.mBooking!!.mId
                bookingInfoModel.salt = (response.mBooking!!.mSalt)
                bookingInfoModel.comingFrom = 0
                bookingInfoModel.isNewUser = isLoggedIn
                bookingInfoModel.hotelActualName = (hotelName)
                bookingInfoModel.setmHotelUrl(hotelUrl)
                bookingInfoModel.setmSelectedRoom(ratePlan)
                bookingInfoModel.isPayLaterAvailable = payLaterAvailable
                bookingInfoModel.hotelName = response.mBooking!!.mHotelName
                bookingInfoModel.priceToBePaid = response.mBooking!!.display_final_net_amount
                bookingInfoModel.roomToken = checkInDate
                bookingInfoModel.dataModel = (response)
                bookingInfoModel.totalDiscountPercent = response.mBooking!!.totalDiscountPercent
                bookingInfoModel.userTempCurrency = appPreferences!!.currencyUpper
                bookingInfoModel.userTempDomain = appPreferences!!.getDomainName()
                bookingInfoModel.endTime = StringUtils2.formatEndTime(response.mBooking!!.mCheckInDate)

                appPreferences!!.saveKoolkostIncompleteBooking(bookingInfoModel)
            }

        }
    }
    lateinit var progressBar: ProgressBar
    lateinit var hotelNameText: TextView
    lateinit var payableAmountText: TextView
    lateinit var countrySpinner: Spinner
    lateinit var hotelAddressText: TextView
    lateinit var promoCodeInput: EditText
    lateinit var checkInText: TextView
    var selectedAddOns: ArrayList<AddOn>? = null
    /** The add-ons the server hides from this screen (AddOnsResponseCallback sorts them out). */
    var availableAddons: ArrayList<AddOn> = ArrayList()
    lateinit var addOnsContainer: LinearLayout
    lateinit var hygienePassCheckBox: CheckBox
    lateinit var editCountryView: TextView
    lateinit var checkOutText: TextView
    lateinit var guestCountText: TextView
    lateinit var roomTypeText: TextView
    lateinit var booking: HotelAvailabilityModel.Booking
    lateinit var countryIcon: ImageView
    var pgAmount: Double? = null
    lateinit var payNowButton: Button
    var bottomAmountText: TextView? = null
    lateinit var addOnsDivider: View
    lateinit var applyPromoButton: Button
    lateinit var promoDivider: View
    lateinit var promoMessageView: TextView
    lateinit var durationText: TextView
    lateinit var promoLayout: RelativeLayout
    var optOutAddons: ArrayList<OptOutAddons> = ArrayList()
    lateinit var bottomBarLayout: RelativeLayout
    lateinit var priceLabelText: TextView
    lateinit var totalAmountText: TextView
    lateinit var paymentContainer: LinearLayout
    lateinit var discountText: TextView
    lateinit var taxText: TextView
    lateinit var payAtHotelButton: PayAtHotelButton
    var isAddOnsLoaded: Boolean = false
    var isPromoEnabled: Boolean = false
    lateinit var addOns: ArrayList<AddOn>
    var isBookingInProgress: Boolean = false
    var travelPurpose: String = ""
    var travelPurposeId: String = ""
    var roundOffPgAmount: String = ""
    var pahMessage: String? = ""

    /**
     * Sends the chosen add-ons to the server as an encrypted payload. It stores the reply's totals
     * and add-on id, updates the shown payable amount, and then continues checkout. The two flags
     * pick the next step: openPaymentBottomSheet runs onPayButtonClicked; otherwise isPayNow true
     * runs submitPaymentRequest and false runs proceedToPayment. Every failure path sets the
     * session's booking_add_on_id to -1, meaning no add-ons were bought.
     */
    fun purchaseAddOns(
            addonList: ArrayList<BookingAddOn>?, openPaymentBottomSheet: Boolean, isPayNow: Boolean?) {

        showWaitDialog(false)
        // addonList must not be null (!!). optOutAddons carries the add-ons that categorizeAddOns
        // found with optOutPreSelection "yes", and currencyCode is the "A" or "B" group chosen in
        // onCreate.
        val addOnsPayload = PurchaseAddOnsPayload(optOutAddons,
                false,
                addonList!!,
                preferences!!.currencyUpper,
                booking.mSalt,
                "",
                null,
                true, true, false,
                null,
                "",
                "",
                currencyCode
        )

        // the payload is sent encrypted
        val dataModelResponse = DataModelResponse()
        val gson = GsonBuilder().create()
        // The preferences' temporary key is used to encrypt here and to decrypt the reply. If
        // encryption throws, data stays unset and the call is still sent.
        try {
            dataModelResponse.data = AppUtil.encryptAndEncode(
                    gson.toJson(addOnsPayload),
                    preferences!!.getTmpData()
            )
        } catch (e: Exception) {
            val preferences = this.preferences
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logException(e, AppUtil.classTag(this))
            }
        }

        val bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        val apiPreferences = ApiClient2.preferences
        ApiClient2.apiInstanceApiCo.purchaseAddOns(dataModelResponse).enqueue(object : Callback<DataModelResponse> {
            override fun onResponse(call: Call<DataModelResponse>,
                                    response: Response<DataModelResponse>?) {
                val activity = this@KoolKostReviewBookingActivity
                activity.dismissProgressDialog()

                val model = bookingSessionModel
                if (response != null) {
                    if (response.code() == 200) {
                        // A 200 with an empty body skips decoding, and a decoding failure is only
                        // logged. In both cases the code below reads purchaseResponse, which then
                        // still holds whatever an earlier call stored, possibly null.
                        if (!(response.body() == null) && (response.body()!!.data != null)) {
                            try {
                                activity.purchaseResponse = gson.fromJson(
                                        AppUtil.decryptAndDecode(
                                                response.body()!!.data,
                                                activity.preferences!!.getTmpData()
                                        ), PurchaseAddonsResponse::class.java
                                )
                            } catch (e: Exception) {
                                val preferences = activity.preferences
                                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                    ErrorLogger2()
                                    ErrorLogger2.logException(e, AppUtil.classTag(this))
                                }
                            }
                        }
                        val purchaseResponse = activity.purchaseResponse
                        if (purchaseResponse != null && purchaseResponse.booking_add_on_data != null) {
                            var amountText = ""
                            // pg_amount becomes both the shown text (symbol plus formatted amount)
                            // and pgAmount. If formatting throws, the raw string is shown instead.
                            if (purchaseResponse.booking_add_on_data!!.pg_amount != null) {
                                try {
                                    amountText = AppUtils.urlDecode(activity.booking.mDisplayCurrencySymbol) +
                                            AppUtils.formatCurrencyForUser(activity,
                                                    purchaseResponse.booking_add_on_data!!.pg_amount!!.toDouble())
                                    activity.pgAmount = purchaseResponse.booking_add_on_data!!.pg_amount!!.toDouble()
                                } catch (e: Exception) {
                                    amountText = AppUtils.urlDecode(activity.booking.mDisplayCurrencySymbol) +
                                            purchaseResponse.booking_add_on_data!!.pg_amount
                                    activity.pgAmount = purchaseResponse.booking_add_on_data!!.pg_amount!!.toDouble()
                                    val preferences = activity.preferences
                                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                        ErrorLogger2()
                                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                                    }
                                }
                            }
                            // String concatenation turns a null round-off into the text "null".
                            activity.roundOffPgAmount = "" + purchaseResponse.booking_add_on_data!!.round_off_pg_amount
                            activity.pahMessage = purchaseResponse.booking_add_on_data!!.pah_message
                            // Only the first stored incomplete booking is updated, and its totals
                            // come from AddOnAnalytics rather than from this response.
                            val incompleteBookings: LinkedList<IncompleteBookingModel?>? =
                                    activity.preferences!!.getKoolkostIncompleteBookings()
                            if (incompleteBookings != null && incompleteBookings.size > 0) {
                                val incompleteBooking: IncompleteBookingModel? = incompleteBookings[0]
                                if (incompleteBooking != null) {
                                    incompleteBooking.getDataModel().mBooking.mDisplayNetAmount = "" + AddOnAnalytics.tipAmount
                                    incompleteBooking.setTotalAddonsAmount(AddOnAnalytics.taxAmount)
                                    activity.preferences!!.saveIncompleteBooking(incompleteBooking)
                                }
                            }
                            // Partial-payment bookings keep the advance figures written by
                            // updatePriceDisplay. Other bookings show the purchased total in the
                            // total, payable and bottom amount views.
                            if (!activity.booking.is_partial_payment) {
                                activity.totalAmountText.text = amountText
                                activity.payableAmountText.text = amountText
                                val bottomAmountText = activity.bottomAmountText
                                if (bottomAmountText != null) {
                                    bottomAmountText.text = amountText
                                }
                            }
                            if (purchaseResponse.booking_add_on_data != null) {
                                // a single add-on with zero quantity means nothing was booked
                                if (purchaseResponse.booking_add_on_data!!.add_ons!!.size == 1 &&
                                        purchaseResponse.booking_add_on_data!!.add_ons!!.get(0).quantity == 0) {
                                    model.booking_add_on_id = -1
                                } else {
                                    // A real purchase stores its id in the session so the payment
                                    // step can refer to it. -1 means no add-ons were bought.
                                    model.booking_add_on_id = purchaseResponse.booking_add_on_data!!.id
                                }
                            }
                            // Example: the pay-now button calls categorizeAddOns(false, false),
                            // which reaches purchaseAddOns(rows, false, false) and so ends in
                            // proceedToPayment. The pay-at-hotel path passes
                            // openPaymentBottomSheet true and returns through onPayButtonClicked.
                            if (openPaymentBottomSheet) {
                                activity.onPayButtonClicked()
                            } else if (isPayNow!!) {
                                activity.submitPaymentRequest()
                            } else {
                                activity.proceedToPayment()
                            }
                        }
                    } else if (response.code() == 201) {
                        activity.dismissProgressDialog()
                        model.booking_add_on_id = -1
                        activity.showHtmlDialog(response.message())
                    } else {
                        model.booking_add_on_id = -1
                        var errorMessage = ""
                        activity.dismissProgressDialog()
                        try {
                            // Other codes show the server's error body as ApiErrorReporter parses
                            // it. If reading the body throws an IOException, no dialog appears.
                            if (response.errorBody() != null) {
                                errorMessage = response.errorBody()!!.string()
                            }
                            activity.showHtmlDialog(ApiErrorReporter.parseResponse(activity.applicationContext, errorMessage))
                        } catch (e: IOException) {
                        }
                    }

                } else {
                    // A missing response shows a short toast with the localized "ad_error_occured"
                    // text.
                    model.booking_add_on_id = -1
                    Toast.makeText(activity, activity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
                val activity: BaseActivity = this@KoolKostReviewBookingActivity
                bookingSessionModel.booking_add_on_id = -1
                Toast.makeText(activity, activity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Opens an add-on's details as a bottom sheet. The web-view sheet is used when a benefits URL
     * is given; otherwise the plain info sheet opens with the title and the special-highlight
     * flag.
     */
    override fun onAddOnInfoClicked(addOnNameAndDesc: String?, imageUrl: String?, addonsInfoTitle: String?,
                                    isStartDate: String?, isSpecialHighlightApplicable : String?, bookingAddOnBenefitsInfoWebsiteUrl : String?) {
        if (!TextUtils.isEmpty(bookingAddOnBenefitsInfoWebsiteUrl)) {
            AddonInfoWebViewBottomDialog
                    .newInstance(addOnNameAndDesc, imageUrl, isStartDate, bookingAddOnBenefitsInfoWebsiteUrl)
                    .show(supportFragmentManager, "")
        } else {
            AddonInfoBottonSheetDialog
                    .newInstance(addOnNameAndDesc, imageUrl, isStartDate, isSpecialHighlightApplicable, addonsInfoTitle, bookingAddOnBenefitsInfoWebsiteUrl)
                    .show(supportFragmentManager, "")
        }

    }

    /**
     * Turns the add-on list into purchase rows and decides the next checkout step.
     * showCategorizeAddon marks the pay-at-hotel path (the pay-at-hotel click and the
     * "BottomSheetPah" event pass true), and isLongStay is passed along unchanged. Chosen add-ons
     * become BookingAddOn rows. Unchosen ones with stock and include_in_nudge become candidates
     * for the remaining add-ons dialog. Add-ons flagged optOutPreSelection "yes" are appended to
     * optOutAddons.
     */
    fun categorizeAddOns(showCategorizeAddon : Boolean, isLongStay : Boolean){
        //add all quantities in booking_addon_list
        val addOnList: ArrayList<BookingAddOn> = ArrayList()
        val addOnNudgeList: ArrayList<AddOn> = ArrayList()

        for (addOn in addOns) {
            // An add-on counts as chosen when it is checked or has a food quantity. A checked
            // add-on without a quantity is still sent, with quantity "0".
            if ((addOn.isChecked || addOn.foodQuantity > 0)) {
                // Catalogue food add-ons send one row per menu entry. Example: two menu entries
                // give two rows, each with its own purchase quantity, catalogue code and date.
                // Other add-ons send a single row with code 0 and an empty date. A null category
                // throws at the !!.
                if (addOn.category!!.equals("food", ignoreCase = true) && addOn.catalogue_enable) {
                    for (i in addOn.menu_list!!.indices) {
                        addOnList.add(
                                BookingAddOn(addOn.menu_list!!.get(i).purchase_quantity.toString() + "",
                                        addOn.site_add_on_id.toString() + "",
                                        addOn.menu_list!!.get(i).catalogue_code,
                                        addOn.menu_list!!.get(i).date,
                                        null,
                                        null,
                                        null,
                                        addOn.custom,
                                        addOn.customAmount
                                )
                        )
                    }
                } else {
                    addOnList.add(
                            BookingAddOn(
                                    addOn.foodQuantity.toString() + "",
                                    addOn.site_add_on_id.toString() + "",
                                    0,
                                    "",
                                    null,
                                    null,
                                    null,
                                    addOn.custom,
                                    addOn.customAmount
                            )
                    )
                }
            } else {
                // addon nudge show only if is applicable + available quantity
                if (showCategorizeAddon) {
                    // On the pay-at-hotel path, only add-ons that can be paid at the hotel
                    // (is_pah_available) are offered in the nudge.
                    if (addOn.available_quantity > 0 && addOn.include_in_nudge && addOn.is_pah_available) {
                        addOnNudgeList.add(addOn)
                    }
                } else {
                    if (addOn.available_quantity > 0 && addOn.include_in_nudge) {
                        addOnNudgeList.add(addOn)
                    }
                }
            }

            if ((!(addOn.optOutPreSelection == null)) && addOn.optOutPreSelection.equals("yes", ignoreCase = true)) {
                optOutAddons.add(OptOutAddons(addOn.site_add_on_id))
            }
        }

        // The nudge dialog can appear only when lastAvailability is "true". Otherwise, or when
        // there is nothing to nudge, the rows go straight to applyAddOnSelection.
        if (lastAvailability.equals("true", ignoreCase = true)) {
            if (addOnNudgeList.isEmpty()) {
                applyAddOnSelection(addOnList, addOnNudgeList, showCategorizeAddon, isLongStay)
            } else {
                //Condition for new flow check PAH Addons
                if (showCategorizeAddon) {
                    // On the pay-at-hotel path, chosen add-ons that cannot be paid at the hotel
                    // raise the warning dialog first, and that dialog carries the nudge list
                    // onward. When there are none, the nudge dialog opens directly.
                    val filterAddonList = addOnsNotInPah
                    if (!filterAddonList.isEmpty()) {
                        showAddonsPahAlert(filterAddonList, addOnNudgeList, showCategorizeAddon, isLongStay)
                    } else {
                        showRemainingAddonsDialog(addOnNudgeList, showCategorizeAddon, isLongStay)
                    }
                    return
                }
                showRemainingAddonsDialog(addOnNudgeList, showCategorizeAddon, isLongStay)
            }
        } else {
            applyAddOnSelection(addOnList, addOnNudgeList, showCategorizeAddon, isLongStay)
        }
    }

    /**
     * Puts the promo box into the applied state: message shown, spinner hidden, button selected
     * and labelled "remove code", so the next tap on it runs removePromoCode. onSuccess 18 calls
     * it after a code is accepted. For card promos (isPromoEnabled) it also opens a popup with the
     * bank logo from couponText and the message held in checkOutDate.
     */
    fun applyPromoState() {
        promoApplied = true
        promoMessageView.visibility = View.VISIBLE
        applyPromoButton.visibility = View.VISIBLE
        applyPromoButton.setSelected(true)
        progressBar.visibility = View.INVISIBLE
        dbHelper.setTextLabel(applyPromoButton, "bs_remove_code")
        applyPromoButton.isEnabled = true

        if (isPromoEnabled) {
            val dialog: Dialog = Dialog(this, R.style.FadeDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_credit_card_promo)
            // The popup does not close on outside taps, only through its continue button or back.
            dialog.setCanceledOnTouchOutside(false)
            val imageView = dialog.findViewById<ImageView?>(R.id.img_bank)
            GlideImageLoader.loadCroppedImage(this, couponText, imageView, true)
            val description = dialog.findViewById<TextView?>(R.id.txt_credit_card_promo)
            if (description != null) {
                dbHelper.setTextLabel(description, "bin_promo_pop_up_title")
            }
            val title = dialog.findViewById<TextView?>(R.id.txt_desc)
            if (title != null) {
                title.text = checkOutDate
            }
            val continueButton = dialog.findViewById<Button?>(R.id.btn_continue)
            dbHelper.setTextLabel(continueButton, "on_board_Continue")
            if (continueButton != null) {
                continueButton.setOnClickListener { dialog.dismiss() }
            }
            dialog.show()
        }
    }

    /**
     * Sends the OTP request for the guest's phone. bookingReference and bookingCode are first
     * fixed to "1" and "-1", and the OTP dialog in onSuccess 51 later receives the same values.
     * guestEmail passes the current flow tag, not an address.
     */
    fun proceedWithPhone(promoCode: String?) {
        bookingReference = "1"
        bookingCode = "-1"
        NumberChangeRequest(this).sendOtp(bookingReference, bookingCode, true,
                false, true, "", guestEmail, promoCode
        )
    }

    /**
     * Fills the nationality spinner from the cached list and applies the stored nationality. A
     * stored nationality for which hasTrueNationality holds locks the spinner and hides the
     * hygiene checkbox and icon. With none stored, restoreNationality runs. Any other stored value
     * keeps the spinner editable with the box ticked (setNationalityState(true)).
     */
    fun setupCountrySpinner() {
        // Each setup resets the app-wide pending deep-link flag and launch counter.
        BelmeLioApp.pendingDeepLinkFlag = false
        BelmeLioApp.launchCount = (0)
        val adapter = CountryListAdapter(preferences!!.nationalityList)
        countrySpinner.setAdapter(adapter)
        if (preferences!!.nationalityData != null && preferences!!.hasTrueNationality()) {
            BelmeLioApp.isPremiumFlow = (true)
            // Nationality ids are one-based spinner positions, so id 5 selects position 4.
            countrySpinner.setSelection(preferences!!.nationalityData!!.id - 1)
            countrySpinner.setEnabled(false)
            editCountryView.setEnabled(false)
            hygienePassCheckBox.setVisibility(View.GONE)
            countryIcon.setVisibility(View.GONE)
        } else if (preferences!!.nationalityData == null) {
            restoreNationality()
        } else {
            setNationalityState(true)
        }
    }

    /**
     * Starts the pay-now route by setting the session payment type to 0 (PAY_NOW). Bookings with a
     * new-user promo go through checkLoginAndProceed first. Others open the pay-now screen
     * directly with type 3, which navigateToPayNow only logs and, since it is not PAY_AT_HOTEL,
     * tags as "summarypage_paynow".
     */
    fun proceedToPayment() {
        BookingSessionHolder.getInstance().getBookingSessionModel().mPaymentType = (0)

        if (isNewUser) {
            checkLoginAndProceed()
        } else {
            navigateToPayNow(3)
        }
    }

    /**
     * Posts DelayedRunnable kind 14 to the scroll view's message queue, so it runs on the main
     * thread after the work already queued there.
     */
    fun scrollToTop() {
        val scrollView: View? = this.scrollView
        if (scrollView == null) return
        scrollView.post(DelayedRunnable(this, 14))
    }

    /**
     * Handles failed server calls by request id, after resetting a visible captcha so the guest
     * must solve it again. The ids match onSuccess's branches: 10 and 39 are booking loads, 18
     * applies and 19 removes a coupon, 43 is pay-at-hotel availability, 51 is phone verification,
     * and 144 restarts phone verification. Any other id shows the message in an info dialog. The
     * wait dialog is dismissed at the end, except for a null error, which returns at once.
     */
    override fun onError(errorOrNull: ErrorModel?) {
        val error = errorOrNull ?: return
        val captchaView = this.captchaView
        if (captchaView != null && captchaView!!.isVisible()) {
            this.captchaView!!.reset()
        }
        when (error.getRequestId()) {
            10, 39 -> {
                UiUtils.showHtmlDialog(this, error.getErrorMsg(), CallbackAdapter(this, 10))
            }

            19 -> {
                // A failed removal leaves the code applied: the button stays enabled in "remove
                // code" mode and the error shows in red.
                applyPromoButton.isEnabled = true
                applyPromoButton.visibility = View.VISIBLE
                promoMessageView.visibility = View.VISIBLE
                promoMessageView.text = error.getErrorMsg()
                promoMessageView.setTextColor(ContextCompat.getColor(this,
                        R.color.color_red)
                )
                dbHelper.setTextLabel(applyPromoButton, "bs_remove_code")
            }

            18 -> {
                promoCodeInput.text
                // A failed apply clears the box, re-enables it and restores the "use code" button,
                // then reports the failed attempt to analytics.
                promoCodeInput.setText("")
                promoMessageView.visibility = View.VISIBLE
                promoMessageView.text = error.getErrorMsg()
                promoMessageView.setTextColor(ContextCompat.getColor(this,
                        R.color.color_red)
                )
                applyPromoButton.setEnabled(true)
                promoCodeInput.setEnabled(true)
                applyPromoButton.visibility = (View.VISIBLE)
                progressBar.visibility = (View.INVISIBLE)
                dbHelper.setTextLabel(applyPromoButton, "bs_use_code")
                val promoFailedData = JSONObject()
                try {
                    promoFailedData.put("result", false.toString() + "")
                    promoFailedData.put("PromoName", promoCodeInput.text.toString())
                    promoFailedData.put("failed message", error.getErrorMsg())
                    val eventValues = HashMap<String, Any?>()
                    eventValues["result"] = "failed"
                    eventValues["promocode"] =
                        AnalyticsUtils3.valueOrNullString(promoCodeInput.text.toString())
                    eventValues["failed message"] =
                        AnalyticsUtils3.valueOrNullString(error.getErrorMsg())

                    eventValues["Category"] = "KOOLKOST"
                    eventValues["redclub_maxlimit_applied"] = false
                    AnalyticsUtils3.trackCleverTapEvent("promocode_applied", eventValues)
                } catch (e: JSONException) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }

            144 -> {
                showWaitDialog(false)
                startPhoneVerification()
            }

            51 -> {
                UiUtils.showInfoDialog(this, error.getErrorMsg())
                val currentCaptchaView = this.captchaView
                if (currentCaptchaView != null && currentCaptchaView.isVisible()) {
                    this.captchaView!!.reset()
                }
            }

            // When pay-at-hotel availability fails, a visible pay-at-hotel button is switched off
            // and hidden.
            43 -> {
                if (payAtHotelButton.visibility == View.VISIBLE) {
                    payAtHotelButton.setPayAtHotelAvailability(false)
                    payAtHotelButton.visibility = View.GONE
                }
            }

            else -> {
                UiUtils.showInfoDialog(this, error.getErrorMsg())
            }
        }
        dismissProgressDialog()
    }

    var isPayNowAvailable = false
    var siteId: String? = null
    lateinit var ratePlanText: TextView
    lateinit var datesText: TextView
    lateinit var loginButton: Button
    lateinit var couponCheckBox: CheckBox
    lateinit var ownedByText: TextView
    lateinit var bookingSummaryView: View
    lateinit var hygienePassLabel: TextView
    lateinit var checkInLabel: TextView
    lateinit var nationalityLabel: TextView
    lateinit var bookingForLabel: TextView
    lateinit var countryText: TextView
    lateinit var guestAlertText: TextView
    lateinit var divider: View
    lateinit var fullRefundableText: TextView
    lateinit var myselfRadio: AppCompatRadioButton
    lateinit var hygienePassIcon: ImageView
    lateinit var bookingDetailsView: View
    lateinit var phoneInput: EditText
    lateinit var continueAsGuestButton: Button
    lateinit var checkInOutLabel: TextView
    lateinit var selectPaymentButton: Button
    lateinit var priceText: TextView
    lateinit var paymentLayout: LinearLayout
    var ownerName: String? = null
    lateinit var checkOutLabel: TextView
    lateinit var refundInfoView: View
    lateinit var guestAlertContainer: View
    lateinit var allInclusiveLabel: TextView
    lateinit var phoneLabel: TextView
    lateinit var firstNameLayout: TextInputLayout
    var cancellationPolicy: String? = null
    lateinit var nightsText: TextView
    var isSelectPaymentAvailable = false
    lateinit var lastNameLayout: TextInputLayout
    lateinit var bookingConditionsView: TextView
    var pahAvailable = false
    lateinit var bannerLayout: ConstraintLayout
    lateinit var statusText: TextView
    lateinit var bookingForOthersRadio: AppCompatRadioButton
    lateinit var summaryText: TextView
    lateinit var roomCountText: TextView
    lateinit var hotelImage: ImageView
    lateinit var confirmButton: Button
    lateinit var emailLayout: AdvanceTextInputLayout
    lateinit var totalPayableLabel: TextView
    lateinit var refundCancellationLabel: TextView
    var isBreakfastSale = false

    /**
     * Writes every localized label on the screen and records the screen-open event; forceRefresh
     * is not read. The total payable title is also cancelPolicyText, so that view shows the text
     * of whichever of this method and updatePriceDisplay ran last.
     */
    override fun refreshLabels(forceRefresh: Boolean) {
        AnalyticsUtils3.trackScreenOpen(this, labelHelper.getLabel("ad_review_booking"))
        labelHelper.setTextLabel(checkInLabel, "pm_check_in")
        labelHelper.setTextLabel(checkOutLabel, "pm_check_out")
        labelHelper.setTextLabel(couponCheckBox, "pm_have_coupon_code")
        labelHelper.setTextLabel(totalPayableLabel, "pm_total_payable_amount")
        labelHelper.setTextLabel(allInclusiveLabel, "bs_all_inclusive")
        labelHelper.setTextLabel(nationalityLabel, "lbl_nationality")
        labelHelper.setTextLabel(hygienePassLabel, "lbl_hygiene_pass")
        emailLayout.setHint(labelHelper.getLabel("us_email"))
        labelHelper.setTextLabel(bookingForLabel, "bs_booking_for")
        labelHelper.setTextLabel(myselfRadio, "bs_myself")
        labelHelper.setTextLabel(bookingForOthersRadio, "bs_someone_else")
        firstNameLayout.setHint(labelHelper.getLabel("us_first_name"))
        lastNameLayout.setHint(labelHelper.getLabel("us_last_name"))
        phoneInput.hint = labelHelper.getLabel("sh_phone")
        promoCodeInput.hint = labelHelper.getLabel("pm_enter_promo_code")
        labelHelper.setTextLabel(phoneLabel, "sh_phone")

        labelHelper.setTextLabel(continueAsGuestButton, "pm_continue_as_guest")
        labelHelper.setTextLabel(loginButton, "pm_login")

        labelHelper.setTextLabel(payAtHotelButton, "pm_pay_at_hotel")
        labelHelper.setTextLabel(payNowButton, "pm_pay_now")
        try {
            // The owner line and its divider show only when ownerName is set. The line reads
            // "prop_owned_by", then the name, then "rd_manages_sales".
            if (TextUtils.isEmpty(ownerName)) {
                ownedByText.visibility = View.GONE
                divider.visibility = View.GONE
            } else {
                ownedByText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                ownedByText.text = labelHelper.getLabel("prop_owned_by") + " " + ownerName + ". " +
                        labelHelper.getLabel("rd_manages_sales")
            }
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        val part1 = labelHelper.getLabel("pm_accept_terms_part_1")
        val part2 = labelHelper.getLabel("pm_accept_terms_part_2")
        val combinedString = "$part1 $part2"
        val spanned = SpannableString(combinedString)
        try {
            spanned.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(baseContext, R.color.kool_kost_theme_color)),
                combinedString.indexOf(part2),
                combinedString.indexOf(part2) + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                combinedString.indexOf(part2),
                combinedString.indexOf(part2) + part2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bookingConditionsView.text = spanned
        } catch (e: Exception) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        DbHelper.getInstance(fullRefundableText.context).setTextLabel(fullRefundableText, "full_refundable")
    }

    /**
     * Fills the booking summary from a server booking, then hands over to bindBookingDetails for
     * prices, promo and company billing. It stores the booking, salt and site id first, because
     * the later steps and the pay calls read them from those fields. The rate plan from the
     * intent, when present, decides the rate text and refundable banner; otherwise the booking's
     * own breakfast and refund fields do.
     */
    fun bindBooking(booking: HotelAvailabilityModel.Booking) {
        this.booking = booking
        if (booking.mRoomCancellationPolicy != null) {
            cancellationPolicy = booking.mRoomCancellationPolicy
        }
        bookingSalt = booking.mSalt
        siteId = booking.mSiteId
        roomCountText.text = booking.mNoOfRooms.toString() + " " + labelHelper.getLabel("sh_rooms")
        guestCountText.text = booking.mGuestCount.toString() + " " + labelHelper.getLabel("guests")
        // The alert shows when the server booked a different guest count from the one the search
        // asked for. Example: with 3 session guests and 2 booked, "###" in "bs_guest_count_alert"
        // becomes 2.
        if (booking.mGuestCount != BookingSessionHolder.getInstance().getBookingSessionModel().mNumOfGuests) {
            guestAlertContainer.visibility = View.VISIBLE
            val text = labelHelper.getLabel("bs_guest_count_alert")
            val replacedText = text.replace("###", booking.mGuestCount.toString())
            guestAlertText.setText(replacedText)
        } else {
            guestAlertContainer.visibility = View.GONE
        }
        // R.string.single_coma joins the three "count label" pieces for rooms, guests and nights.
        summaryText.text = getString(
            R.string.single_coma,
            ConfigUtils.appendLabel(labelHelper, "bk_room", StringBuilder().append(booking.mNoOfRooms)),
            ConfigUtils.appendLabel(labelHelper, "guests", StringBuilder().append(booking.mGuestCount)),
            ConfigUtils.appendLabel(labelHelper, "pm_nights", StringBuilder().append(booking.mNoOfNights))
        )

        if (!TextUtils.isEmpty(booking.mSiteLeadImage)) {
            GlideImageLoader.loadHotelImageRounded(baseContext, booking.mSiteLeadImage, hotelImage, true)
        }

        hotelNameText.text = booking.mHotelName

        if (!TextUtils.isEmpty(booking.mHotelAddress)) {
            hotelAddressText.text = booking.mHotelAddress
        }

        // A date that can't be read shows empty (the formatters give "" for it).
        try {
            checkInText.text = CommonUtils.formatDisplayDate(booking.mCheckInDate)
            checkOutText.text = CommonUtils.formatDisplayDate(booking.mCheckOutDate)

            // The short range reformats both yyyy-MM-dd dates to the "dd MMM" pattern and joins
            // them with R.string.dashed.
            datesText.text = getString(
                R.string.dashed, DateUtils.formatDate(
                    booking.mCheckInDate, "yyyy-MM-dd", "dd MMM"
                ), DateUtils.formatDate(booking.mCheckOutDate, "yyyy-MM-dd", "dd MMM")
            )
            labelHelper.setTextLabel(checkInOutLabel, "bs_check_in_out")
        } catch (e: ParseException) {
            val cache = bookingCache
            if (cache != null && cache.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        roomTypeText.text = booking.mRoomType
        val ratePlan = this.ratePlan
        if (ratePlan != null) {
            val condition1 =
                ratePlan.breakfastCount > 0 && !ratePlan.nonRefundable
            val condition2 =
                ratePlan.breakfastCount > 0
            val condition3 = !ratePlan.nonRefundable

            // The first matching case wins. Example: a breakfast count of 1 on a refundable plan
            // gives "with breakfast, refundable", while a non-refundable plan without breakfast
            // gives "accommodation only".
            when {
                condition1 -> ratePlanText.text =
                    labelHelper.getLabel("with_breakfast") + ", " + labelHelper.getLabel("refundable")
                condition2 -> ratePlanText.text = labelHelper.getLabel("with_breakfast")
                condition3 -> ratePlanText.text = labelHelper.getLabel("refundable")

                else -> ratePlanText.text = labelHelper.getLabel("bs_accommodation_only")
            }
            val fullyRefundable = this.ratePlan!!.fullRefundable
            labelHelper.setTextLabel(refundCancellationLabel, "refund_cancellation")
            // The refundable banner is shown for a fully refundable plan, but this method does not
            // hide it otherwise.
            if (fullyRefundable == true) {
                bannerLayout.visibility = View.VISIBLE
                refundInfoView.visibility = View.VISIBLE
            }
        } else {
            hotelAddressText.text = booking.mHotelAddress
            val fullRefundable = booking.mIsFullRefundable

            labelHelper.setTextLabel(refundCancellationLabel, "refund_cancellation")

            if (fullRefundable == true) {
                bannerLayout.visibility = View.VISIBLE
                refundInfoView.visibility = View.VISIBLE
            }
            val condition1 = booking.mBreakfastCount > 0 && !booking.mNonRefundable
            val condition2 = booking.mBreakfastCount > 0
            val condition3 = !booking.mNonRefundable

            when {
                condition1 -> ratePlanText.text =
                    labelHelper.getLabel("with_breakfast") + ", " + labelHelper.getLabel("refundable")
                condition2 -> ratePlanText.text = labelHelper.getLabel("with_breakfast")
                condition3 -> ratePlanText.text = labelHelper.getLabel("refundable")
                else -> ratePlanText.text = labelHelper.getLabel("bs_accommodation_only")
            }
        }
        nightsText.text = TextUtils.concat(booking.mNoOfNights.toString(), " ", labelHelper.getLabel("pm_nights"))
        // Example: 1 room, 2 guests and 3 nights give "1 room  | 2 guests | 3 nights". With 0
        // nights the last part is left out.
        var statusString =
            booking.mNoOfRooms.toString() + " " + labelHelper.getLabel("sh_room") + " " + " | " +
                    booking.mGuestCount.toString() + " " + labelHelper.getLabel("guests")

        if (booking.mNoOfNights > 0) {
            statusString = statusString + " | " + booking.mNoOfNights.toString() + " " +
                    labelHelper.getLabel("pm_nights")
        }
        statusText.text = statusString
        // Called last, so bindBookingDetails finds the booking, salt and site id already stored.
        bindBookingDetails(booking)
    }

    /**
     * Selects the stored nationality (one-based id, so id 7 is position 6) and keeps the spinner
     * editable. It shows the hygiene checkbox and icon, ticks the box to match isIntentFlow, and
     * copies that value into the app's membership flag. setupCountrySpinner passes true; the
     * someone-else radio passes false.
     */
    fun setNationalityState(isIntentFlow: Boolean) {
        if (bookingCache.nationalityData!! != null) {
            countrySpinner.setSelection(bookingCache.nationalityData!!.id - 1)
            countrySpinner.isEnabled = true
            countryText.isEnabled = true
            hygienePassCheckBox.visibility = View.VISIBLE
            hygienePassIcon.visibility = View.VISIBLE
            hygienePassCheckBox.isChecked = isIntentFlow
            BelmeLioApp.isMembershipFlow = isIntentFlow
            // With a pending deep link, the app's sessionCount also takes the nationality id.
            if (BelmeLioApp.pendingDeepLinkFlag) {
                BelmeLioApp.sessionCount = bookingCache.nationalityData!!.id
            }
        }
    }

    /**
     * Returns the promo box to its empty state: code cleared, message and spinner hidden, input
     * and button enabled, and the button unselected and labelled "use code", so its next tap
     * applies a code. onSuccess 19 and bindBookingDetails call it.
     */
    fun resetPromoCode() {
        promoApplied = false
        promoCodeInput.setText("")
        promoMessageView.visibility = View.GONE
        applyPromoButton.visibility = View.VISIBLE
        applyPromoButton.isSelected = false
        progressBar.visibility = View.INVISIBLE
        applyPromoButton.isEnabled = true
        promoCodeInput.isEnabled = true
        labelHelper.setTextLabel(applyPromoButton, "bs_use_code")
    }

    /**
     * Adds the sale fields to an analytics map. "Sale Type" is the booking's promotion title,
     * except that a booking without one during a breakfast sale is tagged
     * "homepage_breakfastsale", which is also stored as the app's lastPromoCode. The promotion id,
     * the promotion name and the last hotel slug (as source widget) follow.
     */
    fun addSaleTrackingParams(trackingParams: HashMap<String, Any?>) {
        val booking = this.booking
        if (booking != null) {
            if (booking.promotionTitle.isNullOrEmpty()) {

                if (isBreakfastSale) {
                    BelmeLioApp.lastPromoCode = "homepage_breakfastsale"
                    trackingParams["Sale Type"] = "homepage_breakfastsale"
                } else {
                    trackingParams["Sale Type"] = AnalyticsUtils3.valueOrNullString(booking.promotionTitle)

                }
            } else {

                trackingParams["Sale Type"] = AnalyticsUtils3.valueOrNullString(booking.promotionTitle)

            }
            trackingParams["promotion_id"] = AnalyticsUtils3.valueOrNullString(booking.promotionId)
            trackingParams["promotion_name"] = AnalyticsUtils3.valueOrNullString(booking.promotionTitle)
            trackingParams["source_widget"] = AnalyticsUtils3.valueOrNullString(BelmeLioApp.lastHotelSlug)
        } else {
            trackingParams["Sale Type"] = null

        }
    }

    /**
     * The phone box's text, trimmed and without leading zeros; the lookahead (?!$) keeps a lone
     * zero. Example: " 00812 " gives "812", while "0" stays "0". A failure is logged and gives "".
     */
    val phoneDigits: String
        get() {
            var phoneString = ""
            try {
                phoneString = phoneInput.text.toString().trim { it <= ' ' }.replaceFirst("^0+(?!$)".toRegex(), "")
            } catch (e: Exception) {
                val cache = bookingCache
                if (cache != null && cache.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
            return phoneString
        }

    /**
     * Sets the pay buttons from the availability flags. A fully discounted booking shows only the
     * confirm (zero payment) button. Otherwise pay now follows isPayNowAvailable, a booking with
     * neither option still gets pay now so that some pay button remains, and the select-payment
     * option adds its own button.
     */
    fun updatePaymentOptions() {

        // isFullyDiscounted also recomputes AddOnAnalytics.tipAmount as a side effect.
        if (isFullyDiscounted(booking) == true) {
            confirmButton.visibility = View.VISIBLE
            payAtHotelButton.visibility = View.GONE
            selectPaymentButton.visibility = View.GONE
            payNowButton.visibility = View.GONE
            paymentLayout.visibility = View.GONE
            return
        } else {
            confirmButton.visibility = View.GONE
            // In this branch the pay-at-hotel button is only ever hidden, except on the
            // select-payment path below, which can show it.
            if (!pahAvailable) {
                payAtHotelButton.visibility = View.GONE
            }
            if (isPayNowAvailable) {
                payNowButton.visibility = View.VISIBLE
                paymentLayout.visibility = View.VISIBLE
            } else {
                payNowButton.visibility = View.GONE
                paymentLayout.visibility = View.GONE
            }
            if (!isPayNowAvailable && !pahAvailable) {
                payNowButton.visibility = View.VISIBLE
                paymentLayout.visibility = View.VISIBLE
            }
            if (isSelectPaymentAvailable) {
                paymentLayout.visibility = View.VISIBLE
                selectPaymentButton.visibility = View.VISIBLE
                if (pahAvailable) {
                    payAtHotelButton.visibility = View.VISIBLE
                }
            } else {
                selectPaymentButton.visibility = View.GONE
            }
            // With every option visible, collapse them into a single "select payment method" button
            if (paymentLayout.visibility == View.VISIBLE && selectPaymentButton.visibility == View.VISIBLE && payAtHotelButton.visibility == View.VISIBLE) {
                paymentLayout.visibility = View.GONE
                payAtHotelButton.visibility = View.GONE
                // With all three showing, the layout and the pay-at-hotel button are hidden and
                // the select-payment button remains alone, with its margins cleared, a new label
                // and tag 10. It is the same view whose click goes to ClickDispatcher5 in
                // onCreate.
                val params: ViewGroup.MarginLayoutParams = selectPaymentButton.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                selectPaymentButton.layoutParams = params
                selectPaymentButton.text = labelHelper.getLabel("select_payment_method")
                selectPaymentButton.tag = 10
            }
        }
    }

    /**
     * The activity's own text-watcher callback, attached in onCreate to the promo box and both
     * name fields. Any edit clears the promo error and message, the name errors and a shown
     * captcha, so a stale error or an already solved captcha does not outlive the change.
     */
    override fun afterTextChanged(s: Editable?) {
        promoCodeInput.error = null

        if (promoMessageView.visibility != View.GONE) {
            promoMessageView.visibility = View.GONE
        }
        firstNameLayout.isErrorEnabled = false
        lastNameLayout.isErrorEnabled = false
        val captchaView = this.captchaView
        if (captchaView != null && captchaView!!.isVisible()) this.captchaView!!.reset()
    }
    /**
     * The display currency symbol in the url-encoded form the server sends. navigateToPayNow and
     * openArrivalTimeScreen decode it and put it in front of amounts.
     */
    var currencySymbol: String = ""
    /**
     * The server's reason for refusing pay at hotel (onSuccess 43). onPayButtonClicked shows it
     * when the button is not available.
     */
    var blacklistReason: String? = null
    /**
     * Taken from the "funnel_source" intent extra and also stored app-wide. It is added to the
     * visit and payment analytics.
     */
    var funnelSource: String = ""
    var breakfastFragmentPending = false
    var breakfastFragment: AddonsFragment? = null

    var roundOffMessage: String = ""
    lateinit var formLayout: LinearLayout
    lateinit var payLaterButton: Button
    lateinit var editButton: Button
    lateinit var addonsLayout: LinearLayout
    lateinit var guestDetailsLayout: LinearLayout
    lateinit var footerDivider: View
    lateinit var contactLayout: LinearLayout
    lateinit var paymentLayout2: LinearLayout
    lateinit var guestTypeGroup: RadioGroup

    var titleText: TextView? = null
    var subtitleText: TextView? = null
    var messageText: TextView? = null
    var labelText: TextView? = null
    var dividerView: View? = null
    var overlayView: View? = null
    var footerView: View? = null
    var summaryLayout: LinearLayout? = null
    var iconImage: ImageView? = null
    var rootLayout: RelativeLayout? = null

    /**
     * Warns that the listed add-ons cannot be paid at the hotel. OK hands the second list and both
     * flags to AddOnsDismissListener; cancel closes the dialog through ClickActionHandler kind 10.
     * Callers pass the nudge candidates or the pay-at-hotel list as billedByCompanyAddons, and
     * their pay-at-hotel and long-stay flags as the two booleans.
     */
    fun showAddonsPahAlert(
        addons: ArrayList<AddOn>,
        billedByCompanyAddons: ArrayList<AddOn>,
        openCheckoutSummary: Boolean,
        isBillByCompany: Boolean
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_addons_pah_alert)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The dialog is not cancelable, so the guest must choose OK or cancel.
        dialog.setCancelable(false)
        dialog.show()
        val tvMessage = dialog.findViewById<TextView>(R.id.tv_message)
        val sb = StringBuilder()
        // Example: the names "Breakfast" and "Tour" build "Breakfast, Tour, ". Deleting the
        // character two from the end removes the last comma, leaving "Breakfast, Tour " in front
        // of the "pah_addons_na" label.
        for (addon in addons) {
            sb.append(addon.name).append(", ")
        }
        if (sb.length > 2) sb.deleteCharAt(sb.length - 2)
        tvMessage.text = sb
        tvMessage.append(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pah_addons_na"))

        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tvOk, "ad_ok")
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(tvCancel, "ad_cancel")
        tvOk.setOnClickListener(
            AddOnsDismissListener(
                this,
                dialog,
                billedByCompanyAddons,
                openCheckoutSummary,
                isBillByCompany
            )
        )
        tvCancel.setOnClickListener(ClickActionHandler(dialog, 10))
    }

    /**
     * Starts the phone check that comes before booking. An already verified phone goes straight to
     * proceedWithPhone. Otherwise a reCAPTCHA token is requested for the custom
     * "verifyPhoneNumber" action, with success going to RetryAction2 kind 12 and failure to
     * ActionDispatcher2 kind 10. Without a reCAPTCHA client, the wait dialog closes and a generic
     * error shows.
     */
    fun startPhoneVerification() {
        if (bookingCache.hasVerifiedPhone()) {
            proceedWithPhone("")
        } else if (recaptchaClient != null) {
            isLoading = false
            recaptchaClient!!.executeTask(RecaptchaAction.custom("verifyPhoneNumber"))
                .addOnSuccessListener(this, RetryAction2(this, 12))
                .addOnFailureListener(this, ActionDispatcher2(this, 10))
        } else if (bookingCache.hasVerifiedPhone()) {
            proceedWithPhone("")
        } else {
            dismissProgressDialog()
            showGenericError()
        }
    }

    /**
     * Asks the server to remove the code in the box. The button stays disabled and the spinner
     * shown until a reply arrives: onSuccess 19 resets the box, and onError 19 keeps the code
     * applied and shows the error.
     */
    fun removePromoCode() {
        applyPromoButton.setEnabled(false)
        progressBar.visibility = View.VISIBLE
        val uniqueCode = promoCodeInput.getText().toString()
        BookingApiClient(this).removeCoupon(uniqueCode, bookingSalt, null, promoCode, true, null)
        val analyticsBundle = Bundle()
        analyticsBundle.putString("item_name", "payment remove promo")
        analyticsBundle.putString("coupon", uniqueCode)
        AnalyticsUtils3.sendFirebaseEvent(analyticsBundle, "select_content")
    }

    /**
     * Plays the screen's closing slide each time it finishes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.anim_activity_left_to_right,
            R.anim.anim_activity_right_to_left
        )
    }
    /**
     * Applies a freshly parsed booking. It refreshes the stored incomplete bookings, binds the
     * booking, reads its promo and payment flags, and sets the pay buttons. parseHotelAvailability
     * calls it, so coupon apply and remove replies refresh the whole screen.
     */
    fun updateBookingData(hotelAvailabilityModel: HotelAvailabilityModel?) {
        if (hotelAvailabilityModel != null) {
            if (hotelAvailabilityModel.mBooking != null) {
                val incompleteBooking1 = bookingCache.incompleteBooking
                var loopIncompleteBooking: IncompleteBookingModel? = null
                val type = this.roomType
                // The general incomplete booking is updated only for a known room type that is not
                // a sale room.
                val extraBedIncompleteBooking: IncompleteBookingModel? =
                    if (incompleteBooking1 == null || type == null || type.mSaleRoom) null else bookingCache.incompleteBooking

                // The first stored long-stay incomplete booking also takes the new data and
                // discount. Both copies are saved with saveIncompleteBooking.
                val incomplete1 = bookingCache.getKoolkostIncompleteBookings()
                if (incomplete1 != null && incomplete1.size > 0) {
                    loopIncompleteBooking = incomplete1.get(0)
                }
                if (loopIncompleteBooking != null) {
                    loopIncompleteBooking.dataModel = hotelAvailabilityModel
                    loopIncompleteBooking.totalDiscountPercent =
                        hotelAvailabilityModel.mBooking.totalDiscountPercent
                    bookingCache.saveIncompleteBooking(loopIncompleteBooking)
                }
                if (extraBedIncompleteBooking != null) {
                    extraBedIncompleteBooking.dataModel = hotelAvailabilityModel
                    extraBedIncompleteBooking.totalDiscountPercent =
                        hotelAvailabilityModel.mBooking.totalDiscountPercent
                    bookingCache.saveIncompleteBooking(extraBedIncompleteBooking)
                }

                bindBooking(hotelAvailabilityModel.mBooking)
                isNewUser = hotelAvailabilityModel.mBooking.mIsPromoApplicableForNewUser
                isPromoEnabled =
                    hotelAvailabilityModel.mBooking.mIsPromoApplicableForCreditCard
                couponText = hotelAvailabilityModel.mBooking.mCreditCardLogo
                checkOutDate = hotelAvailabilityModel.mBooking.mCreditCardMessage
                pahAvailable = hotelAvailabilityModel.mBooking.mIsPayLaterAvailable
                isPayNowAvailable = hotelAvailabilityModel.mBooking.mHasPayNowButton
                // Card promos and bookings without pay later hide the pay-at-hotel button.
                // Example: mIsPromoApplicableForCreditCard true hides it even when pay later is
                // available.
                if (isPromoEnabled || !pahAvailable) {
                    payAtHotelButton.visibility = View.GONE
                } else {
                    payAtHotelButton.visibility = View.VISIBLE
                }
                // A fully discounted booking shows only the zero payment button (editButton is
                // that view) and hides pay now, pay later, pay at hotel and the add-ons row.
                if (isFullyDiscounted(booking)!!) {
                    editButton.visibility = View.VISIBLE
                    payAtHotelButton.visibility = View.GONE
                    payLaterButton.visibility = View.GONE
                    payNowButton.visibility = View.GONE
                    addonsLayout.visibility = View.GONE
                } else {
                    if (isPayNowAvailable) {
                        payNowButton.visibility = View.VISIBLE
                        addonsLayout.visibility = View.VISIBLE
                    } else {
                        payNowButton.visibility = View.GONE
                        addonsLayout.visibility = View.GONE
                    }
                }
                // When neither option is offered, pay now and the add-ons row are shown anyway,
                // after the fully discounted case above.
                if (isPayNowAvailable || pahAvailable) {
                    return
                }
                payNowButton.visibility = View.VISIBLE
                addonsLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshes each add-on fragment whose pending flag is set. A flag and its fragment belong
     * together, since a set flag with a null fragment throws at the !!.
     */
    fun refreshAddonFragments() {
        if (breakfastAddonsPending) {
            breakfastAddonsFragment!!.refresh()
        }
        if (breakfastFragmentPending) {
            breakfastFragment!!.refresh()
        }
        if (foodAddonsPending) {
            extraBedFragment!!.refresh()
        }
        if (extraAddonsPending) {
            addonsFragment!!.refresh()
        }
    }

    /**
     * Lays out the guest section. Then, when pay at hotel is offered, it asks for pay-at-hotel
     * availability using the user's email, or the session guest email when no user is logged in.
     */
    fun prefillGuestDetails() {
        updateGuestSection()

        if (pahAvailable) {
            val loginModel = bookingCache.loginUser
            if (loginModel != null && loginModel.getUser() != null) {
                applyVoucher(loginModel.getEmail())
            } else {

                applyVoucher(
                    BookingSessionHolder.getInstance().getBookingSessionModel()
                        .mGuestEmail
                )
            }
        }
    }

    /**
     * Does the same conversion as the first part of categorizeAddOns, without the nudge and
     * opt-out handling: chosen add-ons become BookingAddOn rows, and catalogue food add-ons give
     * one row per menu entry. Example: an add-on with foodQuantity 2 gives one row with quantity
     * "2", catalogue code 0 and an empty date.
     */
    fun buildBookingAddOns(addOns: ArrayList<AddOn>): ArrayList<BookingAddOn> {
        val bookingAddOns = ArrayList<BookingAddOn>()
        for (addOn: AddOn in addOns) {
            if (addOn.isChecked || addOn.foodQuantity > 0) {
                if (addOn.category.equals(
                        "food",
                        ignoreCase = true
                    ) && addOn.catalogue_enable
                ) {
                    for (j in 0 until addOn.menu_list!!.size) {
                        bookingAddOns.add(
                            BookingAddOn(
                                "${addOn.menu_list!![j].purchase_quantity}",
                                "${addOn.site_add_on_id}",
                                addOn.menu_list!![j].catalogue_code,
                                addOn.menu_list!![j].date,
                                null,
                                null,
                                null,
                                addOn.custom,
                                addOn.customAmount
                            )
                        )
                    }
                } else {
                    bookingAddOns.add(
                        BookingAddOn(
                            "${addOn.foodQuantity}",
                            "${addOn.site_add_on_id}",
                            0,
                            "",
                            null,
                            null,
                            null,
                            addOn.custom,
                            addOn.customAmount
                        )
                    )
                }
            }
        }
        return bookingAddOns
    }

    /**
     * The pay-at-hotel step after validation and add-ons. A visible captcha must validate first. A
     * guest checkout with details filled re-requests pay-at-hotel availability; otherwise an
     * available pay-at-hotel button continues with checkLoginAndProceed and an unavailable one
     * shows blacklistReason. Once the captcha passes, the analytics block runs and sets the
     * session payment type to 1, which onPaymentTypeReady and onSuccess 51 read to open the
     * arrival-time screen.
     */
    fun onPayButtonClicked() {
        val captcha = captchaView
        if (captcha != null && captcha.isVisible() && !captcha.validate()) {
            captcha.requestFocus()
            scrollToTop()
            return
        }
        if (isGuestCheckout) {
            if (guestDetailsFilled) {
                // isLoading is cleared so a later verified-phone reply in onSuccess 51 can
                // navigate.
                isLoading = false
                applyVoucher(BookingSessionHolder.getInstance().getBookingSessionModel().mGuestEmail)
            } else if (payAtHotelButton.payAtHotelAvailable) {
                checkLoginAndProceed()
                AnalyticsUtils3.sendGaCategoryAction(
                    "payment page",
                    "click on pay at hotel"
                )
                AnalyticsUtils3.sendGaCategoryAction(
                    "pay now - step 3",
                    "Pay at hotel"
                )
                val bundle = Bundle()
                bundle.putString("item_name", "click on pay at hotel")
                AnalyticsUtils3.sendFirebaseEvent(bundle, "view_item")
            } else {
                UiUtils.showInfoDialog(this, blacklistReason)
                AnalyticsUtils3.sendGaCategoryAction(
                    "Pay now",
                    "pay now - Blacklist"
                )
            }
        } else if (payAtHotelButton.payAtHotelAvailable) {
            checkLoginAndProceed()
            AnalyticsUtils3.sendGaCategoryAction(
                "payment page",
                "click on pay at hotel"
            )
            AnalyticsUtils3.sendGaCategoryAction("pay now - step 3", "Pay at hotel")
            val bundle2 = Bundle()
            bundle2.putString("item_name", "click on pay at hotel")
            AnalyticsUtils3.sendFirebaseEvent(bundle2, "view_item")
        } else {
            UiUtils.showInfoDialog(this, blacklistReason)
            AnalyticsUtils3.sendGaCategoryAction("Pay now", "pay now - Blacklist")
        }

        try {
            val session = LongStaySession.get()
            BookingSessionHolder.getInstance().getBookingSessionModel().mPaymentType = 1
            val analyticsMap = HashMap<String, Any?>()
            analyticsMap["Hotel name"] =
                AnalyticsUtils3.valueOrNullString(hotelNameText.text.toString())
            analyticsMap["Payment Method"] = "Pay At Hotel"
            analyticsMap["PAH available"] = pahAvailable
            analyticsMap["Check in date"] =
                AnalyticsUtils3.valueOrNullString(session.getLongStayCheckInForEvent())
            analyticsMap["Check out date"] =
                AnalyticsUtils3.valueOrNullString(session.getLongStayCheckoutForEvent())
            if (promoApplied) {
                analyticsMap["Promo code status"] = "Success"
                analyticsMap["Promo code"] =
                    AnalyticsUtils3.valueOrNullString(promoCodeInput.getText().toString())
                analyticsMap["Promo code discount"] =
                    AnalyticsUtils3.valueOrNullString(promoDiscount)
            } else {
                analyticsMap["Promo code status"] = "None"
            }
            analyticsMap["Hotel Price"] =
                if (booking != null) booking!!.displayNetAmountSite else 0.0
            analyticsMap["Total Price"] = if (booking != null) booking!!.displayAmountSite else 0.0
            analyticsMap["Hotel Price Currency"] =
                if (booking != null) AnalyticsUtils3.valueOrNullString(booking!!.mCurrencyName) else "null"
            analyticsMap["user_currency"] =
                if (booking != null) AnalyticsUtils3.valueOrNullString(booking!!.mDisplayCurrencyName) else "null"
            analyticsMap["Total Payable Amount"] = totalPayableAmount
            analyticsMap["Total Price Currency"] =
                AnalyticsUtils3.valueOrNullString(bookingCache.currencyUpper)
            analyticsMap["Login status"] = bookingCache.isLoggedIn
            analyticsMap["Booking For Someone Else"] = bookingForOthersRadio.isChecked
            addSaleTrackingParams(analyticsMap)
            val redCashSale = booking!!.redCashSale
            if (redCashSale != null) {
                analyticsMap["Time Remaining"] =
                    AnalyticsUtils3.valueOrNullString(redCashSale.promotionRemainingTime)
            } else {
                analyticsMap["Time Remaining"] = "null"
            }
            analyticsMap["Property Type"] =
                AnalyticsUtils3.valueOrNullString(BookingSessionHolder.getInstance().getBookingSessionModel().mRoomType)
            if (!TextUtils.isEmpty(booking!!.promotionTitle)) {
                analyticsMap["Source"] =
                    AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle)
            }
            AddOnAnalytics.putPlatformFee(
                addOns,
                analyticsMap,
                currencyCode
            )
            analyticsMap["Category"] = "KOOLKOST"
            analyticsMap["funnel_source"] = funnelSource
            AddOnAnalytics.putAddOnSelections(analyticsMap, addOns, false, false)
            AnalyticsUtils3.logAppsFlyerEvent("Payment method Clicked", analyticsMap)
            AnalyticsUtils3.trackCleverTapEvent("Payment method Clicked", analyticsMap)
            AnalyticsUtils3.trackEventMap("Payment method Clicked", analyticsMap)
        } catch (e: java.lang.Exception) {
            val bookingCache2 = bookingCache
            if (bookingCache2 != null && bookingCache2.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    e.message,
                    e
                )
            }
        }
    }

    /**
     * Switches the guest section between three states. A logged-out user who has not chosen guest
     * checkout sees the login row and an editable form, with the payment buttons hidden. A guest
     * sees the form editable while the payment buttons fade in. A logged-in user sees the
     * booking-for radios and a locked form. Logged-in users are then filled from their profile,
     * and others from the session's saved guest details.
     */
    fun updateGuestSection() {
        var fadeDurationMs: Int = 0
        if (!bookingCache.isLoggedIn && !isGuestCheckout) {
            if (!bookingCache.isLoggedIn) {
                setLayoutEnabled(formLayout, isGuestCheckout)
                guestDetailsLayout.visibility = View.VISIBLE
                footerDivider.visibility = View.VISIBLE
                contactLayout.visibility = View.VISIBLE
                // paymentLayout2 is the payment buttons' layout, so hiding it here means the user
                // must pick login or guest checkout before paying.
                paymentLayout2.visibility = View.GONE
                guestTypeGroup.visibility = View.GONE
                setLayoutEnabled(formLayout, true)
            } else {
                guestDetailsLayout.visibility = View.GONE
                paymentLayout2.visibility = View.GONE
                contactLayout.visibility = View.VISIBLE
                footerDivider.visibility = View.GONE
            }
        } else {
            setLayoutEnabled(formLayout, isGuestCheckout)
            guestDetailsLayout.visibility = View.VISIBLE
            fadeDurationMs = resources.getInteger(R.integer.anim_duration_medium)
            // The login row fades out first. Only when that animation ends is the row removed and
            // the payment layout faded in, using the medium duration from the resources.
            ViewAnimationHelper.fadeOutDuration(
                contactLayout,
                fadeDurationMs,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        contactLayout.visibility = View.GONE
                        ViewAnimationHelper.fade(
                            fadeDurationMs,
                            paymentLayout2
                        )
                    }
                })
            footerDivider.visibility = View.VISIBLE
            if (isGuestCheckout) {
                guestTypeGroup.visibility = View.GONE
                setLayoutEnabled(formLayout, true)
            } else {
                guestTypeGroup.visibility = View.VISIBLE
                setLayoutEnabled(formLayout, false)
            }
        }
        // prefillUserInfo needs a logged-in user, hence the check and the return before the guest
        // fill.
        if (bookingCache.isLoggedIn) {
            prefillUserInfo()
            return
        }
        val model = BookingSessionHolder.getInstance().getBookingSessionModel()
        // Only non-empty saved fields overwrite the form.
        if (model.hasGuestDetails()) {
            if (!TextUtils.isEmpty(model.mGuestEmail)) {
                emailLayout.setSafeText(model.mGuestEmail)
            }
            if (!TextUtils.isEmpty(model.mFirstName)) {
                firstNameLayout.editText!!.setText(model.mFirstName)
            }
            if (!TextUtils.isEmpty(model.mLastName)) {
                lastNameLayout.editText!!.setText(model.mLastName)
            }
            if (!TextUtils.isEmpty(
                    model.mPhoneNumber
                )
            ) {
                phoneInput.setText(model.mPhoneNumber)
            }
        }
    }

    /**
     * A zero-amount booking needs no payment screen, so the voucher opens straight away with the
     * reply's salt and payment method.
     */
    override fun onZeroPaymentSuccess(jazzModel: ZeroPaymentModel) {
        dismissProgressDialog()
        (application as BelmeLioApp).openBookingVoucher(
            this,
            jazzModel.booking_salt,
            jazzModel.payment_method, null
        )
    }
    var phoneActionButton: Button? = null
    var selectedIndex = 0
    var roundOff: String? = ""
    var extraText: String? = ""

    /**
     * The chosen add-ons (food quantity above 0) that cannot be paid at the hotel and were not
     * already rejected from it. categorizeAddOns and applyAddOnSelection warn about these before a
     * pay-at-hotel booking. Checked add-ons without a quantity are not counted.
     */
    val addOnsNotInPah: ArrayList<AddOn>
        get() {
            val notPahAddons = ArrayList<AddOn>()
            for (addOn in addOns!!) {
                if (!addOn.is_pah_available && !addOn.is_rejected_from_pah && addOn.foodQuantity > 0) {
                    notPahAddons.add(addOn)
                }
            }
            return notPahAddons
        }

    fun isFullyDiscounted(booking: HotelAvailabilityModel.Booking?): Boolean {
        if(null != booking && !booking.mDisplayNetAmount.isNullOrEmpty()){
            AddOnAnalytics.tipAmount = (booking.mDisplayNetAmount.toDouble() + AddOnAnalytics.taxAmount)
            return AddOnAnalytics.tipAmount <= 0
        }
        return false
    }

    /**
     * Uses the cached nationality list when it has entries; otherwise it fetches the list, and
     * CountryListCallback receives the reply. The cached list must not be null (!!).
     */
    fun loadCountries() {
        if (preferences.nationalityList!!.size > 0) {
            setupCountrySpinner()
        } else {
            ApiClient2.apiInstanceApiCo.getCountryList().enqueue(CountryListCallback(this))
        }
    }

    /**
     * Opens the pay-now screen with everything it shows: promotion, source tag, hotel and dates,
     * booking-for flag, totals, promo details, round-off, currency, salt, amount text and the
     * add-on list. It then logs the step to analytics. payNowType only decides the source tag
     * (PAY_AT_HOTEL gives "summarypage_pah") and the log line. onActivityResult passes 1 or 2,
     * proceedToPayment 3, onSuccess 51 4, and onPaymentTypeReady 5.
     */
    fun navigateToPayNow(payNowType: Int) {
        Logger3.log("showPayNowScreen", "" + payNowType)
        // In the membership flow without a pending deep link, the chosen nationality is saved
        // before leaving.
        if (BelmeLioApp.isMembershipFlow && !BelmeLioApp.pendingDeepLinkFlag) {
            val selectedCountry = countrySpinner!!.selectedItem as Country
            preferences.saveNationalityData(selectedCountry)
        }
        val longStaySession = LongStaySession.get()
        val payNowIntent = Intent(this@KoolKostReviewBookingActivity, BookingPayNowActivity::class.java)
        if (booking != null) {
            payNowIntent.putExtra("promotion_id", AnalyticsUtils3.valueOrNullString(booking!!.promotionId))
            payNowIntent.putExtra("promotion_name", AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle))
        }
        if (!isBookingForOther) {
            payNowIntent.putExtra("key-source",
                if (payNowType == PAY_AT_HOTEL) "summarypage_pah" else "summarypage_paynow")
        } else {
            payNowIntent.putExtra("key-source", promoCode)
        }
        if (!TextUtils.isEmpty(hotelNameText!!.text.toString())) {
            payNowIntent.putExtra("extra_hotel_name", hotelNameText!!.text.toString())
        }
        payNowIntent.putExtra("extra_checkin_date", longStaySession.longStayCheckIn)
        payNowIntent.putExtra("extra_checkout_date", longStaySession.longStayCheckout)
        payNowIntent.putExtra("EXTRA_BOOKING_FOR_SOMEONE_ELSE", bookingForOthersRadio!!.isChecked)
        payNowIntent.putExtra("EXTRA_TOTAL_PAYABLE_AMOUNT", totalPayableAmount)
        // The Serializable cast selects a single putExtra overload for a value that is either a
        // tariff or an empty string.
        payNowIntent.putExtra("EXTRA_HOTEL_PRICE",
            (if (ratePlan != null) ratePlan!!.totalTarrif else "") as Serializable)
        payNowIntent.putExtra("EXTRA_TOTAL_PRICE",
            (if (ratePlan != null) ratePlan!!.slashedTotalTarrif else "") as Serializable)
        // extra_amount carries tipAmount: the booking plus add-ons as updatePriceDisplay or
        // isFullyDiscounted last computed it.
        payNowIntent.putExtra("extra_amount", AddOnAnalytics.tipAmount)
        payNowIntent.putExtra("EXTRA_BOOKING_AMOUNT", AddOnAnalytics.tipAmount.toString())
        if (promoApplied) {
            payNowIntent.putExtra("extra_promo_code", promoCodeInput!!.text.toString())
            payNowIntent.putExtra("extra_promo_code_discount", promoDiscount)
            payNowIntent.putExtra("extra_promo_code_msg", promoMessageView!!.text.toString())
        }

        var roundOffAmount: String
        try {
            roundOffAmount =
                AppUtils.urlDecode(currencySymbol) + AppUtils.formatCurrencyForUser(this, roundOff!!.toDouble())
        } catch (e: Exception) {
            roundOffAmount = AppUtils.urlDecode(currencySymbol) + roundOff
        }
        payNowIntent.putExtra("extra_pah_round_off_amount", roundOffAmount)
        payNowIntent.putExtra("extra_pah_availability", pahAvailable)
        payNowIntent.putExtra("is_guest", isGuestCheckout)
        try {
            payNowIntent.putExtra("coupon_code", promoCodeInput!!.text.toString())
        } catch (e: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        try {
            payNowIntent.putExtra("extra_user_redclub_membership_id", null as String?)
        } catch (e: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
        payNowIntent.putExtra("extra_currency_name", captchaToken)
        payNowIntent.putExtra("extra_currency_name_for_payment_details", currencyName)
        payNowIntent.putExtra("booking_salt", bookingSalt)
        payNowIntent.putExtra("extra_amount_to_pay", amountToPayView!!.text.toString())
        payNowIntent.putExtra("addons list", addOns)
        startActivity(payNowIntent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)

        AnalyticsUtils3.sendGaCategoryAction(
            "Hotel Booking Summary Screen",
            "Click on book now button on hotel payment screen")
        val bundle = Bundle()
        bundle.putString("item_name", "Click on book now on payment screen")
        AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
        AnalyticsUtils3.sendGaCategoryAction("pay now - step 3", "pay now")
        try {
            val jsonObject = JSONObject()
            // eventsObject is the map sent to the CleverTap, event-map and AppsFlyer trackers
            // under "Payment method Clicked".
            val eventsObject = HashMap<String, Any?>()
            jsonObject.put("Hotel name",
                AnalyticsUtils3.valueOrNullString(hotelNameText!!.text.toString()))
            jsonObject.put("Payment type", "Pay Now")
            jsonObject.put("PAH available", pahAvailable)
            jsonObject.put("Check in date", AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckIn))
            jsonObject.put("Check out date", AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckout))
            eventsObject["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelNameText!!.text.toString())
            eventsObject["Payment Method"] = "Pay Now"
            eventsObject["PAH available"] = pahAvailable
            eventsObject["Check in date"] = AnalyticsUtils3.valueOrNullString(
                longStaySession.longStayCheckInForEvent)
            eventsObject["Check out date"] = AnalyticsUtils3.valueOrNullString(
                longStaySession.longStayCheckoutForEvent)
            jsonObject.put("Check in date", longStaySession.longStayCheckIn)
            jsonObject.put("Check out date", longStaySession.longStayCheckout)
            var eventName = "Payment method Clicked"
            if (promoApplied) {
                jsonObject.put("Promo code status", "Success")
                jsonObject.put("Promo code", AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString()))
                jsonObject.put("Promo code discount", AnalyticsUtils3.valueOrNullString(promoDiscount))
                eventsObject["Promo code status"] = "Success"
                eventsObject["Promo code"] = AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString())
                eventsObject["Promo code discount"] = AnalyticsUtils3.valueOrNullString(promoDiscount)
            } else {
                jsonObject.put("Promo code status", "None")
                eventsObject["Promo code status"] = "None"
            }
            jsonObject.put("Hotel Price", if (ratePlan != null) ratePlan!!.totalTarrif else "")
            jsonObject.put("Hotel Price Currency",
                if (null != preferences.currencyUpper) preferences.currencyUpper else "")
            jsonObject.put("Total Price",
                if (ratePlan != null) ratePlan!!.slashedTotalTarrif else "")
            jsonObject.put("Total Price Currency",
                if (null != preferences.currencyUpper) preferences.currencyUpper else "")
            jsonObject.put("Login status", preferences.isLoggedIn)
            jsonObject.put("Booking For Someone Else", bookingForOthersRadio!!.isChecked)
            eventsObject["Hotel Price"] = if (booking != null) booking!!.displayNetAmountSite else 0.0
            eventsObject["Total Price"] = if (booking != null) booking!!.displayAmountSite else 0.0
            eventsObject["Hotel Price Currency"] =
                if (null != booking) AnalyticsUtils3.valueOrNullString(booking!!.mCurrencyName) else "null"
            eventsObject["user_currency"] =
                if (null != booking) AnalyticsUtils3.valueOrNullString(booking!!.mDisplayCurrencyName) else "null"
            eventsObject["Total Payable Amount"] = totalPayableAmount
            eventsObject["Total Price Currency"] =
                AnalyticsUtils3.valueOrNullString(preferences.currencyUpper)
            eventsObject["Login status"] = preferences.isLoggedIn
            eventsObject["Booking For Someone Else"] = bookingForOthersRadio!!.isChecked
            eventsObject["redclub_applied"] = BelmeLioApp.isDeferredDeepLink
            addSaleTrackingParams(eventsObject)
            val redCashSale = booking!!.redCashSale
            if (redCashSale != null) {
                eventsObject["Time Remaining"] = AnalyticsUtils3.valueOrNullString(
                    redCashSale.promotionRemainingTime)
            } else {
                eventsObject["Time Remaining"] = "null"
            }
            eventsObject["Property Type"] = AnalyticsUtils3.valueOrNullString(
                BookingSessionHolder.getInstance().bookingSessionModel.mRoomType)
            if (!TextUtils.isEmpty(booking!!.promotionTitle)) {
                eventsObject["Source"] = AnalyticsUtils3.valueOrNullString(booking!!.promotionTitle)
            }
            AddOnAnalytics.putPlatformFee(addOns, eventsObject, currencyCode)

            eventsObject["Category"] = "KOOLKOST"
            eventsObject["funnel_source"] = funnelSource
            AddOnAnalytics.putAddOnSelections(eventsObject, addOns, false, false)
            AnalyticsUtils3.trackCleverTapEvent(eventName, eventsObject)
            AnalyticsUtils3.trackEventMap(eventName, eventsObject)
            AnalyticsUtils3.logAppsFlyerEvent(eventName, eventsObject)
            jsonObject.put("Booking For Someone Else", bookingForOthersRadio!!.isChecked)
        } catch (je: Exception) {
            if (null != preferences && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), je.message, je)
            }
        }
    }

    /**
     * Sets AppUtils.bannerFlag after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AppUtils.bannerFlag = true
    }

    /**
     * Checks the guest form in screen order and stops at the first problem, focusing that field
     * with a localized error. The checks are: email present and well formed, first and last name
     * not blank, phone present and long enough, booking conditions accepted, and, for logged-out
     * users, a visible captcha solved. Only when every check passes does it copy the form into the
     * session model and return true.
     */
    fun validateBookingForm(): Boolean {
        if (emailLayout!!.editText != null && TextUtils.isEmpty(
                emailLayout!!.editText!!.text.toString())) {
            emailLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_email_required"))
            emailLayout!!.editText!!.requestFocus()
            return false
        }
        if (emailLayout!!.editText != null && !emailLayout!!.editText!!.text.toString()
                .matches("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$".toRegex())) {
            emailLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_email_invalid"))
            emailLayout!!.editText!!.requestFocus()
            return false
        }
        if (firstNameLayout!!.editText != null && TextUtils.isEmpty(
                firstNameLayout!!.editText!!.text.toString().trim { it <= ' ' })) {
            firstNameLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_first_name_required"))
            setLayoutEnabled(formLayout, true)
            firstNameLayout!!.editText!!.requestFocus()
            return false
        }
        if (lastNameLayout!!.editText != null && TextUtils.isEmpty(
                lastNameLayout!!.editText!!.text.toString().trim { it <= ' ' })) {
            lastNameLayout!!.setError(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("us_last_name_required"))
            setLayoutEnabled(formLayout, true)
            lastNameLayout!!.editText!!.requestFocus()
            return false
        }

        // Phone Number
        if (TextUtils.isEmpty(phoneDigits)) {
            phoneInput!!.setText("")
            phoneInput!!.error = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_enter_phone_no")
            phoneInput!!.requestFocus()
            return false
        }
        // Example: dial code "+44" and digits "7911123456" join to "+447911123456". The
        // leading-zero strip changes the result only if the dial-code text starts with 0, and
        // hyphens are removed before the number is stored.
        val completePhoneNumber = TextUtils.concat(dialCodeView!!.text,
            phoneDigits).toString()
        val phone = phoneDigits
        var normalizedCompletePhoneNumber = completePhoneNumber.replaceFirst("^0+(?!$)".toRegex(), "")
        // The minimum length applies to the digits alone, without the dial code.
        if (!AppUtils.isMinLengthValid(phone)) {
            phoneInput!!.error = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_number_invalid")
            phoneInput!!.requestFocus()
            return false
        }
        if (!bookingConditionCheckBox!!.isChecked) {
            bookingConditionCheckBox!!.requestFocus()
            UiUtils.showInfoDialog(this,
                DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_accept_booking_conditions"))
            return false
        }

        // Validate Captcha for logged out users.
        if (!preferences.isLoggedIn) {
            if (captchaView != null) {
                if (captchaView!!.isVisible() && !captchaView!!.validate()) {
                    captchaView!!.requestFocus()
                    scrollToTop()
                    return false
                }
            }
        }

        // Update bookingSessionModel
        val bookingSession = BookingSessionHolder.getInstance().bookingSessionModel
        bookingSession.mTitle = guestTitle
        bookingSession.mGuestEmail = emailLayout!!.editText!!.text.toString()
        bookingSession.mFirstName = firstNameLayout!!.editText!!.text.toString()
        bookingSession.mLastName = lastNameLayout!!.editText!!.text.toString()
        bookingSession.mPhoneNumber = phoneDigits

        // Save phone country code index
        bookingSession.mPhoneCountryCodeIdx = countryCodeSpinner!!.selectedItemPosition
        if (normalizedCompletePhoneNumber.contains("-")) {
            normalizedCompletePhoneNumber = normalizedCompletePhoneNumber.replace("-".toRegex(), "")
        }
        bookingSession.mCompletePhoneNumber = normalizedCompletePhoneNumber
        return true
    }

    /**
     * Routes results from screens this one started. With RESULT_OK, request 113 continues by the
     * session payment type (pay now or arrival time), and request 117 resets the add-on totals and
     * asks the server to change the booking to the session's dates. Without RESULT_OK, result code
     * 114 opens pay now as pay at hotel, and request 112 runs the login success path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                113 -> {
                    val paymentType = BookingSessionHolder.getInstance().bookingSessionModel.mPaymentType
                    when (paymentType) {
                        PAY_NOW -> navigateToPayNow(1)
                        PAY_AT_ARRIVAL_TIME -> openArrivalTimeScreen()
                        else -> { }
                    }
                }
                117 -> {
                    fromCompleteBooking = true
                    // The add-on totals are cleared before re-pricing, and the summary takes the
                    // R.string.homepage_completebooking text.
                    AddOnAnalytics.taxAmount = 0.0
                    AddOnAnalytics.tipAmount = 0.0
                    AddOnAnalytics.selectedAddOnSummary =
                        getString(R.string.homepage_completebooking)
                    showWaitDialog(false)
                    val sessionPreferences = LongStaySession.get()
                    BookingApiClient2(this).requestBookingDateChange(bookingCode,
                        sessionPreferences.longStayCheckIn,
                        sessionPreferences.longStayCheckout,
                        sessionPreferences.mNumOfRoomsLongStay,
                        sessionPreferences.mNumOfGuests,
                        preferences.getOAuthToken(),
                        preferences.currencyUpper,
                        booking!!.mSalt,
                        booking!!.mRoomCode,
                        booking!!.mRatePlanCode, null)
                }
            }
        } else {
            if (resultCode == 114) {
                navigateToPayNow(PAY_AT_HOTEL)
            } else if (requestCode == 112) {
                onPaymentLoginSuccess()
            }
        }
    }

    /**
     * Only the nationality checkbox is handled here: its state becomes the app's membership flag.
     * The promo checkbox also reports here but falls through; its click is handled in onClick.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.chk_nationality -> {
                BelmeLioApp.isMembershipFlow = isChecked
            }
        }
    }

    /**
     * Payment types compared with the session's mPaymentType: 0 is pay now and 1 is pay at arrival
     * time. 2 is the navigateToPayNow type that marks pay at hotel.
     */
    companion object {
        private const val PAY_NOW = 0
        private const val PAY_AT_ARRIVAL_TIME = 1
        private const val PAY_AT_HOTEL = 2
        const val DEFAULT_CODE = 0
    }
    var summaryView: View? = null
    var titleTextView: TextView? = null
    var roomNameTextView: TextView? = null
    var addOnsLayout: LinearLayout? = null
    var hotelNameView: TextView? = null
    var actionButton: Button? = null
    var zeroPaymentButton: RelativeLayout? = null
    var formChecked: Boolean = false
    var totalPayableValueView: TextView? = null
    var isPrefilled: Boolean = false
    var rootScrollView: NestedScrollView? = null
    var headerImageView: ImageView? = null
    var countriesLoaded: Boolean = false
    var guestLabelView: TextView? = null
    var selectedNationality: String = ""
    var nationalityCode: String = ""
    var paymentMethod: String = ""

    /**
     * The single click handler for the screen's buttons, radios and text links, all wired in
     * onCreate. The pay-at-hotel and pay-now branches have the same shape. A suspended account
     * stops with an alert. A valid form either sorts the add-ons through categorizeAddOns or, when
     * there are none, marks that no add-ons were bought (-1) and continues. An invalid form resets
     * a shown captcha.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btn_guest -> {
                // Guest checkout marks the booking as for someone else and hides the booking-for
                // choice and its title.
                this.isGuestCheckout = true
                this.bookingForOthersRadio!!.isChecked = true
                this.bookingForLabel!!.visibility = View.GONE
                this.guestTypeGroup!!.visibility = View.GONE
                updateGuestSection()
                this.emailLayout!!.requestFocus()
                scrollToTop()
                AnalyticsUtils3.sendGaCategoryAction("Hotel Booking Summary Screen", "Payment click continue as guest")
                val analyticsBundle = Bundle()
                analyticsBundle.putString("item_name", "Payment click continue as guest")
                AnalyticsUtils3.sendFirebaseEvent(analyticsBundle, "select_content")
                AnalyticsUtils3.trackCleverTapEvent("koolkost summarypage_guest_clicked", HashMap<String, Any>())
            }
            R.id.btn_pay_at_hotel -> {
                this.guestEmail = "BookingPayAtHotel"
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this, "", dbHelper!!.getLabel(
                            "suspend_acc_msg"
                        ), true, null, false
                    )
                    return
                }
                if (validateBookingForm()) {
                    if (!addOns!!.isEmpty()) {
                        // Reads as: a captcha exists, is visible and fails validation. Only in
                        // that case does the click stop at the captcha.
                        if (!(captchaView == null || !captchaView!!.isVisible() || captchaView!!.validate())) {
                            captchaView!!.requestFocus()
                            scrollToTop()
                            return
                        } else {
                            categorizeAddOns(true, false)
                            return
                        }
                    }
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =-1
                    onPayButtonClicked()
                    return
                }
                if (captchaView != null && captchaView!!.isVisible()) {
                    captchaView!!.reset()
                }
            }

            R.id.btn_pay_now -> {
                guestEmail = "BookingPayNow"
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this,
                        "",
                        dbHelper!!.getLabel("suspend_acc_msg"),
                        true,
                        null,
                        false
                    )
                    return
                }
                if (validateBookingForm()) {
                    if (!addOns!!.isEmpty()) {
                        categorizeAddOns(false, false)
                        return
                    }
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =-1
                    proceedToPayment()
                    return
                }
                if (captchaView != null && captchaView!!.isVisible()) {
                    captchaView!!.reset()
                }
            }
            // Books a zero-amount stay. It builds the guest and payment object from the session,
            // preferring the logged-in user's email, and hands the encrypted data to
            // ZeroPaymentHandler.
            R.id.zero_payment_button -> {

                val sessionModel: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
                var email: String? = sessionModel.mGuestEmail
                if (appPreferences!!.loginUser != null && !TextUtils.isEmpty(appPreferences!!.loginUser!!.email)) {
                    email = appPreferences!!.loginUser!!.email
                }
                val token: String? = if (!TextUtils.isEmpty(appPreferences!!.getOAuthToken())) appPreferences!!.getOAuthToken() else null
                val salt: String? = if (!TextUtils.isEmpty(booking!!.mSalt)) booking!!.mSalt else null
                val userId: String? = if (!TextUtils.isEmpty(appPreferences!!.loginUser?.id)) appPreferences!!.loginUser?.id else null
                val guestEmail: String? = if (!TextUtils.isEmpty(email)) email else null
                val amount: String? = null
                // Example: "+447911123456" is sent as "447911123456". Empty fields are sent as
                // null rather than as empty strings.
                var phoneNumber: String? = sessionModel.mPhoneNumber

                if(!TextUtils.isEmpty(phoneNumber) && phoneNumber!!.contains("+"))
                {
                    phoneNumber = phoneNumber.replace("+","")
                }

                val title: String? = if (!TextUtils.isEmpty(sessionModel.mTitle)) sessionModel.mTitle else null
                val firstName: String? = if (!TextUtils.isEmpty(sessionModel.mFirstName)) sessionModel.mFirstName else null
                val lastName: String? = if (!TextUtils.isEmpty(sessionModel.mLastName)) sessionModel.mLastName else null
                val phone: String? = if (!TextUtils.isEmpty(phoneNumber)) phoneNumber else null
                val guestCode: String? = if (!TextUtils.isEmpty(AppsFlyerLib.getInstance().getAppsFlyerUID(this))) AppsFlyerLib.getInstance().getAppsFlyerUID(this) else null
                // deeplinkFlag is true when no deep link is pending.
                val deeplinkFlag: Boolean = !BelmeLioApp.pendingDeepLinkFlag
                val analyticsData: String? = null
                val pgToken: String = "false"

                val guest = GuestObject(
                    title, firstName, lastName, phone, guestCode
                )

                val zeroPaymentObj = ZeroPaymentObj(
                    token,
                    salt,
                    amount,
                    userId,
                    guestEmail,
                    guest,
                    deeplinkFlag,
                    "",
                    null,
                    analyticsData,
                    pgToken
                )

                val gson = GsonBuilder().create()
                val zeroPaymentData: String = gson.toJson(zeroPaymentObj)

                // When encryption fails the request still goes out with empty data
                var encodedData: String? = ""
                try {
                    encodedData =
                        AppUtil.encryptAndEncode(
                            zeroPaymentData,
                            appPreferences!!.getTmpData()
                        )
                } catch (e: Exception) {

                    if (appPreferences != null && appPreferences!!.isLoggedIn) {
                        AppUtils2.reportError(
                            e,
                            AppUtil.classTag(this)
                        )
                    }
                }
                val response = DataModelResponse()
                response.data = encodedData
                ZeroPaymentHandler.handleZeroPaymentResponse(
                    response,
                    this,
                    this@KoolKostReviewBookingActivity,
                    appPreferences
                )
            }
            R.id.btn_sign_in -> {
                this.guestEmail = "BookingLogin"
                AppUtils.openLoginForResultWithMessage(
                    "Bookings Summary Screen",
                    this,
                    "",
                    true,
                    false,
                    appPreferences
                )
                AnalyticsUtils3.trackCleverTapEvent(
                    "koolkost summarypage_login_clicked",
                    HashMap<String, Any>()
                )
            }
            R.id.crossBtn -> {
                bannerLayout!!.visibility = View.GONE
                addOnsLayoutView!!.visibility = View.GONE
            }
            R.id.img_cross_redcash_message -> {
                bookingInfoView!!.visibility = View.GONE
            }
            // The apply button toggles. When it is selected (a code is applied) the tap removes
            // the code; otherwise it applies the typed code.
            R.id.btn_use_promo_code -> {
                hideKeyboard(view)
                if (view!!.isSelected) {
                    removePromoCode()
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on X to remove promo code on hotel booking summary screen"
                    )
                } else {
                    // Codes shorter than two characters are refused on the device with
                    // "pm_coupon_code_required".
                    if (TextUtils.isEmpty(promoCodeInput!!.text.toString()) || promoCodeInput!!.text.length < 2) {
                        promoCodeInput!!.requestFocus()
                        promoCodeInput!!.error =
                            dbHelper!!.getLabel("pm_coupon_code_required")
                    } else {
                        // The input and button stay disabled until onSuccess 18 or onError 18
                        // re-enables them.
                        promoCodeInput!!.isEnabled = false
                        applyPromoButton!!.isEnabled = false
                        progressBar!!.visibility = View.VISIBLE
                        val couponCode = promoCodeInput!!.text.toString()
                        val bookingApiClient = BookingApiClient(this)
                        bookingApiClient.applyCoupon(couponCode, bookingSalt, null, promoCode, true, null)
                        val firebaseBundle = Bundle()
                        firebaseBundle.putString("item_name", "payment apply promo")
                        firebaseBundle.putString("coupon", couponCode)
                        AnalyticsUtils3.sendFirebaseEvent(firebaseBundle, "select_content")
                    }
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on apply promo button on hotel booking summary screen"
                    )
                }
            }
            R.id.chk_promo_code -> {
                if (booking!!.isAccountSuspended) {
                    UiUtils.showAlertDialog(
                        this,
                        "",
                        dbHelper!!.getLabel("suspend_acc_msg"),
                        true,
                        null,
                        false
                    )
                    couponCheckBox!!.isChecked = false
                } else if (couponCheckBox!!.isChecked) {
                    // Red Cash sale bookings cannot take a promo: the box is unticked again and
                    // the sale's message appears as a toast.
                    if (booking != null && booking!!.redCashSale != null && booking!!.redCashSale.isRedcashsale) {
                        couponCheckBox!!.isChecked = false
                        val redcashPromoMessage = booking!!.redCashSale.redCashSalePromoMessage
                        UiUtils.showToast(this, redcashPromoMessage ?: "", false)
                    } else {
                        promoCodeLayout!!.visibility = View.VISIBLE
                        applyPromoButton!!.visibility = View.VISIBLE
                        AnalyticsUtils3.trackCleverTapEvent(
                            "koolkost summarypage_tap_promocode",
                            HashMap<String, Any>()
                        )
                    }
                } else {
                    // Unticking the box with a code applied hides the savings note and removes the
                    // code on the server.
                    if (promoApplied) {
                        setDiscountVisible(false)
                        removePromoCode()
                    }
                    promoCodeLayout!!.visibility = View.GONE
                    promoMessageView!!.visibility = View.GONE
                    promoCodeInput!!.setText("")
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_untap_promocode",
                        HashMap<String, Any>()
                    )
                }
            }
            // Booking for myself locks the form, fills it from the profile and reloads the
            // add-ons.
            R.id.rb_myself -> {
                setLayoutEnabled(formLayout, false)
                prefillUserInfo()
                fetchAddOns()
            }
            // Booking for someone else unlocks and clears the form and resets the dial code to the
            // domain's country. It also sets pendingDeepLinkFlag, so later nationality picks are
            // copied into the app's sessionCount.
            R.id.rb_someonelse -> {
                setLayoutEnabled(formLayout, true)
                this.firstNameLayout!!.editText!!.setText("")
                this.lastNameLayout!!.editText!!.setText("")
                UiUtils.selectCountry(countryCodeSpinner, appPreferences!!.getDomainName())
                this.phoneInput!!.setText("")
                this.firstNameLayout!!.editText!!.requestFocus()
                BelmeLioApp.pendingDeepLinkFlag = true
                if (appPreferences!!.nationalityData == null) {
                    restoreNationality()
                } else {
                    setNationalityState(false)
                }
            }

            R.id.txt_booking_condition_title -> {
                if (!TextUtils.isEmpty(this.bookingConditionsUrl)) {

                    LabelLoader.fetchLabel(
                        this@KoolKostReviewBookingActivity,
                        "bk_belmelio_policy",
                        object : TranslationCallback {
                            override fun onTranslationsLoaded(labels: HashMap<String, String>?) {}
                            override fun onTranslated(termsPolicyHtml: String) {
                                // The link is disabled for 500 ms once the policy text arrives,
                                // and the sheet opens only while the activity is neither finishing
                                // nor destroyed.
                                this@KoolKostReviewBookingActivity.bookingConditionsView!!.isEnabled = false
                                Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                                    override fun run() {
                                        this@KoolKostReviewBookingActivity.bookingConditionsView!!.isEnabled = true
                                    }
                                }, 500)
                                if (!this@KoolKostReviewBookingActivity.isFinishing && !this@KoolKostReviewBookingActivity.isDestroyed) {
                                    val fragment =
                                        BelmelioPolicyBottomSheetDialog.newInstance(termsPolicyHtml, this@KoolKostReviewBookingActivity.bookingConditionsUrl)
                                    fragment.show(this@KoolKostReviewBookingActivity.supportFragmentManager, "")
                                }
                            }
                        })
                    AnalyticsUtils3.sendGaCategoryAction(
                        "Hotel Booking Summary Screen",
                        "Click on booking conditions link on hotel booking summary screen"
                    )
                    val bundle = Bundle()
                    bundle.putString("item_name", "Click on booking conditions on summary screen")
                    AnalyticsUtils3.sendFirebaseEvent(bundle, "select_content")
                }
            }
            R.id.chk_booking_condition -> {
                if (this.bookingConditionCheckBox!!.isChecked) {
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_tap_agreecondition",
                        HashMap<String, Any>()
                    )
                } else {
                    AnalyticsUtils3.trackCleverTapEvent(
                        "koolkost summarypage_untap_agreecondition",
                        HashMap<String, Any>()
                    )
                }
            }
            R.id.txt_country_code -> countryCodeSpinner!!.performClick()
            R.id.txt_user_title -> genderSpinner!!.performClick()
            R.id.txt_nationality -> {
                // Tag 10 tells onItemSelected that the guest opened the spinner, so the next pick
                // ticks the hygiene box and turns the membership flag on.
                this.countrySpinner!!.setTag(10)
                this.countrySpinner!!.performClick()
            }

            R.id.txt_total_payable_value -> {
                var bookingPriceBreakUp: BookingPriceBreakUpDialog? = null
                bookingPriceBreakUp = BookingPriceBreakUpDialog()
                bookingPriceBreakUp!!.booking = booking
                val addOnList = addOns
                // The price breakdown's paxCount takes roomId.
                val paxCount: Int = roomId
                bookingPriceBreakUp!!.addOns = addOnList
                bookingPriceBreakUp!!.paxCount = paxCount
                bookingPriceBreakUp!!.category = "KOOLKOST"
                if (supportFragmentManager != null) {
                    bookingPriceBreakUp!!.show(supportFragmentManager,"Rate Previous Stay")
                }
            }

            R.id.txt_total_payable_value1 -> {
                var bookingPriceBreakUp: BookingPriceBreakUpDialog? = null
                bookingPriceBreakUp = BookingPriceBreakUpDialog()
                bookingPriceBreakUp!!.booking = booking
                val addOnList = addOns
                val paxCount = roomId
                bookingPriceBreakUp!!.addOns = addOnList
                bookingPriceBreakUp!!.paxCount = paxCount
                bookingPriceBreakUp!!.category = "KOOLKOST"
                if (supportFragmentManager != null) {
                    bookingPriceBreakUp!!.show(
                        supportFragmentManager,
                        "Rate Previous Stay"
                    )
                }
            }

            // For logged-in users, highlights the myself radio with a showcase overlay after 500
            // ms. When the keyboard is up it is hidden first, and the delayed task is
            // ShowcaseDismissTask.
            R.id.view_guest_info -> {
                if (appPreferences!!.isLoggedIn) {
                    if (isDialogShown) {
                        hideKeyboard(view)
                    }
                    try {
                        val showCaseView = FancyShowCaseView.Builder(this)
                            .focusOn(
                                payNowRadio!!
                            )
                            .closeOnTouch(true)
                            .backgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_translucent_40
                                )
                            )
                            .enterAnimation(
                                AnimationUtils.loadAnimation(
                                    this,
                                    R.anim.anim_fade_in
                                )
                            )
                            .exitAnimation(
                                AnimationUtils.loadAnimation(
                                    this,
                                    R.anim.anim_fade_out
                                )
                            )
                            .focusShape(FocusShape.ROUNDED_RECTANGLE)
                            .build()
                        if (isDialogShown) {
                            Handler().postDelayed(
                                ShowcaseDismissTask(this, showCaseView),
                                500
                            )
                        } else {
                            // Any showcase already on screen is hidden before this one shows.
                            showCaseView.removeView()
                            val finalShowCaseView = showCaseView
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    try {
                                        if (!this@KoolKostReviewBookingActivity.isFinishing) {
                                            FancyShowCaseView.hideCurrent(
                                                this@KoolKostReviewBookingActivity
                                            )
                                            finalShowCaseView.show()
                                        }
                                    } catch (e: Exception) {
                                        val code: Int = KoolKostReviewBookingActivity.DEFAULT_CODE
                                        if (appPreferences != null && appPreferences!!.isLoggedIn) {
                                            ErrorLogger2()
                                            ErrorLogger2.logError(
                                                AppUtil.classTag(this),
                                                e.message,
                                                e
                                            )
                                        }
                                    }
                                }
                            }, 500)
                        }
                    } catch (e: Exception) {
                        if (appPreferences != null && appPreferences!!.isLoggedIn) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message,
                                e
                            )
                        }
                    }
                }
            }
        }

    }

    lateinit var mAddonsLayout: LinearLayout
    lateinit var mScrollView: NestedScrollView
    lateinit var mHotelImageView: ImageView
    lateinit var mHotelNameTextView: TextView
    lateinit var mHotelAddressTextView: TextView
    lateinit var mRoomTypeTextView: TextView
    lateinit var mRoomFacilitiesTextView: TextView
    lateinit var mCheckInTitleTextView: TextView
    lateinit var mCheckInDateTextView: TextView
    lateinit var mCheckOutTitleTextView: TextView
    lateinit var mCheckOutDateTextView: TextView
    lateinit var mNightValueTextView: TextView
    lateinit var mBookingConditionCheckBox: CheckBox
    lateinit var mBookingConditionTextView: TextView

    lateinit var mDiscountTextView: TextView
    lateinit var txtUserTitle: TextView
    lateinit var mPromoCodeCheckBox: CheckBox
    lateinit var mPromoCodeEditText: EditText
    lateinit var mApplyPromoCodeButton: Button
    lateinit var mPromoCodeProgressBar: ProgressBar
    lateinit var mPromoCodeMsgTextView: TextView
    lateinit var mPromoCodeLayout: LinearLayout
    lateinit var mRootPriceWithInclusiveView: TextView
    lateinit var mRootPricePerNightView: TextView
    lateinit var mPayableAmountLayout: View
    lateinit var mTotalPayableTitleTextView: TextView
    lateinit var mTotalPayableValueTextView: TextView
    lateinit var mTaxTitleTextView: TextView
    lateinit var mTaxValueTextView: TextView
    var mDialCountyCode: String? = null

    lateinit var mPartialPaymentLayout: LinearLayout
    lateinit var mPartialPaymentPerTv: TextView
    lateinit var mPartialPaymentAmountTv: TextView
    lateinit var mBookingForTitle: TextView
    lateinit var mRedCashMessageRelativeLayout: View
    lateinit var mRedCashMessageTextView: TextView
    lateinit var mFooterRefundableView: View
    lateinit var mRlHygieneRelativeLayout: RelativeLayout
    lateinit var mHygieneTextView: TextView
    lateinit var mRefundableTextView: TextView
    lateinit var mInputLayoutEmail: AdvanceTextInputLayout
    lateinit var mBookingForRadioGroup: RadioGroup
    lateinit var mButtonPayNow: AppCompatRadioButton
    lateinit var mBookingForOtherRadioButton: AppCompatRadioButton
    lateinit var mGuestSpinner: Spinner
    lateinit var mGuestInfoParents: LinearLayout
    lateinit var mGuestInfoLayout: LinearLayout
    lateinit var mGuestInfoHeaderView: View
    lateinit var mInputLayoutFirstName: TextInputLayout
    lateinit var mInputLayoutLastName: TextInputLayout
    lateinit var mDividerView2: View
    lateinit var mPhoneEditText: EditText
    lateinit var mGuestNationalitySpinner: Spinner
    lateinit var mGuestNationalityCodeTextView: TextView
    lateinit var mGuestNationalityIcon: ImageView
    lateinit var mGuestNationalityTextView: TextView
    lateinit var mGuestNationalityCheckBox: CheckBox
    lateinit var mSpnCode: Spinner
    lateinit var mTxtCountryCode: TextView
    lateinit var mTxtPhone: TextView
    lateinit var mLoginLayout: LinearLayout
    lateinit var mGuestButton: Button
    lateinit var mSignInButton: Button
    lateinit var mLayoutPayment: LinearLayout
    var mNuPicks: ArrayList<AddOn>? = null
    lateinit var mPayAtHotelButton: PayAtHotelButton
    lateinit var mPayNowButton: Button
    lateinit var mBusinessAccountDiscountTextView: TextView
    lateinit var mBusinessPaymentButton: Button
    lateinit var mBusinessPaymentLayout: RelativeLayout
    lateinit var summaryViewModel: BookingSummaryViewModel
    var mBusinessUserTitle: TextView? = null
    var mBusinessUserLogo: TextView? = null
    lateinit var mExpandCollapseIcon: ImageView
    lateinit var mGuestErrorLayout: View
    var mGuestCountSpinnerTextView: TextView? = null
    var mCaptchaView: CaptchaView? = null

    lateinit var mOwnedBy: TextView
    lateinit var mActualNameLayout: View
    lateinit var mLayoutEc: LinearLayout
    lateinit var mLayoutLc: LinearLayout
    lateinit var mRootLayoutEcLc: LinearLayout
    lateinit var mCheckInCheckOutUpperLabelTv: TextView
    lateinit var mCheckInCheckOutDownLabelTv: TextView
    lateinit var mRoomsCountTv: TextView
    lateinit var mGuestCountTv: TextView
    lateinit var mUpperRoomInfoTv: TextView
    lateinit var mAmountToBePaidTv: TextView
    lateinit var mAmountToBePaidValueTv: TextView
    lateinit var footerRefundable: ConstraintLayout
    lateinit var mZeroPaymentButton: Button
    lateinit var tvRefundable: TextView
    lateinit var addOnsFragmentFood: View
    lateinit var addOnsFragmentInsurance: View
    lateinit var addOnsFragmentOther: View
    lateinit var cvOtherAddons: CardView
    lateinit var addOnsFragmentTip: View
    var isFetchAddOnsRunning = false
    var priceCalcVisibilityShowing = false
    var isQuickPay = false
    var isLayoutReady = false
    var isCountryLoaded = false
    var isExtendBooking = false
    /** The screen that opened this one ("key-source" extra) and whether it came from the breakfast hotel list. */
    var keySource: String? = null
    var showBreakfastHotelList = false
    var token: String? = null
    var mGuestTitle: String? = null
    var mPropertyActualName: String? = null
    var mCountryName: String? = null

    /**
     * Builds the screen in a fixed order: layout, view model observer and wait dialog, app-wide
     * flags, view lookups and listeners, then bindNamedViews, which every later step depends on.
     * After that it reads the intent extras, runs onNewIntent on the launching intent to bind its
     * booking, fills the guest form, starts the country loader and the nationality list, and for
     * quick pay asks the view model for a booking summary.
     */
    final override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_koolkost_review_booking)
        // The view model's hotel availability LiveData is observed through LiveDataObserver kind
        // 0.
        summaryViewModel = ViewModelProvider(this)[BookingSummaryViewModel::class.java]
        summaryViewModel.hotelAvailabilityLiveData.observe(this, LiveDataObserver(this, 0))
        setDialogState(false, true)
        mNuPicks = ArrayList()
        // addOns must exist before any add-on callback, click or lifecycle method reads it.
        addOns = ArrayList()

        // App-wide state shared with other screens is reset for this booking.
        BelmeLioApp.lastSearchSource = "KOOLKOST"
        BelmeLioApp.launchCount = 0
        BelmeLioApp.isNotificationsEnabled = false
        BelmeLioApp.lastDiscountAmount = 0.0
        BelmeLioApp.isRedClubFlow = false
        BelmeLioApp.nullText = "null"

        mOwnedBy = findViewById(R.id.tvHotelActualName)
        mActualNameLayout = findViewById(R.id.rlHotelActualName)
        mLayoutEc = findViewById(R.id.ll_ec_layout)
        mLayoutLc = findViewById(R.id.ll_lc_layout)
        val layoutEcLc = findViewById<LinearLayout>(R.id.ec_lc_layout)
        mRootLayoutEcLc = findViewById(R.id.root_ec_lc_layout)
        mCheckInCheckOutUpperLabelTv = findViewById(R.id.tv_checkin_checkout_upper_label)
        mCheckInCheckOutDownLabelTv = findViewById(R.id.tv_checkin_checkout_down_label)
        mRoomsCountTv = findViewById(R.id.tv_rooms_count)
        mGuestCountTv = findViewById(R.id.tv_guest_count)
        mUpperRoomInfoTv = findViewById(R.id.tv_upper_room_info)
        mPartialPaymentPerTv = findViewById(R.id.tv_partial_payment_per)
        mPartialPaymentAmountTv = findViewById(R.id.tv_partial_payment_amount)
        mAmountToBePaidTv = findViewById(R.id.tv_amount_to_be_paid)
        mAmountToBePaidValueTv = findViewById(R.id.tv_amount_to_be_paid_value)
        footerRefundable  = findViewById(R.id.footerRefundable)
        mZeroPaymentButton = findViewById(R.id.zero_payment_button)
        mZeroPaymentButton.setOnClickListener(this)
        dbHelper!!.setTextLabel(mZeroPaymentButton, "zero_payment_btn_text")
        tvRefundable  = findViewById(R.id.tvRefundable)
        findViewById<ImageView>(R.id.crossBtn).setOnClickListener (this)
        addOnsFragmentFood  = findViewById(R.id.addOnsFragmentFood)
        addOnsFragmentInsurance  = findViewById(R.id.addOnsFragmentInsurance)
        addOnsFragmentOther  = findViewById(R.id.addOnsFragmentOther)
        cvOtherAddons  = findViewById(R.id.cvOtherAddons)
        addOnsFragmentTip  = findViewById(R.id.addOnsFragmentTip)
        mAddonsLayout = findViewById(R.id.ll_pay_now)

        mScrollView = findViewById(R.id.scroll_view)

        mHotelImageView = findViewById(R.id.img_hotel)
        mHotelNameTextView = findViewById(R.id.txt_hotel_name)
        mHotelAddressTextView = findViewById(R.id.txt_hotel_address)
        mRoomTypeTextView = findViewById(R.id.txt_room_type)
        mRoomFacilitiesTextView = findViewById(R.id.txt_room_facilities)
        mCheckInTitleTextView = findViewById(R.id.txt_check_in_title)
        mCheckInDateTextView = findViewById(R.id.txt_check_in_date)
        mCheckOutTitleTextView = findViewById(R.id.txt_check_out_title)
        mCheckOutDateTextView = findViewById(R.id.txt_check_out_date)
        mNightValueTextView = findViewById(R.id.txt_night_value)
        mBookingConditionCheckBox = findViewById(R.id.chk_booking_condition)
        mBookingConditionTextView = findViewById(R.id.txt_booking_condition_title)
        mBookingConditionCheckBox.setOnClickListener(this)
        mBookingConditionTextView.setOnClickListener(this)
        mPromoCodeCheckBox = findViewById<CheckBox>(R.id.chk_promo_code).apply {
            setOnCheckedChangeListener(this@KoolKostReviewBookingActivity)
        }
        mPromoCodeCheckBox.setOnClickListener(this)

        mPromoCodeLayout = findViewById(R.id.ll_promo_code)
        mPromoCodeEditText = findViewById<EditText>(R.id.et_promo_code).apply {
            addTextChangedListener(this@KoolKostReviewBookingActivity)
        }

        mApplyPromoCodeButton = findViewById(R.id.btn_use_promo_code)
        mPromoCodeProgressBar = findViewById(R.id.pb_apply_promo)
        mApplyPromoCodeButton.setOnClickListener(this)
        mPromoCodeMsgTextView = findViewById(R.id.txt_promo_code_msg)
        mDiscountTextView = findViewById(R.id.txt_inclusive_all)
        mRootPricePerNightView = findViewById(R.id.txt_room_night_count)
        mRootPriceWithInclusiveView = findViewById(R.id.txt_total_savings)
        mPayableAmountLayout = findViewById(R.id.ll_payable_amount)
        mTotalPayableTitleTextView = findViewById(R.id.txt_total_payable_title)
        mTotalPayableValueTextView = findViewById(R.id.txt_total_payable_value)
        mTaxTitleTextView = findViewById(R.id.txt_total_payable_title1)
        mTaxValueTextView = findViewById(R.id.txt_total_payable_value1)
        mPartialPaymentLayout = findViewById(R.id.cl_partial_payment)
        mBookingForTitle = findViewById(R.id.txt_booking_for_title)
        findViewById<View>(R.id.img_cross_redcash_message).setOnClickListener(this)
        mRedCashMessageRelativeLayout = findViewById(R.id.rl_redcash_message)
        mRedCashMessageTextView = findViewById(R.id.txt_sign_in_to_earn_red_cash)
        mFooterRefundableView = findViewById(R.id.divider)
        mRlHygieneRelativeLayout = findViewById(R.id.rl_hygiene_tag)
        mHygieneTextView = findViewById(R.id.tv_hygiene_pass_txt)
        mRefundableTextView = findViewById(R.id.txt_refundable)

        // Apply the fetch settings on the config's executor, then fetch and activate
        priceCalculator = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // Fetched config values are reused for at least 84 seconds before a new fetch. The
        // fetch-and-activate completion goes to DispatchingCallback2 kind 10.
        settingsBuilder.setMinimumFetchIntervalInSeconds(84L)
        val configSettings = FirebaseRemoteConfigSettings(settingsBuilder)
        val calculator = priceCalculator
        calculator.setConfigSettingsAsync(configSettings)
        priceCalculator.fetchAndActivate().addOnCompleteListener(this, DispatchingCallback2(this, 10))

        try {
            val ecIcon: Drawable? = ContextCompat.getDrawable(mRootPriceWithInclusiveView.context, R.drawable.ic_green_savings)
            mRootPriceWithInclusiveView.setCompoundDrawablesWithIntrinsicBounds(ecIcon, null, null, null)
        } catch (e: Exception) {
            val preferences = appPref
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(this),
                    e.message, e
                )
            }
        }

        mInputLayoutEmail = findViewById(R.id.input_layout_email)
        // Editing the email switches pay at hotel back on and reapplies the same three button
        // rules as onNewIntent. The pay-at-hotel button reappears only when it is offered and no
        // add-on load is running.
        val emailWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                mInputLayoutEmail.isErrorEnabled = false
                priceCalcVisibilityShowing = true
                mPayAtHotelButton.setPayAtHotelAvailability(true)
                if (pahAvailable && !isFetchAddOnsRunning) {
                    mPayAtHotelButton.visibility = View.VISIBLE
                }
                if (isPayNowAvailable) {
                    mPayNowButton.visibility = View.VISIBLE
                    mAddonsLayout.visibility = View.VISIBLE
                } else {
                    mPayNowButton.visibility = View.GONE
                    mAddonsLayout.visibility = View.GONE
                }
                if (!isPayNowAvailable && !pahAvailable) {
                    mPayNowButton.visibility = View.VISIBLE
                    mAddonsLayout.visibility = View.VISIBLE
                }
                val captchaView = mCaptchaView
                if (captchaView != null && captchaView!!.isVisible()) {
                    captchaView.reset()
                }
            }

        }
        if (mInputLayoutEmail.editText != null) {
            mInputLayoutEmail.textWatcher = emailWatcher
            mInputLayoutEmail.editText?.addTextChangedListener(mInputLayoutEmail.textWatcher)
        }

        mBookingForRadioGroup = findViewById(R.id.rg_booking_for)
        mButtonPayNow = findViewById(R.id.rb_myself)
        mBookingForOtherRadioButton = findViewById(R.id.rb_someonelse)
        mButtonPayNow.setOnClickListener(this)
        mBookingForOtherRadioButton.setOnClickListener(this)
        mGuestSpinner = findViewById(R.id.spn_gender)

        mGuestInfoParents = findViewById(R.id.ll_guest_info_parent)
        mGuestInfoParents.visibility = View.GONE

        mGuestInfoLayout = findViewById(R.id.ll_guest_info)
        mGuestInfoHeaderView = findViewById<View>(R.id.view_guest_info).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mInputLayoutFirstName = findViewById(R.id.input_layout_first_name)
        mInputLayoutLastName = findViewById(R.id.input_layout_last_name)
        mDividerView2 = findViewById(R.id.v2)
        mInputLayoutFirstName.editText?.addTextChangedListener(this)
        mInputLayoutLastName.editText?.addTextChangedListener(this)

        mPhoneEditText = findViewById<EditText>(R.id.input_number).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Drop a leading zero from the phone number
                    s.let {
                        // Example: typing "0812" replaces the 0 with a space and trims, giving
                        // "812". setText runs this watcher again, so "00812" loses one zero per
                        // pass.
                        if (it.isNotEmpty() && it[0] == '0') {
                            val chars = it.toString().toCharArray()
                            chars[0] = ' '
                            mPhoneEditText.setText(String(chars).trim())
                        }
                    }
                    val captchaView = mCaptchaView
                    if (captchaView != null && captchaView!!.isVisible()) captchaView.reset()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        mPhoneEditText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               mPhoneEditText.error = null
            }
        })

        mGuestNationalitySpinner = findViewById<Spinner>(R.id.spn_nationality).apply {
            onItemSelectedListener = this@KoolKostReviewBookingActivity
        }
        mGuestNationalityCodeTextView = findViewById(R.id.lbl_nationality)
        mGuestNationalityCheckBox = findViewById(R.id.chk_nationality)
        val nationalityLayout = findViewById<RelativeLayout>(R.id.rl_nationality)
        mGuestNationalityIcon = findViewById(R.id.img_red_arrow)
        mGuestNationalityCheckBox.setOnCheckedChangeListener(this)
        mGuestNationalityCheckBox.setButtonDrawable(R.drawable.selector_orange_checkbox)
        mGuestNationalityTextView = findViewById<TextView>(R.id.txt_nationality).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mSpnCode = findViewById<Spinner>(R.id.spn_code).apply {
            onItemSelectedListener = this@KoolKostReviewBookingActivity
        }
        mTxtCountryCode = findViewById<TextView>(R.id.txt_country_code).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mTxtPhone = findViewById(R.id.txt_phone)

        mLoginLayout = findViewById(R.id.ll_login_layout)
        mGuestButton = findViewById<Button>(R.id.btn_guest).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mSignInButton = findViewById<Button>(R.id.btn_sign_in).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mLayoutPayment = findViewById(R.id.ll_payment_layout)
        mPayAtHotelButton = findViewById<PayAtHotelButton>(R.id.btn_pay_at_hotel).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }
        mPayNowButton = findViewById<Button>(R.id.btn_pay_now).apply {
            setOnClickListener(this@KoolKostReviewBookingActivity)
        }

        mTotalPayableValueTextView.setOnClickListener(this@KoolKostReviewBookingActivity)
        mTaxValueTextView.setOnClickListener(this@KoolKostReviewBookingActivity)
        mBusinessAccountDiscountTextView = findViewById(R.id.txt_business_account_discount)
        mBusinessPaymentButton = findViewById(R.id.btn_business_user_payment)
        mBusinessPaymentLayout = findViewById(R.id.businessUserMessageRL)
        mBusinessUserTitle = findViewById(R.id.businessUserMessageTV)
        mBusinessUserLogo = findViewById(R.id.businessUserNameTV)
        mExpandCollapseIcon = findViewById(R.id.closeBusinessUserMessageIV)
        mBusinessPaymentButton.setOnClickListener(ClickDispatcher5(this, 5))
        mGuestErrorLayout = findViewById(R.id.llGuestCountAlert)
        mGuestCountSpinnerTextView = findViewById(R.id.tvGuestCountAlert)
        mCaptchaView = findViewById(R.id.mCaptchaView)
        // Must run after every m* lookup above and before anything that reads the descriptive
        // names.
        bindNamedViews()
        setInputLayoutRegexFilter(
            mInputLayoutFirstName,
            dbHelper!!,
            "special_character_regex"
        )
        setInputLayoutRegexFilter(
            mInputLayoutLastName,
            dbHelper!!,
            "special_character_regex"
        )
        setInputLayoutRegexFilter(
            mInputLayoutEmail,
            dbHelper!!,
            "email_regex"
        )
        addSpaceRemover(mInputLayoutFirstName)
        addSpaceRemover(mInputLayoutLastName)
        // Returns at once here, because no booking is bound yet. The calls made after bindBooking
        // send the request.
        fetchAddOns()
        // The platform-fee A/B flag picks the currencyCode group, "B" or "A", which is sent with
        // the add-on requests and purchases.
        if(AnalyticsUtils3.isAbTestFlagEnabled(this, "platform_fee_abtest_key")){
            currencyCode = "B"
        }else{
            currencyCode = "A"
        }

        if(intent != null && intent.hasExtra("property_actual_name")){
            mPropertyActualName = intent.getStringExtra("property_actual_name")
        }

        if(intent != null && intent.hasExtra("funnel_source")){
            funnelSource = intent.getStringExtra("funnel_source")
            BelmeLioApp.funnelSourceKey = funnelSource
        }else{
            BelmeLioApp.funnelSourceKey = "null"
        }

        if(intent != null && intent.hasExtra("Extend Booking")){
            isExtendBooking = intent.getBooleanExtra("Extend Booking", false)
        }

        if(intent != null && intent.hasExtra("key-source")){
            keySource = intent.getStringExtra("key-source")
        }
        if (intent != null && intent.hasExtra("SHOW_BREAKFAST_HOTEL_LIST")) {
            showBreakfastHotelList = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
        }
        BookingSessionHolder.getInstance().getBookingSessionModel().mIsClubMemberShipFlagAdded = false

        // Android does not pass the launching intent to onNewIntent, so it is called by hand here
        // to bind the booking that intent carries.
        onNewIntent(intent)
        prefillGuestDetails()

        // Loader id 0 is started with forceLoad, and the country list it loads reaches
        // onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
        // The nationality row's countries (cached, else fetched), as the pay step reads its choice.
        loadCountries()

        txtUserTitle = findViewById(R.id.txt_user_title)
        txtUserTitle.setOnClickListener(this)
        // The title spinner holds Mr, then Ms. A logged-in user whose gender is "male" gets
        // position 0, any other non-empty gender position 1, and no gender position 0.
        val genderTitle  = arrayOf(dbHelper!!.getLabel("pm_mr"), dbHelper!!.getLabel("pm_ms"))
        val vd = SortOptionAdapter(this, genderTitle.asList())
        mGuestSpinner.adapter = vd

        var user : LoginUserModel? = appPref.loginUser
        if(user != null && user.user != null){
            if (!TextUtils.isEmpty(user.gender)) {
                if (user.gender == "male") {
                    mGuestSpinner.setSelection(0)
                } else {
                    mGuestSpinner.setSelection(1)
                }
            } else {
                mGuestSpinner.setSelection(0)
            }
        }

        mGuestSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    mGuestTitle = "male"
                    dbHelper!!.setTextLabel(txtUserTitle, "pm_mr")
                } else {
                    mGuestTitle = "female"
                    dbHelper!!.setTextLabel(txtUserTitle, "pm_ms")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        UiUtils.setBoldTextFont(mHotelNameTextView)
        UiUtils.setRegularTextFont(mHotelAddressTextView)
        UiUtils.setBoldTextFont(mRoomTypeTextView)
        UiUtils.setRegularTextFont(mCheckInTitleTextView)
        UiUtils.setRegularTextFont(mCheckOutTitleTextView)
        UiUtils.setBoldTextFont(mCheckInDateTextView)
        UiUtils.setBoldTextFont(mCheckOutDateTextView)
        UiUtils.setBoldTextFont(mNightValueTextView)
        UiUtils.setRegularCheckBoxFont(mPromoCodeCheckBox)
        UiUtils.setRegularTextFont(mPromoCodeEditText)
        UiUtils.setRegularTextFont(mPromoCodeMsgTextView)
        UiUtils.setBoldButtonFont(mApplyPromoCodeButton)
        UiUtils.setRegularTextFont(mTotalPayableTitleTextView)
        UiUtils.setBoldTextFont(mTotalPayableValueTextView)
        UiUtils.setRegularTextFont(mTaxTitleTextView)
        UiUtils.setBoldTextFont(mTaxValueTextView)
        UiUtils.setRegularTextFont(mDiscountTextView)
        UiUtils.setRegularTextFont(mRootPricePerNightView)
        UiUtils.setRegularTextFont(mRootPriceWithInclusiveView)
        UiUtils.setBoldButtonFont(mButtonPayNow)
        UiUtils.setBoldButtonFont(mBookingForOtherRadioButton)
        UiUtils.setRegularTextFont(txtUserTitle)
        UiUtils.setRegularTextFont(mBookingConditionTextView)
        UiUtils.setRegularTextFont(mOwnedBy)
        UiUtils.setBoldButtonFont(mPayAtHotelButton)
        UiUtils.setRegularButtonFont(mPayNowButton)
        if (intent != null && intent.hasExtra("extra_is_quick_pay")) {
            isQuickPay = intent.getBooleanExtra("extra_is_quick_pay", false)
            token = intent.getStringExtra("extra-ca-token")
            siteId = intent.getStringExtra("site_id")
            // Quick pay with a site id asks the view model for the booking summary using the
            // long-stay search values. Without a site id, nothing is requested here.
            if (isQuickPay) {
                var isQuickBookFromHome = false
                var roomName: String? = ""
                var roomCode: String? = ""
                if (intent.hasExtra("extra_is_quick_book_from_home")) {
                    isQuickBookFromHome =
                        intent.getBooleanExtra("extra_is_quick_book_from_home", false)
                    roomName = intent.getStringExtra("extra_room_name")
                    roomCode = intent.getStringExtra("extra_room_code")
                }
                val ls: LongStaySession = LongStaySession.get();
                if (intent.hasExtra("site_id")) {
                    summaryViewModel.submitBookingSummary(
                        siteId,
                        ls.getLongStayCheckIn(),
                        ls.getLongStayCheckout(),
                        ls.mNumOfRoomsLongStay,
                        ls.mNumOfGuests,
                        appPref.locale,
                        appPref.currencyUpper,
                        token,
                        isQuickBookFromHome,
                        roomName,
                        roomCode,
                        true,
                        false,
                        "")
                }
            } else {
                isQuickPay = false
                fetchAddOns()
            }
        } else {
            isQuickPay = false
            fetchAddOns()
        }

        val config = appPref
        // Logged-in users do not get the captcha.
        if (config != null && config.isLoggedIn) {
            mCaptchaView!!.setVisible(false)
        }
        mButtonPayNow.setButtonDrawable(R.drawable.selector_radio_btn_orange)
        mBookingForOtherRadioButton.setButtonDrawable(R.drawable.selector_radio_btn_orange)
        ClickUtils.setOnSingleClickListener(
			mTaxValueTextView, TaxValueClickListener(
				this, 0))
        ClickUtils.setOnSingleClickListener(
			mTotalPayableValueTextView, TotalPayableClickListener(
				this, 0))
    }
    lateinit var countryCodeSpinner: Spinner
    lateinit var containerLayout: LinearLayout
    lateinit var extraBedText: TextView
    var hotelActualName: String? = null
    lateinit var bookingAddOnLayout: RelativeLayout
    var isBookingFormValid: Boolean = false
    var continueDialog: Dialog? = null
    lateinit var footerLayout: ConstraintLayout
    lateinit var dialCodeView: TextView
    lateinit var scrollView: NestedScrollView
    var roomCount: Int = 0
    var infoText: String? = ""

    /**
     * EventBus subscriber, registered in onStart and unregistered in onStop. "BottomSheetPayNow"
     * and "BottomSheetPah" replay the pay-now and pay-at-hotel clicks from a bottom sheet, with
     * the same validation. Any other event comes from the add-on list: it refreshes the price,
     * updates the picked counter, and enables continueDialog's continue button only while the
     * counter is above zero.
     */
    @Subscribe
    open fun onEvent(event: MessageEvent) {
        if (event.from== "BottomSheetPayNow"){
            if (validateBookingForm()) {
                if (!addOns!!.isEmpty()) {
                    categorizeAddOns(false, false)
                } else {
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id = -1
                    proceedToPayment()
                }
            } else {
                if (captchaView != null && (captchaView as CaptchaView).isVisible()) {
                    captchaView!!.reset()
                }
            }
        }else if (event.from== "BottomSheetPah"){
            if (validateBookingForm()) {
                if (!addOns!!.isEmpty()) {
                    if (captchaView != null && (captchaView as CaptchaView).isVisible()) {
                        if (!captchaView!!.validate()) {
                            captchaView!!.requestFocus()
                            scrollToTop()
                        } else {
                            categorizeAddOns(true, false)
                        }
                    } else {
                        categorizeAddOns(true, false)
                    }
                } else {
                    BookingSessionHolder.getInstance().bookingSessionModel.booking_add_on_id =
                        -1
                    onPayButtonClicked()
                }
            } else {
                if (captchaView != null && (captchaView as CaptchaView).isVisible()) {
                    captchaView!!.reset()
                }
            }
        }else{
            updatePriceDisplay()
            if (event.from_remaining_addons != null && (event.from_remaining_addons.equals(
                    "plus_remaining_addons",
                    ignoreCase = true
                )) ||
                (event.from_remaining_addons.equals("is_checked_remaining_addons", ignoreCase = true))
            ) {
                // Example: picking two add-ons and dropping one leaves the counter at 1, so
                // continue stays enabled. A counter event sets the value directly.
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
                nightCount = event.counter
            }
            if (continueDialog != null) {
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
            // Add-on analytics are forwarded only when the event carries a non-empty map and
            // add-ons are loaded.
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
        // Example: a root height of 2000 px with a visible-frame bottom of 1200 gives 800 px of
        // keyboard, which is above 300, so isDialogShown becomes true.
        val r = Rect()
        scrollView.getWindowVisibleDisplayFrame(r)
        val screenHeight = scrollView.getRootView().height

        val keypadHeight = screenHeight - r.bottom
        Logger3.log("onGlobalLayout", "keypadHeight = $keypadHeight")
        isDialogShown = keypadHeight > screenHeight * 0.15
        Logger3.log("mIsKeyboardVisible", isDialogShown.toString() + "")

    }

    /**
     * Handles both spinners. A dial-code pick writes its code next to the phone box and clears the
     * phone error. A nationality pick shows the country name, stores its id app-wide, ticks the
     * hygiene box if the guest opened the spinner (tag 10), resets the tag and reports the choice
     * to analytics. Both reset a shown captcha.
     */
    final override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (parent === countryCodeSpinner) {
            val code = parent.getItemAtPosition(position) as CountryModel
            // dialCodeView holds the prefix that validateBookingForm joins to the digits.
            dialCodeView.text = code.countryCodeStr
            phoneInput.error = null
            if (captchaView != null) {
                if ((captchaView as CaptchaView).isVisible()) {
                    captchaView!!.reset()
                }
            }
        } else  if (parent === countrySpinner) {
            val country = parent.getItemAtPosition(position) as Country
            // extraBedText is the nationality text view (see bindNamedViews).
            extraBedText.text = country.name

            BelmeLioApp.launchCount = country.id
            if (captchaView != null) {
                if ((captchaView as CaptchaView).isVisible()) {
                    captchaView!!.reset()
                }
            }
            if (countrySpinner.tag != null && (countrySpinner.tag as Int) == 10) {
                hygienePassCheckBox.isChecked = true
                BelmeLioApp.isMembershipFlow = true
            }
            countrySpinner.tag = 0
            if (BelmeLioApp.pendingDeepLinkFlag) {
                BelmeLioApp.sessionCount = country.id
            }
            val name = country.name
            val map = hashMapOf("type" to "selected")
            AnalyticsUtils3.putAndTrack(name, map, "country", "nationality_selected", map)

        }
    }

    /**
     * Reads the booking handed over by the previous screen: availability flags, rate plan, room
     * type and other extras. It then binds the booking and saves it as an incomplete booking so it
     * can be resumed. It runs from onCreate for the launching intent and from the system for later
     * intents.
     */
    final override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            if (intent.hasExtra("accommodation_type")) {
                // accommodation_type becomes currencyLabel, which is appended to the
                // partial-payment "bs_amount_to_paid_hotel" label.
                currencyLabel = intent.getStringExtra("accommodation_type")
            }
            if (intent.hasExtra("extra_hotel_data")) {
                val bookingModel =
                    intent.getSerializableExtra("extra_hotel_data") as HotelAvailabilityModel?
                pahAvailable = intent.getBooleanExtra("extra_pah_availability", true)
                // Both availability flags default to true when their extra is missing. The three
                // button rules match the email watcher's.
                isPayNowAvailable = intent.getBooleanExtra("extra_pay_now_availability", true)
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
                // Extras go to fields as read here: EXTRA_PARTIAL_PAYMENT into roomCount and
                // EXTRA_IS_ABANDON_BOOKING into isBookingForOther. The two Red Cash flags are read
                // but not kept.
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
                        // In-app popup data for this hotel is dropped, looking only at the first
                        // two entries.
                        val inappData: ArrayList<InAppPopupDataModel?>?
                        inappData = BookingCache.inAppPopupData
                        if (inappData != null) {
                            if (inappData.size > 0) {
                                if (inappData[0]?.slug
                                                ==bookingModel.mBooking.mHotelSlug) {
                                    inappData.removeAt(0)
                                } else if (inappData.size > 1 && inappData[1]?.slug
                                    == bookingModel.mBooking.mHotelSlug
                                ) {
                                    inappData.removeAt(1)
                                }
                                BookingCache.saveInAppPopupData(inappData)
                            }
                        }
                        var redClubMemberShipId: String? = ""
                        var userClubMembershipId: String? = ""
                        var incompleteBooking: IncompleteBookingModel? = null
                        val orderBookings =
                            BookingCache.getKoolkostIncompleteBookings()
                        if (orderBookings != null) {
                            if (orderBookings.size > 0) {
                                incompleteBooking = orderBookings[0]
                                if (incompleteBooking != null) {
                                    // RedClub membership ids carry over only from a stored booking
                                    // with the same booking id, compared ignoring case.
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
                        // A new incomplete booking built from the intent's booking is saved with
                        // saveIncompleteBooking, with hotelImg set to the booking's lead image.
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
                        incompleteBookingModel.userTempCurrency = BookingCache.currencyUpper
                        incompleteBookingModel.userTempDomain = BookingCache.getDomainName()
                        incompleteBookingModel.redClubMemberShipId = redClubMemberShipId
                        incompleteBookingModel.userClubMembershipId = userClubMembershipId
                        incompleteBookingModel.totalDiscountPercent =
                            bookingModel.mBooking.totalDiscountPercent
                        incompleteBookingModel.propertyActualPrice =
                            bookingModel.mBooking.mMrpAmount
                        incompleteBookingModel.hotelImg = addonsSummary
                        incompleteBookingModel.propertySiteId =
                            bookingModel.mBooking.mSiteId
                        // In the complete-booking flow, the stored RedClub choice carries over and
                        // the add-on totals restart. tipAmount becomes the net amount, plus a tax
                        // amount that has just been reset to 0 for full payments.
                        if (promoCode.equals(
                                getString(R.string.homepage_completebooking),
                                ignoreCase = true
                            )
                        ) {
                            if (incompleteBooking != null) {
                                incompleteBookingModel.isRedClubChecked = incompleteBooking.isRedClubChecked
                            }
                            AddOnAnalytics.taxAmount =0.0
                            AddOnAnalytics.selectedAddOnSummary = getString(R.string.homepage_completebooking)
                            if (booking.is_partial_payment) {
                                AddOnAnalytics.tipAmount = incompleteBookingModel.dataModel.mBooking.mDisplayNetAmount.toDouble()
                            } else {
                                AddOnAnalytics.tipAmount = (incompleteBookingModel.dataModel.mBooking.mDisplayNetAmount.toDouble() +
                                        AddOnAnalytics.taxAmount)
                            }

                        } else {
                            AddOnAnalytics.selectedAddOnSummary = ""
                        }
                        incompleteBookingModel.endTime =
                            DateUtils.toMillis(bookingModel.mBooking.mCheckInDate)
                        BookingCache.saveIncompleteBooking(incompleteBookingModel)
                        // A suspended account gets an alert, and the rest of this method is
                        // skipped.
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
                // A second copy, which also records the partial-payment value, is saved when a
                // general incomplete booking exists and the room is not a sale room.
                // isWelcomeShown is set along with it.
                if (bookingModel != null && bookingModel.mBooking != null) {
                    if (BookingCache.incompleteBooking != null) {
                        if(roomType!=null&& !roomType!!.mSaleRoom){
                            var redClubMemberShipId: String? = ""
                            var userClubMembershipId: String? = ""
                            var incompleteBooking: IncompleteBookingModel? = null
                            if (BookingCache.incompleteBooking != null) {
                                incompleteBooking = BookingCache.incompleteBooking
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
                                BookingCache.currencyUpper
                            incompleteBookingModel.userTempDomain = BookingCache.getDomainName()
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
                                DateUtils.toMillis(bookingModel.mBooking.mCheckInDate)
                            BelmeLioApp.isWelcomeShown = true
                            BookingCache.saveIncompleteBooking(incompleteBookingModel)
                        }
                    }
                }

            }
            // Reached for every non-null intent, unless the suspended-account return ran first.
            AddOnAnalytics.selectedAddOnSummary = ""

        }
    }

    /**
     * Saves the add-on state into the first stored long-stay incomplete booking whenever the
     * screen leaves the foreground, so a resumed booking shows the same picks and total. Nothing
     * is saved when there are no stored bookings or no add-ons.
     */
    final override fun onPause() {
        super.onPause()
        val orderBookings = BookingCache.getKoolkostIncompleteBookings()
        if (orderBookings != null && orderBookings.size > 0) {
            incompleteBooking = orderBookings[0]
            if (incompleteBooking != null && addOns!!.size > 0) {
                incompleteBooking!!.addOnsList = addOns
                if (addOns!!.size > 0) {
                    // The id of the last add-on in the list is stored as the tip add-on id.
                    incompleteBooking!!.tipAddOnSelectedId = addOns!![addOns!!.size - 1].site_add_on_id
                }
                // Any chosen add-on sets the stored discount percent to 0.
                for (addon in addOns!!) {
                    if (addon.isChecked || addon.foodQuantity > 0) {
                        incompleteBooking!!.totalDiscountPercent = 0
                        break
                    }
                }
                // Example: tipAmount 500.0 with add-ons 50.0 stores "450.0" for a partial-payment
                // booking and "500.0" otherwise.
                if (booking.is_partial_payment) {
                    incompleteBooking!!.dataModel.mBooking.mDisplayNetAmount =
                        (AddOnAnalytics.tipAmount-(AddOnAnalytics.taxAmount)).toString()
                } else {
                    incompleteBooking!!.dataModel.mBooking.mDisplayNetAmount =AddOnAnalytics.tipAmount.toString()
                }
                BookingCache.saveIncompleteBooking(incompleteBooking!!)
            }
        }
    }

    /**
     * Marks the shared session as the long-stay flow each time the screen comes back.
     */
    final override fun onResume() {
        super.onResume()
        BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = true
    }
    lateinit var amountToPayView: TextView

    lateinit var advancePriceText:TextView

    lateinit var detailsLayout: LinearLayout
    lateinit var couponLayout: LinearLayout
    lateinit var cancelPolicyText: TextView
    lateinit var promoRemoveView: TextView
    lateinit var addonsLabelView: TextView
    lateinit var expandIcon: ImageView
    lateinit var finalAmountText: TextView
    lateinit var discountLayout: LinearLayout

    var currencyLabel : String = ""

    /**
     * Registers for EventBus events (paired with onStop) and sends the "Booking Summary Visited"
     * event. If no booking has been bound yet, reading the lateinit booking throws, and the catch
     * skips the whole event.
     */
    final override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        val longStaySession = LongStaySession.get()
        try {

            val currentProperty = booking

            val params = HashMap<String, Any?>()
            params["Hotel name"] = AnalyticsUtils3.valueOrNullString(hotelNameText.text.toString())
            params["PAH available"] = pahAvailable
            params["Check in date"] = AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckInForEvent)
            params["Check out date"] = AnalyticsUtils3.valueOrNullString(longStaySession.longStayCheckoutForEvent)
            params["Room number"] = longStaySession.mNumOfRoomsLongStay
            params["RedCash used"] = 0
            params["Login status"] = appPreferences.isLoggedIn
            params["Hotel Price"] = if (currentProperty != null) currentProperty.displayNetAmountSite else 0.0
            params["Total Price"] = if (currentProperty != null) currentProperty.displayAmountSite else 0.0
            params["Hotel Price Currency"] = if (currentProperty != null) AnalyticsUtils3.valueOrNullString(currentProperty.mCurrencyName) else "null"
            params["user_currency"] = if (currentProperty != null) AnalyticsUtils3.valueOrNullString(currentProperty.mDisplayCurrencyName) else "null"
            params["room_type"] = if (currentProperty != null) currentProperty.bookingEngineMasterId else 0
            params["Total Payable Amount"] = totalPayableAmount

            params["Total Price Currency"] = AnalyticsUtils3.valueOrNullString(appPreferences.currencyUpper)
            params["source"] = AnalyticsUtils3.valueOrNullString(promoCode)
            params["funnel_source"] = AnalyticsUtils3.valueOrNullString(funnelSource)
            addSaleTrackingParams(params)
            if (currentProperty != null && currentProperty.redCashSale != null) {
                val currentSale = currentProperty.redCashSale
                params["Time Remaining"] = AnalyticsUtils3.valueOrNullString(currentSale.promotionRemainingTime)
            } else {
                params["Time Remaining"] = "null"
            }
            params["Category"] = "KOOLKOST"
            params["hotel_url"] = hotelCity
            params["funnel_source"] =funnelSource
            params["Property Type"] = AnalyticsUtils3.valueOrNullString(BookingSessionHolder.getInstance().bookingSessionModel.mRoomType)

            if (currentProperty != null && !TextUtils.isEmpty(currentProperty.promotionTitle)) {
                params["source"] = AnalyticsUtils3.valueOrNullString(currentProperty.promotionTitle)
            }
            val searchSource = LongStaySession.get().mSearchTypeLongStay
            var searchEngine = "BelmeLio"
            // Search type 3 maps to GoogleAPI and 4 to RedPlaces; any other value is reported as
            // BelmeLio.
            if (searchSource == 3) {
                searchEngine = "GoogleAPI"
            } else if (searchSource == 4) {
                searchEngine = "RedPlaces"
            }
            params["Search Engine"] = searchEngine
            if (appPreferences.abTestingData != null &&
                appPreferences.isAbTestingBool
            ) {
                params["group"] = appPreferences.abTestingData!!.group
            } else {
                params["group"] = "null"
            }

            params["App_type"] = "android"
            // The RedClub pricing fields are added after the AppsFlyer log, so only the CleverTap
            // event carries them.
            AnalyticsUtils3.logAppsFlyerEvent("Booking Summary Visited", params)
            params["redclub_pricing_abtest"] = appPreferences.getRedClubPricingAbGroup()
            params["redclub_pricing_factor"] = appPreferences.getRedClubPricingFactor()
            AnalyticsUtils3.trackCleverTapEvent("Booking Summary Visited", params)
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Unregisters from EventBus, matching onStart, and records both screen-close events.
     */
    final override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        try {
            AnalyticsUtils3.trackScreenClose(this, "Hotel Booking Summary Screen")
            AnalyticsUtils3.trackScreenClose(this, "Hotel Booking Screen")
        } catch (e: Exception) {
            if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /**
     * Runs after a login started from this screen. It reloads the add-ons, leaves guest mode and
     * refills the form from the profile. It then requests the booking data again with the user's
     * email and currency, and flags the long-stay session to fetch updated prices.
     */
    final override fun onPaymentLoginSuccess() {
        fetchAddOns()
        isGuestCheckout = false
        prefillGuestDetails()
        showWaitDialog(false)
        BookingApiClient2(this).requestBookingData("", booking!!.mSalt,
            appPreferences.loginUser?.email, appPreferences.currencyUpper,
            true, false, "")

        scrollToTop()
        LongStaySession.get().mFetchUpdatedPrice = true

        //Analytics
        AnalyticsUtils3.sendGaCategoryAction("Payment Screen", "Payment login successful")
        val params = Bundle()
        params.putString("item_name", "Payment login successful")
        AnalyticsUtils3.sendFirebaseEvent(params, "select_content")
    }

    /**
     * Recomputes AddOnAnalytics.tipAmount, writes every price row, and then copies the total into
     * the first stored long-stay incomplete booking. Partial-payment bookings show the advance
     * (the net amount, without add-ons) as payable, and the hotel and final amounts with add-ons.
     * Full bookings show the net amount plus add-ons everywhere. Several price names share one
     * view (see bindNamedViews), so this overwrites texts that refreshLabels put there.
     */
    fun updatePriceDisplay() {
        val currentBooking = booking
        if (currentBooking != null && !currentBooking.mDisplayNetAmount.isNullOrEmpty()) {
            // Example: net "1000" with add-ons 150.0 gives tipAmount 1150.0 for a full booking and
            // 1000.0 for a partial one.
            if (currentBooking.is_partial_payment) {
                AddOnAnalytics.tipAmount = java.lang.Double.parseDouble(currentBooking.mDisplayNetAmount)
            } else
                AddOnAnalytics.tipAmount = java.lang.Double.parseDouble(currentBooking.mDisplayNetAmount) + AddOnAnalytics.taxAmount
        }
        if (booking!!.is_partial_payment) {
            detailsLayout.setVisibility(View.VISIBLE)
            // Example: partial_percent 30 replaces each "_" in the "kk_advance_amount" text with
            // 30.
            val partialPaymentMsgText = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("kk_advance_amount").replace("_", "" + booking!!.partial_percent)
            advanceMessageText!!.setText(partialPaymentMsgText)
            advancePriceText.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol)+AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()))
            amountToPayView.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount)))
            totalPayableAmount = java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()

            secondaryPriceText?.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.mDisplayNetAmount).toDouble()))
            addonsLabelView.setText(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("bs_amount_to_paid_hotel") + " " + currencyLabel)
            // The amount left to pay at the hotel is display_pah_amount plus the add-on total.
            promoRemoveView.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.display_pah_amount) + AddOnAnalytics.taxAmount))
            finalAmountText.setText(AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, java.lang.Double.parseDouble(booking!!.display_final_net_amount) + AddOnAnalytics.taxAmount))
            val cancellationPolicyText = (DbHelper.getInstance(BelmeLioApp.appContext).getLabel("kk_advance_payment") + " : ").replace("_", "" + booking!!.partial_percent)
            cancelPolicyText.text = cancellationPolicyText
        }

            else {
            try {
                // If formatting throws, the plain Double text is shown instead, for example the
                // symbol followed by "1150.0".
                formattedPrice = AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AppUtils.formatCurrencyForUser(this, AddOnAnalytics.tipAmount)
                totalPayableAmount = AddOnAnalytics.tipAmount
            } catch (e: Exception) {
                // Fall back to the unformatted amount
                formattedPrice = AppUtils.urlDecode(booking!!.mDisplayCurrencySymbol) + AddOnAnalytics.tipAmount
                totalPayableAmount = AddOnAnalytics.tipAmount

                if (appPreferences != null && appPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }

            finalAmountText.setText(formattedPrice)
            amountToPayView.setText(formattedPrice)
            secondaryPriceText?.setText(formattedPrice)

            val cancellationPolicyText = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("pm_total_payable_amount") + " : "
          cancelPolicyText.setText(cancellationPolicyText)

        }

        currencySymbol = if (TextUtils.isEmpty(booking!!.mDisplayCurrencySymbol)) "" else booking!!.mDisplayCurrencySymbol

        //Update incomplete booking
        val iBookings: LinkedList<IncompleteBookingModel?>? = appPreferences.getKoolkostIncompleteBookings()

        // The stored booking's net amount becomes tipAmount as text, and its add-on total becomes
        // taxAmount.
        if (iBookings != null && iBookings.size > 0) {
            val model = iBookings[0]
            if (model != null) {
                model.dataModel.mBooking.mDisplayNetAmount = "" + AddOnAnalytics.tipAmount
                model.setTotalAddonsAmount(AddOnAnalytics.taxAmount)
                appPreferences.saveIncompleteBooking(model)
                BelmeLioApp.isTrackingEnabled = true
            }
        }
    }

    /**
     * Takes the wait dialog down and shows the given message in an error dialog with an empty
     * title.
     */
    final override fun onPromoApplied(
        s: String?
    ) {
        dismissProgressDialog()
        showErrorDialog(this,
            "", s)
    }

    lateinit var headerView: TextView
    lateinit var headerLayout: RelativeLayout
    lateinit var headerDivider: View
    lateinit var countryPickerButton: Button
    lateinit var mealText: TextView
    lateinit var corporateDiscountText: TextView
    lateinit var genderSpinner: Spinner
    var discountLabelText: String = ""
    lateinit var addOnsLayoutView: View
    var payAtHotelRequested: Boolean = false

    /**
     * Handles successful server calls by request id. 10 and 39 bring a booking, 43 brings
     * pay-at-hotel availability, 51 phone verification state, 18 and 19 a coupon applied or
     * removed, 143 a pay-at-hotel booking whose voucher opens, and 144 a cue to restart phone
     * verification. The general incomplete booking is passed on only for a known room type that is
     * not a sale room.
     */
    override fun onSuccess(apiResponse: ApiResponse) {

        val incompleteBookings = preferences.getKoolkostIncompleteBookings()
        if (incompleteBookings != null && incompleteBookings.size > 0) {
            val firstIncompleteBooking = incompleteBookings[0]
        }

        val incompleteBookingModel = preferences.incompleteBooking
        var phoneVerificationModel: CheckPhoneVerificationModel? = null
        var hotelAvailabilityModel: HotelAvailabilityModel? = null
        var incompleteBookingModel_CA: IncompleteBookingModel? = null
        val roomType = this.roomType
        if (incompleteBookingModel != null
            && roomType != null
            && !roomType.mSaleRoom
        ) {
            incompleteBookingModel_CA = preferences.incompleteBooking
        }

        when (apiResponse.requestId) {
            10 -> {
                // parseHotelAvailability already binds the booking through updateBookingData, and
                // applyBookingModels then binds it again and stores it.
                applyBookingModels(parseHotelAvailability(apiResponse), incompleteBookingModel_CA)
            }
            39 -> {
                // Request 39 is decrypted here without updateBookingData, so only
                // applyBookingModels binds it. A decryption failure passes null, which
                // applyBookingModels skips.
                val hotelAvailabilityResponse = apiResponse.data as DataModelResponse?
                hotelAvailabilityResponse?.let {
                    if (!TextUtils.isEmpty(it.data)) {
                        try {
                            val response = AppUtil.decryptAndDecode(
                                it.data, preferences.getTmpData()
                            )
                            hotelAvailabilityModel = Gson().fromJson(
                                response,
                                HotelAvailabilityModel::class.java
                            )
                        } catch (e: Exception) {
                            val preferences = this.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(this))
                            }
                        }
                    }
                }
                applyBookingModels(hotelAvailabilityModel, incompleteBookingModel_CA)
            }
            43 -> {
                if (autoSelectAddons) {
                    dismissProgressDialog()
                }
                apiResponse.data.also {
                    val availabilityModel = it as PayAtHotelAvailabilityModel?
                    if (availabilityModel != null) {
                        // The button mirrors the reply's availability. A pending pay-at-hotel
                        // request then continues with the login or phone step.
                        payAtHotelButton.setPayAtHotelAvailability(availabilityModel.mIsPayLaterAvailable)
                        if (availabilityModel.mIsPayLaterAvailable) {
                            payAtHotelButton.visibility = View.VISIBLE
                            if (payAtHotelRequested) {
                                payAtHotelRequested = false
                                checkLoginAndProceed()
                            }
                        } else {
                            // Blacklist message is shown when pay at hotel was requested
                            if (!TextUtils.isEmpty(
                                    availabilityModel.mReasonCode
                                )
                            ) {
                                // Blacklisted sites and rooms without pay at hotel hide the
                                // button. Other reasons keep it visible, and onPayButtonClicked
                                // then shows the stored reason. A refusal without a reason code
                                // leaves blacklistReason as it was.
                                blacklistReason = availabilityModel.mReason
                                when (availabilityModel.mReasonCode) {
                                    "site_blacklisted", "room_pah_not_avail" -> payAtHotelButton.visibility =
                                        View.GONE
                                    else -> payAtHotelButton.visibility = View.VISIBLE
                                }
                            }
                            if (payAtHotelRequested) {
                                payAtHotelRequested = false
                                UiUtils.showInfoDialog(this, blacklistReason)
                                AnalyticsUtils3.sendGaCategoryAction(
                                    "Pay now",
                                    "pay now - Blacklist"
                                )
                            }
                        }
                    }
                }
            }
            51 -> {
                if (autoSelectAddons) {
                    dismissProgressDialog()
                }
                val verificationResponse = apiResponse.data as DataModelResponse?
                verificationResponse?.let {
                    if (!TextUtils.isEmpty(it.data)) {
                        try {
                            val response = AppUtil.decryptAndDecode(
                                it.data, preferences.getTmpData()
                            )
                            phoneVerificationModel = Gson().fromJson(
                                response,
                                CheckPhoneVerificationModel::class.java
                            )
                        } catch (e: Exception) {
                            val preferences = this.preferences
                            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                ErrorLogger2.logException(e, AppUtil.classTag(this))
                            }
                        }
                    }
                }

                val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
                phoneVerificationModel?.let {
                    // A verified phone moves on by payment type unless isLoading holds it: 0 opens
                    // pay now (type 4) and 1 opens the arrival-time screen.
                    if (it.mIsPhoneVerified) {

                        if (isLoading) return

                        when (sessionModel.mPaymentType) {
                            0 -> navigateToPayNow(4)
                            1 -> openArrivalTimeScreen()
                        }
                    } else {
                        // The flow name matters only for the captcha check: the new-user pay-now
                        // flow must pass a visible captcha before the OTP dialog opens.
                        val flow =
                            when (sessionModel.mPaymentType) {
                                0 -> if (isNewUser) "PayNowNewUserFlow" else "PaymentVerifyflow"
                                1 -> "PAHbookingflow"
                                else -> ""
                            }

                        // Check captcha if flow is paynow newuser
                        if ("PayNowNewUserFlow".equals(
                                flow,
                                ignoreCase = true
                            )
                        ) {
                            val captchaView = this.captchaView
                            if (captchaView != null && captchaView!!.isVisible() && !captchaView.validate()) {
                                captchaView.requestFocus()
                                scrollToTop()
                                return
                            }
                        }

                        if (!it.mIsPhoneVerified) {
                            // The OTP dialog gets the full number (dial code plus digits), the
                            // server's request id and resend time, the email, the fixed references
                            // from proceedWithPhone, and the flow tag held in guestEmail.
                            val dialog = OtpVerificationDialogFragment.newInstance(
                                TextUtils.concat(
                                    dialCodeView.text,
                                    phoneDigits
                                ).toString(),
                                it.mRequestId,
                                emailLayout.editText!!.text.toString(),
                                it.resendTimeInSeconds,
                                bookingReference,
                                bookingCode,
                                true,
                                "KKReviewBooking",
                                guestEmail
                            )
                            dialog.show(supportFragmentManager, "OtpVerificationDialogFragment")
                        } else {
                            UiUtils.showInfoDialog(
                                this,
                                dbHelper.getLocalizedString("pm_number_already_verified")
                            )
                        }
                    }
                }
            }
            18 -> {
                dismissProgressDialog()
                val promoAvailabilityModel = parseHotelAvailability(apiResponse)
                // The coupon reply also rebinds the booking through parseHotelAvailability before
                // the box switches to the applied state.
                applyPromoState()

                // Analytics
                try {
                    val params = HashMap<String, Any?>()
                    params["result"] = "success"
                    params["promocode"] = AnalyticsUtils3.valueOrNullString(promoCodeInput!!.text.toString())
                    params["failed message"] = "null"
                    params["Category"] = "KOOLKOST"
                    if (promoAvailabilityModel != null) {
                        val mBooking = promoAvailabilityModel.mBooking
                        if (mBooking != null) {
                            params["redclub_maxlimit_applied"] = mBooking.maxDisApplied
                        }
                    }

                    AnalyticsUtils3.trackCleverTapEvent("promocode_applied", params)
                } catch (e: Exception) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this),
                            e.message,
                            e
                        )
                    }
                }
            }
            19 -> {
                dismissProgressDialog()
                parseHotelAvailability(apiResponse)
                resetPromoCode()
            }
            143 -> {
                // A completed pay-at-hotel booking opens its voucher with the booking's salt.
                dismissProgressDialog()
                // Open voucher
                (application as BelmeLioApp).openBookingVoucher(
                    this,
                    booking!!.mSalt, "Pay At Hotel", null
                )
            }
            144 -> {
                showWaitDialog(false)
                startPhoneVerification()
            }
        }
    }

    /**
     * Requests the add-ons for the bound booking, keyed by its salt, with the user's locale and
     * the currencyCode group. AddOnsResponseCallback handles the reply. It returns without a
     * request when no booking is bound yet, and also when the salt is empty, in which case the
     * wait dialog has already been shown.
     */
    fun fetchAddOns() {
        val booking = if (this::booking.isInitialized) booking else return
        showWaitDialog(false)
        if (TextUtils.isEmpty(booking.mSalt)) return
        val list = ArrayList<String>()
        list.add(booking.mSalt)
        val api = ApiClient2.apiInstanceApi
        val addOnRequestPayLoad = AddOnRequestPayLoad(
            list, preferences.locale,
            0, true, false, currencyCode ?: ""
        )
        api.getAddOns(addOnRequestPayLoad).enqueue(AddOnsResponseCallback(this))
    }

    /**
     * Copies the logged-in user into the session and the form: the email is locked, the names are
     * filled, the title comes from the gender, and the phone is split into dial code and national
     * digits as in onLoadFinished. A logged-in user is required (loginUser!!).
     */
    fun prefillUserInfo() {

        val loginUserModel = preferences.loginUser!!
        val bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        bookingSessionModel.mCompletePhoneNumber = loginUserModel.phone
        bookingSessionModel.mGuestEmail = loginUserModel.email
        bookingSessionModel.mFirstName = loginUserModel.firstName
        bookingSessionModel.mLastName = loginUserModel.lastName

        if (loginUserModel.user != null) {
            emailLayout.setSafeText(loginUserModel.email)
            emailLayout.isEnabled = false
            if (firstNameLayout.editText != null) firstNameLayout.editText!!.setText(loginUserModel.firstName)
            if (lastNameLayout.editText != null) lastNameLayout.editText!!.setText(loginUserModel.lastName)

            // Set gender
            if (!TextUtils.isEmpty(loginUserModel.gender)) {
                if (loginUserModel.gender == "male") {
                    genderSpinner.setSelection(0)
                } else {
                    genderSpinner.setSelection(1)
                }
            } else {
                genderSpinner.setSelection(0)
            }
            val phone = loginUserModel.phone
            if (!TextUtils.isEmpty(phone)) {
                phoneInput.setText(phone)
                // Phones shorter than five characters keep their text and select the fallback
                // entry.
                if (phone!!.length >= 5) {
                    try {
                        val phoneNumberUtil = PhoneNumberUtil.getInstance()
                        try {
                            val phoneNumber = phoneNumberUtil.parse(
                                if (phone.startsWith("+")) phone else "+$phone", null
                            )
                            val countryCode = phoneNumber.countryCode
                            val countryModel = CountryModel(countryCode)
                            // If onLoadFinished has not yet stored the country list, countries!!
                            // throws, and the catch below selects the fallback entry.
                            val countryIndex = countries!!.indexOf(countryModel)
                            if (countryIndex != -1) {
                                countryCodeSpinner.setSelection(countryIndex)
                            } else {
                                countryCodeSpinner.setSelection(95)
                            }
                            dialCodeView.setText("+$countryCode")
                            phoneInput.setText(phoneNumber.nationalNumber.toString())
                        } catch (e: NumberParseException) {
                            countryCodeSpinner.setSelection(95)
                        } catch (e: Exception) {
                            countryCodeSpinner.setSelection(95)
                        }
                    } catch (e: Exception) {
                        val preferences = this.preferences
                        if (preferences != null && preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message,
                                e
                            )
                        }
                        countryCodeSpinner.setSelection(95)
                    }
                } else {
                    countryCodeSpinner.setSelection(95)
                }
            } else {
                // With no phone, the dial code follows the domain, and the phone views are
                // unlocked so the user can type a number.
                UiUtils.selectCountry(
                    countryCodeSpinner,
                    preferences.getDomainName()
                )

                // Un-lock other view as phone number is empty
                phoneInput.isEnabled = true
                countryCodeSpinner.isEnabled = true
                dialCodeView.isEnabled = true
            }
        } else {
            UiUtils.selectCountry(
                countryCodeSpinner,
                preferences.getDomainName()
            )
        }
    }

    /**
     * The final routing step before payment. When there are rows to buy, the pay-at-hotel path
     * (pahOnly) first warns about add-ons that cannot be paid at the hotel, otherwise it buys them
     * and returns through onPayButtonClicked; the pay-now path buys them and continues according
     * to canFetch. When there is nothing to buy, the session add-on id becomes -1 and payment
     * continues directly. canFetch arrives in purchaseAddOns as isPayNow.
     */
    fun applyAddOnSelection(
        addOns: ArrayList<BookingAddOn>,
        addOnsInPAH: ArrayList<AddOn>,
        pahOnly: Boolean,
        canFetch: Boolean
    ) {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        if (!addOns.isEmpty()) {
            if (pahOnly) {
                val addOnsNotInPah = this.addOnsNotInPah
                if (!addOnsNotInPah.isEmpty()) {
                    showAddonsPahAlert(addOnsNotInPah, addOnsInPAH, true, canFetch)
                } else {
                    purchaseAddOns(addOns, true, canFetch)
                }
            } else {
                purchaseAddOns(addOns, false, canFetch)
            }
        } else {
            if (pahOnly) {
                sessionModel.booking_add_on_id = -1
                onPayButtonClicked()
            } else {
                sessionModel.booking_add_on_id = -1
                proceedToPayment()
            }
        }
    }

    /**
     * The step before either payment route. It clears isLoading and shows the wait dialog.
     * Logged-in users then fetch the server time through CommonController, and everyone else
     * starts phone verification.
     */
    fun checkLoginAndProceed() {
        isLoading = false
        showWaitDialog(false)
        // Logged in users continue with the server time, others verify their phone number
        if (preferences.isLoggedIn) {
            CommonController(this).fetchServerTime()
        } else {
            startPhoneVerification()
        }
    }

    /**
     * Sends a corporate payment request for the booking with the session's guest title, names and
     * full phone and both promo codes, behind a cancellable wait dialog.
     */
    fun submitPaymentRequest() {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        val payAtHotelController = PayAtHotelController(this)
        showWaitDialog(true)
        val booking = this.booking
        payAtHotelController.requestCorporatePayment(
            booking!!.mSalt, sessionModel.mTitle, sessionModel.mFirstName, sessionModel.mLastName, sessionModel.mCompletePhoneNumber,
            booking.mPromoCode, promoCode, true
        )
    }

    /**
     * Continues by the session payment type: 1 opens the arrival-time screen, 0 opens pay now with
     * type 5, and other values do nothing.
     */
    override fun onPaymentTypeReady() {
        val sessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        when (sessionModel.mPaymentType) {
            1 -> openArrivalTimeScreen()
            0 -> navigateToPayNow(5)
            else -> {
            }
        }
    }

    /**
     * Turns a reply's data into a HotelAvailabilityModel and applies it with updateBookingData.
     * Encrypted DataModelResponse data is decrypted with the temporary key and parsed with Gson; a
     * ready-made model is used as it is. Any other payload, empty data or a decoding failure
     * returns null without changing the screen.
     */
    fun parseHotelAvailability(apiResponse: ApiResponse): HotelAvailabilityModel? {
        val payload = apiResponse.data
        var hotelAvailabilityModel: HotelAvailabilityModel? = null
        if (payload is DataModelResponse) {
            val availabilityResponse = payload as DataModelResponse?
            if (availabilityResponse != null && !TextUtils.isEmpty(availabilityResponse.data)) {
                try {
                    val response = AppUtil.decryptAndDecode(
                        availabilityResponse.data, preferences.getTmpData()
                    )
                    val parsedModel = Gson().fromJson(
                        response,
                        HotelAvailabilityModel::class.java
                    )
                    hotelAvailabilityModel = parsedModel
                    updateBookingData(parsedModel)
                } catch (e: Exception) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logException(e, AppUtil.classTag(this))
                    }
                }
            }
        } else if (payload is HotelAvailabilityModel) {
            hotelAvailabilityModel = payload
            updateBookingData(payload)
        }
        return hotelAvailabilityModel
    }

    /**
     * Enables or disables only the direct children of the layout; nested views keep their state.
     * The guest-info icon (headerDivider) is visible while the form is locked. A null layout is
     * ignored.
     */
    fun setLayoutEnabled(layout: LinearLayout?, enabled: Boolean) {
        if (layout == null) return
        if (enabled) {
            headerDivider.visibility = View.GONE
        } else {
            headerDivider.visibility = View.VISIBLE
        }
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child != null) child.isEnabled = enabled
        }
    }

    /**
     * Opens the pay-at-hotel arrival-time screen with the salt, source, promo details, round-off
     * message and amount, and the verified phone number. Both phone-verified flags are sent as
     * true.
     */
    fun openArrivalTimeScreen() {
        var passData: Country? = null
        if (BelmeLioApp.isMembershipFlow && !BelmeLioApp.pendingDeepLinkFlag) {
            passData = countrySpinner.selectedItem as Country?
            preferences.saveNationalityData(passData)
        }
        val args = Bundle()
        val arrivalTimeIntent = Intent(
            this,
            BookingArrivalTimeActivity::class.java
        )
        arrivalTimeIntent.putExtra("extra_user_redclub_membership_id", null as String?)
        arrivalTimeIntent.putExtra("booking_salt", bookingSalt)
        arrivalTimeIntent.putExtra("key-source", promoCode)
        var formattedDiscount: String?
        try {
            formattedDiscount = AppUtils.urlDecode(currencySymbol) +
                    AppUtils.formatCurrencyForUser(this, discountLabelText.toDouble())
        } catch (e: Exception) {
            formattedDiscount = AppUtils.urlDecode(currencySymbol) + discountLabelText
        }
        if (promoApplied) {
            arrivalTimeIntent.putExtra("extra_promo_code", promoCodeInput!!.text.toString())
            arrivalTimeIntent.putExtra("extra_promo_code_discount", promoDiscount)
            arrivalTimeIntent.putExtra("extra_promo_code_msg", promoMessageView!!.text.toString())
        }
        arrivalTimeIntent.putExtra("extra_pah_round_off_message", roundOffMessage)
        arrivalTimeIntent.putExtra("extra_pah_round_off_amount", formattedDiscount)
        arrivalTimeIntent.putExtra("extra__number_already_verified", true)
        arrivalTimeIntent.putExtra("extra__primary_number_verified", true)
        arrivalTimeIntent.putExtra(
            "extra_verified_secondary_number",
            BookingSessionHolder.getInstance().getBookingSessionModel().mCompletePhoneNumber
        )

        startActivity(arrivalTimeIntent)
        overridePendingTransition(R.anim.anim_activity_enter, R.anim.anim_activity_exit)
    }
    lateinit var hotelCard: ImageView

    var bookingPresenter: FirebaseRemoteConfig? = null

    lateinit var contentLayout: ConstraintLayout

    var isMembershipFlow: Boolean = false

    lateinit var guestNameField: TextView

    /**
     * Looks up the locale data for the stored nationality's id and selects its nationality
     * (position mNationalityId minus 1, so "12" selects 11). It unlocks the spinner and shows the
     * hygiene checkbox unticked, with membership off. With no stored nationality the id is null,
     * TextUtils.isEmpty is true, and nothing changes.
     */
    fun restoreNationality() {
        val id = bookingCache.nationalityData?.id?.toString()
        if (!TextUtils.isEmpty(id)) {
            val localeData = DbHelper.findLocaleData(id)
            if (localeData != null) {
                try {
                    val index = Integer.parseInt(localeData.mNationalityId) - 1
                    countrySpinner.setSelection(index)
                } catch (e: NumberFormatException) {
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                countrySpinner.isEnabled = true
                guestNameField.isEnabled = true
                hygienePassCheckBox.visibility = View.VISIBLE
                hygienePassCheckBox.isChecked = false
                hotelCard.visibility = View.VISIBLE
                BelmeLioApp.isMembershipFlow = false
                if (BelmeLioApp.pendingDeepLinkFlag) {
                    try {
                        BelmeLioApp.sessionCount = Integer.parseInt(localeData.mNationalityId)
                    } catch (e: NumberFormatException) {
                        if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }

    /**
     * The travel-purpose selection callback does nothing on this screen.
     */
    override fun onIntentSelected() = Unit

    override fun onDestroy() {
        super.onDestroy()
    }

    var couponCode: String = ""

    /**
     * Shows the savings note when loading completes; setDiscountVisible keeps the note hidden
     * while it is empty.
     */
    override fun onLoadCompleted() {
        setDiscountVisible(true)
    }

    /**
     * Each add-on change from the adapter recomputes and redraws the totals.
     */
    override fun onAddOnSelected(on: AddOn) {
        updatePriceDisplay()
    }

    override fun onNothingSelected(view: AdapterView<*>) = Unit

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) = Unit

    /**
     * Loader id 0 comes from onCreate, and its results go to onLoadFinished.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> = CountryListLoader(this)

    /**
     * The screen's pieces name the views of activity_koolkost_review_booking twice: onCreate binds
     * them as m* fields, the rest of the screen reads them under descriptive names (one view, two
     * names). Run right after the m* lookups, so the descriptive names hold the same views
     * (matched by what each piece does with them: promo box, nationality row, guest form, payment
     * buttons, partial-payment and total rows, company billing row, Red Cash message).
     */
    fun bindNamedViews() {
        // scrollView must be set before any scrollToTop or onGlobalLayout call.
        scrollView = mScrollView
        hotelNameText = mHotelNameTextView
        // The booking's summary (bindBooking): hotel, room, dates, nights, rooms and guests
        hotelImage = mHotelImageView
        hotelAddressText = mHotelAddressTextView
        roomTypeText = mRoomTypeTextView
        ratePlanText = mRoomFacilitiesTextView
        checkInText = mCheckInDateTextView
        checkOutText = mCheckOutDateTextView
        nightsText = mNightValueTextView
        checkInOutLabel = mCheckInCheckOutUpperLabelTv
        datesText = mCheckInCheckOutDownLabelTv
        roomCountText = mRoomsCountTv
        guestCountText = mGuestCountTv
        summaryText = mUpperRoomInfoTv
        statusText = mRootPricePerNightView
        guestAlertContainer = mGuestErrorLayout
        // mGuestCountSpinnerTextView must have been found in the layout, or this !! throws.
        guestAlertText = mGuestCountSpinnerTextView!!
        checkInLabel = mCheckInTitleTextView
        checkOutLabel = mCheckOutTitleTextView
        ownedByText = mOwnedBy
        bookingConditionCheckBox = mBookingConditionCheckBox
        bookingConditionsView = mBookingConditionTextView
        // Promo code box
        couponCheckBox = mPromoCodeCheckBox
        promoCodeLayout = mPromoCodeLayout
        promoCodeInput = mPromoCodeEditText
        applyPromoButton = mApplyPromoCodeButton
        progressBar = mPromoCodeProgressBar
        promoMessageView = mPromoCodeMsgTextView
        // Price rows
        allInclusiveLabel = mDiscountTextView
        bookingNoteText = mRootPriceWithInclusiveView
        totalPayableLabel = mTotalPayableTitleTextView
        // totalPayableLabel and cancelPolicyText are one view, as are amountToPayView and
        // totalAmountText, and finalAmountText and payableAmountText. The label writer and the
        // price writers therefore overwrite each other.
        cancelPolicyText = mTotalPayableTitleTextView
        amountToPayView = mTotalPayableValueTextView
        totalAmountText = mTotalPayableValueTextView
        finalAmountText = mTaxValueTextView
        payableAmountText = mTaxValueTextView
        detailsLayout = mPartialPaymentLayout
        advanceMessageText = mPartialPaymentPerTv
        advancePriceText = mPartialPaymentAmountTv
        addonsLabelView = mAmountToBePaidTv
        promoRemoveView = mAmountToBePaidValueTv
        bannerLayout = footerRefundable
        refundCancellationLabel = tvRefundable
        // refundCancellationLabel and refundInfoView are one view, which bindBooking labels and
        // shows together with bannerLayout.
        refundInfoView = tvRefundable
        // Red Cash message and hygiene banner
        bookingInfoView = mRedCashMessageRelativeLayout
        redCashMessageView = mRedCashMessageTextView
        // bookingSummaryView2 is the Red Cash close icon, shown and hidden together with the
        // message.
        bookingSummaryView2 = findViewById(R.id.img_cross_redcash_message)
        headerLayout = mRlHygieneRelativeLayout
        hygienePassLabel = mHygieneTextView
        fullRefundableText = mRefundableTextView
        divider = mFooterRefundableView
        // Guest form
        bookingForLabel = mBookingForTitle
        // payNowErrorView is the booking-for title, so the company welcome text replaces that
        // title.
        payNowErrorView = mBookingForTitle
        guestTypeGroup = mBookingForRadioGroup
        myselfRadio = mButtonPayNow
        // payNowRadio and myselfRadio are the same radio, the one the guest-info showcase
        // highlights.
        payNowRadio = mButtonPayNow
        bookingForOthersRadio = mBookingForOtherRadioButton
        genderSpinner = mGuestSpinner
        guestDetailsLayout = mGuestInfoParents
        formLayout = mGuestInfoLayout
        emailLayout = mInputLayoutEmail
        firstNameLayout = mInputLayoutFirstName
        lastNameLayout = mInputLayoutLastName
        footerDivider = mDividerView2
        // The guest-info icon (view_guest_info): shown while the form is locked (setLayoutEnabled)
        headerDivider = mGuestInfoHeaderView
        phoneInput = mPhoneEditText
        phoneLabel = mTxtPhone
        countryCodeSpinner = mSpnCode
        dialCodeView = mTxtCountryCode
        captchaView = mCaptchaView
        // Nationality row
        countrySpinner = mGuestNationalitySpinner
        nationalityLabel = mGuestNationalityCodeTextView
        hygienePassCheckBox = mGuestNationalityCheckBox
        countryIcon = mGuestNationalityIcon
        // countryIcon, hygienePassIcon and hotelCard are one icon. setupCountrySpinner hides it,
        // and setNationalityState and restoreNationality show it.
        hygienePassIcon = mGuestNationalityIcon
        hotelCard = mGuestNationalityIcon
        editCountryView = mGuestNationalityTextView
        countryText = mGuestNationalityTextView
        guestNameField = mGuestNationalityTextView
        // The four nationality text names share one view, and onItemSelected writes the chosen
        // country name into it.
        extraBedText = mGuestNationalityTextView
        // Login and payment buttons
        contactLayout = mLoginLayout
        continueAsGuestButton = mGuestButton
        loginButton = mSignInButton
        paymentLayout = mLayoutPayment
        // paymentLayout and paymentLayout2 are one layout, which updatePaymentOptions and
        // updateGuestSection both switch.
        paymentLayout2 = mLayoutPayment
        addonsLayout = mAddonsLayout
        payAtHotelButton = mPayAtHotelButton
        payNowButton = mPayNowButton
        confirmButton = mZeroPaymentButton
        // The zero payment button also serves as confirmButton and editButton.
        editButton = mZeroPaymentButton
        // Company (business) bookings: one button pays, bills the company or opens the payment-method choice
        corporateDiscountText = mBusinessAccountDiscountTextView
        selectPaymentButton = mBusinessPaymentButton
        billingButton = mBusinessPaymentButton
        // The company payment button also serves as selectPaymentButton and payLaterButton.
        payLaterButton = mBusinessPaymentButton
        bookingAddOnLayout = mBusinessPaymentLayout
        nightsSummaryText = mBusinessUserTitle
        expandIcon = mExpandCollapseIcon
    }

    // Members the screen's pieces and dispatchers call that the first commit lacked (written from
    // those callers).

    /** The reCAPTCHA fallback switch ActionDispatcher2 kind 10 reads (as BookingSummaryActivity.remoteConfig). */
    val remoteConfig = RemoteConfig()

    inner class RemoteConfig {
        // Reads a localized label, not Firebase Remote Config; the word "true" in any letter case
        // turns the fallback on.
        fun isFallbackEnabled(): Boolean = dbHelper.getLabel("bs_confirm_fallback").equals("true", true)
    }

    /**
     * bindBooking with a promo already applied: the apply button is in "remove code" mode, as
     * applyPromoState leaves it (without the bank promo popup, which belongs to applying a code).
     */
    fun promoCodeType() {
        // Setting promoApplied makes the next pay step send the promo code, discount and message.
        promoApplied = true
        applyPromoButton.visibility = View.VISIBLE
        applyPromoButton.isSelected = true
        applyPromoButton.isEnabled = true
        dbHelper.setTextLabel(applyPromoButton, "bs_remove_code")
    }

    /** onCreate, while the booking loads: [show] puts up the wait dialog ([cancellable] as showWaitDialog), else takes it down. */
    fun setDialogState(cancellable: Boolean, show: Boolean) {
        if (show) showWaitDialog(cancellable) else dismissProgressDialog()
    }

    /**
     * The savings note bindBooking fills ("bs_savings_of"): shown once the add-on list has loaded
     * (onLoadCompleted), hidden while an applied promo is taken off (the coupon box unticked).
     */
    fun setDiscountVisible(visible: Boolean) {
        val note = bookingNoteText ?: return
        // A note with no text stays hidden even when visible is requested.
        note.visibility = if (visible && !TextUtils.isEmpty(note.text)) View.VISIBLE else View.GONE
    }

}
