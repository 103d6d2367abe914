/*
 * Builds a bank-details validation call from the captured map and passes it to the scope's
 * request.
 */
package unnamed

class ValidateBankDetailsCall(@JvmField val bankDetails: HashMap<String, String>) :
    (NetworkCallScope) -> Unit {
    override fun invoke(networkCallScope: NetworkCallScope) {
        val networkCall = ApiClient2.apiBookingCo.validateBankDetails(bankDetails)
        networkCallScope.request(networkCall)
    }
}
