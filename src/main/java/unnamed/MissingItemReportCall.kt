/*
 * Builds a call that sends the held parameters as a missing-item report through the given scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MissingItemReportCall(val reportParams: HashMap<String, Any>) : Lambda<Unit>(1), Function1<NetworkCallScope, Unit> {
    override fun invoke(scope: NetworkCallScope) {
        scope.request(ApiClient2.apiBookingCo.postMissingItemReport(reportParams))

    }
}
