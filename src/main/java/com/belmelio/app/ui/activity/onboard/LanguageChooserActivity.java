/*
 * Lets the user pick the site (language, domain, currency and contacts) the app runs on, then
 * moves on to nationality selection or onboarding. The locale list is read from the local database
 * through a Handler. When it comes back empty, the locales are fetched from the server. Once rows
 * are shown, updateSelectedLocale() checks the row matching the SIM, network or device country.
 * Server answers arrive in onSuccess() and onError(), and onSuccess() branches on the request id:
 * refreshing cached data, reloading the list, applying labels or starting a timestamp fetch.
 */
package com.belmelio.app.ui.activity.onboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.bl.framework.vm.TimeStampVm;
import com.belmelio.app.model.LocaleData;
import com.belmelio.app.model.TimestampModel;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel;
import com.belmelio.app.ui.onboarding.NewOnBoardActivity;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtil;
import unnamed.AppUtilities;
import unnamed.ApiResponse;
import unnamed.CommonController;
import unnamed.DbHelper;
import unnamed.DialogClickListener;
import unnamed.ErrorLogger2;
import unnamed.InjectableActivity;
import unnamed.LocaleAdapter;
import unnamed.PersonalizationFetcher;
import unnamed.TranslationsRequest;
import androidx.lifecycle.ViewModelProvider;

public class LanguageChooserActivity extends InjectableActivity implements View.OnClickListener, LocaleAdapter.OnLocaleSelectedListener {

    /**
     * Row checked when no locale matches the detected country, or when detection throws.
     */
    public static final int DEFAULT_INDEX = 0;
    public LocaleAdapter localeAdapter;
    public Button continueButton;
    /**
     * Last list delivered by the database handler. updateSelectedLocale() only matches a country
     * once this is non-empty.
     */
    public ArrayList<LocaleData> localeList;
    public TimeStampVm timeStampVm;
    /**
     * When non-empty it must parse as an int, because onClick passes it through Integer.valueOf
     * and a non-numeric value throws NumberFormatException.
     */
    public String preselectedCountryId;

    public LoyaltyViewModel loyaltyViewModel;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // The checked row (the one preselected from the SIM or device country when none was tapped)
            // is the site the app runs on from now.
            if (localeAdapter.selectedIndex >= 0 && localeAdapter.selectedIndex < localeAdapter.items.size()) {
                saveLocale(localeAdapter.selectedIndex, localeAdapter.items.get(localeAdapter.selectedIndex));
            }
            // The label is compared ignoring case, so "TRUE" also routes to nationality selection.
            String shouldShowNationality = dbHelper.getLabel("show_nationality");
            if (shouldShowNationality.equalsIgnoreCase("true")) {
                boolean isUserLoggedIn = BelmeLioApp.isProfileComplete;
                    Intent intent = new Intent(LanguageChooserActivity.this, NationalitySelectionActivity.class);
                    Bundle bundle = new Bundle();
                    // Without a country id the bundle is sent empty.
                    if (!TextUtils.isEmpty(preselectedCountryId)) {
                        bundle.putInt("EXTRA_COUNTRY_ID", Integer.valueOf(
                                preselectedCountryId));
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);

            } else {
                Intent intent;

                // The A/B onboarding preference picks which onboarding screen opens.
                if(preferences.isAbOnBoarding()){
                    intent = new Intent(LanguageChooserActivity.this, NewOnBoardActivity.class);
                }else {
                    intent = new Intent(LanguageChooserActivity.this, OnBoardActivity.class);
                }
                // NEW_TASK together with CLEAR_TASK starts onboarding in a fresh task with this
                // screen removed, so Back cannot return here. The nationality path above keeps the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("source", "language_selection_screen");
                intent.putExtra("key_show_skip", true);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_chooser);

        // Both device checks run only when their preference is true; each defaults to false.
        if (preferences.getPrefs().getBoolean("PREF_BLOCK_ROOT", false)) {
            if (AppUtilities.isRooted()) {
                finish();
            }
        }

        if (preferences.getPrefs().getBoolean("PREF_BLOCK_EMULATOR", false)) {
            if (AppUtilities.isEmulator()) {
                finish();
            }
        }

        loyaltyViewModel = new ViewModelProvider(this).get(LoyaltyViewModel.class);

        setupToolbar(false, false);

        timeStampVm = new ViewModelProvider(LanguageChooserActivity.this).get(TimeStampVm.class);

        continueButton = findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(this);

        RecyclerView rvCountryList = findViewById(R.id.rv_country_list);

        localeAdapter = new LocaleAdapter();
        localeAdapter.onLocaleSelectedListener = this;
        rvCountryList.setAdapter(localeAdapter);

        // Bound to the current thread's looper, so the list update and adapter changes run on the
        // thread that called onCreate. dbHelper.fetchLocales delivers the list as a Serializable
        // under the key "list".
        Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                localeList = (ArrayList<LocaleData>) msg.getData().getSerializable("list");
                // With no cached locales, the wait dialog is shown and the locales are fetched
                // from the server. onSuccess case 11 later reloads them from the database with a
                // handler like this one.
                if (localeList==null || localeList.isEmpty()) {
                    showWaitDialog(false);
                    CommonController controller = new CommonController(LanguageChooserActivity.this);
                    controller.fetchLocales();
                } else {
                    // Rows are appended without clearing, which relies on the adapter being empty
                    // on this first load.
                    localeAdapter.items.addAll(localeList);
                    localeAdapter.notifyDataSetChanged();
                    // Preselection is posted 100 ms after the adapter is notified. new Handler()
                    // with no looper argument uses the calling thread's looper, which here is the
                    // same thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateSelectedLocale();
                        }
                    }, 100);
                }

            }
        };

        dbHelper.fetchLocales(handler);

    }

    /** A tapped row is kept at once, and its labels are fetched; their answer (request 8) shows them here. */
    @Override
    public final void onLocaleSelected(int position, LocaleData locale) {
        saveLocale(position, locale);
        showWaitDialog(false);
        // The locale name is lowercased before it is used as the translations key.
        new TranslationsRequest(this).getTranslations(locale.mLocaleName.toLowerCase());
    }

    /** The site's language, domain, currency and contacts, kept as the More tab's language change keeps them. */
    public final void saveLocale(int position, LocaleData locale) {
        // Each string field used here (WhatsApp number, contact number, base path, email) must be
        // non-null, since trim() or toLowerCase() is called on it. pref_locale_index stores the
        // list position, so it stays meaningful only while the list order does not change.
        preferences.getPrefs().edit()
                .putString("pref_whatsapp_contact_number", locale.mWhatsappNumber.trim())
                .putString("pref_contact_number", locale.mContactNumber.trim())
                .putString("pref_locale_for_contact", locale.mBasePathName.toLowerCase())
                .putString("pref_contact_email", locale.mContactEmail.trim())
                .putBoolean("koolkost_enable", locale.mKoolkostEnable)
                .putInt("pref_locale_index", position)
                .apply();
        preferences.setLocale(locale.mLocaleName);
        preferences.setDomainName(locale.mDomainName);
        preferences.setCurrency(locale.mCurrency);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown for this screen.
        return false;
    }

    public final void applyLocaleLabels() {
        // dbHelper is fetched from the singleton if it is still null, so labels can be applied
        // before anything else has set it.
        if (dbHelper == null) {
            dbHelper = DbHelper.getInstance(LanguageChooserActivity.this);
        }
        showTitle(dbHelper.getLabel("on_board_country_language"));
        dbHelper.setTextLabel(continueButton, "pm_done");
    }

    @Override
    public final void onError(ErrorModel errorModel) {
        // Clears any progress dialog first, so a failed request does not leave the spinner showing
        // under the error.
        dismissProgressDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("").setMessage(errorModel.getErrorMsg());
        // Retry is delegated to DialogClickListener with code 2; Cancel closes the screen.
        builder.setPositiveButton(dbHelper.getLabel("ad_retry"), new DialogClickListener(this, 2));
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // A non-cancelable dialog forces the user to choose Retry or Cancel.
        builder.setCancelable(false);
        // Showing a dialog on a finishing, paused or destroyed activity can throw a window-token
        // error, so it is shown only while the activity is resumed and alive.
        if (!isFinishing() && resumed && !isDestroyed())
            builder.show();
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        dismissProgressDialog();

        switch (response.requestId) {
            case 53:
                TimestampModel model = (TimestampModel) response.data;
                if (model != null) {

                    // Each cached data set is refetched only when its own flag reports a change.
                    // Only the locale controller keeps this activity as its listener, so only that
                    // fetch shows the wait dialog and reports back here. The others run with
                    // callbacks cleared.
                    if (preferences.isLocaleContactsChanged()) {
                        showWaitDialog(false);
                        CommonController controller = new CommonController(this);
                        controller.fetchLocales();
                    }
                    if (preferences.isCurrencyTimestampChanged()) {
                        CommonController controller = new CommonController(this);
                        controller.callbacks = null;
                        controller.fetchCurrencies();
                    }
                    // Facilities are also fetched when the local table holds no rows, even if
                    // their timestamp has not changed.
                    if (preferences.isFacilityTimestampChanged() || dbHelper.getFacilityCount() <= 0) {
                        CommonController controller = new CommonController(this);
                        controller.callbacks = null;
                        controller.fetchFacilities();
                    }
                    if(preferences.isBlogsTimestampChanged()) {
                        CommonController controller = new CommonController(this);
                        controller.callbacks = null;
                        controller.fetchBlogs();
                    }
                    // The FAQ is refetched on builds below 630, or when the status preference is
                    // true or unset (it defaults to true).
                    if (preferences.getBuildVersion() < 630
                            || preferences.getPrefs().getBoolean("pref_help_question_status", true)) {
                        CommonController controller = new CommonController(this);
                        controller.callbacks = null;
                        controller.fetchBookingFaq();
                    }

                    // The loyalty status preference also defaults to true, so loyalty data is
                    // fetched until something stores false.
                    if(preferences.getPrefs().getBoolean("pref_loyalty_landing_page_timestamp_status", true)){
                        loyaltyViewModel.fetchLoyaltyProgramsData();
                    }
                }
                break;
            case 11:
                if (localeAdapter != null) {
                    // Items are cleared first, so the reloaded list replaces the rows instead of
                    // adding to them.
                    localeAdapter.items.clear();
                    Handler localeHandler = new Handler(Looper.myLooper()) {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            localeList = (ArrayList<LocaleData>) msg.getData().getSerializable("list");
                            localeAdapter.items.addAll(localeList);
                            localeAdapter.notifyDataSetChanged();
                            // Same 100 ms delayed preselection as in onCreate, this time with an
                            // explicit looper.
                            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    updateSelectedLocale();
                                }
                            }, 100);
                        }
                    };
                    dbHelper.fetchLocales(localeHandler);
                }
                break;
            case 8: {
                // Labels are applied in the chosen language before the personalization fetch
                // starts.
                applyLocaleLabels();
                showWaitDialog(true);
                PersonalizationFetcher fetcher = new PersonalizationFetcher(this);
                fetcher.fetchPersonalization();
                break;
            }
            case 72: {
                CommonController controller = new CommonController(this);
                controller.fetchApiTimestamp();
                // The listener is cleared only after fetchApiTimestamp() has been called, so that call
                // starts with this activity as its listener.
                controller.callbacks = null;
                break;
            }
        }
    }

    @Override
    public final void refreshLabels(boolean requestApiData) {
    }

    // Preselects the locale matching the SIM or network country, falling back to the device locale
    public final void updateSelectedLocale() {
        // Builds a "language-country" code and checks the first row whose base path matches it,
        // ignoring case. For example, with a device country of US and a SIM of "sg", the code is
        // "en-sg". With a SIM of "my" or no SIM, it is "en-id". With a device country of VN and no
        // SIM, it is "vi-vn".
        int indexForSelection = DEFAULT_INDEX;
        try {
            TelephonyManager localTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String simCountryIso = localTelephonyManager.getSimCountryIso();
            String countryCode = "";
            // The SIM country is used only when it is exactly two letters. Otherwise the network
            // country is tried, and only on phones that are not CDMA.
            if (simCountryIso != null && simCountryIso.length() == 2) {
                simCountryIso = simCountryIso.toLowerCase(Locale.US);
                countryCode = simCountryIso;
            } else if (localTelephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                //getNetworkCountryIso
                String networkCountryIso = localTelephonyManager.getNetworkCountryIso();
                if (networkCountryIso != null && networkCountryIso.length() == 2) {
                    countryCode = networkCountryIso.toLowerCase(Locale.US);
                }
            }

            String country = getResources().getConfiguration().locale.getCountry();

            String code = "";

            String language = "";
            // Device country ID maps to language "id", VN maps to "vi", and any other country maps
            // to "en" with "id" as the fallback country. An empty device country leaves the code
            // without a language prefix.
            if (!TextUtils.isEmpty(country)) {
                if (country.equalsIgnoreCase("id")) {
                    language = "id";
                    country = "id";
                } else if (country.equalsIgnoreCase("vn")) {
                    language = "vi";
                    country = "vn";
                } else {
                    language = "en";
                    country = "id";
                }
                code = language + "-";
            }
            if (localeList != null && !localeList.isEmpty()) {
                // The SIM or network country replaces the device-derived country only for id, vn,
                // ph and sg.
                if (TextUtils.isEmpty(countryCode)) {
                    code = code + country;
                } else if (countryCode.equalsIgnoreCase("id")
                        || countryCode.equalsIgnoreCase("vn")
                        || countryCode.equalsIgnoreCase("ph")
                        || countryCode.equalsIgnoreCase("sg")) {
                    code = code + countryCode;
                } else {
                    code = code + country;
                }


                // The first match wins. With no match, DEFAULT_INDEX stays selected.
                for (int index = 0; index < localeList.size(); index++) {
                    LocaleData localeData = localeList.get(index);
                    if (localeData.mBasePathName.equalsIgnoreCase(code)) {
                        indexForSelection = index;
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), exception.getMessage(), exception);
            }
        }

        if (localeAdapter != null) {
            // selectedIndex decides which row is checked and which locale Continue saves.
            localeAdapter.selectedIndex = indexForSelection;
            if (indexForSelection >= 0) {
                localeAdapter.notifyDataSetChanged();
            }
        }

    }

}
