/*
 * Hides the given progress bar once the page reports progress of 100 and ignores every lower
 * value, so it never shows the bar; the caller makes the bar visible before loading.
 */
package com.belmelio.app.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class PrivacyProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public PrivacyProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
