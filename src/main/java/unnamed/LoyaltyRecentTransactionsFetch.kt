/*
 * Fetches one page of recent loyalty transactions and reports progress through a caller-supplied
 * emit callback, always Loading first and then either Success or Error. The response body is a
 * string that is decrypted with the value from getTmpData() on the repository's preferences, then
 * parsed into a LoyaltyRecentTransactionModel with Gson.
 */
package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.loyalty.model.LoyaltyRecentTransactionModel
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

class LoyaltyRecentTransactionsFetch(
    private val repository: LoyaltyRepository,
    private val page: Int
) {
    suspend fun fetch(
        emit: suspend (Resource<LoyaltyRecentTransactionModel?>?) -> Unit
    ) {
        emit.invoke(Resource.Loading)
        try {
            val response = repository.loyaltySource.fetchRecentTransactions(page)
            val data: String? = response.data
            val pointsBalanceData: LoyaltyRecentTransactionModel? = if (data != null) {
                // A null preferences object yields null here, so Success can carry null both for a
                // missing body and for missing preferences.
                repository.mPref?.let { pPref ->
                    Gson().fromJson(
                        AppUtil.decryptAndDecode(data, pPref.getTmpData()),
                        LoyaltyRecentTransactionModel::class.java
                    )
                }
            } else {
                null
            }
            emit.invoke(Resource.Success(pointsBalanceData))
        } catch (e: Exception) {
            // Any exception from the fetch, decryption or parsing becomes an Error through
            // handleEncryptedException instead of propagating; Loading has already been emitted by
            // then.
            emit.invoke(Resource.Error(repository.handleEncryptedException(e)))
        }
    }
}
