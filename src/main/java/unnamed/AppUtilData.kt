package unnamed

import android.content.Context

/**
 * Fills params with the encrypted "data" of the JSON, under the stored decrypt token, as the
 * app's other encrypted POSTs send their body. An extension of AppUtil (called as
 * AppUtil.putEncryptedData) so that AppUtil, which is in the build, doesn't need AppPreferences.
 */
fun AppUtil.putEncryptedData(params: HashMap<String, String>, json: org.json.JSONObject, context: Context?) {
    params["data"] = encryptAndEncode(json.toString(), AppPreferences.getInstance(context).getTmpData())
}
