/*
 * An action that deletes one message by its ID through a MessageDao2 and returns the DAO's result;
 * any other dao type fails the cast.
 */
package com.sendbird.android;

import unnamed.MessageDao2;

public final class ChannelTimestampQuery implements CollectionAction.Action {
  public final long messageId;

  public ChannelTimestampQuery(long messageId) {
    this.messageId = messageId;
  }

  @Override
  public Object apply(Object dao) {
    return ((MessageDao2) dao).deleteMessageById(messageId);
  }
}
