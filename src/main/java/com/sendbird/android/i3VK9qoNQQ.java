/*
 * Brings a message collection's cached messages in line with the server and runs as a task. It
 * first makes a preparatory call on the collection, and the run ends if that call throws. If the
 * cache is empty, it loads messages around the base timestamp, records the oldest and latest
 * timestamps, sets the hasPrevious and hasNext flags, and posts fill and sent events. If the cache
 * is not empty, it asks the repository whether a huge gap lies between the cached range and the
 * recorded bounds. It then either posts a gap-complete task or merges the returned messages and
 * keeps filling both sides, and only the no-gap paths set the collection's vLskkcEOI2 flag to
 * true.
 */
package com.sendbird.android;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatEventType;
import unnamed.FillMessagesTask;
import unnamed.GapCompleteTask;
import unnamed.HugeGapResult;
import unnamed.Logger2;
import unnamed.MessageLoadResult;
import unnamed.MessageSentDispatcher;
import unnamed.SentMessageFilter;

public final class i3VK9qoNQQ implements Runnable {
    public final OWtl67Sl8g eeCMkibgkg;

    public i3VK9qoNQQ(OWtl67Sl8g messageCollection) {
        this.eeCMkibgkg = messageCollection;
    }

    @Override
    public final void run() {
        Pair resultPair;
        // A SendBirdException here abandons the run before any loading, and vLskkcEOI2 keeps
        // whatever value it had.
        try {
            this.eeCMkibgkg.xgPBpldabL();
        } catch (SendBirdException e) {
            return;
        }
        if (this.eeCMkibgkg.aNgOu9YURb_2.vLskkcEOI2() <= 0) {
            // Nothing cached yet: load around the base timestamp, retrying up to three times on failure.
            OWtl67Sl8g messageCollection = this.eeCMkibgkg;
            long baseTs = messageCollection.k1Spc8fWJz;
            Logger2.logFormat("fillPreviousAndNextBlocking(). baseTs: %s", Long.valueOf(baseTs));
            // retry grows on every exception, but the loop also ends once results is non-null, so
            // an attempt that throws after the load, or one that returns an empty list, is not
            // repeated; three loads that throw end the loop with results still null.
            int retry = 0;
            List<Z8vx41w3mY> results = null;
            do {
                try {
                    NoCl2ixJP3 messageRepository = messageCollection.REBH49npUj;
                    Logger2.log(">> MessageRepository::loadPreviousAndNext()");
                    MessageLoadResult pair = NoCl2ixJP3.iQYRwilBue(baseTs, messageRepository.vZAIUmffYj, messageRepository.yUlEn2vg80_4);
                    Logger2.logFormat("fillPreviousAndNextBlocking(). messagesSize: %s", Integer.valueOf(pair.messages.size()));
                    results = pair.messages;
                    if (!results.isEmpty()) {
                        long jOldestTs = OWtl67Sl8g.kErDvHR9sT(results);
                        long jLatestTs = OWtl67Sl8g.gCVa3kcuVT(results);
                        Logger2.logFormat("fillPreviousAndNextBlocking(). oldestTS: %s, latestTs: %s", Long.valueOf(jOldestTs), Long.valueOf(jLatestTs));
                        // Both bounds come from this batch before it is merged into the cache, and
                        // the gap branch of later runs compares the cached range against them.
                        messageCollection.mlvrn4BMyU.DAXN0HBf7c(jOldestTs);
                        messageCollection.mqroZ5Ketj.F8qdfC7KDZ(jLatestTs);
                        List<Z8vx41w3mY> messages = pair.messages;
                        ArrayList list = messageCollection.aNgOu9YURb_2.mlvrn4BMyU(messages);
                        int size = messageCollection.aNgOu9YURb_2.vLskkcEOI2();
                        // hasPrevious needs a non-empty cache and a value from jlFRFHM5KJ(baseTs)
                        // of at least xgPBpldabL_2.yUlEn2vg80_4; with a threshold of 40, a value
                        // of 40 gives true and 39 gives false, and hasNext below uses u8DNSCV9wE
                        // and vZAIUmffYj the same way.
                        messageCollection.RWCR8ajbLh = size > 0 && messageCollection.aNgOu9YURb_2.jlFRFHM5KJ(baseTs) >= messageCollection.xgPBpldabL_2.yUlEn2vg80_4;
                        messageCollection.xGfMAYD3kk_2 = size > 0 && messageCollection.aNgOu9YURb_2.u8DNSCV9wE(baseTs) >= messageCollection.xgPBpldabL_2.vZAIUmffYj;
                        Logger2.logFormat("++ hasPrevious=%s, hasNext=%s", Boolean.valueOf(messageCollection.RWCR8ajbLh), Boolean.valueOf(messageCollection.xGfMAYD3kk_2));
                        // Only the merged entries that pass the filter against the load's events
                        // are posted as a fill; an empty result posts nothing, and the
                        // sent-message events below follow the same rule.
                        ArrayList arrayListFilterNew = OWtl67Sl8g.aNgOu9YURb(list, pair.events);
                        if (!arrayListFilterNew.isEmpty()) {
                            TTUtgHGbtj.aNgOu9YURb(new FillMessagesTask(messageCollection, arrayListFilterNew));
                        }
                        ArrayList arrayListFilterMapToSentMessages = SentMessageFilter.filterMapToSentMessages(pair.events);
                        if (!arrayListFilterMapToSentMessages.isEmpty()) {
                            TTUtgHGbtj.aNgOu9YURb(new MessageSentDispatcher(messageCollection, arrayListFilterMapToSentMessages));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    retry++;
                }
                Logger2.logFormat("++ results size=%s, retry count=%s", Integer.valueOf(results == null ? -1 : results.size()), Integer.valueOf(retry));
            } while (results == null && retry < 3);
            // Reached whether the load succeeded or all three attempts failed.
            this.eeCMkibgkg.vLskkcEOI2.set(true);
            return;
        }
        long jOldestTs2 = this.eeCMkibgkg.mlvrn4BMyU.yUlEn2vg80();
        long jLatestTs2 = this.eeCMkibgkg.mqroZ5Ketj.yUlEn2vg80();
        long firstTs = this.eeCMkibgkg.aNgOu9YURb_2.REBH49npUj().mlvrn4BMyU;
        // Without a next page the upper bound is Long.MAX_VALUE, and the check below is then true
        // through its first operand anyway.
        long lastTs = this.eeCMkibgkg.xGfMAYD3kk_2 ? this.eeCMkibgkg.aNgOu9YURb_2.xgPBpldabL().mlvrn4BMyU : Long.MAX_VALUE;
        // A gap remains on at least one side of the cached range.
        if (!this.eeCMkibgkg.xGfMAYD3kk_2 || jOldestTs2 > firstTs || jLatestTs2 < lastTs) {
            try {
                u8DNSCV9wE channel = this.eeCMkibgkg.Z8vx41w3mY;
                int prevCount;
                // prevCount is kept in its own variable because it is needed again after the call,
                // to judge whether the older side returned as many messages as were requested.
                dGCq2duAeU hugeGapParams = new dGCq2duAeU(channel.yUlEn2vg80_4, channel.F8qdfC7KDZ(), firstTs, jOldestTs2,
                        prevCount = this.eeCMkibgkg.aNgOu9YURb_2.jlFRFHM5KJ(jOldestTs2), jLatestTs2, lastTs,
                        this.eeCMkibgkg.aNgOu9YURb_2.u8DNSCV9wE(jLatestTs2));
                resultPair = this.eeCMkibgkg.REBH49npUj.yUlEn2vg80(hugeGapParams);
                Logger2.logFormat("checkHugeGapAndFillGap(). hugeGap: %s, hasMore: [%s, %s], size: [%s, %s]", resultPair.first, ((HugeGapResult) resultPair.second).hasPrevMore, ((HugeGapResult) resultPair.second).hasNextMore, Integer.valueOf(((HugeGapResult) resultPair.second).olderMessages.size()), Integer.valueOf(((HugeGapResult) resultPair.second).newerMessages.size()));
                // When the pair's first element is true, nothing is merged here: a GapCompleteTask
                // is posted only if the collection's DAXN0HBf7c check passes, and vLskkcEOI2 stays
                // unset in both cases.
                if (((Boolean) resultPair.first).booleanValue()) {
                    OWtl67Sl8g messageCollection2 = this.eeCMkibgkg;
                    if (messageCollection2.DAXN0HBf7c()) {
                        TTUtgHGbtj.aNgOu9YURb(new GapCompleteTask(messageCollection2));
                        return;
                    }
                    return;
                }
                HugeGapResult hugeGapResult = (HugeGapResult) resultPair.second;
                if (!hugeGapResult.olderMessages.isEmpty()) {
                    long jOldestTs3 = OWtl67Sl8g.kErDvHR9sT(hugeGapResult.olderMessages);
                    this.eeCMkibgkg.mlvrn4BMyU.DAXN0HBf7c(jOldestTs3);
                    Logger2.logFormat("requested: %s, received: %s", Integer.valueOf(prevCount), Integer.valueOf(hugeGapResult.olderMessages.size()));
                    // The flag can only be raised here: with prevCount 30, receiving 30 or more
                    // older messages sets hasPrevious to true, while 29 leaves its current value
                    // unchanged.
                    if (hugeGapResult.olderMessages.size() >= prevCount) {
                        Logger2.log("changing hasPrevious");
                        this.eeCMkibgkg.RWCR8ajbLh = true;
                    }
                }
                if (!hugeGapResult.newerMessages.isEmpty()) {
                    long jLatestTs3 = OWtl67Sl8g.gCVa3kcuVT(hugeGapResult.newerMessages);
                    this.eeCMkibgkg.mqroZ5Ketj.F8qdfC7KDZ(jLatestTs3);
                }
                // Newer messages go before older ones in the combined list handed to the cache.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(hugeGapResult.newerMessages);
                arrayList.addAll(hugeGapResult.olderMessages);
                ArrayList arrayListPrepare = this.eeCMkibgkg.aNgOu9YURb_2.mlvrn4BMyU(arrayList);
                final ArrayList arrayListFilterNew2 = OWtl67Sl8g.aNgOu9YURb(arrayListPrepare, hugeGapResult.events);
                if (!arrayListFilterNew2.isEmpty()) {
                    TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                        @Override
                        public final void run() {
                            OWtl67Sl8g.vLskkcEOI2(i3VK9qoNQQ.this.eeCMkibgkg, ChatEventType.MESSAGE_FILL, arrayListFilterNew2);
                        }
                    });
                }
                final ArrayList arrayListFilterMapToSentMessages2 = SentMessageFilter.filterMapToSentMessages(hugeGapResult.events);
                if (!arrayListFilterMapToSentMessages2.isEmpty()) {
                    TTUtgHGbtj.aNgOu9YURb(new Runnable() {
                        @Override
                        public final void run() {
                            OWtl67Sl8g.k1Spc8fWJz(i3VK9qoNQQ.this.eeCMkibgkg, ChatEventType.EVENT_MESSAGE_SENT, arrayListFilterMapToSentMessages2);
                        }
                    });
                }
                // The two calls receive the freshly recorded latest and oldest bounds, the fixed
                // range ends lastTs and firstTs, and the result's hasNextMore and hasPrevMore
                // flags.
                OWtl67Sl8g.mlvrn4BMyU(this.eeCMkibgkg.mqroZ5Ketj.yUlEn2vg80(), lastTs, this.eeCMkibgkg, hugeGapResult.hasNextMore);
                OWtl67Sl8g.mqroZ5Ketj(this.eeCMkibgkg.mlvrn4BMyU.yUlEn2vg80(), firstTs, this.eeCMkibgkg, hugeGapResult.hasPrevMore);
                return;
            } catch (SendBirdException e2) {
                Logger2.log("hugegap exception: " + e2);
                Logger2.log("Manually filling gap.");
                OWtl67Sl8g messageCollection3 = this.eeCMkibgkg;
                OWtl67Sl8g.mlvrn4BMyU(messageCollection3.mqroZ5Ketj.yUlEn2vg80(), lastTs, messageCollection3, true);
                OWtl67Sl8g messageCollection4 = this.eeCMkibgkg;
                OWtl67Sl8g.mqroZ5Ketj(messageCollection4.mlvrn4BMyU.yUlEn2vg80(), firstTs, messageCollection4, true);
                return;
            }
        }
        // Reached only when a next page exists and the recorded bounds already cover firstTs and
        // lastTs.
        Logger2.log("checkHugeGapAndFillGap(). messages synced. concat event messages");
        this.eeCMkibgkg.vLskkcEOI2.set(true);
    }
}
