/*
 * Event for a listener set: invoke casts each listener to PlayerEventListener and calls three of
 * its callbacks in a fixed order.
 */
package unnamed;

public final class ConfigureActionInvoker implements ListenerSet.Event {
   @Override
   public final void invoke(Object listenerObject) {
      PlayerEventListener listener = (PlayerEventListener)listenerObject;
      listener.onSeekStateLegacy();
      listener.onIsPlayingChanged();
      listener.onAudioSessionLegacy();
   }

   public ConfigureActionInvoker(PlayerEventListener.EventTime eventTime, String name, long timestampMs, long durationMs) {
   }
}
