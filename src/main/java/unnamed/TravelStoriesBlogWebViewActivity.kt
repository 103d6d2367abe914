package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseActivity

/**
 * A travel story's blog page (was missing; the manifest declares unnamed.TravelStoriesBlogWebViewActivity).
 * The home travel-stories card's read-more (ClickDispatcher13 case 2) opens it with the story's blog
 * link as "web_url"; the page loads in the app's web view with the progress bar shown until it has
 * loaded. Written from that caller and the other in-app web pages (activity_webview, as PrivacyActivity).
 */
class TravelStoriesBlogWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        webView.loadUrl(intent.getStringExtra("web_url") ?: "")
    }
}
