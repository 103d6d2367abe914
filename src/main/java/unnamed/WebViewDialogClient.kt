/*
 * Keeps the add-on info dialog's web view on the dialog's htmlUrl: redirects load normally, other
 * navigations return to that page, and the remaining callbacks keep WebViewClient's default
 * handling.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belmelio.app.ui.dialog.AddonInfoWebViewBottomDialog

class WebViewDialogClient(val webViewDialog: AddonInfoWebViewBottomDialog): WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?
    ) {
        // The default handling cancels the request, so pages behind HTTP authentication do not
        // load.
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Any navigation other than a redirect reloads the dialog's htmlUrl instead of the
        // requested URL. If htmlUrl is null, nothing loads.
        if (request?.isRedirect == true) {
            // False lets the WebView follow the redirect itself, so a redirect from htmlUrl
            // reaches its target.
            return false
        }
        webViewDialog.htmlUrl?.let { url ->
            view?.loadUrl(url)
        }

        // True cancels the requested navigation in every non-redirect case, even when htmlUrl is
        // null.
        return true
    }
}
