/*
 * Handles the outcome of refreshing a message collection's channel. Two specific error codes, or a
 * channel whose state is NONE, are reported to the collection as a deletion. Any other success
 * dispatches a channel-changelog event.
 */
package com.sendbird.android;

import unnamed.ChatEventType;
import unnamed.Logger2;

public final class ChannelChangelogHandler implements GroupChannel.GroupChannelCallback {
  public final MessageCollection collection;

  public ChannelChangelogHandler(MessageCollection collection) {
    this.collection = collection;
  }

  @Override
  public void onResult(GroupChannel channel, SendBirdException e) {
    if (e != null) {
      Logger2.log(">> MessageCollection::checkChanges(). e: %s", e.code);
      // Only these two codes count as deletion; any other error is logged and otherwise ignored.
      if (e.code == 400108 || e.code == 400201) {
        collection.notifyChannelDeleted(ChatEventType.CHANNEL_CHANGELOG);
      }
      return;
    }

    // The check reads the collection's own channel, not the channel object passed to this
    // callback.
    if (collection.channel.state == Participant.State.NONE) {
      collection.notifyChannelDeleted(ChatEventType.CHANNEL_CHANGELOG);
    } else {
      collection.dispatch(ChatEventType.CHANNEL_CHANGELOG, collection.channel);
    }
  }
}
