/*
 * Renders the wallet-link result on the spin-and-win screen. Loading shows the progress bar,
 * success loads target_url into the web view, and an error shows its message in a dialog. Other
 * resource types do nothing.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.ui.activity.SpinAndWinActivity

class SpinAndWinLinkHandler(private val activity: SpinAndWinActivity) : (Resource<LinkWalletResponse>) -> Unit {

    override fun invoke(cf: Resource<LinkWalletResponse>) {
        when (cf) {
            is Resource.Success -> {
                activity.binding.progressBar.visibility = View.GONE
                val url = cf.data.target_url
                // A null URL leaves the bar hidden and the web view untouched. Otherwise the bar
                // is shown again once loadUrl is called.
                if (url != null) {
                    activity.binding.webView.loadUrl(url)
                    activity.binding.progressBar.visibility = View.VISIBLE
                }
            }
            is Resource.Error -> {
                activity.binding.progressBar.visibility = View.GONE
                // Errors open a dialog that cannot be cancelled; its button closes the screen.
                UiUtils.showHtmlDialogNoCancel(activity, cf.error.error) { activity.finish() }
            }
            is Resource.Loading -> {
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
