/*
 * Shows a long-stay booking review screen. It reads the plan, accommodation type and payment mode
 * from the launching intent, then requests availability twice from the view model with identical
 * parameters and wires up the click and text listeners. A country list loader fills the spinner.
 * When loading finishes, the spinner gets its adapter and a default country, then user details are
 * filled in and focus moves to the first empty contact field. `populateUserDetails` needs
 * `countries`, set in `onLoadFinished`, to turn a parsed phone country code into a spinner
 * position. `updateTotalAmounts` reads the lateinit `modelData` and `offerModel`, so they must be
 * assigned before it runs.
 */
package com.belmelio.app.longstay.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.longstay.model.CheckAvailabilityModel
import com.belmelio.app.longstay.model.OfferModel
import com.belmelio.app.longstay.model.Plan
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_long_stay_review_booking.*
import org.json.JSONObject
import java.util.Calendar
import unnamed.AppUtil
import unnamed.BookingSessionHolder
import unnamed.CallbackAdapter2
import unnamed.LongStayReviewBookingBinding
import unnamed.ClickDispatcher11
import unnamed.ClickDispatcher5
import unnamed.ClickDispatcher6
import unnamed.CountryAdapter
import unnamed.ErrorLogger2
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import unnamed.CountryListLoader
import unnamed.LongStayAvailabilityViewModel
import unnamed.MapFactory
import com.google.i18n.phonenumbers.PhoneNumberUtil
import unnamed.TaggedClickListener
import unnamed.TextWatcherAdapter
import unnamed.UiUtils
import unnamed.ViewClickDispatcher2
import androidx.lifecycle.ViewModelProvider

import unnamed.AppUtils
/**
 * Acts as the country loader's callbacks, the country spinner's selection listener and the click
 * listener for the date range layout.
 */
class LongStayReviewBookingActivity : BaseActivity(), LoaderManager.LoaderCallbacks<List<CountryModel>>, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Set from the "PaymentType" extra, defaulting to false. It controls whether the partial
     * payment view is shown, the "partial_payment" request parameter, and which amounts
     * `updateTotalAmounts` displays.
     */
    var partialPayment: Boolean = false
    /**
     * Stays empty unless the launching intent carries "accommodation_type".
     */
    var accommodationType: String = ""

    val requestJson = JSONObject()
    lateinit var viewModel: LongStayAvailabilityViewModel
    /**
     * Remains null until `onLoadFinished`. While it is null, `populateUserDetails` gets a null
     * position and leaves the spinner selection unchanged.
     */
    private var countries: List<CountryModel>? = null

    /**
     * Read only when `isBookingFlow` is true. Reading it before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var offerModel: OfferModel

    lateinit var viewBinder: LongStayReviewBookingBinding

    /**
     * Captured once, when the activity instance is constructed, not in `onCreate`.
     */
    val startTimeMillis = Calendar.getInstance().timeInMillis
    val bookingSession: BookingSessionModel = BookingSessionHolder.getInstance().bookingSessionModel
    /**
     * Chooses the amount source in `updateTotalAmounts`: `offerModel` when true, `modelData`
     * otherwise. The currency symbol always comes from `modelData`.
     */
    var isBookingFlow: Boolean = false

    /**
     * Always read by `updateTotalAmounts` for the currency symbol, whichever branch runs.
     */
    lateinit var modelData: CheckAvailabilityModel
    /**
     * Assigned in `onCreate` from the "plans" extra. `buildRequestParams` reads it, so any call to
     * that method must come after the assignment.
     */
    private lateinit var plan: Plan


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinder = LongStayReviewBookingBinding.inflate(layoutInflater).also { setContentView(it.root) }
        viewModel = ViewModelProvider(this).get(LongStayAvailabilityViewModel::class.java)
        BookingSessionHolder.getInstance().bookingSessionModel
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("pm_review_booking"))

        // The "plans" extra is required. If it is missing or not a `Plan`, this cast throws and
        // the screen cannot open.
        plan = intent.getSerializableExtra("plans") as Plan

        if (intent.hasExtra("accommodation_type")) {
            // The `hasExtra` check guards this read. A present key holding a null value would
            // still fail the `!!`.
            accommodationType = intent.getStringExtra("accommodation_type")!!
        }
        partialPayment = intent.getBooleanExtra("PaymentType", false)

        // The view is only ever made visible here. When `partialPayment` is false, it keeps
        // whatever visibility the layout declares.
        if (partialPayment) {
            viewBinder.partialPaymentView.visibility = View.VISIBLE
        }

        // Both requests build their parameters from `plan` and `partialPayment`, so they must
        // follow the intent reads above. Each observer is tied to this activity's lifecycle.
        viewModel.checkAvailability(plan.ca_token, buildRequestParams())
            .observe(this, CallbackAdapter2(this, 2))

        viewModel.checkAvailability(plan.ca_token, buildRequestParams())
            .observe(this,MapFactory())

        // Starts with the "apply" tag. The name watcher below sets the same tag again each time
        // the field passes four characters.
        viewBinder.helpText.tag = "apply"
        viewBinder.helpText.setOnClickListener(ViewClickDispatcher2(this, 9))
        total_amount_txt.setOnClickListener(TaggedClickListener(this, 7))
        total_amt_txt.setOnClickListener(ClickDispatcher11(this, 9))
        viewBinder.bookButton.setOnClickListener(ClickDispatcher5(this, 8))
        viewBinder.roomTypeSpinner.onItemSelectedListener = this
        viewBinder.dateRangeLayout.setOnClickListener(this)

        // Uses loader id 0, and `forceLoad` starts the load right away. The result arrives in
        // `onLoadFinished`, which fills the spinner and the user details.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
        phone_number_lyt.editText?.addTextChangedListener(
            TextWatcherAdapter { em: String ->
                if (em.length >4 && !phone_number_lyt.editText?.text.isNullOrEmpty()) {
                    tv_pay_now.isEnabled = true
                    tv_pay_now.isClickable = true;
                    tv_pay_now.setBackgroundResource(R.drawable.rounded_rectangle_red);
                } else {
                    tv_pay_now.isEnabled = false
                    tv_pay_now.isClickable = false;
                    resources?.getColor(R.color.color_gray_disable)?.let { tv_pay_now.setBackgroundColor(it) };
                }
            }
        )

        viewBinder.nameEdit.addTextChangedListener(
            TextWatcherAdapter { el: String ->
                if (el.length > 3 ) {
                    viewBinder.helpText.isEnabled = true
                    viewBinder.helpText.isClickable = true
                    viewBinder.helpText.setBackgroundResource(R.drawable.shape_use_code_green)
                    viewBinder.helpText.setTextColor(Color.WHITE)
                    viewBinder.helpText.setTag("apply")
                    dbHelper.setTextLabel(viewBinder.helpText, "bs_use_code")

                } else {
                    viewBinder.helpText.isEnabled = false
                    viewBinder.helpText.isClickable = false
                    viewBinder.helpText.setBackgroundResource(R.drawable.shape_use_code);
                    viewBinder.helpText.setTextColor(this.resources.getColor(R.color.color_gray2))

                }
            }
        )


        // Keeps the soft keyboard hidden when the screen opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

    }

    /**
     * Builds a new map on every call. "rooms" is always "1" and "partial_payment" is the text
     * "true" or "false".
     */
    fun buildRequestParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["site_id"] = plan.id.toString()
        params["partial_payment"] = partialPayment.toString()
        params["rooms"] = 1.toString()
        return params
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the shared session is re-marked as long-stay
        // even if another screen cleared the flag.
        BookingSessionHolder.getInstance().bookingSessionModel.isLongStayFlow = true
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        // Only the room type spinner is handled. The cast assumes its adapter holds `CountryModel`
        // items, as set in `onLoadFinished`, and copies the selected item's code string into
        // `nightsText`.
        if (adapterView == viewBinder.roomTypeSpinner) {
            var source = adapterView?.getItemAtPosition(i) as CountryModel
            val currency_toshow = source.countryCodeStr;
            viewBinder.nightsText.setText(currency_toshow);
        }
    }

    fun populateUserDetails() {
        // A logged-in user gets prefilled, locked contact fields and a pay-now button. Anyone else
        // gets the login button and the continue-as-guest option.
        if (preferences.isLoggedIn) {
            guest_details.visibility = View.VISIBLE
            val loginModel = preferences.loginUser!!
            first_name_lyt.editText?.setText(loginModel.firstName.toString())
            last_name_lyt.editText?.setText(
                loginModel.lastName.toString()
            )
            email_lyt.editText?.setText(loginModel.email.toString())
            if(loginModel.phone!=null && !loginModel.phone.isNullOrEmpty()){
                // Drops the first two characters of the stored phone. For example, "441234"
                // becomes "1234". The field is then disabled so it cannot be edited.
                var phoneNumber_check = loginModel.phone.toString().drop(2)
                phone_number_edittext.setText(phoneNumber_check)
                phone_number_lyt.isClickable = false
                phone_number_lyt.isEnabled =  false
            }
            email_lyt.isClickable = false
            email_lyt.isEnabled = false

            // The button's tag records which action it currently represents: "paynow" here,
            // "login" in the guest branch.
            viewBinder.bookButton.tag = "paynow"
            dbHelper.setTextLabel(viewBinder.bookButton, "sh_pay_now")

            first_ripple_lyt.visibility = View.GONE
            var phone = loginModel.phone
            if(!phone.isNullOrEmpty()){
                // Writes the full stored phone into the layout's edit text. If parsing succeeds
                // below, this is replaced by the national number.
                phone_number_lyt.editText!!.setText(phone)
                // Phones shorter than five characters skip parsing and fall back to spinner
                // position 95.
                if (phone?.length?:0 >= 5) {
                    try {
                        val phoneUtil = PhoneNumberUtil.getInstance()
                        try {
                            // Adds a leading "+" when missing, because parsing with no region
                            // needs an international form. For example, "441234567890" is parsed
                            // as "+441234567890".
                            val phoneNumber = phoneUtil.parse(
                                if (phone.contains("+", ignoreCase = false)
                                ) phone else "+$phone", null
                            )
                            val code: Int = phoneNumber.countryCode
                            // The lookup relies on `CountryModel` equality for a model built from
                            // the numeric code alone. No match gives -1 and position 95, while a
                            // null list leaves the selection unchanged.
                            val pos = countries?.indexOf(CountryModel(code))
                            if (pos == -1) {
                                viewBinder.roomTypeSpinner.setSelection(95)
                            } else if (pos != null) {
                                viewBinder.roomTypeSpinner.setSelection(pos)
                            }
                            code_txt.text = "+$code"
                            // Replaces the field with digits only, with the country code moved to
                            // `code_txt`.
                            phone_number_lyt.editText?.setText("" + phoneNumber.nationalNumber)
                        } catch (e: NumberParseException) {
                            viewBinder.roomTypeSpinner.setSelection(95)
                        } catch (e: Exception) {
                            viewBinder.roomTypeSpinner.setSelection(95)
                        }
                    } catch (e: Exception) {
                        // Logging happens only when Crashlytics is enabled in preferences. The
                        // spinner falls back to position 95 either way.
                        val pref = preferences
                        if (pref != null && pref.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this@LongStayReviewBookingActivity), e.message,
                                e
                            )
                        }
                        viewBinder.roomTypeSpinner.setSelection(95)
                    }
                } else {
                    viewBinder.roomTypeSpinner.setSelection(95)
                }

            }else{
                // With no stored phone, the country follows the domain name and the phone and code
                // inputs stay editable.
                val countryCode = preferences.getDomainName()
               UiUtils.selectCountry(viewBinder.roomTypeSpinner, countryCode)
                phone_number_lyt.editText?.isEnabled =true
                viewBinder.roomTypeSpinner.isEnabled = true
                code_txt.isEnabled = true
            }
        }
        else {
            // In guest mode, the book button becomes a login button and the guest option gets its
            // click handler.
            first_ripple_lyt.visibility = View.VISIBLE
            viewBinder.bookButton.tag = "login"
            dbHelper.setTextLabel(viewBinder.bookButton, "log_in")
            dbHelper.setTextLabel(tv_continue_as_guest, "pm_continue_as_guest")
            tv_continue_as_guest.setOnClickListener(ClickDispatcher6(this, 6))
        }

    }

    /**
     * Every displayed amount is the URL-decoded currency symbol from `modelData` followed by the
     * user-formatted number. Partial payment fills three fields: the pay-at-hotel amount, the
     * final net amount and the net amount. Full payment shows the net amount in both total fields.
     */
    fun updateTotalAmounts() {
        if (isBookingFlow) {
            if (partialPayment) {
                tv_amount_to_be_paid_value.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(this, offerModel.booking.display_pah_amount.toDouble())
                total_amt_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(this, offerModel.booking.display_final_net_amount)
                total_amount_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(this, offerModel.booking.display_net_amount)
            } else {
                total_amt_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(this, offerModel.booking.display_net_amount)
                total_amount_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                        AppUtils.formatCurrencyForUser(this, offerModel.booking.display_net_amount)
            }
        } else if (partialPayment) {
            tv_amount_to_be_paid_value.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                    AppUtils.formatCurrencyForUser(this, modelData.booking.display_pah_amount.toDouble())
            total_amt_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                    AppUtils.formatCurrencyForUser(this, modelData.booking.display_final_net_amount)
            total_amount_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                    AppUtils.formatCurrencyForUser(this, modelData.booking.display_net_amount)
        } else {
            total_amt_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                    AppUtils.formatCurrencyForUser(this, modelData.booking.display_net_amount)
            total_amount_txt.text = AppUtils.urlDecode(modelData.booking.display_currency_symbol) +
                    AppUtils.formatCurrencyForUser(this, modelData.booking.display_net_amount)
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {

    }

    /**
     * Only a view with id `contry_code_lyt` is handled, and it opens the country spinner's
     * dropdown. Clicks from views with any other id have no effect here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.contry_code_lyt -> viewBinder.roomTypeSpinner.performClick()
           }
    }

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {
    }

    /**
     * The order matters. The adapter and domain-based country are set first, then
     * `populateUserDetails` may override the selection from the user's phone, and finally focus
     * goes to the email field, or to the phone field if the email is already filled.
     */
    override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>) {
        var the_list = data
        val countryadapter = CountryAdapter(the_list)
        countries = the_list
        viewBinder.roomTypeSpinner.adapter = countryadapter
        var code = preferences.getDomainName()
        UiUtils.selectCountry(viewBinder.roomTypeSpinner, code)
        populateUserDetails()
        if (email_lyt.editText?.text.isNullOrEmpty()) {
            email_lyt.editText?.requestFocus()
        } else if (phone_number_lyt.editText?.text.isNullOrEmpty()) {
            phone_number_lyt.editText?.requestFocus()
        }
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Re-runs the logged-in or guest setup against the current preferences whenever the base
     * activity reports an OK result.
     */
    override fun onActivityResultOk() {
         populateUserDetails()
    }

    /**
     * Returns a country list loader for any id. Only id 0 is requested in `onCreate`.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> {
        return CountryListLoader(this)
    }


}
