/*
 * Shows the page named by the "extra_url" argument in a WebView with JavaScript and zoom enabled,
 * with a progress bar driven by ProgressWebViewClient. The toolbar title changes while this page
 * is shown and switches to the pay-at-store title when the view is destroyed.
 */
package vn.wellaren.paymentsdk.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import unnamed.LayoutIds;
import unnamed.ProgressWebViewClient;
import unnamed.ResourceIds;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.ui.base.BaseFragment2;

public class WellarenWebFragment extends BaseFragment2 {

    public String url;

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // url stays null when no arguments were given.
            url = args.getString("extra_url");
        }
    }

    @Override
    public final void onDestroyView() {
        // Sets the toolbar title back to the pay-at-store screen's title as this view goes away.
        setToolbarTitle(getResources().getString(StringIds.screen_title_pay_at_store));
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // webView is null only before onViewCreated has run; pausing it stops its page activity
        // while the fragment is in the background.
        if (webView != null)
            webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes the WebView paused in onPause.
            webView.onResume();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setToolbarTitle(getResources().getString(StringIds.wellaren));

        ProgressBar progressBar = (ProgressBar) view.findViewById(ResourceIds.progress);

        webView = (WebView) view.findViewById(ResourceIds.web_view);

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The client receives the progress bar so it can show or hide it as pages load.
        webView.setWebViewClient(new ProgressWebViewClient(progressBar));
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.fragment_wellaren_web;
    }
}
