package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Function0] used by HdActivity for the activity's default [CreationExtras].
 */
class CreationExtrasGetterDelta(
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    /**
     * Extras are taken when invoked, not when this getter is created, reflecting the activity
     * then.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
