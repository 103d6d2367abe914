package unnamed

/** HTTP status codes the screens compare an answer's status with (BookingRefundDetailActivity). */
object HttpResponseStatus {
    const val STATUS_CODE_OK = 200
    const val STATUS_CODE_ACCEPTED = 202
    const val STATUS_CODE_UNAUTHORIZED = 401
}
