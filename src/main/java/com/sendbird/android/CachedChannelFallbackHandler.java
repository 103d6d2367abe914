/*
 * Wraps a channel callback so that a failed fetch falls back to a cached channel. When the fetch
 * reports an error and a cached copy exists, the caller gets the cached channel with no error.
 * Otherwise the fetched channel and error pass through unchanged.
 */
package com.sendbird.android;

import android.util.Log;

import unnamed.Logger2;

public final class CachedChannelFallbackHandler implements GroupChannel.GroupChannelCallback {
  public final GroupChannel.GroupChannelCallback callback;
  public final GroupChannel cachedChannel;

  public CachedChannelFallbackHandler(GroupChannel.GroupChannelCallback callback, GroupChannel cachedChannel) {
    this.cachedChannel = cachedChannel;
    this.callback = callback;
  }

  @Override
  public void onResult(GroupChannel groupChannel, SendBirdException e) {
    Logger2.log("fetching channel from api error: %s, cachedChannel null: %s", Log.getStackTraceString(e), cachedChannel==null);
    // The cache only replaces the result on error; a successful fetch is never overridden, even
    // when a cached copy exists.
    if (e != null && cachedChannel != null) {
      Logger2.log("returning cached channel: %s", cachedChannel.channelUrl);
      // With a null callback the result is dropped, but the fallback branch still returns early.
      if (callback != null) {
        callback.onResult(cachedChannel, null);
      }
      return;
    }

    if (callback != null) {
      callback.onResult(groupChannel, e);
    }
  }
}
