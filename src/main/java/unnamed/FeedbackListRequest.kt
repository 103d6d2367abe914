package unnamed

/**
 * The feedback questions of a feedback type (get_feedback_questions_list on the cdn host), for
 * AppUtilities.launchWithResult; KKFeedbackActivity and LongStayListActivity ask for the
 * "longstay_list_feedback" questions. Written from its callers (it was missing).
 */
class FeedbackListRequest(val params: MutableMap<String, String>) : (NetworkCallScope) -> Unit {
    override fun invoke(networkCall: NetworkCallScope) {
        networkCall.request(ApiClient2.apiInstanceCloudFrontCo.getFeedBackQuestions(HashMap(params)))
    }
}
