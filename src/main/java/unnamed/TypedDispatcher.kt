package unnamed

import com.appsflyer.AppsFlyerLib
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog
import com.clevertap.android.sdk.interfaces.OnInitCleverTapIDListener

/**
 * The app's callbacks of the merged dispatcher (the library-internal interfaces it also served are in
 * TypedDispatcherLib): the confirm callback of GenericHelpQuestionsDialog's review alert (type 15)
 * and the CleverTap-id listener.
 */
class TypedDispatcher(@JvmField val type: Int) : UiUtils.ConfirmCallback,
    OnInitCleverTapIDListener {

    /**
     * The CleverTap ID is passed straight on as the AppsFlyer customer user ID. A null id is
     * forwarded as it is.
     */
    override fun onInitCleverTapID(id: String?) {
        AppsFlyerLib.getInstance().setCustomerUserId(id)
    }

    override fun onConfirm() {
        GenericHelpQuestionsDialog.Companion
    }
}
