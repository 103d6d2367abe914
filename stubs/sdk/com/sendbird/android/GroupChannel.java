/*
 * Stand-in for the Sendbird chat SDK's group channel (com.sendbird.android.GroupChannel, v3), which
 * is not served: the chat with the property, found by its url. No chat server can be had, so
 * getChannel answers a local, unfrozen channel for the url (an error for an empty url), whose
 * notification setting and messages (BaseChannel) are kept locally: the same url gives the same
 * channel for the life of the process.
 */
package com.sendbird.android;

public class GroupChannel extends BaseChannel {

    private static final java.util.Map<String, GroupChannel> CHANNELS = new java.util.HashMap<>();

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelSetMyPushTriggerOptionHandler {
        void onResult(SendBirdException e);
    }

    /** Which messages of the channel notify the user. */
    public enum PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    private boolean frozen;
    private PushTriggerOption myPushTriggerOption = PushTriggerOption.DEFAULT;

    GroupChannel(String url) {
        super(url);
    }

    /** The channel's custom data (a JSON string the app reads); none for the local channel. */
    public String getData() {
        return null;
    }

    public boolean isFrozen() {
        return frozen;
    }

    public PushTriggerOption getMyPushTriggerOption() {
        return myPushTriggerOption;
    }

    public void setMyPushTriggerOption(PushTriggerOption option, GroupChannelSetMyPushTriggerOptionHandler handler) {
        myPushTriggerOption = option;
        if (handler != null) handler.onResult(null);
    }

    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        if (channelUrl == null || channelUrl.isEmpty()) {
            handler.onResult(null, new SendBirdException("Invalid arguments.", 800110));
        } else {
            GroupChannel channel;
            synchronized (CHANNELS) {
                channel = CHANNELS.get(channelUrl);
                if (channel == null) {
                    channel = new GroupChannel(channelUrl);
                    CHANNELS.put(channelUrl, channel);
                }
            }
            handler.onResult(channel, null);
        }
    }
}
