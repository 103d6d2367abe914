package com.belmelio.app.ui.sendbirdgc.groupchannel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's channel list (a row per group channel), as far as LastMessageBinder reads it: the row's
 * holder with its last-message view, and DEFAULT_CODE, the id of the signed-in chat user, whose own
 * last messages show on the pink background.
 */
public final class GroupChannelAdapter {
    public final String DEFAULT_CODE;

    public GroupChannelAdapter(String DEFAULT_CODE) {
        this.DEFAULT_CODE = DEFAULT_CODE;
    }

    /** One channel row: its adapter (outer) and the view of the channel's last message. */
    public static final class ChannelHolder extends RecyclerView.ViewHolder {
        public final GroupChannelAdapter outer;
        public final TextView lastMessage;

        public ChannelHolder(GroupChannelAdapter outer, View itemView, TextView lastMessage) {
            super(itemView);
            this.outer = outer;
            this.lastMessage = lastMessage;
        }
    }
}
