/*
 * Ties a progress bar to a WebView's page loads: the bar is made visible when a page starts
 * loading and hidden when it finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * Shows the progress bar while a page loads.
 */
public final class ProgressWebViewClient extends WebViewClient {
    /**
     * Must not be null: each page event calls it without a check.
     */
    public final ProgressBar progressBar;

    public ProgressWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // GONE rather than INVISIBLE, so the bar gives back its layout space once the page is
        // done.
        progressBar.setVisibility(View.GONE);
    }
}
