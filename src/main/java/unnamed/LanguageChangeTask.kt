package unnamed

import ai.haptik.android.wrapper.sdk.HaptikWebView
import org.json.JSONObject

class LanguageChangeTask(val haptikWebView: HaptikWebView, val locale: String, val shouldResetHaptik: Boolean) : Runnable {
    /**
     * quote also escapes quotes and backslashes. The Boolean becomes true or false, both valid JS.
     */
    override fun run() {
        // the locale is passed as a quoted JS string literal
        haptikWebView.webView.loadUrl("javascript:window.HaptikSDK.changeLanguage(" + JSONObject.quote(locale) + ", " + shouldResetHaptik + ")")
    }
}
