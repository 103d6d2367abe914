package unnamed

import android.text.TextUtils
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GiftCardDetailsModel
import com.belmelio.app.ui.gc.purchase.GiftCardDetailsFragment
import com.google.gson.Gson

/**
 * Observer of GcPurchaseViewModel.giftCardDetailsData on the gift card details form: while the
 * details of a (newly chosen) card load, the form's progress shows; the loaded details (the `data`
 * payload, decrypted with the session key) replace the form's card and are bound again. An empty
 * or unreadable payload keeps the card shown.
 */
class GcPurchaseObserver(val fragment: GiftCardDetailsFragment) : (Resource<DataModelResponse>?) -> Unit {
    override fun invoke(resource: Resource<DataModelResponse>?) {
        GiftCardDetailsFragment.setProgressVisible(fragment, resource is Resource.Loading)
        val response = (resource as? Resource.Success)?.data ?: return
        val data = response.data
        if (TextUtils.isEmpty(data)) return
        try {
            val decrypted = AppUtil.decryptAndDecode(data, fragment.preferences.getTmpData())
            val details = Gson().fromJson(decrypted, GiftCardDetailsModel::class.java) ?: return
            fragment.giftCardDetails = details
            fragment.bindGiftCardDetails()
        } catch (e: Exception) {
            if (fragment.preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e)
            }
        }
    }
}
