/*
 * Times one connection attempt and reports it as a WebSocketConnectionStat: markConnectStart
 * records URL and start time, then reportStats sends success, duration and error details.
 */
package unnamed

import com.sendbird.android.SendBirdException
import com.sendbird.android.TTUtgHGbtj

class ConnectionStatsTracker {
    var url: String? = null
    var connectStartMillis: Long = 0

    @Synchronized
    fun markConnectStart(url: String?) {
        this.url = url
        this.connectStartMillis = System.currentTimeMillis()
    }

    @Synchronized
    fun onConnectFailed(e: SendBirdException?) {
        reportStats(e)
    }

    @Synchronized
    fun reportStats(e: SendBirdException?) {
        // Duration is -1 when no start is recorded; a start at 1000 ms reported at 1250 ms gives
        // 250.
        val durationMillis = if (connectStartMillis == 0L) -1L else (System.currentTimeMillis() - connectStartMillis)
        val succeeded = (e == null)
        val errorCode = if (e != null) e.code else null
        val errorMessage = if (e != null) e.message else null

        // Falls back to the default socket host of the application when no URL was recorded.
        val finalUrl = url ?: ("wss://ws-" + TTUtgHGbtj.F8qdfC7KDZ() + ".sendbird.com")

        StatsRegistry.statCollector.yUlEn2vg80(
            WebSocketConnectionStat(
                finalUrl,
                succeeded,
                durationMillis,
                errorCode,
                errorMessage
            )
        )

        // Clearing the start makes a later report without a new markConnectStart give -1, while
        // url is kept.
        connectStartMillis = 0
    }
}
