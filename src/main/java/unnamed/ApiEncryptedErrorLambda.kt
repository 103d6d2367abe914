/*
 * Builds an ErrorModel from a failed Retrofit response by parsing the error body as
 * DataModelResponse, decrypting its data field with a key held in the view model's preferences,
 * and reading the error text and id from the decrypted JSON. Any exception ends in a generic
 * localized message instead, logged first when crash reporting is on.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.longstay.model.ErrorModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel as NetworkErrorModel
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class ApiEncryptedErrorLambda(private val viewModel: LongStayDetailViewModel, private val scope: CoroutineScope, private val response: Response<DataModelResponse>) {

    fun invoke(): ErrorModel {
        var errorModel = ErrorModel()
        try {
            val gson = Gson()
            val dataModelResponse =
                gson.fromJson(response.errorBody()?.string(), DataModelResponse::class.java)
            val gson_ = Gson()
            // With no stored key, jsonRaw stays null, Gson returns null for it, and the fields
            // fall back to "" and 0.
            val encKey = viewModel.mPref.getTmpData()
            // The error body carries its payload encrypted in the "data" field
            val jsonRaw =
                if (encKey != null) AppUtil.decryptAndDecode(
                    dataModelResponse.data,
                    encKey
                ) else null
            val errorModelTmp = gson_.fromJson(jsonRaw, NetworkErrorModel::class.java)

            errorModel?.error = errorModelTmp?.error ?: ""
            errorModel?.error_id = errorModelTmp?.error_id ?: 0
        } catch (e: Exception) {
            if (viewModel.mPref.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(
                    AppUtil.classTag(scope),
                    e.message,
                    e
                )
            }
            // Overwrites any partial result with the generic label, or "" if the label or helper
            // is missing.
            errorModel?.error = viewModel.mDbHelper?.getLabel("oops_something_went_wrong") ?: ""
            errorModel?.error_id = 0
            errorModel?.bank_error = false
        }
        return errorModel
    }
}
