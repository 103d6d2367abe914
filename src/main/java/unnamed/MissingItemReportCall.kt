package unnamed

import kotlin.jvm.internal.Lambda

class MissingItemReportCall(val reportParams: HashMap<String, Any>) : Lambda<Unit>(1), Function1<NetworkCall<Unit>, Unit> {
    override fun invoke(p1: NetworkCall<Unit>) {
        // Hands the missing-item report request to the call to execute.
        p1.execute(ApiClient2.apiBookingCo.postMissingItemReport(reportParams))
    }
}
