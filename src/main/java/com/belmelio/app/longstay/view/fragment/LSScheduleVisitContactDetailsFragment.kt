/*
 * Collects the contact details for scheduling a long-stay property visit and decides when the done
 * button may be used. onViewCreated reads visit and property values from the arguments, restores
 * earlier input from FilterStateHolder, builds single-choice stay-duration and stay-plan chips
 * from comma-separated translations, and starts a loader for the country list. Every text watcher,
 * chip click and visit-type toggle calls updateSubmitButton, which re-runs validateFields and
 * enables done only when all checks pass. onLoadFinished fills the country spinner and prefills a
 * logged-in user's details, and parsePhone splits a full number into country code and national
 * number. buildContactData then assembles the result from the same fields.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import unnamed.DbHelper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ToggleButton
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.LongStayScheduleVisitActivity
import com.belmelio.app.model.ContactData
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_lsschedule_visit_contact_details.*
import androidx.lifecycle.ViewModelProvider
import unnamed.AppPreferences
import unnamed.ChipStyler
import unnamed.ContactDetailsBinding
import unnamed.FilterStateHolder
import androidx.loader.content.Loader
import androidx.loader.app.LoaderManager
import unnamed.CountryListLoader
import unnamed.CountryAdapter
import unnamed.UiUtils
import unnamed.ErrorLogger2
import unnamed.setEditTextRegexFilter
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.i18n.phonenumbers.PhoneNumberUtil
import unnamed.highlightBoldColor
import unnamed.replacePlaceholder
import unnamed.ScheduleVisitViewModel

import unnamed.AppUtil
import unnamed.ClickDispatcher3
import unnamed.GlideImageLoader
/**
 * Passes itself as the country loader's callbacks, as the spinner's selection listener and as the
 * flag container's click listener, so those events all arrive in the overrides below.
 */
class LSScheduleVisitContactDetailsFragment :
    BaseFragment(), LoaderManager.LoaderCallbacks<List<CountryModel>>, AdapterView.OnItemSelectedListener,
    View.OnClickListener {

    /**
     * Fetched with the host activity as owner in onActivityCreated, so any fragment of that
     * activity that asks for this class gets the same instance.
     */
    lateinit var scheduleViewModel: ScheduleVisitViewModel
    /** The label helper, under the name the screens read it by (BaseActivity.mDbHelper). */
    private val mDbHelper: DbHelper get() = dbHelper
    /**
     * Assigned once in onCreateView; the private setter keeps other classes from replacing it, and
     * reading it before onCreateView throws because it is lateinit.
     */
    lateinit var viewBinder: ContactDetailsBinding
        private set
    /**
     * True for a video visit; both visit-type toggles write it, so whichever toggle changed last
     * decides the value passed to ContactData.
     */
    var videoVisit = false
    /**
     * Only ever assigned non-null strings here, because each bundle read falls back to "", and the
     * !! in buildContactData relies on that.
     */
    var visitTime: String? = ""
    var day: String? = ""
    private var siteId: String? = ""
    var calendarDate: String? = ""
    var propertyName: String? = ""
    var propertyType: String? = ""
    /**
     * An empty value means no price was passed; the current-price label then shows the "NA"
     * translation.
     */
    private var propertyPrice: String = ""
    var country = ""
    var city = ""
    /**
     * Prefixes both prices in the price label and in ContactData, for example "USD" gives "USD
     * 500".
     */
    var currency: String = AppPreferences.getInstance(context).currencyUpper
    /**
     * Holds the text of the checked duration chip and stays empty until one is chosen; done stays
     * disabled while it or selectedStayPlan is empty.
     */
    var selectedStayDuration = ""
    var selectedStayPlan = ""
    var agreed = false
    /**
     * nameValid, emailValid and priceValid are recomputed by validateFields; phoneValid changes
     * only in the phone watcher, which also runs when setText fills the field.
     */
    var nameValid = false
    var emailValid = false
    var priceValid = false
    var phoneValid = false
    /**
     * Null until onLoadFinished runs; parsePhone skips moving the spinner to a matching index
     * while this is null.
     */
    private var countries: List<CountryModel>? = null

    /**
     * Maps each chip in a group to its selected flag; resetChipSelection sets every entry to false
     * and a click then sets the clicked chip to true.
     */
    lateinit var stayDurationChipMap: HashMap<ToggleButton, Boolean>
    lateinit var stayPlanChipMap: HashMap<ToggleButton, Boolean>

    companion object {
        const val defaultZero = 0
    }

    /**
     * Ignores id and args and always creates a new CountryListLoader; onViewCreated starts it with
     * initLoader(0, ...) and forceLoad.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> {
        return CountryListLoader(requireContext())
    }

    /**
     * No references are cleared on reset; the spinner keeps the adapter set in onLoadFinished.
     */
    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinder = ContactDetailsBinding.bind(
            null,
            inflater.inflate(
                R.layout.fragment_lsschedule_visit_contact_details,
                container,
                false
            ),
            R.layout.fragment_lsschedule_visit_contact_details
        )

        return viewBinder.root
    }

    /**
     * Runs after onViewCreated, so the view model is not yet available while the listeners and
     * chips are set up; the cast throws if the host is not LongStayScheduleVisitActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleViewModel = ViewModelProvider(requireActivity()).get(ScheduleVisitViewModel::class.java)

        (activity as LongStayScheduleVisitActivity).setToolbarTitle(
            mDbHelper.getTranslation("ls_contact_details")
        )
    }

    /**
     * Saves the shown country code so a later onViewCreated can rebuild the full number, for
     * example "+44" plus "7700900123" is passed to parsePhone as "+447700900123".
     */
    override fun onPause() {
        super.onPause()
        FilterStateHolder.state.countryCode = tv_country_code.text.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments none of the listeners, chips or labels below are set up, and the
        // loader is never started.
        if (arguments == null) {
            return
        }

        // arguments can be null in some cases
        val bundle = arguments?.let { Bundle(it) }
        if (bundle != null) {

            // check for visit time
            if (bundle.containsKey("visitTime")) {
                visitTime = bundle.getString("visitTime") ?: ""
            }
            // check for visit day
            if (bundle.containsKey("day")) {
                day = bundle.getString("day") ?: ""
            }
            // check for siteId
            if (bundle.containsKey("site_id")) {
                siteId = bundle.getString("site_id") ?: ""
            }

            // check for calendar date
            if (bundle.containsKey("calendarDate")) {
                calendarDate = bundle.getString("calendarDate") ?: ""
            }
            // check for propertyName
            if (bundle.containsKey("property_name")) {
                propertyName = bundle.getString("property_name") ?: ""
            }
            // check for property_type
            if (bundle.containsKey("property_type")) {
                propertyType = bundle.getString("property_type") ?: ""
            }
            // check for property price
            if (bundle.containsKey("PROP_PRICE")) {
                propertyPrice = bundle.getString("PROP_PRICE") ?: ""
            }
            // check for city
            if (bundle.containsKey("city")) {
                city = bundle.getString("city") ?: ""
            }
            // check for country
            if (bundle.containsKey("country")) {
                country = bundle.getString("country") ?: ""
            }

            // currency symbol is taken from the preferences
            if (bundle.containsKey("PROP_CURRENCY_SYMBOL")) {
                currency = AppPreferences.getInstance(context).currencyUpper
            }
            // check for video visit
            if (bundle.containsKey("video_visit")) {
                videoVisit = bundle.getBoolean("video_visit", false)
            }

            // once we're done with the bundle, clear all its data
            bundle.clear()
        }

        // The flag container routes its clicks to onClick, which opens the spinner.
        spinner.onItemSelectedListener = this
        ll_flag_cont.setOnClickListener(this)
        tv_done.setOnClickListener(ClickDispatcher3(3, this, view))

        // Checking in-person sets videoVisit to false and unchecking it sets it to true; its text
        // turns white in both branches, while video text is greyed only on uncheck.
        viewBinder.visitInPersonCb.setOnCheckedChangeListener { _, isChecked ->
            videoVisit = !isChecked
            updateSubmitButton()
            if (isChecked) {
                viewBinder.visitInPersonCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                viewBinder.visitInPersonCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewBinder.videoVisitCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkgray565656
                    )
                )
            }
        }
        // Checking video whitens its own text and greys the in-person text; unchecking swaps the
        // two colours back.
        viewBinder.videoVisitCb.setOnCheckedChangeListener { _, isChecked ->
            videoVisit = isChecked
            updateSubmitButton()
            if (isChecked) {
                viewBinder.videoVisitCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                viewBinder.visitInPersonCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkgray565656
                    )
                )
            } else {
                viewBinder.videoVisitCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.darkgray565656
                    )
                )
                viewBinder.visitInPersonCb.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }
        }

        // Re-evaluates the done button on every keystroke in the price field.
        viewBinder.yourPriceVal.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    updateSubmitButton()
                }

                override fun afterTextChanged(s: Editable) {

                }
            }
        )

        // onTextChanged runs before afterTextChanged, so phoneValid is already updated when the
        // button is re-evaluated; any non-empty text counts as valid.
        itl_phone_number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                phoneValid = charSequence.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }
        })

        // validateFields runs here and again inside updateSubmitButton, so the name flag is
        // current before the button check.
        viewBinder.edName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                validateFields()
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Only afterTextChanged reacts; the email flag itself is recomputed through
        // updateSubmitButton's call to validateFields.
        viewBinder.edEmail?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable) {
                updateSubmitButton()
            }
        })

        stayDurationChipMap = HashMap()
        stayPlanChipMap = HashMap()
        // With currency "USD", price "500" and 30 session days the label reads "USD 500 /30 "
        // followed by the translated "Days".
        if (propertyPrice.isEmpty()) {
            viewBinder.currentPriceVal.text = mDbHelper.getTranslation("NA")
            viewBinder.currentPriceVal.setTextColor(resources.getColor(R.color.color_gray2))
        } else {
            viewBinder.currentPriceVal.text =
                currency + " " + propertyPrice + " /" + LongStaySession.get().mNumOfDays + " " +
                        mDbHelper.getTranslation("Days")
        }

        // Shows the same text that getLocation returns for non-zero search types; for type 0 it
        // shows the "around_you" translation.
        viewBinder.locationVal.text = this.areaName

        // Sets the validity flags from the current field contents before any restored values
        // arrive.
        validateFields()

        // phone fields stay locked for a logged-in user with a stored phone number
        if (preferences != null && preferences.isLoggedIn && !FilterStateHolder.state.phoneNumber.isNullOrEmpty()
        ) {
            // Locking the phone fields also disables the spinner, so onClick will not open it
            // either.
            setPhoneFieldsEnabled(false)
        } else {
            setPhoneFieldsEnabled(true)
        }

        // restore previously entered contact details
        ed_name.setText(FilterStateHolder.state.name)
        ed_email.setText(FilterStateHolder.state.email)
        itl_phone_number.setText(FilterStateHolder.state.phoneNumber)
        // parsePhone overwrites the phone field with the national number and the code label with
        // the parsed code, for example "+447700900123" gives "+44" and "7700900123".
        parsePhone(FilterStateHolder.state.countryCode + FilterStateHolder.state.phoneNumber)
        // A stored true checks "no" and unchecks "yes"; otherwise both keep their layout defaults.
        if (FilterStateHolder.state.checked) {
            yesCb.isChecked = false
            noCb.isChecked = true
        }

        // LOAD DURATION CHIPS
        val stayDurationChipList =
            mDbHelper.getTranslation("duration_of_stay_list").split(",").map { it.trim() }

        // A translation of "1 month, 3 months" yields two chips, "1 month" and "3 months", after
        // trimming; the chip whose index equals the saved selectedIndex starts checked and
        // supplies selectedStayDuration.
        for ((count, stayDurationItem) in stayDurationChipList.withIndex()) {
            // loading chip UI
            val viewDD =
                LayoutInflater.from(context).inflate(
                R.layout.item_lead_box,
                viewBinder.stayDurationChipGroup,
                false
            ).findViewById<ToggleButton>(R.id.chip_view)
            // setting chip name
            ChipStyler.setChipText(viewDD, stayDurationItem)
            viewDD.isClickable = true
            // setting all caps off for chip name
            viewDD.isAllCaps = false

            // checking if duration is already saved
            if (FilterStateHolder.state.selectedIndex == count) {
                ChipStyler.setChipChecked(viewDD, true)
                selectedStayDuration = viewDD.text.toString()
            } else {
                ChipStyler.setChipChecked(viewDD, false)
            }

            updateSubmitButton()

            // setting on click listener
            viewDD.setOnClickListener {
                // Clearing the whole group first keeps at most one chip checked; clicking an
                // already checked chip leaves it checked.
                resetChipSelection(stayDurationChipMap)
                ChipStyler.setChipChecked(viewDD, true)
                selectedStayDuration = viewDD.text.toString()
                stayDurationChipMap.put(viewDD, true)
                updateSubmitButton()
            }
            // adding chip in hashmap with unselected status
            stayDurationChipMap.put(viewDD, false)
            viewBinder.stayDurationChipGroup.addView(viewDD)
        }

        // LOAD STAY PLAN CHIPS
        val stayPlanChipList =
            mDbHelper.getTranslation("stay_plan_list").split(",").map { it.trim() }

        // Works like the duration loop, but matches the saved selectedStayPlanPosition and fills
        // selectedStayPlan.
        for ((count, stayPlanItem) in stayPlanChipList.withIndex()) {
            // loading chip UI
            val viewSP =
                LayoutInflater.from(context).inflate(
                R.layout.item_lead_box,
                viewBinder.stayPlanChipGroup,
                false
            ).findViewById<ToggleButton>(R.id.chip_view)
            // setting chip name
            ChipStyler.setChipText(viewSP, stayPlanItem)
            viewSP.isClickable = true
            // setting all caps off for chip name
            viewSP.isAllCaps = false

            // checking if plan is already saved
            if (count == FilterStateHolder.state.selectedStayPlanPosition) {
                ChipStyler.setChipChecked(viewSP, true)
                selectedStayPlan = viewSP.text.toString()
            } else {
                ChipStyler.setChipChecked(viewSP, false)
            }

            updateSubmitButton()

            // setting on click listener
            viewSP.setOnClickListener {
                // Clears the plan group only, so the duration choice survives a plan click.
                resetChipSelection(stayPlanChipMap)
                ChipStyler.setChipChecked(viewSP, true)
                selectedStayPlan = viewSP.text.toString()
                stayPlanChipMap.put(viewSP, true)
                updateSubmitButton()
            }
            // adding chip in hashmap with unselected status
            stayPlanChipMap.put(viewSP, false)
            viewBinder.stayPlanChipGroup.addView(viewSP)
        }

        // listing country codes for spinner
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
        viewBinder.edName.hint = mDbHelper.getTranslation("enter_your_name")

        // Loading labels from db
        mDbHelper.setTextLabel(viewBinder.nameTitle, "cr_name")
        mDbHelper.setTextLabel(viewBinder.emailTitle, "profile_email")
        viewBinder.edEmail.hint = mDbHelper.getTranslation("enter_email_id")
        itl_phone_number.hint = mDbHelper.getTranslation("enter_phone_number")
        mDbHelper.setTextLabel(tv_phone_number, "su_phone_number")
        mDbHelper.setTextLabel(tv_done, "pm_done")
        mDbHelper.setTextLabel(viewBinder.stayDurationTitle, "stay_duration_title")
        mDbHelper.setTextLabel(viewBinder.stayPlanTitle, "stay_plan_title")
        mDbHelper.setTextLabel(viewBinder.negotiatePriceTitle, "negotaiate_price_title")
        mDbHelper.setTextLabel(viewBinder.currentPriceTitle, "current_price_title")
        mDbHelper.setTextLabel(viewBinder.locationTitle, "ad_location")
        mDbHelper.setTextLabel(viewBinder.yesLabel, "yes_label_key")
        mDbHelper.setTextLabel(viewBinder.noLabel, "no_label_key")
        mDbHelper.setTextLabel(viewBinder.priceWarningMsg, "your_price_warning_msg")
        // Query hint
        edQuery.hint = mDbHelper.getTranslation("kk_enter_your_question")
        // The currency is substituted into the translated title and then drawn bold in
        // textColorPrimary1.
        var pricetxt = mDbHelper.getTranslation("your_price_title")
        pricetxt = viewBinder.yourPriceTv.replacePlaceholder(currency, pricetxt)
        viewBinder.yourPriceTv.highlightBoldColor(pricetxt, currency, R.color.textColorPrimary1)

        // Final check after every restored value and chip is in place.
        updateSubmitButton()

        // Input filters are built from regex patterns stored under these translation keys.
        setEditTextRegexFilter(ed_name, mDbHelper, "special_character_regex")
        setEditTextRegexFilter(itl_phone_number, mDbHelper, "special_character_regex")
        setEditTextRegexFilter(ed_email, mDbHelper, "email_regex")
    }

    /**
     * Example: name "Al" has only two characters, so nameValid is false and done stays disabled
     * however complete the rest is.
     */
    fun updateSubmitButton() {
        validateFields()
        if (emailValid && priceValid && phoneValid && nameValid && selectedStayPlan.isNotEmpty() && selectedStayDuration.isNotEmpty()) {
            setDoneButtonEnabled(true)
        } else {
            setDoneButtonEnabled(false)
        }
    }

    /**
     * The phone is the code label without its first character plus the national number, for
     * example "+44" and "7700900123" give "447700900123", so the label needs at least one
     * character; both prices carry the currency prefix, for example "USD 500".
     */
    fun buildContactData(): ContactData {
        return ContactData(
            siteId!!,
            calendarDate!!,
            visitTime!!,
            viewBinder.edEmail.text.toString(),
            tv_country_code.text.subSequence(1, tv_country_code.length()).toString() + itl_phone_number.text.toString(),
            viewBinder.edName.text.toString(),
            videoVisit,
            selectedStayDuration,
            selectedStayPlan,
            currency + " " + propertyPrice,
            currency + " " + viewBinder.yourPriceVal.text.toString(),
            getLocation()!!,
            edQuery.text.toString()
        )

    }
    /**
     * For search type 0 this returns "lat,lng", for example "1.3,103.8"; otherwise it returns
     * areaName, which is never null.
     */
    fun getLocation(): String? {
        val session = LongStaySession.get()
        return if (session.mSearchTypeLongStay == 0) {
            session.latitudeLongStay.toString() + "," + session.longitudeLongStay
        } else {
            areaName
        }
    }

    /**
     * Only the flag container reacts, and only while the spinner is enabled, so locked phone
     * fields also keep the country list closed.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.ll_flag_cont && spinner.isEnabled) {
            spinner.performClick()//trigger spinner click when layout clicked
        }
    }

    /**
     * Only selections from the country spinner change the flag image and code label; the cast
     * assumes every adapter item is a CountryModel.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent == spinner) {
            val countryModel = parent?.getItemAtPosition(position) as CountryModel
            if (im_flag != null) {
                GlideImageLoader.loadResourceImage(im_flag.context, countryModel.resId, im_flag)
            }
            tv_country_code.text = countryModel.countryCodeStr
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Replaces the spinner adapter with the loaded list, keeps it for parsePhone and first selects
     * the country matching the preferences' domain name.
     */
    override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>) {
        val countries = data
        spinner.adapter = CountryAdapter(countries)
        this.countries = countries
        UiUtils.selectCountry(spinner, preferences.getDomainName())
        if (preferences.isLoggedIn) {
            // isLoggedIn is taken to guarantee a stored user; a missing first or last name gives
            // an empty part, for example "Ann " when only the first name is set.
            val user = preferences.loginUser!!
            val fullName = (if (user.firstName != null) user.firstName.toString() else "") +
                    ' ' + if (user.lastName != null) user.lastName.toString() else ""

            val email = if (user.email != null) user.email.toString() else ""

            viewBinder.edName.setText(fullName)
            viewBinder.edEmail.setText(email)
            if (user.phone != null && user.phone.isNotEmpty()) {
                // The first two digits are taken as the code, so "15551234567" first shows "+15"
                // and "5551234567"; the parsePhone call below then replaces these with "+1" and
                // the library's national number.
                val countryCode = user.phone.toString().substring(0, 2)
                val phone = user.phone.toString().substring(2)
                itl_phone_number.setText(phone)
                tv_country_code.text = "+$countryCode"
                setPhoneFieldsEnabled(false)
            } else {
                setPhoneFieldsEnabled(true)
                // Without a stored phone, focus goes to the price field when it is empty and to
                // email otherwise.
                if (viewBinder.edYourPrice.text == null || viewBinder.edYourPrice.text!!.isEmpty()) {
                    viewBinder.edYourPrice.requestFocus()
                } else {
                    viewBinder.edEmail.requestFocus()
                }
            }
            validateFields()
            viewBinder.edName.isClickable = false
            viewBinder.edEmail.isClickable = false
            // Re-parses the stored phone so the spinner row and code label follow the library's
            // split rather than the fixed two-digit cut.
            parsePhone(user.phone)
            updateSubmitButton()
        } else {
            viewBinder.edName.requestFocus()
        }
    }

    /**
     * Changes enabled and clickable together on the phone field, the country spinner and the code
     * label.
     */
    private fun setPhoneFieldsEnabled(b: Boolean) {
        itl_phone_number.isEnabled = b
        itl_phone_number.isClickable = b
        viewBinder.countrySpinner.isEnabled = b
        viewBinder.countrySpinner.isClickable = b
        tv_country_code.isEnabled = b
        tv_country_code.isClickable = b
    }

    /**
     * Null does nothing; an empty string selects the country for the domain name and unlocks the
     * phone fields; for example "123", being shorter than five characters, only selects row 95.
     */
    fun parsePhone(phoneNumber: String?) {
        if (phoneNumber == null) return
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (phoneNumber.length < 5) {
                viewBinder.countrySpinner.setSelection(95)
                return
            }
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    // A leading "+" is added because parsing with a null region needs the number
                    // in international form, so "447700900123" becomes "+447700900123".
                    val number: PhoneNumber = phoneUtil.parse(
                        if (!phoneNumber.startsWith("+")) "+$phoneNumber" else phoneNumber, null
                    )
                    val countryCode = number.countryCode
                    // Looks the country up by a CountryModel built from the code alone, so the
                    // match depends on CountryModel equality; a null index means the list has not
                    // loaded yet and the spinner is left alone.
                    val index = countries?.indexOf(CountryModel(countryCode))
                    if (index == -1) {
                        viewBinder.countrySpinner.setSelection(95)
                    } else if (index != null) {
                        viewBinder.countrySpinner.setSelection(index)
                    }
                    tv_country_code.text = "+$countryCode"
                    itl_phone_number?.setText(number.nationalNumber.toString())
                } catch (e: NumberParseException) {
                    viewBinder.countrySpinner.setSelection(95)
                } catch (e: Exception) {
                    viewBinder.countrySpinner.setSelection(95)
                }
                return
            } catch (e: Exception) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
            viewBinder.countrySpinner.setSelection(95)
            return
        }
        UiUtils.selectCountry(viewBinder.countrySpinner, preferences.getDomainName())
        setPhoneFieldsEnabled(true)
    }

    private fun validateFields() {

        // The length check alone decides the result: "Ann" passes and "Al" fails.
        nameValid =
            viewBinder.edName.text.toString().isNotEmpty() && viewBinder.edName.text.length > 2

        emailValid = viewBinder.edEmail.text.toString().isNotEmpty() && isEmailValid(viewBinder.edEmail)
        // The price needs at least five characters: "1000" fails and "10000" passes.
        priceValid = !(viewBinder.edYourPrice.text.toString().isEmpty() || viewBinder.edYourPrice.length() <= 4)
    }

    /**
     * Enabled uses the themed drawable; disabled paints the grey colour only while attached to an
     * activity, since the colour comes from its resources.
     */
    private fun setDoneButtonEnabled(b: Boolean) {
        viewBinder.tvDone.isEnabled = b
        viewBinder.tvDone.isClickable = b
        if (b) {
            viewBinder.tvDone.setBackgroundResource(R.drawable.kool_kost_theme_rect_4dp)
        } else {
            activity?.let {
                val color = it.resources?.getColor(R.color.color_gray_disable)
                if (color != null) {
                    tv_done.setBackgroundColor(color)
                }
            }
        }
    }

    // checking email is valid or invalid
    fun isEmailValid(emailEditText: EditText): Boolean {
        val emailPattern = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
        val enteredEmail = emailEditText.text.toString()
        return enteredEmail.matches(emailPattern.toRegex())
    }

    /**
     * Replacing the value of a key already in a HashMap is not a structural change, so writing
     * false during the loop does not end the iteration with an error.
     */
    fun resetChipSelection(tbHashMap: HashMap<ToggleButton, Boolean>) {
        for ((key) in tbHashMap) {
            tbHashMap[key] = false
            ChipStyler.setChipChecked(key, false)
        }
    }

    /**
     * Search type 0 shows the "around_you" translation; with no city it falls back through area
     * detail, area name, search slug and preferred city to ""; a city alone is shown as is; both
     * give "Paris, France".
     */
    private val areaName: String
        private get() {
            val session = LongStaySession.get()
            // around-you search
            if (session.mSearchTypeLongStay == 0) {
                return mDbHelper.getTranslation("around_you")
            }
            if (city.isEmpty()) {
                if (session.mAreaDetailLongStay.isNullOrEmpty()) {
                    if (session.mAreaNameLongStay.isNullOrEmpty()) {
                        val slug = session.mSearchAreaSlugLongStay
                        if (slug.isNullOrEmpty()) {
                            return preferences.getPreferredCity() ?: ""
                        }
                        return slug
                    }
                    return session.mAreaNameLongStay
                }
                return session.mAreaDetailLongStay
            } else if(country.isEmpty()){
                return "$city"
            }else{
                return "$city, $country"
            }
        }

}
