package unnamed

import android.content.Context
import android.text.TextUtils
import com.belmelio.app.model.DataModelResponse
import com.google.gson.Gson

/**
 * Was missing. The encrypted answers (a DataModelResponse whose `data` is the AES payload) are read
 * as the screens do it inline (PaymentStateHandler, GetOnBoardOtpCoroutine): `data` decrypted with
 * AppPreferences.getTmpData() (AppUtil.decryptAndDecode), then parsed with Gson into [classType].
 */
object GsonUtils {
    /** Null for a null response or an empty payload; decrypt and parse failures are thrown to the caller. */
    @JvmStatic
    fun fromJson(context: Context?, response: DataModelResponse?, classType: Class<*>): Any? {
        if (response == null || TextUtils.isEmpty(response.data)) {
            return null
        }
        val json = AppUtil.decryptAndDecode(response.data, AppPreferences.getInstance(context).getTmpData())
        return Gson().fromJson(json, classType)
    }
}
