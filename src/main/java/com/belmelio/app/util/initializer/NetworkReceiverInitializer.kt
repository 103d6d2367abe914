/*
 * Registers a ChatClient.NetworkChangeReceiver for Wi-Fi state, connectivity and airplane-mode
 * broadcasts on the startup context. This happens synchronously in create, so the receiver is in
 * place before create returns.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import android.content.IntentFilter
import androidx.startup.Initializer
import android.net.ConnectivityManager
import com.sendbird.android.ChatClient

class NetworkReceiverInitializer : Initializer<NetworkReceiverInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        // All three actions share one filter, so any of them is delivered to the same receiver
        // instance.
        val filt = IntentFilter("android.net.wifi.WIFI_STATE_CHANGED")
        filt.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filt.addAction("android.intent.action.AIRPLANE_MODE")

        // The ConnectivityManager is cast to a nullable type, so the receiver is still built if
        // the service lookup returns null.
        val receivex = ChatClient.NetworkChangeReceiver(
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        )
        // Registered on the context that App Startup passes in, so the receiver stays registered
        // as long as that context lives.
        context.registerReceiver(receivex, filt)

        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
