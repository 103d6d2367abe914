/*
 * Runnable that reports an argument error to a channels-list callback: no channels, no other
 * channels, hasMore false, no token, and an "Invalid arguments." exception with code 800110.
 */
package com.sendbird.android;

public final class InvalidArgsErrorRunnable implements Runnable {
  public final SendBird.ChannelsCallback callback;

  /**
   * The handler is stored through its ChannelsCallback type, which is all run needs.
   */
  public InvalidArgsErrorRunnable(ChannelsResultHandler callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    SendBirdException e = new SendBirdException("Invalid arguments.", 800110);
    callback.onChannelsLoaded(null, null, false, null, e);
  }
}
