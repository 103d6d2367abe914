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
    /** The channel's members and their read receipts by user id; the local channel has no other member. */
    final java.util.List<Member> members = new java.util.ArrayList<>();
    final java.util.Map<String, ReadStatus> readStatus = new java.util.HashMap<>();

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

    /** A super group channel keeps no read receipts; the local channel is an ordinary one. */
    public boolean isSuper() {
        return false;
    }

    public synchronized java.util.List<Member> getMembers() {
        return new java.util.ArrayList<>(members);
    }

    /** The members' read receipts by user id (the current user's only when includeAllMembers). */
    public synchronized java.util.Map<String, ReadStatus> getReadStatus(boolean includeAllMembers) {
        java.util.Map<String, ReadStatus> result = new java.util.HashMap<>(readStatus);
        User currentUser = SendBird.getCurrentUser();
        if (!includeAllMembers && currentUser != null) result.remove(currentUser.getUserId());
        return result;
    }

    /**
     * The joined members, other than the current user and the message's sender, who have not read the
     * message (their read receipt is older than it); none for an admin message or a super channel.
     */
    public synchronized java.util.List<Member> getUnreadMembers(BaseMessage message) {
        java.util.List<Member> unread = new java.util.ArrayList<>();
        User currentUser = SendBird.getCurrentUser();
        if (message == null || message instanceof AdminMessage || isSuper() || currentUser == null) return unread;
        User sender = message.getSender();
        for (Member member : members) {
            String id = member.getUserId();
            if (id.equals(currentUser.getUserId()) || (sender != null && id.equals(sender.getUserId()))) continue;
            if (member.getMemberState() != Member.MemberState.JOINED) continue;
            ReadStatus status = readStatus.get(id);
            if (status == null || status.getTimestamp() < message.getCreatedAt()) unread.add(member);
        }
        return unread;
    }

    /**
     * How many of those members have not yet received the message. Without a server no delivery
     * receipt comes in, so a member counts as having received a message once they have read it.
     */
    public int getUndeliveredMemberCount(BaseMessage message) {
        return getUnreadMembers(message).size();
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
