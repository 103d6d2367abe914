package unnamed

/**
 * The refund status of a booking (BookingRefundStatusActivity): GET trace_refund with the encrypted
 * booking salt in params ("data"); the answer is the encrypted DataModelResponse.
 */
class RefundStatusRequest(
    private val params: HashMap<String, String>
) : (NetworkCallScope) -> Unit {
    override fun invoke(scope: NetworkCallScope) {
        val api = ApiClient2.apiInstanceApiCo
        scope.request(api.getRefundStatusAsync(params))
    }
}
