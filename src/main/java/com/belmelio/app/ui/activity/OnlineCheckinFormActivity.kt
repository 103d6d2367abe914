/*
 * Shows an online check-in form for a booking, prefills it from an intent-supplied check-in detail
 * or the logged-in user, and posts the guest's details and ID photo as a multipart request.
 * onCreate binds the views, reads the intent extras, stores the raw phone number in phoneNumber
 * and starts a country loader; onLoadFinished then splits that number into a country-code spinner
 * choice and a national number. Picking a photo runs from the upload button through the options
 * dialog, onPhotoSourceSelected and the image picker into onActivityResult, which sets photoFile
 * and photoSelected. onClick checks the fields in a fixed order and, once all pass, builds the
 * request from the view texts, bookingSalt and checkinDetail. Spinner listeners copy each choice
 * into a visible text view, and the request reads those text views, not the spinners.
 */
package com.belmelio.app.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.google.i18n.phonenumbers.NumberParseException
import com.belmelio.app.R
import com.belmelio.app.model.CountryModel
import com.belmelio.app.model.OnlineCheckinDetail
import com.belmelio.app.ui.fragment.dialog.GuestPhotoUploadOptionsDialogFragment
import com.belmelio.app.util.initializer.IonInitializer

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import unnamed.AppPreferences
import unnamed.ApiResult
import unnamed.CountryAdapter
import unnamed.CountryListLoader
import com.bumptech.glide.Glide
import androidx.loader.app.LoaderManager
import unnamed.BookingSessionHolder
import unnamed.FontLoader2
import com.koushikdutta.async.future.FutureCallback
import com.koushikdutta.ion.Ion
import com.belmelio.app.model.OnlineCheckinResponse
import com.koushikdutta.ion.Response
import unnamed.CallbackAdapter
import unnamed.PermissionUtils
import unnamed.UiUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import androidx.loader.content.Loader
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import androidx.startup.AppInitializer
import unnamed.ErrorLogger2
import com.github.dhaval2404.imagepicker.ImagePicker
import unnamed.PhoneNumberWatcher
import unnamed.StringSpinnerAdapter
import unnamed.setEditTextRegexFilter

import androidx.core.content.ContextCompat
/**
 * Acts as its own click listener, photo-option listener and country-list loader callback, so the
 * form, the photo flow and the loader all share the fields declared further down.
 */
class OnlineCheckinFormActivity : AnimatedActivity(),
    View.OnClickListener,
    GuestPhotoUploadOptionsDialogFragment.UploadOptionListener,
    LoaderManager.LoaderCallbacks<List<CountryModel>> {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        /** The guest details of an online check-in (multipart POST, with the photo as "doc"). */
        const val ONLINE_CHECKIN_URL = "https://m-bookings.booking.example/api/v16/online_checkin"
    }

    /**
     * Raw phone number kept from the check-in detail or the logged-in user until the country list
     * arrives; onLoadFinished may rewrite it with a leading "+".
     */
    var phoneNumber: String? = null

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> {
        return CountryListLoader(this)
    }

    /**
     * Runs once the country list is loaded. It makes this list the one the spinner and its
     * listener index into, then puts the stored phone number into the country-code spinner and the
     * number field.
     */
    override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>) {
        val models: List<CountryModel>? = data
        countries = models
        val countryCodeAdapter =
            CountryAdapter(models)
        // The adapter is set only when there is none or it is empty, so a later delivery never
        // replaces a list that is already filled.
        if (countryCodeSpinner.getAdapter() == null) {
            countryCodeSpinner.setAdapter(countryCodeAdapter)
        } else if (countryCodeSpinner.getAdapter().getCount() <= 0) {
            countryCodeSpinner.setAdapter(countryCodeAdapter)
        }
        // Numbers shorter than five characters, or none at all, are not parsed; the spinner is
        // then set from the preferences' domain name instead.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber!!.length >= 5) {
            try {
                val phoneUtil = PhoneNumberUtil.getInstance()
                try {
                    // Parsing with a null region only works for numbers in international form, so
                    // a "+" is added first. For example "6591234567" becomes "+6591234567", which
                    // parses to country code 65 and national number 91234567.
                    if (!phoneNumber!!.startsWith("+")) {
                        phoneNumber = "+$phoneNumber"
                    }
                    val parsedNumber = phoneUtil.parse(phoneNumber, null)
                    val coCode = parsedNumber.countryCode
                    // The lookup uses indexOf with a new CountryModel built from the code alone,
                    // so the match depends on CountryModel's equality. When no entry matches, the
                    // spinner falls back to the fixed position 95.
                    val index = models!!.indexOf(CountryModel(coCode))
                    if (index != -1) {
                        countryCodeSpinner
                            .setSelection(index)
                    } else {
                        countryCodeSpinner
                            .setSelection(95)
                    }
                    // Setting the selection also fires the spinner listener, which writes that
                    // entry's countryCodeStr into this view, so the text can be replaced after
                    // this line runs.
                    countryCodeText.text = "+$coCode"
                    val nationalNumber = parsedNumber.nationalNumber
                    phoneNumberInput.setText(nationalNumber.toString())
                } catch (e: NumberParseException) {
                    countryCodeSpinner.setSelection(95)
                    phoneNumberInput.setText(phoneNumber!!.removePrefix("+"))
                }
            } catch (e: Exception) {
                val userPreferences = preferences
                if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
                countryCodeSpinner.setSelection(95)
            }
        } else {
            UiUtils.selectCountry(
                countryCodeSpinner,
                preferences.getDomainName()
            )
        }
    }

    /**
     * Loads every label and the button text from dbHelper by key. The upload button reads
     * "delete_photo" while a photo is selected and "bk_upload_id" when none is.
     */
    override fun refreshLabels(rebuild: Boolean) {
        dbHelper!!.setTextLabel(firstNameLabel, "us_first_name")
        dbHelper!!.setTextLabel(lastNameLabel, "us_last_name")
        dbHelper!!.setTextLabel(emailLabel, "hm_contact_email")
        dbHelper!!.setTextLabel(phoneLabel, "co_phone")
        dbHelper!!.setTextLabel(confirmButton, "bk_confirm_checkin")
        if (photoSelected) {
            dbHelper!!.setTextLabel(uploadPhotoButton, "delete_photo")
        } else {
            dbHelper!!.setTextLabel(uploadPhotoButton, "bk_upload_id")
        }
        dbHelper!!.setTextLabel(nationalityLabel, "ch_nationality")
        dbHelper!!.setTextLabel(idTypeLabel, "ch_types_of_verification_ID")
        dbHelper!!.setTextLabel(idNumberLabel, "ch_verification_id_number")
        dbHelper!!.setTextLabel(specialRequestLabel, "ch_special_rquest")
    }

    /**
     * Takes the image picker's result. The request code is not checked, so any OK result that
     * carries a non-empty "extra.file_path" is treated as the chosen ID photo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK)
            if (data != null && data.hasExtra("extra.file_path") && !TextUtils.isEmpty(data.getStringExtra("extra.file_path"))) {
                // photoFile is the file that gets uploaded as "doc" and that the delete button
                // removes from disk; the intent's URI is used only for the preview.
                photoFile = File(data.getStringExtra("extra.file_path"))

                val uri: Uri? = data.data

                photoSelected = true

                Glide.with(this).load(uri).override(100, 70).centerCrop().into(idImageView)

                dbHelper!!.setTextLabel(photoHintText, "upload_success")
                photoHintText.visibility = View.VISIBLE

                dbHelper!!.setTextLabel(uploadPhotoButton, "delete_photo")
                uploadPhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
    }

    /**
     * Handles every clickable view. Analytics properties are collected first, and an event is sent
     * at the end only when a branch has named one.
     */
    override fun onClick(v: View) {
        var analyticsEvent = ""
        val eventPropertyMap = HashMap<String, String?>()
        // A failure while reading the booking session is only logged; the click still goes
        // through, and the map keeps any entries added before the failure.
        try {
            val bookingSessionModel =
                BookingSessionHolder.getInstance().bookingSessionModel

            eventPropertyMap["Booking ID"] = AnalyticsUtils3.valueOrNullString(bookingSalt)
            eventPropertyMap["Hotel name"] = AnalyticsUtils3.valueOrNullString(bookingSessionModel.mHotelName)
        } catch (e: Exception) {
            val userPreferences = preferences
            if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        when (v.id) {
            // The text views open their hidden spinners, whose listeners then write the choice
            // back into the text.
            R.id.txt_nationality ->
                nationalitySpinner.performClick()

            R.id.txt_id_type ->
                idTypeSpinner.performClick()

            R.id.txt_country_code ->
                countryCodeSpinner.performClick()

            // Works as a toggle: with a photo selected it removes it; without one it opens the
            // dialog for choosing a photo source.
            R.id.btn_upload_photo -> {
                if (photoSelected) {
                    // A photo prefilled from the check-in detail has no photoFile, so in that case
                    // only the views and the flag are reset.
                    if (photoFile != null && photoFile!!.exists()) {
                        try {
                            photoFile!!.delete()
                        } catch (e: Exception) {
                            val userPreferences = preferences
                            if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                                ErrorLogger2()
                                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                            }
                        }
                    }

                    dbHelper!!.setTextLabel(uploadPhotoButton, "bk_upload_id")

                    dbHelper!!.setTextLabel(photoHintText, "bk_upload_photo_hint")

                    try {
                        val drawable = ContextCompat.getDrawable(uploadPhotoButton.context, R.drawable.ic_camera_white)
                        uploadPhotoButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    } catch (e: Exception) {
                        val userPreferences = preferences
                        if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }

                    photoHintText.visibility = View.VISIBLE

                    idImageView.setImageResource(0)


                    photoSelected = false
                } else {
                    analyticsEvent += "onlinecheckin_uploadid_clicked"
                    val guestPhotoUploadOptionsFragment =
                        GuestPhotoUploadOptionsDialogFragment()
                    // The dialog gets this activity as its listener, so the chosen source comes
                    // back through onPhotoSourceSelected.
                    guestPhotoUploadOptionsFragment.uploadPosition = 1
                    guestPhotoUploadOptionsFragment.listener = this
                    guestPhotoUploadOptionsFragment.show(
                        supportFragmentManager,
                        "GuestPhotoUploadOptionsFragment Dialog"
                    )
                }
            }
            R.id.btn_confirm_checkin -> {
                // The event name is set before the checks, so "onlinecheckin_confirmed" is tracked
                // on each tap of the button, whether or not the form passes.
                analyticsEvent += "onlinecheckin_confirmed"

                // Only the first failing check in this chain is flagged. For example, if both name
                // fields are empty, only the first name gets an error until it is filled in.
                if (firstNameInput.text.toString().isEmpty()) {
                    firstNameInput.error = dbHelper!!.getLabel("us_first_name_required")
                } else if (lastNameInput.text.toString().isEmpty()) {
                    lastNameInput.error = dbHelper!!.getLabel("us_last_name_required")
                } else if (emailInput.text.toString().isEmpty()) {
                    emailInput.error = dbHelper!!.getLabel("us_email_required")
                } else if (phoneNumberInput.text.toString().isEmpty()) {
                    phoneNumberInput.error = dbHelper!!.getLabel("ad_enter_phone_no")
                } else if (idNumberInput.text.toString().isEmpty()) {
                    idNumberInput.error = dbHelper!!.getLabel("id_error")
                } else if (!photoSelected) {

                    // With no photo selected, the hint shakes and shows the warning while the
                    // animation runs, then goes back to the normal hint when it ends.
                    val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
                    shake.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {
                            dbHelper!!.setTextLabel(photoHintText, "lbl_upload_image_warning")
                        }

                        override fun onAnimationRepeat(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            dbHelper!!.setTextLabel(photoHintText, "bk_upload_photo_hint")
                        }
                    })
                    photoHintText.startAnimation(shake)
                } else {
                    // The file list can be empty even when photoSelected is true, as with a
                    // prefilled remote picture; the request is then sent with no "doc" part.
                    val fileDocuments = ArrayList<File>()
                    if (photoFile != null && photoFile!!.exists()) {
                        fileDocuments.add(photoFile!!)
                    }

                    showWaitDialog(false)

                    // The OAuth token from AppPreferences goes into a bearer Authorization header
                    // on this request.
                    val requestBuilder = Ion.with(this).load("POST", ONLINE_CHECKIN_URL)
                    val authorizedBuilder = requestBuilder.setHeader(
                        "Authorization", "Bearer " + AppPreferences.getInstance(this).getOAuthToken()
                    )
                    authorizedBuilder.setMultipartParameter("fname", firstNameInput.text.toString())
                    // The phone number is sent as the code text followed by the digits, for
                    // example "+65" and "91234567" become "+6591234567". Nationality and ID type
                    // come from the text views, so the ID type sent is the localized label the
                    // user saw.
                    val multipartBuilder = authorizedBuilder
                        .setMultipartParameter("lname", lastNameInput.text.toString())
                        .setMultipartParameter("phone_number", countryCodeText.text.toString() + phoneNumberInput.text.toString())
                        .setMultipartParameter("nationality", nationalityText.text.toString())
                        .setMultipartParameter("email", emailInput.text.toString())
                        .setMultipartParameter("id_proof_number", idNumberInput.text.toString())
                        .setMultipartParameter("id_proof_type", idTypeText.text.toString())
                        .setMultipartParameter("special_rquest", specialRequestInput.text.toString())
                        .setMultipartParameter("booking_salt", bookingSalt)
                    // guest_detail_id is added only when the screen was opened with a check-in
                    // detail.
                    val detail = checkinDetail
                    if (detail != null) {
                        multipartBuilder.setMultipartParameter("guest_detail_id", detail.id)
                    }
                    // The photo goes as the multipart file "doc"; the answer
                    // (Ion's Response of an OnlineCheckinResponse) reaches CallbackAdapter's case 12.
                    for (document in fileDocuments) {
                        multipartBuilder.setMultipartFile("doc", document)
                    }
                    @Suppress("UNCHECKED_CAST")
                    multipartBuilder.`as`(OnlineCheckinResponse::class.java).withResponse()
                        .setCallback(CallbackAdapter(this, 12) as FutureCallback<Response<OnlineCheckinResponse>>)
                }
            }
        }

        // Only the upload-photo and confirm branches set an event name; the other clicks send
        // nothing.
        if (analyticsEvent.isNotEmpty()) {
            AnalyticsUtils3.trackCleverTapEvent(analyticsEvent, eventPropertyMap)
        }
    }


    /**
     * Handles any permission result by its first entry only: a grant opens the camera picker, and
     * anything else shows the denied dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.with(this).cameraOnly().start()
        } else {
            PermissionUtils.showPermissionDeniedDialog(this, "enable_camera_permissions")
        }
    }

    /**
     * Source 1 is the camera, which starts only if checkPermission returns true. Source 2 is the
     * gallery. Other values do nothing, and guestPhotoId is not used.
     */
    override fun onPhotoSourceSelected(photoSource: Int, guestPhotoId: Int) {
        if (photoSource == 1 && PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, true)
        ) {
            ImagePicker.with(this).cameraOnly().start()
        }
        if (photoSource == 2) {
            ImagePicker.with(this).galleryOnly().start()
        }
    }

    lateinit var titleText: TextView
    lateinit var firstNameLabel: TextView
    lateinit var firstNameInput: EditText
    lateinit var lastNameLabel: TextView
    lateinit var lastNameInput: EditText
    lateinit var emailLabel: TextView
    lateinit var emailInput: EditText
    lateinit var phoneLabel: TextView
    lateinit var phoneNumberInput: EditText
    lateinit var countryCodeText: TextView
    lateinit var countryCodeSpinner: Spinner
    lateinit var nationalityLabel: TextView
    lateinit var nationalityText: TextView
    lateinit var nationalitySpinner: Spinner
    lateinit var idTypeLabel: TextView
    lateinit var idTypeSpinner: Spinner
    lateinit var idTypeText: TextView
    lateinit var idNumberLabel: TextView
    lateinit var idNumberInput: EditText
    lateinit var photoHintText: TextView
    lateinit var confirmButton: Button
    lateinit var uploadPhotoButton: Button
    lateinit var idImageView: ImageView
    lateinit var specialRequestLabel: TextView
    lateinit var specialRequestInput: EditText
    /**
     * True once a photo is picked or prefilled. It controls the upload button's label and toggle,
     * and the confirm check.
     */
    var photoSelected = false
    /**
     * Check-in detail from the intent; its fields prefill the form and its id is sent as
     * guest_detail_id.
     */
    var checkinDetail: OnlineCheckinDetail? = null
    var photoFile: File? = null
    /**
     * From the "booking_salt" extra; it is sent as booking_salt and tracked as the "Booking ID"
     * property.
     */
    var bookingSalt: String? = null

    /**
     * The same list given to the country adapter, so a spinner position maps straight to an entry
     * here.
     */
    var countries: List<CountryModel>? = null

    /**
     * Source passed in the intent; it is sent as the "source" property of the screen-visit event.
     */
    var checkinSource: String? = ""
    var originalSource: String? = ""

    /**
     * Fixed nationality names; the selected string is shown and also submitted as it is.
     */
    val nationalityList = arrayOf(
        "Indonesia",
        "Malaysia",
        "Philippines",
        "Singapore",
        "Vietnam",
        "Australia",
        "China",
        "India",
        "Japan",
        "Thailand",
        "Other"
    )
    /**
     * Localized ID-type labels, filled in onCreate before the ID-type adapter is set; the spinner
     * listener indexes into this list.
     */
    val idTypeList: ArrayList<String> = ArrayList()
    var hotelCode: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_checkin_form)
        // Sets up the Ion component when its flag shows it hasn't been set up, so the check-in
        // request later in onClick can use Ion.
        if (!IonInitializer.InitFlag.enabled) {
            AppInitializer.getInstance(this).initializeComponent(IonInitializer::class.java)
        }
        setupToolbar(false, true)
        titleText = findViewById(R.id.txt_title)
        firstNameLabel = findViewById(R.id.txt_first_name)
        firstNameInput = findViewById(R.id.et_first_name)
        lastNameLabel = findViewById(R.id.txt_last_name)
        lastNameInput = findViewById(R.id.et_last_name)
        emailLabel = findViewById(R.id.txt_email)
        emailInput = findViewById(R.id.et_email)
        phoneLabel = findViewById(R.id.txt_phone)
        phoneNumberInput = findViewById(R.id.et_phone_number)
        countryCodeText = findViewById(R.id.txt_country_code)
        countryCodeSpinner = findViewById(R.id.spn_code)
        nationalityLabel = findViewById(R.id.txt_nationality_title)
        nationalityText = findViewById(R.id.txt_nationality)
        nationalitySpinner = findViewById(R.id.spn_nationality)
        idTypeLabel = findViewById(R.id.txt_id_type_title)
        idTypeSpinner = findViewById(R.id.spn_id_type)
        idTypeText = findViewById(R.id.txt_id_type)
        idNumberLabel = findViewById(R.id.txt_id_number_title)
        idNumberInput = findViewById(R.id.et_id_number)
        photoHintText = findViewById(R.id.txt_select_photo_hint)
        confirmButton = findViewById(R.id.btn_confirm_checkin)
        uploadPhotoButton = findViewById(R.id.btn_upload_photo)
        idImageView = findViewById(R.id.img_id)
        specialRequestLabel = findViewById(R.id.txt_special_request_title)
        specialRequestInput = findViewById(R.id.et_special_request)

        // The phone field gets its watcher before any prefill text is set further down.
        val phoneNumberWatcher =
            PhoneNumberWatcher(this)
        phoneNumberInput.addTextChangedListener(phoneNumberWatcher)

        val nationalityAdapter =
            StringSpinnerAdapter(this, nationalityList)
        nationalitySpinner.setAdapter(nationalityAdapter)

        try {
            var drawable = ContextCompat.getDrawable(uploadPhotoButton.context, R.drawable.ic_camera_white)
            uploadPhotoButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

            drawable =
                ContextCompat.getDrawable(countryCodeText.context, R.drawable.ic_keyboard_arrow_down)
            countryCodeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } catch (e: Exception) {
            val userPreferences = preferences
            if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }

        UiUtils.setHeavyFont(titleText)
        UiUtils.setHeavyFont(firstNameLabel)
        UiUtils.setMediumFont(firstNameInput)
        UiUtils.setHeavyFont(lastNameLabel)
        UiUtils.setMediumFont(lastNameInput)
        UiUtils.setHeavyFont(emailLabel)
        UiUtils.setMediumFont(emailInput)
        UiUtils.setHeavyFont(phoneLabel)

        UiUtils.setMediumFont(countryCodeText)
        UiUtils.setMediumFont(phoneNumberInput)
        UiUtils.setHeavyFont(nationalityLabel)
        UiUtils.setMediumFont(nationalityText)
        UiUtils.setHeavyFont(idTypeLabel)
        UiUtils.setMediumFont(idTypeText)
        UiUtils.setHeavyFont(idNumberLabel)
        UiUtils.setMediumFont(idNumberInput)
        UiUtils.setHeavyFont(specialRequestLabel)
        UiUtils.setMediumFont(specialRequestInput)
        val hintView = photoHintText
        try {
            hintView.typeface = FontLoader2.getTypeface(hintView.context, "Lato-Italic.ttf")
        } catch (e: Exception) {
            if (hintView != null && hintView.context != null &&
                AppPreferences.getInstance(hintView.context).isCrashlyticsEnabled()
            ) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(hintView.context), e.message, e)
            }
        }
        UiUtils.setButtonFont(uploadPhotoButton)
        UiUtils.setButtonFont(confirmButton)
        // Title and labels come from dbHelper, so it must be ready before these calls.
        showTitle(dbHelper!!.getLabel("bk_online_checkin"))

        // Expecting booking salt as intent extra
        if (intent != null && intent.hasExtra("booking_salt")) {
            bookingSalt = intent.getStringExtra("booking_salt")
        }

        // The email field is filled from the logged-in user first; a check-in detail that has its
        // own email replaces it below.
        if (preferences.loginUser != null) {
            emailInput.setText(preferences.loginUser!!.email)
        }

        if (intent != null && intent.hasExtra("extra_hotel_code")) {
            hotelCode = intent.getStringExtra("extra_hotel_code")
        }

        // Prefill order: the check-in detail wins when present; otherwise the logged-in user's
        // names and phone are used; with neither, the fields stay empty apart from the email.
        if (intent != null && intent.hasExtra("extra-checkin")) {

            // Expecting checkin detail as intent
            checkinDetail = intent.getParcelableExtra("extra-checkin")

            if (checkinDetail != null) {
                firstNameInput.setText(checkinDetail?.firstName)
                lastNameInput.setText(checkinDetail?.lastName)
                phoneNumberInput.setText(checkinDetail?.mobileNumber)
                if (TextUtils.isEmpty(checkinDetail?.email)) {
                    emailInput.setText(preferences.loginUser?.email)
                } else {
                    emailInput.setText(checkinDetail?.email)
                }

                nationalityText.setText(checkinDetail?.nationality)
                idTypeText.setText(checkinDetail?.idProofPype)
                idNumberInput.setText(checkinDetail?.idProofNumber)

                // A remote picture counts as a selected photo: it is previewed and photoSelected
                // is set, but photoFile stays null.
                if (checkinDetail?.picture != null && checkinDetail?.picture?.url != null) {
                    Glide.with(this).load(checkinDetail?.picture?.url).override(100, 70).centerCrop().into(idImageView)

                    photoHintText.visibility = View.INVISIBLE

                    uploadPhotoButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    photoSelected = true
                }

                // The phone field was just set to the raw number; it is kept here so
                // onLoadFinished can split it into country code and national number.
                phoneNumber = checkinDetail?.mobileNumber
            } else if (preferences.isLoggedIn && preferences.loginUser != null) {
                firstNameInput.setText(preferences.loginUser!!.firstName)
                lastNameInput.setText(preferences.loginUser!!.lastName)
                phoneNumber = preferences.loginUser!!.phone
            }
        } else if (preferences.isLoggedIn && preferences.loginUser != null) {
            firstNameInput.setText(preferences.loginUser!!.firstName)
            lastNameInput.setText(preferences.loginUser!!.lastName)
            phoneNumber = preferences.loginUser!!.phone
        }

        // The loader starts only after phoneNumber has its final value here, since onLoadFinished
        // reads it.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()

        if (intent != null && intent.hasExtra("EXTRA_ONLINE_CHECKIN_SOURCE")) {
            checkinSource = intent.getStringExtra("EXTRA_ONLINE_CHECKIN_SOURCE")
        }
        if (intent != null && intent.hasExtra("EXTRA_ORIGINAL_SOURCE")) {
            originalSource = intent.getStringExtra("EXTRA_ORIGINAL_SOURCE")
        }

        nationalityText.setOnClickListener(this)


        idTypeText.setOnClickListener(this)

        uploadPhotoButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
        // Each spinner listener copies the chosen entry into its text view, and the request reads
        // the text view.
        nationalitySpinner.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                nationalityText.text = nationalityList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        idTypeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                idTypeText.text = idTypeList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        countryCodeSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                position: Int,
                id: Long
            ) {
                // countries stays null until the loader delivers, so early selection events are
                // skipped.
                if (countries != null) {
                    countryCodeText.text = countries!![position].countryCodeStr
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        countryCodeText.setOnClickListener(this)

        // The labels are added before the adapter is created, so the adapter and the listener see
        // the full list.
        idTypeList.add(dbHelper!!.getLabel("ch_driver_license"))
        idTypeList.add(dbHelper!!.getLabel("ch_voter_ID"))
        idTypeList.add(dbHelper!!.getLabel("ch_others"))


        dbHelper!!.setTextLabel(photoHintText, "bk_upload_photo_hint")

        val idTypeAdapter =
            StringSpinnerAdapter(this, idTypeList)
        idTypeSpinner.setAdapter(idTypeAdapter)

        // Start both spinners on the prefilled values, so their first selection callback keeps them.
        val nationalityIndex = nationalityList.indexOf(nationalityText.text.toString())
        // A prefilled value that is not in the list leaves the spinner at its default position,
        // and that position's item is then written into the text view, replacing the prefilled
        // value.
        if (nationalityIndex != -1) {
            nationalitySpinner.setSelection(nationalityIndex)
        }
        val idTypeIndex = idTypeList.indexOf(idTypeText.text.toString())
        if (idTypeIndex != -1) {
            idTypeSpinner.setSelection(idTypeIndex)
        }

        try {
            val eventPropertyMap = HashMap<String, String?>()
            eventPropertyMap["source"] = AnalyticsUtils3.valueOrNullString(checkinSource)
            AnalyticsUtils3.trackCleverTapEvent("onlinecheckin_screen visited", eventPropertyMap)
        } catch (ee: Exception) {
            val userPreferences = preferences
            if (userPreferences != null && userPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2()
                ErrorLogger2.logError(AppUtil.classTag(this), ee.message, ee)
            }
        }
        // Input filters are built from patterns that dbHelper returns under these keys; the email
        // field gets a different pattern from the name and ID fields.
        setEditTextRegexFilter(firstNameInput, dbHelper!!, "special_character_regex")
        setEditTextRegexFilter(lastNameInput, dbHelper!!, "special_character_regex")
        setEditTextRegexFilter(emailInput, dbHelper!!, "email_regex")
        setEditTextRegexFilter(idNumberInput, dbHelper!!, "special_character_regex")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Nothing is cleared on reset, so countries and the spinner adapter keep the last list that
     * was loaded.
     */
    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {
    }
}
