package unnamed;

import android.os.Bundle;

import com.belmelio.app.ui.sendbirdgc.groupchannel.ChatDataHolder;
import com.belmelio.app.ui.sendbirdgc.groupchannel.GroupChatFragment;
import com.sendbird.android.SendBirdException;

public final class ChannelConnectHandler implements com.sendbird.android.rRQx9G5Et3.vZAIUmffYj {
    public final GroupChatFragment fragment;
    public final com.sendbird.android.CkKZSKuIxa params;
    public final long startingPoint;

    public ChannelConnectHandler(GroupChatFragment fragment, com.sendbird.android.CkKZSKuIxa params, long startingPoint) {
        this.fragment = fragment;
        this.params = params;
        this.startingPoint = startingPoint;
    }

    @Override
    public void F8qdfC7KDZ(com.sendbird.android.rRQx9G5Et3 channel, SendBirdException exception) {
        if (exception != null) {
            if (UiUtils.isFragmentAlive(fragment)) {
                fragment.getActivity().onBackPressed();
            }
            return;
        }

        // The previous collection, if any, gets vZAIUmffYj() before it is replaced.
        if (fragment.messageCollection != null) {
            fragment.messageCollection.vZAIUmffYj();
        }

        fragment.groupChannel = channel;
        // Messages and pending entries are cleared so nothing from the previous channel remains.
        ChatDataHolder v = fragment.holder;
        v.channel = channel;
        v.messages.clear();
        v.pending.clear();

        com.sendbird.android.rRQx9G5Et3 groupChannel = fragment.groupChannel;

        Bundle extras = new Bundle();
        extras.putLong("KEY_MESSAGE_STARTING_POINT", startingPoint);
        CollectionEventHandler handler = fragment.listener;

        ChatLogger.info("build(). channel: %s", groupChannel.yUlEn2vg80_4);
        // This is a clone, so the defaults set below never change the shared params.
        com.sendbird.android.CkKZSKuIxa messageListParams = params.clone();

        int previousResultSize = messageListParams.yUlEn2vg80_4;
        int nextResultSize = messageListParams.vZAIUmffYj;
        // A size of zero or less becomes 40; larger values pass through unchanged.
        if (previousResultSize <= 0) {
            ChatLogger.warn("-- warning (previous size is set the default value)");
            messageListParams.yUlEn2vg80_4 = 40;
        }
        if (nextResultSize <= 0) {
            ChatLogger.warn("-- warning (next size is set the default value)");
            messageListParams.vZAIUmffYj = 40;
        }

        final com.sendbird.android.OWtl67Sl8g collection = new com.sendbird.android.OWtl67Sl8g(groupChannel, messageListParams, extras);

        // A collection that is already disposed gets no handler.
        if (collection.F8qdfC7KDZ() != CollectionState.DISPOSED) {
            collection.uYAamOe9D4 = handler;
        } else {
            ChatLogger.warn("MessageCollectionHandler is not set because collection has been disposed");
        }

        fragment.messageCollection = collection;

        // Init runs only while the fragment is still active.
        if (UiUtils.isFragmentAlive(fragment)) {
            com.sendbird.android.OWtl67Sl8g messageCollection = fragment.messageCollection;
            InitPolicy policy = InitPolicy.CACHE_AND_REPLACE_BY_API;
            GroupChatInitHandler initHandler = new GroupChatInitHandler(fragment);
            // Locking the collection makes the state check and the move to INITIALIZE_STARTED one
            // step. A second init therefore gets InitializeStartedError instead of starting twice.
            synchronized (messageCollection) {
                ChatLogger.info(">> MessageCollection::init(), startingPoint=%s", messageCollection.k1Spc8fWJz);
                if (messageCollection.F8qdfC7KDZ() == CollectionState.DISPOSED) {
                    com.sendbird.android.TTUtgHGbtj.YbxzrqQE3y(new DisposedCollectionError(), initHandler);
                } else if (messageCollection.F8qdfC7KDZ().initializeStarted$sendbird_release()) {
                    com.sendbird.android.TTUtgHGbtj.YbxzrqQE3y(new InitializeStartedError(), initHandler);
                } else {
                    messageCollection.jlFRFHM5KJ(CollectionState.INITIALIZE_STARTED);
                    messageCollection.YbxzrqQE3y.submit(new com.sendbird.android.oeeo4HUDJz(messageCollection, initHandler, policy));
                }
            }
        }
    }
}
