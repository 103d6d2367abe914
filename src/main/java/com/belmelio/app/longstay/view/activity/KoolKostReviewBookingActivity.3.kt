package com.belmelio.app.longstay.view.activity

import androidx.core.content.ContextCompat
import unnamed.ApiClient2
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import com.google.gson.GsonBuilder
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.AddOn2
import com.belmelio.app.addons.model.BookingAddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.model.PurchaseAddOnsPayload
import com.belmelio.app.addons.model.PurchaseAddonsResponse
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.IncompleteBookingModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog
import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ActivityTaskRunnable
import unnamed.AddOnTotals
import unnamed.ApiResponseListener
import unnamed.AppUtil
import unnamed.BaseBookingActivity
import unnamed.BookingSessionHolder
import unnamed.CallbackAdapter
import unnamed.CountryAdapter
import unnamed.CurrencyFormatter
import unnamed.DismissClickListener
import unnamed.ErrorParser
import unnamed.GlideImageLoader
import unnamed.InfoBottomSheet
import unnamed.NumberChangeRequest
import unnamed.SelectionDialog
import unnamed.UiUtils

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
/**
 * Review screen for a KoolKost booking; it handles promo codes, nationality, add-on purchase and
 * the hand-off to payment.
 */
open class KoolKostReviewBookingActivity : BaseBookingActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, SelectionDialog.Listener,
    ViewTreeObserver.OnGlobalLayoutListener, TravelPurposeWidget.Listener, AddonsFragment.Listener,
    InfoBottomSheet.Listener, ApiResponseListener {

    var promoApplied: Boolean = false
    lateinit var progressBar: ProgressBar
    lateinit var hotelNameText: TextView
    var guestEmail: String? = null
    lateinit var payableAmountText: TextView
    lateinit var countrySpinner: Spinner
    lateinit var hotelAddressText: TextView
    lateinit var promoCodeInput: EditText
    lateinit var checkInText: TextView
    var selectedAddOns: ArrayList<AddOn>? = null
    lateinit var addOnsContainer: LinearLayout
    var bookingReference: String? = null
    lateinit var hygienePassCheckBox: CheckBox
    lateinit var editCountryView: TextView
    lateinit var checkOutText: TextView
    var checkOutDate: String? = null
    lateinit var guestCountText: TextView
    lateinit var roomTypeText: TextView
    lateinit var booking: HotelAvailabilityModel.Booking
    lateinit var countryIcon: ImageView
    var bookingCode: String? = null
    var pgAmount: Double? = null
    lateinit var payNowButton: Button
    var isNewUser: Boolean = false
    var bottomAmountText: TextView? = null
    lateinit var addOnsDivider: View
    lateinit var applyPromoButton: Button
    lateinit var promoDivider: View
    lateinit var promoMessageView: TextView
    var purchaseResponse: PurchaseAddonsResponse? = null
    lateinit var durationText: TextView
    lateinit var promoLayout: RelativeLayout
    /**
     * Must be assigned before categorizeAddOns or purchaseAddOns runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var optOutAddons: ArrayList<OptOutAddons>
    lateinit var bottomBarLayout: RelativeLayout
    lateinit var priceLabelText: TextView
    var couponText: String? = null
    lateinit var totalAmountText: TextView
    lateinit var paymentContainer: LinearLayout
    var scrollView: NestedScrollView? = null
    lateinit var discountText: TextView
    var currencyCode: String? = null
    lateinit var taxText: TextView
    lateinit var payAtHotelButton: PayAtHotelButton
    var captchaView: CaptchaView? = null
    var isAddOnsLoaded: Boolean = false
    var isPromoEnabled: Boolean = false
    lateinit var addOns: ArrayList<AddOn>
    /**
     * Compared case-insensitively with "true"; any other value, including the default, skips the
     * add-on nudge dialogs.
     */
    var lastAvailability: String = "false"
    var isBookingInProgress: Boolean = false
    var travelPurpose: String = ""
    var travelPurposeId: String = ""
    var roundOffPgAmount: String = ""
    var pahMessage: String? = ""

    /**
     * Encrypts the add-on purchase payload, sends it, and on a 200 response updates the shown
     * amounts and the session's add-on id before moving on to payment.
     */
    fun purchaseAddOns(
            addonList: ArrayList<BookingAddOn>?, openPaymentBottomSheet: Boolean, isPayNow: Boolean?) {

        showProgressDialog(false)
        val addOnsPayload = PurchaseAddOnsPayload(optOutAddons,
                false,
                addonList,
                preferences!!.getOAuthToken(),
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
        try {
            // If encryption throws, the error is only reported, and the call below is still
            // enqueued with whatever data DataModelResponse holds by default.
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

        // Captured once, before enqueue, so both callbacks set booking_add_on_id on this same
        // model instance.
        val bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel()
        val apiPreferences = ApiClient2.preferences
        ApiClient2.apiInstanceApiCo.purchaseAddOns(dataModelResponse).enqueue(object : Callback<DataModelResponse> {
            override fun onResponse(call: Call<DataModelResponse>,
                                    response: Response<DataModelResponse>?) {
                val activity = this@KoolKostReviewBookingActivity
                activity.dismissProgressDialog()

                val model = bookingSessionModel
                if (response != null) {
                    // The body is decrypted with the same key that encrypted the request.
                    if (response.code() == 200) {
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
                        if (purchaseResponse != null && purchaseResponse.getBooking_add_on_data() != null) {
                            var amountText = ""
                            if (purchaseResponse.getBooking_add_on_data()!!.getPg_amount() != null) {
                                try {
                                    amountText = CurrencyFormatter.getCurrencySymbol(activity.booking.mDisplayCurrencySymbol) +
                                            CurrencyFormatter.formatAmount(activity,
                                                    purchaseResponse.getBooking_add_on_data()!!.getPg_amount()!!.toDouble())
                                    activity.pgAmount = purchaseResponse.getBooking_add_on_data()!!.getPg_amount()!!.toDouble()
                                } catch (e: Exception) {
                                    // Fallback shows the raw pg_amount next to the currency
                                    // symbol, without locale formatting.
                                    amountText = CurrencyFormatter.getCurrencySymbol(activity.booking.mDisplayCurrencySymbol) +
                                            purchaseResponse.getBooking_add_on_data()!!.getPg_amount()
                                    activity.pgAmount = purchaseResponse.getBooking_add_on_data()!!.getPg_amount()!!.toDouble()
                                    val preferences = activity.preferences
                                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                                        ErrorLogger2()
                                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                                    }
                                }
                            }
                            // String concatenation turns a null round-off amount into the text
                            // "null"; a value of 150 becomes "150".
                            activity.roundOffPgAmount = "" + purchaseResponse.getBooking_add_on_data()!!.getRound_off_pg_amount()
                            activity.pahMessage = purchaseResponse.getBooking_add_on_data()!!.getPah_message()
                            // Only the first stored incomplete booking is updated, and its totals
                            // come from AddOnTotals rather than from this response.
                            val incompleteBookings: LinkedList<IncompleteBookingModel>? =
                                    activity.preferences!!.getIncompleteBookings()
                            if (incompleteBookings != null && incompleteBookings.size > 0) {
                                val incompleteBooking: IncompleteBookingModel? = incompleteBookings[0]
                                if (incompleteBooking != null) {
                                    incompleteBooking.getDataModel().mBooking.mDisplayNetAmount = "" + AddOnTotals.netAmount
                                    incompleteBooking.setTotalAddonsAmount(AddOnTotals.totalAddOnsAmount)
                                    activity.preferences!!.saveIncompleteBooking(incompleteBooking)
                                }
                            }
                            // With partial payment the three amount labels keep their current
                            // text; otherwise they are set even when pg_amount was null, in which
                            // case amountText is still empty and the labels are cleared.
                            if (!activity.booking.is_partial_payment) {
                                activity.totalAmountText.text = amountText
                                activity.payableAmountText.text = amountText
                                val bottomAmountText = activity.bottomAmountText
                                if (bottomAmountText != null) {
                                    bottomAmountText.text = amountText
                                }
                            }
                            if (purchaseResponse.getBooking_add_on_data() != null) {
                                // a single add-on with zero quantity means nothing was booked
                                if (purchaseResponse.getBooking_add_on_data()!!.getAdd_ons()!!.size == 1 &&
                                        (purchaseResponse.getBooking_add_on_data()!!.getAdd_ons()!!.get(0) as AddOn2).getQuantity() == 0) {
                                    // -1 tells later payment steps that no add-on booking exists;
                                    // every failure path below sets it too.
                                    model.booking_add_on_id = -1
                                } else {
                                    model.booking_add_on_id = purchaseResponse.getBooking_add_on_data()!!.getId()
                                }
                            }
                            // openPaymentBottomSheet takes precedence, and isPayNow is only
                            // unwrapped when it is false, so callers passing false there must pass
                            // a non-null isPayNow.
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
                        // errorBody().string() consumes the body, so it can be read only once; on
                        // IOException no dialog is shown.
                        try {
                            if (response.errorBody() != null) {
                                errorMessage = response.errorBody()!!.string()
                            }
                            activity.showHtmlDialog(ErrorParser.parseErrorMessage(activity.applicationContext, errorMessage))
                        } catch (e: IOException) {
                        }
                    }

                } else {
                    model.booking_add_on_id = -1
                    Toast.makeText(activity, activity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure also clears the add-on id, so payment never continues with an id
            // from an earlier purchase.
            override fun onFailure(call: Call<DataModelResponse>, t: Throwable) {
                val activity: BaseActivity = this@KoolKostReviewBookingActivity
                bookingSessionModel.booking_add_on_id = -1
                Toast.makeText(activity, activity.dbHelper.getLocalizedString("ad_error_occured"), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * A non-empty benefits URL opens the web view sheet; a null or empty URL falls back to the
     * plain info sheet.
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
     * Splits addOns into the purchase list (checked, or food quantity above zero) and the nudge
     * list (not selected), then routes to the nudge dialogs or straight to applyAddOnSelection.
     */
    fun categorizeAddOns(showCategorizeAddon : Boolean, isLongStay : Boolean){
        //add all quantities in booking_addon_list
        val addOnList: ArrayList<BookingAddOn> = ArrayList()
        val addOnNudgeList: ArrayList<AddOn> = ArrayList()

        for (addOn in addOns) {
            // getCategory()!! throws for a selected add-on whose category is null.
            if ((addOn.isChecked || addOn.getFoodQuantity() > 0)) {
                // Catalogue-enabled food add-ons become one BookingAddOn per menu entry, carrying
                // that entry's quantity, catalogue code and date; every other add-on becomes a
                // single entry.
                if (addOn.getCategory()!!.equals("food", ignoreCase = true) && addOn.getCatalogue_enable()) {
                    for (i in addOn.getMenu_list()!!.indices) {
                        addOnList.add(
                                BookingAddOn((addOn.getMenu_list().get(i) as Menu).getPurchase_quantity().toString() + "",
                                        addOn.getSite_add_on_id().toString() + "",
                                        (addOn.getMenu_list().get(i) as Menu).getCatalogue_code(),
                                        (addOn.getMenu_list().get(i) as Menu).getDate(),
                                        null,
                                        null,
                                        null,
                                        addOn.getCustom(),
                                        addOn.getCustomAmount()
                                )
                        )
                    }
                } else {
                    addOnList.add(
                            BookingAddOn(
                                    addOn.getFoodQuantity().toString() + "",
                                    addOn.getSite_add_on_id().toString() + "",
                                    0,
                                    "",
                                    null,
                                    null,
                                    null,
                                    addOn.getCustom(),
                                    addOn.getCustomAmount()
                            )
                    )
                }
            } else {
                // addon nudge show only if is applicable + available quantity
                if (showCategorizeAddon) {
                    // In the categorized flow an add-on is nudged only if it is also available for
                    // pay at hotel.
                    if (addOn.getAvailable_quantity() > 0 && addOn.getInclude_in_nudge() && addOn.is_pah_available()) {
                        addOnNudgeList.add(addOn)
                    }
                } else {
                    if (addOn.getAvailable_quantity() > 0 && addOn.getInclude_in_nudge()) {
                        addOnNudgeList.add(addOn)
                    }
                }
            }

            // Appends to optOutAddons; nothing in this method clears the list, so calling it again
            // adds the same ids again.
            if ((!(addOn.getOptOutPreSelection() == null)) && addOn.getOptOutPreSelection().equals("yes", ignoreCase = true)) {
                optOutAddons.add(OptOutAddons(addOn.getSite_add_on_id()))
            }
        }

        if (lastAvailability.equals("true", ignoreCase = true)) {
            if (addOnNudgeList.isEmpty()) {
                applyAddOnSelection(addOnList, addOnNudgeList, showCategorizeAddon, isLongStay)
            } else {
                //Condition for new flow check PAH Addons
                if (showCategorizeAddon) {
                    // Add-ons that cannot be paid at the hotel get the PAH alert first; the return
                    // keeps the shared dialog below from being shown a second time.
                    val filterAddonList = getAddOnsNotInPah()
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
     * Puts the promo button into "remove code" mode; its selected state marks that a promo is
     * applied.
     */
    fun applyPromoState() {
        promoApplied = true
        promoMessageView.visibility = View.VISIBLE
        applyPromoButton.visibility = View.VISIBLE
        applyPromoButton.setSelected(true)
        progressBar.visibility = View.INVISIBLE
        dbHelper.setLocalizedText(applyPromoButton, "bs_remove_code")
        applyPromoButton.isEnabled = true

        if (isPromoEnabled) {
            val dialog: Dialog = Dialog(this, R.style.FadeDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.layout_credit_card_promo)
            // Touching outside does not close the dialog; the Continue button's
            // DismissClickListener closes it.
            dialog.setCanceledOnTouchOutside(false)
            val imageView = dialog.findViewById<ImageView?>(R.id.img_bank)
            // couponText is passed as the image source for img_bank.
            GlideImageLoader.loadActivityImageWithPlaceholder(this, couponText, imageView, true)
            val description = dialog.findViewById<TextView?>(R.id.txt_credit_card_promo)
            if (description != null) {
                dbHelper.setLocalizedText(description, "bin_promo_pop_up_title")
            }
            val title = dialog.findViewById<TextView?>(R.id.txt_desc)
            if (title != null) {
                // txt_desc shows checkOutDate.
                title.text = checkOutDate
            }
            val continueButton = dialog.findViewById<Button?>(R.id.btn_continue)
            dbHelper.setLocalizedText(continueButton, "on_board_Continue")
            if (continueButton != null) {
                continueButton.setOnClickListener(DismissClickListener(dialog))
            }
            dialog.show()
        }
    }

    /**
     * Overwrites bookingReference and bookingCode; both fields keep these values after the
     * request.
     */
    fun submitPromoRemoval(promoCode: String?) {
        bookingReference = "1"
        bookingCode = "-1"
        NumberChangeRequest(this).submit(bookingReference, bookingCode, true,
                false, true, "", guestEmail, promoCode
        )
    }

    /**
     * Resets the shared city cache flag and nationality position before the country list is
     * rebuilt.
     */
    fun setupCountrySpinner() {
        BelmeLioApp.pendingDeepLinkFlag = false
        BelmeLioApp.launchCount = (0)
        val adapter = CountryAdapter(preferences!!.getCountries())
        countrySpinner.setAdapter(adapter)
        if (preferences!!.getSelectedCountry() != null && preferences!!.isCountryLocked()) {
            BelmeLioApp.isPremiumFlow = (true)
            // Country ids are one higher than spinner positions, so id 3 selects position 2.
            countrySpinner.setSelection(preferences!!.getSelectedCountry()!!.getId() - 1)
            // A locked country cannot be changed, and the hygiene pass checkbox and country icon
            // are hidden.
            countrySpinner.setEnabled(false)
            editCountryView.setEnabled(false)
            hygienePassCheckBox.setVisibility(View.GONE)
            countryIcon.setVisibility(View.GONE)
        } else if (preferences!!.getSelectedCountry() == null) {
            selectDefaultCountry()
        } else {
            setNationalityState(true)
        }
    }

    fun proceedToPayment() {
        // The payment type is reset to 0 before either route, so an earlier choice is not carried
        // into this payment.
        BookingSessionHolder.getInstance().getBookingSessionModel().mPaymentType = (0)

        if (isNewUser) {
            checkLoginAndProceed()
        } else {
            navigateToPayNow(3)
        }
    }

    fun scrollToTop() {
        val scrollView: View? = this.scrollView
        // Without a scroll view this is a no-op.
        if (scrollView == null) return
        // Posted so it runs after the pending layout pass rather than immediately.
        scrollView.post(ActivityTaskRunnable(this, 14))
    }

    override fun onError(error: ErrorModel) {
        val captchaView = this.captchaView
        // The captcha is reset first so the user can retry after any error below.
        if (captchaView != null && AppUtil.isViewVisible(captchaView)) {
            this.captchaView!!.reset()
        }
        when (error.getRequestId()) {
            10, 39 -> {
                UiUtils.showHtmlDialog(this, error.getErrorMsg(), CallbackAdapter(this, 10))
            }

            // A failed promo removal keeps the "remove code" label and shows the error in red.
            19 -> {
                applyPromoButton.isEnabled = true
                applyPromoButton.visibility = View.VISIBLE
                promoMessageView.visibility = View.VISIBLE
                promoMessageView.text = error.getErrorMsg()
                promoMessageView.setTextColor(ContextCompat.getColor(this,
                        R.color.color_red)
                )
                dbHelper.setLocalizedText(applyPromoButton, "bs_remove_code")
            }

            // A rejected promo clears the input and puts the button back into "use code" mode.
            18 -> {
                promoCodeInput.text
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
                dbHelper.setLocalizedText(applyPromoButton, "bs_use_code")
                val promoFailedData = JSONObject()
                try {
                    // false.toString() + "" is the string "false".
                    promoFailedData.put("result", false.toString() + "")
                    // The input was cleared above, so this reads the text after that clear, not
                    // the code the user entered.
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
                    // The event is recorded under "promocode_applied" with result "failed".
                    AnalyticsUtils3.trackCleverTapEvent("promocode_applied", eventValues)
                } catch (e: JSONException) {
                    val preferences = this.preferences
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
            }

            144 -> {
                showProgressDialog(false)
                startPhoneVerification()
            }

            51 -> {
                UiUtils.showInfoDialog(this, error.getErrorMsg())
                val currentCaptchaView = this.captchaView
                if (currentCaptchaView != null && AppUtil.isViewVisible(currentCaptchaView)) {
                    this.captchaView!!.reset()
                }
            }

            43 -> {
                // The pay-at-hotel button is marked unavailable and hidden only if it is currently
                // shown.
                if (payAtHotelButton.visibility == View.VISIBLE) {
                    payAtHotelButton.setPayAtHotelAvailability(false)
                    payAtHotelButton.visibility = View.GONE
                }
            }

            else -> {
                UiUtils.showInfoDialog(this, error.getErrorMsg())
            }
        }
        // Runs after every branch, including the one that has just shown a progress dialog.
        dismissProgressDialog()
    }

}
