/*
 * Starts initSendbird(context) in a coroutine on a new IO-dispatched scope and returns an empty
 * Marker at once, so startup does not wait for it.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.initSendbird

class SBInitializer : Initializer<SBInitializer.Marker> {
    override fun create(context: Context): Marker {
        AppUtil.createScope(Dispatchers.IO).launch { initSendbird(context) }
        return Marker()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class Marker

}
