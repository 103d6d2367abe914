/*
 * Handles three callbacks for one message collection, which it casts to OWtl67Sl8g. One callback
 * does nothing and another clears the collection's vLskkcEOI2 flag. F8qdfC7KDZ checks for changes:
 * a channel that is not joined only gets a refresh task, while a joined one starts a change-log
 * load on the io pool, runs a channel-first sync, calls ByJ19TNgPq and may queue the gap-filling
 * i3VK9qoNQQ.
 */
package com.sendbird.android;

import java.util.concurrent.ExecutorService;

import unnamed.CollectionRefreshTask;
import unnamed.Logger2;
import unnamed.MessageSyncManager;
import unnamed.ThreadPools;

public final class kErDvHR9sT implements TTUtgHGbtj.xgPBpldabL {
    public final xGfMAYD3kk yUlEn2vg80_4;

    public kErDvHR9sT(xGfMAYD3kk collection) {
        this.yUlEn2vg80_4 = collection;
    }

    @Override
    public final void vZAIUmffYj() {
    }

    @Override
    public final void F8qdfC7KDZ() {
        final OWtl67Sl8g messageCollection = (OWtl67Sl8g) this.yUlEn2vg80_4;
        rRQx9G5Et3 channel = messageCollection.Z8vx41w3mY;
        Logger2.logFormat(">> MessageCollection::checkChanges(), memberState: %s", channel.Sw1qISTYcq);
        if (channel.Sw1qISTYcq != KPAKDSa8i9.yUlEn2vg80.JOINED) {
            TTUtgHGbtj.aNgOu9YURb(new CollectionRefreshTask(messageCollection));
            return;
        }
        String str = channel.yUlEn2vg80_4;
        gAZDk72b8k changelogHandler = new gAZDk72b8k(messageCollection);
        qBOLtIvkoD channelLoader = new qBOLtIvkoD(changelogHandler, str, true);
        ExecutorService executorService = ThreadPools.io;
        executorService.execute(channelLoader);
        MessageSyncManager.INSTANCE.runChannelFirst(channel);
        messageCollection.ByJ19TNgPq();
        Logger2.log("checkHugeGapAndFillGap()");
        hRswiB6Npj taskQueue = messageCollection.l6BZxWyjBs;
        // The gap filler is queued only when both the task queue's check and the collection's
        // DAXN0HBf7c check pass.
        if (taskQueue.yUlEn2vg80() && messageCollection.DAXN0HBf7c()) {
            taskQueue.submit(new i3VK9qoNQQ(messageCollection));
        }
    }

    @Override
    public final void yUlEn2vg80() {
        ((OWtl67Sl8g) this.yUlEn2vg80_4).vLskkcEOI2.set(false);
    }
}
