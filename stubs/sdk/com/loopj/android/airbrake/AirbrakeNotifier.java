/*
 * Stand-in for the Android Airbrake notifier (com.loopj.android.airbrake, not served): the
 * members the app calls. The error service can't be had, so nothing is sent: each notice is
 * written to the Android log and the newest 50 are kept in memory.
 */
package com.loopj.android.airbrake;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AirbrakeNotifier {
    private static final String TAG = "AirbrakeNotifier";
    private static final int KEEP = 50;
    private static final List<String> notices = new ArrayList<>();

    private static String environment;

    private AirbrakeNotifier() {
    }

    /** Registers the notifier for the environment; nothing is sent, so the key is not used. */
    public static void register(Context context, String apiKey, String environmentName) {
        environment = environmentName;
        Log.d(TAG, "Registered and ready to handle exceptions.");
    }

    /** Sends the notices kept from an earlier run: none are kept on disk here. */
    public static void flush() {
    }

    public static void notify(Throwable error, Map<String, ?> metaData) {
        String notice = environment + ": " + error + (metaData == null ? "" : " " + metaData);
        synchronized (notices) {
            notices.add(notice);
            if (notices.size() > KEEP) {
                notices.remove(0);
            }
        }
        Log.w(TAG, notice);
    }
}
