package com.belmelio.app.longstay.view.activity

import unnamed.setVisible
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.OptOutAddons
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.widget.AdvanceTextInputLayout
import com.belmelio.app.ui.widget.CaptchaView
import com.belmelio.app.ui.widget.PayAtHotelButton
import com.belmelio.app.ui.widget.TravelPurposeWidget
import unnamed.AddonsDialog
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import unnamed.BaseActivity2
import unnamed.BookingChangeDialog
import unnamed.BookingListener
import unnamed.BookingSessionHolder
import unnamed.ClickDispatcher5
import unnamed.ClickUtils
import unnamed.ConfigSettingsCallable
import unnamed.DispatchingCallback2
import unnamed.EmptyTextWatcher
import unnamed.ErrorLogger2
import unnamed.InputFieldUtils
import unnamed.LiveDataObserver
import unnamed.PriceCalculator
import unnamed.RemoteConfigSettings
import unnamed.SortOptionAdapter
import unnamed.TaxValueClickListener
import unnamed.TotalPayableClickListener
import unnamed.ViewModelFactory2
import unnamed.ViewUtils
import java.util.ArrayList

import androidx.core.content.ContextCompat
import unnamed.UiUtils
/**
 * Booking review screen for long stays. The activity is its own listener for clicks, check
 * changes, spinner selection, text changes, layout and add-on callbacks, so the views wired below
 * all call back into this class.
 */
@Suppress("DEPRECATION", "KotlinConstantConditions")
open class KoolKostReviewBookingActivity : BaseActivity2(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener,
    BookingChangeDialog.BookingChangeListener, ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.IntentSelectListener, AddonsFragment.AddOnsListener,
    AddonsDialog.AddonsListener, BookingListener {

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
    lateinit var priceCalculator: PriceCalculator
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
    var addOns: ArrayList<OptOutAddons>? = null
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

    /**
     * isPayNowAvailable, pahAvailable and isFetchAddOnsRunning decide which pay buttons the email
     * watcher shows.
     */
    var isPayNowAvailable = false
    var pahAvailable = false
    var isFetchAddOnsRunning = false
    var priceCalcVisibilityShowing = false
    var isQuickPay = false
    var isLayoutReady = false
    var isCountryLoaded = false
    var isExtendBooking = false
    var token: String? = null
    var siteId: String? = null
    var currencyCode: String? = null
    var mGuestTitle: String? = null
    var mPropertyActualName: String? = null
    var mCountryName: String? = null

    /**
     * Order matters: the content view and every view field must be bound before the remote-config
     * callback, text watchers and intent handling can touch them, and the data fetches at the end
     * run only once all views exist.
     */
    final override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_koolkost_review_booking)
        summaryViewModel = ViewModelFactory2(this)[BookingSummaryViewModel::class.java]
        summaryViewModel.hotelAvailabilityLiveData.observe(this, LiveDataObserver(this, 0))
        setDialogState(false, true)
        // Both lists are set before loadAddOnsThenProceed or fetchAddOns can fill them.
        mNuPicks = ArrayList()
        addOns = ArrayList()

        // These are app-wide statics, so every entry to this screen resets values left over from
        // earlier flows. nullText is the literal text "null", not a null reference.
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
        // The promo checkbox has both a checked-change and a click listener, so one tap reaches
        // this activity twice.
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
        priceCalculator = PriceCalculator.getInstance()
        val settingsBuilder = RemoteConfigSettings.Builder()
        // The interval is in seconds, so config is fetched again at most about every 1.4 minutes
        // (84 s).
        settingsBuilder.setMinimumFetchIntervalInSeconds(84L)
        val configSettings = RemoteConfigSettings(settingsBuilder)
        val calculator = priceCalculator
        val configSettingsCallable = ConfigSettingsCallable(calculator, configSettings)
        Tasks.call(calculator.executor, configSettingsCallable)
        // The completion callback is tied to this activity and runs after the settings task was
        // queued. The two calls are not chained, so the fetch can start before the settings are
        // applied.
        priceCalculator.fetchAndActivate().addOnCompleteListener(this, DispatchingCallback2(this, 10))

        // If the savings icon cannot be loaded, the error is logged only when logging is enabled,
        // and the text shows without an icon.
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
        val emailWatcher = object : EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the email error, re-enables pay-at-hotel and recomputes which
                // pay buttons are shown.
                mInputLayoutEmail.isErrorEnabled = false
                priceCalcVisibilityShowing = true
                mPayAtHotelButton.setPayAtHotelAvailability(true)
                // Pay-at-hotel is shown only when it is available and no add-on fetch is running.
                // A running fetch leaves its current visibility unchanged.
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
                // This must follow the branch above. When neither option is available, Pay Now and
                // the add-ons are shown anyway, undoing the GONE set just before.
                if (!isPayNowAvailable && !pahAvailable) {
                    mPayNowButton.visibility = View.VISIBLE
                    mAddonsLayout.visibility = View.VISIBLE
                }
                // A visible captcha is reset whenever the email changes. A hidden one, as for
                // logged-in users, is left alone.
                val captchaView = mCaptchaView
                if (captchaView != null && AppUtil.isVisible(captchaView)) {
                    captchaView.reset()
                }
            }

        }
        // The watcher is stored on the layout before being added, and only when the layout wraps
        // an EditText.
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
        // Guest info starts hidden, so this screen always opens with it collapsed.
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
                        // Replacing the zero with a space and trimming removes it, e.g. "0812"
                        // becomes "812". setText runs this watcher again, so "00812" also ends as
                        // "812". Only the first character is checked.
                        if (it.isNotEmpty() && it[0] == '0') {
                            val chars = it.toString().toCharArray()
                            chars[0] = ' '
                            mPhoneEditText.setText(String(chars).trim())
                        }
                    }
                    val captchaView = mCaptchaView
                    if (captchaView != null && AppUtil.isVisible(captchaView)) captchaView.reset()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        // Tapping the phone field clears any error shown on it.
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
        // First and last name share one regex key, and email uses its own. The patterns come from
        // localized strings, not from constants.
        InputFieldUtils.setInputLayoutRegexFilter(
            mInputLayoutFirstName,
            dbHelper!!,
            "special_character_regex"
        )
        InputFieldUtils.setInputLayoutRegexFilter(
            mInputLayoutLastName,
            dbHelper!!,
            "special_character_regex"
        )
        InputFieldUtils.setInputLayoutRegexFilter(
            mInputLayoutEmail,
            dbHelper!!,
            "email_regex"
        )
        // Applied after the regex filters, for names only.
        InputFieldUtils.addSpaceRemover(mInputLayoutFirstName)
        InputFieldUtils.addSpaceRemover(mInputLayoutLastName)
        // This runs before currencyCode and the intent extras below are assigned.
        loadAddOnsThenProceed()
        // The A/B flag picks between the two currency codes. Both branches always set a value.
        if(AnalyticsUtils3.isAbTestFlagEnabled(this, "platform_fee_abtest_key")){
            currencyCode = "B"
        }else{
            currencyCode = "A"
        }

        if(intent != null && intent.hasExtra("property_actual_name")){
            mPropertyActualName = intent.getStringExtra("property_actual_name")
        }

        // With no funnel_source extra, the shared key holds the text "null" rather than a null
        // reference.
        if(intent != null && intent.hasExtra("funnel_source")){
            funnelSource = intent.getStringExtra("funnel_source")
            BelmeLioApp.funnelSourceKey = funnelSource
        }else{
            BelmeLioApp.funnelSourceKey = "null"
        }

        // An extra stored under this key with a non-boolean value reads as false.
        if(intent != null && intent.hasExtra("Extend Booking")){
            isExtendBooking = intent.getBooleanExtra("Extend Booking", false)
        }

        if(intent != null && intent.hasExtra("key-source")){
            keySource = intent.getStringExtra("key-source")
        }
        if (intent != null && intent.hasExtra("SHOW_BREAKFAST_HOTEL_LIST")) {
            showBreakfastHotelList = intent.getBooleanExtra("SHOW_BREAKFAST_HOTEL_LIST", false)
        }
        // The club membership flag in the shared booking session is cleared every time this screen
        // is created.
        BookingSessionHolder.getInstance().getBookingSessionModel().mIsClubMemberShipFlagAdded = false

        // Sends the launch intent through the same handler used for intents delivered later, so
        // both paths behave alike.
        onNewIntent(intent)
        // Guest details are prefilled before the title spinner gets its adapter and selection.
        prefillGuestDetails()

        supportLoaderManager.vZAIUmffYj(this).F8qdfC7KDZ()

        txtUserTitle = findViewById(R.id.txt_user_title)
        txtUserTitle.setOnClickListener(this)
        // Position 0 is Mr and position 1 is Ms. The selection code and the listener below both
        // rely on this order.
        val genderTitle  = arrayOf(dbHelper!!.getLabel("pm_mr"), dbHelper!!.getLabel("pm_ms"))
        val vd = SortOptionAdapter(this, genderTitle)
        mGuestSpinner.adapter = vd

        // Only for a logged-in user: "male" selects Mr, any other non-empty gender selects Ms, and
        // an empty gender falls back to Mr. Guest users keep the spinner's default position.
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
                // Same mapping in reverse: position 0 stores "male", and every other position
                // stores "female".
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
        // token and siteId are read whenever the quick-pay extra exists, even when its value is
        // false.
        if (intent != null && intent.hasExtra("extra_is_quick_pay")) {
            isQuickPay = intent.getBooleanExtra("extra_is_quick_pay", false)
            token = intent.getStringExtra("extra-ca-token")
            siteId = intent.getStringExtra("site_id")
            if (isQuickPay) {
                var isQuickBookFromHome = false
                var roomName: String? = ""
                var roomCode: String? = ""
                // Room name and code are read only from a home quick-book launch. Otherwise empty
                // strings are passed on.
                if (intent.hasExtra("extra_is_quick_book_from_home")) {
                    isQuickBookFromHome =
                        intent.getBooleanExtra("extra_is_quick_book_from_home", false)
                    roomName = intent.getStringExtra("extra_room_name")
                    roomCode = intent.getStringExtra("extra_room_code")
                }
                // Dates, room count and guest count for the quick-pay request come from the shared
                // long-stay session.
                val ls: LongStaySession = LongStaySession.get();
                // Without a site_id extra, quick pay requests no details here, and the add-on
                // fetch below is skipped as well.
                if (intent.hasExtra("site_id")) {
                    summaryViewModel.fetchQuickPayDetails(
                        siteId,
                        ls.getLongStayCheckIn(),
                        ls.getLongStayCheckout(),
                        ls.mNumOfRoomsLongStay,
                        ls.mNumOfGuests,
                        appPref.getAuthToken(),
                        appPref.getUserId(),
                        token,
                        isQuickBookFromHome,
                        roomName,
                        roomCode,
                        true,
                        false,
                        "")
                }
            } else {
                // Both non-quick-pay paths clear the quick-booking flag before fetching add-ons.
                isQuickBookingFlow = false
                fetchAddOns()
            }
        } else {
            isQuickBookingFlow = false
            fetchAddOns()
        }

        // The captcha is hidden for logged-in users, which makes the captcha resets in the email
        // and phone watchers do nothing.
        val config = appPref
        if (config != null && config.isUserLoggedIn()) {
            mCaptchaView.setVisible(false)
        }
        mButtonPayNow.setButtonDrawable(R.drawable.selector_radio_btn_orange)
        mBookingForOtherRadioButton.setButtonDrawable(R.drawable.selector_radio_btn_orange)
        // These single-click listeners are attached after the activity-wide click listener was set
        // on the same two views above.
        ClickUtils.setOnSingleClickListener(
			mTaxValueTextView, TaxValueClickListener(
				this, 0))
        ClickUtils.setOnSingleClickListener(
			mTotalPayableValueTextView, TotalPayableClickListener(
				this, 0))
    }

}
