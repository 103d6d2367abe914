/*
 * Launches airbrakeInit with the startup context on a new IO-dispatched scope and returns at once,
 * so startup does not wait for it.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.airbrakeInit

class AbInitializer : Initializer<AbInitializer.AbFlag> {
    override fun create(context: Context): AbFlag {
        AppUtil.createScope(Dispatchers.IO).launch { airbrakeInit(context) }
        return AbFlag()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * AbFlag's init block sets enabled, so it is already true when create returns, even while
     * airbrakeInit is still running.
     */
    class AbFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false }}

}
