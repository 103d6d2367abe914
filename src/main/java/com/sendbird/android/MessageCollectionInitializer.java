/*
 * Initializes a message collection in two phases. First it fills the collection's shared message
 * buffer from local storage and reports those cached messages. Then it loads messages around the
 * start timestamp from the API, merges them into the same buffer and reports the combined result.
 * Each phase sets a collection state (INITIALIZED_CACHE, then INITIALIZED) in a finally block, so
 * the state advances even when that phase fails. Each phase's listener call is posted through
 * TTUtgHGbtj.aNgOu9YURb, and results reach those runnables through AtomicReference holders.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.annotation.NonNull;

import unnamed.CollectionState;
import unnamed.Logger;
import unnamed.ListCallback;
import unnamed.LoadPolicy;
import unnamed.MessageApiResult;
import unnamed.MessageChunk;
import unnamed.CollectionUtils;
import unnamed.ValueCallback2;
import unnamed.GroupChannelListCallback;
import unnamed.MessageBuffer;
import unnamed.SentMessageFilter;
import unnamed.ChatEventType;

public final class MessageCollectionInitializer implements Runnable {
    public final OWtl67Sl8g collection;
    public final GroupChannelListCallback listener;
    public final LoadPolicy policy;

    public MessageCollectionInitializer(OWtl67Sl8g collection, ListCallback listener, LoadPolicy policy) {
        this.collection = collection;
        this.listener = listener;
        this.policy = policy;
    }

    @Override
    public final void run() {
        // When this check on the current state returns true, the listener gets the 800100 error
        // from AlreadyInitializedCallback and neither phase runs.
        boolean isAlreadyInitialized = collection.F8qdfC7KDZ().initializeCache$sendbird_release();
        if (isAlreadyInitialized) {
            TTUtgHGbtj.YbxzrqQE3y(new AlreadyInitializedCallback(), listener);
            return;
        }

        final long startTs = collection.k1Spc8fWJz;
        // Starting guesses for the flags logged later as hasPrevious and hasNext: previous is
        // assumed, and next is assumed unless the start timestamp is Long.MAX_VALUE.
        collection.RWCR8ajbLh = true;
        collection.xGfMAYD3kk_2 = startTs != Long.MAX_VALUE;
        // clear before local loading
        MessageBuffer buffer = collection.aNgOu9YURb_2;
        // The buffer is locked here and where the cached messages are read for the listener, so
        // the clear and the read cannot interleave.
        synchronized (buffer) {
            buffer.messages.clear();
        }
        final AtomicReference<Exception> error = new AtomicReference<>();
        try {
            // Throwing here sends the dispose error down the catch path, so the state is still set
            // and the listener still receives an error.
            if (collection.F8qdfC7KDZ() == CollectionState.DISPOSED) {
                throw new SendBirdException("Collection has been disposed.", 800600);
            }

            NoCl2ixJP3 repository = collection.REBH49npUj;
            // Cached messages around startTs, using the repository's two fields as parameters.
            List<Z8vx41w3mY> cachedList = NoCl2ixJP3.DAXN0HBf7c(startTs, repository.vZAIUmffYj, repository.yUlEn2vg80_4);
            Logger.logf("initialize::cachedList size: %s", cachedList.size());
            collection.aNgOu9YURb_2.addAll(cachedList);
        } catch (Exception e) {
            Logger.logError(e);
            error.set(e);
        } finally {
            collection.jlFRFHM5KJ(CollectionState.INITIALIZED_CACHE);
            TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        if (error.get() != null) {
                            // The stored exception is wrapped in a SendBirdException before it
                            // reaches the listener.
                            listener.onChannelsLoaded(null, new SendBirdException(error.get()));
                        } else {
                            MessageBuffer messageBuffer = collection.aNgOu9YURb_2;
                            List cachedMessages;
                            synchronized (messageBuffer) {
                                cachedMessages = CollectionUtils.toList(messageBuffer.messages);
                            }
                            listener.onChannelsLoaded(cachedMessages, null);
                        }
                    }
                }
            });
        }

        // Holds the merged message list and the filtered sent items for the posted runnable, since
        // locals assigned inside try cannot be read there.
        final AtomicReference<OWtl67Sl8g.jlFRFHM5KJ> result = new AtomicReference<>();
        final AtomicReference<SendBirdException> errorRef = new AtomicReference<>();
        try {
            if (collection.F8qdfC7KDZ() == CollectionState.DISPOSED) {
                throw new SendBirdException("Collection has been disposed.", 800600);
            }

            NoCl2ixJP3 repository = collection.REBH49npUj;
            Logger.log(">> MessageRepository::loadPreviousAndNext()");
            MessageApiResult apiResult = NoCl2ixJP3.iQYRwilBue(startTs, repository.vZAIUmffYj, repository.yUlEn2vg80_4);
            Logger.logf("initialize::apiList size: %s, policy: %s", apiResult.messages.size(), policy);

            // Only CACHE_AND_REPLACE_BY_API discards the cached messages, and other policies merge
            // the API messages on top of the cache.
            switch (policy) {
                case CACHE_AND_REPLACE_BY_API:
                    collection.aNgOu9YURb_2.clear();
                    break;
            }

            ArrayList messages = collection.aNgOu9YURb_2.merge(apiResult.messages);
            messages = OWtl67Sl8g.aNgOu9YURb(messages, apiResult.items);
            // The second part is apiResult.items passed through SentMessageFilter, and it is later
            // dispatched as EVENT_MESSAGE_SENT.
            result.set(new OWtl67Sl8g.jlFRFHM5KJ(messages, SentMessageFilter.filter(apiResult.items)));

            int size = collection.aNgOu9YURb_2.size();
            Logger.logf("params size: [%s,%s], count before/after: [%s/%s]",
                    collection.xgPBpldabL_2.yUlEn2vg80_4,
                    collection.xgPBpldabL_2.vZAIUmffYj,
                    collection.aNgOu9YURb_2.countBefore(startTs),
                    collection.aNgOu9YURb_2.countAfter(startTs));
            // Each flag is true only when the buffer is non-empty and holds at least the requested
            // count on that side of startTs. For example, with a previous size of 40, 40 messages
            // before startTs keep hasPrevious true, while 39 make it false.
            collection.RWCR8ajbLh = size > 0 && collection.aNgOu9YURb_2.countBefore(startTs) >= collection.xgPBpldabL_2.yUlEn2vg80_4;
            collection.xGfMAYD3kk_2 = size > 0 && collection.aNgOu9YURb_2.countAfter(startTs) >= collection.xgPBpldabL_2.vZAIUmffYj;
            Logger.logf("++ hasPrevious=%s, hasNext=%s", collection.RWCR8ajbLh, collection.xGfMAYD3kk_2);

            // When no next page is expected, messages after the latest buffered timestamp (0 for
            // an empty buffer) are fetched, merged and appended to the result list.
            if (!collection.xGfMAYD3kk_2) {
                Z8vx41w3mY latest = collection.aNgOu9YURb_2.getLatest();
                long nextTs = latest != null ? latest.mlvrn4BMyU : 0;
                ArrayList newMessages = collection.REBH49npUj.jlFRFHM5KJ(nextTs);
                newMessages = collection.aNgOu9YURb_2.merge(newMessages);
                if (!newMessages.isEmpty()) {
                    result.get().yUlEn2vg80.addAll(newMessages);
                }
                Logger.logf("-- list size = %s", newMessages.size());
                // The merge may have added messages, and size gates the range update below.
                size = collection.aNgOu9YURb_2.size(); // re-calculate size
            }

            if (size > 0) {
                // The two range holders receive the mlvrn4BMyU values of the oldest and latest
                // buffered messages.
                collection.mlvrn4BMyU.vZAIUmffYj(collection.aNgOu9YURb_2.getOldest().mlvrn4BMyU);
                collection.mqroZ5Ketj.vZAIUmffYj(collection.aNgOu9YURb_2.getLatest().mlvrn4BMyU);
            }
        } catch (Exception e) {
            Logger.logf("Failed from api: %s", e.getMessage());
            // On API failure the cache still sets the range. Both ends come from the buffer when
            // the chunk can expand over it. Otherwise a Long.MAX_VALUE start pins both ends to the
            // latest message, a 0 start pins both ends to the oldest, and any other start leaves
            // them unchanged.
            if (collection.aNgOu9YURb_2.size() > 0) {
                List<Z8vx41w3mY> messages = collection.aNgOu9YURb_2.getAll();
                MessageChunk chunk = collection.Z8vx41w3mY.aFMUNm7moj;
                if (chunk != null && chunk.canExpand(messages)) {
                    Logger.log("expanding syncedTs");
                    collection.mlvrn4BMyU.vZAIUmffYj(collection.aNgOu9YURb_2.getOldest().mlvrn4BMyU);
                    collection.mqroZ5Ketj.vZAIUmffYj(collection.aNgOu9YURb_2.getLatest().mlvrn4BMyU);
                } else {
                    if (collection.k1Spc8fWJz == Long.MAX_VALUE) {
                        Logger.log("setting syncedTs to latest message[%s, %s]. (sp=Long.MAX_VALUE)");
                        collection.mqroZ5Ketj.vZAIUmffYj(collection.aNgOu9YURb_2.getLatest().mlvrn4BMyU);
                        collection.mlvrn4BMyU.vZAIUmffYj(collection.aNgOu9YURb_2.getLatest().mlvrn4BMyU);
                    }
                    if (collection.k1Spc8fWJz == 0L) {
                        Logger.log("setting syncedTs to oldest message[%s, %s]. (sp=0)");
                        collection.mqroZ5Ketj.vZAIUmffYj(collection.aNgOu9YURb_2.getOldest().mlvrn4BMyU);
                        collection.mlvrn4BMyU.vZAIUmffYj(collection.aNgOu9YURb_2.getOldest().mlvrn4BMyU);
                    }
                }
            }

            // The error is recorded even after the range has been adjusted, so the listener still
            // sees the failure.
            errorRef.set(new SendBirdException(e));
        } finally {
            collection.jlFRFHM5KJ(CollectionState.INITIALIZED);
            // Runs after the INITIALIZED state is set and before the listener runnable is posted.
            collection.ByJ19TNgPq();
            TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                @Override
                public void run() {
                    // On failure the listener gets a null list and the error. On success it gets
                    // the result list, and the sent-event dispatch happens even with a null
                    // listener, provided the filtered items are non-empty.
                    if (errorRef.get() != null) {
                        if (listener != null) {
                            listener.onChannelsFailed(null, errorRef.get());
                        }
                    } else {
                        if (listener != null) {
                            listener.onChannelsFailed(result.get().yUlEn2vg80, null);
                        }
                        if (!result.get().vZAIUmffYj.isEmpty()) {
                            OWtl67Sl8g.k1Spc8fWJz(collection, ChatEventType.EVENT_MESSAGE_SENT, result.get().vZAIUmffYj);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reports the same 800100 error through both listener callbacks, one for each phase a normal
     * run would report.
     */
    public static final class AlreadyInitializedCallback implements ValueCallback2 {
        @Override
        public final void accept(@NonNull Object p) {
            GroupChannelListCallback listener = (GroupChannelListCallback) p;
            listener.onChannelsLoaded(null, new SendBirdException("MessageCollection is already initialized.", 800100));
            listener.onChannelsFailed(null, new SendBirdException("MessageCollection is already initialized.", 800100));
        }
    }
}
