package com.belmelio.app.ui.sendbirdgc.groupchannel

import android.view.View
import com.sendbird.android.BaseMessage
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams

/**
 * A long press on a text message replies to it: the message becomes the parent of the next one
 * (threadParentMessage), its text shows above the input with the close cross (CloseReplyClickListener
 * clears it).
 */
class MessageLongClickListener(private val fragment: GroupChatFragment) {
    fun onMessageLongClick(message: BaseMessage) {
        if (message !is UserMessage) return
        fragment.threadParentMessage = UserMessageParams().setParentMessageId(message.messageId)
        fragment.threadParentText?.text = message.message
        fragment.threadParentText?.visibility = View.VISIBLE
        fragment.crossThreadedImage?.visibility = View.VISIBLE
        fragment.messageEditText?.requestFocus()
    }
}
