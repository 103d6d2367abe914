/*
 * Collects a first name, last name and phone number with a country code, then sends them with the
 * email from the intent to a registration call. onCreate inflates the layout by hand, looks up
 * each required view and fails with a NullPointerException naming any missing ID, then wraps the
 * views in SetUpProfileBinding, which every later method reads through mBinding. A loader supplies
 * the country list. When it finishes, the spinner gets its adapter and a preselected country, and
 * each selection updates the flag and the code label. Editing any field hides the error markers,
 * and submitProfile assembles the phone string and calls register with the token it is given.
 */
package com.belmelio.app.ui.onboarding

import android.os.Bundle
import unnamed.setVisible
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.RecaptchaClient
import com.belmelio.app.R
import com.belmelio.app.model.CountryModel
import com.belmelio.app.network.ErrorModel
import com.belmelio.app.ui.activity.login.SocialLoginActivity
import kotlinx.coroutines.launch
import unnamed.AnalyticsUtils3
import unnamed.ApiResponse
import unnamed.AppUtil
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import unnamed.AppUtils
import unnamed.CountryListLoader
import unnamed.DispatchingClickListener
import unnamed.GlideImageLoader
import unnamed.recaptchaInitCoroutine2
import unnamed.setUpProfileHints
import unnamed.CountryAdapter
import unnamed.ErrorLogger2
import unnamed.LeadingZeroTextWatcher
import unnamed.SetUpProfileBinding
import unnamed.UiUtils
import unnamed.UserAuthController
import unnamed.setEditTextRegexFilter

import androidx.viewbinding.ViewBindings
class SetUpProfileActivity  : SocialLoginActivity(), LoaderManager.LoaderCallbacks<List<CountryModel>>,
    AdapterView.OnItemSelectedListener {

    /**
     * Assigned in onCreate before any listener is attached, so no callback that reads it may run
     * before onCreate has built it.
     */
    lateinit var mBinding: SetUpProfileBinding

    /**
     * Checked once in onCreate; while it is null, reCAPTCHA initialization is launched in
     * lifecycleScope.
     */
    var recaptchaClient: RecaptchaClient? = null

    @JvmField
    var email: String? = null

    override fun onCreate(icicle: Bundle?) {

        super.onCreate(icicle)
        // Inflated without a parent, so the returned view is the layout root itself, later cast to
        // ConstraintLayout and set as the content.
        val customView: View = layoutInflater.inflate(R.layout.activity_set_up_profile, null, false)

        // Returns Nothing, so it can stand on the right of ?: and the variables on the left keep
        // non-null types; the message carries the resource name of the ID rather than the bare
        // integer.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + customView.resources.getResourceName(id)
        )

        // Each lookup uses a safe cast, so a view that exists but has another type also yields
        // null and ends in missingView.
        val buttonContinue = ViewBindings.findChildViewById(customView, R.id.btnContinue) as Button?
            ?: missingView(R.id.btnContinue)
        // required by the layout, but not kept in the binding
        if ((ViewBindings.findChildViewById(customView, R.id.dropdownIcon) as ImageView?) == null) {
            missingView(R.id.dropdownIcon)
        }
        val etFirstName = ViewBindings.findChildViewById(customView, R.id.etFirstName) as EditText?
            ?: missingView(R.id.etFirstName)
        val etLastName = ViewBindings.findChildViewById(customView, R.id.etLastName) as EditText?
            ?: missingView(R.id.etLastName)
        val etPhoneNumber = ViewBindings.findChildViewById(customView, R.id.etPhoneNumber) as EditText?
            ?: missingView(R.id.etPhoneNumber)
        val ivBack = ViewBindings.findChildViewById(customView, R.id.iv_back) as AppCompatImageView?
            ?: missingView(R.id.iv_back)

        val ivErrorFirst = ViewBindings.findChildViewById(customView, R.id.ivErrorFirst) as AppCompatImageView?
            ?: missingView(R.id.ivErrorFirst)
        val ivErrorLast = ViewBindings.findChildViewById(customView, R.id.ivErrorLast) as AppCompatImageView?
            ?: missingView(R.id.ivErrorLast)
        val ivErrorPhone = ViewBindings.findChildViewById(customView, R.id.ivErrorPhone) as AppCompatImageView?
            ?: missingView(R.id.ivErrorPhone)

        val ivFlag = ViewBindings.findChildViewById(customView, R.id.ivFlag) as ImageView?
            ?: missingView(R.id.ivFlag)
        val spinner = ViewBindings.findChildViewById(customView, R.id.mSpnCountryCode) as Spinner?
            ?: missingView(R.id.mSpnCountryCode)
        val tvCountryCode = ViewBindings.findChildViewById(customView, R.id.tvCountryCode) as TextView?
            ?: missingView(R.id.tvCountryCode)
        val tvErrorFirstName = ViewBindings.findChildViewById(customView, R.id.tvErrorFirst) as TextView?
            ?: missingView(R.id.tvErrorFirst)
        val tvErrorLastName = ViewBindings.findChildViewById(customView, R.id.tvErrorLast) as TextView?
            ?: missingView(R.id.tvErrorLast)
        val tvErrorPhone = ViewBindings.findChildViewById(customView, R.id.tvErrorPhone) as TextView?
            ?: missingView(R.id.tvErrorPhone)
        val tvFirstName = ViewBindings.findChildViewById(customView, R.id.tvFirstName) as TextView?
            ?: missingView(R.id.tvFirstName)
        val tvLastName = ViewBindings.findChildViewById(customView, R.id.tvLastName) as TextView?
            ?: missingView(R.id.tvLastName)
        val tvPhoneNumber = ViewBindings.findChildViewById(customView, R.id.tvPhoneNumber) as TextView?
            ?: missingView(R.id.tvPhoneNumber)
        val tvSetUpProfile = ViewBindings.findChildViewById(customView, R.id.tvSetUpProfile) as TextView?
            ?: missingView(R.id.tvSetUpProfile)
        val viewCountry = ViewBindings.findChildViewById<View>(customView, R.id.viewCountry)
            ?: missingView(R.id.viewCountry)

        // If the layout root is not a ConstraintLayout, this cast throws ClassCastException even
        // though every child view was found.
        val constraintLayoutRoot = customView as ConstraintLayout


        // The arguments are positional, so their order must match the SetUpProfileBinding
        // constructor exactly.
        mBinding = SetUpProfileBinding(
            constraintLayoutRoot,
            buttonContinue,
            etFirstName,
            etLastName,
            etPhoneNumber,
            ivBack,
            ivErrorFirst,
            ivErrorLast,
            ivErrorPhone,
            ivFlag,
            spinner,
            tvCountryCode,
            tvErrorFirstName,
            tvErrorLastName,
            tvErrorPhone,
            tvFirstName,
            tvLastName,
            tvPhoneNumber,
            tvSetUpProfile,
            viewCountry
        )
        setContentView(constraintLayoutRoot)


        if (intent != null && intent.extras != null) {
            if (intent.hasExtra("key_email")) {
                email = intent.getStringExtra("key_email")
            }
        }
        // Labels are set from keys through dbHelper; the !! throws if the superclass has not set
        // dbHelper by this point.
        dbHelper!!.setTextLabel(mBinding.tvSetUpProfile, "lbl_set_up_profile")
        dbHelper!!.setTextLabel(mBinding.tvPhoneNumber, "su_phone_number")
        dbHelper!!.setTextLabel(mBinding.tvFirstName, "us_first_name")
        dbHelper!!.setTextLabel(mBinding.tvLastName, "us_last_name")
        dbHelper!!.setTextLabel(mBinding.btnContinue, "on_board_Continue")
        // Hints are set inside a coroutine, so they may appear after the first frame, and the work
        // is cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            setUpProfileHints(mBinding)
        }
        // The activity itself is the watcher, so an edit in any of these three fields reaches
        // afterTextChanged and clears every error marker.
        mBinding.etFirstName.addTextChangedListener(this)
        mBinding.etLastName.addTextChangedListener(this)
        mBinding.etPhoneNumber.addTextChangedListener(this)
        mBinding.mSpnCountryCode.onItemSelectedListener = this
        // Uses loader ID 0 with no arguments; forceLoad starts loading at once, and onCreateLoader
        // supplies a CountryListLoader whose result arrives in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad()
        // Each filter is configured by the "special_character_regex" key read through dbHelper.
        setEditTextRegexFilter(mBinding.etFirstName, dbHelper!!, "special_character_regex")
        setEditTextRegexFilter(mBinding.etLastName, dbHelper!!, "special_character_regex")
        setEditTextRegexFilter(mBinding.etPhoneNumber, dbHelper!!, "special_character_regex")
        // Added after the activity's own watcher, so both run on every phone edit.
        mBinding.etPhoneNumber.addTextChangedListener(LeadingZeroTextWatcher(this))
        // The fields are checked and the profile registered, with a reCAPTCHA token unless it is
        // bypassed.
        mBinding.btnContinue.setOnClickListener(DispatchingClickListener(this, 7))
        mBinding.ivBack.setOnClickListener { v: View? -> onBackPressed() }

        // Taps on this view are forwarded to the spinner, so the whole country area opens the
        // drop-down.
        mBinding.viewCountry.setOnClickListener { v: View? ->
            mBinding.mSpnCountryCode.performClick()
        }
        if (recaptchaClient == null) {
            lifecycleScope.launch {
                recaptchaInitCoroutine2(this@SetUpProfileActivity)
            }
        }
    }

    override fun onError(error: ErrorModel?) {
        super.onError(error)
        // The superclass handler runs first in every case; a dialog is shown only while the
        // activity is resumed and only for errors whose requestId is not 135.
        if (resumed && error != null && error.requestId != 135) {
            UiUtils.showInfoDialog(this, error.errorMsg)
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<List<CountryModel>> {
        return CountryListLoader(this)
    }

    override fun onLoaderReset(loader: Loader<List<CountryModel>>) {
    }

    /**
     * Each finished load replaces the spinner adapter, then selectCountry is given the stored
     * domain name to choose the initial entry.
     */
    override fun onLoadFinished(loader: Loader<List<CountryModel>>, data: List<CountryModel>) {
        val countries = data
        val mLstAdapter = CountryAdapter(countries)
        mBinding.mSpnCountryCode.setAdapter(mLstAdapter)
        val countryCode = preferences.getDomainName()
        UiUtils.selectCountry(mBinding.mSpnCountryCode, countryCode)
    }

    override fun afterTextChanged(s: Editable?) {
        hideErrors()
    }

    /**
     * Ignores a null parent and any adapter view other than the country spinner; the item is cast
     * to CountryModel, so the adapter must hold only that type.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (parent == null) return
        if (parent == mBinding.mSpnCountryCode) {
            val selectedItem = parent.getItemAtPosition(position)
            val country = selectedItem as CountryModel
            GlideImageLoader.loadResourceImage(
                mBinding.ivFlag.context,
                country.resId,
                mBinding.ivFlag
            )
            mBinding.tvCountryCode.text = country.countryCodeStr
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {


    }


    /**
     * Shows the wait dialog, then sends the trimmed names, the email, the assembled phone, the
     * domain name, the stored "ota_referral_link" (empty if unset) and the token, which may be
     * null.
     */
    fun submitProfile(token: String?) {
        showWaitDialog(false)
        val controller = UserAuthController(this)
        val firstName: String
        val editTextFirstName = mBinding.etFirstName.text
        // The predicate it <= ' ' strips spaces and control characters from both ends; an empty
        // field gives "".
        firstName =
            if (editTextFirstName == null || editTextFirstName.isNullOrEmpty()) "" else editTextFirstName.toString()
                .trim { it <= ' ' }
        val lastName: String
        val editTextLastName = mBinding.etLastName.text
        lastName =
            if (editTextLastName == null || editTextLastName.isNullOrEmpty()) "" else editTextLastName.toString()
                .trim { it <= ' ' }
        // Worked example: a code label of "+44" and a typed "0_7911" give "_7911" from
        // phoneNumber, then "7911", then "+447911", and finally "447911" is sent.
        var phone = phoneNumber
        phone = phone.replace("_", "", false)
        phone = mBinding.tvCountryCode.text.toString() + phone
        if (!phone.isNullOrEmpty()) {
            phone = phone.replace("+", "", false)
        }
        // Set before register so the provider passed along is "Email".
        this.mLoginProvider = "Email"

        controller.register(
            preferences.locale, firstName, lastName, email, "",
            phone, preferences.getDomainName(),
            preferences.prefs.getString("ota_referral_link", ""), mLoginProvider, sourceScreen, token, false
        )
    }

    /**
     * Overrides the superclass hook so that it hands control to AppUtils.returnToMain.
     */
    override fun onPreLoad() {
        AppUtils.returnToMain(this)
    }

    /**
     * Hides all three icon and text pairs at once, so editing any one field also clears the errors
     * shown on the other fields.
     */
    fun hideErrors() {
        mBinding.ivErrorFirst.setVisible(false)
        mBinding.ivErrorLast.setVisible(false)
        mBinding.ivErrorPhone.setVisible(false)
        mBinding.tvErrorFirst.setVisible(false)
        mBinding.tvErrorLast.setVisible(false)
        mBinding.tvErrorPhone.setVisible(false)
    }

    /**
     * Computed from the current field text on every read; it returns "" for an empty field or when
     * reading fails, and logs the exception only if Crashlytics is enabled.
     */
    val phoneNumber: String
        get() {
            var value = ""
            try {
                if (mBinding.etPhoneNumber.text != null && !mBinding.etPhoneNumber.text.isNullOrEmpty()) {
                    // The regex drops leading zeros, but its lookahead keeps a lone final zero:
                    // "0071" becomes "71" and "000" becomes "0".
                    value =
                        mBinding.etPhoneNumber.text.toString().trim { it <= ' ' }
                    // strip leading zeros but keep a single "0"
                    value = value.replace("^0+(?!$)".toRegex(), "")
                }
            } catch (e: Exception) {
                if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this@SetUpProfileActivity), e.message, e)
                }
            }
            return value
        }

    /**
     * Always sets RESULT_OK, but finishes only when maintainSession is true; otherwise the
     * activity stays open.
     */
    override fun onActivityResultOk() {
        this.setResult(RESULT_OK)
        if (maintainSession) finish()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so each visible period is recorded as one open and one close under
        // BASE_SCREEN.
        AnalyticsUtils3.trackScreenOpen(this, BASE_SCREEN)
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtils3.trackScreenClose(this, BASE_SCREEN)
    }

    /**
     * Returns result code 8467 rather than the default cancel, then finishes; the back icon also
     * ends up here.
     */
    override fun onBackPressed() {
        this.setResult(8467)
        finish()
    }

    /**
     * Focuses the phone field and shows its icon and text, with the error passed to setTextLabel
     * in the same way as the other labels.
     */
    fun showPhoneError(error: String?) {
        mBinding.etPhoneNumber.requestFocus()
        dbHelper!!.setTextLabel(mBinding.tvErrorPhone, error)
        mBinding.ivErrorPhone.setVisible(true)
        mBinding.tvErrorPhone.setVisible(true)
    }

    /**
     * After the superclass handles every response, a request with requestId 2 that arrives while
     * the activity is resumed updates the analytics user ID; a failure there is swallowed and
     * logged only if Crashlytics is enabled.
     */
    override fun onSuccess(response: ApiResponse) {
        super.onSuccess(response)
        if (response.requestId == 2 && resumed) {
            try {
                AnalyticsUtils3.updateFirebaseUserId(this)
            } catch (e: Exception) {
                if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                    if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(this), e.message, e
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
