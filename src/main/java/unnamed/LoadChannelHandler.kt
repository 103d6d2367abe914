package unnamed

import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment
import com.sendbird.android.GroupChannel
import com.sendbird.android.MessageCollection
import com.sendbird.android.MessageListParams
import com.sendbird.android.SendBirdException

/**
 * GroupChatFragment.loadChannelMessages' answer of GroupChannel.getChannel: an error closes the chat
 * (back); otherwise the earlier message collection is disposed, the channel kept, and a new collection
 * from startingPoint feeds the fragment's messageCallback after its first messages fill the list.
 * (The first commit's ChannelConnectHandler does the same for another shape of the fragment.)
 */
class LoadChannelHandler(
    private val fragment: GroupChatFragment,
    private val params: MessageListParams,
    private val startingPoint: Long
) : GroupChannel.GroupChannelGetHandler {
    override fun onResult(groupChannel: GroupChannel?, e: SendBirdException?) {
        if (e != null || groupChannel == null) {
            if (UiUtils.isFragmentAlive(fragment)) {
                fragment.activity?.onBackPressed()
            }
            return
        }
        fragment.messageCollection?.dispose()
        fragment.groupChannel = groupChannel
        val collection = MessageCollection(groupChannel, params, startingPoint)
        fragment.messageCollection = collection
        val initHandler = GroupChatInitHandler(fragment)
        collection.initialize { messages, error ->
            initHandler.onResult(messages, error)
            collection.setMessageCollectionHandler(fragment.messageCallback)
        }
    }
}
