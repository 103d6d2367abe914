/*
 * Starts CrashlyticsInitCoroutine on a new IO-dispatched scope and returns an empty Marker at
 * once, so startup never blocks on Crashlytics setup.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.CrashlyticsInitCoroutine

class CrashlyticsInitializer : Initializer<CrashlyticsInitializer.Marker> {
    override fun create(context: Context): Marker {
        AppUtil.createScope(Dispatchers.IO).launch{ CrashlyticsInitCoroutine() }
        return Marker()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * Stateless result type; unlike the flag classes elsewhere, it records nothing about whether
     * create ran.
     */
    class Marker
}
