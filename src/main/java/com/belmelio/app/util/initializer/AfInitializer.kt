/*
 * Runs afInit(context) in a coroutine on a new IO-dispatched scope and returns without waiting; an
 * empty dependency list leaves its order among initializers unconstrained.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.afInit

class AfInitializer : Initializer<AfInitializer.Marker> {
    override fun create(context: Context): Marker {
        AppUtil.createScope(Dispatchers.IO).launch { afInit(context) }
        return Marker()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * Holds no state; it is only the result object that Initializer.create has to return.
     */
    class Marker

}
