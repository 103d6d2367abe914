/*
 * Initializes the SendBird SDK for the given context with an app id read from the app's key holder
 * and a SendbirdInitCallback to receive the init result.
 */
package unnamed

import android.content.Context
import com.belmelio.app.util.extension.AppSK
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException

internal fun initSendbird(context: Context) {
    val appId = AppSK.keys.decodeSb()
    val callback = SendbirdInitCallback()
    // Holding the SendBird class lock keeps concurrent init calls from interleaving.
    synchronized(SendBird::class.java) {
        SendBird.init(appId, context, false, callback)
    }
}

class SendbirdInitCallback : SendBird.InitResultHandler {

    override fun onInitSucceed() {}

    override fun onMigrationStarted() {}

    override fun onInitFailed(e: SendBirdException?) {}
}
