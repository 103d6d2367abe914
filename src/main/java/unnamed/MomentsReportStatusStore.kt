/*
 * A KeyValueStore opened under the fixed store name given here.
 */
package unnamed

import android.content.Context

class MomentsReportStatusStore(context: Context) : KeyValueStore(context, "stryly-moments-report-status") {
}
