package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppUtil
import unnamed.FbPInitCoroutine

/**
 * Launches FbPInitCoroutine on a new IO-dispatched scope and returns an InitFlag immediately, so
 * the flag does not wait for the coroutine.
 */
class FbPInitializer : Initializer<FbPInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        AppUtil.createScope(Dispatchers.IO).launch{ FbPInitCoroutine() }
        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    /**
     * Setting enabled in init means the flag is true once create returns, not once
     * FbPInitCoroutine completes.
     */
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }
}
