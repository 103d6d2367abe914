/*
 * Turns a failed HTTP call into an ErrorModel. It reads the error body as a DataModelResponse,
 * decrypts that response's data field with a key from the repository preferences, and parses the
 * plaintext as JSON.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import retrofit2.HttpException

class EncryptedApiErrorParser(private val repository: BaseRepository, private val error: Throwable) {

    fun parse(): ErrorModel? {
        val gson = Gson()
        // The error must be an HttpException, otherwise this cast throws.
        val httpExp: HttpException = error as HttpException
        val errorString = httpExp.response()?.errorBody()?.string()
        val dataModelResponse = gson.fromJson(errorString, DataModelResponse::class.java)
        val json = Gson()
        val decryptionKey: String? = repository.mPref?.getTmpData()
        // With no stored key nothing is decrypted, and the parse below then yields null.
        val decryptedResponse: String? = decryptionKey?.let { AppUtil.decryptAndDecode(dataModelResponse.data, it) }
        val errorModel: ErrorModel? = json.fromJson(decryptedResponse, ErrorModel::class.java)
        return errorModel
    }
}
