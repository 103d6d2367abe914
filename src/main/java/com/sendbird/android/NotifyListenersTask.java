/*
 * Delivers one message to every listener held in the registry's listener map, calling
 * onMessageReceived in the map's iteration order on whichever thread runs this task.
 */
package com.sendbird.android;

import java.util.Collection;

public final class NotifyListenersTask implements Runnable {
    public final ChannelEventRegistry eventSource;
    public final BaseMessage message;

    public NotifyListenersTask(ChannelEventRegistry eventSource, BaseMessage message) {
        this.eventSource = eventSource;
        this.message = message;
    }

    @Override
    public final void run() {
        for (ChannelEventRegistry.MessageListener listener : (Collection<ChannelEventRegistry.MessageListener>) eventSource.listeners.values()) {
            listener.onMessageReceived(message);
        }
    }
}
