/*
 * Logs the message and error handed to the resender's completion callback, then forwards them to
 * whichever of two listener kinds the caller supplied.
 */
package unnamed

import android.util.Log
import com.sendbird.android.AAFaH59D6f
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.SendBirdException

class ChannelMessageErrorHandler(channelType: BaseChannel.ChannelType, val externalHandler: Any?) : FailedMessageResender<BaseMessage>(channelType) {

    override fun completionCallback(message: BaseMessage?, error: SendBirdException?) {
        // The cast is to a nullable type, so a null message passes through as null.
        val userMessage = message as AAFaH59D6f?
        Logger2.logError("e: ${Log.getStackTraceString(error)}, " +
                "message requestId: ${userMessage?.yUlEn2vg80_4}, " +
                "messageId: ${userMessage?.vZAIUmffYj}, " +
                "externalHandler: $externalHandler")
        // Any other handler value, including null, is only logged.
        when (externalHandler) {
            is BaseChannel.hRswiB6Npj -> externalHandler.yUlEn2vg80(userMessage, error)
            is BaseChannel.k1Spc8fWJz -> externalHandler.yUlEn2vg80()
        }
    }
}
