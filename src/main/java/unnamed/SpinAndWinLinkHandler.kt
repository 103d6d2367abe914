package unnamed

import android.view.View
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.ui.activity.SpinAndWinActivity

class SpinAndWinLinkHandler(private val activity: SpinAndWinActivity) : (State<*>) -> Unit {

    override fun invoke(cf: State<*>) {
        when (cf) {
            is State.Success2 -> {
                // Hidden on success, then shown again while the web view loads the returned URL; a
                // null URL leaves it hidden.
                activity.binding.progressBar.visibility = View.GONE
                val response = cf.data as LinkWalletResponse
                val url = response.target_url
                if (url != null) {
                    activity.binding.webView.loadUrl(url)
                    activity.binding.progressBar.visibility = View.VISIBLE
                }
            }
            is State.Error -> {
                activity.binding.progressBar.visibility = View.GONE
                // Errors open a dialog that cannot be cancelled, so the user must act through
                // MultiTaskListener.
                UiUtils.showHtmlDialogNoCancel(
                    activity, cf.error.error, MultiTaskListener(activity, 15)
                )
            }
            is State.Loading -> {
                activity.binding.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

}
