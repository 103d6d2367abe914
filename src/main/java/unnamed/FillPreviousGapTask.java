/*
 * Runnable that fills a gap of older messages in a MessageCollection, working back from startTs
 * toward endTs. Each pass can take up to 100 messages from the repository. If REBH49npUj does not
 * report endTs reached, the pass loads a further page of size yUlEn2vg80_4 before the oldest
 * timestamp, merges and re-sorts it, and updates the collection's RWCR8ajbLh flag. The batch is
 * filtered, combined with the reported changes, and handed to the collection as MESSAGE_FILL and
 * EVENT_MESSAGE_SENT events through posted Runnables.
 */
package unnamed;

import com.sendbird.android.MessageCollection;
import com.sendbird.android.MessageRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FillPreviousGapTask implements Runnable {
    public final MessageCollection collection;
    public final long startTs;
    public final boolean fromCache;
    public final long endTs;

    public FillPreviousGapTask(long startTs, long endTs, MessageCollection messageCollection, boolean fromCache) {
        this.collection = messageCollection;
        this.startTs = startTs;
        this.fromCache = fromCache;
        this.endTs = endTs;
    }

    @Override
    public final void run() {
        // currentTs starts at startTs and moves to the oldest timestamp of each non-empty batch,
        // so the next cached read starts before it.
        long currentTs = this.startTs;
        try {
            boolean reachedEndTs;
            do {
                List messages = new ArrayList<>();
                List<com.sendbird.android.yQd51pxD4k> changes = new ArrayList<>();
                // With fromCache false both lists stay empty, so the check below sees no messages.
                if (this.fromCache) {
                    MessageRepository messageRepository = this.collection.REBH49npUj;
                    SdkLogger.debugFormat("fillPreviousGap, startTs=%s", currentTs);
                    SdkLogger.debug(">> MessageRepository::loadPreviousWithoutCache()");
                    LoadResult cachedResult = messageRepository.xgPBpldabL(100, currentTs, true, false);
                    SdkLogger.debugFormat(">> MessageCollection::fillPreviousGap(). fillPreviousGap fromCache: %s, size: %s", cachedResult.fromCache, cachedResult.messages.size());
                    messages = cachedResult.messages;
                    changes = cachedResult.changes;
                }
                reachedEndTs = MessageCollection.REBH49npUj(messages, this.endTs);
                if (!reachedEndTs) {
                    long oldestTs = MessageCollection.kErDvHR9sT(messages);
                    // A Long.MAX_VALUE result from kErDvHR9sT falls back to endTs as the anchor
                    // for the page request.
                    if (oldestTs == Long.MAX_VALUE) {
                        oldestTs = this.endTs;
                    }
                    MessageCollection messageCollection = this.collection;
                    MessageRepository messageRepository2 = messageCollection.REBH49npUj;
                    int previousSize = messageCollection.xgPBpldabL_2.yUlEn2vg80_4;
                    SdkLogger.debug(">> MessageRepository::loadPreviousWithoutCache()");
                    LoadResult loadResult = messageRepository2.xgPBpldabL(previousSize, oldestTs, true, false);
                    SdkLogger.debugFormat(">> MessageCollection::fillPreviousGap(). loadPreviousWithoutCache fromCache: %s, size: %s", loadResult.fromCache, loadResult.messages.size());
                    List<com.sendbird.android.Z8vx41w3mY> list = loadResult.messages;
                    changes.addAll(loadResult.changes);
                    if (!list.isEmpty()) {
                        messages.addAll(list);
                        // The comparator from aNgOu9YURb_2 restores one order over the cached and
                        // newly loaded messages.
                        Collections.sort(messages, messageCollection.aNgOu9YURb_2.yUlEn2vg80);
                    }
                    int loadedCount = com.sendbird.android.CkKZSKuIxa.F8qdfC7KDZ(list, oldestTs);
                    // RWCR8ajbLh becomes true only when the counted page fills the requested size:
                    // with size 30, a count of 30 gives true and a count of 12 gives false.
                    messageCollection.RWCR8ajbLh = loadedCount >= messageCollection.xgPBpldabL_2.yUlEn2vg80_4;
                    SdkLogger.debugFormat("hasPrevious: %s, prevSize: %s, param size: %s", messageCollection.RWCR8ajbLh, loadedCount, messageCollection.xgPBpldabL_2.yUlEn2vg80_4);
                }
                if (!messages.isEmpty()) {
                    currentTs = MessageCollection.kErDvHR9sT(messages);
                    this.collection.mlvrn4BMyU.DAXN0HBf7c(currentTs);
                }
                ArrayList filteredMessages = this.collection.aNgOu9YURb_2.mlvrn4BMyU(messages);
                ArrayList updatedMessages = MessageCollection.aNgOu9YURb(filteredMessages, changes);
                if (!updatedMessages.isEmpty()) {
                    // Both event deliveries are wrapped in Runnables handed to
                    // TTUtgHGbtj.aNgOu9YURb rather than called here directly.
                    com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                        @Override
                        public final void run() {
                            MessageCollection.vLskkcEOI2(FillPreviousGapTask.this.collection, CollectionEventSource.MESSAGE_FILL, updatedMessages);
                        }
                    });
                }
                ArrayList sentMessages = SentMessageFilter.filterMapToSentMessages(changes);
                if (!sentMessages.isEmpty()) {
                    com.sendbird.android.TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                        @Override
                        public final void run() {
                            MessageCollection.k1Spc8fWJz(FillPreviousGapTask.this.collection, CollectionEventSource.EVENT_MESSAGE_SENT, sentMessages);
                        }
                    });
                }
            } while (reachedEndTs);
        } catch (Exception e) {
            // Any exception ends all passes and is only logged, not rethrown.
            SdkLogger.error(e);
        }
    }
}
