package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

class CountdownHandler(private val timer: CountdownTimer, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        synchronized(timer) {
            if (timer.isCancelled) {
                return
            }
            // Remaining time is measured against elapsedRealtime, so wall-clock changes do not
            // shift the countdown.
            val millisLeft = timer.stopTimeInMillis - SystemClock.elapsedRealtime()
            when {
                millisLeft <= 0 -> {
                    timer.onFinish?.invoke()
                }
                millisLeft < timer.countDownInterval -> {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft)
                }
                else -> {
                    val lastTickStart = SystemClock.elapsedRealtime()
                    // onTick receives elapsed time, not time left: with millisInFuture 10000 and
                    // millisLeft 7000 it gets 3000.
                    timer.onTick?.invoke((timer.millisInFuture - millisLeft))
                    // take into account user's onTick taking time to execute
                    // A negative value if delay is scheduled in the past
                    var delay: Long = lastTickStart - SystemClock.elapsedRealtime() + timer.countDownInterval

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += timer.countDownInterval
                    // While paused no next message is posted, so ticks stop until something
                    // schedules one again.
                    if (!timer.isPaused) sendMessageDelayed(obtainMessage(1), delay)
                }
            }
        }
    }
}
