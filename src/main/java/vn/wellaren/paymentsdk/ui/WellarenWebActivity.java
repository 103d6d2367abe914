package vn.wellaren.paymentsdk.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import unnamed.LayoutIds;
import unnamed.ResourceIds;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.response.PaymentResponse;
import vn.wellaren.paymentsdk.ui.base.BaseActivity;
import vn.wellaren.paymentsdk.util.Ln;

public class WellarenWebActivity extends BaseActivity {

    /**
     * These hosts decide which finished pages end the flow and, in dev mode, which SSL errors are
     * passed over.
     */
    public static final List<String> trustedHosts = Arrays.asList(
        "checkout.example",
        "www.checkout.example",
        "checkout-main.example",
        "www.checkout-main.example",
        "dev2.checkout-internal.example",
        "www.release.checkout-internal.example",
        "release2.checkout-internal.example",
        "sandbox.checkout-main.example",
        "newsandbox.checkout-main.example"
    );

    @SuppressLint("SetJavaScriptEnabled") @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(LayoutIds.activity_wellaren_web);

        Toolbar toolbar = (Toolbar) findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        PaymentResponse paymentResponse = getIntent().getParcelableExtra("extra_payment_response");

        WebView webView = (WebView) findViewById(ResourceIds.web_view);

        // Records which loading path was taken; the client uses it to pick its end-of-flow
        // handling.
        boolean checkResponse = false;
        if (paymentResponse.getSecureInfo() != null) {
            checkResponse = true;
            String cookie = paymentResponse.getSecureInfo().getCookie();
            CookieManager.getInstance().setCookie(paymentResponse.getSecureInfo().getUrl(), cookie);
            CookieManager.getInstance().setAcceptCookie(true);
            // The cookie is stored before the HTML loads. Because the load is posted to run 100 ms
            // later, it happens after onCreate has installed the settings and client below.
            webView.postDelayed(new HtmlLoader(webView, paymentResponse), 100);
        } else {
            webView.loadUrl(paymentResponse.getAuthUrl());
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PaymentWebViewClient(this, checkResponse));
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
    }

    /**
     * Loads the secure-info HTML into the given WebView when run.
     */
    public static final class HtmlLoader implements Runnable {
        public final WebView webView;
        public final PaymentResponse response;

        public HtmlLoader(WebView webView, PaymentResponse response) {
            this.webView = webView;
            this.response = response;
        }

        @Override
        public final void run() {
            // Loads the HTML with no base URL as UTF-8 text; the last argument is used as the
            // history URL.
            webView.loadDataWithBaseURL(null, response.getSecureInfo().getHtml(), "text/html; charset=utf-8", "UTF-8", "UTF-8");
        }
    }

    public static final class PaymentWebViewClient extends WebViewClient {

        /**
         * The weak reference keeps the client from holding the activity alive, and
         * finishWithResult checks it before use.
         */
        public final WeakReference<Activity> activityRef;

        public final ProgressBar progressBar;

        public final WebView webView;

        public final boolean checkResponse;

        /**
         * URL of the listed-host page whose HTML is being captured; its response_code is the one
         * reported.
         */
        public String lastUrl;

        /**
         * Decoded page markup. Once it is non-empty, no further capture is started.
         */
        public String sourceHtml;

        public PaymentWebViewClient(Activity activity, boolean checkResponse) {
            this.activityRef = new WeakReference<>(activity);
            this.progressBar = (ProgressBar) activity.findViewById(ResourceIds.progress);
            this.webView = (WebView) activity.findViewById(ResourceIds.web_view);
            this.checkResponse = checkResponse;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressBar.setVisibility(View.GONE);

            if (url.startsWith("source://")) {
                try {
                    // The page markup arrives URL-encoded after the 9-character "source://" prefix
                    String encodedHtml = url.replaceAll("\\+", "%2B");
                    sourceHtml = URLDecoder.decode(encodedHtml, "UTF-8").substring(9);
                } catch (UnsupportedEncodingException e) {
                    Ln.w(e);
                }
            }

            try {
                Uri uri = Uri.parse(url);

                if (checkResponse) {
                    String responseCode = uri.getQueryParameter("response_code");
                    if (!trustedHosts.contains(uri.getHost()) || TextUtils.isEmpty(responseCode)) {
                        if (url.startsWith("source://")) {
                            finishWithResult(lastUrl != null ? Uri.parse(lastUrl).getQueryParameter("response_code") : responseCode, lastUrl, sourceHtml);
                        }
                        return;
                    }

                    if (TextUtils.isEmpty(sourceHtml)) {
                        lastUrl = url;
                        // Navigate to source://<page HTML> so the markup comes back through onPageFinished
                        webView.loadUrl("javascript:this.document.location.href = 'source://' + encodeURI(document.documentElement.outerHTML).replace(/\\+/g , \"%2B\");");
                    }
                } else {
                    // Without secure info, the first listed-host page stops loading and returns an
                    // empty code and empty HTML.
                    if (trustedHosts.contains(uri.getHost())) {
                        if (webView != null) {
                            webView.stopLoading();
                        }

                        finishWithResult("", url, "");
                    }
                }
            } catch (Exception e) {
                // A failure while parsing or finishing is only logged, so the WebView stays on the
                // current page.
                Ln.w(e);
            }
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Only in dev mode, and only for an error URL on a listed host, does the load
            // continue; every other case gets the default WebViewClient handling, which cancels
            // the load.
            if (WellarenPaymentSDK.getInstance().getWellarenMerchant().isDevMode()
                    && error != null && error.getUrl() != null
                    && trustedHosts.contains(Uri.parse(error.getUrl()).getHost())) {
                handler.proceed();
                return;
            }
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Ln.d("WellarenWebActivity: shouldOverrideUrl - " + url);
            // Every navigation is loaded in this same WebView, and returning true stops the
            // WebView from loading it a second time.
            view.loadUrl(url);
            return true;
        }

        /**
         * The result carries the response code, URL and captured HTML under these keys; nothing is
         * returned if the activity is already gone.
         */
        public final void finishWithResult(String responseCode, String url, String sourceHtml) {
            Intent intent = new Intent()
                .putExtra("vpc_TxnResponseCode", responseCode)
                .putExtra("extra_url", url)
                .putExtra("xmlVerifyData", sourceHtml);
            if (activityRef.get() != null) {
                activityRef.get().setResult(Activity.RESULT_OK, intent);
                activityRef.get().finish();
            }
        }
    }
}
