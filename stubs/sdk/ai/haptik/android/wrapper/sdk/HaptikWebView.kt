/*
 * Stand-in for the Haptik chatbot SDK's conversation view (ai.haptik.android.wrapper.sdk.
 * HaptikWebView), which is not served: a frame holding the web view the app's scripts are sent to.
 */
package ai.haptik.android.wrapper.sdk

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

class HaptikWebView(context: Context) : FrameLayout(context) {
    val webView: WebView = WebView(context)

    init {
        addView(webView)
    }
}
