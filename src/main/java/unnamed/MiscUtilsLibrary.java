package unnamed;

// Library code that was merged into MiscUtils (an ExoPlayer load-error event and a Firebase
// encoder's annotation map): the served libraries hold it, so it is kept aside here and not
// compiled.

import java.io.IOException;
import java.util.HashMap;

/**
 * Holds small static helpers; invoke forwards the event only to a PlayerEventListener, and any
 * other listener throws ClassCastException.
 */
public final class MiscUtilsLibrary implements ListenerEvents.Event
{

    public static HashMap createClassMap(Class clazz, ClassBinding pkc)
    {
        HashMap map = new HashMap();
        map.put(clazz, pkc);
        return map;
    }

    @Override
    public void invoke(Object listener)
    {
        ((PlayerEventListener) listener).onLoadError();
    }

    public MiscUtilsLibrary(PlayerEventListener.EventInfo eventInfo, LoadDetails loadDetails, MediaDetails mediaDetails, IOException error, boolean canceled) {
    }
}
