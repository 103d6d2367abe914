package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [Function0] used by HdActivity for the activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryGetterGamma(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    /**
     * Holds the activity strongly; do not retain this getter past the activity's lifetime.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
