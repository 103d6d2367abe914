package unnamed

import android.content.Context
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User

/**
 * NicknameStore.joinChat's connect result: once connected, a non-empty nickname becomes the chat
 * user's and is saved; the caller's handler then gets the connect result (a failed nickname update
 * doesn't fail the join).
 */
class JoinChatHandler(
    private val context: Context,
    private val nickname: String?,
    private val handler: SendBird.ConnectHandler?
) : SendBird.ConnectHandler {
    override fun onConnected(user: User?, e: SendBirdException?) {
        if (e == null && !nickname.isNullOrEmpty()) {
            SendBird.updateCurrentUserInfo(nickname, null) { error ->
                if (error == null) NicknameStore.saveNickname(context, nickname)
                handler?.onConnected(user, null)
            }
            return
        }
        handler?.onConnected(user, e)
    }
}
