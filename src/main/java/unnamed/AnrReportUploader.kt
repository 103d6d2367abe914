/*
 * Lists the files that AnrFileFilter accepts in the directory from Assertions.getAnrDirectory(),
 * turns each into an AnrReport, keeps those whose isValid() is true, sorts them and uploads the
 * first few under the "anr_reports" key. The full sorted list goes to a ReportValidationCallback.
 * A crash-shield guard wraps the work: if the shield already flags this object, the method returns
 * at once, and any throwable goes to the shield rather than escaping.
 */
package unnamed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
internal object AnrReportUploader {
    val isRunning = AtomicBoolean(false)
    fun uploadAnrReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader::class.java)) {
            return
        }
        try {
            if (StringUtils4.isDisabled()) {
                return
            }
            val anrDir: File? = Assertions.getAnrDirectory()
            // A null directory, or a null from listFiles, gives an empty array, so an empty
            // JSONArray is still uploaded.
            val reports = anrDir?.listFiles(AnrFileFilter()) ?: arrayOf()

            val validReportList = ArrayList<AnrReport>()
            for (report in reports) {
                val validReport = AnrReport(report)
                if (validReport.isValid()) {
                    validReportList.add(validReport)
                }
            }

            // Only valid reports reach the sort, and the whole sorted list, not just the part that
            // is sent, goes to the callback.
            val sortedValidReports = CollectionUtils2.sorted(SortComparator(2), validReportList)
            val reportsToSend = JSONArray()
            var index = 0

            // At most five reports are sent at once
            while (index < sortedValidReports.size && index < 5) {
                reportsToSend.put(sortedValidReports[index])
                index++
            }
            Assertions.uploadReports("anr_reports", reportsToSend, ReportValidationCallback(sortedValidReports, 0))
        } catch (throwable: Throwable) {
            CrashShieldHandler.handleThrowable(throwable, AnrReportUploader::class.java)
        }
    }
}
