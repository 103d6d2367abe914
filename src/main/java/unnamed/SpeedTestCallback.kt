/*
 * Forwards speed test progress to DealSyncTasks.callback as whole units of 1024 octets per second,
 * and reports 0 on error. Completion reports nothing.
 */
package unnamed

import fr.bmartel.speedtest.SpeedTestReport
import fr.bmartel.speedtest.inter.ISpeedTestListener
import fr.bmartel.speedtest.model.SpeedTestError

class SpeedTestCallback : ISpeedTestListener {
    override fun onCompletion(report: SpeedTestReport) {}
    override fun onError(speedTestError: SpeedTestError, errorMessage: String?) {
        DealSyncTasks.callback?.onResult(0)
    }

    override fun onProgress(percent: Float, report: SpeedTestReport) {
        // toInt drops the fraction and the integer division drops the remainder, so 5000.7 becomes
        // 5000 and then 4.
        val speed = report.transferRateOctet.toInt()
        val networkSpeed = speed / 1024
        DealSyncTasks.callback?.onResult(networkSpeed)
    }
}
