/*
 * A ListenerSet event whose invoke casts the given listener to PlayerEventListener and calls
 * onTimelineChangedLegacy.
 */
package unnamed;

public final class ListenerAdapter implements ListenerSet.Event {

    // The arguments are not used.
    public ListenerAdapter(int index, PlayerEventListener.EventDetails details, boolean flag) {}

    @Override
    public void invoke(Object eventListener) {
        ((PlayerEventListener) eventListener).onTimelineChangedLegacy();
    }
}
