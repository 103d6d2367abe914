package unnamed

/**
 * Perform Submit Bank Account Details Request
 * @param details Bank account details to submit.
 */
class SubmitBankAccountDetailsAction(val details: HashMap<String, String>) : (NetworkCallScope) -> Unit {
    /**
     * Builds the submit call from details and hands it to the scope.
     */
    override fun invoke(scope: NetworkCallScope) {
        scope.request(
        ApiClient2.apiBookingCo.submitBankAccountDetails(
        details
        )
        )
    }
}
