/*
 * Handles the SendBird connect result for the instructions activity. On error it logs and returns
 * without requesting a chat. On success it logs and calls requestChatSession.
 */
package unnamed

import com.belmelio.app.ui.sendbirdgc.VocInstructionsActivity
import com.sendbird.android.SendBirdException
import com.sendbird.android.SendBird
import com.sendbird.android.User

class VocConnectHandler(private val activity: VocInstructionsActivity) : SendBird.ConnectHandler {
    override fun onConnected(user: User?, e: SendBirdException?) {
        val logTag = activity.logTag
        activity.dismissProgressDialog()
        if (e != null) {
            // When preferences is null, the error skips the crash logger and goes only to Logger3.
            activity.preferences?.apply {
                if (isCrashlyticsEnabled()){
                    ErrorLogger2.logError(AppUtil.classTag(activity), e.message, e)
                }
            }


            Logger3.log(logTag, "Error==>$e")
            activity.dismissProgressDialog()
            return
        }
        activity.dismissProgressDialog()
        Logger3.log(logTag, "Established==>")
        activity.requestChatSession()
    }
}
