package com.belmelio.app.util.initializer

import android.content.Context
import androidx.startup.Initializer
import unnamed.RequestContext2

class IonInitializer : Initializer<IonInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        // Runs synchronously during startup, unlike the coroutine initializers; tag and level are
        // written onto cfg1.outer4.
        val ix: RequestContext2 = RequestContext2.from(context)
        val cfg1 = ix.config
        val grp2 = cfg1.outer4
        grp2.tag = "MyLogs"
        grp2.level = 3

        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
