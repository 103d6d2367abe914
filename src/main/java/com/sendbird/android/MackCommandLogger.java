/*
 * Shared stateless callback that only logs the outcome of sending a MACK command: the error
 * message if there is one, otherwise "OK".
 */
package com.sendbird.android;

import unnamed.Logger2;

/**
 * Logs the result of sending a MACK command.
 */
public final class MackCommandLogger implements SendRequest.Callback {
  public static final MackCommandLogger INSTANCE = new MackCommandLogger();

  @Override
  public void onResult(SendRequest request, boolean statusSucceed, SendBirdException error) {
    // An error whose message is null is also logged as "OK", and statusSucceed is never consulted.
    Logger2.print("sendCommand(MACK) => " + (error != null && error.getMessage() != null ? error.getMessage() : "OK"));
  }
}
