/*
 * Reacts to each state of the wallet-link request. It shows a loading dialog while loading, parses
 * the response and opens its target url on success, or shows a payment error dialog on error.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.LinkWalletResponse
import com.belmelio.app.ui.activity.help.HelpWebview
import com.belmelio.app.ui.pp.BookingPayNowActivity

class WalletLinkResultHandler(
    private val activity: BookingPayNowActivity
) : (Resource<*>?) -> Unit {
    override operator fun invoke(state: Resource<*>?) {
        // A null state matches no branch and is ignored.
        if (state == Resource.Loading) {
            activity.showLoadingDialog()
        } else if (state is Resource.Success) {
            activity.loadingDialog2?.dismiss()
            try {
                // Any exception while parsing or launching only dismisses the loading dialog.
                val linkResponse = GsonUtils.fromJson(
                    activity,
                    state.data as DataModelResponse,
                    LinkWalletResponse::class.java
                ) as LinkWalletResponse?
                if (linkResponse != null && linkResponse.redirect == true) {
                    // Only a redirect response opens anything: a urlType of deeplink becomes a
                    // VIEW intent on target_url, and any other type opens HelpWebview with it as
                    // helpUrl.
                    val intent = if (linkResponse.urlType != null && linkResponse.urlType == "deeplink") {
                        Intent("android.intent.action.VIEW").apply {
                            data = Uri.parse(linkResponse.target_url)
                        }
                    } else {
                        Intent(activity, HelpWebview::class.java).apply {
                            putExtra("helpUrl", linkResponse.target_url)
                        }
                    }
                    // The result of the launched screen is routed to CallbackDispatcher2 with kind
                    // 16.
                    activity.activityResultLauncher.launch(
                        intent,
                        CallbackDispatcher2(activity, 16)
                    )
                }
            } catch (e: Exception) {
                activity.loadingDialog2?.dismiss()
            }
        } else if (state is Resource.Error) {
            activity.loadingDialog2?.dismiss()
            
            // The error dialog is built only while the activity is resumed and alive and the error
            // text is non-null; its title comes from the label database.
            if (activity.resumed && !activity.isDestroyed && !activity.isFinishing && state.error.error != null) {
                val title = activity.dbHelper.getLabel("llbl_inking_was_unccessfull")
                PaymentErrorDialog(
                    activity,
                    "dialog_wallet_link_error",
                    false,
                    state.error.error!!,
                    activity,
                    title,
                    false
                )
            }
        }
    }
}
