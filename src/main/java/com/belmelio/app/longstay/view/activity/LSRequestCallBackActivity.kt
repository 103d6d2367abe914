/*
 * Runs a long-stay call-back request form: it fills a country spinner from a loader, fills name,
 * email and phone from the logged-in user or from FilterStateHolder, builds two rows of toggle
 * chips from comma-separated translations, and assembles a RequestCallBackData from the form.
 * onCreate reads the intent extras, attaches this activity to the listener helpers and starts the
 * loader; onLoadFinished then sets the spinner adapter and fills in the user's details. The public
 * fields are the state those helpers and the form methods share. updateSubmitState re-runs
 * validateInputs itself and enables the submit button only when all six of its flags and labels
 * pass. onPause saves the shown country code so that the next onCreate can restore the phone's
 * country.
 */
package com.belmelio.app.longstay.view.activity

import unnamed.ErrorLogger2
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton

import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.RequestCallBackData
import com.belmelio.app.ui.activity.BaseActivity

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_lsrequest_call_back.*

import unnamed.AppUtil
import unnamed.RequestCallBackViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.CallbackTextWatcher
import unnamed.CheckChangeHandler
import unnamed.CheckedChangeHandler2 as CheckedChangeDispatcher
import unnamed.ChipStyler
import unnamed.CountryAdapter
import unnamed.CountryListLoader
import unnamed.EmailChangedHandler
import unnamed.ClickDispatcher5
import unnamed.highlightBoldColor
import unnamed.replacePlaceholder
import unnamed.setEditTextRegexFilter
import unnamed.IndexedChipClickListener
import androidx.loader.content.Loader
import androidx.loader.app.LoaderManager
import unnamed.NameChangedHandler
import com.google.i18n.phonenumbers.PhoneNumberUtil
import unnamed.PriceTextWatcher
import unnamed.RequestCallBackFormWatcher
import unnamed.FilterStateHolder
import unnamed.ClickDispatcher7
import unnamed.UiUtils
import unnamed.ViewModelFactory
import unnamed.GlideImageLoader

/**
 * Acts as the country loader's callback, the spinner's selection listener and the click listener
 * for the flag container, so each of these calls comes back into this one instance.
 */
class LSRequestCallBackActivity : BaseActivity(),
    LoaderManager.LoaderCallbacks<List<CountryModel>>,
    AdapterView.OnItemSelectedListener,
    View.OnClickListener {

    /**
     * Is assigned in onCreate before any listener is attached, so code that runs later can read it
     * without a check.
     */
    lateinit var viewModel: RequestCallBackViewModel
    /**
     * Together with city, taken from intent extras and read by getLocationLabel; both stay empty
     * when their extras are missing.
     */
    var searchCountry: String = ""
    var city: String = ""
    /**
     * An empty value makes onCreate show the "NA" translation in grey instead of a price line.
     */
    var propPrice: String = ""
    /**
     * Starts as mPref.currencyUpper in onCreate and is replaced by the PROP_CURRENCY_SYMBOL extra
     * when that extra is present.
     */
    lateinit var currencySymbol: String
    /**
     * Set from the is_ask_question extra and passed unchanged as the last argument of
     * createCallBackData.
     */
    var askQuestion: Boolean = false

    companion object {
        const val CLASS_INIT = 0
    }

    /**
     * Cache behind findCachedViewById; a lookup that finds no view is not stored, so it is tried
     * again on the next call.
     */
    private val viewCache = HashMap<Int, View>()

    /** The form's views by id, each looked up once (the dispatchers and watchers read them so). */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /** Set while a call-back request is on its way (ClickDispatcher5 case 6), so a second tap sends nothing. */
    var unusedFlag: Boolean = false
    /**
     * Text of the selected stay-duration chip; while it is empty, updateSubmitState keeps the
     * submit button disabled.
     */
    var stayDurationLabel: String = ""
    /**
     * Maps each stay-duration chip to a flag; onCreate adds every chip with false, and
     * resetChipSelections sets them all back to false.
     */
    lateinit var stayDurationChipListTb: HashMap<ToggleButton, Boolean>
    /**
     * Text of the selected stay-plan chip, and likewise required to be non-empty before submit is
     * enabled.
     */
    var shiftTimeLabel: String = ""
    lateinit var stayPlanChipListTb: HashMap<ToggleButton, Boolean>
    @JvmField var optionSelected: Boolean = false
    var emailValid: Boolean = false
    var phoneValid: Boolean = false
    var nameValid: Boolean = false
    var hotelName: String = ""
    var propertyType: String = ""
    var propertyMembership: String = ""
    var source: String = ""
    var visitTime: String = ""
    var days: String = ""
    var isReturnFlow: Boolean = false
    /**
     * Stays null until onLoadFinished runs; selectCountryFromPhone looks the parsed country up in
     * it.
     */
    var countryList: List<CountryModel>? = null
    /**
     * Starts empty and becomes the decimal text of the site_id int extra, which is "0" when that
     * extra holds no int; createCallBackData asserts that it is non-null.
     */
    var siteId: String? = ""

    /**
     * Prefills the form once the loader delivers the country list; logged-out users only get focus
     * moved to the name field.
     */
    @SuppressLint("SetTextI18n")
    override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>?) {
        countryList = data
        val countryAdapter = CountryAdapter(countryList)
        findViewById<Spinner>(R.id.spinner).adapter = countryAdapter
        // Selects the spinner entry from the preferred domain before any phone-based choice, which
        // selectCountryFromPhone below may override.
        UiUtils.selectCountry(findViewById(R.id.spinner), mPref.getDomainName())
        if (mPref.isLoggedIn) {
            val model = mPref.loginUser
            if (model?.user != null) {
                ed_name?.setText(model.firstName + " " + model.lastName)
                edEmail?.setText(model.email.toString())
                if (model.phone != null && model.phone?.isNotEmpty() == true) {
                    // Takes the first two characters as the dialling code, e.g. "6591234567" shows
                    // "+65" and "91234567"; selectCountryFromPhone then reparses the full number
                    // and rewrites both views.
                    val phone = model.phone.toString().substring(0, 2)
                    itlPhoneNumber.setText(model.phone.toString().substring(2))
                    tv_country_code.text = "+$phone"
                    // A stored phone number locks the phone, spinner and code views; without one
                    // they stay editable and focus moves to the phone field if it is empty.
                    setPhoneFieldsEnabled(false)
                } else {
                    setPhoneFieldsEnabled(true)
                    if (itlPhoneNumber?.text.isNullOrEmpty()) {
                        itlPhoneNumber?.requestFocus()
                    } else {
                        edEmail?.requestFocus()
                    }
                }
                selectCountryFromPhone(model.phone)
            }
            // Sets the validity flags before the fields are made non-clickable and the submit
            // state is recomputed.
            validateInputs()
            ed_name.isClickable = false
            edEmail.isClickable = false
            updateSubmitState()
        } else {
            ed_name.requestFocus()
        }
    }

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {}

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> = CountryListLoader(this)

    /**
     * The enabled button gets the themed drawable as its background; the disabled button gets the
     * flat grey colour, and only when resources is non-null.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.tv_done).apply {
            isEnabled = enabled
            isClickable = enabled
        }

        if (enabled) {
            findViewById<Button>(R.id.tv_done).setBackgroundResource(R.drawable.kool_kost_theme_rect_4dp)
        } else {
            resources?.let {
                val disabledColor = it.getColor(R.color.color_gray_disable)
                findViewById<Button>(R.id.tv_done).setBackgroundColor(disabledColor)
            }
        }
    }


    /**
     * Search type 0 gives the "around_you" translation. Otherwise, with no city it falls back to
     * the session's area detail, then area name, then area slug, then the preferred city, then "".
     * With a city it gives "Pune, India" for city "Pune" and country "India", or just "Pune" when
     * no country is set.
     */
    fun getLocationLabel(): String {
        val session = LongStaySession.get()
        return if (session.mSearchTypeLongStay == 0) {
            mDbHelper.getTranslation("around_you")
        } else {
            if (city.isEmpty()) {
                session?.mAreaDetailLongStay.takeIf { !it.isNullOrEmpty() }
                    ?: session?.mAreaNameLongStay.takeIf { !it.isNullOrEmpty() }
                    ?: session?.mSearchAreaSlugLongStay.takeIf { !it.isNullOrEmpty() }
                    ?: mPref.getPreferredCity() ?: ""
            } else {
                if (searchCountry.isEmpty()) {
                    city
                } else {
                    "$city, $searchCountry"
                }
            }
        }
    }


    fun isValidEmail(email: EditText): Boolean =
        Regex("^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$")
            .matches(email.text)


    /**
     * Search type 0 sends coordinates such as "12.9,77.6" rather than a place name; every other
     * type sends the label from getLocationLabel.
     */
    fun getSearchLocation(): String {
        val session = LongStaySession.get()
        return if (session?.mSearchTypeLongStay == 0) "${session.latitudeLongStay},${session.longitudeLongStay}"
        else getLocationLabel()
    }

    /**
     * Calls validateInputs first so that the flags reflect the current text, then requires all
     * three field checks, optionSelected and both chip labels.
     */
    fun updateSubmitState() {
        validateInputs()
        val isEnabled =
            emailValid && phoneValid && optionSelected && nameValid && shiftTimeLabel.isNotEmpty() && stayDurationLabel.isNotEmpty()

        if (isEnabled) {
            setSubmitEnabled(true)
        } else {
            setSubmitEnabled(false)
        }
    }

    /**
     * The name must have at least three characters and the phone at least five; an empty email is
     * invalid without the regex being run.
     */
    fun validateInputs() {
        nameValid = ed_name.text.toString().isNotEmpty() && ed_name.text.length > 2
        emailValid = if (edEmail.text.toString().isNotEmpty()) {
            isValidEmail(edEmail)
        } else false

        phoneValid = itlPhoneNumber.text.toString().isNotEmpty() && itlPhoneNumber.length() > 4
    }

    /**
     * Opens the country spinner from the flag container only while setPhoneFieldsEnabled has left
     * the spinner enabled.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ll_flag_cont) {
            if (findViewById<Spinner>(R.id.spinner).isEnabled) {
                findViewById<Spinner>(R.id.spinner).performClick()
            }
        }
    }

    /**
     * Reacts only to the country spinner: it loads the chosen country's flag image through Glide
     * and shows its dialling code text.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent == findViewById<Spinner>(R.id.spinner)) {
            val model = parent?.getItemAtPosition(position) as CountryModel
            val countryIconImageView = findViewById<ImageView>(R.id.im_flag)
            if (countryIconImageView != null) {
                GlideImageLoader.loadResourceImage(countryIconImageView.context, model.resId, countryIconImageView)
            }
            findViewById<TextView>(R.id.tv_country_code).text = model.countryCodeStr
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the shown code, e.g. "+65", so that onCreate can rebuild the full number from it
        // and the saved phone.
        FilterStateHolder.state.countryCode = tv_country_code.text.toString()
    }

    /**
     * Sets the spinner, the shown code and the national number from a full number. A null input
     * changes nothing, and an empty one selects by domain and unlocks the phone fields. Every
     * parse failure selects spinner index 95.
     */
    fun selectCountryFromPhone(phone : String?) {
        if (phone == null) return

        if (!TextUtils.isEmpty(phone)) {
            // Numbers shorter than five characters fall back to the default country
            if (phone.length <= 4) {
                findViewById<Spinner>(R.id.spinner).setSelection(95)
                return
            }

            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    // Format with plus sign if missing
                    val phoneWithPlus = if (phone.startsWith("+")) phone else "+$phone"

                    // Parse the number using libphonenumber
                    val phoneNumber = phoneUtil.parse(phoneWithPlus, null)

                    val countryCode = phoneNumber.countryCode

                    // The lookup works by CountryModel equality against a model built from the
                    // numeric code; while countryList is still null, index is null and the spinner
                    // is left unchanged, but the text views below are still updated.
                    val index = countryList?.indexOf(CountryModel(countryCode))

                    if (index == -1) {
                        // Default to index 95 if the country code is not in the list
                        findViewById<Spinner>(R.id.spinner).setSelection(95)
                    } else if (index != null) {
                        findViewById<Spinner>(R.id.spinner).setSelection(index)
                    }

                    // Update UI: +CountryCode and National Number
                    tv_country_code.text = "+$countryCode"
                    itlPhoneNumber?.setText(phoneNumber.nationalNumber.toString())

                } catch (e: NumberParseException) {
                    // Parsing failed (invalid number format/length)
                    findViewById<Spinner>(R.id.spinner).setSelection(95)
                } catch (e: Exception) {
                    findViewById<Spinner>(R.id.spinner).setSelection(95)
                }
            } catch (e: Exception) {
                // Catch any exception in helper access
                if (mPref != null && mPref.isCrashlyticsEnabled()) {
                    // Logs the failure only when Crashlytics is enabled in preferences, then falls
                    // back the same way as the parse failures.
                    ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
                findViewById<Spinner>(R.id.spinner).setSelection(95)
            }
        } else {
            // Phone is empty, select default country (using user preferences)
            UiUtils.selectCountry(findViewById(R.id.spinner), mPref.getDomainName())
            setPhoneFieldsEnabled(true)
        }
    }

    /**
     * Unchecks every chip in the given map, both its stored flag and its look, so a caller can
     * then mark a single chip.
     */
    fun resetChipSelections(map: HashMap<ToggleButton, Boolean>) {
        for ((chip, _) in map) {
            map[chip] = false
            ChipStyler.setChipChecked(chip, false)
        }
    }

    /**
     * Enables or disables the phone field, the spinner and the code view together, so the country
     * and the number are locked as one unit.
     */
    fun setPhoneFieldsEnabled(enabled: Boolean) {
        findViewById<EditText>(R.id.itlPhoneNumber).apply {
            isEnabled = enabled
            isClickable = enabled
        }
        findViewById<Spinner>(R.id.spinner).apply {
            isEnabled = enabled
            isClickable = enabled
        }
        findViewById<TextView>(R.id.tv_country_code).apply {
            isEnabled = enabled
            isClickable = enabled
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lsrequest_call_back)

        // Created before any listener is attached, because the helpers below receive this activity
        // and may read the lateinit viewModel.
        viewModel = ViewModelProvider(this).get(RequestCallBackViewModel::class.java)
        setupToolbar(false, true)
        // forceLoad starts the country list load, whose result arrives in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
        currencySymbol = mPref.currencyUpper

        if (intent.hasExtra("visitTime")) visitTime = intent.getStringExtra("visitTime") ?: ""
        if (intent.hasExtra("days")) days = intent.getStringExtra("days") ?: ""
        if (intent.hasExtra("site_id")) siteId = intent.getIntExtra("site_id", 0).toString()

        if (intent.hasExtra("calendarDate")) {
            intent.getStringExtra("calendarDate")
        }
        if (intent.hasExtra("Hotel name"))
            hotelName = intent.getStringExtra("Hotel name") ?: ""
        if (intent.hasExtra("Property Type"))
            propertyType = intent.getStringExtra("Property Type") ?: ""
        if (intent.hasExtra("source")) {
            source = intent.getStringExtra("source") ?: ""
        }

        if (intent.hasExtra("is_ask_question")) {
            askQuestion = intent.getBooleanExtra("is_ask_question",false)
        }
        if (intent.hasExtra("PROP_PRICE")) {
            propPrice = intent.getStringExtra("PROP_PRICE") ?: ""
        }

        if (intent.hasExtra("PROP_CURRENCY_SYMBOL")) {
            currencySymbol = intent.getStringExtra("PROP_CURRENCY_SYMBOL") ?: mPref.currencyUpper
        }

        if (intent.hasExtra("Property_Membership")) {
            propertyMembership = intent.getStringExtra("Property_Membership") ?: ""
        }

        if (intent.hasExtra("city")) {
            city = intent.getStringExtra("city") ?: ""
        }

        if (intent.hasExtra("search_country")) {
            searchCountry = intent.getStringExtra("search_country") ?: ""
        }

        findViewById<Spinner>(R.id.spinner).onItemSelectedListener = this
        findViewById<LinearLayout>(R.id.ll_flag_cont).setOnClickListener(this)
        // Each helper below gets this activity plus an int (6, 1 or 0 here) and calls back into
        // its public fields and methods.
        tv_done.setOnClickListener(ClickDispatcher5(this, 6)
        )

        yesCb.setOnCheckedChangeListener(
            CheckedChangeDispatcher(this, 1)
        )
        noCb.setOnCheckedChangeListener(
            CheckChangeHandler(this, 0)
        )

        yourPriceVal.addTextChangedListener(
            PriceTextWatcher(this)
        )

        // Name, email and phone each use CallbackTextWatcher with their own handler, so every text
        // change goes back through this activity.
        itlPhoneNumber.addTextChangedListener(
            CallbackTextWatcher(
                RequestCallBackFormWatcher(this),
                this
            )
        )

        ed_name?.let {
            it.addTextChangedListener(
                CallbackTextWatcher(
                    NameChangedHandler(this),
                    this
                )
            )
        }

        edEmail?.let {
            it.addTextChangedListener(
                CallbackTextWatcher(
                    EmailChangedHandler(this),
                    this
                )
            )
        }

        stayDurationChipListTb = HashMap()
        stayPlanChipListTb = HashMap()
        //Current price
        if (propPrice.isEmpty()) {
            currentPriceVal.text = mDbHelper.getTranslation("NA")
            currentPriceVal.setTextColor(resources.getColor(R.color.color_gray2))
        } else {
            currentPriceVal.text =
                currencySymbol + " " + propPrice + " /" + LongStaySession.get().mNumOfDays + " " + mDbHelper.getTranslation(
                    "Days"
                )
        }

        locationText.text = getLocationLabel()
        validateInputs()

        // Locks the phone fields when a logged-in user has a saved, non-blank phone number.
        if (mPref != null && mPref.isLoggedIn && !FilterStateHolder.state.phoneNumber.isNullOrBlank()
        ) {
            setPhoneFieldsEnabled(false)
        } else {
            setPhoneFieldsEnabled(true)
        }

        ed_name.setText(FilterStateHolder.state.name)
        edEmail.setText(FilterStateHolder.state.email)
        itlPhoneNumber.setText(FilterStateHolder.state.phoneNumber)
        itlPhoneNumber.setText(FilterStateHolder.state.phoneNumber)
        // Joins the saved code and the saved number, e.g. "+65" and "91234567" give "+6591234567".
        // A saved code with no number gives "+65", which is at most four characters and so selects
        // index 95.
        selectCountryFromPhone(FilterStateHolder.state.countryCode.toString() + FilterStateHolder.state.phoneNumber.toString())
        // A saved checked state restores "no" as the selected answer instead of "yes".
        if (FilterStateHolder.state.checked) {
            yesCb.isChecked = false
            noCb.isChecked = true
        }
        //Duration of stay tabs
        val durationOfStayListLabel = mDbHelper.getTranslation("duration_of_stay_list")
        // Each comma-separated entry becomes one chip: "1 month, 3 months" gives chips at index 0
        // and 1. A chip is shown checked only when its index matches the saved selection. Only the
        // ToggleButton is added to the group, not the inflated root, and its map flag starts
        // false.
        durationOfStayListLabel.split(",").map { it.trim() }.forEachIndexed { index, duration ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_lead_box, stayDurationChipGrp, false)
            val chipView = view.findViewById<ToggleButton>(R.id.chip_view)
            ChipStyler.setChipText(chipView, duration)
            chipView.isClickable = true
            chipView.isAllCaps = false
            if (FilterStateHolder.state.selectedIndex == index) {
                ChipStyler.setChipChecked(chipView, true)
                stayDurationLabel = chipView.text.toString()
            } else {
                ChipStyler.setChipChecked(chipView, false)
            }

            chipView.setOnClickListener(
                IndexedChipClickListener(
                    this,
                    index,
                    0,
                    chipView
                )
            )
            stayDurationChipListTb[chipView] = false
            stayDurationChipGrp.addView(chipView)
            // Runs once per chip, so the submit state updates as soon as a preselected chip has
            // set its label.
            updateSubmitState()
        }

        val styaPlanLabel = mDbHelper.getTranslation("stay_plan_list")
        // Builds the stay-plan chips in the same way, restoring the saved stay-plan position and
        // reporting clicks through ClickDispatcher7 with the chip's index.
        styaPlanLabel.split(",").map { it.trim() }.forEachIndexed { index, shifttimes ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_lead_box, shiftTimeChipGrp, false)
            val chipView = view.findViewById<ToggleButton>(R.id.chip_view)
            ChipStyler.setChipText(chipView, shifttimes)
            chipView.isClickable = true
            chipView.isAllCaps = false
            if (index == FilterStateHolder.state.selectedStayPlanPosition) {
                ChipStyler.setChipChecked(chipView, true)
                shiftTimeLabel = chipView.text.toString()
            } else {
                ChipStyler.setChipChecked(chipView, false)
            }
            chipView.setOnClickListener(
                ClickDispatcher7(
                    this,
                    chipView,
                    index
                )
            )
            stayPlanChipListTb[chipView] = false
            shiftTimeChipGrp.addView(chipView)
            updateSubmitState()
        }
        ed_name.hint = mDbHelper.getTranslation("enter_your_name")
        mDbHelper.setTextLabel(tv_name, "cr_name")
        mDbHelper.setTextLabel(tv_email, "profile_email")
        edEmail.hint = mDbHelper.getTranslation("enter_email_id")
        itlPhoneNumber.hint = mDbHelper.getTranslation("enter_phone_number")
        mDbHelper.setTextLabel(tv_phone_number, "su_phone_number")

        // The hotel page's question button gets the done label and the contact-details title;
        // every other source gets the call-back wording.
        if (source == "hotelpage_questionbutton") {
            mDbHelper.setTextLabel(tv_done, "pm_done")
            showTitle(mDbHelper.getTranslation("ls_contact_details"))
        } else {
            mDbHelper.setTextLabel(tv_done, "get_call_back")
            showTitle(mDbHelper.getTranslation("ls_request_a_call_back"))
        }

        mDbHelper.setTextLabel(stayDurationTitle, "stay_duration_title")
        mDbHelper.setTextLabel(shiftTimeTitle, "stay_plan_title")
        mDbHelper.setTextLabel(priceNegotiationTitle, "negotaiate_price_title")
        mDbHelper.setTextLabel(currentPriceTv, "current_price_title")
        mDbHelper.setTextLabel(locationTitle, "ad_location")
        mDbHelper.setTextLabel(yesTitle, "yes_label_key")
        mDbHelper.setTextLabel(noTitle, "no_label_key")
        mDbHelper.setTextLabel(priceError, "your_price_warning_msg")
        mDbHelper.setTextLabel(tvQuestionHeader, "kk_any_question")
        edQuery.hint = mDbHelper.getTranslation("kk_enter_your_question")

        val yourPriceLabel = mDbHelper.getTranslation("your_price_title")
        // Puts the currency symbol into the translated label, then styles that symbol in bold with
        // the primary text colour.
        val yourPriceText = yourPriceTv.replacePlaceholder(
            currencySymbol,
            yourPriceLabel
        )
        yourPriceTv.highlightBoldColor(yourPriceText, currencySymbol, R.color.textColorPrimary1)

        // Runs again after all labels are set, so the button matches the restored field values
        // before any user input.
        updateSubmitState()

        // The regex for each input filter is looked up by translation key, so the allowed
        // characters come from the translation data.
        setEditTextRegexFilter(ed_name, mDbHelper, "special_character_regex")
        setEditTextRegexFilter(edEmail, mDbHelper, "email_regex")
        setEditTextRegexFilter(edQuery, mDbHelper, "special_character_regex")
    }

    /**
     * Builds the request from the current form state. The phone is the code without its leading
     * "+" followed by the typed number, e.g. "+65" and "91234567" give "6591234567". Both prices
     * carry the currency symbol as a prefix, and the location is coordinates or a label, as
     * getSearchLocation decides.
     */
    fun createCallBackData(): RequestCallBackData {
        val requestCallBackData = RequestCallBackData(
            siteId!!,
            LongStaySession.get().longStayCheckIn,
            LongStaySession.get().longStayCheckIn,
            edEmail.text.toString(),
            tv_country_code.text.subSequence(1, tv_country_code.length())
                .toString() + itlPhoneNumber.text.toString(),
            ed_name.text.toString(),
            stayDurationLabel,
            stayDurationLabel,
            shiftTimeLabel,
            currencySymbol + propPrice,
            currencySymbol + yourPriceVal.text.toString(),
            getSearchLocation(),
            edQuery.text.toString(),
            askQuestion
        )

        return requestCallBackData
    }

}
