/*
 * Reads an integer from native code through AppSK and stores it in
 * ClipboardHelper.INSTANCE.changeCount. Both steps run synchronously in create, so the value is
 * set before the InitFlag is returned.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import com.belmelio.app.util.extension.AppSK
import unnamed.ClipboardHelper

class ZpInitializer : Initializer<ZpInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
       val zpLimit = AppSK.keys.getZaloK()
       ClipboardHelper.INSTANCE.changeCount = zpLimit
       return InitFlag()
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
