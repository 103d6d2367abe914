package unnamed

import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.DataModelResponse
import org.json.JSONArray

/**
 * An answer of AppUtilities.launchWithResult, read the way BookingRefundDetailActivity reads its
 * bank calls: success or not, the HTTP status (MakeCallCoroutine2
 * keeps it in code), and the encrypted "data" of a DataModelResponse decrypted with the stored key.
 */
typealias ResourceResponse = Resource2<Any?>

val Resource2<*>.isSuccessful: Boolean
    get() = status == 90

fun Resource2<*>.getHttpStatusCode(): Int = code ?: if (status == 90) HttpResponseStatus.STATUS_CODE_OK else 0

/** The decrypted "data" text, or null when there is none. [flag]: the callers pass false; it changes nothing here. */
fun Resource2<*>.getDecryptStringContent(flag: Boolean): String? {
    val encoded = (data as? DataModelResponse)?.data ?: return null
    return AppUtil.decryptAndDecode(encoded, AppPreferences.getInstance(BelmeLioApp.appContext).getTmpData())
}

/** The decrypted "data" as a JSON array (the bank list), or null when there is none. */
fun Resource2<*>.getDecryptList(flag: Boolean): JSONArray? = getDecryptStringContent(flag)?.let { JSONArray(it) }
