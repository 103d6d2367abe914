/*
 * Keeps an Android WebView shown for AddonInfoBottonSheetDialog on the dialog's page. Redirects
 * proceed, other navigations reload the dialog's htmlUrl. The start, error and HTTP auth callbacks
 * defer to WebViewClient, and page finish does nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog

class AddonInfoWebViewClient(val dialog: AddonInfoBottonSheetDialog) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }

    // Any navigation inside the web view other than a redirect reloads the dialog's own URL instead
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning false hands the redirect back to the WebView to load normally.
        if (request?.isRedirect == true) {
            return false
        }
        val url = dialog.htmlUrl
        // When htmlUrl is null nothing is loaded, yet true is still returned, so the navigation is
        // simply dropped and the current page stays.
        url?.let {
            view?.loadUrl(url)
        }
        return true
    }

    override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler, host: String?, realm: String?) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
    }

}
