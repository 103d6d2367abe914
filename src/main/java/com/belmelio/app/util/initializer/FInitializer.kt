/*
 * Enables Facebook SDK auto-initialization, then fully initializes it, both in one IO coroutine,
 * so setAutoInitEnabled always runs before fullyInitialize.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil

class FInitializer : Initializer<FInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        AppUtil.createScope(Dispatchers.IO).launch {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
        }
        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * enabled is set when InitFlag is constructed, so it turns true before the coroutine above has
     * finished.
     */
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }
}
