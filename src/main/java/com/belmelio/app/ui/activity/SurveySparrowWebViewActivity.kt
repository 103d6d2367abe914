package com.belmelio.app.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.belmelio.app.R
import unnamed.ClickDispatcher
import unnamed.SurveyWebChromeClient

/**
 * The stay survey page (written: the screen was missing). RateBookingActivity opens it with the
 * review's survey link ("survey_sparrow_link") for its request 24 and treats the cancelled result
 * of leaving it as done. The back button is ClickDispatcher case 14 (onBackPressed);
 * SurveyWebChromeClient hides the progress bar once the page has loaded.
 */
class SurveySparrowWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_sparrow_webview)
        findViewById<View>(R.id.btn_tool_bar_back).setOnClickListener(ClickDispatcher(this, 14))
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = SurveyWebChromeClient(this)
        webView.loadUrl(intent.getStringExtra("survey_sparrow_link") ?: "")
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)
}
