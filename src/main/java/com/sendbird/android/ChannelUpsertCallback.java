/*
 * An action that upserts one channel through a MessageDao and returns that same channel, which
 * upsertChannel hands back; the channel must be a GroupChannel.
 */
package com.sendbird.android;

import unnamed.MessageDao;

public final class ChannelUpsertCallback implements CollectionAction.Action {
  public final BaseChannel channel;

  public ChannelUpsertCallback(BaseChannel channel) {
    this.channel = channel;
  }

  @Override
  public Object apply(Object dao) {
    ((MessageDao) dao).upsert((GroupChannel) channel);
    return channel;
  }
}
