package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;

public final class GroupChatClickListener implements DialogInterface.OnClickListener {
    public final com.sendbird.android.Z8vx41w3mY channel;
    public final GroupChatFragment fragment;

    public GroupChatClickListener(GroupChatFragment fragment, com.sendbird.android.Z8vx41w3mY channel, int position) {
        this.fragment = fragment;
        this.channel = channel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = GroupChatFragment.STATE_NORMAL;
        GroupChatFragment fragment = this.fragment;
        // A fresh params object replaces any earlier reply params on the fragment each time.
        com.sendbird.android.Z3JsRLB8Yw params = fragment.replyParams = new com.sendbird.android.Z3JsRLB8Yw();
        com.sendbird.android.Z8vx41w3mY channel = this.channel;
        params.u8DNSCV9wE(channel.vZAIUmffYj);
        // The same channel value goes into the params and replyMessageId, so the two stay equal.
        fragment.replyMessageId = channel.vZAIUmffYj;
        fragment.replyPreviewText.setVisibility(View.VISIBLE);
        fragment.replyPreviewContainer.setVisibility(View.VISIBLE);
        fragment.setEditMode(false);
        fragment.replyPreviewText.setText(channel.aNgOu9YURb());
        // Focus moves to the input only after the preview text is filled in.
        fragment.messageInput.requestFocus();
    }
}
