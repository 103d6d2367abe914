package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [Function0] used by HdActivity for the activity's default [CreationExtras].
 */
class CreationExtrasGetterAlpha(
    private val activity: ComponentActivity
): Function0<CreationExtras> {
    /**
     * Read on each call rather than at construction, so the extras match the activity's current
     * state.
     */
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
