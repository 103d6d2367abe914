package unnamed

class SpeedTestCallback : SpeedTestListener {
    override fun onComplete(report: Report) {}
    override fun onError(speedTestError: SpeedTestError) {
        // Errors are reported as a speed of 0.
        DealSyncTasks.callback?.onResult(0)
    }

    override fun onReport(report: Report) {
        val speed = report.transferRateOctet.toInt()
        // Integer division: 153600 gives 150, and any rate below 1024 gives 0.
        val networkSpeed = speed / 1024
        DealSyncTasks.callback?.onResult(networkSpeed)
    }
}
