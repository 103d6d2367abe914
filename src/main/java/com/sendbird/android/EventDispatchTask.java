/*
 * Runnable that tells the registered channel handlers about one channel event. run checks the
 * event JSON for the keys "created", "updated" and "deleted" in that order. For each key that is
 * present, it walks the registry's observers and calls the matching handler method with the stored
 * channel. The checks are independent, so an event that carries several keys fires several
 * callbacks, one pass over the observers per key.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.IteratorAdapter;
import unnamed.JsonRecord;

public final class EventDispatchTask implements Runnable {
    public final ObserverRegistry observers;
    public final JsonRecord eventJson;
    public final BaseChannel baseChannel;
    public final Map channelMap;
    public final Map userMap;
    public final List messageList;

    @Override
    public final void run() {
        boolean z = this.eventJson.has("created");
        BaseChannel baseChannel = this.baseChannel;
        ObserverRegistry registry = this.observers;
        // A missing key skips its handlers, so an event with none of the three keys notifies
        // nobody.
        if (z) {
            Iterator it = registry.getObservers().iterator();
            // The iterator is cast to IteratorAdapter for hasNext, so getObservers must yield that
            // iterator type or the cast throws before any handler runs.
            while (((IteratorAdapter) it).hasNext()) {
                ((SendBird.ChannelHandler) it.next()).onCreated(baseChannel);
            }
        }
        if (this.eventJson.has("updated")) {
            Iterator it2 = registry.getObservers().iterator();
            while (((IteratorAdapter) it2).hasNext()) {
                ((SendBird.ChannelHandler) it2.next()).onUpdated(baseChannel);
            }
        }
        if (this.eventJson.has("deleted")) {
            Iterator it3 = registry.getObservers().iterator();
            while (((IteratorAdapter) it3).hasNext()) {
                ((SendBird.ChannelHandler) it3.next()).onDeleted(baseChannel);
            }
        }
    }

    public EventDispatchTask(ObserverRegistry observerRegistry, JsonRecord jsonRecord, BaseChannel baseChannel, HashMap hashMap, HashMap hashMap2, ArrayList arrayList) {
        this.observers = observerRegistry;
        this.eventJson = jsonRecord;
        this.baseChannel = baseChannel;
        this.channelMap = hashMap;
        this.userMap = hashMap2;
        this.messageList = arrayList;
    }
}
