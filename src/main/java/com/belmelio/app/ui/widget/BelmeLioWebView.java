/*
 * WebView that runs the web payment flow and turns page starts into a result for the payment
 * screen listening to it. Its inner client records each started URL through setLastUrl. When a
 * listener is set, the client matches the URL against the activity's invoice, payment and base URL
 * prefixes. On a match it packs payment_status, plus payment_message for failures, into an Intent,
 * sets it as the activity result and finishes the activity. canGoBack refuses to go back once a
 * doku page is in the history, and reload clears the history afterwards; tel links go to the
 * activity set through setParentActivityRef.
 */
package com.belmelio.app.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.HttpAuthHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.activity.paynow.WebPaymentActivity;

import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.Logger3;
import unnamed.ErrorLogger2;
import unnamed.UiUtils;
import unnamed.VolleyNetworkManager;

public class BelmeLioWebView extends WebView {

    /**
     * Activity passed to AppUtils.callNumber for tel links; it stays null until
     * setParentActivityRef is called.
     */
    public Activity parentActivity;
    /**
     * When non-null it must be a WebPaymentActivity, because the client casts it to that type.
     * After a redirect is handled, the client sets the listener of the activity's webView to null.
     */
    public PageLoadingListener loadingListener;
    public String lastUrl;
    /**
     * Holds the most recent started URL under the API prefix checked in setLastUrl, and is
     * returned by getLastBelmeLioUrl.
     */
    public String lastBelmeLioUrl;

    public BelmeLioWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            setWebViewClient(new BelmeLioWebViewClient());
        } catch (Exception e) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
            }
        }
    }

    @Override
    public final boolean canGoBack() {
        // going back is not allowed once a doku page is in the history
        WebBackForwardList backForwardList = copyBackForwardList();
        if (backForwardList.getSize() > 0) {
            // Every history entry is scanned, not only the one behind the current page, so one
            // doku entry anywhere blocks going back.
            for (int i = 0; i < backForwardList.getSize(); i++) {
                WebHistoryItem historyItem = backForwardList.getItemAtIndex(i);
                String url = historyItem.getOriginalUrl();
                Uri uri = Uri.parse(url);
                boolean blocked = false;
                if (uri != null) {
                    for (String segment : uri.getPathSegments()) {
                        if (segment.equals("doku")) {
                            blocked = true;
                            break;
                        }
                    }
                    // Because && binds tighter than ||, this blocks when the host contains doku or
                    // when the whole path is exactly doku.
                    if (uri.getHost() != null && uri.getHost().contains("doku")
                            || uri.getPath() != null && uri.getPath().equals("doku")) {
                        blocked = true;
                    }
                }
                if (blocked) {
                    return false;
                }
            }
        }
        // With no blocked entry, the platform decides as usual.
        return super.canGoBack();
    }

    @Override
    public final void clearHistory() {
        goBackOrForward(Integer.MIN_VALUE);
        super.clearHistory();
    }

    @Override
    public final void postUrl(String url, byte[] postData) {
        super.postUrl(url, postData);
        Logger3.debug("BelmeLioWebView", "Post URL: " + url);
    }

    @Override
    public final void reload() {
        super.reload();
        // Clearing after the reload leaves no earlier entries, so canGoBack returns false
        // afterwards.
        clearHistory();
    }

    public void setLastUrl(final String url) {
        this.lastUrl = url;
        // lastBelmeLioUrl changes only for URLs under this prefix and keeps its earlier value
        // otherwise. A null url throws.
        if (lastUrl.startsWith("https://m.hotelapp.example/api/")) {
            lastBelmeLioUrl = lastUrl;
        }
    }

    public String getLastBelmeLioUrl() {
        return lastBelmeLioUrl;
    }

    public void setOnLoadingListener(PageLoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setParentActivityRef(Activity activity) {
        this.parentActivity = activity;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    public interface PageLoadingListener {
    }

    /**
     * Turns the st query value into an int. For example, "2" gives 2, while "2147483648", too
     * large for an int, gives -1 like any other value that cannot be parsed.
     */
    private static int parseStatus(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public final class BelmeLioWebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger3.debug("BelmeLioWebView", "onPageStarted: " + url);
            setLastUrl(url);
            if (loadingListener != null) {
                // This cast throws ClassCastException if the listener is any type other than
                // WebPaymentActivity.
                WebPaymentActivity activity = (WebPaymentActivity) loadingListener;
                // This runs only while the activity is resumed and before a redirect has been
                // handled. The redirectFlag set below makes later page starts in the same activity
                // skip all of this.
                if (activity.resumed && !activity.redirectFlag) {
                    // The network check comes before showProgress, so an offline start closes the
                    // screen without leaving a progress dialog up.
                    final boolean connected = VolleyNetworkManager.isNetworkConnected(activity);

                    if (!connected) {
                        // finish() only schedules closing, so handling stops here for this URL.
                        activity.finish();
                        UiUtils.showInfoDialog(activity, activity.dbHelper.getString
                                ("ad_no_network"));
                        return;
                    }

                    activity.showProgress(activity.dbHelper.getString("ad_please_wait_payment"), false);

                    Uri url1 = Uri.parse(url);
                    Intent o = new Intent();
                    // Invoice prefixes are tested first, then payment prefixes, then base
                    // prefixes, so a URL matching more than one group is classed by the first
                    // match. For example, an invoice URL ending in ?st=1 yields payment_status 1.
                    if (url.startsWith(activity.mobileInvoiceUrl) || url.startsWith(activity
                            .wwwInvoiceUrl) || url.startsWith(activity
                            .secureInvoiceUrl)) {
                        Logger3.debug("TRANSACTION", "SUCCESS");
                        activity.redirectFlag = true;
                        // "st" should be an integer. If it is missing or not numeric, the status
                        // is -1.
                        int transactionStatus = parseStatus(url1.getQueryParameter("st"));
                        o.putExtra("payment_status", transactionStatus);
                    } else if (url.startsWith(activity.mobilePaymentUrl) || url.startsWith(activity.wwwPaymentUrl) || url.startsWith(activity.securePaymentUrl)) {
                        Logger3.debug("TRANSACTION", "FAILURE");
                        activity.redirectFlag = true;
                        int transactionStatus = parseStatus(url1.getQueryParameter("st"));
                        // msg is passed on as it is, and is null when the parameter is absent.
                        String transactionMessage = url1.getQueryParameter("msg");
                        o.putExtra("payment_status", transactionStatus);
                        o.putExtra("payment_message", transactionMessage);
                    } else if (url.startsWith(activity.mobileBaseUrl) || url.startsWith
                            (activity.wwwBaseUrl) || url.startsWith(activity.secureBaseUrl)) {
                        Logger3.debug("TRANSACTION", "REDIRECT");
                        activity.redirectFlag = true;
                        // Any other page under a base URL carries no parsed status, only -1.
                        int transactionStatus = -1;
                        o.putExtra("payment_status", transactionStatus);
                    }

                    // redirectFlag was false on entry, so it is true here only if one of the three
                    // branches matched. URLs outside all groups keep loading, and the progress
                    // dialog stays until onPageFinished.
                    if (activity.redirectFlag) {
                        if (activity.webView != null) {
                            // Detaching the listener stops onPageStarted and onPageFinished from
                            // acting on the finishing activity during later navigation.
                            activity.webView.loadingListener = null;
                        }
                        activity.dismissProgressDialog();
                        // The result is set before finish() so the caller receives payment_status.
                        activity.setResult(Activity.RESULT_OK, o);
                        activity.finish();
                    }
                }
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger3.debug("BelmeLioWebView", "onPageFinished: " + url);

            if (loadingListener != null) {
                // The same listener type rule applies as in onPageStarted. This dismisses the
                // progress dialog shown there, and only while the activity is resumed.
                BaseActivity activity = (WebPaymentActivity) loadingListener;
                if (activity.resumed) {
                    activity.dismissProgressDialog();
                }
            }
        }

        @Override
        public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                                    String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(final WebView view, final
        WebResourceRequest request) {
            final String url = request.getUrl().toString();
            Logger3.debug("BelmeLioWebView", "shouldOverrideUrlLoading: " + url);
            // tel: URLs are not loaded. The URL goes to AppUtils.callNumber with parentActivity,
            // and returning true tells the WebView the load was handled.
            if (url.startsWith("tel:")) {
                AppUtils.callNumber(parentActivity, url);
                return true;
            }
            // All other URLs get the default handling.
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
