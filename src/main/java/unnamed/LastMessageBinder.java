package unnamed;

import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChannelAdapter;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.SendBirdException;

import java.util.List;
import android.view.View;

public final class LastMessageBinder implements BaseChannel.GetMessagesHandler {
    public final GroupChannelAdapter.ChannelHolder holder;

    public LastMessageBinder(GroupChannelAdapter.ChannelHolder holder) {
        this.holder = holder;
    }

    public final void onResult(List messages, SendBirdException e) {
        GroupChannelAdapter.ChannelHolder viewHolder = this.holder;
        // Throws NullPointerException if holder is null.
        viewHolder.getClass();
        // A failed fetch or a channel with no messages leaves the view as it is.
        if (e != null || messages == null || messages.isEmpty()) {
            return;
        }
        // Only the first message is used.
        BaseMessage lastMessage = (BaseMessage) messages.get(0);
        String text = lastMessage.getMessage();
        TextView lastMessageView = viewHolder.lastMessage;
        lastMessageView.setText(text);
        // The view shows even if earlier code hid it.
        lastMessageView.setVisibility(View.VISIBLE);
        // Pink only when the sender is non-null and its user id matches the sanitized
        // DEFAULT_CODE; otherwise grey.
        if (lastMessage.getSender() != null
                && lastMessage.getSender().getUserId().equals(StringUtil.sanitize(viewHolder.outer.DEFAULT_CODE))) {
            lastMessageView.setBackgroundResource(R.drawable.rounded_rectangle_pink);
        } else {
            lastMessageView.setBackgroundResource(R.drawable.rounded_rectangle_grey_chat);
        }

    }
}
