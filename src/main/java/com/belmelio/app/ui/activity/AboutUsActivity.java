/*
 * Shows the About screen, filling its title and description with HTML content from site settings.
 * onStart launches a background loader and onStop cancels it. fetchSiteContents builds a
 * low-priority request to the site-contents endpoint, with the locale and domain taken from
 * preferences, and parses the response as SiteSettingsBaseModel. onSuccess and onError handle the
 * results, and both close the progress dialog.
 */
package com.belmelio.app.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.Request;
import com.belmelio.app.R;
import com.belmelio.app.model.SiteSettingsBaseModel;
import com.belmelio.app.model.SiteSettingsModel;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.widget.HtmlTextView;

import java.util.concurrent.FutureTask;

import unnamed.AboutSettingsLoader;
import unnamed.AboutUsSettingsCallback;
import unnamed.AnalyticsUtils3;
import unnamed.ApiRequest3;
import unnamed.ApiResponse;
import unnamed.CommonController;
import unnamed.TaskExecutor;
import unnamed.UiUtils;
import unnamed.WeakContextHandler;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class AboutUsActivity extends AnimatedActivity {

    public static final int INITIAL_STATE = 0;

    public FutureTask loadTask;

    public HtmlTextView descriptionView;

    public HtmlTextView titleView2;

    /**
     * When z is true a wait dialog is shown first; the caller relies on onSuccess or onError to
     * dismiss it.
     */
    public static void fetchSiteContents(AboutUsActivity activity, boolean z) {
        if (z) {
            activity.showWaitDialog(false);
        }
        CommonController commonController = new CommonController(activity);
        String fetchLocales = activity.getPreferences().getLocale();
        Uri.Builder buildUpon = Uri.parse("https://cdn.stayapp.example/api/v10/load_rsite_contents").buildUpon();
        buildUpon.appendQueryParameter("locale", fetchLocales);
        buildUpon.appendQueryParameter("domain_name", commonController.prefs.getDomainName());
        buildUpon.appendQueryParameter("device_type", "mobile");
        buildUpon.appendQueryParameter("app_type", "android");
        buildUpon.appendQueryParameter("app_version", "2.1.1");
        ApiRequest3 apiRequest3 = new ApiRequest3(14, 0, buildUpon.build().toString());
        apiRequest3.priority = Request.Priority.LOW;
        commonController.fetchKeyAndSend(apiRequest3, SiteSettingsBaseModel.class);
    }

    @Override
    public final void onError(ErrorModel errorModel) {
        if (errorModel != null) {
            AppCompatTextView appCompatTextView = titleView2;
            // An empty title means no content has loaded yet. In that case the error goes into a
            // dialog whose confirm closes the screen. When content is already shown, a toast is
            // used instead and the screen stays open.
            if (appCompatTextView != null && TextUtils.isEmpty(appCompatTextView.getText())) {
                UiUtils.showHtmlDialog(this, errorModel.getErrorMsg(), new UiUtils.ConfirmCallback() {
                    @Override
                    public final void onConfirm() {
                        finish();
                    }
                });
            } else {
                UiUtils.showToast(this, errorModel.getErrorMsg(), false);
            }
        }
        // Runs even when errorModel is null, so the progress dialog never stays open after an
        // error callback.
        dismissProgressDialog();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The layout is set before super.onCreate, so the superclass creation code already finds
        // the content view in place.
        setContentView(R.layout.activity_about_us);
        super.onCreate(bundle);
        setupToolbar(false, true);
        titleView2 = findViewById(R.id.txt_about_belmelio);
        descriptionView = findViewById(R.id.txt_about_belmelio_description);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(this, "About Screen");
        // A new task is stored on every start; onStop cancels only the most recent one.
        loadTask = TaskExecutor.submit(new AboutSettingsLoader(this, new WeakContextHandler<>(this, new AboutUsSettingsCallback(this))));
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this, "About Screen");
        FutureTask futureTask = loadTask;
        if (futureTask != null) {
            // cancel(true) also interrupts the loader if it is running, so a stopped screen does
            // not keep loading.
            futureTask.cancel(true);
        }
    }

    @Override
    public final void onSuccess(ApiResponse response) {
        SiteSettingsBaseModel siteSettingsBaseModel = (SiteSettingsBaseModel) response.data;
        // If the model or its static pages are null, the views keep their current text. The
        // progress dialog still closes below.
        if (!(siteSettingsBaseModel == null || siteSettingsBaseModel.mStaticPages == null)) {
            setAboutContent(siteSettingsBaseModel.mStaticPages.mAbout);
        }
        dismissProgressDialog();
    }

    public final void setAboutContent(SiteSettingsModel siteSettingsModel) {
        if (siteSettingsModel != null) {
            String title = siteSettingsModel.getContent();
            String detail = siteSettingsModel.getContentDetail();
            // Empty parts are skipped, so earlier text stays. If the title stays empty, a later
            // onError still treats the screen as not loaded.
            if (!TextUtils.isEmpty(title)) {
                titleView2.setTextHtml(title);
            }
            if (!TextUtils.isEmpty(detail)) {
                descriptionView.setTextHtml(detail);
            }
        }
    }

    @Override
    public final void refreshLabels(boolean canDisplayMyRewardsBanner) {
        // The title comes from the label table, looked up by key; the banner flag is not used
        // here.
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_about_redoorz"));
    }

}
