package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import com.koushikdutta.ion.Ion

class IonInitializer : Initializer<IonInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        // Runs synchronously during startup, unlike the coroutine initializers; Ion's default
        // instance logs under tag "MyLogs" from level 3 (DEBUG).
        Ion.getDefault(context).configure().setLogging("MyLogs", 3)

        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
