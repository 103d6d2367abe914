/*
 * On a failed send, logs the exception's stack trace and two of the message's fields, then
 * notifies the external handler in a way chosen by its type.
 */
package unnamed

import android.util.Log
import com.sendbird.android.Cgqlwy0IGi
import com.sendbird.android.SendBirdException
import com.sendbird.android.Z8vx41w3mY
import com.sendbird.android.u8DNSCV9wE

class ErrorLoggingMessageHandler(channelType: u8DNSCV9wE.mqroZ5Ketj, val externalHandler: Any?) : FailedMessageResender<Z8vx41w3mY>(channelType) {
    override fun onMessageFailed(message: Z8vx41w3mY?, e: SendBirdException?) {
        // Nullable cast, so a null message logs null fields instead of failing.
        val fileMessage = message as Cgqlwy0IGi?
        Logger2.log("e: " + Log.getStackTraceString(e) + ", message requestId: " + fileMessage?.yUlEn2vg80_4 + ", messageId: " + fileMessage?.vZAIUmffYj + ", externalHandler: $externalHandler")
        // A handler of any other type, or null, is only logged.
        when (externalHandler) {
            is u8DNSCV9wE.mlvrn4BMyU -> externalHandler.vZAIUmffYj(fileMessage, e)
            is u8DNSCV9wE.vLskkcEOI2 -> externalHandler.yUlEn2vg80()
        }
    }
}
