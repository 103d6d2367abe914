/*
 * Stand-in for the Sendbird chat SDK's group channel (com.sendbird.android.GroupChannel, v3), which
 * is not served: the chat with the property, found by its url. No chat server can be had, so
 * getChannel answers a local channel for the url (an error for an empty url).
 */
package com.sendbird.android;

public class GroupChannel {

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    private final String url;

    GroupChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        if (channelUrl == null || channelUrl.isEmpty()) {
            handler.onResult(null, new SendBirdException("Invalid arguments.", 800110));
        } else {
            handler.onResult(new GroupChannel(channelUrl), null);
        }
    }
}
