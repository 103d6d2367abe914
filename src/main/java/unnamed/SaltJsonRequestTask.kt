/*
 * Builds an encrypted request from the salt and the user's club domain, then hands it to the view
 * model as a loading state event when there is one.
 */
package unnamed

import android.text.TextUtils
import com.belmelio.app.bl.framework.vm.BdViewModel
import com.belmelio.app.ui.pp.PostPaymentBaseActivity
import org.json.JSONObject

class SaltJsonRequestTask(
    private val activity: PostPaymentBaseActivity,
    private val salt: String?
) : Function0<Unit> {
    override fun invoke() {
        val bdViewModel = activity.bdViewModel
        var outboundData: HashMap<String, String>? = null
        
        // A null or empty salt leaves outboundData null, so nothing is sent.
        if (!salt.isNullOrEmpty()) {
            outboundData = HashMap()
            
            val requestBody = JSONObject()
            requestBody.put("salt", salt)
            
            val preferences = bdViewModel.pref
            // The domain key is added only when the stored domain is non-empty.
            if (!TextUtils.isEmpty(preferences.getUserClubDomain())) {
                requestBody.put("user_club_domain", preferences.getUserClubDomain())
            }
            
            val sourceJson = requestBody.toString()
            val secretKey = preferences.getTmpData()
            // The whole JSON string is encrypted with preferences.getTmpData() as the key and sent as
            // the single "data" field.
            val encrypted = AppUtil.encryptAndEncode(sourceJson, secretKey)
            
            outboundData["data"] = encrypted
        }
        
        outboundData?.let {
            if (it.isNotEmpty()) {
                // The map is copied into a HashMap typed for the view model's nullable keys and
                // values.
                activity.bdViewModel.setStateEvent(
                    UiState.Loading,
                    HashMap<String?, Any?>(it)
                )
            }
        }
    }
}
