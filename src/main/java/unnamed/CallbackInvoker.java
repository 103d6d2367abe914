/*
 * Event that calls onSeekBackComplete on the listener it is given, cast to PlayerEventListener.
 */
package unnamed;

public final class CallbackInvoker
    implements ListenerSet.Event {
  @Override
  public final void invoke(Object listener) {
    ((PlayerEventListener) listener).onSeekBackComplete();
  }

  public CallbackInvoker(PlayerEventListener.EventInfo eventInfo, int index) {}
}
