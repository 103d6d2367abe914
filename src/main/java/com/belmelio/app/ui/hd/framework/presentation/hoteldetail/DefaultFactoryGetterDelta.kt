package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * [Function0] used by HdActivity for the activity's default [ViewModelProvider.Factory].
 */
class DefaultFactoryGetterDelta(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    /**
     * Each call reads the activity's factory, so construction alone performs no lookup on it.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
