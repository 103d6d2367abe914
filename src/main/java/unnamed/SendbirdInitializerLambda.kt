package unnamed

import android.content.Context
import com.belmelio.app.util.extension.AppSK
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

internal fun initSendbird(context: Context) {
    val appId = AppSK.keys.decodeSb()
    val callback = SendbirdInitCallback()
    // Holding the SendBird class lock keeps concurrent init calls and the follow-up check from
    // interleaving.
    synchronized(SendBird::class.java) {
        SendBird.jlFRFHM5KJ(appId, context, callback)
        if (SendBird.REBH49npUj()) {
            SendBird.u8DNSCV9wE().DAXN0HBf7c_3.yUlEn2vg80()
        }
    }
}

/**
 * Every callback is empty, so the init outcome has no effect here.
 */
class SendbirdInitCallback : SendBirdInitHandler {

    override fun onInitSucceeded() {}

    override fun onInitStarted() {}

    override fun onInitFailed(e: SendBirdException) {}
}
