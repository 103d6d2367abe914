/*
 * Stand-in for the Sendbird chat SDK's client (com.sendbird.android.ChatClient), which is not served:
 * only its connectivity receiver, which the app registers at start (NetworkReceiverInitializer).
 * The stand-in's chat is local (SendBird), so a change of network has no connection to restore.
 */
package com.sendbird.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public final class ChatClient {

    private ChatClient() {
    }

    /** Told of Wi-Fi, connectivity and airplane-mode changes. */
    public static final class NetworkChangeReceiver extends BroadcastReceiver {
        private final ConnectivityManager connectivityManager;

        public NetworkChangeReceiver(ConnectivityManager connectivityManager) {
            this.connectivityManager = connectivityManager;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Nothing to reconnect: the local chat keeps its state across network changes.
        }
    }
}
