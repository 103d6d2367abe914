package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Function0] used by HdActivity for the activity's default [CreationExtras].
 */
class CreationExtrasGetterEpsilon(
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    /**
     * Nothing is stored here; each call reads the activity's default extras afresh.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
