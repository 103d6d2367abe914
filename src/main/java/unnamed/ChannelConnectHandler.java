/*
 * Reacts to the result of a group channel fetch, either backing out of the chat screen on failure
 * or wiring the fetched channel into the GroupChatFragment. On success it disposes the fragment's
 * old MessageCollection and resets the shared ChatDataHolder. It then builds a new collection from
 * a copy of the stored MessageListParams and the starting point, and attaches the fragment's
 * messageCallback. The collection is initialized only while the fragment is alive, and the
 * outcome, including refusals, goes to a GroupChatInitHandler for that fragment.
 */
package unnamed;

import android.os.Bundle;

import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatDataHolder;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.MessageCollection;
import com.sendbird.android.MessageCollectionHandler;
import com.sendbird.android.MessageCollectionInitPolicy;
import com.sendbird.android.MessageListParams;
import com.sendbird.android.SendBirdException;

public final class ChannelConnectHandler implements GroupChannel.GroupChannelGetHandler {
    public final GroupChatFragment fragment;
    /**
     * Used only as a template: onResult clones it before applying default sizes, so the caller's
     * instance keeps its own values.
     */
    public final MessageListParams params;
    public final long startingPoint;

    public ChannelConnectHandler(GroupChatFragment fragment, MessageListParams params, long startingPoint) {
        this.fragment = fragment;
        this.params = params;
        this.startingPoint = startingPoint;
    }

    @Override
    public void onResult(GroupChannel channel, SendBirdException exception) {
        // A failed fetch ends here and leaves the fragment's state unchanged; back navigation is
        // triggered only when UiUtils reports the fragment alive.
        if (exception != null) {
            if (UiUtils.isFragmentAlive(fragment)) {
                fragment.getActivity().onBackPressed();
            }
            return;
        }

        // The previous collection, if any, gets dispose() before it is replaced.
        if (fragment.messageCollection != null) {
            fragment.messageCollection.dispose();
        }

        fragment.groupChannel = channel;
        ChatDataHolder v = fragment.holder;
        v.channel = channel;
        // Both lists are emptied so content from the previous channel does not remain alongside
        // the new channel's messages.
        v.messages.clear();
        v.pending.clear();

        GroupChannel groupChannel = fragment.groupChannel;

        Bundle extras = new Bundle();
        extras.putLong("KEY_MESSAGE_STARTING_POINT", startingPoint);
        MessageCollectionHandler handler = fragment.messageCallback;

        ChatLogger.info("build(). channel: %s", groupChannel.getUrl());
        MessageListParams messageListParams = params.clone();

        int previousResultSize = messageListParams.getPreviousResultSize();
        int nextResultSize = messageListParams.getNextResultSize();
        // A size of zero or less falls back to 40 on the cloned params; for example, previous 0
        // and next 25 become 40 and 25.
        if (previousResultSize <= 0) {
            ChatLogger.warn("-- warning (previous size is set the default value)");
            messageListParams.setPreviousResultSize(40);
        }
        if (nextResultSize <= 0) {
            ChatLogger.warn("-- warning (next size is set the default value)");
            messageListParams.setNextResultSize(40);
        }

        final MessageCollection collection = new MessageCollection(groupChannel, messageListParams, extras.getLong("KEY_MESSAGE_STARTING_POINT"));

        if (!collection.isDisposed()) {
            collection.setMessageCollectionHandler(handler);
        } else {
            ChatLogger.warn("MessageCollectionHandler is not set because collection has been disposed");
        }

        fragment.messageCollection = collection;

        if (UiUtils.isFragmentAlive(fragment)) {
            MessageCollection messageCollection = fragment.messageCollection;
            MessageCollectionInitPolicy policy = MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API;
            GroupChatInitHandler initHandler = new GroupChatInitHandler(fragment);
            // The started flag is checked and marked while holding the collection's lock, so a
            // later caller holding the same lock sees it set and gets InitializeStartedError
            // instead of running initialize a second time.
            synchronized (messageCollection) {
                ChatLogger.info(">> MessageCollection::init(), startingPoint=%s", messageCollection.getStartingPoint());
                if (messageCollection.isDisposed()) {
                    initHandler.onResult(null, new DisposedCollectionError());
                } else if (messageCollection.isInitializeStarted()) {
                    initHandler.onResult(null, new InitializeStartedError());
                } else {
                    messageCollection.markInitializeStarted();
                    messageCollection.initialize(policy, initHandler);
                }
            }
        }
    }
}
