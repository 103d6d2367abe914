package unnamed

/**
 * Whether a help answer helped (ImageLoadingViewModel.updateQuestionStatus: question_id and a
 * "yes"/"no" status): posted to carlo_admin_status through NetworkCallScope.request, like the
 * other help calls.
 */
class UpdateQuestionRequest(private val params: HashMap<String, Any>) : Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.postCarloFeedback(params))
    }
}
