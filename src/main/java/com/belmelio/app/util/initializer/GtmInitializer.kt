/*
 * Synchronously asks Tag Manager to load a container whose id is decoded from the native AppSK
 * value, with the bundled raw resource gtm_t3k9q5 as default container. Loading runs in the
 * background, and ContainerHolderCallback gets the outcome. create returns without waiting for
 * that result.
 */
package com.belmelio.app.util.initializer

import android.content.Context
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.TagManager
import com.belmelio.app.R
import com.belmelio.app.util.extension.AppSK
import androidx.startup.Initializer
import java.util.concurrent.TimeUnit
import unnamed.ContainerHolderCallback
import unnamed.decode

class GtmInitializer : Initializer<GtmInitializer.InitFlag> {
    override fun create(context: Context): InitFlag {
        val tm : TagManager = TagManager.getInstance(context)
        // Verbose Tag Manager logging is switched on unconditionally, regardless of build type.
        tm.setVerboseLoggingEnabled(true)
        val pe : PendingResult<ContainerHolder> = tm.loadContainerPreferNonDefault(decode(AppSK.keys.getGtm()), R.raw.gtm_t3k9q5)
        // The callback gets the loaded holder, or a timed-out result if nothing arrives within 2
        // seconds.
        pe.setResultCallback(ContainerHolderCallback,2, TimeUnit.SECONDS)
        return InitFlag()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    class InitFlag { init { enabled = true } companion object { @JvmField var enabled: Boolean = false } }

}
