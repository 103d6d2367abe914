package com.belmelio.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.BackendTest;
import com.belmelio.app.R;
import com.belmelio.app.StartRun;
import com.belmelio.app.loyalty.WishListTest;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.activity.PrivacyActivity;
import com.belmelio.app.ui.activity.ReferAndEarnActivity;
import com.belmelio.app.ui.activity.SelectCountryLocaleActivity;
import com.belmelio.app.ui.activity.SelectCurrencyActivity;
import com.belmelio.app.ui.activity.country.NationalitySelectionActivity;
import com.belmelio.app.ui.fragment.MoreFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.CommonController;
import unnamed.DbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The More tab's settings: language and country, currency and nationality chosen
 * from the More screen, stored and shown there; about us, privacy and terms in the web view; the refer
 * row opens refer and earn.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest extends BackendTest {
    @org.junit.Before
    public void clearPreferences() {
        // Each test starts from the first run's settings: English, Indonesia, rupiah, logged out.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).prefs.edit().clear().commit();
    }

    @Test
    public void aCountryAndLanguageChosenOnMoreIsStoredAndShown() throws Exception {
        MoreFragment more = openMore();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

        chooseLanguage(more, "Vietnam - Ti\u1ebfng Vi\u1ec7t");
        assertEquals("vi", prefs.getLocale());
        assertEquals("vietnam", prefs.getDomainName());
        assertEquals("VND", prefs.getCurrencyUpper());
        assertEquals("Ti\u1ebfng Vi\u1ec7t", more.languageCurrencyLayout.languageText.getText().toString());
        assertEquals("Vietnamese Dong", more.languageCurrencyLayout.currencyText.getText().toString().trim());

        // Several sites speak English: the More screen finds the site by its language name.
        chooseLanguage(more, "Vietnam - English (Vietnam)");
        assertEquals("en", prefs.getLocale());
        assertEquals("vietnam", prefs.getDomainName());
        assertEquals("English (Vietnam)", more.languageCurrencyLayout.languageText.getText().toString());
    }

    @Test
    public void aCurrencyChosenOnMoreIsStoredAndShown() throws Exception {
        MoreFragment more = openMore();
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());

        // The row shows the stored currency's whole name (the list's entry without its "(IDR)").
        assertEquals("Indonesian Rupiah", more.languageCurrencyLayout.currencyText.getText().toString().trim());
        tap(more.findViewById(R.id.rl_currency));
        Intent pick = StartRun.nextStarted(10_000);
        assertEquals(SelectCurrencyActivity.class.getName(), pick.getComponent().getClassName());
        SelectCurrencyActivity currencies = Robolectric.buildActivity(SelectCurrencyActivity.class, pick).setup().get();
        tap(row(currencies.findViewById(R.id.rv_country_list), "Singapore Dollar (SGD)").findViewById(R.id.rb_currency));
        answer(more, currencies, pick);
        assertEquals("SGD", prefs.getCurrencyUpper());
        assertEquals("Singapore Dollar", more.languageCurrencyLayout.currencyText.getText().toString().trim());
    }

    @Test
    public void aNationalityChosenOnMoreIsSavedToTheProfileAndShown() throws Exception {
        WishListTest.signUp(server, "Nadia", "nadia.nationality@example.org");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        MoreFragment more = openMore();

        tap(more.findViewById(R.id.ll_nationality));
        Intent pick = StartRun.nextStarted(10_000);
        assertEquals(NationalitySelectionActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("coming_from_profile", false));
        NationalitySelectionActivity countries = Robolectric.buildActivity(NationalitySelectionActivity.class, pick).setup().get();
        RecyclerView list = countries.findViewById(R.id.rv_country_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0, 20_000);
        tap(row(list, "Vietnam").findViewById(R.id.rb_currency));
        tap(countries.findViewById(R.id.btn_continue));
        waitUntil(countries::isFinishing, 20_000);
        assertTrue("saved and closed", countries.isFinishing());
        assertEquals("Vietnam", prefs.getNationalityData().getName());

        // Back on the More screen, which shows the saved nationality when it resumes.
        moreScreen.pause().resume();
        assertEquals("Vietnam", ((TextView) more.findViewById(R.id.txt_nationality)).getText().toString());
    }

    @Test
    public void aboutPrivacyAndTermsOpenTheirPagesInTheWebView() throws Exception {
        MoreFragment more = openMore();
        // Choosing the site loads its labels, which hold the pages' addresses.
        chooseLanguage(more, "Indonesia - English (Indonesia)");
        DbHelper labels = DbHelper.getInstance(more);
        // Any answer hides the progress bar, so the site's labels may come after it.
        waitUntil(() -> labels.getLabel("lbl_profile_aboutus_url").startsWith("https://"), 20_000);

        assertPage(more, R.id.aboutBelmelioTv, labels.getLabel("lbl_profile_aboutus_url"), labels.getLabel("ad_about_redoorz"));
        assertPage(more, R.id.privacyPoliciesTv, labels.getLabel("lbl_belmelio_privacypolicy"), labels.getLabel("privacy"));
        assertPage(more, R.id.termsAndConditionsTv, labels.getLabel("lbl_belmelio_tnc"), labels.getLabel("rc_tnc"));
    }

    @Test
    public void theReferRowOpensReferAndEarn() throws Exception {
        // The start's global settings turn refer and earn on (af_refer_earn_android_enabled): the More
        // screen's refer row takes its tap from the start.
        new CommonController(RuntimeEnvironment.getApplication()).fetchGlobalSettings();
        waitUntil(AppPreferences.getInstance(RuntimeEnvironment.getApplication())::isReferAndEarnEnabled, 10_000);
        MoreFragment more = openMore();
        tap(more.findViewById(R.id.referAndEarnTv));
        Intent refer = StartRun.nextStarted(10_000);
        assertNotNull("the refer-and-earn screen opens", refer);
        assertEquals(ReferAndEarnActivity.class.getName(), refer.getComponent().getClassName());
    }

    // ---- steps

    static ActivityController<MoreFragment> moreScreen;

    /** Opens the More screen from the main screen's tab bar. */
    public static MoreFragment openMore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        main.bottomNavigation.setSelectedItemId(R.id.action_help);
        Intent intent = StartRun.nextStarted(10_000);
        assertNotNull("the More screen opens", intent);
        assertEquals(MoreFragment.class.getName(), intent.getComponent().getClassName());
        moreScreen = Robolectric.buildActivity(MoreFragment.class, intent).setup();
        MoreFragment more = moreScreen.get();
        // The More screen loads the sites and currencies, then shows the chosen ones.
        waitUntil(() -> more.languageCurrencyLayout.languageText.getText().length() > 0
                && more.languageCurrencyLayout.currencyText.getText().length() > 0, 20_000);
        return more;
    }

    /** Picks the site shown as name on the country and language screen opened from More. */
    static void chooseLanguage(MoreFragment more, String name) throws Exception {
        tap(more.findViewById(R.id.rl_language));
        Intent pick = StartRun.nextStarted(10_000);
        assertEquals(SelectCountryLocaleActivity.class.getName(), pick.getComponent().getClassName());
        SelectCountryLocaleActivity locales = Robolectric.buildActivity(SelectCountryLocaleActivity.class, pick).setup().get();
        RecyclerView list = locales.findViewById(R.id.rv_country_list);
        waitUntil(() -> list.getAdapter().getItemCount() > 0, 20_000);
        tap(row(list, name));
        answer(more, locales, pick);
        waitUntil(() -> more.progressBar.getVisibility() != View.VISIBLE, 20_000);
    }

    /** The row of the More screen opens the web page at url under title. */
    static void assertPage(MoreFragment more, int rowId, String url, String title) throws Exception {
        assertTrue(url, url.startsWith("https://"));
        tap(more.findViewById(rowId));
        Intent page = StartRun.nextStarted(10_000);
        assertEquals(PrivacyActivity.class.getName(), page.getComponent().getClassName());
        PrivacyActivity web = Robolectric.buildActivity(PrivacyActivity.class, page).setup().get();
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        waitUntil(() -> title.equals(web.getTitleView().getText().toString()), 5_000);
        assertEquals(title, web.getTitleView().getText().toString());
    }

    /** Hands the picker's result back to the screen that started it. */
    static void answer(Activity caller, Activity picker, Intent started) {
        ShadowActivity shadow = shadowOf(picker);
        assertTrue("the picker closes", picker.isFinishing());
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A tap, a second after the last one (the screens drop taps closer than that). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
    }

    /** The row of a list that shows text, the list laid out as on a phone screen. */
    public static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartRun.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + StartRun.texts(list));
    }
}
