package com.belmelio.app.ui.sendbirdgc.groupchannel;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's current data (GroupChatFragment.holder): the open channel, its messages and the ones
 * still pending. ChannelConnectHandler resets it when a channel is (re)loaded.
 */
public final class ChatDataHolder {
    public GroupChannel channel;
    public final List<BaseMessage> messages = new ArrayList<>();
    public final List<BaseMessage> pending = new ArrayList<>();
}
