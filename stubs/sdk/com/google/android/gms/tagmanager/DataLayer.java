/*
 * Stand-in for Google Tag Manager's data layer (play-services-tagmanager, not served): the
 * members the app calls. Pushed events are kept in memory (the newest 100); nothing is sent.
 */
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    private final List<Map<String, Object>> pushed = new ArrayList<>();

    /** Key, value, key, value... as one map. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public synchronized void pushEvent(String eventName, Map<String, ?> update) {
        Map<String, Object> event = new HashMap<>(update);
        event.put("event", eventName);
        pushed.add(event);
        if (pushed.size() > 100) {
            pushed.remove(0);
        }
    }
}
