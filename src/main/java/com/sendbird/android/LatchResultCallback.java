/*
 * Bridges an asynchronous channels-list callback to a waiting thread. The caller supplies shared
 * holders and a latch, waits on the latch, then reads what the callback filled in. On error only
 * the error holder is set. On success the token, has-more flag and both channel lists are filled,
 * and the error holder is left alone.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatchResultCallback implements SendBird.ChannelsCallback {
  public final AtomicReference tokenRef;
  public final AtomicReference errorRef;
  public final CountDownLatch latch;
  public final List resultChannels;
  public final List resultOtherChannels;
  public final AtomicBoolean hasMoreRef;

  public LatchResultCallback(AtomicReference errorRef, AtomicReference tokenRef, AtomicBoolean hasMoreRef, ArrayList resultChannels, ArrayList resultOtherChannels, CountDownLatch latch) {
    this.errorRef = errorRef;
    this.tokenRef = tokenRef;
    this.hasMoreRef = hasMoreRef;
    this.resultChannels = resultChannels;
    this.resultOtherChannels = resultOtherChannels;
    this.latch = latch;
  }

  @Override
  public void onChannelsLoaded(ArrayList channels, ArrayList otherChannels, boolean hasMore, String token, SendBirdException e) {
    try {
      if (e != null) {
        errorRef.set(e);
        return;
      }

      tokenRef.set(token);
      hasMoreRef.set(hasMore);
      resultChannels.addAll(channels);
      resultOtherChannels.addAll(otherChannels);
    } finally {
      latch.countDown();
    }
  }
}
