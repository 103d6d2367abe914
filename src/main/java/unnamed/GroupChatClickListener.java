/*
 * Dialog click handler that puts the group chat fragment into thread reply mode for one message.
 * It builds fresh message params whose parent is that message and stores its id as the reply
 * target. It then shows the parent text and its image, leaves edit mode, shows the message text
 * and focuses the input box.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;

public final class GroupChatClickListener implements DialogInterface.OnClickListener {
    public final com.sendbird.android.UserMessage channel;
    public final GroupChatFragment fragment;

    public GroupChatClickListener(GroupChatFragment fragment, com.sendbird.android.UserMessage channel, int position) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = GroupChatFragment.STATE_NORMAL;
        GroupChatFragment fragment = this.fragment;
        // The new params are assigned to the fragment's threadParentMessage, replacing any earlier
        // ones.
        com.sendbird.android.UserMessageParams params = fragment.threadParentMessage = new com.sendbird.android.UserMessageParams();
        com.sendbird.android.UserMessage channel = this.channel;
        params.setParentMessageId(channel.getMessageId());
        fragment.replyMessageId = channel.getMessageId();
        fragment.threadParentText.setVisibility(View.VISIBLE);
        fragment.crossThreadedImage.setVisibility(View.VISIBLE);
        fragment.setEditMode(false);
        fragment.threadParentText.setText(channel.getMessage());
        fragment.messageEditText.requestFocus();
    }
}
