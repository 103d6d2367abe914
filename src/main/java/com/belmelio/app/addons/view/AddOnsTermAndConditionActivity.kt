/*
 * Shows a terms-and-conditions page in a WebView, loaded from a URL extra or, failing that, from
 * inline HTML, with an optional logo under it. onCreate reads the intent extras, configures and
 * loads the WebView, then either loads the logo with Glide or hides the logo and its "powered by"
 * label. TermsWebViewClient keeps the same URL that was passed to the activity and uses it to keep
 * the WebView on that page.
 */
package com.belmelio.app.addons.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity
import unnamed.AppPreferences
import unnamed.AppUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.ErrorLogger2
import unnamed.GlideImageLoader
import com.bumptech.glide.request.RequestOptions

import unnamed.DrawableUtils
class AddOnsTermAndConditionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_ons_term_and_condition)
        setupToolbar(false, true)
        showTitle(mDbHelper.getTranslation("rf_tc"))

        // With no intent, nothing is loaded and the logo views stay as the layout defines them.
        if (intent != null) {
            val htmlData = intent.getStringExtra("html_data")
            val imageUrl = intent.getStringExtra("image_url")
            val htmlUrl = intent.getStringExtra("html_url")


            val webView = findViewById<WebView>(R.id.webView)
            webView.settings.javaScriptEnabled = true
            webView.settings.allowContentAccess = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            // Clearing the cache, including disk files, and the history makes each visit fetch the
            // page fresh, with no back entries from an earlier load.
            webView.clearCache(true)
            webView.clearHistory()
            webView.webViewClient = TermsWebViewClient(htmlUrl)
            // A URL wins over inline HTML when both are given; with neither extra, the WebView
            // stays blank.
            if (htmlUrl != null)
                webView.loadUrl(htmlUrl)
            else if (htmlData != null)
                webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null)

            // Without an image URL, the logo and its "powered by" caption are both hidden, so no
            // empty branding row is shown.
            if (imageUrl == null) {
                findViewById<ImageView>(R.id.im_logo).visibility = View.GONE
                findViewById<TextView>(R.id.tv_powered_by).visibility = View.GONE
            } else {
                val thumbImage = findViewById<ImageView>(R.id.im_logo)
                if (thumbImage != null) {
                    // Any failure while building or starting the image request is caught, so the
                    // page still opens without a logo; it is logged only when Crashlytics is
                    // enabled in the app preferences.
                    try {
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                            .placeholder(R.drawable.ic_bank_placeholder).error(R.drawable.ic_bank_placeholder)

                        val requestBuilder = Glide.with(this@AddOnsTermAndConditionActivity)
                            .load(GlideImageLoader.getUpdatedUrl(this@AddOnsTermAndConditionActivity, imageUrl))
                            .apply(options)

                        DrawableUtils.applyCenterCrop(DrawableUtils.applyCrossFade(requestBuilder)).into(thumbImage)
                    } catch (e: Exception) {
                        if (AppPreferences.getInstance(this).isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
                // The caption text is set only in this branch, since it is visible only when a
                // logo is shown.
                mDbHelper.setTextLabel(findViewById(R.id.tv_powered_by), "powered_by")
            }
        }
    }

    /**
     * webViewClient
     */
    class TermsWebViewClient(private val htmlUrl: String?) : WebViewClient() {

        /**
         * This callback and the ones below only defer to the default WebViewClient behaviour.
         */
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler,
            host: String?,
            realm: String?
        ) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Returning true stops the WebView from following any link itself; with a URL, it reloads
         * that same terms page instead, and with inline HTML the tap does nothing.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (htmlUrl != null && view != null)
                view.loadUrl(htmlUrl)
            return true
        }
    }

}
