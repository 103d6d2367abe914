package unnamed

import java.util.HashMap

/**
 * Checks a bank account number with the bank (account_validation, the encrypted "data" of the
 * domain, account number and bank key) for BookingRefundDetailActivity's validate button.
 */
class BankAccountValidator(@JvmField val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceApiCo.validateBankDetails(params))
    }
}
