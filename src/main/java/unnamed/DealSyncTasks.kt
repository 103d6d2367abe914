/*
 * Starts a SpeedTestSocket download on a background AsyncTask and hands progress events to a
 * SpeedTestCallback.
 */
package unnamed

import android.os.AsyncTask
import fr.bmartel.speedtest.SpeedTestSocket

object DealSyncTasks {
    interface DealSyncListener {
        fun onResult(result: Int)
    }

    var callback: DealSyncTasks.DealSyncListener? = null

    class DealSyncTask : AsyncTask<Boolean, Void?, Void?>() {
        override fun doInBackground(vararg checkNetwork: Boolean?): Void? {
            // An empty argument list or a null first argument throws here, before the cancellation
            // check.
            val shouldCheck = checkNetwork[0]!!

            if (!isCancelled && shouldCheck) {
                val speedTest = SpeedTestSocket()
                speedTest.addSpeedTestListener(SpeedTestCallback())
                speedTest.startDownload("https://www.hotels.example/en-id/deal_page/31?page\\u003ddeal_page\\u0026id\\u003d31")
            }
            return null
        }
    }
}
