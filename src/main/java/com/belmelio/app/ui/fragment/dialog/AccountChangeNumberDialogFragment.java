/*
 * Shows a dialog where the user picks a country dialling code and types a phone number, then asks
 * the server for a one-time code and opens OtpVerificationDialogFragment. onCreate reads the
 * "number", "code" and "source" arguments and, when on-board captcha is off, builds a reCAPTCHA
 * tasks client in the background. onViewCreated starts the country loader, and onLoadFinished
 * fills the spinner and preselects a country. Pressing send validates the input and calls
 * verifyPhoneNumber, which reuses a pending OTP request stored on the logged-in user, runs a
 * server check first, or sends a code with a captcha or reCAPTCHA token. Replies arrive in
 * onSuccess and onError, which close the progress indicator and then open the OTP dialog, show an
 * info dialog, or retry verification.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.CheckPhoneVerificationModel;
import com.belmelio.app.model.CountryModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.CaptchaView;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ConfigUtils;
import unnamed.CountryAdapter;
import unnamed.CountryListLoader;
import unnamed.NumberChangeRequest;
import unnamed.Logger3;
import unnamed.BookingSessionHolder;
import unnamed.CommonController;
import unnamed.StringUtils2;
import unnamed.UiUtils;
import unnamed.ErrorLogger2;
import unnamed.ApiResponse;
import unnamed.EditTextKtKt;
import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;

/**
 * Acts as its own click, loader, spinner-selection and text-change listener, so every widget
 * callback lands in the methods below and they share the fields.
 */
public class AccountChangeNumberDialogFragment extends BaseDialogFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<CountryModel>>, AdapterView.OnItemSelectedListener, TextWatcher {

    /**
     * Position applied before the adapter exists; onLoadFinished later chooses the real country.
     */
    public static final int DEFAULT_SELECTION = 0;
    public Spinner countrySpinner;
    public EditText phoneNumberEdit;
    public Button sendCodeButton;
    public TextView countryCodeText;
    /**
     * Stays empty when the arguments have no "source" key, and is passed to analytics and the OTP
     * dialog.
     */
    public String source = "";
    public String sourceTag;
    /**
     * Set by sendVerificationCode to "2" for a logged-in user or "1" for a guest with an email. On
     * the reuse path in verifyPhoneNumber it can still be unset when handed to the OTP dialog.
     */
    public String verificationChannel;
    /**
     * Non-empty only when the arguments carry "number". A non-empty value prefills the field in
     * onCreateView and stops onLoadFinished from selecting a country by domain name.
     */
    public String initialPhone;
    /**
     * Filled in refreshLabels and shown by onSuccess when the server reports the number as already
     * verified.
     */
    public String alreadyVerifiedMessage;
    public TextView titleText;
    public TextView messageText;
    /**
     * Dialling code from the arguments, such as "+62". When null or empty, onLoadFinished derives
     * the country from the logged-in user's phone instead.
     */
    public String countryCode;
    public AccountChangeNumberDialogFragment() {
        initialPhone = "";
    }
    public CaptchaView captchaView;
    /**
     * Stays null until the tasks client arrives. While it is null, a send without on-board captcha
     * only closes the progress indicator.
     */
    public RecaptchaTasksClient recaptchaClient = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        //initialize recaptcha key
        if (!appConfig.isAbOnBoardCaptcha()) {
            if (getActivity() != null) {
                // The key kept in preferences is decrypted before use. Any exception from
                // decryption is caught below and only logged.
                String key = AppPreferences.getInstance(activity).getRek();
                try {
                    String keyDecrypted = AppUtil.decryptWithPassword(key,
                            "2.1.1".getBytes());
                    if (keyDecrypted != null) {
                        // The client arrives asynchronously, so a send pressed before success
                        // still sees recaptchaClient as null. Failures are ignored.
                        Recaptcha.getTasksClient(getActivity().getApplication(), keyDecrypted)
                                .addOnSuccessListener(getActivity(), client -> recaptchaClient = client)
                                .addOnFailureListener(getActivity(), e -> { });
                    }
                } catch (Exception e) {
                    // Errors are logged only when crash reporting is enabled in the config.
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
            }
        }

        if (args != null) {
            // "code" is read only when "number" is present. A code passed without a number is
            // ignored.
            if (args.containsKey("number")) {
                initialPhone = args.getString("number");
                countryCode = args.getString("code");
            }
            if (args.containsKey("source")) {
                source = args.getString("source");
            }
            if (args.containsKey("source")) {
                sourceTag = args.getString("source");
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_account_change_number, container, false);
        titleText = view.findViewById(R.id.txt_title);
        messageText = view.findViewById(R.id.txt_message);
        countryCodeText = view.findViewById(R.id.txt_country_code);
        countryCodeText.setOnClickListener(this);
        countrySpinner = view.findViewById(R.id.spn_code);
        captchaView = view.findViewById(R.id.mCaptchaView);
        // Passing false selects the item without animating.
        countrySpinner.setSelection(DEFAULT_SELECTION, false);
        countrySpinner.setOnItemSelectedListener(this);
        phoneNumberEdit = view.findViewById(R.id.et_number);
        sendCodeButton = view.findViewById(R.id.btn_send_code);
        sendCodeButton.setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        phoneNumberEdit.addTextChangedListener(this);

        // A prefilled number also sets the code text, so getFullPhoneNumber works before the
        // loader finishes.
        if (!TextUtils.isEmpty(initialPhone)) {
            countryCodeText.setText(countryCode);
            phoneNumberEdit.setText(initialPhone);
        }

        // The captcha stays hidden otherwise. Every later validate or reset call is gated on its
        // visibility.
        if (appConfig.isAbOnBoardCaptcha()) {
            captchaView.setVisibility(View.VISIBLE);
        }
        // Applies an input filter built from the localizer's "special_character_regex" entry.
        EditTextKtKt.setEditTextRegexFilter(phoneNumberEdit, localizer, "special_character_regex");

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // forceLoad starts loading the country list, which arrives in onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, this).forceLoad();
    }

    @Override
    public final void refreshLabels(boolean success) {
        // Cached here because onSuccess shows it later in an info dialog.
        alreadyVerifiedMessage = localizer.getLabel("pm_number_already_verified");

        localizer.setTextLabel(titleText, "sh_verify_number");
        localizer.setTextLabel(messageText, "sh_receive_sms");
        phoneNumberEdit.setHint(localizer.getLabel("ad_enter_phone_no"));
        localizer.setTextLabel(sendCodeButton, "sh_send_code");
    }

    /**
     * Returns the trimmed field text with leading zeros removed but keeps a lone zero: "00812"
     * becomes "812", and "000" becomes "0". On any exception it returns an empty string.
     */
    public final String getPhoneNumberInput() {
        String phone = "";
        try {
            phone = phoneNumberEdit.getText().toString().trim();

            phone = phone.replaceFirst("^0+(?!$)", "");
        } catch (Exception e) {
            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
        return phone;
    }

    /**
     * Joins the code text and the cleaned number, so "+62" and "0812" give "+62812".
     */
    public final String getFullPhoneNumber() {
        return String.valueOf(TextUtils.concat(countryCodeText.getText(), getPhoneNumberInput()));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Calls onPostLoad on the hosting BaseActivity, dismisses the dialog, then calls
            // onPreLoad. Each activity call has its own guard and catch, so a failure in one does
            // not skip the rest.
            case R.id.btn_close:
                try {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onPostLoad();
                    }
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }

                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // activity has saved its state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }

                try {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing() && activity instanceof BaseActivity) {
                        ((BaseActivity) activity).onPreLoad();
                    }
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
                break;

            case R.id.btn_send_code:
                // Checks run in order (blank input, minimum length, then visible captcha). The
                // first failure marks its view and stops the send.
                boolean isPhoneNumberValid = true;
                if (TextUtils.isEmpty(getPhoneNumberInput())) {
                    isPhoneNumberValid = false;
                    // Blank text, such as only spaces, is cleared so the field is empty before the
                    // error is shown.
                    phoneNumberEdit.setText("");
                    phoneNumberEdit.requestFocus();
                    phoneNumberEdit.setError(localizer.getLabel("ad_enter_phone_no"));
                } else if (!AppUtils.isMinLengthValid(getPhoneNumberInput())) {
                    isPhoneNumberValid = false;
                    phoneNumberEdit.setError(localizer.getLabel("pm_number_invalid"));
                    phoneNumberEdit.requestFocus();
                } else if (captchaView != null && captchaView.getVisibility() == View.VISIBLE && !captchaView.validate()) {
                    isPhoneNumberValid = false;
                    captchaView.requestFocus();
                }

                if (isPhoneNumberValid) {
                    UiUtils.hideKeyboard(getActivity(), phoneNumberEdit);
                    // The config flag decides whether a server check runs before the code is sent.
                    verifyPhoneNumber(appConfig.isNumberVerificationOn());
                }

                break;

            case R.id.txt_country_code:
                // Tapping the code text opens the spinner's list. The captcha is reset because the
                // number is about to change.
                if (countrySpinner != null) countrySpinner.performClick();

                if (captchaView != null && captchaView.getVisibility() == View.VISIBLE) {
                    captchaView.reset();
                }
                break;
        }
    }

    /**
     * Strips every non-digit, so "+62 812-3" becomes "628123". It matches the stored user phone
     * only if that phone is stored as digits alone.
     */
    public final void verifyPhoneNumber(boolean isCheckVerification) {
        String enteredPhone = getFullPhoneNumber().replaceAll("\\D","");
        // Reuse the pending OTP request when the entered number is the account's phone
        boolean isPhoneVerificationDone = false;

        if (appConfig.getLoginUser() != null) {
            if (appConfig.getLoginUser().getPhone() != null
                    && appConfig.getLoginUser().getPhone().equals(enteredPhone)) {
                if (appConfig.getLoginUser() != null &&
                        appConfig.getLoginUser().getOtpRequestModel() != null) {
                    CheckPhoneVerificationModel checkPhoneVerificationModel = appConfig.getLoginUser().getOtpRequestModel();

                    if (checkPhoneVerificationModel != null && !TextUtils.isEmpty(
                            checkPhoneVerificationModel.mRequestId)) {
                        try {
                            dismiss();
                            OtpVerificationDialogFragment otpVerificationDialogFragment = OtpVerificationDialogFragment.newInstance(getFullPhoneNumber(), checkPhoneVerificationModel.mRequestId, "", checkPhoneVerificationModel.resendTimeInSeconds, verificationChannel, getFullPhoneNumber(), false, source, sourceTag);

                            if (getParentFragmentManager() != null && getActivity() != null && !isDetached() && (!getActivity().isFinishing())) {
                                FragmentManager parentFragmentManager = getParentFragmentManager();
                                // The dialog fragment is added without placing it inside a view.
                                parentFragmentManager.beginTransaction()
                                        .add(otpVerificationDialogFragment, "OtpVerificationDialogFragment")
                                        .commit();
                                isPhoneVerificationDone = true;
                            }
                        } catch (Exception e) {
                            if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                                new ErrorLogger2();
                                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                            }
                        }
                        // Runs only when the OTP dialog for the pending request was shown. Otherwise
                        // the method falls through and requests a new code.
                        if (isPhoneVerificationDone) {
                            ConfigUtils.putAndSend("source", source, "phone_number_verified");
                            AnalyticsUtils3.trackOtpInitiated(source, "", false);
                        }
                    }
                }
            }
        }

        // The OTP dialog for the pending request is already showing, so no new code is requested.
        if (isPhoneVerificationDone) return;

        showProgress("", true);
        // The check goes through a CommonController given this fragment. A reply with request id
        // 144, success or error, calls this method again with false, which skips this branch.
        if (isCheckVerification) {
            final CommonController ctrl = new CommonController(this);
            ctrl.fetchServerTime();
        } else {
            if (appConfig.isAbOnBoardCaptcha()) {
                // Sends with an empty token. The visible CaptchaView is checked in onClick before
                // this point.
                sendVerificationCode("");
            } else if (getActivity() != null) {
                if (recaptchaClient != null) {
                    showProgress("", false);
                    // On success the token goes to sendVerificationCode. On failure the progress
                    // indicator is closed and nothing is sent.
                    recaptchaClient
                            .executeTask(RecaptchaAction.custom("verifyPhoneNumber"))
                            .addOnSuccessListener(
                                    getActivity(),
                                    token -> sendVerificationCode(token)
                            )
                            .addOnFailureListener(
                                    getActivity(),
                                    e -> dismissProgress()
                            );
                } else {
                    if (appConfig.isAbOnBoardCaptcha()) {
                        sendVerificationCode("");
                    } else {
                        // Without a reCAPTCHA client no code is sent. The user only sees the
                        // progress indicator close.
                        dismissProgress();
                    }
                }
            }
        }
    }

    @Override
    public final void onLoaderReset(@NonNull Loader<List<CountryModel>> loader) {
    }

    @NonNull
    @Override
    public final Loader<List<CountryModel>> onCreateLoader(int id, Bundle args) {
        // The raw cast lets the CountryListLoader be returned as the generic loader type.
        return (Loader) new CountryListLoader(requireContext());
    }

    @Override
    public final void onLoadFinished(@NonNull Loader<List<CountryModel>> loader, List<CountryModel> data) {
        final List<CountryModel> countries = data;
        CountryAdapter adapter = new CountryAdapter(countries);
        countrySpinner.setAdapter(adapter);

        // No code was passed, so the country comes from the logged-in user's stored phone.
        if (countryCode == null || TextUtils.isEmpty(countryCode)) {
            final AppPreferences pm = AppPreferences.getInstance(requireActivity());
            final LoginUserModel u = pm.getLoginUser();
            if (u != null && u.getUser() != null) {
                String phone = u.getPhone();
                // Parsing is tried only for phones of at least 5 characters. Shorter ones fall
                // back to the domain-name selection.
                if (!TextUtils.isEmpty(phone) && phone.length() >= 5) {
                    try {
                        PhoneNumberUtil phoneNumberHelper = PhoneNumberUtil.getInstance();
                        try {
                            // Adding "+" lets parse run with a null default region, since the
                            // number must then carry its own country code. For example,
                            // "628123456789" becomes "+628123456789", with code 62 and national
                            // number 8123456789.
                            if (!phone.startsWith("+")) phone = "+" + phone;
                            Phonenumber.PhoneNumber pn = phoneNumberHelper.parse(phone, null);

                            final int code = pn.getCountryCode();
                            // Looks up the position by comparing list entries with a CountryModel
                            // built from the numeric code. A result of -1 means no entry matched.
                            final int pos = countries.indexOf(new CountryModel(code));
                            if (pos != -1) {
                                countrySpinner.setSelection(pos);
                            } else {
                                if (!TextUtils.isEmpty(pm.getDomainName())) {
                                    UiUtils.selectCountry(countrySpinner, pm.getDomainName());
                                } else {
                                    // Without a domain name the spinner falls back to fixed
                                    // position 95.
                                    countrySpinner.setSelection(95);
                                }
                            }
                            // Overwrites the code text and the field, for example "+62" and
                            // "8123456789".
                            final String sCode = "+" + code;
                            countryCodeText.setText(sCode);
                            phoneNumberEdit.setText(String.valueOf(pn.getNationalNumber()));
                        } catch (NumberParseException err) {
                            if (!TextUtils.isEmpty(pm.getDomainName())) {
                                UiUtils.selectCountry(countrySpinner, pm.getDomainName());
                            } else {
                                countrySpinner.setSelection(95);
                            }
                            // The field receives the phone after the "+" was added above, such as
                            // "+628123".
                            phoneNumberEdit.setText(phone);
                        }
                    } catch (Exception e) {
                        if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                        }

                        // Any other exception gets the same country fallback but leaves the number
                        // field as it was.
                        if (!TextUtils.isEmpty(pm.getDomainName())) {
                            UiUtils.selectCountry(countrySpinner, pm.getDomainName());
                        } else {
                            countrySpinner.setSelection(95);
                        }
                    }
                } else {
                    // A phone that is empty or shorter than 5 characters selects the country by
                    // domain name only.
                    UiUtils.selectCountry(countrySpinner, pm.getDomainName());
                }
            } else {
                UiUtils.selectCountry(countrySpinner, pm.getDomainName());
            }
        } else {
            // A code was passed. Domain-based selection runs only when no number came with it, and
            // the passed code then overrides it after the delay.
            if (initialPhone.isEmpty()) {
                UiUtils.selectCountry(countrySpinner, AppPreferences.getInstance(activity).getDomainName());
            }
            Handler handler = new Handler();
            // Runs 300 ms later on this thread's looper, after the adapter has been set above.
            // The country of the passed dialling code ("+62" or "62") is selected.
            handler.postDelayed(() -> {
                // parseDialCode gives 0 for an unparsable code. Selection changes only when an
                // entry matches.
                int pos = countries.indexOf(new CountryModel(parseDialCode(countryCode)));
                if (pos != -1) {
                    countrySpinner.setSelection(pos);
                }
            }, 300);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Returns when no item view is given, leaving the code text unchanged.
        if (view == null) return;

        final CountryModel country = (CountryModel) parent.getItemAtPosition(position);
        if (country != null) {
            // Shows the chosen country's code string and clears any earlier number error, since
            // the full number has changed.
            final String s = country.getCountryCodeStr();
            countryCodeText.setText(s);
            phoneNumberEdit.setError(null);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        // Progress closes before the request id is checked, so it closes on every reply.
        dismissProgress();
        // The payload is decrypted with the config's tmp data, then parsed from JSON with Gson
        // into the verification model.
        if (response.requestId == 51) {

            DataModelResponse apiResponse = (DataModelResponse) response.data;
            CheckPhoneVerificationModel checkPhoneVerificationModel = null;

            if (apiResponse != null && !TextUtils.isEmpty(apiResponse.data)) {
                try {
                    String dataStr = AppUtil.decryptAndDecode(apiResponse.data, appConfig.getTmpData());
                    Gson gson = new Gson();
                    checkPhoneVerificationModel = gson.fromJson(dataStr, CheckPhoneVerificationModel.class);
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logException(e, AppUtil.classTag(this));
                    }
                }
            }

            // A failed decrypt or parse leaves the model null, which shows an error. The OTP dialog
            // opens only for an unverified number while this fragment is still added.
            if (checkPhoneVerificationModel != null && !checkPhoneVerificationModel.mIsPhoneVerified && !this.isDetached() && !this.isRemoving() && isAdded()) {
                try {
                    this.dismiss();
                    OtpVerificationDialogFragment otpVerificationDialogFragment = OtpVerificationDialogFragment.newInstance(getFullPhoneNumber(), checkPhoneVerificationModel.mRequestId, "", checkPhoneVerificationModel.resendTimeInSeconds, verificationChannel, getFullPhoneNumber(), false, source, sourceTag);

                    if (getParentFragmentManager() != null && getActivity() != null && !isDetached() && (!getActivity().isFinishing())) {
                        FragmentManager parentFragmentManager = getParentFragmentManager();
                        parentFragmentManager.beginTransaction()
                                .add(otpVerificationDialogFragment, "OtpVerificationDialogFragment")
                                .commit();
                    }
                } catch (Exception e) {
                    if (appConfig != null && appConfig.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }

                // Analytics run whenever this branch is taken, including when adding the OTP
                // dialog threw or was skipped.
                ConfigUtils.putAndSend("source", source, "phone_number_verified");
                AnalyticsUtils3.trackOtpInitiated(source, "", false);
            } else if (checkPhoneVerificationModel == null) {
                UiUtils.showInfoDialog(getContext(), localizer.getLabel("oops_something_went_wrong"));
            } else {
                UiUtils.showInfoDialog(getContext(), alreadyVerifiedMessage);
            }
        } else if (response.requestId == 144) {
            verifyPhoneNumber(false);
        }
    }

    @Override
    public final void onError(ErrorModel errorModel) {
        dismissProgress();
        if (errorModel.getRequestId() == 144) {
            // Request id 144 retries the same way as in onSuccess, so the send proceeds on either
            // reply.
            verifyPhoneNumber(false);
        } else {
            UiUtils.showInfoDialog(activity, errorModel.getErrorMsg());

            if (captchaView != null && captchaView.getVisibility() == View.VISIBLE) {
                // The captcha is reset after an error, so the next send needs a fresh captcha.
                captchaView.reset();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence phoneNumber, int start, int current, int count) {
        // A leading '0' becomes a space and is trimmed away. setText fires this watcher again, so
        // "00812" loses one zero per pass until "812" remains.
        if (phoneNumber.length() > 0 && phoneNumber.charAt(0) == '0') {
            char[] v = phoneNumber.toString().toCharArray();
            v[0] = ' ';
            phoneNumberEdit.setText(String.valueOf(v).trim());
        }

        // Any edit to the number resets a visible captcha, and afterTextChanged does the same.
        if (captchaView != null && captchaView.getVisibility() == View.VISIBLE) {
            captchaView.reset();
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (captchaView != null && captchaView.getVisibility() == View.VISIBLE) {
            captchaView.reset();
        }
    }

    /**
     * Runs once a captcha or reCAPTCHA token is ready. A logged-in user gets channel "2". A guest
     * whose booking session has guest details and an email gets channel "1". Otherwise nothing is
     * sent and progress closes.
     */
    public final void sendVerificationCode(String captcha) {
        LoginUserModel loginUser = appConfig.getLoginUser();
        if (loginUser != null && loginUser.getUser() != null) {
            verificationChannel = "2";
            // The request object is given this fragment and sends the full number with the source
            // tag and captcha token.
            final NumberChangeRequest ctrl = new NumberChangeRequest(this);
            ctrl.sendOtp(verificationChannel, getFullPhoneNumber(), false, false, false, "", sourceTag, captcha);
        } else {
            BookingSessionModel bookingSession = BookingSessionHolder.getInstance().getBookingSessionModel();
            if (bookingSession.hasGuestDetails() && !TextUtils.isEmpty(bookingSession.mGuestEmail)) {
                verificationChannel = "1";
                final NumberChangeRequest ctrl = new NumberChangeRequest(this);
                ctrl.sendOtp(verificationChannel, getFullPhoneNumber(), false, false, false, "", sourceTag, captcha);
            } else {
                dismissProgress();
            }
        }
    }

    /**
     * Drops "+" and surrounding spaces, so "+62" and " 62 " both give 62. Null or non-numeric
     * input is caught and gives 0.
     */
    private static int parseDialCode(String code) {
        try {
            return Integer.parseInt(code.replace("+", "").trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
