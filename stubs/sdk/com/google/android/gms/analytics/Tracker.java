/*
 * Stand-in for a Google Analytics tracker (play-services-analytics-impl, not served): the members
 * the app calls. Fields are kept; a hit is written to the Android log and not sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    public void send(Map<String, String> hit) {
        Log.d("GoogleAnalytics", String.valueOf(hit));
    }
}
