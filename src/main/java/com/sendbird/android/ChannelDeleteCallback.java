/*
 * An action that deletes the rows for one channel URL through a MessageDao and returns the DAO's
 * result; deleteChannel runs it for group channels.
 */
package com.sendbird.android;

import unnamed.MessageDao;

public final class ChannelDeleteCallback implements CollectionAction.Action {
  public final String channelUrl;

  public ChannelDeleteCallback(String channelUrl) {
    this.channelUrl = channelUrl;
  }

  @Override
  public Object apply(Object dao) {
    return ((MessageDao) dao).delete(channelUrl);
  }
}
