/*
 * Stand-in for the Sendbird chat SDK's message collection (com.sendbird.android.MessageCollection, v3),
 * which is not served: the messages of one channel around a starting time, kept in step with the
 * channel (see BaseChannel) until disposed. initialize() answers the stored messages at once.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageCollection {

    public interface InitHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final GroupChannel channel;
    private final MessageListParams params;
    private final long startingPoint;
    private MessageCollectionHandler handler;
    private boolean disposed;
    private boolean initializeStarted;

    public MessageCollection(GroupChannel channel, MessageListParams params, long startingPoint) {
        this.channel = channel;
        this.params = params == null ? new MessageListParams() : params;
        this.startingPoint = startingPoint;
        synchronized (channel.collections) {
            channel.collections.add(this);
        }
    }

    public GroupChannel getChannel() {
        return channel;
    }

    public long getStartingPoint() {
        return startingPoint;
    }

    public void setMessageCollectionHandler(MessageCollectionHandler handler) {
        this.handler = handler;
    }

    /** The channel's messages the params ask for (previous size before the starting point when it is set). */
    public void initialize(InitHandler initHandler) {
        List<BaseMessage> list = new ArrayList<>();
        for (BaseMessage message : channel.getMessages()) {
            if (params.accepts(message)) list.add(message);
        }
        int size = params.getPreviousResultSize() + params.getNextResultSize();
        if (size > 0 && list.size() > size) {
            list = new ArrayList<>(list.subList(list.size() - size, list.size()));
        }
        if (params.isReverse()) Collections.reverse(list);
        if (initHandler != null) initHandler.onResult(list, null);
    }

    /** The stand-in has one source, the channel's memory: every policy answers as initialize(initHandler). */
    public void initialize(MessageCollectionInitPolicy policy, InitHandler initHandler) {
        initialize(initHandler);
    }

    /** Whether an initialize has been started (markInitializeStarted) on this collection. */
    public boolean isInitializeStarted() {
        return initializeStarted;
    }

    /** Marks the collection's initialize as started, so a second one is refused. */
    public void markInitializeStarted() {
        initializeStarted = true;
    }

    /** Nothing is ever left to load after the newest message: the collection always holds it. */
    public boolean hasNext() {
        return false;
    }

    public boolean hasPrevious() {
        return false;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
        handler = null;
        synchronized (channel.collections) {
            channel.collections.remove(this);
        }
    }

    void notifyAdded(BaseMessage.SendingStatus status, List<BaseMessage> messages) {
        MessageCollectionHandler h = handler;
        List<BaseMessage> accepted = filter(messages);
        if (h != null && !accepted.isEmpty()) h.onMessagesAdded(new MessageContext(status), channel, accepted);
    }

    void notifyUpdated(BaseMessage.SendingStatus status, List<BaseMessage> messages) {
        MessageCollectionHandler h = handler;
        List<BaseMessage> accepted = filter(messages);
        if (h != null && !accepted.isEmpty()) h.onMessagesUpdated(new MessageContext(status), channel, accepted);
    }

    private List<BaseMessage> filter(List<BaseMessage> messages) {
        List<BaseMessage> accepted = new ArrayList<>();
        for (BaseMessage message : messages) {
            if (params.accepts(message)) accepted.add(message);
        }
        return accepted;
    }
}
