package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [Function0] used by HdActivity for the activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryGetterEpsilon(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    /**
     * Factory is read at call time, letting this getter be created before the activity attaches.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
