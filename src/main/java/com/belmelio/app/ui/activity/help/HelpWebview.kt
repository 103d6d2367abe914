/*
 * Shows a help page in a WebView and closes itself with RESULT_OK as soon as the view starts
 * loading a URL that lies outside an info URL. onCreate enables JavaScript and DOM storage and
 * attaches WebClient with the "lbl_for_haptic_info_url" label. It then loads the "helpUrl" extra.
 * WebClient hides the progress bar once a page becomes visible or an error arrives. On each page
 * start it passes URLs that do not contain the info URL to handleRedirectUri, which returns the
 * activity's own intent to the caller. Back presses walk the WebView history before leaving.
 */
package com.belmelio.app.ui.activity.help

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil.setContentView
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.ActivityHelpWebviewBinding
import unnamed.StringUtils2

class HelpWebview : BaseActivity() {
    private lateinit var binding: ActivityHelpWebviewBinding
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setContentView(this, R.layout.help_webview)
        binding.progressBar.visibility = View.VISIBLE
        // A missing extra makes the view load an empty string.
        val helpUrl = intent.getStringExtra("helpUrl") ?: ""
        intent.getStringExtra("source")
        intent.getStringExtra("No of Rooms")
        val infoUrl = dbHelper!!.getLabel("lbl_for_haptic_info_url")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.domStorageEnabled = true
        val webClient = WebClient(infoUrl,this)
        binding.webView.webViewClient = webClient
        binding.webView.loadUrl(helpUrl)

    }

    /**
     * Keeps a reference to the activity so its callbacks can reach the binding's progress bar and
     * call setResult and finish.
     */
    class WebClient(private val hapticInfoUrl: String?,private val webview: HelpWebview) : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            webview.binding.progressBar.visibility = View.GONE
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            try {
                val parsedUri = Uri.parse(url)
                // The match is a case-sensitive substring test, so even the first load of helpUrl
                // finishes the activity unless its URL contains hapticInfoUrl.
                if (!url!!.contains(hapticInfoUrl!!, ignoreCase = false)) {
                    handleRedirectUri(webview, parsedUri)
                }
            } catch (e: Exception) {
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            webview.binding.progressBar.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Steps back through pages visited inside the WebView first and leaves the activity only
        // when there is no history.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private fun handleRedirectUri(webview: HelpWebview, parsedUri: Uri?) {
            // A null or empty URI returns without setting a result or finishing, so the page stays
            // open.
            if (parsedUri == null || parsedUri.toString().isEmpty()) {

                return
            }

            val action = parsedUri?.getQueryParameter("action")
            // Because "detokenization" itself contains "tokenization", the second test keeps it
            // out of this branch; action=detokenization falls to the next branch, while
            // action=tokenization attaches the URI as the result intent's data.
            if (!action.isNullOrEmpty() && action.contains("tokenization", ignoreCase = false) && !action.contains("detokenization", ignoreCase = false)) {
                val intent = webview.intent
                intent.data = parsedUri
                webview.setResult (Activity.RESULT_OK, intent)
                webview.finish()
            } else if (!action.isNullOrEmpty() && action.contains("detokenization", ignoreCase = false)) {
                webview.setResult(Activity.RESULT_OK, webview.intent)
                webview.finish()
            } else {
                // Any other non-empty URI also finishes with RESULT_OK; only the tokenization
                // branch adds the URI as data.
                webview.setResult(Activity.RESULT_OK, webview.intent)
                webview.finish()
            }
        }
    }
}
