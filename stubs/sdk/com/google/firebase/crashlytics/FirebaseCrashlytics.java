/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): the
 * members the app calls. Nothing is sent anywhere: custom keys, log lines and recorded exceptions
 * are kept in memory (the newest 100 of each list) and written to the Android log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final int KEEP = 100;
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new HashMap<>();
    private final List<String> logLines = new ArrayList<>();
    private final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void log(String message) {
        keep(logLines, message);
        Log.i(TAG, String.valueOf(message));
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        keep(recorded, throwable);
        Log.w(TAG, "recorded: " + throwable);
    }

    private static <T> void keep(List<T> list, T item) {
        list.add(item);
        if (list.size() > KEEP) {
            list.remove(0);
        }
    }
}
