/*
 * Starts CleverTap setup through AnalyticsUtils3.initCleverTap in a coroutine on a new
 * IO-dispatched scope, returning an empty Marker without waiting.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AnalyticsUtils3
import unnamed.AppUtil

class CtInitializer : Initializer<CtInitializer.Marker> {
    override fun create(context: Context): Marker {
        AppUtil.createScope(Dispatchers.IO).launch { AnalyticsUtils3.initCleverTap() }
        return Marker()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class Marker

}
