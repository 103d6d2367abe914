/*
 * Starts logger setup in a coroutine on a new IO-dispatched scope during App Startup, and returns
 * a LoggerFlag immediately without waiting for it.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.LoggerInitCoroutine

class AELoggerInitializer : Initializer<AELoggerInitializer.LoggerFlag> {
    override fun create(context: Context): LoggerFlag {

        AppUtil.createScope(Dispatchers.IO).launch{ LoggerInitCoroutine() }
        return LoggerFlag()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * enabled becomes true as soon as create builds the flag, before LoggerInitCoroutine finishes,
     * so it shows that the initializer ran, not that logging is ready.
     */
    class LoggerFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
