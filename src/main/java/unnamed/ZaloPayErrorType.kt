package unnamed

/** Why a ZaloPay payment could not start (PaymentResultHandler2): the ZaloPay app is missing. */
enum class ZaloPayErrorType {
    ZALO_PAY_NOT_INSTALLED
}
