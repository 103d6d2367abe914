package unnamed

import android.os.AsyncTask
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object DealSyncTasks {
    interface DealSyncListener {
        fun onResult(result: Int)
    }

    var callback: DealSyncTasks.DealSyncListener? = null

    class DealSyncTask : AsyncTask<Boolean, Void?, Void?>() {
        override fun doInBackground(vararg checkNetwork: Boolean?): Void? {
            // Needs at least one argument; a missing or null first argument throws.
            val shouldCheck = checkNetwork[0]!!

            if (!isCancelled && shouldCheck) {
                val speedTest = SpeedTest()
                speedTest.listeners.add(SpeedTestCallback())
                val task = speedTest.task
                val interval = speedTest.reportInterval
                // Start periodic progress reports unless disabled or already running
                if (interval != -1 && !task.isReportScheduled) {
                    val executor = task.reportExecutor
                    // A shut-down executor rejects new work, so a fresh single-thread one replaces
                    // it.
                    if (executor == null || executor.isShutdown) {
                        task.reportExecutor = Executors.newScheduledThreadPool(1)
                    }
                    val intervalMs = interval.toLong()
                    // First report after one interval, then every interval: 500 gives reports at
                    // 500, 1000 and 1500 ms.
                    task.reportExecutor.scheduleAtFixedRate(ReportTask(speedTest), intervalMs, intervalMs, TimeUnit.MILLISECONDS)
                    task.isReportScheduled = true
                }
                task.startDownload("https://www.hotels.example/en-id/deal_page/31?page\\u003ddeal_page\\u0026id\\u003d31")
            }
            return null
        }
    }
}
