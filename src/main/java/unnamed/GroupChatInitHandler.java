package unnamed;

import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatAdapter;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.MessageCollection;
import com.sendbird.android.SendBirdException;

import java.util.List;

/**
 * The answer of the chat's message collection initialize (ChannelConnectHandler, and
 * LoadChannelHandler before it sets the collection's handler): the first messages fill the chat
 * list and set the last timestamp; an error leaves the list as it is.
 */
public final class GroupChatInitHandler implements MessageCollection.InitHandler {
    public final GroupChatFragment fragment;

    public GroupChatInitHandler(GroupChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(List<BaseMessage> messages, SendBirdException e) {
        if (e != null || messages == null) {
            return;
        }
        GroupChatAdapter adapter = fragment.chatAdapter;
        if (adapter != null) {
            adapter.clearMessages();
            adapter.addMessages(messages);
            adapter.notifyDataSetChanged();
        }
        GroupChatFragment.updateLastTimestamp(fragment, messages);
    }
}
