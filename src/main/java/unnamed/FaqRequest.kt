package unnamed

/**
 * (written: the class was missing; CommonFaqFragment) the app-wise FAQ call (faq_app_wise) with the
 * given parameters (faq_app_type: the fragment's tag), handed to scope.request as PromoRequest does.
 */
class FaqRequest(private val params: HashMap<String, Any>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiInstanceCloudFrontCo.getCommonFaq(params))
    }
}
