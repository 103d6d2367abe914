package unnamed

/**
 * The request a chosen payment channel makes (PaymentViewStateCollector -> ExchangeVm.dispatchExchangeRequest):
 * ShopbackKey = the OTP of an unverified phone (the delayed payment's phone check); the others = the pay-now request of the wallet/bank channel
 * (shopee_pay, 101, gopay, 301, 303, 315, 302, 304) on the method's endpoint.
 */
enum class ApiEndpoint {
    ShopbackKey,
    ShopeePayKey,
    Pay101Key,
    GopayKey,
    Pay301Key,
    Pay303Key,
    Pay315Key,
    Pay302Key,
    Pay304Key,
}
