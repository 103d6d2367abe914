/*
 * An action that deletes every stored message of one channel URL through a MessageDao2 and returns
 * the DAO's result; deleteChannel runs it on the message data source.
 */
package com.sendbird.android;

import unnamed.MessageDao2;

public final class ChannelUrlQuery implements CollectionAction.Action {
  public final String channelUrl;

  public ChannelUrlQuery(String channelUrl) {
    this.channelUrl = channelUrl;
  }

  @Override
  public Object apply(Object dao) {
    return ((MessageDao2) dao).deleteByChannelUrl(channelUrl);
  }
}
