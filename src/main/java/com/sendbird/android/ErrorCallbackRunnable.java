/*
 * Runnable that reports an argument error to a channel callback, delivering a null channel with an
 * "Invalid arguments." exception carrying code 800110; the callback must be non-null.
 */
package com.sendbird.android;

public final class ErrorCallbackRunnable implements Runnable {
  public final GroupChannel.GroupChannelCallback callback;

  public ErrorCallbackRunnable(GroupChannel.GroupChannelCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.onResult(null, new SendBirdException("Invalid arguments.", 800110));
  }
}
