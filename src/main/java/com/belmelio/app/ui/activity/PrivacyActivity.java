/*
 * Loads one web page, chosen by intent extras, into an in-app WebView and titles the toolbar to
 * match. onCreate first builds a locale-country code from preferences and the table_locale row for
 * the current domain. It then checks the extras in a fixed priority to pick the URL, a page flag
 * and an English pageTitle. The flags drive the localized toolbar title in refreshLabels, while
 * pageTitle is the name that onStart and onStop send to analytics. Link clicks load inside the
 * WebView, except links to three social sites, which are handed to an external app.
 */
package com.belmelio.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.BelmeLioWebView;

import unnamed.AppPreferences;
import unnamed.AnalyticsUtils3;
import unnamed.DbHelper;
import unnamed.MediaCodecHelper;
import com.belmelio.app.app.BelmeLioApp;

public class PrivacyActivity extends AnimatedActivity {
    public BelmeLioWebView webView;

    /**
     * At most one of these flags becomes true per launch, set by the onCreate branch that matched.
     * The default privacy branch sets none of them.
     */
    public boolean isTncPage = false;
    public boolean isTermsAgreement = false;
    public boolean isBankOffer = false;
    public boolean isTravelStories = false;
    public boolean isAboutPage = false;
    /**
     * Used only as the analytics screen name. It stays empty for the voucher, other-URL and about
     * pages, so those pages report an empty name.
     */
    public String pageTitle = "";
    public boolean isVoucherPage = false;
    public boolean isOtherUrlPage = false;
    public boolean isPressReleasePage = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        setupToolbar(false, true);
        String url = null;
        // Holds the locale and a dash; the country segment found by the lookup below is appended
        // later. For locale x and base path w-y, the result is x-y.
        StringBuilder cnBuilder = new StringBuilder().append(getPreferences().getLocale()).append("-");
        DbHelper dbHelper = DbHelper.getInstance(this);
        String countryDomain = getPreferences().getDomainName();
        SQLiteDatabase database = dbHelper.getDatabase();
        Cursor cursor = null;
        String cD;
        // The country part is the second segment of the locale's stored base path
        try {
            // The query runs inside a transaction that the finally block ends whether or not the
            // query throws.
            database.beginTransaction();
            cursor = dbHelper.getDatabase().query("table_locale", new String[]{"cn_base_path"}, "cn_domain=?",
                    new String[]{countryDomain}, null, null, null);
            String basePath;
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                basePath = cursor.getString(cursor.getColumnIndex("cn_base_path"));
                cursor.close();
            } else {
                basePath = "";
            }
            database.setTransactionSuccessful();
            // For base path w-y this takes y. An empty or dash-less path splits into a single
            // element, so index 1 throws, the catch sets cD to empty, and cn ends in a bare dash.
            cD = basePath.split("-")[1];
        } catch (Exception e) {
            cD = "";
        } finally {
            // The close is guarded because the success path has already closed the cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            database.endTransaction();
        }

        String cn = cnBuilder.append(cD).toString();
        // Only the first matching extra counts, in this order. An intent carrying both tnc and
        // other_url, for example, is handled as a T&C page.
        if (getIntent().hasExtra("extra_bank_offer")) {
            url = getIntent().getStringExtra("extra_bank_offer");
            pageTitle = "Terms & conditions";
            isBankOffer = true;
        } else if (getIntent().hasExtra("tnc")) {
            // The flag takes the extra's boolean value. With tnc=false, analytics still gets the
            // T&C name, but refreshLabels falls through to the privacy title.
            isTncPage = getIntent().getBooleanExtra("tnc", false);
            pageTitle = "Terms & conditions";
            url = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_belmelio_tnc");
        } else if (getIntent().hasExtra("r_n_e_t_n_c")) {
            isTncPage = getIntent().getBooleanExtra("r_n_e_t_n_c", false);
            pageTitle = "Terms & conditions";
            // This is the only branch that uses the cn code computed above.
            url = MediaCodecHelper.concat("https://m.hotelapp.example/", cn, "/refer-and-earn/terms");
        } else if (getIntent().hasExtra("terms")) {
            isTermsAgreement = true;
            pageTitle = "Terms & Agreement";
            url = "https://m.hotelapp.example/"
                    + AppPreferences.getInstance(this).prefs.getString("pref_tnc_url", "");
            // Zeroes the top margin in the WebView's existing params. The cast requires those
            // params to be RelativeLayout params, or it throws ClassCastException.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            rp.topMargin = 0;
        } else if (getIntent().hasExtra("press_release")) {
            isPressReleasePage = true;
            pageTitle = "Press Release";
            url = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_profile_pressrelease");
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            rp.topMargin = 0;
        } else if (getIntent().hasExtra("travel_stories") && getIntent().hasExtra("travel_stories_url")) {
            isTravelStories = getIntent().getBooleanExtra("travel_stories", false);
            pageTitle = "Travel Stories";
            url = getIntent().getStringExtra("travel_stories_url");
        } else if (getIntent().hasExtra("extra_home_page_voucher_url")) {
            url = getIntent().getStringExtra("extra_home_page_voucher_url");
            isVoucherPage = true;
        } else if (getIntent().hasExtra("other_url")) {
            url = getIntent().getStringExtra("other_url");
            isOtherUrlPage = true;
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) webView.getLayoutParams();
            rp.topMargin = 0;
        } else if (getIntent().hasExtra("about_belmelio")) {
            isAboutPage = true;
            url = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_profile_aboutus_url");
        } else {
            pageTitle = "Privacy Policy";
            url = DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_belmelio_privacypolicy");
        }
        // DOM storage and JavaScript are enabled the same way for every branch, before any page
        // loads.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // The bar shown here is hidden by PrivacyProgressChromeClient once progress reaches 100.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new PrivacyProgressChromeClient(progressBar));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Matches substrings anywhere in the whole URL string. A match opens the link
                // through ACTION_VIEW, and if no app can handle it the click does nothing.
                if (url.contains("facebook.com") || url.contains("instagram.com") || url.contains("twitter.com")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {

                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView's own handling, since both branches have
                // already dealt with the link.
                return true;
            }
        });
        // url can be null if the chosen extra or label yields null. In that case nothing loads and
        // the progress bar stays visible.
        if (null != url) {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(this, pageTitle);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this, pageTitle);
    }

    @Override
    public final void refreshLabels(boolean toolbarDelay) {
        // Checked in this order. Bank offers share the T&C title, and other-URL pages keep
        // whatever title the toolbar already shows.
        if (isTncPage || isBankOffer) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_tnc"));
        } else if (isTermsAgreement) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rc_terms_agreement"));
        } else if (isTravelStories) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("travel_stories"));
        } else if (isVoucherPage) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("voucher_details"));
        } else if (isPressReleasePage) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("lbl_title_press_release"));
        } else if (isAboutPage) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_about_redoorz"));
        } else if (!isOtherUrlPage) {
            showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("privacy"));
        }
    }
}
