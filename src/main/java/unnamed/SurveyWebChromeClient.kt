/*
 * Chrome client for the survey web view that hides the activity's progress bar once loading
 * reaches 100.
 */
package unnamed

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.belmelio.app.ui.activity.SurveySparrowWebViewActivity

class SurveyWebChromeClient(
    private val activity: SurveySparrowWebViewActivity
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, progress: Int) {
        // Lower progress values leave the bar as it is, and nothing here shows it again.
        if (progress == 100) {
            (activity.findCachedViewById(ViewIds.progressBar) as ProgressBar).visibility = View.GONE
        }
    }
}
