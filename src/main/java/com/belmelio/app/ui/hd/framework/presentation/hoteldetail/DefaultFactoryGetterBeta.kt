package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [Function0] used by HdActivity for the activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryGetterBeta(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    /**
     * Nothing is cached here; each call asks the activity for its current default factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
