/*
 * Casts the event argument to PlayerEventListener and calls onCommandsUpdated; the constructor
 * ignores its arguments and stores nothing.
 */
package unnamed;

public final class CallbackInvoker2 implements ListenerEvents.Callback2 {

  public CallbackInvoker2(int i, PlayerEventListener.PositionInfo positionInfo, boolean z) {
  }

  @Override
  public final void invoke(Object obj) {
    ((PlayerEventListener) obj).onCommandsUpdated();
  }
}
