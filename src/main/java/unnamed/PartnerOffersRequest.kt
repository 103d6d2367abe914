package unnamed

/** HomeVoucherFragment's partner offers (the home vouchers strip) for the given currency, domain and locale. */
class PartnerOffersRequest(@JvmField val params: HashMap<String, String>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceApiCo.partnerOffers(params))
    }
}
