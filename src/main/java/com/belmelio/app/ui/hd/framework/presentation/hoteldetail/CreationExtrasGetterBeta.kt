package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Function0] used by HdActivity for the activity's default [CreationExtras].
 */
class CreationExtrasGetterBeta(
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    /**
     * Holds the activity strongly; keep this getter no longer than the activity itself lives.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
