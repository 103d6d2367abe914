package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Function0] used by HdActivity for the activity's default [CreationExtras].
 */
class CreationExtrasGetterGamma(
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    /**
     * Evaluated lazily, so constructing this object early never touches the activity's extras.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
