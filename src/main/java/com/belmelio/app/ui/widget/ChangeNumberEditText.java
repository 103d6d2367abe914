/*
 * Shows a stored phone number read-only and, in edit mode, lets the user pick a country code and
 * type a new national number. setInEditMode(true) reveals the country row and save button and
 * starts a loader. The loader's country list fills the spinner and is matched against the stored
 * number's parsed country code. Choosing a country writes its code into countryCodeText, which
 * save joins with the typed digits. A changed number opens a confirmation dialog, while an
 * unchanged one leaves edit mode and notifies the activity listener.
 * setOnMobileNumberChangeListener must be called before edit mode for the loader to start.
 */
package com.belmelio.app.ui.widget;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.belmelio.app.R;
import com.belmelio.app.model.CountryModel;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.CountryAdapter;
import unnamed.CountryListLoader;
import unnamed.DbHelper;
import unnamed.EmptyTextWatcher;
import unnamed.ErrorLogger2;
import unnamed.NumberConfirmationDialog;
import unnamed.ViewAnimationHelper;

/**
 * Phone number edit view to allow changing phone number i.e replace the old number with new
 */
public class ChangeNumberEditText extends RelativeLayout
        implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<CountryModel>>, AdapterView.OnItemSelectedListener {
    public View countryContainer;
    public Spinner countryCodeSpinner;
    public TextView countryCodeText;
    public EditText phoneNumberEdit;
    public Button saveButton;
    /**
     * Stored number, always starting with '+' once set through setPhoneNumber; save compares it
     * against the rebuilt number.
     */
    public String phoneNumber;
    public int animDuration;
    /**
     * Held weakly so the view does not keep the activity reachable; it supplies the loader manager
     * and the dialog owner.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Set only when the activity passed to setOnMobileNumberChangeListener implements the
     * interface; otherwise it stays null and is never called.
     */
    public OnMobileNumberChangeListener mobileNumberChangeListener;
    public String invalidNumberMessage;

    public ChangeNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        countryContainer = findViewById(R.id.rl_county);
        countryCodeSpinner = findViewById(R.id.spn_code);
        countryCodeText = findViewById(R.id.txt_country_code);
        phoneNumberEdit = findViewById(R.id.et_phone_number);
        phoneNumberEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                phoneNumberEdit.setError(null);
            }
        });
        saveButton = findViewById(R.id.btn_save);
        animDuration = getResources().getInteger(R.integer.anim_duration_long);
        // Looked up once at inflation and shown as the field error when save finds the number too
        // short.
        invalidNumberMessage = DbHelper.getInstance(getContext()).getLabel("pm_number_invalid");

        // Starts in display mode, with no country row or save button and a disabled, centred
        // number field, matching setInEditMode(false) apart from text colour.
        countryContainer.setVisibility(GONE);
        saveButton.setVisibility(GONE);
        phoneNumberEdit.setEnabled(false);
        phoneNumberEdit.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setPhoneNumber(String phoneNumber) {
        // Null or empty input is ignored, leaving the previous number and text in place.
        if (TextUtils.isEmpty(phoneNumber))
            return;

        // Example: "447911123456" is stored and shown as "+447911123456"; input already starting
        // with '+' is kept as is.
        if (!phoneNumber.startsWith("+")) {
            this.phoneNumber = "+" + phoneNumber;
        } else {
            this.phoneNumber = phoneNumber;
        }
        phoneNumberEdit.setText(this.phoneNumber);
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public final Loader<List<CountryModel>> onCreateLoader(int id, Bundle args) {
        return (Loader) new CountryListLoader(getContext());
    }

    @Override
    public final void onLoadFinished(Loader<List<CountryModel>> loader, List<CountryModel> data) {
        List<CountryModel> countryList = data;
        CountryAdapter codeAdapter = new CountryAdapter(countryList);
        countryCodeSpinner.setAdapter(codeAdapter);

        PhoneNumberUtil phoneNumberHelper = PhoneNumberUtil.getInstance();
        String number = getPhoneNumber();
        try {
            // The parser is given no default region, so it can only read the country from a
            // leading '+'; that is why the prefix is added.
            if (!number.startsWith("+")) {
                number = "+" + number;
            }
            // Example: "+447911123456" parses to country code 44 and national number 7911123456,
            // which fill the code label and the field.
            Phonenumber.PhoneNumber phoneNumberInfo = phoneNumberHelper.parse(number, null);
            // The lookup relies on CountryModel equality against a model built from the numeric
            // code alone; a code with no matching entry falls back to position 95.
            int countryCodeIndex = countryList.indexOf(new CountryModel(phoneNumberInfo.getCountryCode()));
            if (countryCodeIndex != -1) {
                countryCodeSpinner.setSelection(countryCodeIndex);
            } else {
                countryCodeSpinner.setSelection(95);
            }
            String countryCode = "+" + phoneNumberInfo.getCountryCode();
            countryCodeText.setText(countryCode);
            phoneNumberEdit.setText(String.valueOf(phoneNumberInfo.getNationalNumber()));
        } catch (NumberParseException e) {
            countryCodeSpinner.setSelection(95);
            phoneNumberEdit.setText(number);
        }
        // Puts the cursor after the last character.
        phoneNumberEdit.setSelection(phoneNumberEdit.getText().length());
    }

    @Override
    public final void onLoaderReset(Loader<List<CountryModel>> loader) {
        // do nothing
    }

    public int getCountryCodeIndex() {
        // Falls back to position 95 when the spinner has not been inflated.
        return countryCodeSpinner != null ? countryCodeSpinner.getSelectedItemPosition() : 95;
    }

    public String getPhoneNumberWithoutCountryCode() {
        // Any failure reading the field yields this empty string, and it is logged only when
        // Crashlytics is enabled in preferences.
        String phoneNumberWOCountryCode = "";
        // The lookahead keeps one zero when the field holds only zeros, so "07911" becomes "7911"
        // and "000" becomes "0".
        try {
            // Remove leading 0s in any case
            phoneNumberWOCountryCode = phoneNumberEdit.getText().toString().trim().replaceFirst("^0+(?!$)", "");
        } catch (Exception e) {
            if (getContext() != null && AppPreferences.getInstance(getContext()).isCrashlyticsEnabled()) {
                ErrorLogger2 errorLogger = new ErrorLogger2();
                errorLogger.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

        return phoneNumberWOCountryCode;
    }

    private String getNewPhoneNumber() {
        // Joins the code label, e.g. "+44", with the digits minus leading zeros, e.g.
        // "7911123456", giving "+447911123456". The label holds whatever the loader or the spinner
        // last set.
        String wholePartOfPhoneNumber = String.valueOf(TextUtils.concat(countryCodeText.getText(), getPhoneNumberWithoutCountryCode()));

        return wholePartOfPhoneNumber;
    }

    public void setOnMobileNumberChangeListener(FragmentActivity activity) {
        // The activity is stored even when it does not implement the listener, because edit mode
        // still needs it for the loader.
        this.activityRef = new WeakReference<>(activity);
        if (activity instanceof OnMobileNumberChangeListener) {
            mobileNumberChangeListener = (OnMobileNumberChangeListener) activity;
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the country row opens the spinner's dropdown; click ids other than the row and
        // the save button are ignored.
        if (id == R.id.rl_county) {
            if (countryCodeSpinner != null) {
                countryCodeSpinner.performClick();
            }
            return;
        } else if (id != R.id.btn_save) {
            return;
        }

        AnalyticsUtils3.trackSimpleEvent("pahnumberverification_save_clicked");
        // Length is checked on the digits without leading zeros, so "000123" is judged as "123".
        if (!AppUtils.isMinLengthValid(getPhoneNumberWithoutCountryCode())) {
            phoneNumberEdit.setError(invalidNumberMessage);
            return;
        } else {
            phoneNumberEdit.setError(null);
        }

        String newPhoneNumber = getNewPhoneNumber();

        // An empty stored or rebuilt number also counts as a change and opens the dialog; only an
        // exact string match skips confirmation.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(newPhoneNumber) || !phoneNumber.equals(newPhoneNumber)) {
            Dialog confirmationDialog = new NumberConfirmationDialog(getContext(), newPhoneNumber, new EmptyDialogListener());
            // The dialog gets an owner only while the activity is still referenced and not
            // finishing.
            if (activityRef != null) {
                Activity activity = activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    confirmationDialog.setOwnerActivity(activity);
                }
            }

            confirmationDialog.show();
        } else {
            // An unchanged number restores the full stored text, because the field was showing
            // only the national digits while editing.
            phoneNumberEdit.setText(phoneNumber);
            setInEditMode(false);
            if (mobileNumberChangeListener != null) {
                mobileNumberChangeListener.onPhoneNumberChanged();
            }
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        phoneNumberEdit.setError(null);
        // Only the country spinner's selections update the code label that getNewPhoneNumber
        // reads.
        if (parent.equals(countryCodeSpinner)) {
            CountryModel selectedCountry = (CountryModel) parent.getItemAtPosition(position);
            countryCodeText.setText(selectedCountry.getCountryCodeStr());
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // do nothing
    }

    public void setInEditMode(boolean editMode) {
        if (editMode) {
            // Listeners are attached only in edit mode and removed when leaving it, so clicks and
            // selections in display mode do nothing.
            ViewAnimationHelper.fade(animDuration, countryContainer);
            countryContainer.setOnClickListener(this);
            countryCodeSpinner.setOnItemSelectedListener(this);
            ViewAnimationHelper.fade(animDuration, saveButton);
            saveButton.setOnClickListener(this);
            phoneNumberEdit.setEnabled(true);
            phoneNumberEdit.requestFocus();
            phoneNumberEdit.setGravity(Gravity.LEFT);
            phoneNumberEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimary));
            DbHelper.getInstance(getContext()).setTextLabel(saveButton, "Save");

            if (activityRef != null) {
                FragmentActivity activity = activityRef.get();
                // With no live activity the loader is not started, leaving the spinner without an
                // adapter and the code label unchanged.
                if (activity == null || activity.isFinishing())
                    return;

                // Loader id 0 is reused across edits; forceLoad makes it deliver a fresh list,
                // which arrives in onLoadFinished.
                LoaderManager.getInstance(activity)
                        .initLoader(0, null, this)
                        .forceLoad();
            }
            return;
        }

        countryContainer.setVisibility(GONE);
        countryContainer.setOnClickListener(null);
        countryCodeSpinner.setOnItemSelectedListener(null);
        // Dropping the adapter means the next edit mode needs the loader again to refill the
        // spinner.
        countryCodeSpinner.setAdapter(null);
        saveButton.setVisibility(GONE);
        saveButton.setOnClickListener(null);
        phoneNumberEdit.setEnabled(false);
        phoneNumberEdit.setGravity(Gravity.CENTER_HORIZONTAL);
        phoneNumberEdit.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red));
    }

    /**
     * Implemented by the hosting activity; it is called only from the save path where the rebuilt
     * number equals the stored one.
     */
    public interface OnMobileNumberChangeListener {
        void onPhoneNumberChanged();
    }
}
